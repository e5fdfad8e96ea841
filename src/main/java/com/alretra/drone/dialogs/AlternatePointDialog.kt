/*
 * Shows a full-screen dialog window whose inner llDialog panel is sized to a fraction of the
 * display. onCreate must run before init, because init reads the binding that onCreate inflates.
 * Callers open it through show(Activity), which brings the window up unfocusable and then makes it
 * focusable again.
 */
package com.alretra.drone.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.briverel.hubsanlib.commonutils.DisplayUtil
import com.alretra.drone.R
import com.alretra.drone.databinding.DialogAlternatePointBinding

class AlternatePointDialog(private val mContext: Context) :
    Dialog(mContext, R.style.dialog_style) {
    private lateinit var mVDBind: DialogAlternatePointBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVDBind = DialogAlternatePointBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mVDBind.root)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = window!!.attributes
        // The window spans the full screen size reported by DisplayUtil, and the visible panel is
        // sized separately in init.
        layoutParams.height = DisplayUtil.getScreenHeight(mContext)
        layoutParams.width = DisplayUtil.getScreenWidth(mContext)
        layoutParams.gravity = Gravity.CENTER
        window!!.setWindowAnimations(R.style.animTranslateCenter)
        window!!.attributes = layoutParams
        init()
    }

    private fun init() {
        val displayMetrics = mContext.resources.displayMetrics

        // Multiplying before the integer division keeps precision, so a 1920x1080 display gives a
        // 768 by 648 panel.
        mVDBind.llDialog.layoutParams.width = (displayMetrics.widthPixels * 2 / 5);
        mVDBind.llDialog.layoutParams.height = (displayMetrics.heightPixels * 3 / 5);
        mVDBind.llDialog.requestLayout();
    }

    fun show(context: Activity) {
        var currentWindow: Window = window!!
        //设置当前Dialog不可获得焦点
        currentWindow.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        // The window is attached while it still cannot take focus, and the flag is dropped only
        // after this call returns.
        super.show()
        //弹出dialog后清除FLAG_NOT_FOCUSABLE
        currentWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        var windowManager: WindowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        var decorView: View = currentWindow.decorView
        // Pushes the window's current attributes, with the flag now cleared, to the decor view
        // that is already attached.
        windowManager.updateViewLayout(decorView, currentWindow.attributes)
    }
}
