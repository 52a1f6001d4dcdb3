package com.beldarel.retailer.models.loan

/**
 * Same shape as TvBrand.
 */
data class MobileBrand(
    val created_at: Any,
    val id: Int,
    val is_active: Int,
    val is_deleted: Int,
    val name: String,
    val updated_at: Any
)
