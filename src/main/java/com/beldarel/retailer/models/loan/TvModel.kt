/*
 * One model record that holds tv_brand_id as an Int brand key, with untyped timestamps.
 */
package com.beldarel.retailer.models.loan

data class TvModel(
    val created_at: Any,
    val id: Int,
    val is_active: Int,
    val is_deleted: Int,
    val tv_brand_id: Int,
    val name: String,
    val updated_at: Any
)
