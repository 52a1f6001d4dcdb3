/*
 * One model record that refers to its brand through the Int mobile_brand_id, with untyped
 * timestamps.
 */
package com.beldarel.retailer.models.loan

data class MobileModel(
    val created_at: Any,
    val id: Int,
    val is_active: Int,
    val is_deleted: Int,
    val mobile_brand_id: Int,
    val name: String,
    val updated_at: Any
)
