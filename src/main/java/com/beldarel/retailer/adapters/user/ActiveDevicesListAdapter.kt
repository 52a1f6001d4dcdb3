/*
 * Lists active devices: a successful API response is cast to ActiveDevicesData and its list goes
 * to setData. Each row shows the device's created_at and a templated device name. A badge marks
 * the row whose device_id equals this device's deviceId(). The logout button asks for confirmation
 * before it hands that device_id to the onLogout callback supplied by the caller, so removing the
 * device is left to that callback.
 */
package com.beldarel.retailer.adapters.user

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.beldarel.retailer.R
import com.beldarel.retailer.adapters.BaseAdapter
import com.beldarel.retailer.databinding.RowActiveDeviceBinding
import com.beldarel.retailer.models.user.ActiveDevice
import com.beldarel.retailer.models.user.ActiveDevicesData
import com.beldarel.retailer.network.ApiResponse
import com.beldarel.retailer.utils.deviceId
import com.beldarel.retailer.utils.gone
import com.beldarel.retailer.utils.visible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.view.View
import android.view.ViewGroup

/**
 * context is kept as a field because rows use it for string resources, the deviceId comparison and
 * the confirmation dialog.
 */
class ActiveDevicesListAdapter(private val context: Context, private val onLogout: (deviceId: String) -> Unit) : BaseAdapter<ActiveDevice, RecyclerView.ViewHolder>(context) {


    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.row_active_device, parent, false)
        return MainViewHolder(view)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MainViewHolder) {
            holder.bindData(position)
        }
    }

    override fun onSuccessfulResponseFromApi(response: ApiResponse<*>) {
        // Throws ClassCastException if the response data is not ActiveDevicesData.
        val data = response.data as ActiveDevicesData
        setData(data.data)
    }

    inner class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = RowActiveDeviceBinding.bind(itemView)

        fun bindData(position: Int) {
            val model = getItem(position)

            binding.tvDate.text = model.created_at
            binding.tvDeviceName.text = context.getString(R.string.device_name_template, model.device_name)

            // mark the row of the device this app is running on
            if (model.device_id == context.deviceId()) {
                binding.badgeYou.visible()
            } else {
                // Rows are recycled, so the badge must be hidden explicitly, or a row once bound
                // to this device would keep it.
                binding.badgeYou.gone()
            }

            binding.btnLogout.setOnClickListener {
                // onLogout runs only when the positive button is tapped, with the device_id of the
                // model bound when this listener was set. The negative button has a null listener,
                // so it only closes the dialog.
                MaterialAlertDialogBuilder(context)
                        .setTitle(context.getString(R.string.are_you_sure))
                        .setMessage(context.getString(R.string.are_you_sure_you_want_to_logout_of_this_device))
                        .setPositiveButton(context.getString(R.string.logout)) { _, _ ->
                            onLogout.invoke(model.device_id)
                        }
                        .setNegativeButton(context.getString(R.string.no), null)
                        .show()
            }
        }
    }

}
