/*
 * One brand record with an id, a name, Int active and deleted flags, and untyped timestamps.
 */
package com.beldarel.retailer.models.loan

data class TvBrand(
    val created_at: Any,
    val id: Int,
    val is_active: Int,
    val is_deleted: Int,
    val name: String,
    val updated_at: Any
)
