/*
 * Robolectric tests that drive the loan screens end to end against a FakeBackend that starts once
 * per class and resets before each test. Each test seeds loans through the backend, builds an
 * activity, clicks views and then checks both the UI and the backend's recorded requests or stored
 * loans. Helpers chain screens: `next`/`nextForResult` take the intent the current activity
 * started and build the target activity from it, and `deliver` hands a finished activity's result
 * back. Most steps wait on `awaitMain` conditions, because loading happens asynchronously after
 * `setup()`.
 */
package com.beldarel.retailer

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.beldarel.retailer.activities.MainActivity
import com.beldarel.retailer.activities.loan.AllLoansActivity
import com.beldarel.retailer.activities.loan.CreateInstallmentActivity
import com.beldarel.retailer.activities.loan.LoanCreateActivity
import com.beldarel.retailer.activities.loan.LoanInfoActivity
import com.beldarel.retailer.activities.other.AppQrActivity
import com.beldarel.retailer.adapters.loans.LoansListAdapter
import com.beldarel.retailer.db.UserDetails
import com.beldarel.retailer.fragments.loan.LoansFragment
import com.beldarel.retailer.stub.FakeBackend
import com.beldarel.retailer.stub.today
import com.beldarel.retailer.view_models.LoanSelectionViewModel
import com.beldarel.retailer.views.PrimaryDropdown
import com.beldarel.retailer.views.PrimaryTextField
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.tabs.TabLayout
import java.io.ByteArrayInputStream
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
class LoansTest {
    companion object {
        /**
         * Shared by every test in the class; `lateinit`, so it must not be read before
         * `startServer` has run.
         */
        lateinit var backend: FakeBackend

        @JvmStatic @BeforeClass
        fun startServer() {
            // The backend value assigned here is whatever `start()` returns.
            backend = FakeBackend().start()
        }

        @JvmStatic @AfterClass
        fun stopServer() = backend.shutdown()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun login() {
        // Runs before every test and clears state left by earlier tests, such as loans,
        // installments and recorded requests. The login comes after the reset so that it applies
        // to the fresh state.
        backend.reset()
        loginAs(backend)
    }

    // ---- helpers ----

    /** A loan of 9000 in 6 monthly EMIs of 1500 from today, approved unless [pending]. */
    private fun seedLoan(type: String = "new_device", model: String = "Galaxy A15", pending: Boolean = false): Int {
        // Reuses the first existing customer, so several `seedLoan` calls in one test all belong
        // to "Amit Verma".
        val customer = backend.customers.values.firstOrNull()
            ?: backend.saveCustomer(null, "Amit Verma", "9123456780", "5 MG Road, Jaipur")
        // The figures are loan_amount 9000 over 6 Monthly installments, which is 1500 each. The
        // tests below rely on 9000, 1500 and, after one payment, 7500.
        val fields = mapOf(
            "customer_id" to "${customer.id}", "installation_on" to type, "mobile_brand" to "Samsung",
            "mobile_model" to model, "mobile_price" to "10000", "down_payment" to "2000", "loan_amount" to "9000",
            "installments" to "6", "frequency_of_collection" to "Monthly", "emi_start_date" to today(),
            "imei_number_1" to "356938035643809", "imei_number_2" to "356938035643817"
        )
        // A null id together with an empty file map creates a new loan with no attachments.
        val id = backend.saveLoan(null, fields, emptyMap()).id
        // A pending loan is simply left unapproved, and the approve/reject tests need it that way.
        if (!pending) backend.approve(id)
        return id
    }

    /**
     * The default argument pops the next started activity from the shadow's queue, so each call
     * consumes one start. The assertion fails if that start was for another class, and the target
     * is built from the same intent so its extras reach it.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>, intent: Intent = shadowOf(from).nextStartedActivity): T {
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Starts the activity [from] started for a result, and returns it with the request intent. */
    private fun <T : Activity> nextForResult(from: Activity, type: Class<T>): Pair<T, Intent> {
        // Reads the for-result queue instead of the plain one. The request intent is returned as
        // well so that `deliver` can match the result to it.
        val intent = shadowOf(from).nextStartedActivityForResult.intent
        return next(from, type, intent) to intent
    }

    /** Hands [done]'s result back to [to], as the system does when it finishes. */
    private fun deliver(to: Activity, request: Intent, done: Activity) {
        // The result code and data are only final once the activity has called finish, so this
        // waits for `isFinishing` before reading them.
        awaitMain { done.isFinishing }
        shadowOf(to).receiveResult(request, shadowOf(done).resultCode, shadowOf(done).resultIntent)
    }

    private fun Activity.text(id: Int) = requireViewById<TextView>(id).text.toString()
    /** Clicks a view, or the inner button of a PrimaryButton, as a tap does. */
    private fun Activity.click(id: Int) = requireViewById<View>(id).let {
        // `performClick` returns true only when a click listener ran, so the assertion also
        // catches a button with no handler.
        assertTrue((it.findViewById<View>(R.id.mButton) ?: it).performClick())
    }
    private fun Activity.field(id: Int) = requireViewById<PrimaryTextField>(id)
    private fun awaitToast(text: String) = awaitMain { ShadowToast.getTextOfLatestToast() == text }

    private fun info(loanId: Int): LoanInfoActivity {
        val activity = Robolectric.buildActivity(LoanInfoActivity::class.java, LoanInfoActivity.getIntent(app, loanId))
            .setup().get()
        // The loan id label being shown marks the loan details as loaded, and later reads of the
        // info screen depend on that.
        awaitMain { activity.findViewById<TextView>(R.id.tvLoanId)?.isShown == true }
        return activity
    }

    private fun rows(activity: Activity, count: Int): RecyclerView {
        // Assigned inside the wait so that the last lookup is the one returned.
        lateinit var list: RecyclerView
        awaitMain {
            list = activity.requireViewById(R.id.rvMain)
            // Both counts must match, because `getChildAt(0)` in callers needs the rows laid out
            // and not just present in the adapter.
            list.adapter?.itemCount == count && list.childCount == count
        }
        return list
    }

    /**
     * Throws ClassCastException if the latest dialog is not an AlertDialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Depth-first search that checks the view itself before its children in child order, and
     * returns the first match or null.
     */
    private fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    // ---- tests ----

    @Test
    fun dashboardTileListsTheLoansOfItsStatusAndType() {
        backend.activateDevice(seedLoan(model = "Galaxy M34"))
        backend.activateDevice(seedLoan(type = "tv_locker", model = "Bravia 43X75"))
        // Of the three loans only the second is both active and tv_locker, so the tile's list must
        // show exactly one row.
        seedLoan(type = "tv_locker", model = "Bravia 55X80", pending = true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.click(R.id.cvActiveDevicesTv)
        val list = next(main, AllLoansActivity::class.java)
        assertEquals(main.getString(R.string.active_devices), list.requireViewById<Toolbar>(R.id.toolbar).title)
        val texts = visibleTexts(rows(list, 1))
        // Brand and model show up joined by a space, as in "Samsung Bravia 43X75".
        assertTrue(texts.toString(), "Samsung Bravia 43X75" in texts && "Amit Verma" in texts)
        // The filter has to reach the server as query parameters as well as appear in the UI.
        assertTrue(backend.requests.any { it.contains("status=active_devices") && it.contains("installation_type=tv_locker") })
    }

    @Test
    fun bulkLockListTicksRowsOnlyThere() {
        seedLoan()
        val plain = Robolectric.buildActivity(AllLoansActivity::class.java, Intent(app, AllLoansActivity::class.java)).setup().get()
        // A plain intent without extras hides the row checkbox.
        assertEquals(View.GONE, rows(plain, 1).getChildAt(0).requireViewById<View>(R.id.checkbox).visibility)
        val bulk = Robolectric.buildActivity(
            AllLoansActivity::class.java,
            AllLoansActivity.getIntent(app, LoansFragment.Status.active, isAppLockToggleEnabled = true)
        ).setup().get()
        val list = rows(bulk, 1)
        list.getChildAt(0).requireViewById<CheckBox>(R.id.checkbox).performClick()
        // The selection view model is scoped to the list's only fragment, so the ticked loan is
        // looked up there.
        val selection = ViewModelProvider(bulk.supportFragmentManager.fragments.single())[LoanSelectionViewModel::class.java]
        assertTrue(selection.isItemSelected((list.adapter as LoansListAdapter).snapshot().single()!!))
    }

    @Test
    fun listShowsNoDataAndAnErrorWhoseRetryLoadsTheLoans() {
        val empty = Robolectric.buildActivity(AllLoansActivity::class.java, Intent(app, AllLoansActivity::class.java)).setup().get()
        // The reset left no loans, so the list shows its empty state.
        awaitMain { empty.requireViewById<View>(R.id.noDataFoundView).isShown }

        // A bad token makes the backend fail the list request, and its error message must show up
        // verbatim in `tvError`.
        UserDetails.accessToken = "expired"
        val failed = Robolectric.buildActivity(AllLoansActivity::class.java, Intent(app, AllLoansActivity::class.java)).setup().get()
        awaitMain { failed.requireViewById<View>(R.id.errorView).isShown }
        assertEquals("Unauthenticated: please log in again", failed.text(R.id.tvError))
        // The login and the seeded loan must both be in place before the retry, otherwise the
        // reload would fail or come back empty.
        loginAs(backend)
        seedLoan()
        failed.click(R.id.btnTryAgain)
        rows(failed, 1)
    }

    @Test
    fun rowOpensTheLoanInfoWithItsDetails() {
        val id = seedLoan()
        val list = Robolectric.buildActivity(AllLoansActivity::class.java, Intent(app, AllLoansActivity::class.java)).setup().get()
        assertTrue(rows(list, 1).getChildAt(0).performClick())
        val info = next(list, LoanInfoActivity::class.java)
        awaitMain { info.findViewById<TextView>(R.id.tvLoanId)?.isShown == true }
        // The loan id label is formatted from a string template, so the expected text is built the
        // same way.
        assertEquals(info.getString(R.string.loan_id_colon_template, "$id"), info.text(R.id.tvLoanId))
        val texts = visibleTexts(info.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Active", "Samsung Galaxy A15", "356938035643809", "9000", "Amit Verma")))
    }

    @Test
    fun approveRefreshesAndOpensTheQr() {
        val id = seedLoan(pending = true)
        val info = info(id)
        info.click(R.id.btnApprove)
        // The confirmation dialog sends the approval only when its positive button is pressed.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { info.text(R.id.tvStatus) == "Active" }
        assertEquals("Active", backend.loan(id).status)
        // After a successful approval the info screen starts the QR screen.
        next(info, AppQrActivity::class.java)
    }

    @Test
    fun rejectRefusesABlankReasonThenRejects() {
        val id = seedLoan(pending = true)
        val info = info(id)
        info.click(R.id.btnReject)
        // Pressing confirm with the reason left blank must show a toast and must not send any
        // `/reject` request.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitToast(info.getString(R.string.reject_reason_is_required))
        assertTrue(backend.requests.none { it.endsWith("/reject") })

        info.click(R.id.btnReject)
        val dialog = latestDialog()
        // The reason field is the first PrimaryTextField found in the dialog's view tree.
        dialog.window!!.decorView.find(PrimaryTextField::class.java)!!.setText("Price too high")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { info.text(R.id.tvStatus) == "Rejected" }
        assertEquals("Price too high", info.text(R.id.tvRejectedReason))
    }

    @Test
    fun forecloseRefusesAWrongPasswordThenClosesTheLoan() {
        val id = seedLoan()
        val info = info(id)
        info.click(R.id.btnForecloseLoan)
        // Foreclosure reuses the installment screen, prefilled with the full 9000 because nothing
        // has been paid yet.
        val (foreclose, request) = nextForResult(info, CreateInstallmentActivity::class.java)
        awaitMain { foreclose.field(R.id.etAmountPaid).getText() == "9000" }
        foreclose.requireViewById<PrimaryDropdown>(R.id.dropdownPaymentMode).setText("Cash")
        foreclose.field(R.id.etPassword).setText("wrong")
        foreclose.click(R.id.btnCreate)
        awaitToast("Incorrect password")
        // A wrong password leaves the loan untouched on the backend.
        assertEquals("Active", backend.loan(id).status)

        foreclose.field(R.id.etPassword).setText(backend.password)
        foreclose.click(R.id.btnCreate)
        deliver(info, request, foreclose)
        awaitMain { info.text(R.id.tvStatus) == "Closed" }
        // Closing the loan brings the amount left down from 9000 to 0.
        assertEquals("0", info.text(R.id.tvAmountLeft))
    }

    @Test
    fun editChangesTheLoanAndRefreshes() {
        val id = seedLoan()
        val info = info(id)
        val infoLoads = backend.requests.count { it.endsWith("loans/$id") }
        info.click(R.id.btnEditLoan)
        val (edit, request) = nextForResult(info, LoanCreateActivity::class.java)
        awaitMain { edit.field(R.id.etImei1).getText() == "356938035643809" && edit.requireViewById<View>(R.id.mainLayout).isShown }
        // Switching to an old phone reloads the brands and keeps what was typed; the loan is fetched once.
        edit.field(R.id.etMobilePrice).setText("11000")
        // Switching to an old phone must trigger a new brand fetch, detected by the count going
        // up.
        val brandLoads = backend.requests.count { it.endsWith("mobile-brands") }
        edit.requireViewById<RadioButton>(R.id.radioOldPhone).performClick()
        awaitMain { backend.requests.count { it.endsWith("mobile-brands") } > brandLoads && edit.requireViewById<View>(R.id.mainLayout).isShown }
        assertEquals(R.id.radioOldPhone, edit.requireViewById<RadioGroup>(R.id.rgInstallationType).checkedRadioButtonId)
        // The typed price must survive that reload instead of being reset to the stored 10000.
        assertEquals("11000", edit.field(R.id.etMobilePrice).getText())
        assertEquals(infoLoads + 1, backend.requests.count { it.endsWith("loans/$id") })
        edit.field(R.id.etDesc).setText("Blue, 128 GB")
        edit.click(R.id.btnCreate)
        deliver(info, request, edit)
        awaitMain { info.requireViewById<TextView>(R.id.tvDesc).text == "Blue, 128 GB" }
        // The saved loan must carry all three edits: description, installation type and price.
        assertEquals(listOf("Blue, 128 GB", "old_device", "11000"), backend.loan(id).let { listOf(it.description, it.installation_on, it.mobile_price) })
    }

    @Test
    fun installmentIsAddedAndDeletedAndTheAmountsFollow() {
        val id = seedLoan()
        val info = info(id)
        // Tab index 1 is the one that holds the new-installment button and the installment rows.
        info.requireViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        info.click(R.id.btnNewInstallment)
        val (create, request) = nextForResult(info, CreateInstallmentActivity::class.java)
        // The amount is prefilled with one EMI, 9000 / 6 = 1500.
        awaitMain { create.field(R.id.etAmountPaid).getText() == "1500" }
        create.click(R.id.btnCreate)
        // Validation runs in order: payment mode is checked before payment date, so each missing
        // field shows its own toast.
        awaitToast(create.getString(R.string.payment_mode_is_required))
        create.requireViewById<PrimaryDropdown>(R.id.dropdownPaymentMode).setText("Cash")
        create.click(R.id.btnCreate)
        awaitToast(create.getString(R.string.payment_date_selection_is_required))
        create.field(R.id.etPaymentDate).setText(today())
        create.click(R.id.btnCreate)
        deliver(info, request, create)
        awaitMain { info.text(R.id.tvAmountPaid) == "1500" }
        // One payment of 1500 leaves 9000 - 1500 = 7500.
        assertEquals("7500", info.text(R.id.tvAmountLeft))

        rows(info, 1).getChildAt(0).requireViewById<View>(R.id.btnDelete).performClick()
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Deleting the only installment sets amount paid back to 0 and empties both the list and
        // the backend.
        awaitMain { info.text(R.id.tvAmountPaid) == "0" }
        rows(info, 0)
        assertTrue(backend.installments.isEmpty())
    }

    @Test
    fun termsDialogAcceptTicksTheBox() {
        // The create screen needs an existing customer id, and the three false flags are passed as
        // they are.
        val customer = backend.saveCustomer(null, "Amit Verma", "9123456780", "5 MG Road, Jaipur")
        val create = Robolectric.buildActivity(
            LoanCreateActivity::class.java, LoanCreateActivity.getIntent(app, customer.id, false, false, false)
        ).setup().get()
        awaitMain { create.requireViewById<View>(R.id.mainLayout).isShown }
        // Tapping the checkbox opens the terms dialog instead of ticking it directly.
        create.requireViewById<CheckBox>(R.id.checkBoxTc).performClick()
        lateinit var dialog: View
        awaitMain {
            val fragment = create.supportFragmentManager.findFragmentByTag("LoanTermsConditionsFragment") as DialogFragment?
            fragment?.view?.also { dialog = it }?.findViewById<Button>(R.id.btnAgree)?.isEnabled == true
        }
        assertEquals(backend.terms, dialog.requireViewById<TextView>(R.id.tvTerms).text.toString())
        // The box stays unticked until the terms are accepted.
        assertTrue(!create.requireViewById<CheckBox>(R.id.checkBoxTc).isChecked)
        dialog.requireViewById<Button>(R.id.btnAgree).performClick()
        awaitMain { create.requireViewById<CheckBox>(R.id.checkBoxTc).isChecked }
    }

    @Test
    fun billIsUploadedAndTheButtonThenReadsViewUpdate() {
        val id = seedLoan()
        val info = info(id)
        assertEquals(info.getString(R.string.upload_bill), info.text(R.id.btnLoanBill))
        info.click(R.id.btnLoanBill)
        lateinit var dialog: View
        awaitMain { info.supportFragmentManager.findFragmentByTag("LoanBillDialog")?.view?.also { dialog = it } != null }
        // Selecting a bill launches a system content picker for a result.
        assertTrue(dialog.requireViewById<View>(R.id.btnSelectBill).performClick())
        val pick = shadowOf(info).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val uri = Uri.parse("content://media/bill.png")
        // Registering a stream lets the app read back the bytes "bill" from this uri.
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream("bill".toByteArray()))
        // This plays the picker returning the chosen uri, after which the dialog enables submit.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, Intent().setData(uri))
        awaitMain { dialog.requireViewById<View>(R.id.btnSubmit).isEnabled }
        dialog.requireViewById<View>(R.id.btnSubmit).performClick()
        awaitMain { info.text(R.id.btnLoanBill) == info.getString(R.string.view_update_bill) }
        // The stored file is keyed by the last path segment of the loan's bill URL.
        val name = backend.loan(id).loan_bill!!.substringAfterLast("/")
        assertEquals("bill", String(backend.files.getValue(name).bytes))
    }

    @Test
    fun qrButtonShowsTheQrOfTheInstallationTypeAndTheToggleSwitchesIt() {
        // Earlier tests fetched and may still show the same QR images: start from no requests and no cache.
        Glide.tearDown()
        // Clearing the request log makes the QR fetch checks below see only requests from this
        // test.
        backend.requests.clear()
        val info = info(seedLoan())
        info.click(R.id.btnLockingAppQR)
        val qr = next(info, AppQrActivity::class.java)
        // A new_device loan first loads the test_dpc QR image.
        awaitMain { backend.requests.contains("GET /files/test_dpc_qr.png") }
        // Checking the service-app button loads the other QR image and changes the info text to
        // match.
        qr.requireViewById<MaterialButtonToggleGroup>(R.id.buttonGroup).check(R.id.btnServiceAppQrCode)
        awaitMain { backend.requests.contains("GET /files/customer_app_qr.png") }
        assertEquals(qr.getString(R.string.scan_this_qr_code_to_install_the_service_app), qr.text(R.id.tvInfo))

        val tv = info(seedLoan(type = "tv_locker", model = "Bravia 43X75"))
        tv.click(R.id.btnLockingAppQR)
        val tvQr = next(tv, AppQrActivity::class.java)
        awaitMain { backend.requests.contains("GET /files/tv_locker_qr.png") }
        // A tv_locker loan gets its own QR image and no toggle.
        assertEquals(View.GONE, tvQr.requireViewById<View>(R.id.buttonGroup).visibility)
    }
}
