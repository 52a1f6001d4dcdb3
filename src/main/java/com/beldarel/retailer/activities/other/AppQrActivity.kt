/*
 * Shows a QR code image for one installation type, using settings fetched through OtherViewModel.
 * onCreate reads the type from the intent extra that getIntent writes, and sets the title and info
 * text for that type. It then registers the observer and listeners and requests the settings. Each
 * ApiResponse state switches which of three layouts is visible. On success, setData stores the
 * settings and picks the image URL by type, and the button group reuses those stored settings when
 * the user switches QR codes.
 */
package com.beldarel.retailer.activities.other

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.beldarel.retailer.R
import com.beldarel.retailer.activities.BaseActivity
import com.beldarel.retailer.databinding.ActivityAppQrBinding
import com.beldarel.retailer.enums.loan.InstallationType
import com.beldarel.retailer.models.other.settings.SettingsData
import com.beldarel.retailer.network.ApiResponse
import com.beldarel.retailer.utils.gone
import com.beldarel.retailer.utils.loadImage
import com.beldarel.retailer.utils.visible
import com.beldarel.retailer.view_models.OtherViewModel

class AppQrActivity : BaseActivity() {
    private lateinit var binding: ActivityAppQrBinding
    private val otherViewModel: OtherViewModel by viewModels()
    private lateinit var installationType: InstallationType
    /**
     * Stays null until the first successful response with data, so a button check before then
     * changes nothing.
     */
    private var settingsData: SettingsData.Settings? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppQrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        // The extra must be present, because the non-null assertion throws if the activity is
        // started without it, for example not through getIntent.
        val type = intent.getStringExtra("installationType")!!
        installationType = InstallationType.fromValue(type)

        // Every type other than NEW_DEVICE and OLD_DEVICE falls into the TV locker branch, which
        // matches the else branch in setData.
        if (installationType == InstallationType.NEW_DEVICE) {
            binding.toolbar.title = getString(R.string.customer_app_qr)
            binding.tvInfo.text = getString(R.string.scan_this_qr_code_to_install_the_customer_app)
            binding.buttonGroup.visible()
        } else if (installationType == InstallationType.OLD_DEVICE) {
            binding.toolbar.title = getString(R.string.running_app_qr)
            binding.tvInfo.text = getString(R.string.scan_this_qr_code_to_install_the_running_app)
            binding.buttonGroup.gone()
        } else {
            binding.toolbar.title = getString(R.string.tv_locker_qr)
            binding.tvInfo.text = getString(R.string.tv_locker_qr_setup_instructions)
            binding.buttonGroup.gone()
        }

        setObservers()
        setListeners()
        getData()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Acts only on the button that became checked. btnDpcQrCode shows test_dpc_qr, and any
        // other button shows customer_app_qr, each with its own info text.
        binding.buttonGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                settingsData?.let {
                    when (checkedId) {
                        R.id.btnDpcQrCode -> {
                            loadImage(it.test_dpc_qr)
                            binding.tvInfo.text =
                                getString(R.string.scan_this_qr_code_to_install_the_customer_app)
                        }

                        else -> {
                            loadImage(it.customer_app_qr)
                            binding.tvInfo.text =
                                getString(R.string.scan_this_qr_code_to_install_the_service_app)
                        }
                    }
                }
            }
        }

    }

    private fun getData() {
        otherViewModel.getSettings()
    }

    private fun setObservers() {
        otherViewModel.settingsData.observe(this) {
            when (it) {
                is ApiResponse.Error -> {
                    errorViewVisible(it.errorMessage)
                }

                is ApiResponse.Loading -> {
                    loadingViewVisible()
                }

                is ApiResponse.Success -> {
                    // A Success with null data leaves whatever view was showing, such as the
                    // loading view, unchanged.
                    it.data?.let { settingsData ->
                        setData(settingsData.data)
                    }
                }
            }
        }
    }

    private fun setData(data: SettingsData.Settings) {
        settingsData = data
        // For example, OLD_DEVICE shows customer_running_app_qr, and a type outside the two named
        // cases shows tv_locker_qr.
        val imgUrl = when (installationType) {
            InstallationType.NEW_DEVICE -> {
                data.test_dpc_qr
            }

            InstallationType.OLD_DEVICE -> {
                data.customer_running_app_qr
            }

            else -> {
                data.tv_locker_qr
            }
        }
        // The image is loaded before the main layout is made visible, replacing the loading or
        // error view.
        loadImage(imgUrl)
        mainLayoutVisible()
    }

    private fun loadImage(image: String?) {
        // Passes DiskCacheStrategy.NONE to the loadImage helper, so the image is loaded without
        // Glide disk caching.
        binding.ivQrCode.loadImage(image, diskCacheStrategy = DiskCacheStrategy.NONE)
    }

    /**
     * This method and the two below each leave exactly one of the main, loading and error views
     * visible.
     */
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

    private fun errorViewVisible(errorMsg: String?) {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
        binding.errorView.tvError.text = errorMsg
        // Retry simply requests the settings again, and setting the listener replaces the one from
        // any earlier error.
        binding.errorView.btnTryAgain.setOnClickListener {
            getData()
        }
    }

    companion object {
        /**
         * The type is sent as its value string under the same key that onCreate reads back through
         * InstallationType.fromValue.
         */
        fun getIntent(context: Context?, installationType: InstallationType): Intent {
            val intent = Intent(context, AppQrActivity::class.java)
            intent.putExtra("installationType", installationType.value)
            return intent
        }
    }
}
