/*
 * Shows one loan passed in through the fragment arguments and offers the actions that loan's
 * status allows: edit, foreclose, approve or reject, bill upload, signature viewing, QR display
 * and contacting the customer's device. onCreate reads the loan. onViewCreated then registers the
 * result launchers, attaches the LiveData observers and the static listeners, and finally binds
 * the loan with setData. Edit, foreclose, bill and approve/reject outcomes do not redraw the
 * screen directly. Each asks the activity-scoped LoanViewModel to refresh the loan info; in this
 * class setData runs only from onViewCreated, with the argument loan.
 */
package com.beldarel.retailer.fragments.loan

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.MutableLiveData
import com.beldarel.retailer.R
import com.beldarel.retailer.activities.customer.CustomerDetailsActivity
import com.beldarel.retailer.activities.loan.CreateInstallmentActivity
import com.beldarel.retailer.activities.loan.LoanCreateActivity
import com.beldarel.retailer.activities.other.AppQrActivity
import com.beldarel.retailer.databinding.FragmentLoanDetailsBinding
import com.beldarel.retailer.dialogs.loan.LoanBillDialog
import com.beldarel.retailer.enums.loan.LoanStatus
import com.beldarel.retailer.fragments.BaseFragment
import com.beldarel.retailer.models.BaseResponse
import com.beldarel.retailer.models.loan.Loan
import com.beldarel.retailer.network.ApiResponse
import com.beldarel.retailer.utils.copyToClipboard
import com.beldarel.retailer.utils.gone
import com.beldarel.retailer.utils.getColorFromId
import com.beldarel.retailer.utils.naIfEmpty
import com.beldarel.retailer.utils.openImageViewer
import com.beldarel.retailer.utils.openSmsApp
import com.beldarel.retailer.utils.openUrl
import com.beldarel.retailer.utils.openWhatsApp
import com.beldarel.retailer.utils.showKeyboard
import com.beldarel.retailer.utils.showToast
import com.beldarel.retailer.utils.visible
import com.beldarel.retailer.view_models.LoanViewModel
import com.beldarel.retailer.views.PrimaryTextField
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Must be created through newInstance, because onCreate only sets loan when arguments exist.
 * Without them, onViewCreated fails on the uninitialized lateinit property.
 */
class LoanDetailsFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so other screens of that activity share the same approve,
     * reject, agreement and refresh state.
     */
    private val loanViewModel by activityViewModels<LoanViewModel>()

    private lateinit var loan: Loan

    // null hides the activation card; true/false expands or collapses its details
    private var isActivationDetailsShown = MutableLiveData<Boolean?>()

    /**
     * Both launchers are assigned in setResultLaunchers, which runs before setData and the click
     * listeners that launch them.
     */
    private lateinit var loanEditResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var loanForecloseResultLauncher: ActivityResultLauncher<Intent>

    private lateinit var binding: FragmentLoanDetailsBinding

    /**
     * The "loan" key must match the one written in newInstance. The cast fails if the stored value
     * is not a Loan.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            loan = it.getSerializable("loan") as Loan
        }

        // A refresh is requested only when the result bundle carries refreshData set to true; a
        // missing key reads as false.
        setFragmentResultListener("LoanBillDialog") { key, bundle ->
            if (bundle.getBoolean("refreshData"))
                loanViewModel.shouldRefreshLoanInfoData(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoanDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * setData comes last because its click handlers call the launchers registered just before and
     * its visibility changes trigger the observer set up in setObservers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setResultLaunchers()
        setObservers()
        setListeners()
        setData(loan)
    }

    /**
     * Holds listeners that do not depend on the loan's status. Listeners whose visibility or
     * target varies per loan are attached in setData.
     */
    private fun setListeners() {
        binding.apply {

            refreshLayout.setOnRefreshListener {
                loanViewModel.shouldRefreshLoanInfoData(true)
            }

            // Tapping either IMEI value copies its displayed text to the clipboard.
            tvImeiNo1.setOnClickListener {
                context?.let {
                    it.copyToClipboard(tvImeiNo1.text.toString())
                }
            }

            tvImeiNo2.setOnClickListener {
                context?.let {
                    it.copyToClipboard(tvImeiNo2.text.toString())
                }
            }

            // Opens the installment screen for this loan with the flag true. Its result goes
            // through loanForecloseResultLauncher, which may trigger a refresh.
            btnForecloseLoan.setOnClickListener {
                loanForecloseResultLauncher.launch(
                    CreateInstallmentActivity.getIntent(
                        requireContext(),
                        loan.id,
                        true,
                    )
                )
            }

            btnLockingAppQR.setOnClickListener {
                startActivity(AppQrActivity.getIntent(context, loan.installation_on))
            }

            btnDownloadConsentForm.setOnClickListener {
                context?.let { it.openUrl("https://web.company.example/download-consent-form") }
            }

            // The non-null assertion holds while the button is visible, since setData hides it
            // when the signature is null or blank. The same applies to the customer signature
            // button.
            btnRetailerSign.setOnClickListener {
                context?.let {
                    it.openImageViewer(loan.retailer_digital_signature!!, loan.updated_at)
                }
            }

            btnCustomerSign.setOnClickListener {
                context?.let {
                    it.openImageViewer(loan.customer_digital_signature!!, loan.updated_at)
                }
            }

            // Toggling only happens when the value is non-null, so a card hidden with null (app
            // not activated) can never be reopened from here.
            btnExpandCollapseActivationDetails.setOnClickListener {
                isActivationDetailsShown.value?.let {
                    isActivationDetailsShown.value = !it
                }
            }

            btnDownloadAgreement.setOnClickListener {
                loanViewModel.downloadLoanAgreement(loan.id)
            }

        }
    }

    /**
     * Each observer follows the ApiResponse shape: Loading shows the loading dialog, while Error
     * and Success close it. Error shows the message as a toast.
     */
    private fun setObservers() {
        loanViewModel.loanAgreementData.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    context?.showToast(it.errorMessage)
                }
                is ApiResponse.Loading -> {
                    showLoadingDialog()
                }
                is ApiResponse.Success -> {
                    closeLoadingDialog()

                    // Opens the download URL only when both the response and its inner data are
                    // present. Otherwise the dialog just closes.
                    it.data?.data?.let { agreementData ->
                        context?.let {
                            it.openUrl(agreementData.download_url)
                        }
                    }
                }
            }
        }

        // Null values are skipped. Each non-null approve result is handled, then cleared through
        // the view model. Only a Success additionally opens the customer app QR screen, after the
        // refresh request.
        loanViewModel.loanApproveData.observe(viewLifecycleOwner) { loanApproveData ->
            loanApproveData?.let {
                handleApproveRejectResponse(loanApproveData)
                loanViewModel.clearLoanApproveData()

                if (it is ApiResponse.Success) {
                    openCustomerAppQr()
                }
            }
        }

        loanViewModel.loanRejectData.observe(viewLifecycleOwner) { loanRejectData ->
            loanRejectData?.let {
                handleApproveRejectResponse(loanRejectData)
                loanViewModel.clearLoanRejectData()
            }
        }

        // Drives the activation card from three states. Null hides the whole card, true shows the
        // details grid with an up arrow, and false hides the grid with a down arrow.
        isActivationDetailsShown.observe(viewLifecycleOwner) {
            if (it == null) {
                binding.cvActivationDetails.gone()
                return@observe
            }

            binding.cvActivationDetails.visible()
            if (it) {
                binding.gridActivationDetails.visible()
                binding.btnExpandCollapseActivationDetails.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_arrow_up, 0
                )
            } else {
                binding.gridActivationDetails.gone()
                binding.btnExpandCollapseActivationDetails.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_arrow_down, 0
                )
            }
        }
    }

    /**
     * Shared by approve and reject. A Success with data shows the server message and requests a
     * loan refresh. A Success without data only closes the dialog.
     */
    private fun handleApproveRejectResponse(apiResponse: ApiResponse<BaseResponse>) =
        when (apiResponse) {
            is ApiResponse.Error -> {
                closeLoadingDialog()
                context?.showToast(apiResponse.errorMessage)
            }
            is ApiResponse.Loading -> {
                showLoadingDialog()
            }
            is ApiResponse.Success -> {
                closeLoadingDialog()
                apiResponse.data?.let {
                    context?.showToast(it.message)
                    loanViewModel.shouldRefreshLoanInfoData(true)
                }
            }
        }

    /**
     * Builds the same intent as the locking app QR button, keyed on the loan's installation type.
     */
    private fun openCustomerAppQr() {
        startActivity(AppQrActivity.getIntent(context, loan.installation_on))
    }

    /**
     * Binds every field of the given loan and customer. It also decides each section's visibility
     * from status and flags, and attaches the listeners that need loan-specific data.
     */
    private fun setData(loan: Loan) {
        val customer = loan.customer

        binding.tvStatus.text = loan.status.name
        context?.let {
            // Used as an expression, this when must cover every LoanStatus. Adding a status makes
            // this fail to compile until a colour is given for it.
            binding.tvStatus.backgroundTintList = when (loan.status) {
                LoanStatus.Pending -> ColorStateList.valueOf(it.getColorFromId(R.color.pending_color))
                LoanStatus.Active -> ColorStateList.valueOf(it.getColorFromId(R.color.active_color))
                LoanStatus.Closed -> ColorStateList.valueOf(it.getColorFromId(R.color.closed_color))
                LoanStatus.Rejected -> ColorStateList.valueOf(it.getColorFromId(R.color.rejected_color))
            }
        }

        // An activated customer app opens the activation card collapsed (false). Any other value,
        // including null, hides the card (null). Both steps are skipped when the fragment has no
        // context.
        context?.let {
            if (loan.is_customer_app_activated == true) {
                binding.tvDeviceStatus.text = getString(R.string.activated)
                binding.tvDeviceStatus.setTextColor(it.getColorFromId(R.color.active_color))
                isActivationDetailsShown.value = false
            } else {
                binding.tvDeviceStatus.text = getString(R.string.not_activated)
                binding.tvDeviceStatus.setTextColor(it.getColorFromId(R.color.pending_color))
                isActivationDetailsShown.value = null
            }
        }
        // For closed loans the device status label and value are hidden, whatever the activation
        // result above.
        if (loan.status == LoanStatus.Closed) {
            binding.tvvDeviceStatus.visibility = View.GONE
            binding.tvDeviceStatus.visibility = View.GONE
        }

        binding.tvLoanId.text = getString(R.string.loan_id_colon_template, loan.id.toString())
        // The brand and model are joined by a space, for example "Brand" and "M2" become "Brand
        // M2".
        binding.tvDeviceName.text = String.format("%s %s", loan.mobile_brand, loan.mobile_model)
        // Editing is offered for pending, rejected and active loans, which leaves only closed
        // loans without the button.
        if (loan.status == LoanStatus.Pending || loan.status == LoanStatus.Rejected || loan.status == LoanStatus.Active) {
            binding.btnEditLoan.visible()
            binding.btnEditLoan.setOnClickListener {
                context?.let {
                    loanEditResultLauncher.launch(
                        LoanCreateActivity.getIntent(
                            context = it,
                            customerId = customer.id,
                            isLoanFormMandatory = customer.is_loan_form_mandatory,
                            isDigitalSignatureEnabled = customer.is_digital_signature_enabled,
                            isEditing = true,
                            loanId = loan.id,
                        )
                    )
                }
            }
        } else {
            binding.btnEditLoan.gone()
        }
        binding.tvImeiNo1.text = loan.imei_number_1
        binding.tvImeiNo2.text = loan.imei_number_2
        binding.tvMobilePrice.text = loan.mobile_price
        binding.tvProcessingFees.text = loan.processing_fees
        binding.tvDownPayment.text = loan.down_payment
        binding.tvLoanAmount.text = loan.loan_amount
        // Shown as paid over total, for example 3 paid of 12 installments reads "3/12". The EMI
        // line below joins the amount and the collection frequency the same way.
        binding.tvInstallmentsPaid.text =
            String.format("%s/%s", loan.installments_paid, loan.installments)
        binding.tvEmiAmount.text =
            String.format("%s/%s", loan.emi_amount, loan.frequency_of_collection)
        // EMI start and end dates appear only for full loans.
        if (loan.is_full_loan) {
            binding.tvEmiStartDate.text = loan.emi_start_date
            binding.tvEmiEndDate.text = loan.emi_end_date
            binding.llEmiDates.visible()
        } else {
            binding.llEmiDates.gone()
        }
        binding.tvAmountPaid.text = loan.paid_amount
        binding.tvAmountLeft.text = loan.left_amount

        // The next EMI row needs both a next EMI status and a full loan. The elvis branch hides it
        // when the status is null.
        loan.next_emi_status?.let { nextEmiStatus ->
            if (loan.is_full_loan) {
                binding.tvNextEmiDate.text = nextEmiStatus.date
                binding.tvNextEmiDayCount.text = "(${nextEmiStatus.count})"
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // such as one without the leading '#'.
                binding.tvNextEmiDayCount.setTextColor(Color.parseColor(nextEmiStatus.color))
                binding.llNextEmiDate.visible()
            } else {
                binding.llNextEmiDate.gone()
            }
        } ?: binding.llNextEmiDate.gone()

        binding.tvInstallationType.text = loan.installation_on.value

        if (loan.description.isNullOrBlank()) {
            binding.llDesc.gone()
        } else {
            binding.llDesc.visible()

            binding.tvDesc.text = loan.description
        }

        // The button label switches between upload and view/update depending on whether a bill is
        // already stored. The dialog receives the current bill either way.
        if (loan.loan_bill.isNullOrBlank())
            binding.btnLoanBill.text = getString(R.string.upload_bill)
        else
            binding.btnLoanBill.text = getString(R.string.view_update_bill)

        binding.btnLoanBill.setOnClickListener {
            LoanBillDialog.newInstance(
                loanId = loan.id,
                loanBillUrl = loan.loan_bill,
            ).show(parentFragmentManager, "LoanBillDialog")
        }

        // The other actions block is made visible only for pending loans.
        if (loan.status == LoanStatus.Pending) {
            binding.llOtherActions.visible()

            binding.btnCompleteKyc.visibility =
                if (customer.is_kyc_mandatory) View.GONE else View.VISIBLE
            binding.btnCompleteKyc.setOnClickListener {
                context?.let {
                    startActivity(
                        CustomerDetailsActivity.getIntent(
                            context = it,
                            customerId = customer.id,
                            editCustomerFormOpen = true,
                        )
                    )
                }
            }
        } else {
            binding.btnCompleteKyc.gone()
        }

        // Signature buttons appear only when the matching signature is non-blank, which keeps the
        // non-null assertions in setListeners valid.
        binding.btnRetailerSign.visibility =
            if (loan.retailer_digital_signature.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.btnCustomerSign.visibility =
            if (loan.customer_digital_signature.isNullOrBlank()) View.GONE else View.VISIBLE

        if (loan.financier.isNullOrBlank()) {
            binding.llFinancier.gone()
        } else {
            binding.llFinancier.visible()
            binding.tvFinancier.text = loan.financier
        }

        binding.btnGoToProfile.setOnClickListener {
            context?.let {
                startActivity(
                    CustomerDetailsActivity.getIntent(
                        context = it,
                        customerId = customer.id,
                    )
                )
            }
        }

        binding.tvCustomerName.text = customer.customer_name
        binding.tvCustomerMobileNo.text = customer.customer_mobile
        binding.tvCustomerAddress.text = customer.customer_full_address
        binding.tvCustomerStatus.text = customer.customer_status.display
        // The customer status colour comes from the server as a string and is parsed the same way
        // as the next EMI colour.
        binding.tvCustomerStatus.setTextColor(Color.parseColor(customer.customer_status.color))


        // For a pending loan, the approve and reject buttons show only when show_loan_approval_btn
        // is set; otherwise a waiting button is shown instead. For any other status, both are
        // hidden.
        if (loan.status == LoanStatus.Pending) {
            if (loan.show_loan_approval_btn) {
                binding.llActions.visible()
                binding.btnWaitingForApproval.gone()
                binding.btnApprove.setOnClickListener {
                    showApproveDialog()
                }
                binding.btnReject.setOnClickListener {
                    showRejectDialog()
                }
            } else {
                binding.llActions.gone()
                binding.btnWaitingForApproval.visible()
            }
        } else {
            binding.llActions.gone()
            binding.btnWaitingForApproval.gone()
        }

        if (loan.status == LoanStatus.Rejected) {
            binding.llRejectedReason.visible()
            binding.tvRejectedReason.text = loan.reject_reason
        } else {
            binding.llRejectedReason.gone()
        }

        // Foreclosure needs an active loan with payment collection enabled.
        if (loan.status == LoanStatus.Active && loan.is_payment_collection_enabled) {
            binding.btnForecloseLoan.visible()
        } else {
            binding.btnForecloseLoan.gone()
        }

        // The locking app QR button and the customer app activation section are tied only to the
        // active status.
        if (loan.status == LoanStatus.Active) {
            binding.btnLockingAppQR.visible()
            binding.llCustomerAppActivation.visible()
        } else {
            binding.btnLockingAppQR.gone()
            binding.llCustomerAppActivation.gone()
        }

        binding.tvDeviceModel.text = loan.customer_device_model.naIfEmpty()
        binding.tvDeviceBrand.text = loan.customer_device_brand.naIfEmpty()
        binding.tvDeviceAndroidVersion.text = loan.customer_device_android_version.naIfEmpty()
        binding.tvDevicePhoneNo.text = loan.customer_device_phone_number.naIfEmpty()
        binding.tvKeyActivationDate.text = loan.customer_app_activated_at_formatted.naIfEmpty()

        // The SMS and WhatsApp shortcuts show only for a non-blank device number. In the else
        // branch the number is smart-cast to non-null and captured by both listeners.
        loan.customer_device_phone_number.let { phoneNo ->
            if (phoneNo.isNullOrBlank()) {
                binding.btnDevicePhoneNoSms.gone()
                binding.btnDevicePhoneNoWhatsapp.gone()
            } else {
                binding.btnDevicePhoneNoSms.visible()
                binding.btnDevicePhoneNoWhatsapp.visible()

                binding.btnDevicePhoneNoSms.setOnClickListener {
                    context?.let {
                        it.openSmsApp(phoneNo)
                    }
                }
                binding.btnDevicePhoneNoWhatsapp.setOnClickListener {
                    context?.let {
                        it.openWhatsApp(phoneNo)
                    }
                }
            }
        }

        // Repeats the activation check for the separate customer app status label, using the same
        // text and colours as the device status above.
        context?.let {
            if (loan.is_customer_app_activated == true) {
                binding.tvCustomerAppStatus.text = getString(R.string.activated)
                binding.tvCustomerAppStatus.setTextColor(it.getColorFromId(R.color.active_color))
            } else {
                binding.tvCustomerAppStatus.text = getString(R.string.not_activated)
                binding.tvCustomerAppStatus.setTextColor(it.getColorFromId(R.color.pending_color))
            }
        }

        binding.btnDownloadAgreement.visibility = View.GONE
        // Runs after all bindings, so the main layout only replaces the loading and error views
        // once it holds this loan's data.
        mainLayoutVisible()
    }

    /**
     * Registration must happen before the fragment is started, which onViewCreated satisfies. Both
     * launchers refresh on the presence of a refreshData extra, whatever its value, and ignore the
     * result code. A result without data does nothing.
     */
    private fun setResultLaunchers() {
        loanEditResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                it.data?.let { intent ->
                    if (intent.hasExtra("refreshData"))
                        loanViewModel.shouldRefreshLoanInfoData(true)
                }
            }
        loanForecloseResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                it.data?.let { intent ->
                    if (intent.hasExtra("refreshData"))
                        loanViewModel.shouldRefreshLoanInfoData(true)
                }
            }
    }

    /**
     * Approval runs only from the positive button; the negative button just dismisses.
     */
    private fun showApproveDialog() {
        context?.let {
            MaterialAlertDialogBuilder(it)
                .setTitle(R.string.are_you_sure)
                .setMessage(getString(R.string.are_you_sure_you_want_to_approve_this_loan))
                .setPositiveButton(getString(R.string.approve)) { _, _ ->
                    loanViewModel.approveLoan(loan.id)
                }
                .setNegativeButton(getString(R.string.no), null)
                .show()
        }
    }

    /**
     * Builds a padded container holding a single text field. The padding is in raw pixels, not dp.
     */
    private fun showRejectDialog() {
        context?.let {
            val container = LinearLayout(requireContext())
            container.setPadding(30, 30, 30, 30)

            val editText = PrimaryTextField(requireContext())
            editText.hint = getString(R.string.enter_reason)
            editText.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            container.addView(editText)
            editText.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.reject_loan))
                .setView(container)
                .setPositiveButton(getString(R.string.reject)) { _, _ ->
                    val reason = editText.getText()
                    // AlertDialog buttons dismiss the dialog after their listener runs, so a blank
                    // reason shows the toast and closes the dialog without calling rejectLoan.
                    if (reason.isBlank()) {
                        context?.showToast(getString(R.string.reject_reason_is_required))
                        return@setPositiveButton
                    }
                    loanViewModel.rejectLoan(loan.id, reason)
                }
                .setNegativeButton(getString(R.string.no), null)
                .show()

            // Called after show so the field is already attached to the visible dialog when the
            // keyboard is requested.
            editText.showKeyboard()
        }
    }

    /**
     * Switches from the loading and error placeholders to the content.
     */
    private fun mainLayoutVisible() {
        binding.apply {
            mainLayout.visibility = View.VISIBLE
            loadingView.root.visibility = View.GONE
            errorView.root.visibility = View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(loan: Loan): LoanDetailsFragment {
            return LoanDetailsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("loan", loan)
                }
            }
        }
    }
}
