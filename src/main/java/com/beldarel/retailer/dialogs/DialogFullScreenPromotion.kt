/*
 * Shows one promotion image in a full-screen, untitled dialog. The url passes through the fragment
 * arguments into loadImage once the view exists. An optional callback runs whenever the dialog
 * closes, whatever the reason.
 */
package com.beldarel.retailer.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.beldarel.retailer.R
import com.beldarel.retailer.utils.loadImage

/**
 * Shows a promotion image over the whole screen until the close button or Back dismisses it.
 */
class DialogFullScreenPromotion() : DialogFragment() {

    /**
     * Held only in memory, so a dialog recreated by the system has no listener unless the caller
     * sets one again.
     */
    private var onDismissListener: (() -> Unit)? = null

    // The url goes in the arguments, so a recreated dialog still has it.
    constructor(imageUrl: String) : this() {
        arguments = bundleOf("imageUrl" to imageUrl)
    }

    fun setOnDismissListener(listener: () -> Unit) {
        onDismissListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_full_screen_promotion, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the arguments hold no url, loadImage receives null.
        view.findViewById<ImageView>(R.id.imageView)!!.loadImage(arguments?.getString("imageUrl"))
        view.findViewById<View>(R.id.btnClose)!!.setOnClickListener { dismiss() }
    }

    /**
     * The close button and Back both end here, so the listener runs once for either way of
     * closing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }
}
