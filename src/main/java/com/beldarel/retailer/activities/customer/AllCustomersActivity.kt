package com.beldarel.retailer.activities.customer

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.beldarel.retailer.activities.BaseActivity
import com.beldarel.retailer.adapters.customer.CustomersListAdapter
import com.beldarel.retailer.databinding.ActivityAllCustomersBinding
import com.beldarel.retailer.network.ApiResponse
import com.beldarel.retailer.view_models.CustomerViewModel

/**
 * The retailer's customers; a row opens the customer's details.
 */
class AllCustomersActivity : BaseActivity() {

    private lateinit var binding: ActivityAllCustomersBinding
    private lateinit var customersListAdapter: CustomersListAdapter
    private val customerViewModel: CustomerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllCustomersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()
        customersListAdapter = CustomersListAdapter(this)
        binding.rvMain.layoutManager = LinearLayoutManager(this)
        binding.rvMain.adapter = customersListAdapter
        binding.toolbar.setNavigationOnClickListener { finish() }
        customerViewModel.customersData.observe(this) { result ->
            when (result) {
                is ApiResponse.Error -> errorViewVisible(result.errorMessage)
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> {
                    customersListAdapter.handleApiResponse(result)
                    binding.noDataFoundView.root.visibility =
                        if (customersListAdapter.itemCount == 0) View.VISIBLE else View.GONE
                    mainLayoutVisible()
                }
            }
        }
        customerViewModel.getCustomers()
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
        binding.errorView.btnTryAgain.setOnClickListener {
            customerViewModel.getCustomers()
        }
    }
}
