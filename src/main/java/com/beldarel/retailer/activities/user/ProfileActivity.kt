/*
 * Loads the signed-in retailer's profile when the screen is created and fills the screen from it.
 * The observer is registered before getData, and the view model's user data drives the swap
 * between the loading, error and main views. A Success goes through setData, which writes the text
 * fields and the two custom key views before revealing the main layout.
 */
package com.beldarel.retailer.activities.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.beldarel.retailer.activities.BaseActivity
import com.beldarel.retailer.databinding.ActivityProfileBinding
import com.beldarel.retailer.models.user.User
import com.beldarel.retailer.network.ApiResponse
import com.beldarel.retailer.view_models.UserViewModel

/**
 * Shows the retailer from getProfile and opens the active devices list.
 */
class ProfileActivity : BaseActivity() {

    private lateinit var binding: ActivityProfileBinding
    private val userViewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()
        setListeners()
        setObservers()
        getData()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }

        // This button only starts ActiveDevicesActivity; this screen itself calls no logout
        // endpoint.
        binding.btnLogout.setOnClickListener {
            startActivity(Intent(this, ActiveDevicesActivity::class.java))
        }
    }

    private fun getData() {
        userViewModel.getProfile()
    }

    private fun setObservers() {
        // Observed with the activity as lifecycle owner, so updates arrive only while the screen
        // is started, and the latest value is redelivered when it becomes active again.
        userViewModel.getUserData().observe(this) {
            when (it) {
                is ApiResponse.Loading -> loadingViewVisible()

                is ApiResponse.Error -> errorViewVisible(it.errorMessage)

                is ApiResponse.Success -> setData(it.data.data)
            }
        }
    }

    /**
     * Every field is written before mainLayoutVisible, so the profile never appears with empty or
     * stale text.
     */
    private fun setData(user: User) {
        binding.tvOwnerName.text = user.owner_name
        binding.tvShopName.text = user.shop_name
        binding.tvUserId.text = user.login_id
        binding.tvOwnerPhoneNumber.text = user.owner_phone_number
        binding.cvAndroidMobileKeys.setValue(user.keys)
        binding.cvTvLockerKeys.setValue(user.tv_locker_keys)
        mainLayoutVisible()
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
        // Retry repeats getProfile. setOnClickListener keeps only one listener, so repeated errors
        // don't stack taps.
        binding.errorView.btnTryAgain.setOnClickListener { getData() }
    }
}
