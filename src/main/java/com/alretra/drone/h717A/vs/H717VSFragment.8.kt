package com.alretra.drone.h717A.vs

import android.os.Handler
import android.view.View
import com.dordalix.hbsdrone.picDetection.TargetPosition
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.view.modeView.OriginalityVideoDialogH717Fragment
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

class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(),
    EditMapTypeFragment.RockMapTypeListener, CameraSetBaseFragment.CameraSetListener,
    FingerDrawViewListener, CreativityDrawViewListener,SurroundModeDialogFragment.SurroundModeDialogListener,
    FollowModeSelectView.OnFollowModeClickListener, FollowModeDialogFragment.FollowModeDialogListener{

    private var vsfScreenWidth = 0
    private var vsfScreenHeight = 0
    private var vsfScale = 0f
    private var vsfDetect96Height = 0
    private lateinit var targetPosition:TargetPosition
    private var listener:VSFOptionListener ?= null
    private lateinit var app: AlretraDroneApplication
    private lateinit var drone: AlretraDrone
    private var isGZing = false
    private var isPicGZRuning = false
    private var clickCancel = false
    private lateinit var setRockerTimerHander: Handler
    private lateinit var setRockerTimerRun:Runnable
    var orgVideoMemuDialog: OriginalityVideoDialogH717Fragment?=null
    private var debugFragment:DebugFragment?=null
    private var originalityType = 1
    private var showStepTwo = false
    private var isOriginalityModeClick = false
    private var masterLensShowGo = false

    private var gzType = 0
    private var count = 0
    private var tCount = 30
    private var dealTime = 0L
    private var pjDetectTime = 0L
    private var totalDetectTime = 0L
    private var count2 = 0
    private var tSurfaceCount = 70
    private var dealTime2Temp = 0L
    private var pjSurfaceTime2 = 0L
    private var totalSurfaceTime2 = 0L
    private var isDetectionMode = false
    private var overCountExt = 0
    private var overCountTip = 0
    private var maxDetectLimixTExit = 100
    private var maxDetectLimixTTip = 50

    fun dealDetectionPosition(){
        if (!isDetectionMode){
            startOrStopDetectionMode(false,18)
        }

        // The rocker timer is only (re)armed on the first call after isGZing was cleared. Later
        // calls leave the pending 1-second run untouched.
        if (!isGZing){
            setRockerTimerHander.removeCallbacksAndMessages(null)
            setRockerTimerHander.postDelayed(setRockerTimerRun, 1000)//设置1秒定时器
        }
        isGZing = true

        // A y2 of 0 is treated as having no target box. The averages are cleared so a later
        // timeout does not use stale values.
        if (targetPosition.y2 == 0) {
            pjDetectTime = 0L
            totalDetectTime = 0L
        } else {
            // Manual drawing is turned off for the active draw view, unless clickCancel blocks it.
            if (!clickCancel){ //没有禁止
                when (gzType) {
                    0 -> {
                        fingerDrawEnable(false, 6)
                    }
                    1 -> {
                        creativityDrawEnable(false, 6)
                    }

                }
            }
            // For originality types 11, 19, 20 and 22, a found target advances the open dialog to
            // its second step, but only when showStepTwo is set.
            if (originalityType == 11){
                if (showStepTwo){
                    isOriginalityModeClick = true
                    mVBind.originalityLay.visibility = View.VISIBLE
                    orgVideoMemuDialog?.rocketStepTwo()
                }
            }
            if (originalityType == 19){
                if (showStepTwo){
                    isOriginalityModeClick = true
                    mVBind.originalityLay.visibility = View.VISIBLE
                    orgVideoMemuDialog?.ellipseStepTwo()
                }
            }
            if (originalityType == 20){
                if (showStepTwo){
                    isOriginalityModeClick = true
                    mVBind.originalityLay.visibility = View.VISIBLE
                    orgVideoMemuDialog?.goawayStepTwo()
                }
            }
            if (originalityType == 22){
                if (showStepTwo){
                    isOriginalityModeClick = true
                    mVBind.originalityLay.visibility = View.VISIBLE
                    orgVideoMemuDialog?.goDriftStepTwo()
                }
            }
        }

        // Detector coordinates are scaled to screen pixels and shifted down by vsfDetect96Height.
        // Example: with a scale of 2.0 and an offset of 96, y1 = 10 maps to 116.
        var picX = (targetPosition.x1 * vsfScale).toInt()
        var picY = (targetPosition.y1 * vsfScale + vsfDetect96Height).toInt()

        var picX2 = (targetPosition.x2 * vsfScale).toInt()
        var picY2 = (targetPosition.y2 * vsfScale + vsfDetect96Height).toInt()

        //针对边界做处理
        when {
            picX < 0 -> picX = 0
            picX > vsfScreenWidth - 1 -> picX = vsfScreenWidth - 1
        }
        when {
            picY < 0 -> picY = 0
            picY > vsfScreenHeight - 1 -> picY = vsfScreenHeight - 1
        }
        when {
            picX2 < 0 -> picX2 = 0
            picX2 > vsfScreenWidth - 1 -> picX2 = vsfScreenWidth - 1
        }
        when {
            picY2 < 0 -> picY2 = 0
            picY2 > vsfScreenHeight - 1 -> picY2 = vsfScreenHeight - 1
        }

        // Debug output is throttled to one line per second and only written when the DETECT_LOG
        // preference is on.
        if (isTestMode() && !Utils.isFastClick("detectLog6", 1000)){ //开启调试模式后，每隔1秒打印一次数据
            val notifyStr = PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)
            if (notifyStr){
                debugFragment?.detectLog6("跟踪库返回的坐标： x1 = ${targetPosition.x1} y1 = ${targetPosition.y1}" +
                        " x2 = ${targetPosition.x2} y2 = ${targetPosition.y2} \n 转换后的坐标：" +
                        " picX = $picX picY = ${picY} picX2 = $picX2 picY2 = $picY2")
            }
        }
        when (gzType) {
            0 -> {
                mVBind.vsfFingerDrawView.setPositon(picX, picY, picX2, picY2)
            }
            1 -> {
                // In mode 30 with masterLensShowGo set, a fixed 60x60 box centred on the screen is
                // drawn instead of the tracked box.
                if (originalityType == 30){
                    if (masterLensShowGo){
                        mVBind.vsfCreativityDrawView.setPositon(vsfScreenWidth / 2 - 30, vsfScreenHeight / 2 - 30,
                            vsfScreenWidth / 2 + 30, vsfScreenHeight / 2 + 30)
                    }else{
                        mVBind.vsfCreativityDrawView.setPositon(picX, picY, picX2, picY2)
                    }
                }else{
                    mVBind.vsfCreativityDrawView.setPositon(picX, picY, picX2, picY2)
                }
            }
        }

        // 超时
        when {
            // Counts consecutive calls whose averaged time is in 101..1499 while detection mode is
            // on. Any other call resets the count to zero, so only an unbroken run reaches the
            // exit branch.
            maxDetectLimixTExit+1 <= pjDetectTime && pjDetectTime <1500L && isDetectionMode -> {
                overCountExt += 1
            }
            else -> overCountExt = 0
        }
        when {
            // Same rule as above with the lower warning threshold, so it covers 51..1499.
            maxDetectLimixTTip+1 <= pjDetectTime && pjDetectTime <1500L && isDetectionMode -> {
                overCountTip += 1
            }
            else -> overCountTip = 0
        }
        when {
            // The exit check comes before the tip check. Once more than 5 consecutive slow calls
            // are counted, the exit branch wins and the tip is not shown. Both are throttled to
            // once per 15 seconds.
            overCountExt > 5 -> {
                if (!Utils.isCheckGZFastTips2(15000)) {
                    listener?.detectVSFOption(H517Constant.DetectOption.HEIGHT_LOAD.value,
                        AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(),
                        1.0f,0.0f,getDetectMode())//自动退出
                    noticeTip(getString(R.string.automatically_exited), AnimMessage.WARNING_TYPE, 10000)
                    startOrStopDetectionMode(false,23)
                }
            }
            overCountTip > 5 -> {
                if (!Utils.isCheckGZFastTips3(15000)){
                    if (app.drone.airBaseParameters.isDetectioning){
                        noticeTip(getString(R.string.h_gz_error_9), AnimMessage.WARNING_TYPE, 5000)
                        listener?.detectVSFOption(H517Constant.DetectOption.HEIGHT_LOAD.value,
                            AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(),
                            1.0f,0.0f,getDetectMode())
                    }
                }
            }

            else -> {
                // In the normal case the status is sent at most once every 2 seconds.
                if (!Utils.isFastClick("detect_t",2000))
                listener?.detectVSFOption(H517Constant.DetectOption.HEIGHT_LOAD.value,
                    AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(),
                    0.0f,0.0f, getDetectMode()
                )
            }
        }
    }

    // Maps the follow mode selection to the detect mode value
    private fun getDetectMode():Int{
        return when (mVBind.vsfViewFollowModeSelect.conductMode) {
            0 -> {
                when (mVBind.vsfViewFollowModeSelect.followingMode) {
                    0 -> 0
                    1 -> 2
                    else -> 2
                }
            }
            1 -> 1
            else -> 1
        }
    }
    /**
     * Averages dealTime over tCount (30) samples. Calls 1 to 30 add to the total. Call 31
     * publishes total/30 and resets, and its own sample is dropped. Example: 30 samples summing to
     * 1500 give pjDetectTime = 50.
     */
    private fun pinjun(dealTime:Long){
        count += 1
        if (count < tCount+1){
            totalDetectTime += dealTime
        }else{
            // The average is only replaced when the 30-sample total is under 5000, so a window
            // averaging about 166 or more keeps the previous pjDetectTime.
            if (totalDetectTime < 5000)
                pjDetectTime = totalDetectTime/tCount
            totalDetectTime = 0L
            count = 0
        }
    }

    /**
     * Same windowing as pinjun, over tSurfaceCount (70) samples and with no upper cap. The last
     * raw value is kept in dealTime2Temp for logging.
     */
    private fun pinjun2(dealTime2:Long){
        dealTime2Temp = dealTime2
        count2 += 1
        if (count2 < tSurfaceCount+1){
            totalSurfaceTime2 += dealTime2
        }else{
            pjSurfaceTime2 = totalSurfaceTime2/tSurfaceCount
            totalSurfaceTime2 = 0L
            count2 = 0
        }

        if (isTestMode() && !Utils.isFastClick("detectLog", 1000)){ //开启调试模式后，每隔1秒打印一次数据
            val notifyStr = PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)
            if (notifyStr){
                debugFragment?.detectLog(dealTime,pjDetectTime,dealTime2Temp,pjSurfaceTime2,
                    overCountExt,overCountTip)
            }
        }
    }

    fun detectModeRunning(running:Boolean) {
        if (running) {
            // A zoom above 10 is reset to 1.0 before following starts. appSetCamZoom is cleared
            // before the change is sent.
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false
                sentFocalData(1.0)
            }
            // goImageFollow only runs on the transition into running. Repeated true calls just
            // refresh the state and set originalityType to 21.
            if (!detectRunningV2) {
                goImageFollow()
            }
            detectRunningV2 = true
            originalityType = 21
        } else {
            // Stopping clears the running flag first, then ends detection mode and resets the
            // air-mode detect state.
            detectRunningV2 = false
            startOrStopDetectionMode(false,19)
            drone.airMode.detectStateMode = 0
            isPicGZRuning = false
        }

        detectionMode(running)
    }

    private var detectRunningV2 = false
}
