/*
 * Runs the retailer's account calls: dashboard, profile, notifications, devices, profile and bank
 * and document updates, and FRP email linking. Each call has its own private MutableLiveData. A
 * getter function exposes it as read-only LiveData, and a suspend method fills it through
 * ApiHelper.fetchData. Image fields arrive as file paths and are turned into multipart parts just
 * before the request. Calls share no state, so their order does not matter.
 */
package com.beldarel.retailer.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.beldarel.retailer.api.UserApiService
import com.beldarel.retailer.enums.user.NotificationsType
import com.beldarel.retailer.models.BaseResponse
import com.beldarel.retailer.models.frp.FrpEmailData
import com.beldarel.retailer.models.user.ActiveDevicesData
import com.beldarel.retailer.models.user.DashboardData
import com.beldarel.retailer.models.user.NotificationsData
import com.beldarel.retailer.models.user.UserData
import com.beldarel.retailer.network.ApiResponse
import com.beldarel.retailer.utils.ApiHelper
import com.beldarel.retailer.utils.Constants
import com.beldarel.retailer.utils.toMultipartImageBody
import javax.inject.Inject

/**
 * Same pattern as LoanRepository: each operation owns a LiveData and posts Loading, then exactly
 * one Success or Error, through ApiHelper.fetchData.
 */
class UserRepository @Inject constructor(
    private val apiService: UserApiService
) {

    /**
     * Exposed through a getter function instead of a property, unlike the other repositories; both
     * return the same LiveData instance on every call.
     */
    private val dashboardLiveData = MutableLiveData<ApiResponse<DashboardData>>()
    fun getDashboardData(): LiveData<ApiResponse<DashboardData>> = dashboardLiveData

    /**
     * Dashboard fetch; each call overwrites the last posted value.
     */
    suspend fun fetchDashboardData() {
        ApiHelper.fetchData(
            dashboardLiveData,
            { apiService.getDashboardData() },
            { it.status == Constants.STATUS_SUCCESS },
            { it.message }
        )
    }

    /**
     * Holds the profile; LiveData replays the last value to a new observer.
     */
    private val userLiveData = MutableLiveData<ApiResponse<UserData>>()
    fun getUserData(): LiveData<ApiResponse<UserData>> = userLiveData

    /**
     * Fetches the retailer's own profile; no id is sent.
     */
    suspend fun getProfile() {
        ApiHelper.fetchData(
            userLiveData,
            { apiService.getProfile() },
            { it.status == Constants.STATUS_SUCCESS },
            { it.message }
        )
    }

    /**
     * One stream serves every NotificationsType, so a later fetch of another type replaces the
     * earlier list.
     */
    private val notificationsLiveData = MutableLiveData<ApiResponse<NotificationsData>>()
    fun getNotificationsData(): LiveData<ApiResponse<NotificationsData>> = notificationsLiveData

    /**
     * The enum's value is what goes over the wire.
     */
    suspend fun getNotifications(type: NotificationsType) {
        ApiHelper.fetchData(
            notificationsLiveData,
            { apiService.getNotifications(type.value) },
            { it.status == Constants.STATUS_SUCCESS },
            { it.message }
        )
    }

    // Nothing observes the result of marking read, so it stays private.
    private val markNotificationsReadLiveData = MutableLiveData<ApiResponse<BaseResponse>>()

    /**
     * Fire-and-forget from outside; the Loading and result values are posted but go nowhere.
     */
    suspend fun markNotificationsRead() {
        ApiHelper.fetchData(
            markNotificationsReadLiveData,
            { apiService.markNotificationsRead() },
            { it.status == Constants.STATUS_SUCCESS },
            { it.message }
        )
    }

    /**
     * Holds the signed-in device list, with the last value replayed to new observers.
     */
    private val activeDevicesLiveData = MutableLiveData<ApiResponse<ActiveDevicesData>>()
    fun getActiveDevicesData(): LiveData<ApiResponse<ActiveDevicesData>> = activeDevicesLiveData

    /**
     * Lists the devices signed in to this account.
     */
    suspend fun getActiveDevices() {
        ApiHelper.fetchData(
            activeDevicesLiveData,
            { apiService.getActiveDevices() },
            { it.status == Constants.STATUS_SUCCESS },
            { it.message }
        )
    }

    /**
     * Result of the profile update; BaseResponse, so only status and message come back.
     */
    private val userUpdateLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    fun getUserUpdateData(): LiveData<ApiResponse<BaseResponse>> = userUpdateLiveData

    /**
     * The photos are file paths; a null path sends no part, so the stored photo stays.
     */
    suspend fun updateProfile(
        paymentQrImage: String?,
        shopPhoto: String?,
        ownerPhoto: String?,
        ownerName: String,
        ownerPhoneNo: String,
        ownerAddress: String,
        ownerState: String,
        ownerCity: String,
        ownerPincode: String
    ) {
        // toMultipartImageBody runs inside the lambda, so files are read only when the request is
        // made.
        ApiHelper.fetchData(
            userUpdateLiveData,
            {
                // Each image gets its own part name, e.g. the owner photo goes as "owner_photo".
                // The text fields are always sent, even when empty.
                apiService.updateProfile(
                    paymentQrImage = paymentQrImage?.toMultipartImageBody("payment_qr_image"),
                    shopPhoto = shopPhoto?.toMultipartImageBody("shop_photo"),
                    ownerPhoto = ownerPhoto?.toMultipartImageBody("owner_photo"),
                    ownerName = ownerName,
                    ownerPhoneNo = ownerPhoneNo,
                    ownerAddress = ownerAddress,
                    ownerState = ownerState,
                    ownerCity = ownerCity,
                    ownerPincode = ownerPincode
                )
            },
            { it.status == Constants.STATUS_SUCCESS },
            { it.message }
        )
    }

    /**
     * Result stream for the password change.
     */
    private val changePasswordLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    fun getChangePasswordData(): LiveData<ApiResponse<BaseResponse>> = changePasswordLiveData

    /**
     * All three values go to the server unchanged; its verdict comes back only through the status
     * check.
     */
    suspend fun changePassword(password: String, newPassword: String, confirmNewPassword: String) {
        ApiHelper.fetchData(
            changePasswordLiveData,
            { apiService.changePassword(password, newPassword, confirmNewPassword) },
            { it.status == Constants.STATUS_SUCCESS },
            { it.message }
        )
    }

    /**
     * Result stream for the bank detail update.
     */
    private val bankDetailsUpdateLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    fun getBankDetailsUpdateData(): LiveData<ApiResponse<BaseResponse>> = bankDetailsUpdateLiveData

    suspend fun updateBankDetails(
        bankName: String,
        bankAccountNo: String,
        bankAccountHolderName: String,
        ifscCode: String
    ) {
        // The four bank fields are passed in the order the API method declares them.
        ApiHelper.fetchData(
            bankDetailsUpdateLiveData,
            { apiService.updateBankDetails(bankName, bankAccountNo, bankAccountHolderName, ifscCode) },
            { it.status == Constants.STATUS_SUCCESS },
            { it.message }
        )
    }

    /**
     * Result stream for the document update.
     */
    private val documentsUpdateLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    fun getDocumentsUpdateData(): LiveData<ApiResponse<BaseResponse>> = documentsUpdateLiveData

    suspend fun updateDocuments(
        aadhaarCardNo: String,
        panNo: String,
        gstNo: String,
        aadhaarCardFrontPhoto: String?,
        aadhaarCardBackPhoto: String?,
        panPhoto: String?
    ) {
        ApiHelper.fetchData(
            documentsUpdateLiveData,
            {
                // Document numbers are always sent, and each photo only when its path is non-null.
                // Example: a null panPhoto sends no "pan_photo" part, only panNo.
                apiService.updateDocuments(
                    aadhaarCardNo = aadhaarCardNo,
                    panNo = panNo,
                    gstNo = gstNo,
                    aadhaarCardFrontPhoto = aadhaarCardFrontPhoto?.toMultipartImageBody("aadhaar_card_front_photo"),
                    aadhaarCardBackPhoto = aadhaarCardBackPhoto?.toMultipartImageBody("aadhaar_card_back_photo"),
                    panPhoto = panPhoto?.toMultipartImageBody("pan_photo")
                )
            },
            { it.status == Constants.STATUS_SUCCESS },
            { it.message }
        )
    }

    /**
     * Holds the linked FRP email answer, whose email may be null.
     */
    private val frpEmailLiveData = MutableLiveData<ApiResponse<FrpEmailData>>()
    fun getFrpEmailData(): LiveData<ApiResponse<FrpEmailData>> = frpEmailLiveData

    /**
     * Asks which email, if any, is linked now.
     */
    suspend fun getFrpEmail() {
        ApiHelper.fetchData(
            frpEmailLiveData,
            { apiService.getFrpEmail() },
            { it.status == Constants.STATUS_SUCCESS },
            { it.message }
        )
    }

    /**
     * Link and unlink have separate streams, so their results do not mix.
     */
    private val frpEmailLinkLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    fun getFrpEmailLinkData(): LiveData<ApiResponse<BaseResponse>> = frpEmailLinkLiveData

    /**
     * idToken is passed through untouched; the server decides whether it is accepted.
     */
    suspend fun linkFrpEmail(idToken: String) {
        ApiHelper.fetchData(
            frpEmailLinkLiveData,
            { apiService.linkFrpEmail(idToken) },
            { it.status == Constants.STATUS_SUCCESS },
            { it.message }
        )
    }

    /**
     * Result stream for unlinking the FRP email.
     */
    private val frpEmailUnlinkLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    fun getFrpEmailUnlinkData(): LiveData<ApiResponse<BaseResponse>> = frpEmailUnlinkLiveData

    /**
     * Unlinks the current email; needs no argument.
     */
    suspend fun unlinkFrpEmail() {
        ApiHelper.fetchData(
            frpEmailUnlinkLiveData,
            { apiService.unlinkFrpEmail() },
            { it.status == Constants.STATUS_SUCCESS },
            { it.message }
        )
    }
}
