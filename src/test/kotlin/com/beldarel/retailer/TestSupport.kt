/*
 * Shared helpers for the Robolectric tests. awaitMain drives the paused main looper until work
 * finished on background threads has been delivered. loginAs logs in directly against the backend
 * state and stores the token where the app reads it, so later HTTP calls are authorised.
 * visibleTexts gathers the texts a user would see on a screen.
 */
package com.beldarel.retailer

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.beldarel.retailer.db.UserDetails
import com.beldarel.retailer.stub.FakeBackend
import com.beldarel.retailer.utils.deviceId
import com.beldarel.retailer.utils.deviceName
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Waits for work done off the main thread (OkHttp's dispatcher thread, Retrofit's suspend resume,
 * LiveData.postValue) under Robolectric's PAUSED main looper: run what is queued on the main
 * looper, give the background thread a moment, repeat until [condition] or the timeout.
 */
fun awaitMain(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    val looper = shadowOf(Looper.getMainLooper())
    while (true) {
        // idle() runs everything already queued on the main looper, including postValue
        // deliveries, before the condition is checked.
        looper.idle()
        if (condition()) return
        // The timeout is checked after the condition, so a condition met on the last pass still
        // returns instead of failing.
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met within $timeoutMs ms")
        // Polls every 20 ms, giving OkHttp's background thread time to finish between passes.
        Thread.sleep(20)
    }
}

/**
 * Logs the stand-in's account (demo / demo1234) in from this device, as LoginActivity does, and
 * stores the access token in UserDetails. Gives the device an ANDROID_ID when Robolectric has none.
 */
fun loginAs(backend: FakeBackend): String {
    val app = RuntimeEnvironment.getApplication()
    if (Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) == null) {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
    }
    // backend.password is passed rather than "demo1234", so this still works when a test has
    // changed the password. The backend drops any earlier login of the same device id, so only
    // this token stays valid.
    val token = backend.login("demo", backend.password, app.deviceId(), deviceName())
    // The app reads the token from UserDetails for its requests; NetworkTest checks it arrives as
    // "Bearer <token>".
    UserDetails.accessToken = token
    return token
}

/** The non-blank texts of the shown TextViews (buttons and fields included) under [view], in layout order. */
fun visibleTexts(view: View): List<String> = when {
    // isShown is false when the view or any of its ancestors is not visible, so a hidden group
    // skips its whole subtree.
    !view.isShown -> emptyList()
    // Buttons and EditTexts are TextViews, so they are caught here; whitespace-only text is
    // dropped.
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}
