/*
 * Holds three string fields and is Serializable, so instances can go through Java serialization.
 */
package com.beldarel.retailer.models.loan

import java.io.Serializable

data class NextEmiStatus (

        val color: String,
        val count: String,
        val date: String

) : Serializable
