/*
 * Connects loan screens to LoanRepository. Each action method launches a coroutine in
 * viewModelScope that calls the matching repository method and returns nothing. Its result reaches
 * the UI only through the paired LiveData property, whose getter reads the repository's own
 * LiveData each time it is accessed. A screen therefore observes a property such as loanInfoData
 * before calling the paired method, such as getLoanInfo. getLoans is the exception: it returns a
 * paged Flow. The only state this class owns is the refresh flag for loan info.
 */
package com.beldarel.retailer.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.beldarel.retailer.enums.loan.InstallationType
import com.beldarel.retailer.enums.loan.InstallationTypeFilter
import com.beldarel.retailer.models.BaseResponse
import com.beldarel.retailer.models.loan.Loan
import com.beldarel.retailer.models.loan.LoanCreateData
import com.beldarel.retailer.models.loan.LoanInfoData
import com.beldarel.retailer.models.loan.LoanTermsData
import com.beldarel.retailer.models.loan.MobileBrandsData
import com.beldarel.retailer.models.loan.MobileModelsData
import com.beldarel.retailer.models.loan.TvBrandsData
import com.beldarel.retailer.models.loan.TvModelsData
import com.beldarel.retailer.models.loan.agreement.LoanAgreementData
import com.beldarel.retailer.models.loan.installments.LoanInstallmentsData
import com.beldarel.retailer.network.ApiResponse
import com.beldarel.retailer.repo.LoanRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Hilt builds this view model and injects the repository. Coroutines launched in viewModelScope
 * are cancelled when the view model is cleared, so a request still in flight at that point may
 * never publish a result.
 */
@HiltViewModel
class LoanViewModel @Inject constructor(
    private val repository: LoanRepository
) : ViewModel() {

    /**
     * The getter holds no copy, so every access returns whatever LiveData object the repository
     * exposes at that moment.
     */
    val mobileBrandsData: LiveData<ApiResponse<MobileBrandsData>> get() = repository.mobileBrandsData
    fun getMobileBrands() {
        // The call runs in viewModelScope rather than on the caller's stack, so the caller gets no
        // return value; it must watch mobileBrandsData for the outcome.
        viewModelScope.launch {
            repository.getMobileBrands()
        }
    }

    val mobileModelsData: LiveData<ApiResponse<MobileModelsData>> get() = repository.mobileModelsData
    /**
     * Each call launches its own coroutine, and nothing here cancels an earlier request. Two quick
     * calls with different brand ids both reach the repository.
     */
    fun getMobileModels(brandId: Int) {
        viewModelScope.launch {
            repository.getMobileModels(brandId)
        }
    }
    val tvBrandsData: LiveData<ApiResponse<TvBrandsData>> get() = repository.tvBrandsData

    fun getTvBrands() {
        viewModelScope.launch {
            repository.getTvBrands()
        }
    }

    val tvModelsData: LiveData<ApiResponse<TvModelsData>> get() = repository.tvModelsData
    fun getTvModels(brandId: Int) {
        viewModelScope.launch {
            repository.getTvModels(brandId)
        }
    }

    val loanCreateData: LiveData<ApiResponse<LoanCreateData>> get() = repository.loanCreateData
    /**
     * The amounts arrive as Strings and are forwarded without parsing or validation. The same
     * method serves both create and edit: isEditing and loanId default to null and are passed
     * through unchanged, and the repository decides what to do with them.
     */
    fun createLoan(
        customerId: Int,
        installationType: InstallationType,
        mobileBrand: String,
        mobileModel: String,
        mobilePrice: String,
        processingFees: String,
        interestRate: String,
        downPayment: String,
        imeiNumber1: String,
        imeiNumber2: String,
        loanAmount: String,
        description: String,
        installments: String,
        frequency: String,
        financier: String?,
        financierLoanId: String?,
        retailerDigitalSignature: String?,
        customerDigitalSignature: String?,
        emiStartDate: String?,
        autoLockDevice: Boolean,
        isEditing: Boolean,
        loanId: Int? = null
    ) {
        viewModelScope.launch {
            repository.createLoan(
                customerId,
                installationType,
                mobileBrand,
                mobileModel,
                mobilePrice,
                processingFees,
                interestRate,
                downPayment,
                imeiNumber1,
                imeiNumber2,
                loanAmount,
                description,
                installments,
                frequency,
                financier,
                financierLoanId,
                retailerDigitalSignature,
                customerDigitalSignature,
                emiStartDate,
                autoLockDevice,
                isEditing,
                loanId
            )
        }
    }

    /**
     * cachedIn keeps the loaded pages alive in viewModelScope, so a collector that re-subscribes,
     * for example after a rotation, receives the cached pages instead of a fresh load. Each call
     * still builds a new pipeline, so callers should hold on to the returned Flow rather than call
     * this again for every collection.
     */
    fun getLoans(
        status: String,
        customerId: Int? = null,
        sQuery: String?,
        installationType: InstallationTypeFilter? = null
    ): Flow<PagingData<Loan>> {
        return repository.getLoans(status, customerId, sQuery, installationType)
            .cachedIn(viewModelScope)
    }

    val loanInfoData: LiveData<ApiResponse<LoanInfoData>> get() = repository.loanInfoData
    fun getLoanInfo(loanId: Int) {
        viewModelScope.launch {
            repository.getLoanInfo(loanId)
        }
    }

    val installmentCreateData: LiveData<ApiResponse<BaseResponse>> get() = repository.installmentCreateData
    fun createInstallment(
        loanId: Int,
        paymentDate: String,
        paymentMethod: String,
        amountPaid: String,
        remarks: String?
    ) {
        viewModelScope.launch {
            repository.createInstallment(loanId, paymentDate, paymentMethod, amountPaid, remarks)
        }
    }

    val loanApproveData: LiveData<ApiResponse<BaseResponse>> get() = repository.loanApproveData
    fun approveLoan(loanId: Int) {
        viewModelScope.launch {
            repository.approveLoan(loanId)
        }
    }

    /**
     * LiveData replays its latest value to each new observer. Clearing the result after it has
     * been handled stops a returning screen from reacting to an old approval again.
     */
    fun clearLoanApproveData() = repository.clearLoanApproveData()

    val loanRejectData: LiveData<ApiResponse<BaseResponse>> get() = repository.loanRejectData
    fun rejectLoan(loanId: Int, reason: String) {
        viewModelScope.launch {
            repository.rejectLoan(loanId, reason)
        }
    }

    fun clearLoanRejectData() = repository.clearLoanRejectData()

    /**
     * Unlike the other properties, this flag lives in the view model itself. Screens that share
     * this view model can use it to ask one another to reload loan info.
     */
    private val mutableShouldRefreshLoanInfoData = MutableLiveData<Boolean>()
    val shouldRefreshLoanInfoData: LiveData<Boolean> get() = mutableShouldRefreshLoanInfoData
    fun shouldRefreshLoanInfoData(value: Boolean) {
        // Assigning value is only allowed on the main thread, so this setter must be called from
        // there.
        mutableShouldRefreshLoanInfoData.value = value
    }

    val loanInstallmentsData: LiveData<ApiResponse<LoanInstallmentsData>> get() = repository.loanInstallmentsData
    fun getLoanInstallments(loanId: Int) {
        viewModelScope.launch {
            repository.getLoanInstallments(loanId)
        }
    }

    val forecloseLoanData: LiveData<ApiResponse<BaseResponse>> get() = repository.forecloseLoanData
    /**
     * The password is forwarded to the repository as a plain String along with the other fields.
     */
    fun forecloseLoan(loanId: Int, paymentMethod: String, remarks: String?, password: String) {
        viewModelScope.launch {
            repository.forecloseLoan(loanId, paymentMethod, remarks, password)
        }
    }

    val loanTermsData: LiveData<ApiResponse<LoanTermsData>> get() = repository.loanTermsData
    fun getTermsConditions() {
        viewModelScope.launch {
            repository.getTermsConditions()
        }
    }

    val uploadLoanBillData: LiveData<ApiResponse<BaseResponse>> get() = repository.uploadLoanBillData
    /**
     * The file is handed over as a String, and the repository decides how to interpret it.
     */
    fun uploadLoanBill(loanId: Int, file: String) {
        viewModelScope.launch {
            repository.uploadLoanBill(loanId, file)
        }
    }

    val loanAgreementData: LiveData<ApiResponse<LoanAgreementData>> get() = repository.loanAgreementData
    fun downloadLoanAgreement(loanId: Int) {
        viewModelScope.launch {
            repository.downloadLoanAgreement(loanId)
        }
    }

    val loanInstallmentDeleteData: LiveData<ApiResponse<BaseResponse>> get() = repository.loanInstallmentDeleteData
    /**
     * This takes an installment id, not a loan id, and the result is published on
     * loanInstallmentDeleteData.
     */
    fun deleteLoanInstallment(installmentId: Int) {
        viewModelScope.launch {
            repository.deleteLoanInstallment(installmentId)
        }
    }
}
