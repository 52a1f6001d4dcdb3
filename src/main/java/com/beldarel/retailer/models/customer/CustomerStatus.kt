package com.beldarel.retailer.models.customer

import java.io.Serializable

/**
 * display is the label; color is a "#RRGGBB" string for Color.parseColor.
 */
data class CustomerStatus(
    val color: String,
    val display: String
) : Serializable
