/*
 * Runs a Retrofit call and reports its progress to a screen's LiveData as ApiResponse states.
 * fetchData posts Loading, runs the call, then posts Success or Error, and handleRetrofitException
 * turns a thrown exception into the message.
 */
package com.beldarel.retailer.utils

import androidx.lifecycle.MutableLiveData

import com.beldarel.retailer.network.ApiResponse
import com.beldarel.retailer.network.NoInternetException

import retrofit2.Response

object ApiHelper {

    /**
     * Only a NoInternetException passes its own message through; every other exception becomes the
     * generic text.
     */
    fun handleRetrofitException(e: Exception): String = when (e) {
        is NoInternetException -> e.message!!
        else -> Constants.ERROR_MSG
    }

    // Posts Loading, then Success or Error depending on the response body and isSuccess.
    suspend fun <T : Any> fetchData(
        liveData: MutableLiveData<ApiResponse<T>>,
        apiCall: suspend () -> Response<T>,
        isSuccess: (T) -> Boolean,
        errorMessage: (T) -> String,
        onSuccess: ((T) -> Unit)? = null,
    ) = with(liveData) {
        postValue(ApiResponse.Loading())
        try {
            val response = apiCall()
            response.body()?.let { body ->
                if (isSuccess(body)) {
                    // onSuccess runs before Success is posted, so its side effects come first.
                    onSuccess?.invoke(body)
                    postValue(ApiResponse.Success(body))
                } else {
                    postValue(ApiResponse.Error(errorMessage(body)))
                }
            } ?: run {
                postValue(ApiResponse.Error(Constants.ERROR_MSG))
            }
        } catch (e: Exception) {
            postValue(ApiResponse.Error(handleRetrofitException(e)))
        }
    }

}
