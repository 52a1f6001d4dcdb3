/*
 * Holds one banner record; action_url may be null and is_active stays an Int.
 */
package com.beldarel.retailer.models.home

data class Banner(
    val action_url: String?,
    val created_at: String,
    val id: Int,
    val image: String,
    val is_active: Int,
    val updated_at: String
)
