/*
 * Shows one list of notifications that can switch between two kinds. onCreate builds the adapter
 * and the list, then wires the listeners and the observer before the first getData, so the
 * observer is already in place for the first response. The toggle rewrites the shared type field
 * and reloads. Every response from the view model's notifications data goes to the adapter first,
 * and then decides which of the main, loading or error views is on screen.
 */
package com.beldarel.retailer.activities.user

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.beldarel.retailer.R
import com.beldarel.retailer.activities.BaseActivity
import com.beldarel.retailer.adapters.user.NotificationsListAdapter
import com.beldarel.retailer.databinding.ActivityNotificationsBinding
import com.beldarel.retailer.enums.user.NotificationsType
import com.beldarel.retailer.network.ApiResponse
import com.beldarel.retailer.view_models.UserViewModel

/**
 * Lists notifications or due alerts, as the toggle picks. Each load marks them read through the
 * adapter's callback.
 */
class NotificationsActivity : BaseActivity() {

    private lateinit var binding: ActivityNotificationsBinding
    private lateinit var notificationsListAdapter: NotificationsListAdapter
    private val userViewModel: UserViewModel by viewModels()
    /**
     * Shared by getData and the toggle listener, which is the only place that changes it, so the
     * load in onCreate always asks for NOTIFICATIONS.
     */
    private var type = NotificationsType.NOTIFICATIONS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()
        // Built before setObservers runs, because the observer calls notificationsListAdapter, and
        // reading a lateinit field before it is set throws UninitializedPropertyAccessException.
        notificationsListAdapter = NotificationsListAdapter(this) { userViewModel.markNotificationsRead() }
        binding.rvMain.layoutManager = LinearLayoutManager(this)
        binding.rvMain.adapter = notificationsListAdapter
        setListeners()
        setObservers()
        getData()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }

        // The toggle group reports both the button losing its check and the one gaining it; only
        // the checked event reloads, so one switch makes one request, not two.
        binding.buttonGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                // Any checked id other than btnDueAlerts falls back to NOTIFICATIONS.
                type = if (checkedId == R.id.btnDueAlerts) NotificationsType.DUE_ALERTS
                else NotificationsType.NOTIFICATIONS
                getData()
            }
        }
    }

    private fun getData() {
        userViewModel.getNotifications(type)
    }

    private fun setObservers() {
        userViewModel.getNotificationsData().observe(this) {
            // Every state is handed to the adapter, but it reacts only to Success, so its old rows
            // stay in place, hidden, while Loading or Error is shown.
            notificationsListAdapter.handleApiResponse(it)
            when (it) {
                is ApiResponse.Loading -> loadingViewVisible()

                is ApiResponse.Error -> errorViewVisible(it.errorMessage)

                is ApiResponse.Success -> {
                    mainLayoutVisible()
                    // Decided afresh on each Success, so the empty view hides again as soon as a
                    // later response has rows, for example after switching to a type that has
                    // data.
                    binding.noDataFoundView.root.visibility =
                        if (it.data.data.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
    }

    private fun mainLayoutVisible() {
        binding.mainLayout.visibility = View.VISIBLE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
    }

    private fun loadingViewVisible() {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.VISIBLE
        binding.errorView.root.visibility = View.GONE
    }

    private fun errorViewVisible(errorMsg: String) {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
        binding.errorView.tvError.text = errorMsg
        // The retry listener is replaced on each error rather than stacked, and it reloads
        // whatever type is current when tapped, since getData reads the field at call time.
        binding.errorView.btnTryAgain.setOnClickListener { getData() }
    }
}
