/*
 * Shows a form for creating or editing a loan on a customer's phone or TV, fills its brand and
 * model dropdowns from the server, recomputes the loan and EMI amounts as fields change, and
 * validates and submits the form through LoanViewModel. onCreate reads the intent extras and sets
 * up the form, the observers, the scanner launchers and the listeners. It then requests the
 * profile. A successful profile enables the installation types the user has keys for and loads
 * mobile brands. When editing, the first brand list then requests the loan info, which fills the
 * fields. selectedFirstEmiDateInMillis and isTermsCheckedByUser are shared between the listeners,
 * the validation and the submit call. A successful submit finishes the activity with RESULT_OK.
 */
package com.beldarel.retailer.activities.loan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.beldarel.retailer.R
import com.beldarel.retailer.activities.BaseActivity
import com.beldarel.retailer.databinding.ActivityLoanCreateBinding
import com.beldarel.retailer.enums.loan.InstallationType
import com.beldarel.retailer.fragments.loan.LoanTermsConditionsFragment
import com.beldarel.retailer.models.loan.Loan
import com.beldarel.retailer.models.loan.MobileBrand
import com.beldarel.retailer.models.loan.MobileModel
import com.beldarel.retailer.models.loan.TvBrand
import com.beldarel.retailer.models.loan.TvModel
import com.beldarel.retailer.network.ApiResponse
import com.beldarel.retailer.utils.formatMillisToDate
import com.beldarel.retailer.utils.formatMillisToServerDate
import com.beldarel.retailer.utils.gone
import com.beldarel.retailer.utils.isDouble
import com.beldarel.retailer.utils.isNotNumeric
import com.beldarel.retailer.utils.isNumeric
import com.beldarel.retailer.utils.saveToFile
import com.beldarel.retailer.utils.showToast
import com.beldarel.retailer.utils.visible
import com.beldarel.retailer.view_models.LoanViewModel
import com.beldarel.retailer.view_models.UserViewModel
import com.google.android.material.datepicker.MaterialDatePicker
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Implements TermsDialogListener so the terms fragment can call onTermsAccepted, which is the only
 * path that leaves the terms checkbox ticked.
 */
class LoanCreateActivity : BaseActivity(), LoanTermsConditionsFragment.TermsDialogListener {

    companion object {
        /**
         * Builds the launch intent. A null loanId is stored as a null extra, and onCreate reads it
         * back as the -1 default, which getLoanInfo treats as "no loan to load".
         */
        fun getIntent(context: Context, customerId: Int, isLoanFormMandatory : Boolean, isDigitalSignatureEnabled: Boolean, isEditing: Boolean, loanId: Int? = null) : Intent {
            return Intent(context, LoanCreateActivity::class.java).apply {
                putExtra("customerId", customerId)
                putExtra("isLoanFormMandatory", isLoanFormMandatory)
                putExtra("isDigitalSignatureEnabled", isDigitalSignatureEnabled)
                putExtra("isEditing", isEditing)
                putExtra("loanId", loanId)
            }
        }
    }

    /**
     * The fields below are filled from the intent in onCreate and stay fixed after that, except
     * the date, the launchers and the terms flag.
     */
    private lateinit var binding: ActivityLoanCreateBinding
    private var customerId = 0
    private var isEditing = false
    private var isLoanFormMandatory = false
    private var isDigitalSignatureEnabled = false
    /**
     * -1 means no loan id was passed; getLoanInfo skips the request in that case.
     */
    private var loanId = -1
    private lateinit var firstImeiBarcodeLauncher: ActivityResultLauncher<ScanOptions>
    private lateinit var secondImeiBarcodeLauncher: ActivityResultLauncher<ScanOptions>
    /**
     * 0 means no first EMI date is chosen. Validation, the date picker's default selection and the
     * null emiStartDate on submit all depend on this.
     */
    private var selectedFirstEmiDateInMillis: Long = 0
    private val loanViewModel: LoanViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    /**
     * Normally true. onTermsAccepted sets it to false only around its own programmatic check, so
     * the checkbox listener ignores that one change.
     */
    private var isTermsCheckedByUser = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoanCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()
        customerId = intent.getIntExtra("customerId", 0)
        isEditing = intent.getBooleanExtra("isEditing", false)
        isLoanFormMandatory = intent.getBooleanExtra("isLoanFormMandatory", false)
        isDigitalSignatureEnabled = intent.getBooleanExtra("isDigitalSignatureEnabled", false)
        loanId = intent.getIntExtra("loanId", -1)
        // Set before setListeners attaches the watchers, so it does not trigger a calculation. It
        // gives calculateLoanAmount a numeric interest rate from the start.
        binding.etInterestRate.setText("0")
        init()
        setObservers()
        setResultLaunchers()
        setListeners()
        // Starts the load chain: profile, then mobile brands, then (when editing) loan info.
        // Everything below depends on this call.
        userViewModel.getProfile()
    }

    /**
     * Sets up the form for create or edit mode. The terms checkbox is hidden when editing because
     * the submit handler requires it only when creating.
     */
    private fun init () {
        if (isEditing) {
            binding.toolbar.title = getString(R.string.edit_loan_details)
            binding.btnCreate.text = getString(R.string.update)
            binding.checkBoxTc.gone()
        } else {
            binding.toolbar.title = getString(R.string.create_new_loan)
            binding.btnCreate.text = getString(R.string.create)
            binding.checkBoxTc.visible()
        }
        // Signature pads appear only when creating with digital signatures enabled. In edit mode
        // any drawn signature is also dropped on submit.
        binding.llSignature.visibility = if (isDigitalSignatureEnabled && !isEditing) View.VISIBLE else View.GONE
        // Only marks fields as required in the UI. The matching checks are in the
        // isLoanFormMandatory branch of the submit handler.
        if (isLoanFormMandatory) {
            binding.etProcessingFees.setRequired(true)
            binding.etDownPayment.setRequired(true)
            binding.etLoanAmount.setRequired(true)
            binding.etNumberOfEMIs.setRequired(true)
            binding.etEmiAmount.setRequired(true)
            binding.btnFirstEmiDate.setRequired(true)
            binding.dropdownFrequency.hint = getString(R.string.frequency_of_collection_asterisk)
        }
    }

    private fun getLoanInfo () {
        if (loanId != -1)
            loanViewModel.getLoanInfo(loanId = loanId)
    }

    private fun getMobileBrands () {
        loanViewModel.getMobileBrands()
    }

    private fun getTvBrands () {
        loanViewModel.getTvBrands()
    }

    private fun setObservers () {
        // Keys decide which installation types can be chosen. For example, keys "0" with
        // tv_locker_keys "3" disables both phone radios and enables only the TV one. Mobile brands
        // are loaded whatever the key counts are.
        userViewModel.getUserData().observe(this) { result ->
            when (result) {
                is ApiResponse.Error -> errorViewVisible(result.errorMessage)
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> {
                    result.data?.let { data ->
                        if (data.data.keys.toInt() > 0) {
                            binding.radioNewPhone.isEnabled = true
                            binding.radioOldPhone.isEnabled = true
                        } else {
                            binding.radioNewPhone.isEnabled = false
                            binding.radioOldPhone.isEnabled = false
                        }
                        if (data.data.tv_locker_keys.toInt() > 0) {
                            binding.radioTvLocker.isEnabled = true
                        } else {
                            binding.radioTvLocker.isEnabled = false
                        }
                        getMobileBrands()
                    }
                }
            }
        }
        // Success fills every field from the loaded loan. Errors and loading replace the whole
        // form with the error or loading view.
        loanViewModel.loanInfoData.observe(this) { result ->
            when (result) {
                is ApiResponse.Error -> errorViewVisible(result.errorMessage)
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> {
                    result.data?.let { data ->
                        setLoanInfoData(data.data)
                    }
                }
            }
        }
        loanViewModel.mobileBrandsData.observe(this) { result ->
            when (result) {
                is ApiResponse.Error -> errorViewVisible(result.errorMessage)
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> {
                    result.data?.let { data ->
                        setMobileBrandsData(data.data)
                    }
                }
            }
        }
        // Model fetch errors and loading are ignored on purpose, so a failed model list never
        // hides the form behind the error view.
        loanViewModel.mobileModelsData.observe(this) { result ->
            when (result) {
                is ApiResponse.Error -> {}
                is ApiResponse.Loading -> {}
                is ApiResponse.Success -> {
                    result.data?.let { data ->
                        setMobileModelsData(data.data)
                    }
                }
            }
        }
        loanViewModel.tvBrandsData.observe(this) { result ->
            when (result) {
                is ApiResponse.Error -> errorViewVisible(result.errorMessage)
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> {
                    result.data?.let { data ->
                        setTvBrandsData(data.data)
                    }
                }
            }
        }
        loanViewModel.tvModelsData.observe(this) { result ->
            when (result) {
                is ApiResponse.Error -> {}
                is ApiResponse.Loading -> {}
                is ApiResponse.Success -> {
                    result.data?.let { data ->
                        setTvModelsData(data.data)
                    }
                }
            }
        }
        // Uses a dialog instead of swapping views, so the filled form stays visible and editable
        // after an error toast. On success it returns refreshData and "loadId" to the caller and
        // closes.
        loanViewModel.loanCreateData.observe(this) { result ->
            when (result) {
                is ApiResponse.Error -> {closeLoadingDialog(); showToast(result.errorMessage)}
                is ApiResponse.Loading -> showLoadingDialog()
                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    result.data?.let { data ->
                        showToast(data.message)
                        val intent = Intent()
                        intent.putExtra("refreshData", true)
                        intent.putExtra("loadId", data.data?.loan_id)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Binds the brand dropdown. Picking a brand fetches that brand's models into etMobileModel
     * through mobileModelsData.
     */
    private fun setMobileBrandsData(data: List<MobileBrand>) {
        binding.etMobileBrand.setCustomItems(
            items = data,
            displayText = { it.name },
            onItemSelected = {selectedItem ->
                loanViewModel.getMobileModels(brandId = selectedItem.id)
            }
        )
        // Loan info is requested here rather than in onCreate so it is filled in after the brand
        // list is set up. Only the first brand list loads it; a later reload keeps the user's edits.
        if (isEditing && loanViewModel.loanInfoData.value !is ApiResponse.Success) getLoanInfo() else mainLayoutVisible()
    }

    /**
     * Selecting a model does nothing more; only the dropdown's text is read on submit.
     */
    private fun setMobileModelsData(data: List<MobileModel>) {
        binding.etMobileModel.setCustomItems(
            items = data,
            displayText = { it.name },
            onItemSelected = {selectedItem ->

            }
        )
    }

    /**
     * TV brands reuse etMobileBrand, and TV models reuse etMobileModel, so for a TV locker the
     * submitted mobileBrand and mobileModel hold TV values. Loan info is gated the same way as in
     * setMobileBrandsData.
     */
    private fun setTvBrandsData(data: List<TvBrand>) {
        binding.etMobileBrand.setCustomItems(
            items = data,
            displayText = { it.name },
            onItemSelected = {selectedItem ->
                loanViewModel.getTvModels(brandId = selectedItem.id)
            }
        )
        // loanInfoData is already Success once setLoanInfoData has run, so the brand reload that
        // its radio check causes only shows the form and does not fetch the loan again.
        if (isEditing && loanViewModel.loanInfoData.value !is ApiResponse.Success) getLoanInfo() else mainLayoutVisible()
    }

    private fun setTvModelsData(data: List<TvModel>) {
        binding.etMobileModel.setCustomItems(
            items = data,
            displayText = { it.name },
            onItemSelected = {selectedItem ->

            }
        )
    }

    /**
     * Fills the form from a loaded loan. Checking a radio here fires the rgInstallationType
     * listener, which reloads mobile or TV brands into the dropdowns.
     */
    private fun setLoanInfoData(data: Loan) {
        // Phone loans hide the TV option, so the type cannot be switched to TV. A TV loan hides
        // the whole type card and the IMEI rows instead.
        when(data.installation_on) {
            InstallationType.NEW_DEVICE -> {
                binding.rgInstallationType.check(R.id.radioNewPhone)
                binding.radioTvLocker.gone()
            }
            InstallationType.OLD_DEVICE -> {
                binding.rgInstallationType.check(R.id.radioOldPhone)
                binding.radioTvLocker.gone()
            }
            InstallationType.TV_LOCKER -> {
                binding.rgInstallationType.check(R.id.radioTvLocker)
                binding.cvInstallationType.gone()
                binding.llImei1.gone()
                binding.llImei2.gone()
            }
        }
        // Each setText below on a watched field (price, fees, down payment, EMIs, interest,
        // frequency) triggers calculateLoanAmount. Because of that, the loan and EMI amounts shown
        // at the end are recomputed from the loaded values rather than left as the server's
        // loan_amount and emi_amount.
        binding.etMobileBrand.setText(data.mobile_brand)
        binding.etMobileModel.setText(data.mobile_model)
        binding.etImei1.setText(data.imei_number_1)
        binding.etImei2.setText(data.imei_number_2)
        binding.etMobilePrice.setText(data.mobile_price)
        binding.etProcessingFees.setText(data.processing_fees)
        binding.etDownPayment.setText(data.down_payment)
        binding.etLoanAmount.setText(data.loan_amount)
        binding.etNumberOfEMIs.setText(data.installments.toString())
        binding.etEmiAmount.setText(data.emi_amount)
        binding.etInterestRate.setText(data.interest_rate.toString())
        // Expects a dd-MM-yyyy string. A string that does not match makes parse throw, and a null
        // result leaves the date at 0.
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val date = dateFormat.parse(data.emi_start_date)
        date?.let {
            val calendar = Calendar.getInstance()
            calendar.time = it
            // The stored value is local midnight of the parsed day plus 5 hours 30 minutes. That
            // millisecond value is what the picker later opens on and what is sent back on submit.
            calendar.add(Calendar.HOUR_OF_DAY, 5)  // Add 5 hours
            calendar.add(Calendar.MINUTE, 30)
            // Only a full loan keeps the loaded date. Otherwise the date stays 0, the button stays
            // empty, and in mandatory mode the user must pick a date again.
            selectedFirstEmiDateInMillis = if (data.is_full_loan) calendar.timeInMillis else 0
        }
        if (selectedFirstEmiDateInMillis != 0L) binding.btnFirstEmiDate.setText(selectedFirstEmiDateInMillis.formatMillisToDate())
        binding.dropdownFrequency.setText(data.frequency_of_collection)
        binding.dropdownFinancier.setText(data.financier)
        binding.etFinancierLoanId.setText(data.financier_loan_id)
        data.description?.let {
            binding.etDesc.setText(it)
        }
        binding.switchAutoLock.isChecked = data.autolock_device
        // The IMEI rows are hidden but keep their loaded text, so the IMEI validation on submit
        // still passes for phone loans.
        if (data.is_customer_app_activated == true) {
            binding.cvInstallationType.gone()
            binding.llImei1.gone()
            binding.llImei2.gone()
        }

        // Once any installment is paid, every input that shapes the schedule is locked. The loan
        // amount and EMI amount fields remain enabled.
        if (data.installments_paid > 0) {
            binding.etMobilePrice.isEnabled = false
            binding.etProcessingFees.isEnabled = false
            binding.etDownPayment.isEnabled = false
            binding.dropdownFrequency.isEnabled = false
            binding.etNumberOfEMIs.isEnabled = false
            binding.etInterestRate.isEnabled = false
            binding.btnFirstEmiDate.isEnabled = false
        }

        mainLayoutVisible()
    }

    /**
     * Both launchers are registered from onCreate, before the activity starts, as the result API
     * requires. A null scan result (for example, a cancelled scan) leaves the IMEI field
     * unchanged.
     */
    private fun setResultLaunchers() {
        // Register Barcode Scanner for first imei
        firstImeiBarcodeLauncher = registerForActivityResult(ScanContract()) { result ->
            if (result.contents != null) {
                binding.etImei1.setText(result.contents)
            }
        }

        // Register Barcode Scanner for second imei
        secondImeiBarcodeLauncher = registerForActivityResult(ScanContract()) { result ->
            if (result.contents != null) {
                binding.etImei2.setText(result.contents)
            }
        }
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.btnScanImei1.setOnClickListener {
            firstImeiBarcodeLauncher.launch(ScanOptions())
        }

        binding.btnScanImei2.setOnClickListener {
            secondImeiBarcodeLauncher.launch(ScanOptions())
        }

        // Opens the picker on the chosen date, or one month from now if none is chosen. The
        // positive button stores the picked value and shows it formatted on the button.
        binding.btnFirstEmiDate.setOnClickListener {
            // Calculate one month ahead of today
            val currentCalendar = Calendar.getInstance()
            currentCalendar.add(Calendar.MONTH, 1)
            val oneMonthAheadMillis = currentCalendar.timeInMillis // Get milliseconds for one month ahead
            val defaultSelection = if (selectedFirstEmiDateInMillis != 0L) (selectedFirstEmiDateInMillis) else { oneMonthAheadMillis }
            val datePicker =
                MaterialDatePicker.Builder.datePicker()
                    .setTitleText(getString(R.string.select_first_emi_date))
                    .setSelection(defaultSelection)
                    .build()

            datePicker.addOnPositiveButtonClickListener {
                // Handle the selection here
                val selectedDateInMillis = datePicker.selection
                selectedDateInMillis?.let {
                    selectedFirstEmiDateInMillis = it
                    binding.btnFirstEmiDate.setText(it.formatMillisToDate())
                }
            }

            datePicker.show(supportFragmentManager, "FirstEmiDatePicker")
        }

        // Each of the six inputs that feed the formula recomputes the loan amount, and through it
        // the EMI amount, after every edit.
        binding.etProcessingFees.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                calculateLoanAmount()
            }
        })

        binding.etMobilePrice.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                calculateLoanAmount()
            }
        })

        binding.etDownPayment.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                calculateLoanAmount()
            }
        })

        binding.etInterestRate.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                calculateLoanAmount()
            }
        })

        binding.dropdownFrequency.autoCompleteTxtView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                calculateLoanAmount()
            }
        })

        binding.etNumberOfEMIs.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                calculateLoanAmount()
            }
        })

        // A user tick is undone through post, so the uncheck runs after this callback returns. The
        // terms dialog is shown instead. The uncheck fires this listener again with isChecked
        // false, which does nothing.
        binding.checkBoxTc.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && isTermsCheckedByUser) {
                binding.checkBoxTc.post { binding.checkBoxTc.isChecked = false }
                LoanTermsConditionsFragment.newInstance().show(supportFragmentManager, "LoanTermsConditionsFragment")
            }
        }

        binding.btnClearRetailerSign.setOnClickListener {
            binding.spRetailer.clear()
        }
        binding.btnClearCustomerSign.setOnClickListener {
            binding.spCustomer.clear()
        }

        // Handle the radio button selection
        binding.rgInstallationType.setOnCheckedChangeListener { _, _ ->
            when (binding.rgInstallationType.checkedRadioButtonId) {
                R.id.radioNewPhone, R.id.radioOldPhone -> {
                    // Handle selection for New/Old Phone
                    binding.llImei1.visible()
                    binding.llImei2.visible()
                    getMobileBrands()
                }
                R.id.radioTvLocker -> {
                    // Handle selection for TV Locker
                    binding.llImei1.gone()
                    binding.llImei2.gone()
                    getTvBrands()
                }
            }
        }

        // Validates in a fixed order and stops at the first failure with a toast. Only when every
        // check passes is the form sent through createLoan.
        binding.btnCreate.setOnClickListener {
            val mobileBrand = binding.etMobileBrand.text
            val mobileModel = binding.etMobileModel.text
            val imei1 = binding.etImei1.getText()
            val imei2 = binding.etImei2.getText()
            val mobilePrice = binding.etMobilePrice.getText()
            val processingFees = binding.etProcessingFees.getText()
            val interestRate = binding.etInterestRate.getText()
            val downPayment = binding.etDownPayment.getText()
            val loanAmount = binding.etLoanAmount.getText()
            val noOfEMIs = binding.etNumberOfEMIs.getText()
            val frequency = binding.dropdownFrequency.text
            val financier = binding.dropdownFinancier.text
            val description = binding.etDesc.getText()

            val installationType = when(binding.rgInstallationType.checkedRadioButtonId) {
               R.id.radioNewPhone -> InstallationType.NEW_DEVICE
               R.id.radioOldPhone -> InstallationType.OLD_DEVICE
               R.id.radioTvLocker -> InstallationType.TV_LOCKER
               else -> null
            }

            // Validate
            if (installationType == null) {
                showToast(getString(R.string.installation_type_is_required))
                return@setOnClickListener
            }
            if (mobileBrand.isBlank()) {
                showToast(getString(R.string.mobile_brand_is_required))
                return@setOnClickListener
            }
            if (mobileModel.isBlank()) {
                showToast(getString(R.string.mobile_model_is_required))
                return@setOnClickListener
            }
            // TV lockers skip the IMEI checks. Phone loans need both IMEIs to be numeric and
            // exactly 15 characters long, so "12345" is rejected.
            when (installationType) {
                InstallationType.TV_LOCKER -> {

                }
                InstallationType.OLD_DEVICE, InstallationType.NEW_DEVICE -> {
                    if (imei1.isNotNumeric() || imei1.length != 15) {
                        showToast(getString(R.string.imei_number_1_should_be_15_digits_long))
                        return@setOnClickListener
                    }
                    if (imei2.isNotNumeric() || imei2.length != 15) {
                        showToast(getString(R.string.imei_number_2_should_be_15_digits_long))
                        return@setOnClickListener
                    }
                }
            }
            // common form of adding new loan and editing the loan
            if (mobilePrice.isNotNumeric()) {
                showToast(getString(R.string.mobile_price_is_not_valid))
                return@setOnClickListener
            }
            // In mandatory mode these fields must be numeric even when blank. A down payment equal
            // to the price is rejected, for example price 10000 with down payment 10000.
            if (isLoanFormMandatory) {
                if (processingFees.isNotNumeric()) {
                    showToast(getString(R.string.processing_fees_is_not_valid))
                    return@setOnClickListener
                }
                if (downPayment.isNotNumeric()) {
                    showToast(getString(R.string.down_payment_is_not_valid))
                    return@setOnClickListener
                }
                if (downPayment.toInt() >= mobilePrice.toInt()) {
                    showToast(getString(R.string.down_payment_cannot_be_more_than_or_equals_to_mobile_price))
                    return@setOnClickListener
                }
                if (noOfEMIs.isNotNumeric()) {
                    showToast(getString(R.string.number_of_emis_are_not_valid))
                    return@setOnClickListener
                }
                // The first EMI date is required only in mandatory mode. Otherwise 0 is submitted
                // as a null emiStartDate.
                if (selectedFirstEmiDateInMillis == 0L) {
                    showToast(getString(R.string.first_emi_date_selection_is_required))
                    return@setOnClickListener
                }
                if (frequency.isBlank()) {
                    showToast(getString(R.string.frequency_of_collection_is_required))
                    return@setOnClickListener
                }
            } else {
                if (processingFees.isNotBlank() && processingFees.isNotNumeric()) {
                    showToast(getString(R.string.processing_fees_is_not_valid))
                    return@setOnClickListener
                }
                if (downPayment.isNotBlank()) {
                    if (downPayment.isNotNumeric()) {
                        showToast(getString(R.string.down_payment_is_not_valid))
                        return@setOnClickListener
                    }
                    if (downPayment.toInt() >= mobilePrice.toInt()) {
                        showToast(getString(R.string.down_payment_cannot_be_more_than_or_equals_to_mobile_price))
                        return@setOnClickListener
                    }
                }
                if (noOfEMIs.isNotBlank() && noOfEMIs.isNotNumeric()) {
                    showToast(getString(R.string.number_of_emis_are_not_valid))
                    return@setOnClickListener
                }
            }
            // The terms tick is required only when creating. In edit mode the checkbox is hidden.
            if (!isEditing) {
                if (!binding.checkBoxTc.isChecked) {
                    showToast(getString(R.string.accept_loan_terms_conditions))
                    return@setOnClickListener
                }
            }
            // Signatures are written to files only when creating and the pad is not empty. A
            // failed save, or edit mode, sends a null path instead of stopping the submit.
            var retailerSignPath: File? = null
            if (!binding.spRetailer.isEmpty) {
                retailerSignPath = try {
                    if (!isEditing) {
                        binding.spRetailer.getSignatureBitmap().saveToFile(this)
                    } else {
                        null
                    }
                } catch (_: Exception) {
                    null
                }
            }
            var customerSignPath: File? = null
            if (!binding.spCustomer.isEmpty) {
                customerSignPath = try {
                    if (!isEditing) {
                        binding.spCustomer.getSignatureBitmap().saveToFile(this)
                    } else {
                        null
                    }
                } catch (_: Exception) {
                    null
                }
            }
            val financierLoanId = binding.etFinancierLoanId.getText()
            val autoLock = binding.switchAutoLock.isChecked
            // One call serves both create and edit; isEditing and loanId tell the view model which
            // to do. The result arrives through loanCreateData.
            loanViewModel.createLoan(
                customerId = customerId,
                installationType = installationType,
                mobileBrand = mobileBrand,
                mobileModel = mobileModel,
                mobilePrice = mobilePrice,
                processingFees = processingFees,
                interestRate = interestRate,
                downPayment = downPayment,
                imeiNumber1 = imei1,
                imeiNumber2 = imei2,
                loanAmount = loanAmount,
                description = description,
                installments = noOfEMIs,
                frequency = frequency,
                financier = financier,
                financierLoanId = financierLoanId,
                retailerDigitalSignature = retailerSignPath?.absolutePath,
                customerDigitalSignature = customerSignPath?.absolutePath,
                emiStartDate = if (selectedFirstEmiDateInMillis == 0L) null else selectedFirstEmiDateInMillis.formatMillisToServerDate(),
                autoLockDevice = autoLock,
                isEditing = isEditing,
                loanId = loanId,
            )
        }
    }

    /**
     * Returns the number of collection periods per year for the chosen frequency. For example,
     * "Weekly" gives 52, and blank, "monthly" or any unknown text gives 12.
     */
    private fun getFrequencyDivisor(): Int {
        return when (binding.dropdownFrequency.text.lowercase(Locale.ROOT)) {
            "daily" -> 365
            "weekly" -> 52
            "yearly" -> 1
            else -> 12 // Default to monthly
        }
    }

    /**
     * Computes loan = (price − down + fees) + (price − down) × rate/100 × EMIs/periodsPerYear,
     * rounded. For example, price 10000, down 2000, fees 500, rate 12 and 6 monthly EMIs give 8500
     * + 8000 × 0.12 × 0.5 = 8980.
     */
    private fun calculateLoanAmount() {
        val downPaymentStr = binding.etDownPayment.getText("0")
        val interestRateStr = binding.etInterestRate.getText("0")
        val noOfEMIsStr = binding.etNumberOfEMIs.getText("0")

        // An invalid down payment clears the loan amount. An invalid price, fees, rate or EMI
        // count instead leaves the previous loan amount in place.
        if (!(downPaymentStr.isNotBlank() && downPaymentStr.isNumeric())) {
            binding.etLoanAmount.setText("")
        } else {
            val mobilePriceStr = binding.etMobilePrice.getText()
            val processingFeesStr = binding.etProcessingFees.getText("0")

            if (mobilePriceStr.isNotBlank() && mobilePriceStr.isNumeric() && processingFeesStr.isNotBlank() && processingFeesStr.isNumeric()) {
                if (interestRateStr.isDouble() && noOfEMIsStr.isNumeric()) {
                    val loanAmt = ((mobilePriceStr.toInt() - downPaymentStr.toInt() + processingFeesStr.toInt()) + ((mobilePriceStr.toInt() - downPaymentStr.toInt())*(interestRateStr.toDouble()/100)*(noOfEMIsStr.toDouble()/getFrequencyDivisor()))).roundToInt()
                    binding.etLoanAmount.setText(loanAmt.toString())
                }
            }
        }
        // Runs on every path, so the EMI amount always follows the loan amount shown.
        calculateEmiAmount()
    }

    /**
     * Divides with integers, so in the example 8980 / 6 gives 1496. A blank, non-numeric or zero
     * EMI count clears the field, and an invalid loan amount leaves the old EMI amount unchanged.
     */
    private fun calculateEmiAmount() {
        val noOfEMIsStr = binding.etNumberOfEMIs.getText()
        if (noOfEMIsStr.isNotBlank() && noOfEMIsStr.isNumeric() && noOfEMIsStr.toInt() > 0) {
            val loanAmountStr =  binding.etLoanAmount.getText()
            if (!(loanAmountStr.isNotBlank() && loanAmountStr.isNumeric())) {

            } else {
                binding.etEmiAmount.setText(((loanAmountStr.toInt())/noOfEMIsStr.toInt()).toString())
            }
        } else {
            binding.etEmiAmount.setText("")
        }
    }

    // Function to show the main layout
    private fun mainLayoutVisible() {
        // After each of these three helpers, exactly one of the main layout, the loading view and
        // the error view is visible.
        binding.mainLayout.visibility = View.VISIBLE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
    }

    // Function to show the loading view
    private fun loadingViewVisible() {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.VISIBLE
        binding.errorView.root.visibility = View.GONE
    }

    // Function to show the error view
    private fun errorViewVisible(errorMsg: String) {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
        binding.errorView.tvError.text = errorMsg
        // Retry always calls getMobileBrands, whichever request failed. When editing with no
        // loaded loan yet, that path also requests the loan info again.
        binding.errorView.btnTryAgain.setOnClickListener {
            getMobileBrands()
        }
    }

    /**
     * Lowers the flag only for this programmatic tick, so the checkbox listener neither undoes it
     * nor reopens the dialog.
     */
    override fun onTermsAccepted() {
        isTermsCheckedByUser = false
        binding.checkBoxTc.isChecked = true
        isTermsCheckedByUser = true
    }
}
