/*
 * Answer carrying the FRP email linked to the retailer, when present.
 */
package com.beldarel.retailer.models.frp

/**
 * email is null while no FRP email is linked.
 */
data class FrpEmailData(
    val action: Any?,
    val `data`: Data?,
    val message: String,
    val status: String
) {
    data class Data(
        val email: String?
    )
}
