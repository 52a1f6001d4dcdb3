/*
 * Immutable holder for one notification's values, with no logic of its own.
 */
package com.beldarel.retailer.models.user

/**
 * customer_id and updated_at are typed Any, so callers must check or cast their runtime type
 * before use.
 */
data class Notification(
    val action_url: String?,
    val created_at: String,
    val customer_id: Any,
    val description: String,
    val id: Int,
    val image: String?,
    val is_active: Int,
    val is_readed: Boolean,
    val retailer_id: Int,
    val title: String?,
    val type: String,
    val customer_name: String?,
    val customer_mobile: String?,
    val emi_amount: Double?,
    val updated_at: Any
)
