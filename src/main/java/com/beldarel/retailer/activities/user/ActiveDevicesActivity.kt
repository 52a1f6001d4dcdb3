package com.beldarel.retailer.activities.user

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.beldarel.retailer.activities.BaseActivity
import com.beldarel.retailer.adapters.user.ActiveDevicesListAdapter
import com.beldarel.retailer.databinding.ActivityActiveDevicesBinding
import com.beldarel.retailer.db.UserDetails
import com.beldarel.retailer.network.ApiResponse
import com.beldarel.retailer.utils.deviceId
import com.beldarel.retailer.utils.showToast
import com.beldarel.retailer.view_models.AuthViewModel
import com.beldarel.retailer.view_models.UserViewModel

/**
 * Devices logged in to this account. Logging one out reloads the list; logging out this device
 * also ends the local session.
 */
class ActiveDevicesActivity : BaseActivity() {

    private lateinit var binding: ActivityActiveDevicesBinding
    private lateinit var activeDevicesListAdapter: ActiveDevicesListAdapter
    private val userViewModel: UserViewModel by viewModels()
    private val authViewModel: AuthViewModel by viewModels()
    private var loggedOutDeviceId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityActiveDevicesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()
        activeDevicesListAdapter = ActiveDevicesListAdapter(this) { deviceId ->
            loggedOutDeviceId = deviceId
            authViewModel.logout(deviceId)
        }
        binding.rvMain.layoutManager = LinearLayoutManager(this)
        binding.rvMain.adapter = activeDevicesListAdapter
        binding.toolbar.setNavigationOnClickListener { finish() }
        setObservers()
        getData()
    }

    private fun getData() {
        userViewModel.getActiveDevices()
    }

    private fun setObservers() {
        userViewModel.getActiveDevicesData().observe(this) {
            activeDevicesListAdapter.handleApiResponse(it)
            when (it) {
                is ApiResponse.Loading -> loadingViewVisible()

                is ApiResponse.Error -> errorViewVisible(it.errorMessage)

                is ApiResponse.Success -> mainLayoutVisible()
            }
        }

        authViewModel.logoutData.observe(this) {
            when (it) {
                is ApiResponse.Loading -> showLoadingDialog()

                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(it.errorMessage)
                }

                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    if (loggedOutDeviceId == deviceId()) {
                        UserDetails.logout(this, it.data.message)
                    } else {
                        showToast(it.data.message)
                        getData()
                    }
                }
            }
        }
    }

    private fun mainLayoutVisible() {
        binding.mainLayout.visibility = View.VISIBLE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
    }

    private fun loadingViewVisible() {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.VISIBLE
        binding.errorView.root.visibility = View.GONE
    }

    private fun errorViewVisible(errorMsg: String) {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
        binding.errorView.tvError.text = errorMsg
        binding.errorView.btnTryAgain.setOnClickListener { getData() }
    }
}
