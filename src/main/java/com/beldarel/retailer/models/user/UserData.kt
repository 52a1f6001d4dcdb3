/*
 * Wraps a single User with a status, a message and an optional action.
 */
package com.beldarel.retailer.models.user

data class UserData(
    val action: String?,
    val data: User,
    val message: String,
    val status: String
)
