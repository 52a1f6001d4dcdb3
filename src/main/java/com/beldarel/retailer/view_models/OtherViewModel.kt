/*
 * Lets the other screens start settings, videos and notification calls. Each call runs the
 * OtherRepository method in viewModelScope. Its LiveData forwards the repository's stream, so
 * results land where they are observed.
 */
package com.beldarel.retailer.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldarel.retailer.models.BaseResponse
import com.beldarel.retailer.models.other.InstallationVideosData
import com.beldarel.retailer.models.other.settings.SettingsData
import com.beldarel.retailer.network.ApiResponse
import com.beldarel.retailer.repo.OtherRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects OtherRepository here.
 */
@HiltViewModel
class OtherViewModel @Inject constructor(
    private val repository: OtherRepository
) : ViewModel() {

    /**
     * Forwards the repository's settings stream; the same instance every time.
     */
    val settingsData: LiveData<ApiResponse<SettingsData>> get() = repository.settingsData
    fun getSettings() {
        // Launched in viewModelScope and cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            repository.getSettings()
        }
    }

    /**
     * Getter over the repository's video list stream.
     */
    val installationVideosData: LiveData<ApiResponse<InstallationVideosData>>
        get() = repository.installationVideosData
    fun getInstallationVideos() {
        // Refetches the whole video list.
        viewModelScope.launch {
            repository.getInstallationVideos()
        }
    }

    /**
     * Forwards the result stream for a sent notification.
     */
    val sendNotificationData: LiveData<ApiResponse<BaseResponse>> get() = repository.sendNotificationData
    fun sendNotification(title: String, message: String) {
        viewModelScope.launch {
            // Sends title and message; watch sendNotificationData for the outcome.
            repository.sendNotification(title, message)
        }
    }
}
