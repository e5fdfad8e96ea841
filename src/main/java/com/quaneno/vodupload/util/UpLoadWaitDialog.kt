/*
 * A dialog that shows a layout, by default a wait layout in a dialog style, and lets callers
 * replace the text of its message view.
 */
package com.quaneno.vodupload.util

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.alretra.drone.R

class UpLoadWaitDialog @JvmOverloads constructor(
    context: Context,
    layout: Int = R.layout.quaneno_upload_wait_dialog,
    style: Int = R.style.dialog_style
) :
    Dialog(context, style) {

    init {
        // Setting content in the constructor lets setMessageInfo find the message view; any custom
        // layout needs a TextView with id message, or the cast there throws.
        setContentView(layout)
    }

    fun setMessageInfo(string: String) {
        val msg = findViewById<View>(R.id.message) as TextView
        msg.text = string
    }

    companion object {
        private const val default_width = 200
        private const val default_height = 200
    }

    private fun getDensity(context: Context): Float {
        return context.resources.displayMetrics.density
    }
}
