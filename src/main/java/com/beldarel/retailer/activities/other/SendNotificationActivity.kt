package com.beldarel.retailer.activities.other

import android.os.Bundle
import androidx.activity.viewModels
import com.beldarel.retailer.R
import com.beldarel.retailer.activities.BaseActivity
import com.beldarel.retailer.databinding.ActivitySendNotificationBinding
import com.beldarel.retailer.network.ApiResponse
import com.beldarel.retailer.utils.showToast
import com.beldarel.retailer.view_models.OtherViewModel

/**
 * Sends a title and message to the backend and shows its answer; closes on success.
 */
class SendNotificationActivity : BaseActivity() {

    private lateinit var binding: ActivitySendNotificationBinding
    private val otherViewModel: OtherViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySendNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()
        setListeners()
        setObservers()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.btnSend.setOnClickListener {
            val title = binding.etTitle.getText()
            val message = binding.etMessage.getText()
            if (title.isBlank()) {
                showToast(getString(R.string.title_is_required))
                return@setOnClickListener
            }
            if (message.isBlank()) {
                showToast(getString(R.string.message_is_required))
                return@setOnClickListener
            }
            otherViewModel.sendNotification(title, message)
        }
    }

    private fun setObservers() {
        otherViewModel.sendNotificationData.observe(this) {
            when (it) {
                is ApiResponse.Loading -> showLoadingDialog()

                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(it.errorMessage)
                }

                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    showToast(it.data.message)
                    finish()
                }
            }
        }
    }
}
