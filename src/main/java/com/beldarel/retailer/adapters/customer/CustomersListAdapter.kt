/*
 * Shows customers from a CustomersData response, one row each with name, mobile number and a
 * status drawn in the status's own color. A Success is cast and its list passed to setData. Each
 * row binds from getItem and, when tapped, starts CustomerDetailsActivity with that customer's id.
 */
package com.beldarel.retailer.adapters.customer

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beldarel.retailer.R
import com.beldarel.retailer.activities.customer.CustomerDetailsActivity
import com.beldarel.retailer.adapters.BaseAdapter
import com.beldarel.retailer.databinding.RowCustomerBinding
import com.beldarel.retailer.models.customer.Customer
import com.beldarel.retailer.models.customer.CustomersData
import com.beldarel.retailer.network.ApiResponse

/**
 * The retailer's customers; a row opens the customer's details.
 */
class CustomersListAdapter(private val context: Context) : BaseAdapter<Customer, RecyclerView.ViewHolder>(context) {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.row_customer, parent, false)
        return MainViewHolder(view)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateItemViewHolder always returns a MainViewHolder, so this check always passes; it
        // only makes the cast explicit.
        if (holder is MainViewHolder) {
            holder.bindData(position)
        }
    }

    override fun onSuccessfulResponseFromApi(response: ApiResponse<*>) {
        // An unchecked cast: a Success carrying anything but CustomersData throws
        // ClassCastException, so this adapter may only be fed the customers response.
        val data = response.data as CustomersData
        setData(data.data)
    }

    /**
     * Declared inner so bindData can reach the adapter's getItem and its context.
     */
    inner class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Bound once per holder and reused on every bind, since a recycled row keeps the same
         * views.
         */
        private val binding = RowCustomerBinding.bind(itemView)

        fun bindData(position: Int) {
            val model = getItem(position)
            binding.tvCustomerName.text = model.customer_name
            binding.tvCustomerMobileNo.text = model.customer_mobile
            binding.tvCustomerStatus.text = model.customer_status.display
            // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a known color name,
            // and throws IllegalArgumentException for anything else.
            binding.tvCustomerStatus.setTextColor(Color.parseColor(model.customer_status.color))
            // Set again on every bind, so a recycled row opens the customer it now shows and not
            // the one it showed before.
            binding.root.setOnClickListener {
                context.startActivity(CustomerDetailsActivity.getIntent(context, model.id))
            }
        }
    }
}
