/*
 * One signed-in device of the retailer, with its id and name.
 */
package com.beldarel.retailer.models.user

data class ActiveDevice(
    val created_at: String,
    val device_id: String,
    val device_name: String,
    val id: Int
)
