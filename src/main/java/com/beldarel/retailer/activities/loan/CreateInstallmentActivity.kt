/*
 * Records either one installment payment on a loan or the foreclosure of the whole loan, depending
 * on a boolean extra set through getIntent. onCreate reads the extras, sets up the form for the
 * chosen mode, wires listeners and observers, and then requests the loan's details. The returned
 * details fill the amount field and decide whether the form is shown at all. The submit button
 * checks the inputs and calls either createInstallment or forecloseLoan on the view model. Both
 * submit results are handled the same way: on success the activity returns result code 100 with a
 * refreshData flag and closes.
 */
package com.beldarel.retailer.activities.loan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.beldarel.retailer.R
import com.beldarel.retailer.activities.BaseActivity
import com.beldarel.retailer.databinding.ActivityCreateInstallmentBinding
import com.beldarel.retailer.models.loan.Loan
import com.beldarel.retailer.network.ApiResponse
import com.beldarel.retailer.utils.formatMillisToServerDate
import com.beldarel.retailer.utils.gone
import com.beldarel.retailer.utils.showToast
import com.beldarel.retailer.utils.visible
import com.beldarel.retailer.view_models.LoanViewModel
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar

class CreateInstallmentActivity : BaseActivity() {
    private lateinit var binding: ActivityCreateInstallmentBinding
    private val loanViewModel: LoanViewModel by viewModels()
    /**
     * Defaults to 0 when the extra is missing, and is passed unchanged to every view model call.
     */
    private var loanId: Int = 0
    /**
     * A value of 0 means no date has been picked yet, so the picker opens at the current time
     * instead.
     */
    private var selectedPaymentDateInMillis: Long = 0L
    private var isForeclose = false

    companion object {
        fun getIntent(context: Context, loanId: Int, isForeclose: Boolean = false): Intent =
            Intent(
                context,
                CreateInstallmentActivity::class.java,
            ).apply {
                // These keys must match the ones read in onCreate, or the activity falls back to
                // loan 0 in installment mode.
                putExtra("loanId", loanId)
                putExtra("isForeclose", isForeclose)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateInstallmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()
        loanId = intent.getIntExtra("loanId", 0)
        isForeclose = intent.getBooleanExtra("isForeclose", false)
        // In foreclose mode the amount field is display only, since forecloseLoan receives no
        // amount, and a password replaces the payment date as the extra required input.
        if (isForeclose) {
            binding.etAmountPaid.hint = getString(R.string.amount)
            binding.etAmountPaid.isEnabled = false
            binding.toolbar.title = getString(R.string.foreclose_loan)
            binding.etPaymentDate.gone()
            binding.etPassword.visible()
            binding.btnCreate.text = getString(R.string.remove)
        } else {
            binding.etAmountPaid.hint = getString(R.string.amount_paid)
            binding.etAmountPaid.isEnabled = true
            binding.etPaymentDate.visible()
            binding.etPassword.gone()
            binding.btnCreate.text = getString(R.string.create)
        }
        setListeners()
        setObservers()
        // getData runs last, after the observers exist, so the loading, error and success states
        // of the loan-info request all drive the views.
        getData()
    }

    private fun getData() {
        loanViewModel.getLoanInfo(loanId)
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.etPaymentDate.setOnClickListener {
            val calendar = Calendar.getInstance()
            // Reopening the picker starts from the date chosen before.
            if (selectedPaymentDateInMillis != 0L) {
                calendar.timeInMillis = selectedPaymentDateInMillis
            }
            val datePicker =
                MaterialDatePicker.Builder
                    .datePicker()
                    .setTitleText(getString(R.string.select_payment_date))
                    .setSelection(calendar.timeInMillis)
                    .build()
            datePicker.apply {
                addOnPositiveButtonClickListener {
                    val selectedDate = datePicker.selection
                    // The selection is a nullable Long and is stored only when set. The field gets
                    // the text from formatMillisToServerDate, and that text, not the millis, is
                    // what the submit button sends.
                    if (selectedDate != null) {
                        this@CreateInstallmentActivity.selectedPaymentDateInMillis = selectedDate
                        binding.etPaymentDate.setText(
                            this@CreateInstallmentActivity.selectedPaymentDateInMillis.formatMillisToServerDate(),
                        )
                    }
                }
            }
            datePicker.show(supportFragmentManager, "PaymentDatePicker")
        }
        binding.btnCreate.setOnClickListener {
            val paymentMode = binding.dropdownPaymentMode.text
            val amountPaid = binding.etAmountPaid.getText()
            val remarks = binding.etRemarks.getText()
            val password = binding.etPassword.getText()
            val paymentDate = binding.etPaymentDate.getText()
            // Checks run in this order: payment mode in both modes, then password only when
            // foreclosing, then date only for an installment. The first failure shows a toast and
            // stops. Amount and remarks are never checked, so a blank amount is sent as it is.
            if (paymentMode.isBlank()) {
                showToast(getString(R.string.payment_mode_is_required))
                return@setOnClickListener
            }
            if (isForeclose && password.isBlank()) {
                showToast(getString(R.string.enter_password_to_proceed))
                return@setOnClickListener
            }
            if (!isForeclose && paymentDate.isBlank()) {
                showToast(getString(R.string.payment_date_selection_is_required))
                return@setOnClickListener
            }
            // Foreclosure sends neither a date nor an amount.
            if (isForeclose) {
                loanViewModel.forecloseLoan(
                    loanId,
                    paymentMode,
                    remarks,
                    password,
                )
            } else {
                loanViewModel.createInstallment(
                    loanId,
                    paymentDate,
                    paymentMode,
                    amountPaid,
                    remarks,
                )
            }
        }
    }

    private fun setObservers() {
        loanViewModel.loanInfoData.observe(this) {
            // An error replaces the whole form with the error view. A Success whose data is null
            // leaves whichever view is current in place.
            when (it) {
                is ApiResponse.Error -> {
                    errorViewVisible(it.errorMessage)
                }

                is ApiResponse.Loading -> {
                    loadingViewVisible()
                }

                is ApiResponse.Success -> {
                    val response = it.data
                    if (response != null) {
                        setData(response.data)
                    }
                }
            }
        }
        // Submit results use a dialog over the form rather than switching views, so the entered
        // values stay after an error. A Success with a null body closes the dialog but keeps the
        // screen open.
        loanViewModel.installmentCreateData.observe(this) {
            when (it) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(it.errorMessage)
                }

                is ApiResponse.Loading -> {
                    showLoadingDialog()
                }

                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    val response = it.data
                    if (response != null) {
                        showToast(response.message)
                        val resultIntent = Intent()
                        resultIntent.putExtra("refreshData", true)
                        // The caller receives the custom code 100, not RESULT_OK, together with
                        // refreshData set to true.
                        setResult(100, resultIntent)
                        finish()
                    }
                }
            }
        }
        loanViewModel.forecloseLoanData.observe(this) {
            when (it) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(it.errorMessage)
                }

                is ApiResponse.Loading -> {
                    showLoadingDialog()
                }

                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    val response = it.data
                    if (response != null) {
                        showToast(response.message)
                        val resultIntent = Intent()
                        resultIntent.putExtra("refreshData", true)
                        setResult(100, resultIntent)
                        finish()
                    }
                }
            }
        }
    }

    private fun setData(data: Loan) {
        // The amount shown is emi_amount for an installment and left_amount for a foreclosure.
        if (!isForeclose) {
            binding.etAmountPaid.setText(data.emi_amount)
        } else {
            binding.etAmountPaid.setText(data.left_amount)
        }
        // No upcoming EMI date means the loan has nothing left to pay
        val nextEmiDate = data.next_emi_status?.date
        // This check applies in both modes, so a loan with no next EMI date also closes the screen
        // when foreclosing.
        if (nextEmiDate.isNullOrBlank()) {
            showToast(getString(R.string.all_emis_for_this_loan_are_paid))
            finish()
        } else {
            mainLayoutVisible()
        }
    }

    /**
     * This helper and the two below each leave exactly one of the main, loading and error views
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
        // The listener is set again each time the error view is shown, and a retry asks for the
        // same loanId.
        binding.errorView.btnTryAgain.setOnClickListener { getData() }
    }
}
