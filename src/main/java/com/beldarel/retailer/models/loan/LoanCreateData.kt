/*
 * Envelope whose optional data holds the loan id after a save.
 */
package com.beldarel.retailer.models.loan

/**
 * Answer to both create and update; data carries the id of the loan.
 */
data class LoanCreateData(
    val action: Any?,
    val `data`: Data?,
    val message: String,
    val status: String
) {
    data class Data(
        val loan_id: Int
    )
}
