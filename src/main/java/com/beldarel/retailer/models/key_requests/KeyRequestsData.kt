/*
 * Wraps one page of KeyRequest records in a status envelope.
 */
package com.beldarel.retailer.models.key_requests

data class KeyRequestsData(
    val action: Any,
    val `data`: Data,
    val message: String,
    val status: String
){
    /**
     * Nested page: current_page and total_pages travel with the list.
     */
    data class Data(
        val current_page: Int,
        val `data`: List<KeyRequest>,
        val total_pages: Int
    )
}
