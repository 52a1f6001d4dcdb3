package com.beldarel.retailer

import android.app.Activity
import android.app.PendingIntent
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.beldarel.retailer.activities.MainActivity
import com.beldarel.retailer.activities.auth.LoginActivity
import com.beldarel.retailer.activities.customer.AddCustomerActivity
import com.beldarel.retailer.activities.customer.AllCustomersActivity
import com.beldarel.retailer.activities.loan.AllLoansActivity
import com.beldarel.retailer.activities.loan.EmiCalculatorActivity
import com.beldarel.retailer.activities.loan.LoanInfoActivity
import com.beldarel.retailer.activities.other.CustomerSupportActivity
import com.beldarel.retailer.activities.other.SendNotificationActivity
import com.beldarel.retailer.activities.user.ActiveDevicesActivity
import com.beldarel.retailer.activities.user.NotificationsActivity
import com.beldarel.retailer.activities.user.ProfileActivity
import com.beldarel.retailer.db.UserDetails
import com.beldarel.retailer.enums.loan.InstallationTypeFilter
import com.beldarel.retailer.fragments.loan.LoansFragment.Status
import com.beldarel.retailer.stub.FakeBackend
import com.beldarel.retailer.stub.Notification
import com.beldarel.retailer.stub.today
import com.beldarel.retailer.views.PrimaryButton
import com.beldarel.retailer.views.PrimaryTextField
import com.google.android.material.appbar.MaterialToolbar
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    companion object {
        lateinit var backend: FakeBackend

        @JvmStatic @BeforeClass
        fun startServer() {
            backend = FakeBackend().start()
        }

        @JvmStatic @AfterClass
        fun stopServer() = backend.shutdown()
    }

    /**
     * This is a getter, so each use reads the current test's application instead of one captured
     * earlier.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        backend.reset()
        // Fixing the device id gives the device record made at login a known device_id, which the
        // tests look up by that value.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
    }


    /**
     * setup takes the activity through create, start and resume before it is returned, so its
     * views exist and its first load has begun.
     */
    private fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** Logs in and opens the dashboard once its data is shown. */
    private fun main(): MainActivity {
        loginAs(backend)
        val main = launch(MainActivity::class.java)
        // Returns only once mainLayout is shown, so callers always act on a loaded dashboard.
        awaitMain { main.shown(R.id.mainLayout) }
        return main
    }

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // nextStartedActivity removes the intent it returns, so two calls never see the same
        // start.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return launch(type, intent)
    }

    private fun Activity.field(id: Int) = requireViewById<PrimaryTextField>(id)
    /**
     * A PrimaryButton keeps its listener on the inner mButton, so that is the view clicked. Unlike
     * the customer tests, the click's return value is not asserted.
     */
    private fun Activity.click(id: Int) {
        val view = requireViewById<View>(id)
        (if (view is PrimaryButton) view.requireViewById(R.id.mButton) else view).performClick()
    }
    private fun Activity.text(id: Int) = requireViewById<TextView>(id).text.toString()
    /**
     * Reads the tvValue text inside a stat card, which is the number that card shows.
     */
    private fun Activity.card(id: Int) = requireViewById<View>(id).requireViewById<TextView>(R.id.tvValue).text.toString()
    private fun Activity.shown(id: Int) = requireViewById<View>(id).isShown
    /**
     * Runs a toolbar menu item as if it were chosen, through the menu's own handler.
     */
    private fun Activity.menu(id: Int) = requireViewById<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * Runs the main looper's pending tasks, so fragment removals and other queued work finish
     * before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun rows(activity: Activity, count: Int): RecyclerView {
        lateinit var list: RecyclerView
        awaitMain {
            list = activity.requireViewById(R.id.rvMain)
            // childCount must match as well, so the rows are laid out and getChildAt reaches each
            // one.
            list.isShown && list.adapter?.itemCount == count && list.childCount == count
        }
        return list
    }

    /**
     * Taps the positive button of the latest AlertDialog, which is how every confirmation in these
     * tests is accepted.
     */
    private fun confirmDialog() =
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    /** Runs [action] after the stand-in's key balance changes, and waits for the dashboard to show the new one. */
    private fun reloads(main: MainActivity, action: () -> Unit) {
        // Raising the balance first means the card can show the new value only after a fresh load.
        // For example, a balance of 5 becomes 15, and a card still showing 5 keeps the wait going.
        backend.mobileKeys += 10
        action()
        awaitMain { main.shown(R.id.mainLayout) && main.card(R.id.cvAndroidMobileKeys) == "${backend.mobileKeys}" }
    }

    private fun login(loginId: String, password: String): LoginActivity {
        val login = launch(LoginActivity::class.java)
        login.field(R.id.etLoginId).setText(loginId)
        login.field(R.id.etPassword).setText(password)
        // This returns without waiting, so each test decides what to await after the tap.
        login.click(R.id.btnLogin)
        return login
    }


    @Test
    fun freshStartShowsLogin() {
        // With no session, MainActivity finishes at once and starts the login screen.
        val main = launch(MainActivity::class.java)
        assertTrue(main.isFinishing)
        val login = next(main, LoginActivity::class.java)
        assertTrue(login.shown(R.id.etLoginId) && login.shown(R.id.etPassword) && login.shown(R.id.btnLogin))
    }

    @Test
    fun blankFieldIsRefused() {
        val login = login("", "demo1234")
        assertEquals(login.getString(R.string.enter_login_id_to_proceed), toast())
        login.field(R.id.etLoginId).setText("demo")
        // A one-space password is blank once trimmed, so it is refused just like an empty one.
        login.field(R.id.etPassword).setText(" ")
        login.click(R.id.btnLogin)
        assertEquals(login.getString(R.string.enter_password_to_proceed), toast())
        // Queued work runs first, so a request sent late would still show up in requests.
        idle()
        assertTrue(backend.requests.none { it.contains("/login") })
    }

    @Test
    fun wrongPasswordShowsServerMessage() {
        val login = login("demo", "wrong")
        // The toast carries the server's message. No token is kept, and the login screen stays
        // open.
        awaitMain { toast() == "Invalid login id or password" }
        assertNull(UserDetails.accessToken)
        assertFalse(login.isFinishing)
    }

    @Test
    fun loginOpensDashboardWithStandInData() {
        // one active mobile loan with a payment today and one pending TV loan
        val customer = backend.saveCustomer(null, "Amit Verma", "9123456780", "Jaipur")
        // Both loans go to the same customer, with 12000 over 12 installments; only the
        // installation kind differs.
        fun loan(kind: String) = backend.saveLoan(
            null, mapOf(
                "customer_id" to "${customer.id}", "installation_on" to kind, "mobile_brand" to "Samsung",
                "mobile_model" to "Galaxy A15", "loan_amount" to "12000", "installments" to "12"
            ), emptyMap()
        )
        val mobile = loan("new_device")
        // Approved and activated, the mobile loan counts as enrolled and active, and the 1000 paid
        // today counts as today's recovery; the fixed values below rest on this.
        backend.approve(mobile.id)
        backend.activateDevice(mobile.id)
        backend.addInstallment(mobile.id, today(), "Cash", "1000", "")
        loan("tv_locker")

        val login = login("demo", "demo1234")
        awaitMain { UserDetails.accessToken != null }
        assertEquals(backend.devices.single { it.device_id == "robolectric-device" }.token, UserDetails.accessToken)
        val started = shadowOf(login).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        // Exactly these two flags are expected, so opening the dashboard clears the login screen
        // from the task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, started.flags)

        val main = launch(MainActivity::class.java, started)
        awaitMain { main.shown(R.id.mainLayout) }
        val data = backend.dashboard()
        val counts = data["counts"] as Map<*, *>
        val tvCounts = data["tv_counts"] as Map<*, *>
        val finance = data["finance"] as Map<*, *>
        val cards = mapOf(
            "today_activated_devices" to (R.id.cvTodayActivation to R.id.cvTodayActivationTv),
            "enrolled_devices" to (R.id.cvEnrolledDevices to R.id.cvEnrolledDevicesTv),
            "not_active_devices" to (R.id.cvNotActiveDevices to R.id.cvNotActiveDevicesTv),
            "active_devices" to (R.id.cvActiveDevices to R.id.cvActiveDevicesTv),
            "deactivated_devices" to (R.id.cvDeactivatedDevices to R.id.cvDeactivatedDevicesTv),
            "locked_devices" to (R.id.cvLockedDevices to R.id.cvLockedDevicesTv)
        )
        for ((name, ids) in cards) {
            assertEquals(name, counts[name].toString(), main.card(ids.first))
            assertEquals(name, tvCounts[name].toString(), main.card(ids.second))
        }
        // Fixed values are checked as well, so the loop above cannot pass with zeros on both
        // sides.
        assertEquals(listOf("1", "1", "1"), listOf(main.card(R.id.cvEnrolledDevices), main.card(R.id.cvActiveDevices), main.card(R.id.cvEnrolledDevicesTv)))
        assertEquals(
            listOf(finance["today_recovered"], finance["this_month_recovered"], finance["total_finance_billing"], finance["receive_finance_amount"]),
            listOf(main.text(R.id.tvEmiToday), main.text(R.id.tvEmiThisMonth), main.text(R.id.tvEmiTotal), main.text(R.id.tvEmiRecovered))
        )
        assertEquals(listOf("1000", "12000"), listOf(main.text(R.id.tvEmiToday), main.text(R.id.tvEmiTotal)))
        assertEquals("Welcome,\nSharma Mobiles", main.text(R.id.tvWelcome))
        assertEquals(listOf("Ravi Sharma", "demo", "9876543210"), listOf(main.text(R.id.tvUsername), main.text(R.id.tvUserId), main.text(R.id.tvUserPhoneNumber)))
        // one mobile and one TV key were used by the loans
        assertEquals(listOf("4", "2"), listOf(main.card(R.id.cvAndroidMobileKeys), main.card(R.id.cvTvLockerKeys)))
        assertEquals(listOf("Android Balance: 4", "TV Balance: 2"), listOf(main.text(R.id.tvAndroidMobileKeys), main.text(R.id.tvAndroidTvKeys)))
    }


    @Suppress("UNCHECKED_CAST")
    @Test
    fun cancelledImmediateUpdateLetsTheSplashGo() {
        val main = main()
        // The immediate update flow was started, so the splash holds the first frame ...
        val checking = MainActivity::class.java.getDeclaredField("isCheckingForUpdates").apply { isAccessible = true }
        // The flag is set through reflection, which puts the activity in that state without a real
        // update check.
        checking.setBoolean(main, true)
        val launcher = MainActivity::class.java.getDeclaredField("appUpdateResultLauncher")
            .apply { isAccessible = true }.get(main) as ActivityResultLauncher<IntentSenderRequest>
        // Any PendingIntent will do. Launching records a request whose code the cancel below is
        // sent to.
        launcher.launch(IntentSenderRequest.Builder(PendingIntent.getActivity(app, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)).build())
        // ... and the user cancels it: the splash lets go.
        main.activityResultRegistry.dispatchResult(shadowOf(main).lastIntentSenderRequest.requestCode, Activity.RESULT_CANCELED, null)
        assertFalse(checking.getBoolean(main))
    }

    @Test
    fun statisticsToggleAndFinanceExpander() {
        val main = main()
        // Mobile statistics show first. The two buttons switch between the sections, and the
        // checks show only one at a time.
        assertTrue(main.shown(R.id.llAndroidMobileStats))
        assertFalse(main.shown(R.id.llAndroidTvStats))
        main.click(R.id.btnTvLockerStatistics)
        assertFalse(main.shown(R.id.llAndroidMobileStats))
        assertTrue(main.shown(R.id.llAndroidTvStats))
        main.click(R.id.btnAndroidMobileStatistics)
        assertTrue(main.shown(R.id.llAndroidMobileStats))
        assertFalse(main.shown(R.id.llAndroidTvStats))

        // Finance details start collapsed, and the same button opens and closes them.
        assertFalse(main.shown(R.id.llFinanceDetails))
        main.click(R.id.btnExpandCollapseFinanceDetails)
        assertTrue(main.shown(R.id.llFinanceDetails))
        main.click(R.id.btnExpandCollapseFinanceDetails)
        assertFalse(main.shown(R.id.llFinanceDetails))
    }

    @Test
    fun promotionDialogShowsUntilDismissed() {
        val main = main()
        // The promotion dialog is up once the dashboard has loaded, and it is found by its
        // fragment tag.
        val dialog = main.supportFragmentManager.findFragmentByTag("DialogFullScreenPromotion") as DialogFragment
        assertTrue(dialog.dialog!!.isShowing)
        assertTrue(dialog.requireView().requireViewById<View>(R.id.btnClose).performClick())
        // idle lets the dismissal's fragment transaction finish before the tag is looked up.
        idle()
        assertNull(main.supportFragmentManager.findFragmentByTag("DialogFullScreenPromotion"))
        // After a reload through the refresh menu, the dismissed promotion does not come back.
        reloads(main) { main.menu(R.id.refresh_btn) }
        idle()
        assertNull(main.supportFragmentManager.findFragmentByTag("DialogFullScreenPromotion"))
    }

    @Test
    fun pinDialogComesFirst() {
        loginAs(backend)
        // The PIN is stored before launch, so the lock dialog shows ahead of the dashboard.
        UserDetails.appLockPin = "2468"
        val main = launch(MainActivity::class.java)
        val pin = main.supportFragmentManager.findFragmentByTag("AppLockPinDialog") as DialogFragment
        assertTrue(pin.dialog!!.isShowing)
        // Entering the same PIN and submitting removes the dialog, after which the dashboard
        // loads.
        pin.requireView().requireViewById<TextView>(R.id.editText).text = "2468"
        pin.requireView().requireViewById<View>(R.id.btnSubmit).performClick()
        idle()
        assertNull(main.supportFragmentManager.findFragmentByTag("AppLockPinDialog"))
        awaitMain { main.shown(R.id.mainLayout) }
    }

    @Test
    fun pullToRefreshAndRetryReload() {
        val main = main()
        val refresh = main.requireViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        // The listener is read by reflection and called directly, as a pull gesture would call it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        reloads(main) { (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        // The spinner is off once the reload has finished.
        assertFalse(refresh.isRefreshing)

        // a refused session shows the server's message; Try Again reloads
        backend.devices.clear()
        main.menu(R.id.refresh_btn)
        awaitMain { main.shown(R.id.errorView) }
        assertEquals("Unauthenticated: please log in again", main.text(R.id.tvError))
        // The error view replaces the content instead of sitting above it.
        assertFalse(main.shown(R.id.mainLayout))
        // A fresh login gives a valid token again before Try Again is pressed.
        loginAs(backend)
        reloads(main) { main.click(R.id.btnTryAgain) }
    }

    @Test
    fun logoutAsksLogsOutAndReturnsToLogin() {
        val main = main()
        val toolbar = main.requireViewById<MaterialToolbar>(R.id.toolbar)
        // The navigation button is found as the toolbar's first ImageButton child.
        val navButton = (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }
        navButton.performClick()
        // Nothing is logged out before the confirmation; the device is still registered at this
        // point.
        assertEquals(1, backend.devices.size)
        confirmDialog()
        awaitMain { UserDetails.accessToken == null }
        assertTrue(backend.devices.isEmpty())
        assertEquals("Logged out successfully", toast())
        // Ends by checking that the login screen was started.
        next(main, LoginActivity::class.java)
    }


    @Test
    fun notificationsOfBothKindsShowAndAreMarkedRead() {
        loginAs(backend)
        val screen = launch(NotificationsActivity::class.java)
        // Two notifications are listed in this order, and the first row carries the new badge.
        val list = rows(screen, 2)
        assertEquals(listOf("Offer", "Welcome"), (0 until 2).map { list.getChildAt(it).requireViewById<TextView>(R.id.tvTitle).text.toString() })
        assertTrue(list.getChildAt(0).requireViewById<View>(R.id.badgeNew).isShown)
        awaitMain { backend.notifications.all { it.is_readed } }
        assertTrue(backend.requests.any { it.contains("notifications/mark-read") })

        // The due-alerts tab loads through its own request, with type=due_alert.
        screen.click(R.id.btnDueAlerts)
        val alerts = rows(screen, 1)
        assertTrue(visibleTexts(alerts).containsAll(listOf("Amit Verma", "9123456780", "1500.0")))
        assertTrue(backend.requests.any { it.contains("notifications?type=due_alert") })

        // reloaded, they are no longer new; a row with a link opens it
        screen.click(R.id.btnNotifications)
        // Reloaded after being marked read, the first row no longer shows the badge.
        awaitMain { rows(screen, 2).getChildAt(0).requireViewById<View>(R.id.badgeNew).visibility == View.GONE }
        rows(screen, 2).getChildAt(0).performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse(backend.promotionalImage), opened.data)
        // a recycled row bound to an item without a link opens nothing
        rebindFirstRowTo(rows(screen, 2), 1).performClick()
        // No intent is started, so the click reads the item the holder is bound to now, not the
        // one it was first given.
        assertNull(shadowOf(screen).nextStartedActivity)

        // the same for due alerts: one for a loan, the seeded one without an action
        backend.notifications += Notification(900, "due_alert", "EMI due", "EMI of 900 due today", action_url = "42")
        // The alert added above has an action pointing at a loan id, and it lists ahead of the
        // seeded one once this tab reloads.
        screen.click(R.id.btnDueAlerts)
        // Waits until the first row has the due-alert layout, with its tvCustomerNumber, so a
        // stale notification row is never clicked.
        awaitMain { rows(screen, 2).getChildAt(0).findViewById<View>(R.id.tvCustomerNumber) != null }
        rows(screen, 2).getChildAt(0).performClick()
        // An alert with an action opens that loan's info screen.
        assertEquals(LoanInfoActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        rebindFirstRowTo(rows(screen, 2), 1).performClick()
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    /** Binds the first row's holder to the item at [position], as recycling does, and returns its view. */
    @Suppress("UNCHECKED_CAST")
    private fun rebindFirstRowTo(list: RecyclerView, position: Int): View {
        // The adapter's item type is not known here, so it is cast to accept any holder. Binding
        // does what recycling would, without any scrolling.
        val holder = list.getChildViewHolder(list.getChildAt(0))
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, position)
        return holder.itemView
    }

    @Test
    fun profileShowsRetailerAndOpensActiveDevices() {
        loginAs(backend)
        val profile = launch(ProfileActivity::class.java)
        awaitMain { profile.shown(R.id.mainLayout) }
        assertEquals(
            listOf("Ravi Sharma", "Sharma Mobiles", "demo", "9876543210", "5", "3"),
            listOf(
                profile.text(R.id.tvOwnerName), profile.text(R.id.tvShopName), profile.text(R.id.tvUserId),
                profile.text(R.id.tvOwnerPhoneNumber), profile.card(R.id.cvAndroidMobileKeys), profile.card(R.id.cvTvLockerKeys)
            )
        )
        // On the profile screen, btnLogout opens the device list instead of logging out.
        profile.click(R.id.btnLogout)
        next(profile, ActiveDevicesActivity::class.java)
    }

    @Test
    fun activeDevicesShowYouAndLogAnotherOut() {
        // A second session for the same account, on another device id, gives the list two rows.
        backend.login("demo", "demo1234", "other-device", "Other Phone")
        loginAs(backend)
        val screen = launch(ActiveDevicesActivity::class.java)
        val list = rows(screen, 2)
        val you = screen.getString(R.string.you)
        // The current device's row is the single one showing the you string.
        val ownRow = (0 until 2).map(list::getChildAt).single { visibleTexts(it).contains(you) }
        assertTrue(visibleTexts(ownRow).any { it.contains(backend.devices.single { d -> d.device_id == "robolectric-device" }.device_name) })
        val otherRow = (0 until 2).map(list::getChildAt).single { it != ownRow }
        assertTrue(visibleTexts(otherRow).any { it.contains("Other Phone") })

        otherRow.requireViewById<View>(R.id.btnLogout).performClick()
        confirmDialog()
        // Waits until the list is down to one row, with only this device left.
        rows(screen, 1)
        assertEquals(listOf("robolectric-device"), backend.devices.map { it.device_id })
        assertEquals("Logged out successfully", toast())
        // This device keeps its token, since only the other session ended.
        assertTrue(UserDetails.accessToken != null)
    }

    @Test
    fun supportListsTheVideos() {
        loginAs(backend)
        val support = launch(CustomerSupportActivity::class.java)
        val list = rows(support, backend.videos.size)
        assertEquals(backend.videos.map { it["title"] }, visibleTexts(list))
        list.getChildAt(1).performClick()
        // Tapping a row opens that video's URL; here it is the second video.
        assertEquals(Uri.parse(backend.videos[1]["video_url"] as String), shadowOf(support).nextStartedActivity.data)
    }

    @Test
    fun notificationIsSentAndBlankTitleRefused() {
        loginAs(backend)
        val send = launch(SendNotificationActivity::class.java)
        send.field(R.id.etMessage).setText("Shop closed on Sunday")
        // The title is checked first: with a message but no title, the title toast shows.
        send.click(R.id.btnSend)
        assertEquals(send.getString(R.string.title_is_required), toast())
        send.field(R.id.etTitle).setText("Holiday")
        send.field(R.id.etMessage).setText("")
        send.click(R.id.btnSend)
        assertEquals(send.getString(R.string.message_is_required), toast())
        send.field(R.id.etMessage).setText("Shop closed on Sunday")
        send.click(R.id.btnSend)
        awaitMain { send.isFinishing }
        assertEquals(listOf("Holiday" to "Shop closed on Sunday"), backend.sentNotifications.toList())
        assertEquals("Notification sent to 0 customers", toast())
    }

    @Test
    fun emiCalculatorComputesItsExample() {
        val main = main()
        main.click(R.id.btnEmiCalculator)
        val calc = next(main, EmiCalculatorActivity::class.java)
        calc.field(R.id.etMobilePrice).setText("20000")
        calc.field(R.id.etDownPayment).setText("5000")
        calc.field(R.id.etProcessingFees).setText("500")
        calc.field(R.id.etInterestRate).setText("12")
        calc.field(R.id.etNumberOfEMIs).setText("12")
        // 20000 - 5000 leaves 15000, and 15000 x 12% over 12 months adds 1800. With the 500 fee
        // that gives 17300, and 17300 / 12 = 1441.67, which is shown as 1441.
        assertEquals("₹17300", calc.text(R.id.tvLoanAmount))
        assertEquals("₹1441/Monthly", calc.text(R.id.tvEmiAmount))
        assertTrue(calc.shown(R.id.llLoanAmount) && calc.shown(R.id.llEmiAmount))
        // With 0 EMIs, both result rows are hidden.
        calc.field(R.id.etNumberOfEMIs).setText("0")
        assertFalse(calc.shown(R.id.llLoanAmount) || calc.shown(R.id.llEmiAmount))
    }

    @Test
    fun eachTileAndButtonOpensItsScreen() {
        val main = main()
        // Builds each expected intent through AllLoansActivity.getIntent. The title resource
        // becomes its string, and the boolean argument is true exactly when a title is given.
        fun loans(status: Status, title: Int?, filter: InstallationTypeFilter?, appLock: Boolean = false) =
            AllLoansActivity.getIntent(main, status, title != null, title?.let(main::getString), filter, appLock)
        val mobile = InstallationTypeFilter.ANDROID_MOBILE
        val tv = InstallationTypeFilter.TV_LOCKER
        val expected = mapOf(
            R.id.cvTodayActivation to loans(Status.today_activated, R.string.today_activation, mobile),
            R.id.cvEnrolledDevices to loans(Status.all, R.string.enrolled_devices, mobile),
            R.id.cvNotActiveDevices to loans(Status.not_active_devices, R.string.not_active_devices, mobile),
            R.id.cvActiveDevices to loans(Status.active_devices, R.string.active_devices, mobile),
            R.id.cvDeactivatedDevices to loans(Status.deactivated_devices, R.string.deactivated_devices, mobile),
            R.id.cvLockedDevices to loans(Status.locked_devices, R.string.locked_devices, mobile),
            R.id.cvTodayActivationTv to loans(Status.today_activated, R.string.today_activation, tv),
            R.id.cvEnrolledDevicesTv to loans(Status.all, R.string.enrolled_devices, tv),
            R.id.cvNotActiveDevicesTv to loans(Status.not_active_devices, R.string.not_active_devices, tv),
            R.id.cvActiveDevicesTv to loans(Status.active_devices, R.string.active_devices, tv),
            R.id.cvDeactivatedDevicesTv to loans(Status.deactivated_devices, R.string.deactivated_devices, tv),
            R.id.cvLockedDevicesTv to loans(Status.locked_devices, R.string.locked_devices, tv),
            R.id.btnNewDeviceLoans to loans(Status.all, null, InstallationTypeFilter.NEW_DEVICE),
            R.id.btnRunningDeviceLoans to loans(Status.all, null, InstallationTypeFilter.OLD_DEVICE),
            R.id.btnTvLoans to loans(Status.all, null, tv),
            R.id.btnDueInstallments to loans(Status.upcoming_emi, null, null),
            R.id.btnBulkLock to loans(Status.active, null, null, appLock = true),
            R.id.btnAllLoans to Intent(main, AllLoansActivity::class.java),
            R.id.btnAddCustomer to Intent(main, AddCustomerActivity::class.java),
            R.id.btnAllCustomers to Intent(main, AllCustomersActivity::class.java),
            R.id.btnEmiCalculator to Intent(main, EmiCalculatorActivity::class.java),
            R.id.btnSendNotification to Intent(main, SendNotificationActivity::class.java),
            R.id.btnMyProfile2 to Intent(main, ProfileActivity::class.java),
            R.id.btnSupport to Intent(main, CustomerSupportActivity::class.java)
        )
        // Intents are compared through their extras as maps, since Intent has no value equality;
        // Bundle.get reads a value of any type.
        fun Intent.extrasMap() = extras?.let { b -> b.keySet().associateWith { @Suppress("DEPRECATION") b.get(it) } }
        for ((id, intent) in expected) {
            main.click(id)
            val started = shadowOf(main).nextStartedActivity
            // The id's resource name labels each assertion, so a failure names the tile.
            val name = main.resources.getResourceEntryName(id)
            assertEquals(name, intent.component, started.component)
            assertEquals(name, intent.extrasMap(), started.extrasMap())
        }
        // The send-notification button stays visible for this account.
        assertTrue(main.shown(R.id.btnSendNotification))

        main.menu(R.id.notifications_btn)
        assertEquals(NotificationsActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // The consent form opens through ACTION_VIEW on a fixed address.
        main.click(R.id.btnDownloadConsentForm)
        val consent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, consent.action)
        assertEquals(Uri.parse("https://web.vendor.example/download-consent-form"), consent.data)
    }
}
