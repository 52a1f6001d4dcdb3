/*
 * Retrofit calls for the loan flow: brand and model lookups, creating and updating loans, listing
 * and reading them, approval and rejection, installments, foreclosure, terms, bill upload and
 * agreement download. Model lookups need a brand id taken from the brand lists first, and most
 * later calls take a loan id from a created or listed loan. Creation is multipart so that the
 * signature files can travel with the fields, while update is form-encoded and sends no files.
 */
package com.beldarel.retailer.api

import com.beldarel.retailer.models.BaseResponse
import com.beldarel.retailer.models.loan.LoanCreateData
import com.beldarel.retailer.models.loan.LoanInfoData
import com.beldarel.retailer.models.loan.LoanTermsData
import com.beldarel.retailer.models.loan.LoansData
import com.beldarel.retailer.models.loan.MobileBrandsData
import com.beldarel.retailer.models.loan.MobileModelsData
import com.beldarel.retailer.models.loan.TvBrandsData
import com.beldarel.retailer.models.loan.TvModelsData
import com.beldarel.retailer.models.loan.agreement.LoanAgreementData
import com.beldarel.retailer.models.loan.installments.LoanInstallmentsData
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Loan endpoints. Null fields, parts and query values are left out of the request.
 */
interface LoanApiService {

    /**
     * Takes no parameters; the ids it returns feed getMobileModels.
     */
    @GET("mobile-brands")
    suspend fun getMobileBrands(): Response<MobileBrandsData>

    /**
     * brand_id filters the models: brandId 3 requests mobile-models?brand_id=3.
     */
    @GET("mobile-models")
    suspend fun getMobileModels(@Query("brand_id") brandId: Int): Response<MobileModelsData>

    /**
     * Takes no parameters; the ids it returns feed getTvModels.
     */
    @GET("tv-brands")
    suspend fun getTvBrands(): Response<TvBrandsData>

    @GET("tv-models")
    suspend fun getTvModels(@Query("brand_id") brandId: Int): Response<TvModelsData>

    /**
     * Each named parameter becomes its own form-data part. The RequestBody for customer_id is sent
     * as given, while the String and Boolean values pass through the configured converter. The two
     * signature parts carry no name in the annotation, so each MultipartBody.Part must hold its
     * own form-data name and content type.
     */
    @Multipart
    @POST("loans")
    suspend fun createLoan(
        @Part("customer_id") customerId: RequestBody,
        @Part("installation_on") installationType: String,
        @Part("mobile_brand") mobileBrand: String,
        @Part("mobile_model") mobileModel: String,
        @Part("mobile_price") mobilePrice: String,
        @Part("processing_fees") processingFees: String,
        @Part("interest_rate") interestRate: String,
        @Part("down_payment") downPayment: String,
        @Part("imei_number_1") imeiNumber1: String,
        @Part("imei_number_2") imeiNumber2: String,
        @Part("loan_amount") loanAmount: String,
        @Part("description") description: String,
        @Part("installments") installments: String,
        @Part("frequency_of_collection") frequency: String,
        @Part("financier") financier: String?,
        @Part("financier_loan_id") financierLoanId: String?,
        @Part retailerDigitalSignature: MultipartBody.Part?,
        @Part customerDigitalSignature: MultipartBody.Part?,
        @Part("emi_start_date") emiStartDate: String?,
        @Part("autolock_device") autoLockDevice: Boolean
    ): Response<LoanCreateData>

    /**
     * Form-encoded, so unlike createLoan it sends no signature files and no customer_id; the loan
     * is chosen by the id in the path, and the remaining fields mirror createLoan's.
     */
    @FormUrlEncoded
    @POST("loans/{id}/update")
    suspend fun updateLoan(
        @Path("id") loanId: Int,
        @Field("installation_on") installationType: String,
        @Field("mobile_brand") mobileBrand: String,
        @Field("mobile_model") mobileModel: String,
        @Field("mobile_price") mobilePrice: String,
        @Field("processing_fees") processingFees: String,
        @Field("interest_rate") interestRate: String,
        @Field("down_payment") downPayment: String,
        @Field("imei_number_1") imeiNumber1: String,
        @Field("imei_number_2") imeiNumber2: String,
        @Field("loan_amount") loanAmount: String,
        @Field("description") description: String,
        @Field("installments") installments: String,
        @Field("frequency_of_collection") frequency: String,
        @Field("financier") financier: String?,
        @Field("financier_loan_id") financierLoanId: String?,
        @Field("emi_start_date") emiStartDate: String?,
        @Field("autolock_device") autoLockDevice: Boolean
    ): Response<LoanCreateData>

    /**
     * page and status are always sent. Passing null for customerId, sQuery or installationType
     * drops that filter, so getLoans(1, status, null, null, null) asks for the first page with
     * only the status filter.
     */
    @GET("loans")
    suspend fun getLoans(
        @Query("page") page: Int,
        @Query("status") status: String,
        @Query("customer_id") customerId: Int?,
        @Query("search") sQuery: String?,
        @Query("installation_type") installationType: String?
    ): Response<LoansData>

    @GET("loans/{id}")
    suspend fun getLoanInfo(@Path("id") loanId: Int): Response<LoanInfoData>

    @POST("loans/{id}/approve")
    suspend fun approveLoan(@Path("id") loanId: Int): Response<BaseResponse>

    /**
     * Unlike approval, a rejection sends its reason as a form field.
     */
    @FormUrlEncoded
    @POST("loans/{id}/reject")
    suspend fun rejectLoan(@Path("id") loanId: Int, @Field("reason") reason: String): Response<BaseResponse>

    /**
     * Keyed by loan id, the same id that createInstallment posts to.
     */
    @GET("loans/{id}/installments")
    suspend fun getLoanInstallments(@Path("id") loanId: Int): Response<LoanInstallmentsData>

    /**
     * amount_paid travels as text exactly as the caller formats it, so any rounding or decimal
     * format is the caller's job.
     */
    @FormUrlEncoded
    @POST("loans/{id}/installments")
    suspend fun createInstallment(
        @Path("id") loanId: Int,
        @Field("payment_date") paymentDate: String,
        @Field("payment_method") paymentMethod: String,
        @Field("amount_paid") amountPaid: String,
        @Field("remarks") remarks: String?
    ): Response<BaseResponse>

    /**
     * The path takes an installment id, not a loan id, unlike the other installment calls.
     */
    @DELETE("installments/{id}")
    suspend fun deleteLoanInstallment(@Path("id") installmentId: Int): Response<BaseResponse>

    /**
     * The user's password travels in the form body alongside the payment method.
     */
    @FormUrlEncoded
    @POST("loans/{id}/foreclose")
    suspend fun forecloseLoan(
        @Path("id") loanId: Int,
        @Field("payment_method") paymentMethod: String,
        @Field("remarks") remarks: String?,
        @Field("password") password: String
    ): Response<BaseResponse>

    @GET("loan-terms")
    suspend fun getTermsConditions(): Response<LoanTermsData>

    /**
     * The part has no name in the annotation, so file must be a MultipartBody.Part built with its
     * own form-data name and content type.
     */
    @Multipart
    @POST("loans/{id}/bill")
    suspend fun uploadLoanBill(@Path("id") loanId: Int, @Part file: MultipartBody.Part): Response<BaseResponse>

    /**
     * The body is parsed by the converter into LoanAgreementData rather than streamed back as raw
     * bytes.
     */
    @GET("loans/{id}/agreement")
    suspend fun downloadLoanAgreement(@Path("id") loanId: Int): Response<LoanAgreementData>
}
