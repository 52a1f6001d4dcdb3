/*
 * Builds a dashboard tile from XML attributes once, at construction: icon, title and a subtitle
 * shown only when non-blank.
 */
package com.beldarel.retailer.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.beldarel.retailer.R
import com.beldarel.retailer.utils.isVisible
import com.google.android.material.card.MaterialCardView

/**
 * A dashboard tile: an icon over a title and an optional subtitle.
 */
class IconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialCardView(context, attrs) {

    init {
        // Adds the layout under this card before the views are looked up.
        inflate(context, R.layout.layout_icon_button, this)
        // With attrs null, every value below reads as absent.
        val a = context.obtainStyledAttributes(attrs, R.styleable.IconButton)
        // A missing ib_icon gives a null drawable, which leaves the icon empty.
        findViewById<ImageView>(R.id.icon)!!.setImageDrawable(a.getDrawable(R.styleable.IconButton_ib_icon))
        // The title reads android:text through the IconButton styleable.
        findViewById<TextView>(R.id.title)!!.text = a.getText(R.styleable.IconButton_android_text)
        val subtitle = a.getText(R.styleable.IconButton_android_subtitle)
        findViewById<TextView>(R.id.subtitle)!!.apply {
            text = subtitle
            // A blank or missing subtitle hides its line.
            isVisible(!subtitle.isNullOrBlank())
        }
        // Recycled only after the last attribute read.
        a.recycle()
    }
}
