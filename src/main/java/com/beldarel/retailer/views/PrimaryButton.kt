/*
 * Wraps one MaterialButton, inflated from its own layout, and copies the PrimaryButton XML
 * attributes onto it once, at construction. Text, enabled state and click listener are all
 * forwarded to that inner button. The outer frame never holds the click listener itself, so
 * anything that needs to tap it, as the tests do, must click the inner mButton.
 */
package com.beldarel.retailer.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.FrameLayout
import com.beldarel.retailer.R
import com.google.android.material.button.MaterialButton

/**
 * A full-width material button; text, clicks and the enabled state go to the inner button.
 */
class PrimaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val button: MaterialButton

    var text: CharSequence?
        get() = button.text
        set(value) { button.text = value }

    init {
        inflate(context, R.layout.layout_primary_button, this)
        button = findViewById<MaterialButton>(R.id.mButton)!!

        val a = context.obtainStyledAttributes(attrs, R.styleable.PrimaryButton)
        button.text = a.getText(R.styleable.PrimaryButton_android_text)
        a.getDrawable(R.styleable.PrimaryButton_icon)?.let { button.icon = it }
        button.iconGravity = a.getInt(R.styleable.PrimaryButton_iconGravity, MaterialButton.ICON_GRAVITY_TEXT_START)
        // A colour list is applied only when its attribute is given; otherwise the inner button
        // keeps its themed default.
        a.getColorStateList(R.styleable.PrimaryButton_pb_backgroundColor)?.let { button.backgroundTintList = it }
        a.getColorStateList(R.styleable.PrimaryButton_pb_iconTint)?.let { button.iconTint = it }
        a.getColorStateList(R.styleable.PrimaryButton_pb_textColor)?.let { button.setTextColor(it) }
        // This goes through the overridden setEnabled, which needs button, so button must be
        // assigned above. The default is true.
        isEnabled = a.getBoolean(R.styleable.PrimaryButton_pb_enabled, true)
        // Recycling the TypedArray is only done after every attribute has been read from it.
        a.recycle()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        button.isEnabled = enabled
    }

    /**
     * The frame's own listener is never set, so a click on the area outside the inner button does
     * nothing.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        button.setOnClickListener(l)
    }
}
