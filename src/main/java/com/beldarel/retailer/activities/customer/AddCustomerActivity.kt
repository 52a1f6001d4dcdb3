package com.beldarel.retailer.activities.customer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.beldarel.retailer.R
import com.beldarel.retailer.activities.BaseActivity
import com.beldarel.retailer.databinding.ActivityAddCustomerBinding
import com.beldarel.retailer.models.customer.Customer
import com.beldarel.retailer.network.ApiResponse
import com.beldarel.retailer.utils.isNotNumeric
import com.beldarel.retailer.utils.showToast
import com.beldarel.retailer.view_models.CustomerViewModel

/**
 * Adds a customer and opens its details. Given a customer, the form opens filled and updates that
 * customer instead, finishing with RESULT_OK.
 */
class AddCustomerActivity : BaseActivity() {

    companion object {
        fun getIntent(context: Context, customer: Customer? = null): Intent =
            Intent(context, AddCustomerActivity::class.java).apply {
                putExtra("customer", customer)
            }
    }

    private lateinit var binding: ActivityAddCustomerBinding
    private val customerViewModel: CustomerViewModel by viewModels()
    private var customer: Customer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddCustomerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()
        customer = intent.getSerializableExtra("customer") as Customer?
        customer?.let {
            binding.toolbar.title = getString(R.string.edit_customer)
            binding.btnSubmit.text = getString(R.string.update)
            binding.etName.setText(it.customer_name)
            binding.etMobileNo.setText(it.customer_mobile)
            binding.etAddress.setText(it.customer_address)
        }
        setListeners()
        setObservers()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.btnSubmit.setOnClickListener {
            val name = binding.etName.getText()
            val mobile = binding.etMobileNo.getText()
            val address = binding.etAddress.getText()
            if (name.isBlank()) {
                showToast(getString(R.string.customer_name_is_required))
                return@setOnClickListener
            }
            if (mobile.isNotNumeric() || mobile.length != 10) {
                showToast(getString(R.string.customer_mobile_no_must_be_10_digits_long))
                return@setOnClickListener
            }
            if (address.isBlank()) {
                showToast(getString(R.string.customer_address_is_required))
                return@setOnClickListener
            }
            customerViewModel.saveCustomer(customer?.id, name, mobile, address)
        }
    }

    private fun setObservers() {
        customerViewModel.customerSaveData.observe(this) { result ->
            when (result) {
                is ApiResponse.Error -> {closeLoadingDialog(); showToast(result.errorMessage)}
                is ApiResponse.Loading -> showLoadingDialog()
                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    result.data?.let { data ->
                        showToast(data.message)
                        if (customer == null) {
                            startActivity(CustomerDetailsActivity.getIntent(this, data.data.id))
                        } else {
                            setResult(RESULT_OK)
                        }
                        finish()
                    }
                }
            }
        }
    }
}
