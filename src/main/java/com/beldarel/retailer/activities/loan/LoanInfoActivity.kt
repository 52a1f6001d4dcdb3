package com.beldarel.retailer.activities.loan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.beldarel.retailer.R
import com.beldarel.retailer.activities.BaseActivity
import com.beldarel.retailer.adapters.loans.LoanInstallmentsListAdapter
import com.beldarel.retailer.databinding.ActivityLoanInfoBinding
import com.beldarel.retailer.databinding.FragmentLoanInstallmentsBinding
import com.beldarel.retailer.enums.loan.LoanStatus
import com.beldarel.retailer.fragments.loan.LoanDetailsFragment
import com.beldarel.retailer.models.loan.Loan
import com.beldarel.retailer.models.loan.installments.LoanInstallment
import com.beldarel.retailer.network.ApiResponse
import com.beldarel.retailer.utils.showToast
import com.beldarel.retailer.view_models.LoanViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout

/**
 * A loan's details (LoanDetailsFragment) and, on the second tab, its installments. Both reload
 * whenever the details ask for a refresh.
 */
class LoanInfoActivity : BaseActivity() {
    private lateinit var binding: ActivityLoanInfoBinding
    private lateinit var installmentsBinding: FragmentLoanInstallmentsBinding
    private val loanViewModel: LoanViewModel by viewModels()
    private var loanId: Int = 0
    private var installmentsAdapter: LoanInstallmentsListAdapter? = null

    // CreateInstallmentActivity answers 100 with refreshData once an installment is recorded.
    private val installmentCreateResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == 100 && it.data?.getBooleanExtra("refreshData", false) == true)
                getData()
        }

    companion object {
        fun getIntent(context: Context, loanId: Int): Intent =
            Intent(context, LoanInfoActivity::class.java).apply { putExtra("loanId", loanId) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoanInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()
        installmentsBinding =
            FragmentLoanInstallmentsBinding.inflate(layoutInflater, binding.mainLayout, true)
        loanId = intent.getIntExtra("loanId", 0)
        setListeners()
        setObservers()
        getData()
    }

    private fun getData() {
        loanViewModel.getLoanInfo(loanId)
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.errorView.btnTryAgain.setOnClickListener { getData() }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val showDetails = tab.position == 0
                binding.fragContainer.visibility = if (showDetails) View.VISIBLE else View.GONE
                installmentsBinding.root.visibility = if (showDetails) View.GONE else View.VISIBLE
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        installmentsBinding.btnNewInstallment.setOnClickListener {
            installmentCreateResultLauncher.launch(CreateInstallmentActivity.getIntent(this, loanId))
        }
    }

    private fun setObservers() {
        loanViewModel.shouldRefreshLoanInfoData.observe(this) {
            if (it) getData()
        }
        loanViewModel.loanInfoData.observe(this) {
            when (it) {
                is ApiResponse.Error -> errorViewVisible(it.errorMessage)
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> it.data?.let { loanInfoData -> setData(loanInfoData.data) }
            }
        }
        loanViewModel.loanInstallmentsData.observe(this) {
            installmentsBinding.loadingView.root.visibility =
                if (it is ApiResponse.Loading) View.VISIBLE else View.GONE
            installmentsBinding.errorView.root.visibility =
                if (it is ApiResponse.Error) View.VISIBLE else View.GONE
            if (it is ApiResponse.Error) installmentsBinding.errorView.tvError.text = it.errorMessage
            installmentsAdapter?.handleApiResponse(it)
            val isEmpty = it is ApiResponse.Success && installmentsAdapter?.itemCount == 0
            installmentsBinding.noDataFoundView.root.visibility =
                if (isEmpty) View.VISIBLE else View.GONE
        }
        loanViewModel.loanInstallmentDeleteData.observe(this) {
            when (it) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(it.errorMessage)
                }
                is ApiResponse.Loading -> showLoadingDialog()
                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    showToast(it.data?.message)
                    getData()
                }
            }
        }
    }

    private fun setData(loan: Loan) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.frag_container, LoanDetailsFragment.newInstance(loan))
            .commit()
        // Installments are taken and removed only while the loan is active.
        val isActive = loan.status == LoanStatus.Active
        installmentsBinding.btnNewInstallment.visibility = if (isActive) View.VISIBLE else View.GONE
        installmentsAdapter = LoanInstallmentsListAdapter(this, isActive) { confirmDelete(it) }
        installmentsBinding.rvMain.adapter = installmentsAdapter
        loanViewModel.getLoanInstallments(loan.id)
        mainLayoutVisible()
    }

    private fun confirmDelete(installment: LoanInstallment) {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.confirm_delete_installment)
            .setMessage(R.string.are_you_sure_you_want_to_delete_this_installment_this_action_cannot_be_reverted)
            .setPositiveButton(R.string.delete) { _, _ ->
                loanViewModel.deleteLoanInstallment(installment.id)
            }
            .setNegativeButton(R.string.no, null)
            .show()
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

    private fun errorViewVisible(errorMsg: String?) {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
        binding.errorView.tvError.text = errorMsg
    }
}
