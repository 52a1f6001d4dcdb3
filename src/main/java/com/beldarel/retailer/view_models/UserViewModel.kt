/*
 * Exposes user-account operations to the UI by delegating every call to an injected
 * UserRepository, which holds all the state; this class keeps only that reference. Operations come
 * in pairs: a getter hands back a LiveData of ApiResponse taken straight from the repository, and
 * a trigger launches a coroutine in viewModelScope to run the matching repository call. Triggers
 * return as soon as the coroutine is launched, so the caller gets no result or error from the
 * trigger itself and must look to the paired LiveData. Launched coroutines are cancelled when the
 * ViewModel is cleared.
 */
package com.beldarel.retailer.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldarel.retailer.enums.user.NotificationsType
import com.beldarel.retailer.models.BaseResponse
import com.beldarel.retailer.models.frp.FrpEmailData
import com.beldarel.retailer.models.user.ActiveDevicesData
import com.beldarel.retailer.models.user.DashboardData
import com.beldarel.retailer.models.user.NotificationsData
import com.beldarel.retailer.models.user.UserData
import com.beldarel.retailer.network.ApiResponse
import com.beldarel.retailer.repo.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class UserViewModel @Inject constructor(
    private val repository: UserRepository
) : ViewModel() {
    /**
     * The repository's LiveData is returned as is, with no mapping or caching here, so every
     * observer sees exactly what the repository publishes.
     */
    fun getNotificationsData(): LiveData<ApiResponse<NotificationsData>> = repository.getNotificationsData()

    fun getNotifications(type: NotificationsType) {
        // Each call starts a separate coroutine, so quick repeated calls with different types can
        // overlap and finish in any order.
        viewModelScope.launch {
            repository.getNotifications(type)
        }
    }

    fun markNotificationsRead() {
        // Takes no arguments and does not re-fetch notifications itself; any refresh is left to
        // the caller or the repository.
        viewModelScope.launch {
            repository.markNotificationsRead()
        }
    }


    fun getUserData(): LiveData<ApiResponse<UserData>> = repository.getUserData()

    /**
     * Pairs with getUserData(), the only profile getter shown here.
     */
    fun getProfile() {
        viewModelScope.launch {
            repository.getProfile()
        }
    }

    fun getActiveDevicesData(): LiveData<ApiResponse<ActiveDevicesData>> = repository.getActiveDevicesData()

    /**
     * Pairs with getActiveDevicesData().
     */
    fun getActiveDevices() {
        viewModelScope.launch {
            repository.getActiveDevices()
        }
    }

    fun getUserUpdateData(): LiveData<ApiResponse<BaseResponse>> = repository.getUserUpdateData()

    fun updateProfile(
        paymentQrImage: String?,
        shopPhoto: String?,
        ownerPhoto: String?,
        ownerName: String,
        ownerPhoneNo: String,
        ownerAddress: String,
        ownerState: String,
        ownerCity:  String,
        ownerPincode: String
    ) {
        // The three nullable photo arguments are passed through unchanged, so null handling is
        // left entirely to the repository.
        viewModelScope.launch {
            repository.updateProfile(
                paymentQrImage = paymentQrImage,
                shopPhoto = shopPhoto,
                ownerPhoto = ownerPhoto,
                ownerName = ownerName,
                ownerPhoneNo = ownerPhoneNo,
                ownerAddress = ownerAddress,
                ownerState = ownerState,
                ownerCity = ownerCity,
                ownerPincode = ownerPincode
            )
        }
    }

    fun getChangePasswordData(): LiveData<ApiResponse<BaseResponse>> = repository.getChangePasswordData()

    fun changePassword(
        password: String,
        newPassword: String,
        confirmNewPassword: String
    ) {
        // None of the three passwords is checked here, not even whether newPassword matches
        // confirmNewPassword, so any such check happens in the repository or the caller.
        viewModelScope.launch {
            repository.changePassword(
                password = password,
                newPassword = newPassword,
                confirmNewPassword = confirmNewPassword
            )
        }
    }

    fun getDashboardData(): LiveData<ApiResponse<DashboardData>> = repository.getDashboardData()

    /**
     * Fetches the dashboard; the result arrives through getDashboardData() above.
     */
    fun fetchDashboardData() {
        viewModelScope.launch {
            repository.fetchDashboardData()
        }
    }
    fun getBankDetailsUpdateData(): LiveData<ApiResponse<BaseResponse>> = repository.getBankDetailsUpdateData()

    fun updateBankDetails(
        bankName: String,
        bankAccountNo: String,
        bankAccountHolderName:  String,
        ifscCode: String
    ) {
        // The bank fields are forwarded without trimming or format checks.
        viewModelScope.launch {
            repository.updateBankDetails(
                bankName = bankName,
                bankAccountNo = bankAccountNo,
                bankAccountHolderName = bankAccountHolderName,
                ifscCode = ifscCode
            )
        }
    }

    fun getDocumentsUpdateData(): LiveData<ApiResponse<BaseResponse>> = repository.getDocumentsUpdateData()

    fun updateDocuments(
        aadhaarCardNo: String,
        panNo: String,
        gstNo: String,
        aadhaarCardFrontPhoto: String?,
        aadhaarCardBackPhoto: String?,
        panPhoto: String?
    ) {
        // The document numbers are required strings and the photos are optional, and all are
        // passed through unchanged.
        viewModelScope.launch {
            repository.updateDocuments(
                aadhaarCardNo = aadhaarCardNo,
                panNo = panNo,
                gstNo = gstNo,
                aadhaarCardFrontPhoto = aadhaarCardFrontPhoto,
                aadhaarCardBackPhoto = aadhaarCardBackPhoto,
                panPhoto = panPhoto
            )
        }
    }

    fun getFrpEmailData(): LiveData<ApiResponse<FrpEmailData>> = repository.getFrpEmailData()

    /**
     * Pairs with getFrpEmailData().
     */
    fun getFrpEmail() {
        viewModelScope.launch {
            repository.getFrpEmail()
        }
    }

    fun getFrpEmailLinkData(): LiveData<ApiResponse<BaseResponse>> = repository.getFrpEmailLinkData()

    fun linkFrpEmail(idToken: String) {
        viewModelScope.launch {
            // The idToken string is passed on unchanged, and its outcome is read through
            // getFrpEmailLinkData().
            repository.linkFrpEmail(idToken)
        }
    }

    fun getFrpEmailUnlinkData(): LiveData<ApiResponse<BaseResponse>> = repository.getFrpEmailUnlinkData()

    fun unlinkFrpEmail() {
        viewModelScope.launch {
            // Takes no arguments, and its outcome is read through getFrpEmailUnlinkData(), which
            // is separate from the link result.
            repository.unlinkFrpEmail()
        }
    }
}
