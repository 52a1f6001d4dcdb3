/*
 * Keeps the signed-in session, meaning the access token and the app-lock PIN, in private
 * SharedPreferences. Every read and write goes straight to the preferences, so other classes
 * always see the latest stored value. logout clears both values and restarts the app at the login
 * screen.
 */
package com.beldarel.retailer.db

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.core.content.edit
import com.beldarel.retailer.activities.auth.LoginActivity
import com.beldarel.retailer.utils.showToast

/**
 * The signed-in session, kept in SharedPreferences. init must run first, as App.onCreate does.
 */
object UserDetails {

    private const val PREFERENCES_NAME = "user_details"
    private const val KEY_ACCESS_TOKEN = "access_token"
    private const val KEY_APP_LOCK_PIN = "app_lock_pin"

    /**
     * Assigned only by init; reading any property before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    var accessToken: String?
        get() = preferences.getString(KEY_ACCESS_TOKEN, null)
        set(value) = preferences.edit { putString(KEY_ACCESS_TOKEN, value) }

    var appLockPin: String?
        get() = preferences.getString(KEY_APP_LOCK_PIN, null)
        set(value) = preferences.edit { putString(KEY_APP_LOCK_PIN, value) }

    /**
     * A PIN made only of spaces counts as not set.
     */
    val isAppLockPinSet: Boolean
        get() = !appLockPin.isNullOrBlank()

    /**
     * Clears the token and the PIN, shows the message and opens the login screen in a new task.
     */
    fun logout(context: Context, message: String?) {
        accessToken = null
        appLockPin = null
        context.showToast(message)
        // NEW_TASK is needed because context need not be an activity. CLEAR_TASK removes the
        // current back stack, so Back cannot return to screens shown while signed in.
        context.startActivity(
            Intent(context, LoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
