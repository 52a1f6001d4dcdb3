/*
 * Builds the app-wide HTTP stack as singletons for Hilt. One OkHttpClient, with a connectivity
 * check and a bearer-token header, feeds one Retrofit instance. Each API service is then created
 * from that Retrofit instance. Because the token header is added per request from UserDetails, a
 * client built once never needs to be rebuilt after a login or logout.
 */
package com.beldarel.retailer.di

import android.content.Context
import com.beldarel.retailer.api.AuthApiService
import com.beldarel.retailer.api.CustomerApiService
import com.beldarel.retailer.api.LoanApiService
import com.beldarel.retailer.api.OtherApiService
import com.beldarel.retailer.api.UserApiService
import com.beldarel.retailer.db.UserDetails
import com.beldarel.retailer.network.NoInternetInterceptor
import com.beldarel.retailer.utils.Constants
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * The system property that points the app at another backend; Constants.API_URL otherwise.
     */
    const val BASE_URL_PROPERTY = "retailer.api.url"

    /**
     * The access token is read on every request, so a login or logout takes effect at once.
     */
    @Provides
    @Singleton
    fun okHttpClient(@ApplicationContext context: Context): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(NoInternetInterceptor(context))
        .addInterceptor { chain ->
            val token = UserDetails.accessToken
            // With no stored token the request goes out unchanged, so calls made before sign-in
            // carry no Authorization header.
            val request = chain.request()
            // Interceptors run in the order they were added, so NoInternetInterceptor handles each
            // request before this one attaches the token.
            chain.proceed(
                if (token == null) request
                else request.newBuilder().header("Authorization", "Bearer $token").build()
            )
        }
        .build()

    /**
     * Scalars come first so that String and Boolean multipart parts go as plain text, not JSON.
     */
    @Provides
    @Singleton
    fun retrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_PROPERTY, Constants.API_URL))
        .client(client)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Every service comes from the same Retrofit, so all of them share its base URL, its
     * converters and the client's token header.
     */
    @Provides
    @Singleton
    fun loanApiService(retrofit: Retrofit): LoanApiService = retrofit.create(LoanApiService::class.java)

    @Provides
    @Singleton
    fun userApiService(retrofit: Retrofit): UserApiService = retrofit.create(UserApiService::class.java)

    @Provides
    @Singleton
    fun authApiService(retrofit: Retrofit): AuthApiService = retrofit.create(AuthApiService::class.java)

    @Provides
    @Singleton
    fun otherApiService(retrofit: Retrofit): OtherApiService = retrofit.create(OtherApiService::class.java)

    @Provides
    @Singleton
    fun customerApiService(retrofit: Retrofit): CustomerApiService = retrofit.create(CustomerApiService::class.java)
}
