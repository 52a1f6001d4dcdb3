package com.beldarel.retailer.models.user

/**
 * The retailer. keys and tv_locker_keys are the key balances, sent as numeric strings.
 */
data class User(
    val id: Int,
    val keys: String,
    val login_id: String,
    val owner_address: String?,
    val owner_name: String,
    val owner_phone_number: String,
    val owner_photo: String?,
    val shop_name: String,
    val tv_locker_keys: String
)
