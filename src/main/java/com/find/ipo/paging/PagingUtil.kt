/*
 * Gives every pager the same configuration, with placeholders off, so only loaded items are
 * listed.
 */
package com.find.ipo.paging

import androidx.paging.PagingConfig

object PagingUtil {

    /**
     * Matches the backend's page size of 10.
     */
    fun getPagingConfig(): PagingConfig = PagingConfig(pageSize = 10, enablePlaceholders = false)
}
