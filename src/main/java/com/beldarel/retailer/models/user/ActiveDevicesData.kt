/*
 * Wraps the retailer's signed-in device list in the standard answer envelope.
 */
package com.beldarel.retailer.models.user

data class ActiveDevicesData(
    val action: Any?,
    val `data`: List<ActiveDevice>,
    val message: String,
    val status: String
)
