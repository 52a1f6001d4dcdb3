/*
 * Lets one LiveData report a request's progress from start to finish, so that a screen can branch
 * on the subtype.
 */
package com.beldarel.retailer.network

/**
 * The state of one request: Loading, then Success with the body or Error with a message. data is
 * readable on the base type, and is null for Loading and Error.
 */
sealed class ApiResponse<T>(open val data: T? = null) {
    class Loading<T> : ApiResponse<T>()
    /**
     * data is overridden as non-null, so a value cast to Success yields T with no null check.
     */
    class Success<T>(override val data: T) : ApiResponse<T>(data)
    class Error<T>(val errorMessage: String) : ApiResponse<T>()
}
