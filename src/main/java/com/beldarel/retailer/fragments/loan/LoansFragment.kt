/*
 * Shows a paged list of loans, filtered by a status and optionally by a customer and an
 * installation type, all read back from the arguments that newInstance wrote. One coroutine feeds
 * paging data from LoanViewModel into LoansListAdapter. A second coroutine watches the adapter's
 * load states and switches between the list, a loading view, an error view and an empty view, with
 * exactly one of them visible at a time. Pull-to-refresh reloads from the first page, and the
 * error button retries only the failed load.
 */
package com.beldarel.retailer.fragments.loan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.beldarel.retailer.adapters.loans.LoansListAdapter
import com.beldarel.retailer.databinding.FragmentLoansBinding
import com.beldarel.retailer.enums.loan.InstallationTypeFilter
import com.beldarel.retailer.fragments.BaseFragment
import com.beldarel.retailer.view_models.LoanSelectionViewModel
import com.beldarel.retailer.view_models.LoanViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * A paged list of loans with one status, optionally limited to one customer and one installation
 * type. The status name is what the server filters by.
 */
class LoansFragment : BaseFragment() {

    /**
     * Entry names are lower case because status.name is passed to getLoans as it stands.
     */
    @Suppress("EnumEntryName")
    enum class Status {
        all, active, today_activated, not_active_devices, active_devices, deactivated_devices,
        locked_devices, upcoming_emi
    }

    private val loanViewModel by activityViewModels<LoanViewModel>()
    private val loanSelectionViewModel by viewModels<LoanSelectionViewModel>()

    private lateinit var binding: FragmentLoansBinding
    private lateinit var adapter: LoansListAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoansBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // A missing status falls back to all. A stored name that matches no entry makes valueOf
        // throw IllegalArgumentException.
        val status = Status.valueOf(args.getString("status", Status.all.name))
        // getInt returns 0 for an absent key, so containsKey is what tells "no customer" apart
        // from customer id 0.
        val customerId = if (args.containsKey("customerId")) args.getInt("customerId") else null
        val installationTypeFilter =
            args.getString("installationTypeFilter")?.let { InstallationTypeFilter.valueOf(it) }
        // The view model is only passed when multiselect is on, so row selection is tracked only
        // in that mode.
        val isAppLockToggleEnabled = args.getBoolean("isAppLockToggleEnabled")

        // One customer's list leaves the customer out of each row.
        adapter = LoansListAdapter(
            requireContext(),
            showCustomerDetails = customerId == null,
            enableMultiselect = isAppLockToggleEnabled,
            loanSelectionViewModel = if (isAppLockToggleEnabled) loanSelectionViewModel else null
        )
        binding.rvMain.adapter = adapter
        // refresh reloads from the first page, while retry repeats only the load that failed.
        binding.refreshLayout.setOnRefreshListener { adapter.refresh() }
        binding.errorView.btnTryAgain.setOnClickListener { adapter.retry() }

        // collectLatest cancels an unfinished submitData when newer paging data arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            loanViewModel.getLoans(status.name, customerId, null, installationTypeFilter)
                .collectLatest { adapter.submitData(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the refresh state drives the screen. Append and prepend loads at the list's
            // ends leave the current view as it is.
            adapter.loadStateFlow.collectLatest { loadStates ->
                when (val refresh = loadStates.refresh) {
                    is LoadState.Loading -> if (!binding.refreshLayout.isRefreshing) loadingViewVisible()
                    is LoadState.Error -> errorViewVisible(refresh.error.message)
                    is LoadState.NotLoading -> {
                        binding.refreshLayout.isRefreshing = false
                        // The empty view needs both an empty adapter and confirmation that no more
                        // pages exist. An empty list whose append is still pending keeps the main
                        // layout showing.
                        if (adapter.itemCount == 0 && loadStates.append.endOfPaginationReached) {
                            noDataViewVisible()
                        } else {
                            mainLayoutVisible()
                        }
                    }
                }
            }
        }
    }

    private fun mainLayoutVisible() = showOnly(binding.refreshLayout)

    private fun loadingViewVisible() = showOnly(binding.loadingView.root)

    private fun noDataViewVisible() = showOnly(binding.noDataFoundView.root)

    /**
     * Stops the swipe spinner, which would otherwise keep turning after a failed pull-to-refresh.
     */
    private fun errorViewVisible(errorMsg: String?) {
        binding.refreshLayout.isRefreshing = false
        showOnly(binding.errorView.root)
        binding.errorView.tvError.text = errorMsg
    }

    /**
     * Example: showOnly(binding.loadingView.root) makes the loading view visible and sets the
     * list, the error view and the no-data view to GONE.
     */
    private fun showOnly(view: View) {
        binding.apply {
            listOf(refreshLayout, loadingView.root, errorView.root, noDataFoundView.root).forEach {
                it.visibility = if (it == view) View.VISIBLE else View.GONE
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            status: Status,
            customerId: Int? = null,
            installationTypeFilter: InstallationTypeFilter? = null,
            isAppLockToggleEnabled: Boolean = false
        ) = LoansFragment().apply {
            // customerId is put only when given, which matches the containsKey check on read. The
            // filter's name is put even when null, which reads back as no filter.
            arguments = Bundle().apply {
                putString("status", status.name)
                customerId?.let { putInt("customerId", it) }
                putString("installationTypeFilter", installationTypeFilter?.name)
                putBoolean("isAppLockToggleEnabled", isAppLockToggleEnabled)
            }
        }
    }
}
