/*
 * Retrofit endpoints for signing in and out. Both are form-encoded POSTs tied to a device id, so
 * the same device_id that was sent at login identifies the session to end at logout.
 */
package com.beldarel.retailer.api

import com.beldarel.retailer.models.BaseResponse
import com.beldarel.retailer.models.user.LoginData
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthApiService {

    /**
     * Response wraps the reply, so a non-2xx status returns normally instead of throwing. Callers
     * check isSuccessful before reading the body, which is null on failure.
     */
    @FormUrlEncoded
    @POST("login")
    suspend fun login(
        @Field("login_id") loginId: String,
        @Field("password") password: String,
        @Field("device_id") deviceId: String,
        @Field("device_name") deviceName: String
    ): Response<LoginData>

    @FormUrlEncoded
    @POST("logout")
    suspend fun logout(@Field("device_id") deviceId: String): Response<BaseResponse>
}
