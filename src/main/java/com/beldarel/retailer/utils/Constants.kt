/*
 * Holds strings shared across the app: endpoints built from one base, sign-in and push
 * identifiers, status words, the generic error message and an action key.
 */
package com.beldarel.retailer.utils

object Constants {
    const val BASE_URL = "https://web.retailer-api.example"
    const val API_URL = "$BASE_URL/api/v1/retailer/"
    const val CONSENT_FORM_DOWNLOAD_LINK = "$BASE_URL/download-consent-form"
    const val GOOGLE_WEB_CLIENT_ID = "YOUR_GOOGLE_WEB_CLIENT_ID"
    const val STATUS_SUCCESS = "success"
    const val STATUS_FAILED = "failed"
    const val GOOGLE_TOKEN_NONCE = "beldarel_"
    const val ERROR_MSG = "Something went wrong!"
    const val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"
    const val ACTION_VERIFY_AADHAAR = "verify_aadhaar"
}
