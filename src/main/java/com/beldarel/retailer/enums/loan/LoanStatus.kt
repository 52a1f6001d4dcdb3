/*
 * Lists the four states a loan can be in.
 */
package com.beldarel.retailer.enums.loan

/**
 * The backend sends these names as they are.
 */
enum class LoanStatus {
    Pending, Active, Closed, Rejected
}
