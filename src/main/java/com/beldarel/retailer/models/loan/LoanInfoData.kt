/*
 * Wraps one full Loan in the standard answer envelope.
 */
package com.beldarel.retailer.models.loan

data class LoanInfoData(
    val action: Any?,
    val `data`: Loan,
    val message: String,
    val status: String
)
