package com.beldarel.retailer.models

/**
 * The envelope of every answer; used as is by calls whose answer carries no data.
 */
data class BaseResponse(
    val action: Any?,
    val message: String,
    val status: String
)
