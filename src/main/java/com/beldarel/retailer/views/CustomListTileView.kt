/*
 * Builds a settings row from XML attributes once, at construction. Icon, title and subtitle are
 * set from attributes. A missing icon or a blank subtitle hides its view. In toggle mode the whole
 * row flips a MaterialSwitch, whose state isChecked reads and writes.
 */
package com.beldarel.retailer.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.beldarel.retailer.R
import com.beldarel.retailer.utils.isVisible
import com.google.android.material.materialswitch.MaterialSwitch

/**
 * A settings row: icon, title, subtitle and, when app:isToggle is set, a switch that a tap on
 * the row flips.
 */
class CustomListTileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Kept because isChecked and the row click use it after init.
     */
    private val switch: MaterialSwitch

    init {
        // inflate adds the layout's views under this FrameLayout, so findViewById finds them
        // below.
        inflate(context, R.layout.custom_list_tile, this)
        // !! throws at construction if the layout lacks mSwitch.
        switch = findViewById<MaterialSwitch>(R.id.mSwitch)!!

        // attrs may be null in code-built views; every attribute then reads as absent.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomListTileView)
        findViewById<ImageView>(R.id.icon)!!.apply {
            val icon = a.getDrawable(R.styleable.CustomListTileView_iconSrc)
            setImageDrawable(icon)
            // Visibility follows whether iconSrc was given, through the isVisible helper.
            isVisible(icon != null)
        }
        // A missing titleText sets a null text, shown as empty.
        findViewById<TextView>(R.id.title)!!.text = a.getText(R.styleable.CustomListTileView_titleText)
        val subtitle = a.getText(R.styleable.CustomListTileView_subtitleText)
        findViewById<TextView>(R.id.subtitle)!!.apply {
            text = subtitle
            // Blank counts as absent: a subtitle of "  " hides the line, just as null does.
            isVisible(!subtitle.isNullOrBlank())
        }
        // Rows default to plain, with no switch.
        val isToggle = a.getBoolean(R.styleable.CustomListTileView_isToggle, false)
        // Recycled after the last read; reading from a after this is not allowed.
        a.recycle()

        switch.isVisible(isToggle)
        // Only toggle rows get this listener; toggle() changes the switch, so the switch's own
        // change listeners fire too.
        if (isToggle) setOnClickListener { switch.toggle() }
    }

    /**
     * Works on the switch even when it is hidden, so reading a plain row returns the switch's
     * default.
     */
    var isChecked: Boolean
        get() = switch.isChecked
        set(value) {
            switch.isChecked = value
        }
}
