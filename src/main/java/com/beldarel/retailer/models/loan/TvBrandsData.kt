/*
 * Wraps TvBrand entries with status and message; action may be null, unlike in MobileModelsData.
 */
package com.beldarel.retailer.models.loan

data class TvBrandsData(
    val action: String?,
    val `data`: List<TvBrand>,
    val message: String,
    val status: String
)
