package com.alretra.drone.h717A.vs

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.H717AActivity
import com.alretra.drone.h717A.bean.HandlerResult
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.DebugFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import java.lang.ref.WeakReference

// This file is an excerpt: one part of the H717VSFragment class. This part holds the
// detection message handlers and the thread that sends detection positions, plus the
// setters for the detection and drawing state. The members it uses from other parts:
//   constructor H717VSFragment(H717AActivity activity, AlretraDroneApplication mApp)
//   fun dealDetectionPosition()
//   private fun pinjun2(dealTime2: Long)
//   fun noticeTip(tipContent: String, tipType: Int, tipShowTime: Int)
//   private fun isTestMode(): Boolean
//   fun getDealTime2Temp(): Long
//   fun getImgHeightTemp(): Int
//   fun getImgWidthTemp(): Int
//   fun getListener(): VSFOptionListener?
//   fun getSysTimeTemp(): Long
//   fun getX2Temp(): Int
//   fun getXTemp(): Int
//   fun getY2Temp(): Int
//   fun getYTemp(): Int
//   fun setSendDetectThread(sendDetectThread: Thread?)
class H717VSFragment(val mActivity: H717AActivity, val mApp: AlretraDroneApplication) : BaseFragment<BasePresenter, H717vsFragmentBinding>(), EditMapTypeFragment.RockMapTypeListener, CameraSetBaseFragment.CameraSetListener
    , FingerDrawViewListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener, SurroundModeDialogFragment.SurroundModeDialogListener, FollowModeDialogFragment.FollowModeDialogListener {

    private var vibrate = true

    private var overCountTip = 0
    private var overCountExt = 0
    private var x2Temp: Int = 0
    private var xTemp: Int = 0
    private var y2Temp: Int = 0
    private var yTemp: Int = 0
    private var yaw: Float? = null
    private var zoomSize:Double = 0.0

    private var maxDetectSurfaceLimixT = 100//检测目标框线面积过小

    private var debugFragment: DebugFragment? = null

    private var dealTime: Long = 0//检测目标处理时间，配合pjDetectTime，实时检测
    private var pjSurfaceTime2: Long = 0
    private var pjDetectTime: Long = 0//检测目标平均时间
    private var isDetectionMode = false

    private var listener: VSFOptionListener? = null

    private var hadDraw = false//手指画框
    var isVibrate: Boolean
        get() {
            return vibrate
        }
        set(vibrate) {
            this.vibrate = vibrate
        }

    //region 目标检测
    inner class SendDetectDataThread : Thread() {
        override fun run() {
            // The loop ends only when isDetectionMode turns false; it is read each pass, so
            // clearing it stops sending within one Constants.detect_time sleep.
            while (isDetectionMode) {
                val l = getListener()
                if (l != null) {
                    l.sendDetectPosition2(getXTemp(), getYTemp(), getX2Temp(), getY2Temp()
                            , getImgWidthTemp(), getImgHeightTemp(), getSysTimeTemp())
                }
                // Sleeping outside the null check keeps the send rate fixed even while no listener
                // is set, instead of spinning.
                Thread.sleep(Constants.detect_time)
            }
            // Clearing the stored thread after the loop lets a later start create a fresh thread,
            // since a finished Thread cannot be restarted.
            setSendDetectThread(null)
        }
    }

    // Runs on the main looper so the handlers can touch views; the activity is held weakly so
    // queued messages do not keep it alive.
    inner class MyHandlerDetectin(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity>

        init {
            mActivityReference = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            val activity = mActivityReference.get()

            // Messages that arrive after the activity is collected are dropped without effect.
            if (activity != null) {
                if (msg.what == H517Constant.DETETION_WHAT_1) {
                    //检测目标处理时间，配合pjDetectTime，实时检测
                    dealDetectionPosition()
                    if (isTestMode() && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                        // DETETION_WHAT_1 messages must carry a HandlerResult in obj, or this cast
                        // throws.
                        val result = msg.obj as HandlerResult
                        // Each log line has its own key, so each is limited to one update per 1000
                        // ms independently of the others.
                        if (!Utils.isFastClick("detectLog3", 1000)) {
                            if (debugFragment != null) {
                                debugFragment!!.detectLog3(result.result_a)
                            }
                        }
                        if (!Utils.isFastClick("detectLog2", 1000)) {
                            if (debugFragment != null) {
                                debugFragment!!.detectLog2(result.result_b)
                            }
                        }
                        if (!Utils.isFastClick("detectLog", 1000) && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                            if (debugFragment != null) {
                                debugFragment!!.detectLog(dealTime, pjDetectTime, getDealTime2Temp(), pjSurfaceTime2, overCountExt, overCountTip)
                            }
                        }
                    }
                } else if (msg.what == H517Constant.DETETION_WHAT_2) {
                    // DETETION_WHAT_2 messages must carry a Long in obj; pinjun2 is expected to
                    // update pjSurfaceTime2 before the check below.
                    pinjun2(msg.obj as Long)

                    // Warns only when pjSurfaceTime2 is from maxDetectSurfaceLimixT + 1 up to 999;
                    // with the default 100 that is 101..999, and 1000 or more gives no tip.
                    if (maxDetectSurfaceLimixT + 1 <= pjSurfaceTime2 && pjSurfaceTime2 < 1000) {
                        // The tip shows only while detection is on and the user has drawn a box.
                        if (isDetectionMode && hadDraw) {
                            // Repeated tips are held back for 10000 ms, while each tip stays up
                            // for 5000 ms.
                            if(!Utils.isCheckGZFastTips(10000)) {//视频检测时才提示
                                noticeTip(getString(R.string.detection_error_1), AnimMessage.WARNING_TYPE, 5000)
                            }
                        }
                    }
                }
            }
        }
    }
    //endregion

    fun setYaw(yaw: Float?) {
        this.yaw = yaw
    }

    fun setY2Temp(y2Temp: Int) {
        this.y2Temp = y2Temp
    }

    fun setYTemp(yTemp: Int) {
        this.yTemp = yTemp
    }

    fun setX2Temp(x2Temp: Int) {
        this.x2Temp = x2Temp
    }

    fun setXTemp(xTemp: Int) {
        this.xTemp = xTemp
    }

    fun setZoomSize(zoomSize: Double) {
        this.zoomSize = zoomSize
    }

    inner class VSFHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        private val mActivityReference: WeakReference<Activity>

        init {
            mActivityReference = WeakReference<Activity>(activity)
        }
    }

    inner class VSFDetectHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity>

        init {
            mActivityReference = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            val activity = mActivityReference.get()

            if (activity != null) {
                // Only H717_HEAD_WHAT_2 is handled; any other message is ignored.
                if (msg.what == H517Constant.H717_HEAD_WHAT_2) {
                    if (isTestMode() && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {//调试模式才获取高度等数据
                        // H717_HEAD_WHAT_2 messages must carry a String in obj, or this cast
                        // throws.
                        val time = msg.obj as String
                        if (!Utils.isFastClick("detectLog7", 1000)) {
                            if (debugFragment != null) {
                                debugFragment!!.detectLog7(time)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Holds only the most recent instance; each newInstance call replaces it.
         */
        private var mFragment: H717VSFragment? = null

        fun newInstance(activity: H717AActivity, picWidth: Int, picHeight: Int, mApp: AlretraDroneApplication): H717VSFragment? {
            mFragment = H717VSFragment(activity, mApp)

            val bundle = Bundle()
            // Picture size is passed as arguments under VSF_PIC_WIDTH and VSF_PIC_HEIGHT so it can
            // be read back from the arguments bundle.
            bundle.putInt("VSF_PIC_WIDTH", picWidth)
            bundle.putInt("VSF_PIC_HEIGHT", picHeight)

            mFragment!!.arguments = bundle

            return mFragment
        }
    }

}
