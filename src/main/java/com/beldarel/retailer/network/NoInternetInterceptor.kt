/*
 * Blocks requests while the device is offline, turning an offline state into an IOException that
 * callers already catch as a network failure.
 */
package com.beldarel.retailer.network

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fails each request with NoInternetException while the device has no connected network.
 */
class NoInternetInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is deprecated. A null network, as in airplane mode, also fails the
        // check, because null is not true.
        @Suppress("DEPRECATION")
        if (connectivityManager.activeNetworkInfo?.isConnected != true) throw NoInternetException()
        // When online, the request passes through unchanged.
        return chain.proceed(chain.request())
    }
}
