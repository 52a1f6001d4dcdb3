/*
 * Wraps a list of Notification records with a status, a message and an optional action.
 */
package com.beldarel.retailer.models.user

data class NotificationsData(
    val action: String?,
    val data: List<Notification>,
    val message: String,
    val status: String
)
