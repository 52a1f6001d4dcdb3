/*
 * Envelope whose optional data holds the agreement's download URL.
 */
package com.beldarel.retailer.models.loan.agreement

data class LoanAgreementData(
    val action: Any?,
    val `data`: Data?,
    val message: String,
    val status: String
) {
    data class Data(
        val download_url: String
    )
}
