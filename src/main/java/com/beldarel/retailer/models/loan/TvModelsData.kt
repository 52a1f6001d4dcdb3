/*
 * Wraps the TV model list in the standard answer envelope.
 */
package com.beldarel.retailer.models.loan

data class TvModelsData(
    val action: Any?,
    val `data`: List<TvModel>,
    val message: String,
    val status: String
)
