/*
 * Shows a loan's installment payments in a RecyclerView, with each row bound by LoanViewHolder
 * from the item at its position. The list comes from an API response: its data is cast to
 * LoanInstallmentsData and passed to setData. Deleting is left to the caller through onDelete, and
 * the delete button is shown and wired only when allowDelete is true.
 */
package com.beldarel.retailer.adapters.loans

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beldarel.retailer.R
import com.beldarel.retailer.adapters.BaseAdapter
import com.beldarel.retailer.databinding.RowLoanInstallmentBinding
import com.beldarel.retailer.models.loan.installments.LoanInstallment
import com.beldarel.retailer.models.loan.installments.LoanInstallmentsData
import com.beldarel.retailer.network.ApiResponse
import com.beldarel.retailer.utils.gone
import com.beldarel.retailer.utils.visible

class LoanInstallmentsListAdapter(
    private val context: Context,
    private val allowDelete: Boolean,
    private val onDelete: (LoanInstallment) -> Unit
) : BaseAdapter<LoanInstallment, RecyclerView.ViewHolder>(context) {
    override fun onCreateItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.row_loan_installment, parent, false)
        return LoanViewHolder(view)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoanViewHolder) {
            holder.bindData(position)
        }
    }

    /**
     * The cast throws if the response data is null or of another type. Inside apply, data resolves
     * to LoanInstallmentsData's own member, not to response.data.
     */
    override fun onSuccessfulResponseFromApi(response: ApiResponse<*>) {
        (response.data as LoanInstallmentsData).apply {
            setData(data)
        }
    }

    inner class LoanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = RowLoanInstallmentBinding.bind(itemView)
        fun bindData(position: Int) {
            val data = getItem(position)

            binding.apply {
                tvAmount.text = data.amount_paid
                tvPaymentMode.text = context.getString(R.string.mode_colon_template, data.payment_method)
                // Both null and whitespace-only remarks hide the line. Both branches set
                // visibility, so a recycled row never keeps an earlier row's remarks line.
                if (!data.remarks.isNullOrBlank()) {
                    tvRemarks.visible()
                    tvRemarks.text = context.getString(R.string.remarks_colon_template, data.remarks)
                } else {
                    tvRemarks.gone()
                }
                tvDate.text = data.payment_date
                tvInstallmentId.text = context.getString(R.string.installment_id_colon_template, data.id.toString())
                btnDelete.visibility = if (allowDelete) View.VISIBLE else View.GONE
                // The lambda captures this bind's item, so a tap passes the installment shown in
                // the row at the time it was bound.
                if (allowDelete) {
                    btnDelete.setOnClickListener {
                        onDelete(data)
                    }
                }
            }
        }
    }

}
