/*
 * Runs a tap-through guide overlay: each tap on newGuideLay hides every guide view, reveals the
 * next one, and counts steps in currentShow. The dialog dismisses itself after the twelfth view.
 * Some steps are skipped depending on the connected drone type or the airSelectMode string. The
 * window is sized from screen dimensions stored in preferences with the larger one as width,
 * aligned left, and padded on the right by a stored bar height. onStart and onWindowFocusChanged
 * keep the window unfocusable and in immersive full-screen, while show(Activity) clears that focus
 * flag once the window is up.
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
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H501mNewGuideDialogBinding
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType

class NewGuideDialog(var mContext: Context, private val airSelectMode: String) :
    Dialog(mContext, R.style.new_guide_Dialog) {
    private var clickListenerInterface: OnCommonClickListenerInterface? = null

    private var drone: AlretraDrone? = null
    private var app: AlretraDroneApplication? = null
    /**
     * Step counter read by showNext: values 1 to 11 show guide2 through guide12, and any higher
     * value dismisses the dialog.
     */
    private var currentShow = 1
    private lateinit var mVDBind:H501mNewGuideDialogBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        minit()
    }

    private fun hideSystemUI() {

    }

    private fun minit() {
        mVDBind = H501mNewGuideDialogBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mVDBind.root)
        window!!.decorView.setPadding(0, 0, 0, 0)

        val layoutParams = window!!.attributes
        layoutParams.height = DisplayUtil.getScreenHeight(context)
        layoutParams.width = DisplayUtil.getScreenWidth(context)
        layoutParams.gravity = Gravity.CENTER
        window!!.attributes = layoutParams
        val barHeight = PreferencesUtils.getInstance().getInt("BARHEIGHT", 0)
        LogX.e("状态栏高度：$barHeight")
        // The right padding equals the stored bar height, and with no stored value it is 0.
        mVDBind.newGuideLay.setPadding(0, 0, barHeight, 0)
        app = mContext.applicationContext as AlretraDroneApplication
        drone = app?.drone
        // For drones that AirType.isH717Type accepts, the fifth guide shows the tips19 string
        // instead of its layout text.
        if (AirType.isH717Type(drone)) {
            mVDBind.guide5Text.text = context.getString(R.string.tips19)
        }
        mVDBind.newGuideLay.setOnClickListener {
            // Taps for which Utils.isFastClick reports true under this key and 300 are dropped
            // without advancing the guide.
            if (Utils.isFastClick("newGuideLay", 300)){
                return@setOnClickListener
            }
            showNext()
        }
        // Replaces the DisplayUtil size set above, and the swap keeps the larger value as width,
        // so stored values of 1080 and 2340 give a 2340x1080 window.
        var width = PreferencesUtils.getInstance().getInt(Constants.SCREEN_HEIGHT, 0)
        var height = PreferencesUtils.getInstance().getInt(Constants.SCREEN_WIDTH, 0)
        if (width<=height){
            var temp = width
            width = height
            height = temp
        }
        layoutParams.width = width
        layoutParams.height = height
        window!!.attributes = layoutParams
        window!!.setGravity(Gravity.LEFT)
    }

    fun showNext() {
        // Every guide view, guide1 included, is hidden first so that only the newly chosen one
        // stays visible.
        reSet()
        when (currentShow) {
            1 -> {
                mVDBind.guide2.visibility = View.VISIBLE
            }
            2 -> {
                mVDBind.guide3.visibility = View.VISIBLE
            }
            3 -> {
                mVDBind.guide4.visibility = View.VISIBLE
            }
            4 -> {
                mVDBind.guide5.visibility = View.VISIBLE
            }
            5 -> {
                mVDBind.guide6.visibility = View.VISIBLE
            }
            6 -> {
                mVDBind.guide7.visibility = View.VISIBLE
            }
            7 -> {
                mVDBind.guide8.visibility = View.VISIBLE
            }
            8 -> {
                mVDBind.guide9.visibility = View.VISIBLE
            }
            9 -> {
                mVDBind.guide10.visibility = View.VISIBLE
            }
            10 -> {
                mVDBind.guide11.visibility = View.VISIBLE
            }
            11 -> {
                mVDBind.guide12.visibility = View.VISIBLE
            }
            else -> {
                dismiss();
            }
        }
        // Extra increments skip one step. At 5, guide6 is shown and the counter ends at 7, so the
        // next tap shows guide8 and guide7 never appears. At 7, guide9 is skipped the same way and
        // the next tap shows guide10.
        if (currentShow == 5 && AirType.isDetect817DorC9or717D(drone)){
            currentShow++
        }
        if (currentShow == 7 && AirType.isDetect517or117PlaneType(airSelectMode)){
            currentShow++
        }
        currentShow++;
    }

    fun reSet() {
        mVDBind.guide1.visibility = View.GONE
        mVDBind.guide2.visibility = View.GONE
        mVDBind.guide3.visibility = View.GONE
        mVDBind.guide4.visibility = View.GONE
        mVDBind.guide5.visibility = View.GONE
        mVDBind.guide6.visibility = View.GONE
        mVDBind.guide7.visibility = View.GONE
        mVDBind.guide8.visibility = View.GONE
        mVDBind.guide9.visibility = View.GONE
        mVDBind.guide10.visibility = View.GONE
        mVDBind.guide11.visibility = View.GONE
        mVDBind.guide12.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        // Runs inside show before the window is attached, keeping it unfocusable and hiding the
        // status and navigation bars.
        window!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )

//        隐藏状态栏
        window!!.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Re-applies the unfocusable flag and the immersive bar flags whenever the window gains
        // focus, which undoes the clear done in show.
        if (hasFocus) {
            window!!.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            window!!.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }


    fun show(mContext: Activity) {
        var currentWindow: Window = window!!
        //设置当前Dialog不可获得焦点
        currentWindow.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        // super.show runs onStart, which sets the same flag again, so the clear on the next line
        // is what leaves the window focusable after showing.
        super.show()
        //弹出dialog后清除FLAG_NOT_FOCUSABLE
        currentWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        var windowManager: WindowManager =
            mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        var decorView: View = currentWindow.decorView
        // Forces the window manager to take the attributes with the flag cleared for the attached
        // decor view.
        windowManager.updateViewLayout(decorView, currentWindow.attributes)
    }

    fun setClicklistener(clickListenerInterface: OnCommonClickListenerInterface?) {
        this.clickListenerInterface = clickListenerInterface
    }

    interface OnCommonClickListenerInterface {
        fun selectMode(type: String)
    }
}
