/*
 * Runs the retailer home screen. A splash screen is held until a Play in-app update check settles,
 * then counts, finance totals, banners and an optional promotion are shown from the dashboard
 * data. Data flows from UserViewModel.fetchDashboardData into the dashboard LiveData, whose
 * observer switches between the loading, error and main layouts and fills the views. Each card and
 * button opens a loan, customer or tool screen, passing a status and installation-type filter. The
 * isCheckingForUpdates flag is shared by the update callbacks and the pre-draw listener, and the
 * update launcher must be registered while onCreate runs.
 */
package com.beldarel.retailer.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.beldarel.retailer.R
import com.beldarel.retailer.activities.auth.LoginActivity
import com.beldarel.retailer.activities.customer.AddCustomerActivity
import com.beldarel.retailer.activities.customer.AllCustomersActivity
import com.beldarel.retailer.activities.loan.AllLoansActivity
import com.beldarel.retailer.activities.loan.EmiCalculatorActivity
import com.beldarel.retailer.activities.other.CustomerSupportActivity
import com.beldarel.retailer.activities.other.SendNotificationActivity
import com.beldarel.retailer.activities.user.NotificationsActivity
import com.beldarel.retailer.activities.user.ProfileActivity
import com.beldarel.retailer.adapters.home.BannersListAdapter
import com.beldarel.retailer.databinding.ActivityMainBinding
import com.beldarel.retailer.db.UserDetails
import com.beldarel.retailer.dialogs.AppLockPinDialog
import com.beldarel.retailer.dialogs.DialogFullScreenPromotion
import com.beldarel.retailer.enums.loan.InstallationTypeFilter
import com.beldarel.retailer.fragments.loan.LoansFragment.Status
import com.beldarel.retailer.models.user.DashboardData
import com.beldarel.retailer.network.ApiResponse
import com.beldarel.retailer.utils.confirmLogout
import com.beldarel.retailer.utils.gone
import com.beldarel.retailer.utils.loadImage
import com.beldarel.retailer.utils.openUrl
import com.beldarel.retailer.utils.showToast
import com.beldarel.retailer.utils.visible
import com.beldarel.retailer.view_models.AuthViewModel
import com.beldarel.retailer.view_models.UserViewModel
import com.beldarel.retailer.viewpager.AutoSwipeViewPager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.onesignal.OneSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Home dashboard for a logged-in retailer. It sends users with no access token to LoginActivity
 * and otherwise shows counts, finance totals and banners from the dashboard data.
 */
class MainActivity : BaseActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var bannersListAdapter: BannersListAdapter

    private val userViewModel: UserViewModel by viewModels()
    private val authViewModel: AuthViewModel by viewModels()

    /**
     * Assigned in setListeners and passed to startUpdateFlowForResult; its result callback is what
     * releases the splash after an update flow has been shown.
     */
    private lateinit var appUpdateResultLauncher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * Starts collapsed; the observer in setObservers swaps the finance panel visibility and the
     * arrow icon whenever this flips.
     */
    private val isFinanceDetailsShown = MutableLiveData(false)
    /**
     * Set only when the promotion dialog is dismissed, so every successful fetch before that
     * (refresh, retry) may show the dialog again.
     */
    private var isPromotionalImageSeen = false
    /**
     * Starts true so the pre-draw listener blocks the very first frame; cleared by the update
     * check's failure or no-update path or by the launcher callback.
     */
    private var isCheckingForUpdates = true

    override fun onCreate(savedInstanceState: Bundle?) {

        // The AndroidX splash screen must be installed before super.onCreate, otherwise the splash
        // theme is not handled.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        val accessToken = UserDetails.accessToken

        // With no token the activity leaves before the binding is inflated, so no lateinit field
        // is touched on this path; finishAffinity also drops any activities below it in the task.
        if (accessToken == null) {
            startActivity(Intent(this, LoginActivity::class.java))
            finishAffinity()
            return
        }

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applyPaddingForSystemViews()

        // Keep the splash screen on until the update check has finished
        binding.root.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Returning false cancels the pending draw, so the splash stays on screen; the
                // listener removes itself once the flag is cleared so later frames are not
                // checked.
                return if (isCheckingForUpdates) {
                    false
                } else {
                    binding.root.viewTreeObserver.removeOnPreDrawListener(this)
                    true
                }
            }
        })

        // The order matters: the update check starts the splash hold, setBannersAdapter must
        // create the adapter before any Success result reaches setDashboardData, and setObservers
        // must be attached before getData posts Loading.
        checkForUpdates()
        setupAppLockPin()
        setBannersAdapter()
        setListeners()
        setObservers()
        getData()
        // The Android mobile statistics panel is the initial one shown, whichever toggle button
        // the layout marks as checked.
        androidMobileStatsVisible()

        // Runs in a fresh IO scope that is not tied to this activity's lifecycle, so the request
        // is not cancelled when the activity is destroyed.
        CoroutineScope(Dispatchers.IO).launch { OneSignal.Notifications.requestPermission(true) }
    }

    private fun checkForUpdates() {

        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // An immediate update is started only if one is available and allowed. Otherwise, or on
        // failure, the flag is cleared so the splash lets go. When the flow does start, the flag
        // stays true and the splash stays up behind the update screen until the flow returns.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    appUpdateResultLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                )
            } else {
                isCheckingForUpdates = false
            }
        }.addOnFailureListener {
            isCheckingForUpdates = false
        }
    }

    private fun setupAppLockPin() {
        if (UserDetails.isAppLockPinSet) {
            AppLockPinDialog.newInstance().show(supportFragmentManager, "AppLockPinDialog")
        }
    }

    private fun setListeners() {

        // Registered during onCreate, as the Activity Result API requires registration before the
        // activity is started; the result code is ignored and any return from the update flow ends
        // the splash hold.
        appUpdateResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult ->
                isCheckingForUpdates = false
            }

        // The swipe spinner is stopped at once because progress is shown by the loading view that
        // the dashboard observer switches to.
        binding.refreshLayout.setOnRefreshListener {
            getData()
            binding.refreshLayout.isRefreshing = false
        }

        // The navigation icon acts as the logout button; loadProfilePic later replaces its image
        // with the white-label logo.
        binding.toolbar.setNavigationOnClickListener {
            confirmLogout(authViewModel)
        }

        // Returns true for every item, so the click is always treated as handled, even for ids
        // other than the two listed.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.notifications_btn -> startActivity(Intent(this, NotificationsActivity::class.java))
                R.id.refresh_btn -> getData()
            }
            true
        }

        // The group fires for both the newly checked and the unchecked button; only the checked
        // event is acted on, and any id other than the mobile button selects the TV locker panel.
        binding.buttonGroupStatistics.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                if (checkedId == R.id.btnAndroidMobileStatistics) {
                    androidMobileStatsVisible()
                } else {
                    tvLockerStatsVisible()
                }
            }
        }

        binding.btnExpandCollapseFinanceDetails.setOnClickListener {
            // The value is never null here because the LiveData is created with false, so the
            // toggle always runs.
            if (isFinanceDetailsShown.value != null) {
                isFinanceDetailsShown.value = !isFinanceDetailsShown.value!!
            }
        }

        // The six mobile cards and the six Tv-suffixed cards open the same statuses and titles,
        // differing only in the ANDROID_MOBILE or TV_LOCKER filter.
        binding.cvTodayActivation.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    Status.today_activated,
                    showAppBar = true,
                    title = getString(R.string.today_activation),
                    installationTypeFilter = InstallationTypeFilter.ANDROID_MOBILE
                )
            )
        }

        binding.cvEnrolledDevices.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    Status.all,
                    showAppBar = true,
                    title = getString(R.string.enrolled_devices),
                    installationTypeFilter = InstallationTypeFilter.ANDROID_MOBILE
                )
            )
        }

        binding.cvNotActiveDevices.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    Status.not_active_devices,
                    showAppBar = true,
                    title = getString(R.string.not_active_devices),
                    installationTypeFilter = InstallationTypeFilter.ANDROID_MOBILE
                )
            )
        }

        binding.cvActiveDevices.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    Status.active_devices,
                    showAppBar = true,
                    title = getString(R.string.active_devices),
                    installationTypeFilter = InstallationTypeFilter.ANDROID_MOBILE
                )
            )
        }

        binding.cvDeactivatedDevices.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    Status.deactivated_devices,
                    showAppBar = true,
                    title = getString(R.string.deactivated_devices),
                    installationTypeFilter = InstallationTypeFilter.ANDROID_MOBILE
                )
            )
        }

        binding.cvLockedDevices.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    Status.locked_devices,
                    showAppBar = true,
                    title = getString(R.string.locked_devices),
                    installationTypeFilter = InstallationTypeFilter.ANDROID_MOBILE
                )
            )
        }

        binding.cvTodayActivationTv.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    Status.today_activated,
                    showAppBar = true,
                    title = getString(R.string.today_activation),
                    installationTypeFilter = InstallationTypeFilter.TV_LOCKER
                )
            )
        }

        binding.cvEnrolledDevicesTv.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    Status.all,
                    showAppBar = true,
                    title = getString(R.string.enrolled_devices),
                    installationTypeFilter = InstallationTypeFilter.TV_LOCKER
                )
            )
        }

        binding.cvNotActiveDevicesTv.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    Status.not_active_devices,
                    showAppBar = true,
                    title = getString(R.string.not_active_devices),
                    installationTypeFilter = InstallationTypeFilter.TV_LOCKER
                )
            )
        }

        binding.cvActiveDevicesTv.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    Status.active_devices,
                    showAppBar = true,
                    title = getString(R.string.active_devices),
                    installationTypeFilter = InstallationTypeFilter.TV_LOCKER
                )
            )
        }

        binding.cvDeactivatedDevicesTv.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    Status.deactivated_devices,
                    showAppBar = true,
                    title = getString(R.string.deactivated_devices),
                    installationTypeFilter = InstallationTypeFilter.TV_LOCKER
                )
            )
        }

        binding.cvLockedDevicesTv.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    Status.locked_devices,
                    showAppBar = true,
                    title = getString(R.string.locked_devices),
                    installationTypeFilter = InstallationTypeFilter.TV_LOCKER
                )
            )
        }

        binding.btnAddCustomer.setOnClickListener {
            startActivity(Intent(this, AddCustomerActivity::class.java))
        }

        binding.btnAllCustomers.setOnClickListener {
            startActivity(Intent(this, AllCustomersActivity::class.java))
        }

        binding.btnAllLoans.setOnClickListener {
            startActivity(Intent(this, AllLoansActivity::class.java))
        }

        // The three loan-type buttons list every status for one installation type with the
        // app-lock toggle turned off.
        binding.btnNewDeviceLoans.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    Status.all,
                    isAppLockToggleEnabled = false,
                    installationTypeFilter = InstallationTypeFilter.NEW_DEVICE
                )
            )
        }

        binding.btnRunningDeviceLoans.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    Status.all,
                    isAppLockToggleEnabled = false,
                    installationTypeFilter = InstallationTypeFilter.OLD_DEVICE
                )
            )
        }

        binding.btnTvLoans.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    Status.all,
                    isAppLockToggleEnabled = false,
                    installationTypeFilter = InstallationTypeFilter.TV_LOCKER
                )
            )
        }

        binding.btnDueInstallments.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(this, Status.upcoming_emi)
            )
        }

        binding.btnEmiCalculator.setOnClickListener {
            startActivity(Intent(this, EmiCalculatorActivity::class.java))
        }

        // Bulk lock reuses the loan list on active loans with the app-lock toggle turned on.
        binding.btnBulkLock.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(this, Status.active, isAppLockToggleEnabled = true)
            )
        }

        binding.btnSendNotification.setOnClickListener {
            startActivity(Intent(this, SendNotificationActivity::class.java))
        }

        binding.btnMyProfile2.setOnClickListener {
            startActivity(Intent(this, ProfileActivity::class.java))
        }

        binding.btnSupport.setOnClickListener {
            startActivity(Intent(this, CustomerSupportActivity::class.java))
        }

        binding.btnDownloadConsentForm.setOnClickListener {
            openUrl("https://web.vendor.example/download-consent-form")
        }
    }

    /**
     * Only starts the request; the results come back through the dashboard LiveData observed in
     * setObservers.
     */
    private fun getData() {
        userViewModel.fetchDashboardData()
    }

    private fun setObservers() {

        isFinanceDetailsShown.observe(this) { isExpanded ->
            if (isExpanded) {
                binding.llFinanceDetails.visible()
                binding.btnExpandCollapseFinanceDetails.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_arrow_up, 0
                )
            } else {
                binding.llFinanceDetails.gone()
                binding.btnExpandCollapseFinanceDetails.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_arrow_down, 0
                )
            }
        }

        userViewModel.getDashboardData().observe(this) {
            when (it) {
                is ApiResponse.Loading -> loadingViewVisible()

                is ApiResponse.Error -> errorViewVisible(it.errorMessage)

                is ApiResponse.Success -> it.data?.data?.let { data -> setDashboardData(data) }
            }
        }

        authViewModel.logoutData.observe(this) {
            when (it) {
                is ApiResponse.Loading -> showLoadingDialog()

                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(it.errorMessage)
                }

                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    // The logout is completed with the server's message only when the response
                    // body is present.
                    it.data?.let { response -> UserDetails.logout(this, response.message) }
                }
            }
        }
    }

    /**
     * Fills all dashboard views from one response and ends by showing the main layout, replacing
     * the loading view that the preceding Loading state showed.
     */
    private fun setDashboardData(data: DashboardData.Data) {

        val banners = data.banners
        val counts = data.counts
        val tvCounts = data.tv_counts
        val finance = data.finance
        val retailer = data.retailer

        binding.tvWelcome.text = "Welcome,\n${retailer.shop_name}"

        // A null or blank white-label name leaves the toolbar title unchanged; the logo follows
        // the same rule for the navigation icon.
        data.white_label_name?.let { if (it.isNotBlank()) binding.toolbar.title = it }

        data.white_label_logo?.let { logo ->
            if (logo.isNotBlank()) loadProfilePic(logo)
        }

        binding.cvTodayActivation.setValue(counts.today_activated_devices.toString())
        binding.cvEnrolledDevices.setValue(counts.enrolled_devices.toString())
        binding.cvNotActiveDevices.setValue(counts.not_active_devices.toString())
        binding.cvActiveDevices.setValue(counts.active_devices.toString())
        binding.cvDeactivatedDevices.setValue(counts.deactivated_devices.toString())
        binding.cvLockedDevices.setValue(counts.locked_devices.toString())

        binding.cvTodayActivationTv.setValue(tvCounts.today_activated_devices.toString())
        binding.cvEnrolledDevicesTv.setValue(tvCounts.enrolled_devices.toString())
        binding.cvNotActiveDevicesTv.setValue(tvCounts.not_active_devices.toString())
        binding.cvActiveDevicesTv.setValue(tvCounts.active_devices.toString())
        binding.cvDeactivatedDevicesTv.setValue(tvCounts.deactivated_devices.toString())
        binding.cvLockedDevicesTv.setValue(tvCounts.locked_devices.toString())

        binding.tvEmiToday.text = finance.today_recovered
        binding.tvEmiThisMonth.text = finance.this_month_recovered
        binding.tvEmiTotal.text = finance.total_finance_billing
        binding.tvEmiRecovered.text = finance.receive_finance_amount

        binding.tvUsername.text = retailer.owner_name
        binding.tvUserId.text = retailer.login_id
        binding.tvUserPhoneNumber.text = retailer.owner_phone_number

        // The key balances appear twice, as card values and as the two "Balance" labels, which are
        // written from the same fields.
        binding.ivProfilePic.loadImage(retailer.owner_photo)

        binding.cvAndroidMobileKeys.setValue(retailer.keys)
        binding.cvTvLockerKeys.setValue(retailer.tv_locker_keys)

        binding.tvAndroidMobileKeys.text = "Android Balance: ${retailer.keys}"
        binding.tvAndroidTvKeys.text = "TV Balance: ${retailer.tv_locker_keys}"

        // An empty banner list hides the whole pager area instead of showing an empty pager;
        // otherwise the adapter is given the new list.
        if (banners.isEmpty()) {
            binding.clViewPager.gone()
        } else {
            bannersListAdapter.setData(banners)
            binding.clViewPager.visible()
        }

        // The send-notification button is shown or hidden again on each fetch, following the
        // server flag.
        binding.btnSendNotification.visibility =
            if (data.is_notification_sending_enabled) View.VISIBLE else View.GONE

        // The dialog is shown only while no promotion has been dismissed yet and the image string
        // is non-null and non-blank.
        if (!isPromotionalImageSeen && !data.promotional_image.isNullOrBlank()) {
            DialogFullScreenPromotion(data.promotional_image).apply {
                this.setOnDismissListener {
                    isPromotionalImageSeen = true
                }
            }.show(supportFragmentManager, "DialogFullScreenPromotion")
        }

        mainLayoutVisible()
    }

    private fun loadProfilePic(profilePic: String) {
        // Loads the logo as a circle-cropped bitmap sized 150 by 100 and sets it as the toolbar
        // navigation icon, which is also the logout button.
        Glide.with(this)
            .asBitmap()
            .load(profilePic)
            .apply(RequestOptions.circleCropTransform())
            .into(object : CustomTarget<Bitmap>(150, 100) {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    binding.toolbar.navigationIcon = BitmapDrawable(resources, resource)
                }

                // Nothing is done when the load is cleared, so the last logo set stays on the
                // toolbar.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    private fun setBannersAdapter() {

        bannersListAdapter = BannersListAdapter(this)

        // The dots indicator is attached to the same pager, and the auto-swipe helper is started
        // on it here once, before any banner data arrives.
        binding.viewPager.apply {
            adapter = bannersListAdapter
            binding.dotsIndicator.attachTo(this)
            AutoSwipeViewPager().start(this, 5000)
        }
    }

    /**
     * This method and the next two keep exactly one of the main, loading and error views visible
     * at a time.
     */
    private fun mainLayoutVisible() {
        binding.apply {
            mainLayout.visibility = View.VISIBLE
            loadingView.root.visibility = View.GONE
            errorView.root.visibility = View.GONE
        }
    }

    private fun loadingViewVisible() {
        binding.apply {
            mainLayout.visibility = View.GONE
            loadingView.root.visibility = View.VISIBLE
            errorView.root.visibility = View.GONE
        }
    }

    private fun errorViewVisible(errorMsg: String) {
        binding.apply {
            mainLayout.visibility = View.GONE
            loadingView.root.visibility = View.GONE
            errorView.root.visibility = View.VISIBLE
            errorView.tvError.text = errorMsg
            // The retry listener is set again on each error; a retry calls getData, which routes
            // back through the Loading state.
            errorView.btnTryAgain.setOnClickListener {
                getData()
            }
        }
    }

    /**
     * This method and the next show exactly one of the two statistics panels, matching the toggle
     * group selection.
     */
    private fun androidMobileStatsVisible() {
        binding.llAndroidMobileStats.visible()
        binding.llAndroidTvStats.gone()
    }

    private fun tvLockerStatsVisible() {
        binding.llAndroidMobileStats.gone()
        binding.llAndroidTvStats.visible()
    }
}
