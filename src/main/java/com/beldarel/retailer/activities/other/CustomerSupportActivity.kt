package com.beldarel.retailer.activities.other

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.beldarel.retailer.activities.BaseActivity
import com.beldarel.retailer.adapters.other.VideosListAdapter
import com.beldarel.retailer.databinding.ActivityCustomerSupportBinding
import com.beldarel.retailer.network.ApiResponse
import com.beldarel.retailer.view_models.OtherViewModel

/**
 * Support screen: the setup and usage videos; a row opens its video.
 */
class CustomerSupportActivity : BaseActivity() {

    private lateinit var binding: ActivityCustomerSupportBinding
    private lateinit var videosListAdapter: VideosListAdapter
    private val otherViewModel: OtherViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerSupportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()
        videosListAdapter = VideosListAdapter(this)
        binding.rvMain.layoutManager = LinearLayoutManager(this)
        binding.rvMain.adapter = videosListAdapter
        binding.toolbar.setNavigationOnClickListener { finish() }
        setObservers()
        getData()
    }

    private fun getData() {
        otherViewModel.getInstallationVideos()
    }

    private fun setObservers() {
        otherViewModel.installationVideosData.observe(this) {
            videosListAdapter.handleApiResponse(it)
            when (it) {
                is ApiResponse.Loading -> loadingViewVisible()

                is ApiResponse.Error -> errorViewVisible(it.errorMessage)

                is ApiResponse.Success -> mainLayoutVisible()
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
