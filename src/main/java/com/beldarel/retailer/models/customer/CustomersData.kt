/*
 * Wraps the retailer's customer list in the standard answer envelope.
 */
package com.beldarel.retailer.models.customer

data class CustomersData(
    val action: String?,
    val `data`: List<Customer>,
    val message: String,
    val status: String
)
