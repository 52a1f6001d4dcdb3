/*
 * Describes one key request: key count, type, the ids of the parties involved and a status typed
 * as KeyRequestStatus.
 */
package com.beldarel.retailer.models.key_requests

import com.beldarel.retailer.enums.key_requests.KeyRequestStatus

/**
 * reject_reason may be null, and requested_by_user_id is typed Any, unlike the other Int ids.
 */
data class KeyRequest(
    val created_at: String,
    val id: Int,
    val keys: Int,
    val key_type: String,
    val readable_time: String,
    val reject_reason: String?,
    val requested_by_retailer_id: Int,
    val requested_by_user_id: Any,
    val requested_to_user_id: Int,
    val status: KeyRequestStatus,
    val updated_at: String
)
