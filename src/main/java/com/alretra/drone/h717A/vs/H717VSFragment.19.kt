package com.alretra.drone.h717A.vs

import android.os.Handler
import android.view.MotionEvent
import android.widget.FrameLayout
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.detectionControl.v2.DetectUtils
import com.alretra.drone.detectionControl.v2.TargetPositionV2
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.DebugFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType

class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(), EditMapTypeFragment.RockMapTypeListener, CameraSetBaseFragment.CameraSetListener, FingerDrawViewListener,CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener,SurroundModeDialogFragment.SurroundModeDialogListener, FollowModeDialogFragment.FollowModeDialogListener {
    private lateinit var drone: AlretraDrone
    private var isGZing = false

    private lateinit var checkLostHandler: Handler
    private lateinit var checkLostRunnable: Runnable
    private var lostCount = 0

    private var clickDeBugTime = 0L

    private var lastDeBugX = 0
    private var lastDeBugY = 0

    private var listener: VSFOptionListener? = null

    private var playWidth = 0
    private var playHeight = 0
    private var gzType = 0 //0 手指绘制；1 手绘轨迹
    private var debugFragment : DebugFragment? = null
    private var vsfScale = 0f


    //记录实际的宽高
    private var vsfScreenWidth = 0
    private var vsfScreenHeight = 0
    private var vsfDetect96Height = 0
    private var vsfScreenHeight96 = 0


    //原创模式 1 手绘轨迹；19 个性化
    private var originalityType = 1

    private var mMyDetetionHandler: MyHandlerDetectin? = null


    private fun initMouseDeBugView() {
        mVBind.showLogInfoLay.bringToFront()
        mVBind.showLogInfo.setOnTouchListener { view, event ->
            if (view.id == R.id.showLogInfo) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastDeBugX = event.rawX.toInt()
                        lastDeBugY = event.rawY.toInt()

                        clickDeBugTime = System.currentTimeMillis()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val tdt = event.rawX.toInt() - lastDeBugX
                        val tdby = event.rawY.toInt() - lastDeBugY

                        var left = mVBind.showLogInfo.left + tdt
                        var right = mVBind.showLogInfo.right + tdt
                        var top = mVBind.showLogInfo.top + tdby
                        var bottom = mVBind.showLogInfo.bottom + tdby

                        // Clamping keeps the floating log panel inside showLogInfoLay. Left and
                        // top are clamped before right and bottom, so a panel wider than its
                        // container ends up at a negative left margin.
                        if (left < 0) {
                            left = 0
                            right = mVBind.showLogInfo.width
                        }

                        if (top < 0) {
                            top = 0
                            bottom = mVBind.showLogInfo.height
                        }
                        if (right > mVBind.showLogInfoLay.width) {
                            left = mVBind.showLogInfoLay.width - mVBind.showLogInfo.width
                        }

                        if (bottom > mVBind.showLogInfoLay.height) {
                            top = mVBind.showLogInfoLay.height - mVBind.showLogInfo.height
                        }


                        val lparamsTRC = FrameLayout.LayoutParams(mVBind.showLogInfo.width, mVBind.showLogInfo.height)
                        lparamsTRC.setMargins(left, top, 0, 0)
                        mVBind.showLogInfo.layoutParams = lparamsTRC

                        // The anchor is moved to the current point so each MOVE applies only the
                        // delta since the previous event, not since DOWN.
                        lastDeBugX = event.rawX.toInt()
                        lastDeBugY = event.rawY.toInt()
                    }
                    MotionEvent.ACTION_UP -> {
                        // On release the panel's laid-out position is written back as margins, so
                        // later layout passes keep it where it was dropped.
                        val left = mVBind.showLogInfo.left
                        val top = mVBind.showLogInfo.top

                        val lparamsTRC = FrameLayout.LayoutParams(mVBind.showLogInfo.width, mVBind.showLogInfo.height)
                        lparamsTRC.setMargins(left, top, 0, 0)
                        mVBind.showLogInfo.layoutParams = lparamsTRC


                        val tempTime = System.currentTimeMillis() - clickDeBugTime
                        // Only a press held between 31 and 299 ms counts as a click that opens the
                        // debug view; longer presses are treated as drags.
                        if (tempTime in 31..299) {
                            debugFragment?.showDebugView()
                        }
                    }
                    else -> {

                    }
                }
            }
            // Returning true consumes every event, which is needed to keep receiving MOVE and UP
            // after DOWN.
            true

        }

    }


    override fun fingerClickPosition(tag: TargetPositionV2) {
        // A tapped target is marked custom 0, while drawn boxes are marked custom 1.
        tag.custom = 0
        // gzType picks the mode: 0 is finger drawing and sends mode 0, 1 is hand-drawn trajectory
        // and sends mode 3. Any other value disables no view and sends nothing but still arms the
        // lost check.
        if (gzType == 0) {
            fingerDrawEnable(false, 2)

            if (AirType.isDetectV2(drone)) {
                listener?.sendDetectPosition(tag, playWidth, playHeight, 0)
            }

        } else if (gzType == 1) {
            creativityDrawEnable(false, 2)

            if (AirType.isDetectV2(drone)) {
                listener?.sendDetectPosition(tag, playWidth, playHeight, 3)
            }
        }
        canShowGo = true
        clickCancel = false
        lostCount = 0
        // Clearing all callbacks first keeps a repeated tap from stacking several lost-check
        // chains on the same handler.
        checkLostHandler.removeCallbacksAndMessages(null)
        checkLostHandler.postDelayed(checkLostRunnable, 200)
    }

    private var clickCancel: Boolean = false
    override fun fingerCancel() {
        // Both cancel paths clear closeRefresh, show the same notice for 5 s, restart finger
        // drawing and send CANCEL. They differ only in the last argument: finger cancel passes
        // getDetectMode(), while creativity cancel always passes 0.
        H517Constant.closeRefresh = false
        noticeTip(getString(R.string.h_gz_error_6), AnimMessage.SUGGEST_TYPE, 5000)

        startFingerDraw()
        // canShowGo stays false until the next draw or tap sets it back to true.
        clickCancel = true
        canShowGo = false
        listener?.detectVSFOption(H517Constant.DetectOption.CANCEL.value, AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), 0f, 0f, getDetectMode())
    }

    private var canShowGo = true

    private var pjSurfaceTime2 = 0L
    private var totalSurfaceTime2 = 0L
    private var hadDraw = false

    override fun fingerDrawOver(left: Int, top: Int, right: Int, bottom: Int) {
        if (AirType.isDetectV2(drone)) {

            fingerDrawEnable(false,1)
            //减去顶部偏移高度

            //推算原分辨率下的识别点位置
            val fy = top - vsfDetect96Height
            val ly = bottom - vsfDetect96Height
            val p = TargetPositionV2(left, fy,right, ly, System.currentTimeMillis())

            // The drawn box is shifted up by vsfDetect96Height first, so the top offset band is
            // removed before the screen-to-picture mapping; the same offset is also passed in, so
            // changing either side alone misplaces the target.
            val picP = DetectUtils.phone2PicPositionVS(p, vsfScreenWidth, vsfScreenHeight, playWidth, playHeight, vsfDetect96Height)
            picP.custom = 1

            listener?.sendDetectPosition(picP,playWidth, playHeight, 0)
            if (isTestMode()) {
                // Each debug log line is throttled to once per second per key, and is written only
                // in test mode with the DETECT_LOG preference on.
                if (!Utils.isFastClick("detectLog4", 1000)) {
                    if (PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                        debugFragment?.detectLog4("vsfScreenWidth:$vsfScreenWidth" + ",vsfScreenHeight:$vsfScreenHeight" + ",playWidth:$playWidth" + ",playHeight:$playHeight" + ",vsfScreenHeight96:$vsfScreenHeight96" + ",vsfDetect96Height:$vsfDetect96Height")
                    }
                }

                if (!Utils.isFastClick("detectLog5", 1000)) {
                    val info = "屏幕画框去黑边的坐标： x1:$left,y1:$fy,x2:$right,y2:$ly"
                    val info2 = "图像识别的坐标：picP:$picP"
                    if (PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                        debugFragment?.detectLog5(info + "\n" + info2)
                    }
                }
            }

        } else {


            fingerDrawEnable(false,2)

            // Without the V2 detector the box is mapped by plain division by vsfScale. For
            // example, with vsfScale 2.0, vsfDetect96Height 96 and a drawn top of 296, y becomes
            // (296 - 96) / 2 = 100 in picture pixels.
            val x = (left / vsfScale)
            val y = ((top - vsfDetect96Height) / vsfScale)
            val x2 = (right / vsfScale)
            val y2 = ((bottom - vsfDetect96Height) / vsfScale)

            //限制最大值


            val picLeft = if (x < 0) {
                0
            } else if (x > playWidth - 1) {
                playWidth - 1
            } else {
                x.toInt()
            }
            val picTop = if (y < 0) {
                0
            } else if (y > playHeight - 1) {
                playHeight - 1
            } else {
                y.toInt()
            }


            val picRight = if (x2 < 0) {
                0
            } else if (x2 > playWidth - 1) {
                playWidth - 1
            } else {
                x2.toInt()
            }
            val picBottom = if (y2 < 0) {
                0
            } else if (y2 > playHeight - 1) {
                playHeight - 1
            } else {
                y2.toInt()
            }

            listener?.videoDetectInit(picLeft, picTop, picRight, picBottom, 0)



            if (isTestMode()) {
                if (!Utils.isFastClick("detectLog4", 1000)) {
                    if (PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                        debugFragment?.detectLog4("vsfScreenWidth:$vsfScreenWidth" + ",vsfScreenHeight:$vsfScreenHeight" + ",playWidth:$playWidth" + ",playHeight:$playHeight" + ",vsfScreenHeight96:$vsfScreenHeight96" + ",vsfDetect96Height:$vsfDetect96Height")
                    }
                }
                if (!Utils.isFastClick("detectLog5", 1000)) {
                    val info = "屏幕画框的坐标： left:$left,top:$top,right:$right,bottom:$bottom"
                    val info2 = "图像识别的坐标：x1:$x,y1:$y,x2:$x2,y2:$y2"
                    if (PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                        debugFragment?.detectLog5(info + "\n" + info2)
                    }
                }
            }
        }

        // These resets run after every draw in both branches: the cancel flag clears, the lost
        // counter restarts from zero, and any pending lost check is dropped before a fresh one is
        // posted 200 ms later, so only one check chain runs at a time.
        canShowGo = true

        clickCancel = false
        lostCount = 0
        checkLostHandler.removeCallbacksAndMessages(null)
        checkLostHandler.postDelayed(checkLostRunnable, 200)

        // The surface timing totals restart with each new box, and hadDraw is set only on the
        // finger path, not by creativityDrawOver.
        pjSurfaceTime2 = 0L
        totalSurfaceTime2 = 0L
        hadDraw = true
    }

    override fun creativityDrawOver(left: Int, top: Int, right: Int, bottom: Int) {

        mVBind.vsfCreativityDrawView.setPointShow(false)

        if (AirType.isDetectV2(drone)) {
            creativityDrawEnable(false, 1)
            //减去顶部偏移高度

            //推算原分辨率下的识别点位置
            val fy = top - vsfDetect96Height
            val ly = bottom - vsfDetect96Height
            val p = TargetPositionV2(left, fy,right, ly ,System.currentTimeMillis())

            val picP = DetectUtils.phone2PicPositionVS(p, vsfScreenWidth, vsfScreenHeight, playWidth, playHeight, vsfDetect96Height)
            picP.custom = 1

            listener?.sendDetectPosition(picP,playWidth, playHeight, 3)
            if (isTestMode()) {
                if (!Utils.isFastClick("detectLog4", 1000)) {
                    if (PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                        debugFragment?.detectLog4("vsfScreenWidth:$vsfScreenWidth" + ",vsfScreenHeight:$vsfScreenHeight" + ",playWidth:$playWidth" + ",playHeight:$playHeight" + ",vsfScreenHeight96:$vsfScreenHeight96" + ",vsfDetect96Height:$vsfDetect96Height")
                    }
                }

                if (!Utils.isFastClick("detectLog5", 1000)) {
                    val info = "屏幕画框的坐标： x1:$left,y1:$fy,x2:$right,y2:$ly"
                    val info2 = "图像识别的坐标：picP:$picP"
                    if (PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                        debugFragment?.detectLog5(info + "\n" + info2)
                    }
                }
            }

        } else {

            creativityDrawEnable(false, 2)

            // This mapping and clamp mirror fingerDrawOver; keep both in step if the scale or
            // offset rule changes.
            val x = (left / vsfScale)
            val y = ((top - vsfDetect96Height) / vsfScale)
            val x2 = (right / vsfScale)
            val y2 = ((bottom - vsfDetect96Height) / vsfScale)

            //限制最大值


            val picLeft = if (x < 0) {
                0
            } else if (x > playWidth - 1) {
                playWidth - 1
            } else {
                x.toInt()
            }
            val picTop = if (y < 0) {
                0
            } else if (y > playHeight - 1) {
                playHeight - 1
            } else {
                y.toInt()
            }


            val picRight = if (x2 < 0) {
                0
            } else if (x2 > playWidth - 1) {
                playWidth - 1
            } else {
                x2.toInt()
            }
            val picBottom = if (y2 < 0) {
                0
            } else if (y2 > playHeight - 1) {
                playHeight - 1
            } else {
                y2.toInt()
            }

            // Only originality type 19 sends flag 1 to videoDetectInit; every other type,
            // including 1, sends 0 like the finger path.
            var originalityFlag = 0  //0 手指;1 gzOK
            if (originalityType == 19) {
                originalityFlag = 1
            }
            listener?.videoDetectInit(picLeft, picTop, picRight, picBottom, originalityFlag)


            if (isTestMode()) {
                if (!Utils.isFastClick("detectLog4", 1000)) {
                    if (PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                        debugFragment?.detectLog4("vsfScreenWidth:$vsfScreenWidth" + ",vsfScreenHeight:$vsfScreenHeight" + ",playWidth:$playWidth" + ",playHeight:$playHeight" + ",vsfScreenHeight96:$vsfScreenHeight96" + ",vsfDetect96Height:$vsfDetect96Height")
                    }
                }
                if (!Utils.isFastClick("detectLog5", 1000)) {
                    val info = "x:$x,y:$y,x2:$x2,y2:$y2"
                    val info2 = "left:$left,top:$top,right:$right,bottom:$bottom"
                    if (PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {

                        debugFragment?.detectLog5(info + "\n" + info2)

                    }
                }
            }
        }

        canShowGo = true

        clickCancel = false
        lostCount = 0
        checkLostHandler.removeCallbacksAndMessages(null)
        checkLostHandler.postDelayed(checkLostRunnable, 200)
    }

    /**
     * While tracking is in progress, any drawing first sends option 0 to the video fragment.
     */
    override fun creativityDrawing() {
        if (isGZing) {
            listener?.optVideoFragment(0)
        }
    }

    override fun creativityCancel() {
        H517Constant.closeRefresh = false
        noticeTip(getString(R.string.h_gz_error_6), AnimMessage.SUGGEST_TYPE, 5000)

        startFingerDraw()
        clickCancel = true
        canShowGo = false
        listener?.detectVSFOption(H517Constant.DetectOption.CANCEL.value, AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), 0f, 0f, 0)
    }

    override fun fingerDrawing() {
        if (isGZing)
            listener?.optVideoFragment(0)
    }

    fun screeUpdateTime(screeT: Long) {
        // The !! throws if the detection handler has not been created yet, so this must only be
        // called after it exists. The time value is boxed into msg.obj under DETETION_WHAT_2.
        val msg = mMyDetetionHandler?.obtainMessage()!!
        msg.what = H517Constant.DETETION_WHAT_2

        msg.obj = screeT
        mMyDetetionHandler?.sendMessage(msg)
    }
}
