/*
 * Retrofit calls for the signed-in retailer: dashboard, profile, notifications, active devices,
 * profile and document updates, password and bank details, and linking an FRP email. Reads are
 * GETs that return typed data, and writes return BaseResponse. Files go as multipart parts and
 * plain edits as form fields.
 */
package com.beldarel.retailer.api

import com.beldarel.retailer.models.BaseResponse
import com.beldarel.retailer.models.frp.FrpEmailData
import com.beldarel.retailer.models.user.ActiveDevicesData
import com.beldarel.retailer.models.user.DashboardData
import com.beldarel.retailer.models.user.NotificationsData
import com.beldarel.retailer.models.user.UserData
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The signed-in retailer's endpoints. A null photo part is left out, keeping the stored one.
 */
interface UserApiService {

    @GET("dashboard")
    suspend fun getDashboardData(): Response<DashboardData>

    @GET("profile")
    suspend fun getProfile(): Response<UserData>

    /**
     * The list that comes back depends only on this query value, so each type is a separate
     * request.
     */
    @GET("notifications")
    suspend fun getNotifications(@Query("type") type: String): Response<NotificationsData>

    /**
     * A POST with no body or fields; the request itself is the whole instruction.
     */
    @POST("notifications/mark-read")
    suspend fun markNotificationsRead(): Response<BaseResponse>

    @GET("active-devices")
    suspend fun getActiveDevices(): Response<ActiveDevicesData>

    /**
     * The photo parts carry no name in the annotation, so each MultipartBody.Part holds its own
     * form-data name. The text values are named parts that pass through the configured converter.
     */
    @Multipart
    @POST("profile/update")
    suspend fun updateProfile(
        @Part paymentQrImage: MultipartBody.Part?,
        @Part shopPhoto: MultipartBody.Part?,
        @Part ownerPhoto: MultipartBody.Part?,
        @Part("owner_name") ownerName: String,
        @Part("owner_phone_no") ownerPhoneNo: String,
        @Part("owner_address") ownerAddress: String,
        @Part("owner_state") ownerState: String,
        @Part("owner_city") ownerCity: String,
        @Part("owner_pincode") ownerPincode: String
    ): Response<BaseResponse>

    /**
     * All three values are sent as form fields; this call does not itself compare the new password
     * with its confirmation.
     */
    @FormUrlEncoded
    @POST("change-password")
    suspend fun changePassword(
        @Field("password") password: String,
        @Field("new_password") newPassword: String,
        @Field("confirm_new_password") confirmNewPassword: String
    ): Response<BaseResponse>

    @FormUrlEncoded
    @POST("bank-details")
    suspend fun updateBankDetails(
        @Field("bank_name") bankName: String,
        @Field("bank_account_no") bankAccountNo: String,
        @Field("bank_account_holder_name") bankAccountHolderName: String,
        @Field("ifsc_code") ifscCode: String
    ): Response<BaseResponse>

    /**
     * The card and tax numbers are required text parts, while each of the three photos is
     * optional.
     */
    @Multipart
    @POST("documents")
    suspend fun updateDocuments(
        @Part("aadhaar_card_no") aadhaarCardNo: String,
        @Part("pan_no") panNo: String,
        @Part("gst_no") gstNo: String,
        @Part aadhaarCardFrontPhoto: MultipartBody.Part?,
        @Part aadhaarCardBackPhoto: MultipartBody.Part?,
        @Part panPhoto: MultipartBody.Part?
    ): Response<BaseResponse>

    @GET("frp-email")
    suspend fun getFrpEmail(): Response<FrpEmailData>

    /**
     * The token is the only value sent.
     */
    @FormUrlEncoded
    @POST("frp-email/link")
    suspend fun linkFrpEmail(@Field("id_token") idToken: String): Response<BaseResponse>

    /**
     * A POST with no body, so the call carries no choice of which email to unlink.
     */
    @POST("frp-email/unlink")
    suspend fun unlinkFrpEmail(): Response<BaseResponse>
}
