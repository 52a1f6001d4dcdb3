/*
 * Names the installation types a loan list can be filtered by. Gson uses the annotated names, and
 * fromValue maps a string back to its entry.
 */
package com.beldarel.retailer.enums.loan

import com.google.gson.annotations.SerializedName

/**
 * The installation types a loan list can be filtered by; ANDROID_MOBILE covers new and old devices.
 */
enum class InstallationTypeFilter(val value: String) {
    @SerializedName("new_device") NEW_DEVICE("new_device"),
    @SerializedName("old_device") OLD_DEVICE("old_device"),
    @SerializedName("tv_locker") TV_LOCKER("tv_locker"),
    @SerializedName("android_mobile") ANDROID_MOBILE("android_mobile");

    companion object {
        /**
         * Throws NoSuchElementException for a string that matches no entry.
         */
        fun fromValue(value: String): InstallationTypeFilter = entries.first { it.value == value }
    }
}
