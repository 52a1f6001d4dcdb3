/*
 * Wraps MobileModel entries with status and message; here action is a non-null Any.
 */
package com.beldarel.retailer.models.loan

data class MobileModelsData(
    val action: Any,
    val `data`: List<MobileModel>,
    val message: String,
    val status: String
)
