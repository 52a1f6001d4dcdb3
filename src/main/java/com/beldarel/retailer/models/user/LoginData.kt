/*
 * Login answer; on success data pairs the access token with the retailer.
 */
package com.beldarel.retailer.models.user

/**
 * data is null when the login is refused.
 */
data class LoginData(
    val action: Any?,
    val data: Data?,
    val message: String,
    val status: String
) {
    data class Data(
        val access_token: String,
        val user: User
    )
}
