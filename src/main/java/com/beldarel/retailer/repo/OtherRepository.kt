/*
 * Fetches the app settings and installation videos and sends a notification, each through
 * ApiHelper.fetchData into its own LiveData. Screens reach these through OtherViewModel. The three
 * calls share no state and may run in any order.
 */
package com.beldarel.retailer.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.beldarel.retailer.api.OtherApiService
import com.beldarel.retailer.models.BaseResponse
import com.beldarel.retailer.models.other.InstallationVideosData
import com.beldarel.retailer.models.other.settings.SettingsData
import com.beldarel.retailer.network.ApiResponse
import com.beldarel.retailer.utils.ApiHelper
import com.beldarel.retailer.utils.Constants
import javax.inject.Inject

/**
 * Same style as LoanRepository: one LiveData pair per call, Loading then one Success or Error.
 */
class OtherRepository @Inject constructor(
    private val apiService: OtherApiService
) {

    /**
     * Keeps the last settings answer. A screen that attaches later gets it straight away, without
     * a new request.
     */
    private val settingsLiveData = MutableLiveData<ApiResponse<SettingsData>>()
    val settingsData: LiveData<ApiResponse<SettingsData>>
        get() = settingsLiveData

    /**
     * The status check and message lambda work as in every repository here: STATUS_SUCCESS means
     * Success, and anything else turns the server's message into the Error.
     */
    suspend fun getSettings() {
        ApiHelper.fetchData(
            settingsLiveData,
            { apiService.getSettings() },
            { it.status == Constants.STATUS_SUCCESS },
            { it.message }
        )
    }

    /**
     * Private holder; installationVideosData below is its read-only face.
     */
    private val installationVideosLiveData = MutableLiveData<ApiResponse<InstallationVideosData>>()
    val installationVideosData: LiveData<ApiResponse<InstallationVideosData>>
        get() = installationVideosLiveData

    /**
     * Each call refetches the whole list; nothing is cached beyond the last posted value.
     */
    suspend fun getInstallationVideos() {
        ApiHelper.fetchData(
            installationVideosLiveData,
            { apiService.getInstallationVideos() },
            { it.status == Constants.STATUS_SUCCESS },
            { it.message }
        )
    }

    /**
     * The answer carries no data, so BaseResponse is enough; only status and message matter.
     */
    private val sendNotificationLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val sendNotificationData: LiveData<ApiResponse<BaseResponse>>
        get() = sendNotificationLiveData

    /**
     * title and message are sent as given; the result comes back only through
     * sendNotificationData.
     */
    suspend fun sendNotification(title: String, message: String) {
        ApiHelper.fetchData(
            sendNotificationLiveData,
            { apiService.sendNotification(title, message) },
            { it.status == Constants.STATUS_SUCCESS },
            { it.message }
        )
    }
}
