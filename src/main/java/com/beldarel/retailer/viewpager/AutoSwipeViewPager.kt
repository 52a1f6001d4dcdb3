/*
 * Drives a ViewPager2 forward on a fixed timer, using a main-thread Handler. start posts a
 * self-repeating Runnable and hooks the pager's detach so the loop ends.
 */
package com.beldarel.retailer.viewpager

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Moves a ViewPager2 to its next page every intervalMillis, back to the first after the last.
 * It stops when the pager leaves the window.
 */
class AutoSwipeViewPager {

    /**
     * The main looper, because currentItem may only be changed on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun start(viewPager: ViewPager2, intervalMillis: Long) {
        val swipe = object : Runnable {
            override fun run() {
                // A pager with no adapter counts as having 0 items.
                val count = viewPager.adapter?.itemCount ?: 0
                // Example with 3 pages: page 2 goes to (2+1)%3 = 0, the first. One page or none
                // stays put.
                if (count > 1) viewPager.currentItem = (viewPager.currentItem + 1) % count
                // Reposts even when nothing moved, so items added later start swiping with no new
                // start call.
                handler.postDelayed(this, intervalMillis)
            }
        }
        viewPager.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            // Detaching removes this Runnable, which ends the loop; onViewAttachedToWindow does
            // not restart it.
            override fun onViewDetachedFromWindow(v: View) = handler.removeCallbacks(swipe)
        })
        // The first swipe comes one interval after start, not at once.
        handler.postDelayed(swipe, intervalMillis)
    }
}
