/*
 * Shows paged loans in a RecyclerView, with COMPARATOR letting the diff match items by id and
 * redraw a row when the item changes. LoanViewHolder fills each row with device, amounts,
 * installment progress, status badges, lock and activation state, and optionally the customer.
 * When enableMultiselect is true, a checkbox mirrors and updates the selection kept in
 * LoanSelectionViewModel. Tapping a row opens LoanInfoActivity for that loan. Most conditional
 * views are shown in one branch and hidden in the other, so recycled rows do not keep views left
 * visible by an earlier loan.
 */
package com.beldarel.retailer.adapters.loans

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.beldarel.retailer.R
import com.beldarel.retailer.activities.loan.LoanInfoActivity
import com.beldarel.retailer.databinding.RowCustomerLoanBinding
import com.beldarel.retailer.enums.loan.LoanStatus
import com.beldarel.retailer.models.loan.Loan
import com.beldarel.retailer.utils.getColorFromId
import com.beldarel.retailer.utils.gone
import com.beldarel.retailer.utils.loadImage
import com.beldarel.retailer.utils.visible
import com.beldarel.retailer.view_models.LoanSelectionViewModel

class LoansListAdapter(
    private val context: Context,
    private val showCustomerDetails: Boolean,
    private val enableMultiselect: Boolean = true,
    private val loanSelectionViewModel: LoanSelectionViewModel? = null
) :
    PagingDataAdapter<Loan, RecyclerView.ViewHolder>(COMPARATOR) {

    /**
     * Created once from the adapter's context and reused for every row that onCreateViewHolder
     * inflates.
     */
    private val inflater = LayoutInflater.from(context)


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoanViewHolder) {
            holder.bindData(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.row_customer_loan, parent, false)
        return LoanViewHolder(view)
    }

    inner class LoanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = RowCustomerLoanBinding.bind(itemView)


        fun bindData(position: Int) {
            // getItem returns null for paging placeholders that are not loaded yet; such rows are
            // left as they were rather than bound.
            val data = getItem(position) ?: return
            binding.apply {
                tvDeviceName.text = String.format("%s %s", data.mobile_brand, data.mobile_model)
                tvImeiNo1.text = data.imei_number_1
                tvImeiNo2.text = data.imei_number_2
                tvLoanAmount.text = data.loan_amount
                // Joins the two values with a slash, e.g. emi_amount "500" and frequency "Weekly"
                // give "500/Weekly"; the next line gives "3/12" for 3 of 12 installments paid.
                tvEmiAmount.text = String.format("%s/%s", data.emi_amount, data.frequency_of_collection)
                tvInstallmentsPaid.text = String.format("%s/%s", data.installments_paid, data.installments)
                tvInstallationType.text = data.installation_on.value
                val nextEmiStatus = data.next_emi_status
                // The next EMI block appears only for full loans that have a next_emi_status. The
                // count is wrapped in parentheses, e.g. 5 becomes "(5)".
                if (nextEmiStatus != null && data.is_full_loan) {
                    tvNextEmiDate.text = nextEmiStatus.date
                    tvNextEmiDayCount.text = "(${nextEmiStatus.count})"
                    // Color.parseColor throws IllegalArgumentException if the server's color
                    // string is not a format it accepts.
                    tvNextEmiDayCount.setTextColor(Color.parseColor(nextEmiStatus.color))
                    llNextEmiDate.visible()
                } else {
                    llNextEmiDate.gone()
                }
                tvIsLocked.apply {
                    // The lock badge appears only for Active loans. Locked uses the rejected color
                    // and unlocked uses the active color.
                    if (data.status == LoanStatus.Active) {
                        if (data.is_device_locked) {
                            // The qualified reference is needed because inside tvIsLocked.apply a
                            // bare context would resolve to the TextView's own context.
                            text = this@LoansListAdapter.context.getString(R.string.locked)
                            backgroundTintList = ColorStateList.valueOf(
                                this@LoansListAdapter.context.getColorFromId(
                                    R.color.rejected_color
                                )
                            )
                        }else {
                            text = this@LoansListAdapter.context.getString(R.string.unlocked)
                            backgroundTintList = ColorStateList.valueOf(
                                this@LoansListAdapter.context.getColorFromId(
                                    R.color.active_color
                                )
                            )
                        }
                        visible()
                    }else {
                        gone()
                    }
                }
                tvStatus.text = data.status.name
                // Closed loans hide both the device status label and its value. Every other status
                // shows them again, so a recycled row is reset.
                if (data.status == LoanStatus.Closed){
                    tvvDeviceStatus.visibility = View.GONE
                    tvDeviceStatus.visibility = View.GONE
                } else {
                    tvvDeviceStatus.visibility = View.VISIBLE
                    tvDeviceStatus.visibility = View.VISIBLE
                }
                // Each of the four statuses maps to its own background tint for the status badge.
                when (data.status) {
                    LoanStatus.Pending -> tvStatus.backgroundTintList =
                        ColorStateList.valueOf(context.getColorFromId(R.color.pending_color))

                    LoanStatus.Active -> tvStatus.backgroundTintList =
                        ColorStateList.valueOf(context.getColorFromId(R.color.active_color))

                    LoanStatus.Closed -> tvStatus.backgroundTintList =
                        ColorStateList.valueOf(context.getColorFromId(R.color.closed_color))

                    LoanStatus.Rejected -> tvStatus.backgroundTintList =
                        ColorStateList.valueOf(context.getColorFromId(R.color.rejected_color))

                }

                // The device status badge takes the same background tint as the loan status, while
                // its text color is set next from activation.
                when (data.status) {
                    LoanStatus.Pending -> tvDeviceStatus.backgroundTintList =
                        ColorStateList.valueOf(context.getColorFromId(R.color.pending_color))

                    LoanStatus.Active -> tvDeviceStatus.backgroundTintList =
                        ColorStateList.valueOf(context.getColorFromId(R.color.active_color))

                    LoanStatus.Closed -> tvDeviceStatus.backgroundTintList =
                        ColorStateList.valueOf(context.getColorFromId(R.color.closed_color))

                    LoanStatus.Rejected -> tvDeviceStatus.backgroundTintList =
                        ColorStateList.valueOf(context.getColorFromId(R.color.rejected_color))
                }
                // Comparing with true treats a null flag as not activated.
                if (data.is_customer_app_activated == true) {
                    tvDeviceStatus.text = context.getString(R.string.activated)
                    tvDeviceStatus.setTextColor(context.getColorFromId(R.color.active_color))
                } else {
                    tvDeviceStatus.text = context.getString(R.string.not_activated)
                    tvDeviceStatus.setTextColor(context.getColorFromId(R.color.pending_color))
                }
                tvLoanId.text = context.getString(R.string.loan_id_colon_template, data.id.toString())
                if (showCustomerDetails) {
                    llCustomerDetails.visible()
                    val customer = data.customer
                    tvCustomerName.text = customer.customer_name
                    tvCustomerNumber.text = customer.customer_mobile
                    ivCustomerPic.loadImage(customer.customer_photo)
                } else {
                    llCustomerDetails.gone()
                }
                if (enableMultiselect) {
                    checkbox.visible()
                    // Detach the old listener so restoring the checked state does not fire it
                    checkbox.setOnCheckedChangeListener(null)
                    // A missing view model means nothing is selected, so the box shows unchecked.
                    checkbox.isChecked = loanSelectionViewModel?.isItemSelected(data) == true
                } else {
                    checkbox.gone()
                }
                // This is attached after the restored state so that only later changes reach the
                // view model. With no view model, both calls do nothing.
                checkbox.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        loanSelectionViewModel?.selectItem(data)
                    } else {
                        loanSelectionViewModel?.unselectItem(data)
                    }
                }
                // A null or blank activation date hides the activation row. Only a non-blank value
                // shows it.
                data.customer_app_activated_at_formatted?.let { activationDate ->
                    if (activationDate.isNotBlank()) {
                        llKeyActivationDate.visible()
                        tvKeyActivationDate.text = activationDate
                    } else {
                        llKeyActivationDate.gone()
                    }
                } ?: kotlin.run {
                    llKeyActivationDate.gone()
                }
                root.setOnClickListener {
                    // Opens the loan's details by its id, using the adapter's context to start the
                    // activity.
                    context.startActivity(LoanInfoActivity.getIntent(context, data.id))
                }
            }
        }
    }

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<Loan>() {
            // Rows are treated as the same item when their ids match, so paging can move or update
            // them instead of recreating them.
            override fun areItemsTheSame(oldItem: Loan, newItem: Loan): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Loan, newItem: Loan): Boolean {
                // Relies on Loan's equals, so a row is redrawn only when that equality reports a
                // difference.
                return oldItem == newItem
            }
        }
    }

}
