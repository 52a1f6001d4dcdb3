/*
 * Wraps a list of Banner records with status, message and an untyped action.
 */
package com.beldarel.retailer.models.home

data class BannersData(
    val action: Any,
    val `data`: List<Banner>,
    val message: String,
    val status: String
)
