package com.beldarel.retailer.activities.customer

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.beldarel.retailer.R
import com.beldarel.retailer.activities.BaseActivity
import com.beldarel.retailer.activities.loan.LoanCreateActivity
import com.beldarel.retailer.databinding.ActivityCustomerDetailsBinding
import com.beldarel.retailer.fragments.loan.LoansFragment
import com.beldarel.retailer.models.customer.Customer
import com.beldarel.retailer.network.ApiResponse
import com.beldarel.retailer.view_models.CustomerViewModel

/**
 * Shows a customer with the customer's loans and "create loan". Creating a loan or updating the
 * customer reloads both.
 */
class CustomerDetailsActivity : BaseActivity() {

    companion object {
        /**
         * editCustomerFormOpen opens the customer's own form, filled, once the customer has loaded.
         */
        fun getIntent(context: Context, customerId: Int, editCustomerFormOpen: Boolean = false): Intent =
            Intent(context, CustomerDetailsActivity::class.java).apply {
                putExtra("customerId", customerId)
                putExtra("editCustomerFormOpen", editCustomerFormOpen)
            }
    }

    private lateinit var binding: ActivityCustomerDetailsBinding
    private val customerViewModel: CustomerViewModel by viewModels()
    private var customerId = 0
    private var editCustomerFormOpen = false
    private lateinit var refreshResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()
        customerId = intent.getIntExtra("customerId", 0)
        editCustomerFormOpen = intent.getBooleanExtra("editCustomerFormOpen", false)
        refreshResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) getCustomer()
        }
        binding.toolbar.setNavigationOnClickListener { finish() }
        customerViewModel.customerData.observe(this) { result ->
            when (result) {
                is ApiResponse.Error -> errorViewVisible(result.errorMessage)
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> result.data?.let { setData(it.data) }
            }
        }
        getCustomer()
    }

    private fun getCustomer() {
        customerViewModel.getCustomer(customerId)
    }

    private fun setData(customer: Customer) {
        binding.tvCustomerName.text = customer.customer_name
        binding.tvCustomerMobileNo.text = customer.customer_mobile
        binding.tvCustomerAddress.text = customer.customer_full_address
        binding.tvCustomerStatus.text = customer.customer_status.display
        binding.tvCustomerStatus.setTextColor(Color.parseColor(customer.customer_status.color))
        binding.btnNewLoan.setOnClickListener {
            refreshResultLauncher.launch(
                LoanCreateActivity.getIntent(
                    this,
                    customer.id,
                    customer.is_loan_form_mandatory,
                    customer.is_digital_signature_enabled,
                    isEditing = false,
                )
            )
        }
        // A fresh list each time, so a reload also shows a newly created loan.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frag_container, LoansFragment.newInstance(LoansFragment.Status.all, customerId = customer.id))
            .commit()
        mainLayoutVisible()
        if (editCustomerFormOpen) {
            editCustomerFormOpen = false
            refreshResultLauncher.launch(AddCustomerActivity.getIntent(this, customer))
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
        binding.errorView.btnTryAgain.setOnClickListener {
            getCustomer()
        }
    }
}
