/*
 * Carries out login and logout against AuthApiService. Each call pushes its progress into its own
 * LiveData, which AuthViewModel passes to screens. The two streams are separate, so a logout
 * result never lands in the login observer.
 */
package com.beldarel.retailer.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.beldarel.retailer.api.AuthApiService
import com.beldarel.retailer.models.BaseResponse
import com.beldarel.retailer.models.user.LoginData
import com.beldarel.retailer.network.ApiResponse
import com.beldarel.retailer.utils.ApiHelper
import com.beldarel.retailer.utils.Constants
import javax.inject.Inject

/**
 * Same style as LoanRepository: one LiveData pair per call, Loading then one Success or Error.
 */
class AuthRepository @Inject constructor(
    private val apiService: AuthApiService
) {

    /**
     * Only this class writes the mutable LiveData; outsiders get the read-only view below.
     * LiveData keeps its last value, so a late observer sees the previous login result.
     */
    private val loginLiveData = MutableLiveData<ApiResponse<LoginData>>()
    val loginData: LiveData<ApiResponse<LoginData>>
        get() = loginLiveData

    /**
     * The status lambda decides Success. If the answer is not a success, its message lambda gives
     * the text of the Error.
     */
    suspend fun login(loginId: String, password: String, deviceId: String, deviceName: String) {
        ApiHelper.fetchData(
            loginLiveData,
            { apiService.login(loginId, password, deviceId, deviceName) },
            { it.status == Constants.STATUS_SUCCESS },
            { it.message }
        )
    }

    /**
     * Kept apart from loginLiveData so that each screen observes only its own call.
     */
    private val logoutLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val logoutData: LiveData<ApiResponse<BaseResponse>>
        get() = logoutLiveData

    /**
     * deviceId is passed so the server can end that device's session, the same id that login
     * registered.
     */
    suspend fun logout(deviceId: String) {
        ApiHelper.fetchData(
            logoutLiveData,
            { apiService.logout(deviceId) },
            { it.status == Constants.STATUS_SUCCESS },
            { it.message }
        )
    }
}
