/*
 * Names the ways a locker can be installed. Gson reads and writes each entry by its annotated
 * name, and fromValue maps that same string back to an entry.
 */
package com.beldarel.retailer.enums.loan

import com.google.gson.annotations.SerializedName

/**
 * Where the locker is installed; value is the name the backend uses.
 */
enum class InstallationType(val value: String) {
    @SerializedName("new_device") NEW_DEVICE("new_device"),
    @SerializedName("old_device") OLD_DEVICE("old_device"),
    @SerializedName("tv_locker") TV_LOCKER("tv_locker");

    companion object {
        /**
         * Throws NoSuchElementException when no entry has this value.
         */
        fun fromValue(value: String): InstallationType = entries.first { it.value == value }
    }
}
