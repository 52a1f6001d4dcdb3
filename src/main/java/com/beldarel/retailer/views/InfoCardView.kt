/*
 * Builds a count card from XML attributes: card colour, one text colour for both lines, a title
 * and a starting value. Afterwards setValue is the only way to change what it shows.
 */
package com.beldarel.retailer.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.beldarel.retailer.R
import com.google.android.material.card.MaterialCardView

/**
 * A dashboard count: a value over its title, in the card colour given by app:backgroundColor.
 */
class InfoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialCardView(context, attrs) {

    /**
     * Kept as a field for setValue; the title is fixed after init and needs no field.
     */
    private val tvValue: TextView

    init {
        inflate(context, R.layout.layout_info_card, this)
        // !! throws at construction if the layout lacks tvTitle.
        val tvTitle = findViewById<TextView>(R.id.tvTitle)!!
        tvValue = findViewById<TextView>(R.id.tvValue)!!

        val a = context.obtainStyledAttributes(attrs, R.styleable.InfoCardView)
        // Applied only when given, so an unset backgroundColor keeps the card's theme colour.
        a.getColorStateList(R.styleable.InfoCardView_backgroundColor)?.let { setCardBackgroundColor(it) }
        // One colour is applied to both title and value.
        a.getColorStateList(R.styleable.InfoCardView_ic_textColor)?.let {
            tvTitle.setTextColor(it)
            tvValue.setTextColor(it)
        }
        tvTitle.text = a.getText(R.styleable.InfoCardView_ic_title)
        // The XML ic_value is only a starting text.
        tvValue.text = a.getText(R.styleable.InfoCardView_ic_value)
        a.recycle()
    }

    /**
     * Replaces the value text only; the title and colours stay as set in init.
     */
    fun setValue(value: String) {
        tvValue.text = value
    }
}
