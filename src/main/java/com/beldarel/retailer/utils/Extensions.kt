/*
 * Gathers Android helpers used across screens: view visibility, the keyboard, toasts, unit and
 * date formatting, string checks, and launchers for outside apps. Each launcher builds an implicit
 * Intent, calls startActivity, and shows a toast instead of crashing when no app can handle it.
 * Images load through Glide with an optional signature key, and the full-screen viewer reuses that
 * key. confirmLogout links these helpers to AuthViewModel by passing it deviceId.
 */
package com.beldarel.retailer.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.beldarel.retailer.R
import com.beldarel.retailer.view_models.AuthViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.stfalcon.imageviewer.StfalconImageViewer

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * This only works once the dialog exists, as in onStart. Before that, the safe calls do nothing.
 */
fun DialogFragment.setupWidthToMatchParent() {
    dialog?.window?.setLayout(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.WRAP_CONTENT
    )
}

fun Context.getDrawableFromId(@DrawableRes id: Int): Drawable? {
    return ContextCompat.getDrawable(this, id)
}

fun Context.getColorFromId(@ColorRes id: Int): Int {
    return ContextCompat.getColor(this, id)
}

fun Resources.getColorFromId(@ColorRes id: Int): Int {
    // newTheme gives a theme with no style applied, so the color resolves without the app theme's
    // attributes.
    return ResourcesCompat.getColor(this, id, this.newTheme())
}

fun Context.showToast(text: String?) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

fun Context.showLongToast(text: String?) {
    Toast.makeText(this, text, Toast.LENGTH_LONG).show()
}

fun Context.showErrorToast() {
    showToast(Constants.ERROR_MSG)
}

fun View.showKeyboard() {
    // The soft keyboard attaches to the focused view, so focus is requested before asking to show
    // it.
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideKeyboard() {
    clearFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * False uses GONE, so the view also gives up its layout space. Use invisible() to keep the space.
 */
fun View.isVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun Context.toPx(dp: Int): Int {
    // toInt truncates the result. For example, 3dp at density 1.5 gives 4.5, which is returned as
    // 4.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        this.resources.displayMetrics
    ).toInt()
}

fun ImageView.loadImage(
    url: String?,
    signature: Any? = null,
    diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.ALL,
) {
    // A null or blank url returns before Glide is called, so the view keeps whatever it already
    // showed.
    if (url.isNullOrBlank()) return
    var options = RequestOptions()

    // The signature becomes part of Glide's cache key. Passing a new value reloads the same url
    // instead of serving the cached copy.
    signature?.let { sign ->
        options = options.signature(ObjectKey(sign))
    }
    Glide
        .with(this.context.applicationContext)
        .load(url)
        .diskCacheStrategy(diskCacheStrategy)
        .apply(options)
        .into(this)
}

/**
 * This uses the default locale, so month names follow the device language. In English and UTC, 0L
 * gives "01 Jan 1970".
 */
fun Long.formatMillisToDate(): String = SimpleDateFormat(
    "dd MMM yyyy",
    Locale.getDefault()
).format(Date(this))

/**
 * Uses the default time zone: 0L gives "01-01-1970" in UTC but "31-12-1969" in UTC-5. Latin
 * digits whatever the device language, as the server reads them. A new formatter is built per
 * call because SimpleDateFormat is not thread-safe.
 */
fun Long.formatMillisToServerDate(): String = SimpleDateFormat(
    "dd-MM-yyyy",
    Locale.US
).format(Date(this))

@SuppressLint("HardwareIds")
fun Context.deviceId(): String = Settings.Secure.getString(
    contentResolver,
    Settings.Secure.ANDROID_ID
)

fun deviceName(): String {
    return "${Build.BRAND} ${Build.MODEL} - Android ${Build.VERSION.RELEASE}"
}

/**
 * Accepts only values that fit in an Int. Both "2147483648" and "1.5" give false.
 */
fun String.isNumeric(): Boolean {
    return this.toIntOrNull() != null
}

/**
 * Signs, decimals and exponents all count, so "-1.5" and "1e3" both give true.
 */
fun String.isDouble(): Boolean = toDoubleOrNull()?.let { true } ?: false

/**
 * The check uses BigInteger, so a long digit string such as "2147483648" counts as numeric here,
 * although isNumeric rejects it.
 */
fun String.isNotNumeric(): Boolean {
    return this.toBigIntegerOrNull() == null
}

fun Context.findActivity(): Activity? {
    var context = this
    // Unwraps the context chain and returns null if it ends without reaching an Activity, as
    // happens for the application context.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

fun Context.openWhatsApp(phoneNumber: String) {
    // Plus signs and spaces are stripped first. "+880 1711" becomes "8801711", while "1711" gets
    // "880" added in front.
    val phone = phoneNumber.replace("+", "").replace(" ", "")
    val mobile = if (phone.startsWith("880")) phone else "880$phone"
    val url = "https://wa.me/$mobile"
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        showToast(getString(R.string.whatsapp_or_whatsapp_business_not_installed))
    }
}

fun Context.openUrl(url: String) {
    val getUrl = if (url.startsWith("http://") || url.startsWith("https://")) url
    else "https://$url"
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getUrl))
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        showToast(getString(R.string.no_application_found_to_open_the_url))
    }
}

fun Context.openDialer(number: String) {
    // ACTION_DIAL only fills in the number in the dialer. No call permission is needed, and the
    // user still presses call.
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        showToast(getString(R.string.no_activity_found_to_perform_this_action))
    }
}

fun Context.copyToClipboard(text: String, label: String = "CopiedText") {
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
        // Replaces whatever the clipboard held. The label only describes the clip and is not
        // pasted.
        setPrimaryClip(ClipData.newPlainText(label, text))
    }
}

fun Context.openImageViewer(imageUrl: String, signature: Any?, imageView: ImageView? = null) {
    // The viewer holds a single page, loaded through loadImage with the caller's signature.
    // withTransitionFrom animates from imageView when one is given.
    StfalconImageViewer.Builder(this, arrayOf(imageUrl)) { view, url ->
        view.loadImage(url, signature)
    }.withTransitionFrom(imageView)
        .withHiddenStatusBar(false)
        .show()
}

fun String.toMultipartImageBody(name: String): MultipartBody.Part {
    val imageFile = File(this)
    val requestBody: RequestBody = imageFile.asRequestBody("image/*".toMediaTypeOrNull())
    return MultipartBody.Part.createFormData(name, imageFile.name, requestBody)
}

fun String.toCapitalizedLabel(): String {
    // "ORDER_STATUS" becomes "Order Status". Repeated separators leave empty words, which are
    // kept, so "A__B" gives "A  B".
    return replace("_", " ")
        .lowercase()
        .split(" ")
        .joinToString(" ") { word ->
            if (word.isNotEmpty()) word[0].uppercaseChar() + word.substring(1) else word
        }
}

fun Bitmap.saveToFile(context: Context, fileName: String = System.currentTimeMillis().toString()): File? {
    // The file goes in the cache directory, where the system may delete it. Reusing a fileName
    // overwrites the earlier file.
    val file = File(context.cacheDir, "$fileName.jpg")
    return try {
        FileOutputStream(file).use { outputStream ->
            this.compress(Bitmap.CompressFormat.JPEG, 70, outputStream)
            outputStream.flush()
        }
        file
    } catch (e: Exception) {
        // Any exception while opening or writing the file returns null instead of the file.
        null
    }
}

fun String?.naIfEmpty(): String {
    // Blank counts as empty, so "  " gives "N/A".
    return if (this.isNullOrBlank()) "N/A" else this
}

fun Context.openSmsApp(phoneNo: String, message: String? = null) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse("sms:$phoneNo")
    if (!message.isNullOrBlank()) {
        // Messaging apps read "sms_body" to prefill the text. A blank message is left out.
        intent.putExtra("sms_body", message)
    }
    try {
        startActivity(intent)
    } catch (e: Exception) {
        // Any other failure, such as a SecurityException, falls back to the generic error toast.
        when (e) {
            is ActivityNotFoundException -> showToast(getString(R.string.no_activity_found_to_perform_this_action))
            else -> showErrorToast()
        }
    }
}

fun Context.confirmLogout(authViewModel: AuthViewModel) {
    // Logout runs only from the positive button. The negative button's null listener just
    // dismisses the dialog.
    MaterialAlertDialogBuilder(this)
        .setTitle(this.getString(R.string.are_you_sure))
        .setMessage(this.getString(R.string.are_you_sure_you_want_to_logout_of_this_device))
        .setPositiveButton(this.getString(R.string.logout)) { _, _ ->
            authViewModel.logout(deviceId())
        }
        .setNegativeButton(this.getString(R.string.no), null)
        .show()
}
