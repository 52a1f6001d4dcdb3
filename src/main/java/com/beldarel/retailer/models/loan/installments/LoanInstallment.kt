package com.beldarel.retailer.models.loan.installments

/**
 * amount_paid is a String like the other money fields; payment_date is dd-MM-yyyy.
 */
data class LoanInstallment(
    val amount_paid: String,
    val created_at: String,
    val id: Int,
    val loan_id: Int,
    val payment_date: String,
    val payment_method: String,
    val remarks: String?
)
