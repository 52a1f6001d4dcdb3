/*
 * Holds one key transaction record, with both raw and formatted creation times.
 */
package com.beldarel.retailer.models.key_requests

data class KeysHistory(
    val created_at: String,
    val formatted_created_at: String,
    val id: Int,
    val keys: Int,
    val key_type: String,
    val transaction_type: String
)
