/*
 * Gives the customer screens their list, single-customer and save calls. Each method starts a
 * fetch through ApiHelper.fetchData, which posts Loading and then one Success or Error into that
 * method's private MutableLiveData. Screens read the matching read-only LiveData through
 * CustomerViewModel. An answer counts as a Success only when its status equals STATUS_SUCCESS.
 * Otherwise the server's message becomes the Error text.
 */
package com.beldarel.retailer.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.beldarel.retailer.api.CustomerApiService
import com.beldarel.retailer.models.customer.CustomerData
import com.beldarel.retailer.models.customer.CustomersData
import com.beldarel.retailer.network.ApiResponse
import com.beldarel.retailer.utils.ApiHelper
import com.beldarel.retailer.utils.Constants
import javax.inject.Inject

/**
 * Hilt injects the API service, so this class does no network setup of its own.
 */
class CustomerRepository @Inject constructor(
    private val apiService: CustomerApiService
) {

    /**
     * Holds the last list result; LiveData replays it to any new observer.
     */
    private val customersLiveData = MutableLiveData<ApiResponse<CustomersData>>()
    val customersData: LiveData<ApiResponse<CustomersData>>
        get() = customersLiveData

    /**
     * Calling again reposts Loading, then the fresh list, into the same LiveData.
     */
    suspend fun getCustomers() {
        ApiHelper.fetchData(
            customersLiveData,
            { apiService.getCustomers() },
            { it.status == Constants.STATUS_SUCCESS },
            { it.message }
        )
    }

    /**
     * Separate from the save stream, so loading a customer for editing does not look like a save
     * result.
     */
    private val customerLiveData = MutableLiveData<ApiResponse<CustomerData>>()
    val customerData: LiveData<ApiResponse<CustomerData>>
        get() = customerLiveData

    /**
     * customerId picks the customer; whether it exists is left to the server's status and message.
     */
    suspend fun getCustomer(customerId: Int) {
        ApiHelper.fetchData(
            customerLiveData,
            { apiService.getCustomer(customerId) },
            { it.status == Constants.STATUS_SUCCESS },
            { it.message }
        )
    }

    /**
     * Create and update both answer with CustomerData, so this one stream serves both.
     */
    private val customerSaveLiveData = MutableLiveData<ApiResponse<CustomerData>>()
    val customerSaveData: LiveData<ApiResponse<CustomerData>>
        get() = customerSaveLiveData

    /**
     * Creates a customer when customerId is null and updates that customer otherwise.
     */
    suspend fun saveCustomer(customerId: Int?, name: String, mobile: String, address: String) {
        // The branch is inside the lambda, so it is chosen on each call, not once.
        ApiHelper.fetchData(
            customerSaveLiveData,
            {
                // Example: customerId null calls createCustomer; customerId 12 calls
                // updateCustomer(12, …) with the same three fields.
                if (customerId == null) apiService.createCustomer(name, mobile, address)
                else apiService.updateCustomer(customerId, name, mobile, address)
            },
            { it.status == Constants.STATUS_SUCCESS },
            { it.message }
        )
    }
}
