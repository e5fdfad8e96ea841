/*
 * Shows a full-screen dialog with a clickable banner image and a close button, each of which
 * dismisses the dialog before calling its own listener method. The constructor stores its
 * arguments. onCreate sizes the window to the screen and calls init, which sizes the container and
 * image from the banner's aspect ratio and loads the image with Glide. Callers use show(Activity),
 * whose super.show() runs onCreate.
 */
package com.alretra.drone.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.briverel.hubsanlib.commonutils.ConvertUtils
import com.briverel.hubsanlib.commonutils.DisplayUtil
import com.alretra.drone.R
import com.alretra.drone.databinding.DialogWorryFreeExchangeBinding

class WorryFreeExchangeDialog(
    context: Context,
    activity_banner: String,
    url: String,
    mListener: WorryFreeExchangeDialogListener,
    width: Int,
    height: Int
) : Dialog(context, R.style.dialog_style) {
    private var mVDBind: DialogWorryFreeExchangeBinding? = null
    private var mCntext: Context? = null
    private val activityBanner: String = activity_banner
    private val activityUrl: String = url
    private val listener: WorryFreeExchangeDialogListener = mListener
    private val bannerWidth: Int = width
    private val bannerHeight: Int = height

    init {
        mCntext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVDBind = DialogWorryFreeExchangeBinding.inflate(LayoutInflater.from(mCntext))
        setContentView(mVDBind!!.root)
        val window = window!!
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.height = DisplayUtil.getScreenHeight(mCntext)
        lp.width = DisplayUtil.getScreenWidth(mCntext)
        lp.gravity = Gravity.CENTER
        window.setWindowAnimations(R.style.animTranslateCenter)
        window.attributes = lp
        init()
    }

    private fun init() {
        val dm = mCntext!!.resources.displayMetrics
        // The container is 4/5 of the display width and as tall as the scaled image plus
        // ConvertUtils.toPx(70f). For a 1080 px display and a 750x500 banner the image is 864 x
        // 576, and the container is 864 wide and 576 plus that extra tall. bannerWidth must be
        // non-zero.
        mVDBind!!.llDialog!!.layoutParams.width = (dm.widthPixels * 4) / 5
        mVDBind!!.llDialog!!.layoutParams.height =
            (((dm.widthPixels * 4) / 5) * (bannerHeight.toFloat() / bannerWidth)).toInt() + (ConvertUtils.toPx(70f)).toInt()
        mVDBind!!.llDialog!!.requestLayout()
        mVDBind!!.ivActivityImg.layoutParams.width = (dm.widthPixels * 4) / 5
        // The image height is derived from the width just set, so it equals the image part of the
        // container height above.
        mVDBind!!.ivActivityImg.layoutParams.height =
            (mVDBind!!.ivActivityImg.layoutParams.width * (bannerHeight.toFloat() / bannerWidth)).toInt()
        mVDBind!!.ivActivityImg.requestLayout()

        Glide.with(mCntext!!).load(activityBanner).into(mVDBind!!.ivActivityImg)
        //活动图片
        mVDBind!!.ivActivityImg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The dialog is dismissed before the listener runs, so the host's handler runs
                // once the dialog is already closing.
                dismiss()
                listener.ivActivityClick()
            }
        })
        // 关闭
        mVDBind!!.ivClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
                listener.ivCloseClick()
            }
        })
    }

    fun show(context: Activity) {
        // The window is added without focus. The flag is then cleared, and updateViewLayout pushes
        // the updated attributes of the added decor view to the window manager.
        window!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        super.show()
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val systemWindowService = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        systemWindowService.updateViewLayout(window!!.decorView, window!!.attributes)
    }

    /**
     * ivActivityClick fires on an image tap and ivCloseClick on the close button, each after
     * dismiss.
     */
    interface WorryFreeExchangeDialogListener {
        fun ivActivityClick()
        fun ivCloseClick()
    }
}
