/*
 * Names the two kinds of notification list the app shows.
 */
package com.beldarel.retailer.enums.user

/**
 * value is the notifications list's type filter.
 */
enum class NotificationsType(val value: String) {
    NOTIFICATIONS("notification"),
    DUE_ALERTS("due_alert")
}
