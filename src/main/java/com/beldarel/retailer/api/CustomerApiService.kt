/*
 * Retrofit calls for creating, listing, reading and updating customers. Create and update send the
 * same three form fields, and the customer to read or update is chosen by an id written into the
 * path.
 */
package com.beldarel.retailer.api

import com.beldarel.retailer.models.customer.CustomerData
import com.beldarel.retailer.models.customer.CustomersData
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CustomerApiService {

    @FormUrlEncoded
    @POST("customers")
    suspend fun createCustomer(
        @Field("customer_name") customerName: String,
        @Field("customer_mobile") customerMobile: String,
        @Field("customer_address") customerAddress: String,
    ): Response<CustomerData>

    @GET("customers")
    suspend fun getCustomers(): Response<CustomersData>

    /**
     * The id is placed in the URL path: customerId 42 becomes customers/42, relative to the base
     * URL.
     */
    @GET("customers/{id}")
    suspend fun getCustomer(@Path("id") customerId: Int): Response<CustomerData>

    /**
     * An update is a POST to an /update path, not a PUT, with the same fields as createCustomer
     * plus the id in the path.
     */
    @FormUrlEncoded
    @POST("customers/{id}/update")
    suspend fun updateCustomer(
        @Path("id") customerId: Int,
        @Field("customer_name") customerName: String,
        @Field("customer_mobile") customerMobile: String,
        @Field("customer_address") customerAddress: String,
    ): Response<CustomerData>
}
