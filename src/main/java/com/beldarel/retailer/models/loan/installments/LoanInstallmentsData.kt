/*
 * Wraps a loan's installment list in the standard answer envelope.
 */
package com.beldarel.retailer.models.loan.installments

data class LoanInstallmentsData(
    val action: Any?,
    val `data`: List<LoanInstallment>,
    val message: String,
    val status: String
)
