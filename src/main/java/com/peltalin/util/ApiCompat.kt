/*
 * Groups static one-line wrappers, all named m and told apart only by their parameter types. Each
 * forwards its arguments to a single platform call: registering a receiver with a flags value,
 * building a LocaleList, setting a window's display-cutout mode, or attaching a scroll-change
 * listener. No state is held.
 */
package com.peltalin.util

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.LocaleList
import android.view.View
import android.view.WindowManager

import com.alretra.drone.RID.ui.JaRIDLoginActivity
import com.priroLin.widget.BouncyHscrollView

import java.util.Locale

object `CutUtil$$ExternalSyntheticApiModelOutline0` {

    @JvmStatic
    fun m(
        activity: JaRIDLoginActivity,
        receiver: BroadcastReceiver,
        filter: IntentFilter,
        i: Int
    ): Intent? {
        // Returns whatever registerReceiver returns, and passes the Int through unchanged as the
        // registration flags argument.
        return activity.registerReceiver(receiver, filter, i)
    }

    @JvmStatic
    fun m(locales: Array<Locale>): LocaleList {
        // Spreads the array into LocaleList's vararg constructor, so the order of the array
        // becomes the list's priority order.
        return LocaleList(*locales)
    }

    @JvmStatic
    fun m() {}

    @JvmStatic
    fun m(
        params: WindowManager.LayoutParams,
        layoutInDisplayCutoutMode: Int
    ) {
        params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode
    }

    @JvmStatic
    fun m(view: BouncyHscrollView, listener: View.OnScrollChangeListener) {
        view.setOnScrollChangeListener(listener)
    }
}
