/*
 * Lets auth screens start login and logout. Each call runs the AuthRepository method in
 * viewModelScope, and the result arrives on the matching LiveData, which is the repository's own.
 */
package com.beldarel.retailer.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldarel.retailer.models.BaseResponse
import com.beldarel.retailer.models.user.LoginData
import com.beldarel.retailer.network.ApiResponse
import com.beldarel.retailer.repo.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt builds this ViewModel and injects the repository.
 */
@HiltViewModel
class AuthViewModel @Inject constructor(
    private val repository: AuthRepository
) : ViewModel() {

    /**
     * A getter, so it always hands back the repository's one LiveData instance.
     */
    val loginData: LiveData<ApiResponse<LoginData>> get() = repository.loginData
    fun login(loginId: String, password: String, deviceId: String, deviceName: String) {
        // viewModelScope is cancelled when the ViewModel is cleared, which stops a fetch still in
        // flight.
        viewModelScope.launch {
            repository.login(loginId, password, deviceId, deviceName)
        }
    }

    /**
     * Also forwarded from the repository; observe it to learn when logout finished.
     */
    val logoutData: LiveData<ApiResponse<BaseResponse>> get() = repository.logoutData
    fun logout(deviceId: String) {
        // The deviceId should match the one given at login.
        viewModelScope.launch {
            repository.logout(deviceId)
        }
    }
}
