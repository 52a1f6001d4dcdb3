/*
 * Locks the app behind the stored PIN in a dialog that Back or a touch outside cannot close. Each
 * press of submit compares the typed text with UserDetails.appLockPin. A match dismisses the
 * dialog. A mismatch either clears the field and shows an error, or, on the last allowed attempt,
 * dismisses the dialog and logs out through UserDetails.logout.
 */
package com.beldarel.retailer.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.beldarel.retailer.R
import com.beldarel.retailer.db.UserDetails
import com.beldarel.retailer.utils.setupWidthToMatchParent
import com.google.android.material.textfield.TextInputLayout

/**
 * Asks for the app-lock PIN before the dashboard can be used. It cannot be cancelled; after
 * MAX_ATTEMPTS wrong PINs the user is logged out.
 */
class AppLockPinDialog : DialogFragment() {

    /**
     * Held only in memory, so a dialog that the system recreates starts counting again from zero.
     */
    private var wrongAttempts = 0

    companion object {
        const val MAX_ATTEMPTS = 3

        fun newInstance() = AppLockPinDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.RoundedDialogFragment)
        // Without this, Back or a touch outside would bypass the PIN.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_app_lock_pin, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val inputLayout = view.findViewById<TextInputLayout>(R.id.customTextInputLayout)!!
        val editText = view.findViewById<EditText>(R.id.editText)!!
        view.findViewById<Button>(R.id.btnSubmit)!!.setOnClickListener {
            // Compared as plain strings, so a stored PIN with a leading zero needs that zero typed
            // as well.
            if (editText.text.toString() == UserDetails.appLockPin) {
                dismiss()
                return@setOnClickListener
            }
            wrongAttempts++
            if (wrongAttempts >= MAX_ATTEMPTS) {
                // Dismissed first, then logout shows the message and opens the login screen in a
                // new task.
                dismiss()
                UserDetails.logout(
                    requireContext(),
                    getString(R.string.you_ve_entered_the_wrong_pin_too_many_times_please_log_out_and_log_in_again_to_continue)
                )
            } else {
                editText.setText("")
                inputLayout.error = getString(R.string.try_again)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Widened in onStart because the dialog window exists by then.
        setupWidthToMatchParent()
    }
}
