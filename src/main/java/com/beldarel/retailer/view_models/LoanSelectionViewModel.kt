/*
 * Tracks which loans a list has ticked. It stores only their ids, so rebuilt Loan objects still
 * match.
 */
package com.beldarel.retailer.view_models

import androidx.lifecycle.ViewModel
import com.beldarel.retailer.models.loan.Loan
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The loans ticked in a list, kept by id so that a reloaded page keeps its ticks.
 */
@HiltViewModel
class LoanSelectionViewModel @Inject constructor() : ViewModel() {

    /**
     * A set, so ticking the same loan twice keeps one entry; it lives as long as the ViewModel.
     */
    private val selectedLoanIds = mutableSetOf<Int>()

    fun selectItem(loan: Loan) {
        selectedLoanIds.add(loan.id)
    }

    /**
     * Unticking an id that is not in the set has no effect.
     */
    fun unselectItem(loan: Loan) {
        selectedLoanIds.remove(loan.id)
    }

    /**
     * Compares by id, not by object identity.
     */
    fun isItemSelected(loan: Loan): Boolean = loan.id in selectedLoanIds
}
