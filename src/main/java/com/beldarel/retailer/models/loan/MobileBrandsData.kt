/*
 * Wraps a list of MobileBrand entries with status, message and an optional action.
 */
package com.beldarel.retailer.models.loan

data class MobileBrandsData(
    val action: String?,
    val `data`: List<MobileBrand>,
    val message: String,
    val status: String
)
