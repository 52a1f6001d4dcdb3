/*
 * Holds a list adapter's rows in one private list and routes RecyclerView's callbacks to abstract
 * hooks that subclasses fill in. Screens pass each API response to handleApiResponse, and only a
 * Success reaches the subclass, which casts it and calls setData. Holders read rows back through
 * getItem by position.
 */
package com.beldarel.retailer.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beldarel.retailer.network.ApiResponse

/**
 * A list adapter fed by API responses: screens hand every response to handleApiResponse, and
 * subclasses turn a Success into a list through setData.
 */
abstract class BaseAdapter<T, VH : RecyclerView.ViewHolder>(context: Context) : RecyclerView.Adapter<VH>() {

    /**
     * Created once from the constructor's context, so subclasses can inflate rows without keeping
     * a context of their own.
     */
    protected val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Only setData changes this list, so getItemCount and getItem always agree with the last list
     * passed in.
     */
    private val items = mutableListOf<T>()

    abstract fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun bindItemViewHolder(holder: VH, position: Int)

    abstract fun onSuccessfulResponseFromApi(response: ApiResponse<*>)

    /**
     * Defaults to a single view type 0; a subclass with several row layouts overrides this and
     * branches on viewType in onCreateItemViewHolder.
     */
    open fun getItemViewTypeForData(position: Int): Int = 0

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until getItemCount.
     */
    fun getItem(position: Int): T = items[position]

    // Replaces the whole list.
    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<T>) {
        items.clear()
        items.addAll(list)
        // A full refresh: every visible row rebinds and no item animations run. An empty list
        // clears the screen.
        notifyDataSetChanged()
    }

    // Loading and Error are left to the screen, which drives its own views.
    fun handleApiResponse(response: ApiResponse<*>) {
        // The Success is handed on whole, and each subclass casts its data to its own response
        // type.
        if (response is ApiResponse.Success) onSuccessfulResponseFromApi(response)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = getItemViewTypeForData(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = onCreateItemViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) = bindItemViewHolder(holder, position)
}
