package com.beldarel.retailer.models.loan

/**
 * data is the terms text itself.
 */
data class LoanTermsData(
    val action: Any?,
    val `data`: String,
    val message: String,
    val status: String
)
