package com.beldarel.retailer

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.beldarel.retailer.activities.MainActivity
import com.beldarel.retailer.activities.customer.AddCustomerActivity
import com.beldarel.retailer.activities.customer.AllCustomersActivity
import com.beldarel.retailer.activities.customer.CustomerDetailsActivity
import com.beldarel.retailer.activities.loan.AllLoansActivity
import com.beldarel.retailer.activities.loan.LoanCreateActivity
import com.beldarel.retailer.stub.FakeBackend
import com.beldarel.retailer.views.PrimaryButton
import com.beldarel.retailer.views.PrimaryDropdown
import com.beldarel.retailer.views.PrimaryTextField
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CustomersTest {
    companion object {
        lateinit var backend: FakeBackend

        @JvmStatic @BeforeClass
        fun startServer() {
            backend = FakeBackend().start()
        }

        @JvmStatic @AfterClass
        fun stopServer() = backend.shutdown()
    }

    @Before
    fun login() {
        // The reset comes first, so the login goes against fresh data.
        backend.reset()
        loginAs(backend)
    }

    // ---- helpers: drive the screens as a user does ----

    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Starts the activity that [from] started last, as the system would. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // nextStartedActivity removes the intent it returns, so each started activity is followed
        // only once. A wrong class fails the assertion before anything is built.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun Activity.field(id: Int) = requireViewById<PrimaryTextField>(id)
    /** Taps a view; a PrimaryButton is tapped on its inner button, where its listener is. */
    private fun Activity.click(id: Int) = requireViewById<View>(id).let {
        // performClick returns true only when a listener ran, so a tap that does nothing fails
        // here.
        assertTrue((if (it is PrimaryButton) it.requireViewById<View>(R.id.mButton) else it).performClick())
    }
    private fun Activity.texts() = visibleTexts(window.decorView)
    /**
     * This compares against the latest toast only, so each check must follow the action that
     * should have shown it.
     */
    private fun toast(activity: Activity, id: Int) = assertEquals(activity.getString(id), ShadowToast.getTextOfLatestToast())

    /** Picks [label] in a dropdown filled by setCustomItems, as a tap on the list does. */
    private fun PrimaryDropdown.pick(label: String) {
        val view = autoCompleteTxtView
        // Waits until the label is among the adapter's items before looking up its position.
        awaitMain { (0 until (view.adapter?.count ?: 0)).any { view.adapter.getItem(it) == label } }
        val position = (0 until view.adapter.count).first { view.adapter.getItem(it) == label }
        // The text is set without filtering, so the adapter stays unfiltered and the position
        // found above still points at the label.
        view.setText(label, false)
        // This calls the listener that setCustomItems installed. That listener ignores the parent
        // and view, so nulls are enough, and it maps the position back to the typed item.
        view.onItemClickListener.onItemClick(null, null, position, 0)
    }

    private fun addCustomer(name: String = "Amit Verma", mobile: String = "9123456780") =
        backend.saveCustomer(null, name, mobile, "5 MG Road, Jaipur")

    private fun details(customerId: Int, editForm: Boolean = false): CustomerDetailsActivity {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            CustomerDetailsActivity::class.java, CustomerDetailsActivity.getIntent(app, customerId, editForm)
        ).setup().get()
        // Returns once mainLayout is shown, which is the state every caller reads from.
        awaitMain { activity.requireViewById<View>(R.id.mainLayout).isShown }
        return activity
    }

    private fun listRows(activity: FragmentActivity, count: Int): List<String> {
        lateinit var list: RecyclerView
        awaitMain {
            list = activity.requireViewById(R.id.rvMain)
            // Both the visibility and the row count must match, so a list still showing older rows
            // is never read.
            list.isShown && list.adapter?.itemCount == count
        }
        return visibleTexts(list)
    }

    /** Opens "create loan" from the customer's details and waits for its loading chain. */
    private fun openLoanCreate(details: CustomerDetailsActivity): LoanCreateActivity {
        details.click(R.id.btnNewLoan)
        // The intent is peeked before next consumes it. Below, it shows that the create screen was
        // started for a result, which the details screen later receives.
        val started = shadowOf(details).peekNextStartedActivityForResult().intent
        val create = next(details, LoanCreateActivity::class.java)
        assertEquals(started, create.intent)
        awaitMain { create.requireViewById<View>(R.id.mainLayout).isShown }
        return create
    }

    /** Fills a phone loan: price 10000, down payment 2000, fees 500, 12% over 6 monthly EMIs. */
    private fun LoanCreateActivity.fill(imei1: String = "356938035643809") {
        requireViewById<View>(R.id.radioNewPhone).performClick()
        requireViewById<PrimaryDropdown>(R.id.etMobileBrand).pick("Samsung")
        requireViewById<PrimaryDropdown>(R.id.etMobileModel).pick("Galaxy A15")
        requireViewById<PrimaryDropdown>(R.id.dropdownFrequency).setText("Monthly")
        field(R.id.etImei1).setText(imei1)
        field(R.id.etImei2).setText("356938035643817")
        field(R.id.etMobilePrice).setText("10000")
        field(R.id.etDownPayment).setText("2000")
        field(R.id.etProcessingFees).setText("500")
        field(R.id.etInterestRate).setText("12")
        field(R.id.etNumberOfEMIs).setText("6")
    }

    /** Ticks the terms box through its dialog, once the terms have loaded. */
    private fun LoanCreateActivity.acceptTerms() {
        // Tapping the box opens the terms dialog. The box is then checked only through the
        // dialog's Agree button, which is awaited until it is enabled.
        requireViewById<View>(R.id.checkBoxTc).performClick()
        lateinit var agree: Button
        awaitMain {
            val dialog = supportFragmentManager.findFragmentByTag("LoanTermsConditionsFragment") as DialogFragment?
            dialog?.dialog?.findViewById<Button>(R.id.btnAgree)?.also { agree = it }?.isEnabled == true
        }
        agree.performClick()
        awaitMain { requireViewById<CheckBox>(R.id.checkBoxTc).isChecked }
    }

    // ---- tests ----

    @Test
    fun addCustomerRefusesA9DigitMobileThenOpensItsDetails() {
        val main = main()
        main.click(R.id.btnAddCustomer)
        val add = next(main, AddCustomerActivity::class.java)
        add.field(R.id.etName).setText("Amit Verma")
        // Nine digits are refused with a toast, and no save happens, since customers stays empty.
        add.field(R.id.etMobileNo).setText("912345678")
        add.field(R.id.etAddress).setText("5 MG Road, Jaipur")
        add.click(R.id.btnSubmit)
        toast(add, R.string.customer_mobile_no_must_be_10_digits_long)
        assertTrue(backend.customers.isEmpty())

        add.field(R.id.etMobileNo).setText("9123456780")
        add.click(R.id.btnSubmit)
        awaitMain { add.isFinishing }
        val customer = backend.customers.values.single()
        assertEquals("Amit Verma", customer.customer_name)
        val details = next(add, CustomerDetailsActivity::class.java)
        awaitMain { details.requireViewById<View>(R.id.mainLayout).isShown }
        // The details show the saved fields and the status New. After a loan is created, the test
        // further down sees the status turn to Pending.
        assertTrue(details.texts().containsAll(listOf("Amit Verma", "9123456780", "5 MG Road, Jaipur", "New")))
    }

    @Test
    fun allCustomersListsThemAndARowOpensItsDetails() {
        addCustomer()
        val newest = addCustomer("Sunita Rao", "9000000001").id
        val main = main()
        main.click(R.id.btnAllCustomers)
        val all = next(main, AllCustomersActivity::class.java)
        val rows = listRows(all, 2)
        // Each row gives name, mobile and status, with the customer added last listed first.
        assertEquals(listOf("Sunita Rao", "9000000001", "New", "Amit Verma", "9123456780", "New"), rows)
        val list = all.requireViewById<RecyclerView>(R.id.rvMain)
        assertTrue(list.getChildAt(0).performClick())
        val details = next(all, CustomerDetailsActivity::class.java)
        // The tapped row passes its customer's id as the customerId extra; 0 is only the fallback
        // here if the extra is absent.
        assertEquals(newest, details.intent.getIntExtra("customerId", 0))
        awaitMain { details.requireViewById<View>(R.id.mainLayout).isShown }
        assertEquals("Sunita Rao", details.requireViewById<TextView>(R.id.tvCustomerName).text.toString())
    }

    @Test
    fun createLoanChecksComputesAndShowsTheLoanEverywhere() {
        backend.tvKeys = 0
        val details = details(addCustomer().id)
        val create = openLoanCreate(details)
        // The profile's keys enable the installation types: mobile keys left, no TV locker keys.
        assertTrue(create.requireViewById<View>(R.id.radioNewPhone).isEnabled)
        assertFalse(create.requireViewById<View>(R.id.radioTvLocker).isEnabled)
        // A 14-digit first IMEI is accepted while filling but refused at submit.
        create.fill(imei1 = "35693803564380")
        // 10000 - 2000 + 500 + 8000 x 12% x 6/12 = 8980, and 8980 / 6 = 1496
        assertEquals("8980", create.field(R.id.etLoanAmount).getText())
        assertEquals("1496", create.field(R.id.etEmiAmount).getText())

        // The checks come in this order: IMEI length, then down payment against price, then the
        // terms. Each fix below moves on to the next refusal.
        create.click(R.id.btnCreate)
        toast(create, R.string.imei_number_1_should_be_15_digits_long)
        create.field(R.id.etImei1).setText("356938035643809")
        // A down payment equal to the price is refused, just as a larger one would be.
        create.field(R.id.etDownPayment).setText("10000")
        create.click(R.id.btnCreate)
        toast(create, R.string.down_payment_cannot_be_more_than_or_equals_to_mobile_price)
        create.field(R.id.etDownPayment).setText("2000")
        create.click(R.id.btnCreate)
        toast(create, R.string.accept_loan_terms_conditions)
        assertTrue(backend.loans.isEmpty())

        create.acceptTerms()
        create.click(R.id.btnCreate)
        awaitMain { create.isFinishing }
        val loan = backend.loans.values.single()
        assertEquals("8980" to "new_device", loan.loan_amount to loan.installation_on)
        assertEquals(4, backend.mobileKeys)

        // The result reloads the details, whose list shows the loan without the customer.
        shadowOf(details).receiveResult(create.intent, shadowOf(create).resultCode, shadowOf(create).resultIntent)
        // The status turns Pending once the customer has a loan.
        awaitMain { details.requireViewById<TextView>(R.id.tvCustomerStatus).text == "Pending" }
        val row = listRows(details, 1)
        assertTrue(row.toString(), "Samsung Galaxy A15" in row && "Amit Verma" !in row)

        val main = main()
        // The dashboard shows the lowered balance, so the key use is visible outside the loan
        // screens too.
        awaitMain { main.requireViewById<TextView>(R.id.tvAndroidMobileKeys).text == "Android Balance: 4" }
        main.click(R.id.btnAllLoans)
        val all = next(main, AllLoansActivity::class.java)
        val allRow = listRows(all, 1)
        // Unlike the details list, the all-loans row also names the customer.
        assertTrue(allRow.toString(), "Samsung Galaxy A15" in allRow && "Amit Verma" in allRow)
    }

    // A device language whose digits are not Latin (Bengali) still sends dates the server reads.
    @Config(qualifiers = "bn")
    @Test
    fun mandatoryLoanFormRequiresTheScheduleFields() {
        val customer = addCustomer()
        customer.is_loan_form_mandatory = true
        val create = openLoanCreate(details(customer.id))
        create.fill()
        // Only the fees are cleared, and fill's other values stay valid, so the fees check is the
        // one that trips.
        create.field(R.id.etProcessingFees).setText("")
        create.click(R.id.btnCreate)
        toast(create, R.string.processing_fees_is_not_valid)
        create.field(R.id.etProcessingFees).setText("500")
        create.click(R.id.btnCreate)
        toast(create, R.string.first_emi_date_selection_is_required)

        // The date field forwards its click through PrimaryTextField's setOnClickListener, and the
        // click opens the date picker dialog found below by its tag.
        create.requireViewById<PrimaryTextField>(R.id.btnFirstEmiDate).performClick()
        lateinit var confirm: Button
        awaitMain {
            // The confirm button is found by the Material library's own id.
            val picker = create.supportFragmentManager.findFragmentByTag("FirstEmiDatePicker") as DialogFragment?
            picker?.dialog?.findViewById<Button>(com.google.android.material.R.id.confirm_button)?.also { confirm = it } != null
        }
        confirm.performClick()
        awaitMain { create.field(R.id.btnFirstEmiDate).getText().isNotBlank() }
        // Frequency is cleared only after a date is chosen, so the next refusal is the frequency
        // one.
        create.requireViewById<PrimaryDropdown>(R.id.dropdownFrequency).setText("")
        create.click(R.id.btnCreate)
        toast(create, R.string.frequency_of_collection_is_required)
        assertTrue(backend.loans.isEmpty())

        create.requireViewById<PrimaryDropdown>(R.id.dropdownFrequency).setText("Monthly")
        create.acceptTerms()
        create.click(R.id.btnCreate)
        awaitMain { create.isFinishing }
        val loan = backend.loans.values.single()
        assertEquals("8980", loan.loan_amount)
        // The regex allows only ASCII digits, so a date written with the locale's own digits would
        // fail here.
        assertTrue(loan.emi_start_date, loan.emi_start_date.matches(Regex("[0-9]{2}-[0-9]{2}-[0-9]{4}")))

        // The first EMI date goes in the server's format, so the loan opens for editing with it.
        val edit = Robolectric.buildActivity(LoanCreateActivity::class.java, LoanCreateActivity.getIntent(
            create, customer.id, true, false, isEditing = true, loanId = loan.id)).setup().get()
        // The edit form counts as loaded once the saved price is back in its field.
        awaitMain { edit.field(R.id.etMobilePrice).getText() == "10000" }
        // The date the server stored reads back as the same text that was shown when the loan was
        // made.
        assertEquals(create.field(R.id.btnFirstEmiDate).getText(), edit.field(R.id.btnFirstEmiDate).getText())
    }

    @Test
    fun editCustomerFormOpensFilledAndUpdatesTheCustomer() {
        val customer = addCustomer()
        // With editForm set, the details screen opens the customer form at once, for a result.
        val details = details(customer.id, editForm = true)
        // The intent is peeked first, because next consumes it and the same intent is needed later
        // to deliver the result back.
        val form = shadowOf(details).peekNextStartedActivityForResult().intent
        val edit = next(details, AddCustomerActivity::class.java)
        assertEquals("9123456780", edit.field(R.id.etMobileNo).getText())
        // The form is in edit mode: it holds the stored mobile number, and its button reads
        // Update.
        assertEquals(edit.getString(R.string.update), edit.requireViewById<PrimaryButton>(R.id.btnSubmit).text.toString())
        edit.field(R.id.etName).setText("Amit K. Verma")
        edit.click(R.id.btnSubmit)
        awaitMain { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        assertEquals("Amit K. Verma", backend.customers.getValue(customer.id).customer_name)

        // Delivering RESULT_OK to the details screen makes it reload and show the new name.
        shadowOf(details).receiveResult(form, Activity.RESULT_OK, null)
        awaitMain { details.requireViewById<TextView>(R.id.tvCustomerName).text == "Amit K. Verma" }
    }
}
