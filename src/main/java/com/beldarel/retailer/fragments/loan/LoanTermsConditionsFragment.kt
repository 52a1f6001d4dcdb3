/*
 * Shows the loan terms in a bottom sheet, loaded through the LoanViewModel that the sheet shares
 * with its activity. Observing starts before the request, and the agree button is enabled only
 * once terms arrive. Pressing agree reports to the activity and then closes the sheet.
 */
package com.beldarel.retailer.fragments.loan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.beldarel.retailer.databinding.FragmentLoanTermsConditionsBinding
import com.beldarel.retailer.network.ApiResponse
import com.beldarel.retailer.view_models.LoanViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Shows the loan terms from the server. Accepting tells the host activity, which must implement
 * TermsDialogListener.
 */
class LoanTermsConditionsFragment : BottomSheetDialogFragment() {

    /**
     * Implemented by the host activity to learn that the user agreed.
     */
    interface TermsDialogListener {
        fun onTermsAccepted()
    }

    private val loanViewModel by activityViewModels<LoanViewModel>()
    private lateinit var binding: FragmentLoanTermsConditionsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoanTermsConditionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Disabled until terms arrive, so the user cannot agree to text they have not been shown.
        binding.btnAgree.isEnabled = false
        binding.btnAgree.setOnClickListener {
            (activity as? TermsDialogListener)?.onTermsAccepted()
            dismiss()
        }
        // Because the view model belongs to the activity, an earlier result already held there is
        // delivered as soon as observing starts.
        loanViewModel.loanTermsData.observe(viewLifecycleOwner) {
            binding.loadingView.root.visibility =
                if (it is ApiResponse.Loading) View.VISIBLE else View.GONE
            when (it) {
                // The error shows in place of the terms, so a later answer can still replace it.
                is ApiResponse.Error -> binding.tvTerms.text = it.errorMessage
                is ApiResponse.Loading -> {}
                is ApiResponse.Success -> {
                    binding.tvTerms.text = it.data?.data
                    binding.btnAgree.isEnabled = true
                }
            }
        }
        // Requested after the observer is attached, so the Loading state and the answer both reach
        // this view.
        loanViewModel.getTermsConditions()
    }

    companion object {
        @JvmStatic
        fun newInstance() = LoanTermsConditionsFragment()
    }
}
