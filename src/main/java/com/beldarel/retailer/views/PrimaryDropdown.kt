/*
 * Hosts a TextInputLayout around a MaterialAutoCompleteTextView and configures both from the
 * PrimaryDropdown attributes at construction. Items come either from a string-array resource or
 * from setCustomItems, which keeps the typed items and maps a picked label back to one of them.
 * Reads through text return the trimmed field value, and setText writes it without filtering, so a
 * dropdown can be filled from code without opening its list.
 */
package com.beldarel.retailer.views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.FrameLayout
import com.beldarel.retailer.R
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

/**
 * A material exposed dropdown. Its items come from app:simpleItems or setCustomItems; unless
 * pd_allowManualInput is set, only a listed item can be picked.
 */
class PrimaryDropdown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val textInputLayout: TextInputLayout
    val autoCompleteTxtView: MaterialAutoCompleteTextView

    val text: String
        get() = autoCompleteTxtView.text.toString().trim()

    var hint: CharSequence?
        get() = textInputLayout.hint
        set(value) { textInputLayout.hint = value }

    init {
        inflate(context, R.layout.layout_primary_dropdown, this)
        textInputLayout = findViewById<TextInputLayout>(R.id.customTextInputLayout)!!
        autoCompleteTxtView = findViewById<MaterialAutoCompleteTextView>(R.id.autoCompleteTxtView)!!

        val a = context.obtainStyledAttributes(attrs, R.styleable.PrimaryDropdown)
        textInputLayout.hint = a.getText(R.styleable.PrimaryDropdown_android_hint)
        // TYPE_NULL keeps the keyboard closed, so only a listed item can be chosen. With manual
        // input allowed, android:inputType applies, and it defaults to plain text.
        autoCompleteTxtView.inputType =
            if (a.getBoolean(R.styleable.PrimaryDropdown_pd_allowManualInput, false))
                a.getInt(R.styleable.PrimaryDropdown_android_inputType, InputType.TYPE_CLASS_TEXT)
            else InputType.TYPE_NULL
        // A resource id of 0 means the attribute is absent, and in that case no items are set.
        a.getResourceId(R.styleable.PrimaryDropdown_simpleItems, 0).let {
            if (it != 0) autoCompleteTxtView.setSimpleItems(it)
        }
        a.getDrawable(R.styleable.PrimaryDropdown_startIconDrawable)?.let { textInputLayout.startIconDrawable = it }
        a.recycle()
    }

    // Sets the text without filtering, so no list pops up.
    fun setText(text: CharSequence?) {
        autoCompleteTxtView.setText(text ?: "", false)
    }

    /** Lists items by displayText and hands the picked one to onItemSelected. */
    fun <T> setCustomItems(items: List<T>, displayText: (T) -> String, onItemSelected: (T) -> Unit) {
        // The labels keep the order of items, and that order is what lets indexOf turn a label
        // back into its item.
        val labels = items.map(displayText)
        autoCompleteTxtView.setSimpleItems(labels.toTypedArray())
        // The shown list may be filtered, so the picked label is looked up, not its position.
        autoCompleteTxtView.setOnItemClickListener { _, _, position, _ ->
            val index = labels.indexOf(autoCompleteTxtView.adapter.getItem(position).toString())
            // indexOf returns the first match, so when two items share a label, picking either
            // reports the first one. A label that is not found gives -1, and nothing is reported.
            if (index >= 0) onItemSelected(items[index])
        }
    }

    /**
     * The layout receives the state as well, so its hint, outline and inner field follow it along
     * with the frame.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        textInputLayout.isEnabled = enabled
    }
}
