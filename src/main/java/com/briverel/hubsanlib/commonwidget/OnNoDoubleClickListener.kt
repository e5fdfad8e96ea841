/*
 * Drops clicks that come within 800 ms of the last accepted one and forwards the rest to
 * onNoDoubleClick; lastClickTime starts at 0, so the first click always passes.
 */
package com.briverel.hubsanlib.commonwidget

import android.view.View

import java.util.Calendar

abstract class OnNoDoubleClickListener : View.OnClickListener {

    private var lastClickTime: Long = 0

    companion object {
        const val MIN_CLICK_DELAY_TIME = 800
    }

    override fun onClick(v: View) {
        var currentTime = Calendar.getInstance().timeInMillis
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime
            onNoDoubleClick(v)
        }
    }

    protected abstract fun onNoDoubleClick(v: View)
}
