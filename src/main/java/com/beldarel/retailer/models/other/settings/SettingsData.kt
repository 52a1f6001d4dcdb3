/*
 * Envelope of the app settings; any of the four QR image URLs may be null, so each one must be
 * checked before showing it.
 */
package com.beldarel.retailer.models.other.settings

data class SettingsData(
    val action: Any?,
    val `data`: Settings,
    val message: String,
    val status: String
) {
    /**
     * Image URLs of the four QR codes that AppQrActivity shows.
     */
    data class Settings(
        val customer_app_qr: String?,
        val customer_running_app_qr: String?,
        val test_dpc_qr: String?,
        val tv_locker_qr: String?
    )
}
