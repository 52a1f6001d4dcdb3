/*
 * Shows notifications in two row layouts chosen by each item's type: due alerts with customer, EMI
 * amount and date, and plain notifications with optional title and image, description, date and a
 * "new" badge. A successful API response is cast to NotificationsData, its list goes to setData,
 * and markReadCallback is then invoked. In both layouts a non-blank action_url makes the row
 * clickable. A numeric value opens LoanInfoActivity for that loan id, and any other value goes to
 * openUrl.
 */
package com.beldarel.retailer.adapters.user

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beldarel.retailer.R
import com.beldarel.retailer.activities.loan.LoanInfoActivity
import com.beldarel.retailer.adapters.BaseAdapter
import com.beldarel.retailer.databinding.RowDueAlertBinding
import com.beldarel.retailer.databinding.RowNotificationBinding
import com.beldarel.retailer.models.user.Notification
import com.beldarel.retailer.models.user.NotificationsData
import com.beldarel.retailer.network.ApiResponse
import com.beldarel.retailer.utils.gone
import com.beldarel.retailer.utils.isNumeric
import com.beldarel.retailer.utils.loadImage
import com.beldarel.retailer.utils.openUrl
import com.beldarel.retailer.utils.visible

class NotificationsListAdapter(private val context: Context, private val markReadCallback: () -> Unit): BaseAdapter<Notification, RecyclerView.ViewHolder>(context)  {

    /**
     * Only the type "due_alert" gives view type 1; every other value gives 0, the plain
     * notification row.
     */
    override fun getItemViewTypeForData(position: Int): Int {
        return when(getItem(position).type) {
            "due_alert" -> 1
            else -> 0
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 1 inflates the due-alert row. Any other view type falls through to the plain
        // notification row.
        if (viewType == 1) {
            val view = inflater.inflate(R.layout.row_due_alert, parent, false)
            return DueAlertViewHolder(view)
        }
        val view = inflater.inflate(R.layout.row_notification, parent, false)
        return MainViewHolder(view)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MainViewHolder) {
            holder.bindData(position)
        } else if (holder is DueAlertViewHolder) {
            holder.bindData(position)
        }
    }

    override fun onSuccessfulResponseFromApi(response: ApiResponse<*>) {
        val data = response.data as NotificationsData
        setData(data.data)
        // Runs after setData on every successful load, even when the returned list is empty.
        // Nothing in this adapter sets is_readed itself.
        markReadCallback.invoke()
    }

    inner class DueAlertViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding = RowDueAlertBinding.bind(itemView)

        fun bindData(position: Int) {
            val model = getItem(position)

            // A null name or mobile is shown as empty text.
            binding.tvCustomerName.text = model.customer_name ?: ""
            binding.tvCustomerNumber.text = model.customer_mobile ?: ""
            binding.tvEmiAmount.text = model.emi_amount.toString()
            val actionUrl = model.action_url
            // A null or blank action_url leaves the row without a click action. The else branch
            // clears any listener left over from an earlier item bound to this recycled row.
            if (!actionUrl.isNullOrBlank()) {
                binding.root.setOnClickListener {
                    // a numeric action is a loan id, anything else is a link
                    if (TextUtils.isDigitsOnly(actionUrl)) {
                        // For example, an action_url of "42" starts LoanInfoActivity with loan id
                        // 42.
                        context.startActivity(LoanInfoActivity.getIntent(context, actionUrl.toInt()))
                    } else {
                        context.openUrl(actionUrl)
                    }
                }
            } else {
                binding.root.setOnClickListener(null)
            }
            binding.tvDate.text = model.created_at
        }
    }

    inner class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = RowNotificationBinding.bind(itemView)

        fun bindData(position: Int) {
            val model = getItem(position)

            // title
            val title = model.title
            // The title view is hidden when the title is null or blank, so the row collapses
            // around the description.
            if (!title.isNullOrBlank()) {
                binding.tvTitle.visible()
                binding.tvTitle.text = title
            } else {
                binding.tvTitle.gone()
            }

            binding.tvDesc.text = model.description
            binding.tvDate.text = model.created_at
            val image = model.image
            // The image view is shown and loaded only for a non-blank image. Otherwise it is
            // hidden, so a recycled row does not keep an earlier picture.
            if (!image.isNullOrBlank()) {
                binding.imageView.visible()
                binding.imageView.loadImage(image)
            } else {
                binding.imageView.gone()
            }
            val actionUrl = model.action_url
            if (!actionUrl.isNullOrBlank()) {
                binding.root.setOnClickListener {
                    // This row decides with isNumeric rather than TextUtils.isDigitsOnly, which
                    // the due-alert row uses. A value isNumeric accepts is then parsed with toInt.
                    if (actionUrl.isNumeric()) {
                        context.startActivity(LoanInfoActivity.getIntent(context, actionUrl.toInt()))
                    } else {
                        binding.root.context.openUrl(actionUrl)
                    }
                }
            } else {
                binding.root.setOnClickListener(null)
            }
            // The "new" badge appears only for items whose is_readed is false, and it is set on
            // every bind so recycled rows stay correct.
            if (model.is_readed) {
                binding.badgeNew.gone()
            } else {
                binding.badgeNew.visible()
            }

        }

    }

}
