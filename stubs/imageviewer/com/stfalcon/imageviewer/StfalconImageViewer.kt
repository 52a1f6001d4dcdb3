/*
 * Stand-in for com.stfalcon.imageviewer, which no registry here serves. It has only the members
 * the app calls (Extensions.openImageViewer) and shows the images full screen in a dialog, one
 * page each, through the caller's loader.
 */
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class StfalconImageViewer<T> private constructor(private val builder: Builder<T>) {

    class Builder<T>(
        internal val context: Context,
        internal val images: Array<T>,
        internal val loader: (ImageView, T) -> Unit,
    ) {
        internal var hiddenStatusBar = true

        // Kept for the call form only: the stand-in opens without an animation from this view.
        fun withTransitionFrom(imageView: ImageView?): Builder<T> = this

        fun withHiddenStatusBar(value: Boolean): Builder<T> = apply { hiddenStatusBar = value }

        fun show(): StfalconImageViewer<T> = StfalconImageViewer(this).also { it.show() }
    }

    private fun show() {
        val theme = if (builder.hiddenStatusBar) android.R.style.Theme_Black_NoTitleBar_Fullscreen
        else android.R.style.Theme_Black_NoTitleBar
        val pager = ViewPager2(builder.context)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = builder.images.size

            // Each page is a plain ImageView scaled to fit, so unlike the library's viewer there
            // is no pinch-to-zoom and no swipe-to-dismiss; this dialog is closed with Back.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    scaleType = ImageView.ScaleType.FIT_CENTER
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
                builder.loader(holder.itemView as ImageView, builder.images[position])
        }
        Dialog(builder.context, theme).apply { setContentView(pager) }.show()
    }
}
