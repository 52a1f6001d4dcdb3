/*
 * Lets the customer screens start loads and saves. Each method launches the matching
 * CustomerRepository call in viewModelScope and returns at once. Results arrive on the LiveData
 * properties, which forward the repository's own streams. Observe before calling, or rely on
 * LiveData replay to get the result.
 */
package com.beldarel.retailer.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldarel.retailer.models.customer.CustomerData
import com.beldarel.retailer.models.customer.CustomersData
import com.beldarel.retailer.network.ApiResponse
import com.beldarel.retailer.repo.CustomerRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects CustomerRepository here.
 */
@HiltViewModel
class CustomerViewModel @Inject constructor(
    private val repository: CustomerRepository
) : ViewModel() {

    /**
     * Getter forwarding the repository's list stream; no copy is made.
     */
    val customersData: LiveData<ApiResponse<CustomersData>> get() = repository.customersData
    /**
     * Returns immediately; the list arrives later through customersData.
     */
    fun getCustomers() {
        viewModelScope.launch {
            repository.getCustomers()
        }
    }

    /**
     * Forwards the single-customer stream.
     */
    val customerData: LiveData<ApiResponse<CustomerData>> get() = repository.customerData
    fun getCustomer(customerId: Int) {
        // Runs in viewModelScope, so leaving the screen for good cancels the fetch.
        viewModelScope.launch {
            repository.getCustomer(customerId)
        }
    }

    /**
     * One stream for create and update results alike.
     */
    val customerSaveData: LiveData<ApiResponse<CustomerData>> get() = repository.customerSaveData
    fun saveCustomer(customerId: Int?, name: String, mobile: String, address: String) {
        // Pass a null customerId to create, an id to update.
        viewModelScope.launch {
            repository.saveCustomer(customerId, name, mobile, address)
        }
    }
}
