/*
 * Wraps a TextInputEditText in an outlined TextInputLayout and applies the PrimaryTextField
 * attributes at construction. The hint is kept apart from what the layout displays, so showHint
 * can add or drop the required mark at any time without losing the plain hint. getText returns the
 * trimmed field value, and a click listener set on the frame is also set on the inner field, so a
 * read-only field can act as a button.
 */
package com.beldarel.retailer.views

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.widget.FrameLayout
import com.beldarel.retailer.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * An outlined material text field. The hint gets a " *" mark while the field is required, and a
 * read-only field (ptf_readOnly) passes its clicks on, for fields that open a picker.
 */
class PrimaryTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val textInputLayout: TextInputLayout
    val editText: TextInputEditText

    /**
     * This is the hint as it was set, without the required mark; the hint property returns this
     * value, not the displayed text.
     */
    private var baseHint: CharSequence? = null
    private var isRequired = false

    var hint: CharSequence?
        get() = baseHint
        set(value) {
            baseHint = value
            showHint()
        }

    var inputType: Int
        get() = editText.inputType
        set(value) { editText.inputType = value }

    init {
        inflate(context, R.layout.layout_primary_text_field, this)
        textInputLayout = findViewById<TextInputLayout>(R.id.customTextInputLayout)!!
        editText = findViewById<TextInputEditText>(R.id.editText)!!

        val a = context.obtainStyledAttributes(attrs, R.styleable.PrimaryTextField)
        // This must run before the lines attribute below, which ORs the multi-line flag onto this
        // value. In the other order, the flag would be overwritten.
        editText.inputType = a.getInt(R.styleable.PrimaryTextField_android_inputType, InputType.TYPE_CLASS_TEXT)
        editText.imeOptions = a.getInt(R.styleable.PrimaryTextField_android_imeOptions, editText.imeOptions)
        if (a.hasValue(R.styleable.PrimaryTextField_endIconMode))
            textInputLayout.endIconMode = a.getInt(R.styleable.PrimaryTextField_endIconMode, TextInputLayout.END_ICON_NONE)
        a.getDrawable(R.styleable.PrimaryTextField_startIconDrawable)?.let { textInputLayout.startIconDrawable = it }
        a.getText(R.styleable.PrimaryTextField_ptf_helperText)?.let { textInputLayout.helperText = it }
        // For example, 3 gives a multi-line field at least 3 lines tall, 1 only sets minLines, and
        // 0 or an absent attribute changes nothing.
        a.getInt(R.styleable.PrimaryTextField_ptf_lines, 0).let {
            if (it > 1) editText.inputType = editText.inputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            if (it > 0) editText.minLines = it
        }
        a.getInt(R.styleable.PrimaryTextField_ptf_maxLength, 0).let {
            // This replaces any filters the field already had with the single length limit.
            if (it > 0) editText.filters = arrayOf(InputFilter.LengthFilter(it))
        }
        // A read-only field takes no focus and shows no cursor, so a tap reaches the click
        // listener instead of starting text entry.
        if (a.getBoolean(R.styleable.PrimaryTextField_ptf_readOnly, false)) {
            editText.isFocusable = false
            editText.isCursorVisible = false
        }
        baseHint = a.getText(R.styleable.PrimaryTextField_android_hint)
        isRequired = a.getBoolean(R.styleable.PrimaryTextField_ptf_required, false)
        isEnabled = a.getBoolean(R.styleable.PrimaryTextField_ptf_enabled, true)
        a.recycle()
        // This is called last, after both baseHint and isRequired have been read, so the shown
        // hint reflects both attributes.
        showHint()
    }

    /**
     * An empty text gives an empty string. A field holding only spaces also reads as empty,
     * because of the trim.
     */
    fun getText(): String = editText.text?.toString()?.trim() ?: ""

    // The default stands in for a blank field, e.g. "0" for an optional amount.
    fun getText(default: String): String = getText().ifBlank { default }

    fun setText(text: CharSequence?) {
        editText.setText(text)
    }

    fun setRequired(required: Boolean) {
        isRequired = required
        showHint()
    }

    private fun showHint() {
        // A null hint gets no mark even when the field is required; for example, a required field
        // with the hint Name shows Name *.
        textInputLayout.hint = if (isRequired && baseHint != null) "$baseHint *" else baseHint
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        textInputLayout.isEnabled = enabled
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        editText.setOnClickListener(l)
    }
}
