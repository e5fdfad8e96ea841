/*
 * Shows a full-screen dialog that offers a paid mode. It reports how many free trials are left and
 * the activation fee, and passes each button click with the mode to a ModePayDialogEvent listener.
 * onCreate inflates the layout, sizes the window to the screen, then calls init to fill in texts
 * and buttons. onStart, onWindowFocusChanged and show(Activity) keep the status and navigation
 * bars hidden while the dialog is up.
 */
package com.alretra.drone.paidMode.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.briverel.hubsanlib.commonutils.DisplayUtil
import com.alretra.drone.R
import com.alretra.drone.databinding.DialogModePayBinding
import com.alretra.drone.paidMode.bean.PaidModesBean
import com.alretra.drone.utils.Constants

class ModePayDialog(
    context: Context,
    mListener: ModePayDialogEvent,
    paidMode: PaidModesBean.DataBean
) : Dialog(context, R.style.dialog_style) {
    private val listener = mListener

    private val mPaidMode = paidMode

    private val mContext = context

    /**
     * Null until onCreate inflates the layout, so init and every click handler may only run after
     * that.
     */
    private var mVDBind: DialogModePayBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 使用ViewBinding进行布局绑定
        mVDBind = DialogModePayBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mVDBind!!.root)

        // 全屏，无边距
        val window = this.getWindow()!!
        window.getDecorView().setPadding(0, 0, 0, 0)
        window.setBackgroundDrawable(ColorDrawable(R.color.white))
        val attributes = window.getAttributes()
        // Sizes the window to the full screen in pixels, for example 1920×1080, so it covers the
        // activity behind it.
        attributes.height = DisplayUtil.getScreenHeight(mContext)
        attributes.width = DisplayUtil.getScreenWidth(mContext)
        attributes.gravity = Gravity.CENTER
        window.setWindowAnimations(R.style.animTranslateCenter)
        window.setAttributes(attributes)

        init()
    }

    private fun init() {
        val dm = mContext.resources.displayMetrics
        // Sizes the inner panel to 55% of the width and 75% of the height. On a 1920×1080 display
        // that is 1056×810 px. requestLayout applies the changed params.
        mVDBind!!.rlDialog.layoutParams.width = (dm.widthPixels * 0.55).toInt()
        mVDBind!!.rlDialog.layoutParams.height = (dm.heightPixels * 0.75).toInt()
        mVDBind!!.rlDialog.requestLayout()

        if (mPaidMode != null) {
            // Free trials left are allowed minus used. For example, try_num 3 and already_try_num
            // 1 give 2, which is put in place of %d in paid_mode_txt3. At 0 or below, the
            // out-of-trials text shows and btnNotBuyYet replaces btnContinueExperience.
            var mRemainFreeTial = mPaidMode!!.try_num - mPaidMode!!.already_try_num
            if (mRemainFreeTial > 0) {
                val str = mContext.getString(R.string.paid_mode_txt3)
                mVDBind!!.tvPaidModeFreeNum.text =
                    str.replace("%d", mRemainFreeTial.toString())
                mVDBind!!.btnContinueExperience.visibility = View.VISIBLE
                mVDBind!!.btnNotBuyYet.visibility = View.GONE
            } else {
                mVDBind!!.tvPaidModeFreeNum.text = mContext.getString(R.string.paid_mode_txt4)
                mVDBind!!.btnContinueExperience.visibility = View.GONE
                mVDBind!!.btnNotBuyYet.visibility = View.VISIBLE
            }

            if (Constants.isForeign()) {
                mVDBind!!.tvModeActivationFee.text = "¥ " + mPaidMode!!.cny
            } else {
                mVDBind!!.tvModeActivationFee.text = "$ " + mPaidMode!!.usd
            }

            // All four buttons share one callback, and the listener tells them apart by the
            // clicked view's id.
            mVDBind!!.btnShowMorePaidModes.setOnClickListener {
                listener.onModePayDialogEvent(it.id, mPaidMode!!)
            }

            mVDBind!!.btnBuyNow.setOnClickListener {
                listener.onModePayDialogEvent(it.id, mPaidMode!!)
            }

            mVDBind!!.btnContinueExperience.setOnClickListener {
                listener.onModePayDialogEvent(it.id, mPaidMode!!)
            }

            mVDBind!!.btnNotBuyYet.setOnClickListener {
                listener.onModePayDialogEvent(it.id, mPaidMode!!)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Marks the window not focusable and hides the status and navigation bars using sticky
        // immersive mode.
        window!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        window!!.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Applies the same flags again each time focus comes back, now also with
            // LAYOUT_FULLSCREEN, so the bars are hidden again.
            window!!.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            window!!.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    /**
     * Shows the dialog while its window is still not focusable. It then clears that flag so the
     * dialog can take input, and calls updateViewLayout through the activity's WindowManager so
     * the change reaches the window that is already added.
     */
    fun show(context: Activity) {
        window!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        super.show()
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.updateViewLayout(window!!.decorView, window!!.attributes)
    }

    /**
     * eventType is the clicked button's view id, and mPaidMode is the mode this dialog was built
     * with.
     */
    interface ModePayDialogEvent {
        fun onModePayDialogEvent(eventType: Int, mPaidMode: PaidModesBean.DataBean)
    }
}
