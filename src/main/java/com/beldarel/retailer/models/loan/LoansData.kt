/*
 * Envelope of a loan list page; the inner Data holds the page position and its loans.
 */
package com.beldarel.retailer.models.loan

/**
 * One page of loans, with current_page and total_pages kept alongside the list.
 */
data class LoansData(
    val action: Any?,
    val `data`: Data,
    val message: String,
    val status: String
) {
    data class Data(
        val current_page: Int,
        val `data`: List<Loan>,
        val total_pages: Int
    )
}
