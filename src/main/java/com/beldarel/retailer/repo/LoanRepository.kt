/*
 * Wraps each remote loan operation of LoanApiService in a stream that screens can observe: every
 * operation has a private MutableLiveData and a read-only LiveData view, and its suspend method
 * pushes state into that stream. The inline methods post Loading, run the request, then post
 * exactly one outcome. A 2xx body whose status equals Constants.STATUS_SUCCESS becomes Success,
 * any other status becomes Error with the server's message, a missing body becomes Error with
 * Constants.ERROR_MSG, and a thrown exception becomes Error with the text from
 * ApiHelper.handleRetrofitException. The loan list instead comes back as a paging Flow built from
 * LoansPagingSource. The agreement download and installment delete pass the same status check to
 * ApiHelper.fetchData.
 */
package com.beldarel.retailer.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingData
import com.beldarel.retailer.api.LoanApiService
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
import com.beldarel.retailer.paging.loan.LoansPagingSource
import com.beldarel.retailer.utils.ApiHelper
import com.beldarel.retailer.utils.Constants
import com.find.ipo.paging.PagingUtil
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Gets its LoanApiService by constructor injection. Every stream is a field of this instance, so
 * every caller that shares the instance also shares the latest value of each stream.
 */
class LoanRepository @Inject constructor(
    private val apiService: LoanApiService
) {

    /**
     * Replaced each time the pager factory in getLoans creates a source, so it refers to the
     * newest source, not to every one created.
     */
    private var loansPagingSource: LoansPagingSource? = null


    /**
     * Mutable streams stay private and are exposed through a LiveData getter, so only this class's
     * methods can post new states.
     */
    private val mobileBrandsLiveData = MutableLiveData<ApiResponse<MobileBrandsData>>()
    val mobileBrandsData: LiveData<ApiResponse<MobileBrandsData>>
        get() = mobileBrandsLiveData

    /**
     * Observers should watch mobileBrandsData before calling this, because the result arrives only
     * through the stream. A second call simply overwrites the previous result.
     */
    suspend fun getMobileBrands() {
        // Uses postValue, so it can run off the main thread. If the response arrives before the
        // main thread dispatches, LiveData keeps only the latest posted value, and observers may
        // never see this Loading state.
        mobileBrandsLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.getMobileBrands()
            // Retrofit's body() is null for non-2xx responses. Those therefore fall through to the
            // generic Constants.ERROR_MSG instead of any message the server put in the error body.
            response.body()?.let { mobileBrandsData ->
                if (mobileBrandsData.status == Constants.STATUS_SUCCESS) {
                    mobileBrandsLiveData.postValue(ApiResponse.Success(mobileBrandsData))
                } else {
                    mobileBrandsLiveData.postValue(ApiResponse.Error(mobileBrandsData.message))
                }
            } ?: run {
                mobileBrandsLiveData.postValue(ApiResponse.Error(Constants.ERROR_MSG))
            }
        } catch (e: Exception) {
            // Network failures, timeouts and parse failures all land here, and they reach
            // observers only as a message string.
            val errorMessage = ApiHelper.handleRetrofitException(e)
            mobileBrandsLiveData.postValue(ApiResponse.Error(errorMessage))
        }
    }


    private val mobileModelsLiveData = MutableLiveData<ApiResponse<MobileModelsData>>()
    val mobileModelsData: LiveData<ApiResponse<MobileModelsData>>
        get() = mobileModelsLiveData

    /**
     * brandId goes to the API unchanged. Calling again for another brand replaces the earlier
     * model list in the same stream, so observers see only the last brand requested.
     */
    suspend fun getMobileModels(brandId: Int) {
        mobileModelsLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.getMobileModels(brandId)
            response.body()?.let { mobileModelsData ->
                if (mobileModelsData.status == Constants.STATUS_SUCCESS) {
                    mobileModelsLiveData.postValue(ApiResponse.Success(mobileModelsData))
                } else {
                    mobileModelsLiveData.postValue(ApiResponse.Error(mobileModelsData.message))
                }
            } ?: run {
                mobileModelsLiveData.postValue(ApiResponse.Error(Constants.ERROR_MSG))
            }
        } catch (e: Exception) {
            val errorMessage = ApiHelper.handleRetrofitException(e)
            mobileModelsLiveData.postValue(ApiResponse.Error(errorMessage))
        }
    }


    private val tvBrandsLiveData = MutableLiveData<ApiResponse<TvBrandsData>>()
    val tvBrandsData: LiveData<ApiResponse<TvBrandsData>>
        get() = tvBrandsLiveData

    /**
     * Same Loading/Success/Error sequence as getMobileBrands, posted to tvBrandsLiveData.
     */
    suspend fun getTvBrands() {
        tvBrandsLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.getTvBrands()
            response.body()?.let { tvBrandsData ->
                if (tvBrandsData.status == Constants.STATUS_SUCCESS) {
                    tvBrandsLiveData.postValue(ApiResponse.Success(tvBrandsData))
                } else {
                    tvBrandsLiveData.postValue(ApiResponse.Error(tvBrandsData.message))
                }
            } ?: run {
                tvBrandsLiveData.postValue(ApiResponse.Error(Constants.ERROR_MSG))
            }
        } catch (e: Exception) {
            val errorMessage = ApiHelper.handleRetrofitException(e)
            tvBrandsLiveData.postValue(ApiResponse.Error(errorMessage))
        }
    }


    private val tvModelsLiveData = MutableLiveData<ApiResponse<TvModelsData>>()
    val tvModelsData: LiveData<ApiResponse<TvModelsData>>
        get() = tvModelsLiveData

    /**
     * Same sequence as getMobileModels, for the TV brand given by brandId. The latest call's
     * result overwrites the previous one.
     */
    suspend fun getTvModels(brandId: Int) {
        tvModelsLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.getTvModels(brandId)
            response.body()?.let { tvModelsData ->
                if (tvModelsData.status == Constants.STATUS_SUCCESS) {
                    tvModelsLiveData.postValue(ApiResponse.Success(tvModelsData))
                } else {
                    tvModelsLiveData.postValue(ApiResponse.Error(tvModelsData.message))
                }
            } ?: run {
                tvModelsLiveData.postValue(ApiResponse.Error(Constants.ERROR_MSG))
            }
        } catch (e: Exception) {
            val errorMessage = ApiHelper.handleRetrofitException(e)
            tvModelsLiveData.postValue(ApiResponse.Error(errorMessage))
        }
    }


    private val loanCreateLiveData = MutableLiveData<ApiResponse<LoanCreateData>>()
    val loanCreateData: LiveData<ApiResponse<LoanCreateData>>
        get() = loanCreateLiveData

    /**
     * Serves both creating and editing a loan, chosen by isEditing. Both paths report into
     * loanCreateData, so an observer cannot tell the two apart from the stream alone. Money and
     * count fields arrive as strings and are sent as given; nothing here parses or checks them.
     */
    suspend fun createLoan(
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
        loanCreateLiveData.postValue(ApiResponse.Loading())
        try {
            val retailerDigitalSignaturePart = if (retailerDigitalSignature != null) {
                val file = File(retailerDigitalSignature)
                val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
                MultipartBody.Part.createFormData("retailer_digital_signature", file.name, requestBody)
            } else {
                null
            }

            // Built the same way as the retailer part, under the field name
            // customer_digital_signature.
            val customerDigitalSignaturePart = if (customerDigitalSignature != null) {
                val file = File(customerDigitalSignature)
                val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
                MultipartBody.Part.createFormData("customer_digital_signature", file.name, requestBody)
            } else {
                null
            }

            // Only the create request receives customerId and the two signature parts. The update
            // request sends neither, so changing a customer or signature through the edit path has
            // no effect here.
            val response = if (!isEditing) {
                // customerId is the only field turned into a text/plain RequestBody here.
                // installationType is sent as its value property rather than the enum itself.
                apiService.createLoan(
                    customerId = customerId.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
                    installationType = installationType.value,
                    mobileBrand = mobileBrand,
                    mobileModel = mobileModel,
                    mobilePrice = mobilePrice,
                    processingFees = processingFees,
                    interestRate = interestRate,
                    downPayment = downPayment,
                    imeiNumber1 = imeiNumber1,
                    imeiNumber2 = imeiNumber2,
                    loanAmount = loanAmount,
                    description = description,
                    installments = installments,
                    frequency = frequency,
                    financier = financier,
                    financierLoanId = financierLoanId,
                    retailerDigitalSignature = retailerDigitalSignaturePart,
                    customerDigitalSignature = customerDigitalSignaturePart,
                    emiStartDate = emiStartDate,
                    autoLockDevice = autoLockDevice
                )
            } else {
                // loanId must be non-null whenever isEditing is true. Otherwise the !! throws a
                // NullPointerException, and the catch below turns it into an Error posted to
                // loanCreateLiveData.
                apiService.updateLoan(
                    loanId = loanId!!,
                    installationType = installationType.value,
                    mobileBrand = mobileBrand,
                    mobileModel = mobileModel,
                    mobilePrice = mobilePrice,
                    processingFees = processingFees,
                    interestRate = interestRate,
                    downPayment = downPayment,
                    imeiNumber1 = imeiNumber1,
                    imeiNumber2 = imeiNumber2,
                    loanAmount = loanAmount,
                    description = description,
                    installments = installments,
                    frequency = frequency,
                    financier = financier,
                    financierLoanId = financierLoanId,
                    emiStartDate = emiStartDate,
                    autoLockDevice = autoLockDevice
                )
            }
            // The same status check applies to both branches, because create and update return a
            // body with the same status and message fields.
            response.body()?.let { loanData ->
                if (loanData.status == Constants.STATUS_SUCCESS) {
                    loanCreateLiveData.postValue(ApiResponse.Success(loanData))
                } else {
                    loanCreateLiveData.postValue(ApiResponse.Error(loanData.message))
                }
            } ?: run {
                loanCreateLiveData.postValue(ApiResponse.Error(Constants.ERROR_MSG))
            }

        } catch (e: Exception) {
            val errorMessage = ApiHelper.handleRetrofitException(e)
            loanCreateLiveData.postValue(ApiResponse.Error(errorMessage))
        }
    }


    /**
     * Builds a new Pager on every call, so the filters are fixed for the returned Flow, and
     * changing status, customer, search text or installation type needs a new call. Pager invokes
     * the factory for the first load and again after each invalidation. Each invocation builds a
     * fresh LoansPagingSource with the same arguments and records it in loansPagingSource.
     */
    fun getLoans(
        status: String,
        customerId: Int? = null,
        sQuery: String?,
        installationType: InstallationTypeFilter? = null
    ): Flow<PagingData<Loan>> {
        return Pager(
            config = PagingUtil.getPagingConfig(),
            pagingSourceFactory = {
                LoansPagingSource(
                    apiService,
                    status,
                    customerId,
                    sQuery,
                    installationType
                ).also { loansPagingSource = it }
            }
        ).flow
    }

    private val loanInfoLiveData = MutableLiveData<ApiResponse<LoanInfoData>>()
    val loanInfoData: LiveData<ApiResponse<LoanInfoData>>
        get() = loanInfoLiveData

    /**
     * loanId is passed straight to the API. The result is posted to loanInfoData in the same three
     * ways as the other inline methods.
     */
    suspend fun getLoanInfo(loanId: Int) {
        loanInfoLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.getLoanInfo(loanId)
            response.body()?.let { loanInfoData ->
                if (loanInfoData.status == Constants.STATUS_SUCCESS) {
                    loanInfoLiveData.postValue(ApiResponse.Success(loanInfoData))
                } else {
                    loanInfoLiveData.postValue(ApiResponse.Error(loanInfoData.message))
                }
            } ?: run {
                loanInfoLiveData.postValue(ApiResponse.Error(Constants.ERROR_MSG))
            }
        } catch (e: Exception) {
            val errorMessage = ApiHelper.handleRetrofitException(e)
            loanInfoLiveData.postValue(ApiResponse.Error(errorMessage))
        }
    }

    private val installmentCreateLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val installmentCreateData: LiveData<ApiResponse<BaseResponse>>
        get() = installmentCreateLiveData

    /**
     * remarks may be null and is passed through as null. The method only reports whether the
     * server accepted the payment; the response carries no installment data beyond status and
     * message.
     */
    suspend fun createInstallment(
        loanId: Int,
        paymentDate: String,
        paymentMethod: String,
        amountPaid: String,
        remarks: String?
    ) {
        installmentCreateLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.createInstallment(loanId, paymentDate, paymentMethod, amountPaid, remarks)
            response.body()?.let { loanData ->
                if (loanData.status == Constants.STATUS_SUCCESS) {
                    installmentCreateLiveData.postValue(ApiResponse.Success(loanData))
                } else {
                    installmentCreateLiveData.postValue(ApiResponse.Error(loanData.message))
                }
            } ?: run {
                installmentCreateLiveData.postValue(ApiResponse.Error(Constants.ERROR_MSG))
            }
        } catch (e: Exception) {
            val errorMessage = ApiHelper.handleRetrofitException(e)
            installmentCreateLiveData.postValue(ApiResponse.Error(errorMessage))
        }
    }

    private val loanApproveLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val loanApproveData: LiveData<ApiResponse<BaseResponse>>
        get() = loanApproveLiveData

    /**
     * Only the loan id is sent. The outcome stays in loanApproveData until clearLoanApproveData
     * resets it or another call overwrites it.
     */
    suspend fun approveLoan(loanId: Int) {
        loanApproveLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.approveLoan(loanId)
            response.body()?.let { loanData ->
                if (loanData.status == Constants.STATUS_SUCCESS) {
                    loanApproveLiveData.postValue(ApiResponse.Success(loanData))
                } else {
                    loanApproveLiveData.postValue(ApiResponse.Error(loanData.message))
                }
            } ?: run {
                loanApproveLiveData.postValue(ApiResponse.Error(Constants.ERROR_MSG))
            }
        } catch (e: Exception) {
            val errorMessage = ApiHelper.handleRetrofitException(e)
            loanApproveLiveData.postValue(ApiResponse.Error(errorMessage))
        }
    }

    /**
     * LiveData replays its latest value to each new observer. Posting null stops a reattached
     * screen from handling an old approval result again, so observers of loanApproveData must
     * accept null.
     */
    fun clearLoanApproveData() {
        loanApproveLiveData.postValue(null)
    }

    private val loanRejectLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val loanRejectData: LiveData<ApiResponse<BaseResponse>>
        get() = loanRejectLiveData

    /**
     * The reason text is sent with the loan id. As with approval, the result persists in
     * loanRejectData until cleared.
     */
    suspend fun rejectLoan(loanId: Int, reason: String) {
        loanRejectLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.rejectLoan(loanId, reason)
            response.body()?.let { loanData ->
                if (loanData.status == Constants.STATUS_SUCCESS) {
                    loanRejectLiveData.postValue(ApiResponse.Success(loanData))
                } else {
                    loanRejectLiveData.postValue(ApiResponse.Error(loanData.message))
                }
            } ?: run {
                loanRejectLiveData.postValue(ApiResponse.Error(Constants.ERROR_MSG))
            }
        } catch (e: Exception) {
            val errorMessage = ApiHelper.handleRetrofitException(e)
            loanRejectLiveData.postValue(ApiResponse.Error(errorMessage))
        }
    }

    /**
     * Same reset as clearLoanApproveData, for the rejection stream. Observers of loanRejectData
     * must accept null.
     */
    fun clearLoanRejectData() {
        loanRejectLiveData.postValue(null)
    }

    private val loanInstallmentsLiveData = MutableLiveData<ApiResponse<LoanInstallmentsData>>()
    val loanInstallmentsData: LiveData<ApiResponse<LoanInstallmentsData>>
        get() = loanInstallmentsLiveData

    /**
     * Fetches the installment schedule for one loan. A newer call replaces whatever list observers
     * last received.
     */
    suspend fun getLoanInstallments(loanId: Int) {
        loanInstallmentsLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.getLoanInstallments(loanId)
            response.body()?.let { loanInstallmentsData ->
                if (loanInstallmentsData.status == Constants.STATUS_SUCCESS) {
                    loanInstallmentsLiveData.postValue(ApiResponse.Success(loanInstallmentsData))
                } else {
                    // An unsuccessful status carries the server's message into the error, the same
                    // as the shorter forms in the other methods.
                    loanInstallmentsLiveData.postValue(
                        ApiResponse.Error(
                            loanInstallmentsData.message
                        )
                    )
                }
            } ?: run {
                loanInstallmentsLiveData.postValue(ApiResponse.Error(Constants.ERROR_MSG))
            }
        } catch (e: Exception) {
            val errorMessage = ApiHelper.handleRetrofitException(e)
            loanInstallmentsLiveData.postValue(ApiResponse.Error(errorMessage))
        }
    }

    private val forecloseLoanLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val forecloseLoanData: LiveData<ApiResponse<BaseResponse>>
        get() = forecloseLoanLiveData

    /**
     * The password is forwarded with the request as a plain string. This method neither checks nor
     * stores it, and any rejection of it comes back through the status and message path.
     */
    suspend fun forecloseLoan(
        loanId: Int,
        paymentMethod: String,
        remarks: String?,
        password: String
    ) {
        forecloseLoanLiveData.postValue(ApiResponse.Loading())
        try {
            // Named arguments tie each value to its API parameter, so reordering the API's
            // parameter list cannot mix up remarks and password.
            val response = apiService.forecloseLoan(
                loanId = loanId,
                paymentMethod = paymentMethod,
                remarks = remarks,
                password = password
            )
            response.body()?.let { loanData ->
                if (loanData.status == Constants.STATUS_SUCCESS) {
                    forecloseLoanLiveData.postValue(ApiResponse.Success(loanData))
                } else {
                    forecloseLoanLiveData.postValue(ApiResponse.Error(loanData.message))
                }
            } ?: run {
                forecloseLoanLiveData.postValue(ApiResponse.Error(Constants.ERROR_MSG))
            }
        } catch (e: Exception) {
            val errorMessage = ApiHelper.handleRetrofitException(e)
            forecloseLoanLiveData.postValue(ApiResponse.Error(errorMessage))
        }
    }

    private val loanTermsLiveData = MutableLiveData<ApiResponse<LoanTermsData>>()
    val loanTermsData: LiveData<ApiResponse<LoanTermsData>>
        get() = loanTermsLiveData

    /**
     * Takes no arguments. Each call reloads the terms and replaces the previous value in
     * loanTermsData.
     */
    suspend fun getTermsConditions() {
        loanTermsLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.getTermsConditions()
            response.body()?.let { loanTermsData ->
                if (loanTermsData.status == Constants.STATUS_SUCCESS) {
                    loanTermsLiveData.postValue(ApiResponse.Success(loanTermsData))
                } else {
                    loanTermsLiveData.postValue(ApiResponse.Error(loanTermsData.message))
                }
            } ?: run {
                loanTermsLiveData.postValue(ApiResponse.Error(Constants.ERROR_MSG))
            }
        } catch (e: Exception) {
            val errorMessage = ApiHelper.handleRetrofitException(e)
            loanTermsLiveData.postValue(ApiResponse.Error(errorMessage))
        }
    }

    private val uploadLoanBillLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val uploadLoanBillData: LiveData<ApiResponse<BaseResponse>>
        get() = uploadLoanBillLiveData

    /**
     * The file parameter is a path. It is shadowed by the local File created from it, so later
     * lines in this method refer to the File.
     */
    suspend fun uploadLoanBill(loanId: Int, file: String) {
        uploadLoanBillLiveData.postValue(ApiResponse.Loading())
        try {
            val file = File(file)
            val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
            val filePart = MultipartBody.Part.createFormData("file", file.name, requestBody)
            val response = apiService.uploadLoanBill(loanId, filePart)
            response.body()?.let { loanData ->
                if (loanData.status == Constants.STATUS_SUCCESS) {
                    uploadLoanBillLiveData.postValue(ApiResponse.Success(loanData))
                } else {
                    uploadLoanBillLiveData.postValue(ApiResponse.Error(loanData.message))
                }
            } ?: run {
                uploadLoanBillLiveData.postValue(ApiResponse.Error(Constants.ERROR_MSG))
            }
        } catch (e: Exception) {
            val errorMessage = ApiHelper.handleRetrofitException(e)
            uploadLoanBillLiveData.postValue(ApiResponse.Error(errorMessage))
        }
    }

    private val loanAgreementLiveData = MutableLiveData<ApiResponse<LoanAgreementData>>()
    val loanAgreementData: LiveData<ApiResponse<LoanAgreementData>>
        get() = loanAgreementLiveData

    /**
     * Hands the target stream, the request, the success test on the body's status and the message
     * extractor to ApiHelper.fetchData, instead of writing out the inline sequence used above. The
     * success test compares the same Constants.STATUS_SUCCESS value as the other methods.
     */
    suspend fun downloadLoanAgreement(loanId: Int) {
        ApiHelper.fetchData(
            loanAgreementLiveData,
            { apiService.downloadLoanAgreement(loanId) },
            { it.status == Constants.STATUS_SUCCESS },
            { it.message }
        )
    }

    private val loanInstallmentDeleteLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val loanInstallmentDeleteData: LiveData<ApiResponse<BaseResponse>>
        get() = loanInstallmentDeleteLiveData

    /**
     * Hands the delete request for one installment id to ApiHelper.fetchData, with the same status
     * test and message extractor as downloadLoanAgreement. The outcome lands in
     * loanInstallmentDeleteData.
     */
    suspend fun deleteLoanInstallment(installmentId: Int) {
        ApiHelper.fetchData(
            loanInstallmentDeleteLiveData,
            { apiService.deleteLoanInstallment(installmentId) },
            { it.status == Constants.STATUS_SUCCESS },
            { it.message }
        )
    }

}
