/*
 * Lists the three states a key request can be in.
 */
package com.beldarel.retailer.enums.key_requests

enum class KeyRequestStatus {
    Pending, Approved, Rejected
}
