/*
 * Wraps a single customer in the standard answer envelope.
 */
package com.beldarel.retailer.models.customer

data class CustomerData(
    val action: String?,
    val `data`: Customer,
    val message: String,
    val status: String
)
