package com.beldarel.retailer.activities.auth

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.beldarel.retailer.R
import com.beldarel.retailer.activities.BaseActivity
import com.beldarel.retailer.activities.MainActivity
import com.beldarel.retailer.databinding.ActivityLoginBinding
import com.beldarel.retailer.db.UserDetails
import com.beldarel.retailer.network.ApiResponse
import com.beldarel.retailer.utils.deviceId
import com.beldarel.retailer.utils.deviceName
import com.beldarel.retailer.utils.showToast
import com.beldarel.retailer.view_models.AuthViewModel

/**
 * Started by MainActivity and UserDetails.logout when there is no access token. A successful
 * login stores the token and opens the dashboard in a new task.
 */
class LoginActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginBinding
    private val authViewModel: AuthViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()
        setListeners()
        setObservers()
    }

    private fun setListeners() {
        binding.btnLogin.setOnClickListener {
            val loginId = binding.etLoginId.getText()
            val password = binding.etPassword.getText()
            if (loginId.isBlank()) {
                showToast(getString(R.string.enter_login_id_to_proceed))
                return@setOnClickListener
            }
            if (password.isBlank()) {
                showToast(getString(R.string.enter_password_to_proceed))
                return@setOnClickListener
            }
            authViewModel.login(loginId, password, deviceId(), deviceName())
        }
    }

    private fun setObservers() {
        authViewModel.loginData.observe(this) {
            when (it) {
                is ApiResponse.Loading -> showLoadingDialog()

                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(it.errorMessage)
                }

                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    it.data?.data?.let { data ->
                        UserDetails.accessToken = data.access_token
                        startActivity(
                            Intent(this, MainActivity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        )
                        finish()
                    }
                }
            }
        }
    }
}
