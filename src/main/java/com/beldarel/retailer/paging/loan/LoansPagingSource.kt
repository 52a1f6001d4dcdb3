/*
 * Feeds Paging with pages of loans fetched from LoanApiService, every page using the same status,
 * customer, search and installation type given at construction. A new filter therefore needs a new
 * source. Each load turns the page number into a call, then maps the answer to a Page or to an
 * Error that carries a display message. getRefreshKey picks the page to reload after invalidation.
 */
package com.beldarel.retailer.paging.loan

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.beldarel.retailer.api.LoanApiService
import com.beldarel.retailer.enums.loan.InstallationTypeFilter
import com.beldarel.retailer.models.loan.Loan
import com.beldarel.retailer.utils.ApiHelper
import com.beldarel.retailer.utils.Constants

/**
 * Pages through the backend's loan list, page numbers starting at 1, with fixed filters. A failure
 * carries the message a screen shows: the server's, NoInternetException's or the generic one.
 */
class LoansPagingSource(
    private val apiService: LoanApiService,
    private val status: String,
    private val customerId: Int?,
    private val sQuery: String?,
    private val installationType: InstallationTypeFilter?
) : PagingSource<Int, Loan>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Loan> {
        // The first load has no key, so paging starts at page 1.
        val page = params.key ?: 1
        return try {
            // Retrofit's body() is null for a non-2xx answer, which then falls to the Error branch
            // below.
            val body = apiService.getLoans(page, status, customerId, sQuery, installationType?.value).body()
            if (body?.status == Constants.STATUS_SUCCESS) {
                // Example with total_pages 5: page 3 gives prevKey 2 and nextKey 4, and page 5
                // gives nextKey null, which ends appending.
                LoadResult.Page(
                    data = body.data.data,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (page < body.data.total_pages) page + 1 else null
                )
            } else {
                // A success flag other than STATUS_SUCCESS keeps the server's message; a missing
                // body falls back to ERROR_MSG.
                LoadResult.Error(Exception(body?.message ?: Constants.ERROR_MSG))
            }
        } catch (e: Exception) {
            LoadResult.Error(Exception(ApiHelper.handleRetrofitException(e)))
        }
    }

    /**
     * Finds the page nearest the anchor. Its prevKey+1, or else nextKey−1, is that page's own
     * number; prevKey 2 gives 3. A null anchor gives null, and the load then starts again from
     * page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Loan>): Int? =
        state.anchorPosition?.let { position ->
            state.closestPageToPosition(position)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
}
