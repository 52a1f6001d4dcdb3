/*
 * Models a dashboard response as nested immutable data classes: an envelope with status and
 * message around one Data payload grouping banners, the retailer, two device-count sets and
 * finance figures.
 */
package com.beldarel.retailer.models.user

import com.beldarel.retailer.models.home.Banner

/**
 * action is typed Any, so callers must check its runtime type before use.
 */
data class DashboardData(
    val action: Any,
    val data: Data,
    val message: String,
    val status: String
) {
    /**
     * Only the white-label and promotional fields are nullable; every other field is non-null.
     */
    data class Data(
        val banners: List<Banner>,
        val retailer: User,
        val counts: Counts,
        val tv_counts: TvCounts,
        val finance: Finance,
        val white_label_logo: String?,
        val white_label_name: String?,
        val promotional_image: String?,
        val is_notification_sending_enabled: Boolean
    )

    data class Counts(
        val today_activated_devices: Int,
        val deactivated_devices: Int,
        val enrolled_devices: Int,
        val locked_devices: Int,
        val not_active_devices: Int,
        val active_devices: Int
    )

    /**
     * TvCounts repeats the fields of Counts as a distinct type, so values of one cannot be passed
     * as the other.
     */
    data class TvCounts(
        val today_activated_devices: Int,
        val deactivated_devices: Int,
        val enrolled_devices: Int,
        val locked_devices: Int,
        val not_active_devices: Int,
        val active_devices: Int
    )

    /**
     * Amounts are strings, so arithmetic needs parsing first.
     */
    data class Finance(
        val total_finance_billing: String,
        val down_payment_received: String,
        val receive_finance_amount: String,
        val pending_finance_payment: String,
        val today_recovered: String,
        val this_month_recovered: String
    )
}
