/*
 * Retrofit calls for app settings, the list of installation videos, and sending a notification
 * whose title and message go as form fields.
 */
package com.beldarel.retailer.api

import com.beldarel.retailer.models.BaseResponse
import com.beldarel.retailer.models.other.InstallationVideosData
import com.beldarel.retailer.models.other.settings.SettingsData
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface OtherApiService {

    @GET("settings")
    suspend fun getSettings(): Response<SettingsData>

    @GET("installation-videos")
    suspend fun getInstallationVideos(): Response<InstallationVideosData>

    /**
     * Both values are required Strings that Retrofit URL-encodes into the POST body.
     */
    @FormUrlEncoded
    @POST("send-notification")
    suspend fun sendNotification(
        @Field("title") title: String,
        @Field("message") message: String
    ): Response<BaseResponse>
}
