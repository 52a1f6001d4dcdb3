/*
 * Tests the app's custom views, the app-lock PIN dialog and the banner pager inside a freshly
 * launched EmiCalculatorActivity, which makes no network calls. Time only moves when idle() is
 * called, and that drives fragment transactions, dialog dismissal and the pager's timed swipes.
 * Each test builds its own activity, so no view or fragment carries over between tests.
 */
package com.beldarel.retailer

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.beldarel.retailer.activities.auth.LoginActivity
import com.beldarel.retailer.activities.loan.EmiCalculatorActivity
import com.beldarel.retailer.adapters.home.BannersListAdapter
import com.beldarel.retailer.db.UserDetails
import com.beldarel.retailer.dialogs.AppLockPinDialog
import com.beldarel.retailer.models.home.Banner
import com.beldarel.retailer.viewpager.AutoSwipeViewPager
import com.beldarel.retailer.views.CustomListTileView
import com.beldarel.retailer.views.PrimaryDropdown
import com.beldarel.retailer.views.PrimaryTextField
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The custom views, the app-lock PIN dialog and the banner pager, hosted by a screen that needs no network. */
@RunWith(RobolectricTestRunner::class)
class ViewsTest {

    /**
     * setup() runs create, start and resume, so the screen's layout is inflated and its presets,
     * such as the frequency dropdown, are in place.
     */
    private fun host(): EmiCalculatorActivity =
        Robolectric.buildActivity(EmiCalculatorActivity::class.java).setup().get()

    /**
     * idleFor advances Robolectric's clock by millis and runs whatever falls due; with 0 it only
     * runs what is already queued.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun customViewsGiveTheirCallersTextHintsItemsAndToggle() {
        val activity = host()

        // Fields as the EMI screen declares them; getText(default) stands in for a blank field.
        val downPayment = activity.findViewById<PrimaryTextField>(R.id.etDownPayment)!!
        assertEquals("", downPayment.getText())
        assertEquals("0", downPayment.getText("0"))
        // The text is trimmed: " 500 " reads back as "500", and because it is not blank the
        // default "0" is ignored.
        downPayment.setText(" 500 ")
        assertEquals("500", downPayment.getText())
        assertEquals("500", downPayment.getText("0"))

        // The required mark rides on the hint, whenever the hint is set.
        val field = PrimaryTextField(activity)
        // The inner TextInputLayout is found by id inside the custom view; the hint assertions
        // read it there.
        val layout = field.findViewById<TextInputLayout>(R.id.customTextInputLayout)!!
        field.hint = "Amount"
        field.setRequired(true)
        assertEquals("Amount *", layout.hint.toString())
        field.hint = "Amount paid"
        // Changing the hint while required keeps the mark: "Amount paid" shows as "Amount paid *".
        assertEquals("Amount paid *", layout.hint.toString())
        field.setRequired(false)
        assertEquals("Amount paid", layout.hint.toString())
        field.isEnabled = false
        // Disabling the custom view also disables its inner EditText.
        assertFalse(field.editText.isEnabled)

        // The frequency dropdown is preset by the screen.
        val frequency = activity.findViewById<PrimaryDropdown>(R.id.dropdownFrequency)!!
        assertEquals("Monthly", frequency.text)

        // Custom items call back with the picked item, not just its label.
        val dropdown = PrimaryDropdown(activity)
        var picked: Pair<String, Int>? = null
        dropdown.setCustomItems(listOf("Brand A" to 1, "Brand B" to 2), { it.first }, { picked = it })
        // The listener is called directly with null parent and view, so the callback must find the
        // item from position 1 alone, which gives "Brand B" to 2.
        dropdown.autoCompleteTxtView.onItemClickListener.onItemClick(null, null, 1, 1L)
        assertEquals("Brand B" to 2, picked)

        // A toggle tile flips its switch on a tap and can be set by the caller.
        val tile = CustomListTileView(
            activity, Robolectric.buildAttributeSet().addAttribute(R.attr.isToggle, "true").build()
        )
        assertFalse(tile.isChecked)
        tile.performClick()
        assertTrue(tile.isChecked)
        tile.isChecked = false
        assertFalse(tile.isChecked)
    }

    @Test
    fun pinDialogRefusesAWrongPinAndLogsOutAfterTooMany() {
        val activity = host()
        UserDetails.accessToken = "token"
        // A token and a PIN must both be set: the dialog checks entries against the PIN, and a
        // logout is seen by both being cleared.
        UserDetails.appLockPin = "1234"

        // idle() lets the show transaction commit; before that, findFragmentByTag would not find
        // the dialog.
        fun showDialog(tag: String): AppLockPinDialog {
            AppLockPinDialog.newInstance().show(activity.supportFragmentManager, tag)
            idle()
            return activity.supportFragmentManager.findFragmentByTag(tag) as AppLockPinDialog
        }
        fun AppLockPinDialog.enter(pin: String) {
            requireView().findViewById<EditText>(R.id.editText)!!.setText(pin)
            requireView().findViewById<View>(R.id.btnSubmit)!!.performClick()
            // Idling after the click lets a dismissal or logout finish before the caller checks
            // isAdded.
            idle()
        }

        val first = showDialog("first")
        // Not cancelable, so only a correct PIN or the logout path removes it.
        assertFalse(first.isCancelable)
        first.enter("0000")
        assertTrue(first.isAdded)
        first.enter("1234")
        assertFalse(first.isAdded)
        // A correct PIN only dismisses the dialog; the session is left as it was.
        assertEquals("token", UserDetails.accessToken)

        val second = showDialog("second")
        // One wrong entry short of MAX_ATTEMPTS leaves the dialog shown and the session intact.
        // This holds even though the first dialog had one wrong entry before the right PIN.
        repeat(AppLockPinDialog.MAX_ATTEMPTS - 1) { second.enter("0000") }
        assertTrue(second.isAdded)
        assertEquals("token", UserDetails.accessToken)
        second.enter("0000")
        assertFalse(second.isAdded)
        // The last allowed wrong entry logs out: token and PIN are cleared, a toast is shown and
        // LoginActivity is started.
        assertNull(UserDetails.accessToken)
        assertNull(UserDetails.appLockPin)
        assertEquals(
            activity.getString(R.string.you_ve_entered_the_wrong_pin_too_many_times_please_log_out_and_log_in_again_to_continue),
            ShadowToast.getTextOfLatestToast()
        )
        // nextStartedActivity hands back the first intent the activity started, here the one for
        // LoginActivity.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun bannerPagerSwipesOnItsIntervalAndOpensActionUrls() {
        val activity = host()
        val pager = ViewPager2(activity)
        // Adding the pager to the content view with a fixed 300 px height lets it lay out and
        // create its children.
        activity.addContentView(pager, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300))
        val adapter = BannersListAdapter(activity)
        // Three banners; only the first has an action_url, and that URL has no scheme.
        adapter.setData(List(3) { Banner(if (it == 0) "example.com/offer" else null, "", it, "", 1, "") })
        pager.adapter = adapter

        // With a 5000 ms interval the trace is: 4999 ms still shows item 0, 5000 ms moves to 1,
        // 10000 ms to 2, and 15000 ms wraps back to 0 after the last item.
        AutoSwipeViewPager().start(pager, 5000)
        idle(4999)
        assertEquals(0, pager.currentItem)
        idle(1)
        assertEquals(1, pager.currentItem)
        idle(5000)
        assertEquals(2, pager.currentItem)
        idle(5000)
        assertEquals(0, pager.currentItem)

        // Only a banner with an action_url opens it.
        val holder = adapter.onCreateViewHolder(pager.getChildAt(0) as ViewGroup, 0)
        adapter.onBindViewHolder(holder, 1)
        holder.itemView.performClick()
        // A banner with a null action_url starts nothing when tapped.
        assertNull(shadowOf(activity).nextStartedActivity)
        adapter.onBindViewHolder(holder, 0)
        holder.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/offer", opened.dataString)
    }
}
