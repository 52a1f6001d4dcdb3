package com.beldarel.retailer.network

import java.io.IOException

/**
 * Raised by NoInternetInterceptor before a request leaves a device with no connection. ApiHelper
 * shows its message instead of the generic one.
 */
class NoInternetException(message: String = "No internet connection!") : IOException(message)
