package com.beldarel.retailer.models.customer

import java.io.Serializable

/**
 * Serializable because it travels inside Loan, which is passed as a fragment argument.
 */
data class Customer(
    val created_at: String,
    val customer_address: String,
    val customer_full_address: String,
    val customer_mobile: String,
    val customer_name: String,
    val customer_photo: String?,
    val customer_status: CustomerStatus,
    val id: Int,
    val is_digital_signature_enabled: Boolean,
    val is_kyc_mandatory: Boolean,
    val is_loan_form_mandatory: Boolean
) : Serializable
