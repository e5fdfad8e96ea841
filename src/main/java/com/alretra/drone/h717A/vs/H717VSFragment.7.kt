package com.alretra.drone.h717A.vs

import android.os.Handler
import android.os.Looper
import com.dordalix.hbsdrone.picDetection.TargetPosition
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.bean.HandlerResult
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.view.modeView.OriginalityVideoDialogH717Fragment
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.alretraDrone.view.widgets.FocusRelativeLayout
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone

class H717VSFragment: BaseFragment<BasePresenter, H717vsFragmentBinding>(),
    EditMapTypeFragment.RockMapTypeListener, CameraSetBaseFragment.CameraSetListener,
    FingerDrawViewListener, FollowModeSelectView.OnFollowModeClickListener,
        CreativityDrawViewListener,
    SurroundModeDialogFragment.SurroundModeDialogListener, FollowModeDialogFragment.FollowModeDialogListener {

    private lateinit var drone: AlretraDrone


    private var isDetectionMode: Boolean = false
    private var orgVideoMemuDialog: OriginalityVideoDialogH717Fragment? = null

    private var trackDrawArea : FocusRelativeLayout? = null

    var listener: VSFOptionListener? = null
    private var mMyDetetionHandler: MyHandlerDetectin? = null

    private var masterLensRunning = false
    private var roketRunning = false
    private var ellipseRunning = false
    private var goAwayRunning = false
    private var driftRunning = false

    private var detectRunningV2 = false


    private var vsfScreenWidth = 0
    private var vsfScreenHeight = 0
    private var playWidth = 0
    private var playHeight = 0



    var sysTimeTemp = 0L
    var x2Temp = 0
    var xTemp = 0
    var y2Temp = 0
    var yTemp = 0
    var imgWidthTemp = 0
    var imgHeightTemp = 0

    private var gzType = 0//0 Finger creativity 1

    private var dealTime = 0L
    var originalityType = 1

    var canShowGo = true

    private var typeTemp = 1

    /**
     * 开始或退出探测
     */
    fun startOrStopDetectionMode(status:Boolean, type:Int) {
        // The order matters here. The detection view is switched first, then the flag is cleared,
        // and SendDetectDataThread polls that flag to decide when to stop sending.
        detectionMode(status)
        isDetectionMode = status
        // Pending lost-target callbacks are dropped whenever detection starts or stops, so a
        // callback posted earlier cannot fire into the new state.
        lostHandler.removeCallbacksAndMessages(null)

        if(!status){
            if(isTestMode() && !Utils.isFastClick("startOrStopDetectionMode", 2000) &&
                PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)
            ) {
                noticeTip("退出跟踪状态 type：$type", AnimMessage.SUGGEST_TYPE, 2000)
            }
            // This handler is cleared only on exit. It is lateinit, so it must have been assigned
            // before detection is first stopped.
            checkLostHandler.removeCallbacksAndMessages(null)
            // When gzType is 0 the finger draw view is reset, and when it is 1 the creativity draw
            // view is. Any other value resets neither.
            if(gzType ==0){
                setFingerDetectStatus(0)
            }else if(gzType ==1){
                setCreativityStatus(0)
            }
            showStepTwo = false

            vsSendSwitchVideoSize(0)
            if (orgVideoMemuDialog!=null) {
                removeOriginalityFrag(1)
            }

            // This assumes the track draw area sits at child index 0 of detetionTest.
            if(trackDrawArea != null){
                mVBind.detetionTest.removeViewAt(0)
                trackDrawArea = null
            }
            listener?.optVideoFragment(0)
            // Only the branch for the current originalityType runs, and only if that mode's
            // running flag is set. Calling this twice is harmless because the flag is cleared on
            // the first call.
            when(originalityType){
                11 -> {//发射 上升加速 火箭
                    if(roketRunning ){
                        // When type is 1, the QUIT command is not sent, but the local running flag
                        // and cUserAction are still reset.
                        if (type!=1) {
                            listener?.detectVSFOption(H517Constant.DetectOption.QUIT.value, AirModeConstantH501M.OriginalityMode.CLIMB_TO_SKY_DIGICAM.value.toShort(),0F,0F,0)
                        }
                        H517Constant.cUserAction = H517Constant.UserAction.UA_ROKET_FINISH.value
                        roketRunning = false
                    }
                }
                30 ->{//大师镜头 环绕
                    if(masterLensRunning ){
                        if (type!=1) {
                            listener?.detectVSFOption(H517Constant.DetectOption.QUIT.value, AirModeConstantH501M.OriginalityMode.GREAT_MASTER_LENS.value.toShort(),0F,0F,0)
                        }
                        H517Constant.cUserAction = H517Constant.UserAction.UA_CLOSE_MASTER_LENS.value
                        masterLensRunning = false
                    }
                }
                19 ->{//人像跟随 椭圆
                    if(ellipseRunning ){
                        if (type!=1) {
                            listener?.detectVSFOption(H517Constant.DetectOption.QUIT.value, AirModeConstantH501M.OriginalityMode.ELLIPSE.value.toShort(),0F,0F,0)
                        }
                        H517Constant.cUserAction = H517Constant.UserAction.UA_ELLIPSE_FINISH.value
                        ellipseRunning = false
                    }
                }
                20 ->{//躲猫猫 远离物体
                    if(goAwayRunning ){
                        if (type!=1) {
                            listener?.detectVSFOption(H517Constant.DetectOption.QUIT.value, AirModeConstantH501M.OriginalityMode.GO_AWAY.value.toShort(),0F,0F,0)
                        }
                        H517Constant.cUserAction = H517Constant.UserAction.UA_GOAWAY_FINISH.value
                        goAwayRunning = false
                    }
                }
                21 ->{//图像识别跟随
                    if(detectRunningV2 ){
                        if (type!=1) {
                            listener?.detectVSFOption(H517Constant.DetectOption.QUIT.value, AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort()
                            ,0F,0F,detectMode)
                        }
                        // cUserAction is left unchanged while airCurrentMode is 4.
                        if(drone.airMode.airCurrentMode != 4) {
                            H517Constant.cUserAction = H517Constant.UserAction.UA_CancerImageFollow.value
                        }
                        detectRunningV2 = false
                    }
                }
                22 ->{
                    if(driftRunning ){
                        if (type!=1) {
                            listener?.detectVSFOption(H517Constant.DetectOption.QUIT.value, AirModeConstantH501M.OriginalityMode.DRIFT_DIGICAM.value.toShort(),0F,0F,0)
                        }
                        H517Constant.cUserAction = H517Constant.UserAction.UA_DRIFT_DIGICAM_FINISH.value
                        driftRunning = false
                    }
                }
            }
        }
    }
    fun masterLensStartSuccess(success:Boolean){
        if(success){
            // A zoom above 10 is reset to 1.0 before the mode runs. appSetCamZoom is cleared
            // first.
            if (drone.hCamera.camZoom>10) {
                drone.hCamera?.appSetCamZoom = false
                sentFocalData(1.0)
            }
            // The ellipse drawing starts only on the first success, not on repeated confirmations.
            if(!masterLensRunning ){
                goEllipseDraw()
            }
            masterLensRunning = true
            originalityType = 30
        }else{
            // On failure, detection is stopped with type 22 rather than 1, so QUIT is still sent
            // for any running mode.
            startOrStopDetectionMode(false, 22)
        }
    }

    private var rangeModeRunning = false
    fun rangeModeStartSuccess(success:Boolean){
        if(success){
            if (drone.hCamera.camZoom>10) {
                drone.hCamera?.appSetCamZoom = false
                sentFocalData(1.0)
            }
            // The notice is shown only on the transition into range mode.
            if(!rangeModeRunning ){
                noticeTip(getString( R.string.start_stretching_distance), AnimMessage.SUGGEST_TYPE,3000)
            }
            rangeModeRunning = true
        }else{
            // On failure, range mode is closed on the drone, the user action is recorded, and the
            // listener is told to stop.
            drone.sendMsgAPIH517A.sendRangeMode(Common.USER_ACT_TYPE.USER_ACT_CLOSE.value,0.0F)
            H517Constant.cUserAction = H517Constant.UserAction.UA_CLOSE_RANGE_MODE.value
            rangeModeRunning = false
            listener?.stopMode(1)
        }
    }
    private fun startFingerDraw(){
        listener?.optVideoFragment(0)
        if(gzType ==0 && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
            mVBind.vsfFingerDrawView.setCenter(vsfScreenWidth / 2, vsfScreenHeight / 2)
        }
        fingerDrawEnableAndClean(100,true)
    }
    fun fingerDrawEnableAndClean(type:Int,enable:Boolean){
        if(gzType ==0){
            mVBind.vsfFingerDrawView.fingerDrawEnableAndClean(type,enable)
        }else if(gzType ==1){
            mVBind.vsfCreativityDrawView.fingerDrawEnableAndClean(enable)
        }
    }
    private fun fingerDrawEnable(enable: Boolean, from:Int) {
        mVBind.vsfFingerDrawView.fingerDrawEnable(enable)
    }

    private fun creativityDrawEnable(enable: Boolean, from:Int) {
        mVBind.vsfCreativityDrawView.fingerDrawEnable(enable)
    }


    /**
     * 绘制tracz
     */
    private lateinit var targetPosition: TargetPosition
    fun updateGZTagPosition(
        videoType: Int,
        position: TargetPosition,
        dealTime: Long
    ) {
        targetPosition = position
        this.dealTime = dealTime
        pinjun(dealTime);
        // This scales play-view coordinates into the detection image size. For example, with
        // playWidth 1080, x1 = 540 becomes DT_PIC_WIDTH_540_V2 / 2. If playWidth or playHeight is
        // 0, the Double division gives Infinity and toInt yields Int.MAX_VALUE.
        val x1 = ( targetPosition.x1.toDouble() * Constants.DT_PIC_WIDTH_540_V2 / playWidth).toInt()
        val y1 = ( targetPosition.y1.toDouble() * Constants.DT_PIC_HEIGHT_1080_V2/ playHeight).toInt()
        val x2 = ( targetPosition.x2.toDouble() * Constants.DT_PIC_WIDTH_540_V2/ playWidth).toInt()
        val y2 = ( targetPosition.y2.toDouble() * Constants.DT_PIC_HEIGHT_1080_V2/ playHeight).toInt()
        // When canShowGo is false, a zero box is sent once, directly. The temp fields and the
        // resend thread are left untouched, so the thread keeps repeating the last real box.
        if (!canShowGo) {
            listener?.sendDetectPosition2(
                0,
                0,
                0,
                0,
                Constants.DT_PIC_WIDTH_540_V2,
                Constants.DT_PIC_HEIGHT_1080_V2,
                System.currentTimeMillis()
            )
        } else {
            sendDetectPosition(
                x1,
                y1,
                x2,
                y2,
                Constants.DT_PIC_WIDTH_540_V2,
                Constants.DT_PIC_HEIGHT_1080_V2,
                System.currentTimeMillis()
            )
        }
        // The `!!` throws if mMyDetetionHandler has not been created yet.
        var msg = mMyDetetionHandler!!.obtainMessage()
        msg.what = H517Constant.DETETION_WHAT_1
        msg.obj = HandlerResult(
            "canShowGo = " + canShowGo + " " + "\n" + " 转换前：x1=" + targetPosition.x1 + ", y1=" + targetPosition.y1 + ", x2=" + targetPosition.x2 + ", y2=" + targetPosition.y2
                    + " " + "\n" + "转换后：x1 = " + x1 + " y1 = " + y1 + " x2 = " + x2 + " y2 = " + y2,
            "发送:(" + x1 + "," + y1 + ")\n中心:(" + (((x2 - x1) / 2) + x1) + "," + (((y2 - y1) / 2) + y1) + ")\nw:" + (x2 - x1) + "  h:" + (y2 - y1)
        )
        mMyDetetionHandler?.sendMessage(msg)
    }
    fun sendDetectPosition(
        x: Int,
        y: Int,
        x2: Int,
        y2: Int,
        imgWidth: Int,
        imgHeight: Int,
        sysTime: Long
    ) {
        // The latest box overwrites the shared fields, and the resend thread always sends whatever
        // values are current.
        xTemp = x
        yTemp = y
        x2Temp = x2
        y2Temp = y2
        imgWidthTemp = imgWidth
        imgHeightTemp = imgHeight
        sysTimeTemp = sysTime
        typeTemp = 1
        // At most one sender thread runs. It clears this field itself when it exits, so the next
        // call starts a new one.
        if (sendDetectThread==null){
            sendDetectThread = SendDetectDataThread()
            sendDetectThread!!.start()
        }
    }

    var sendDetectThread: Thread? = null

    private var showStepTwo = false
    private var lostHandler = Handler(Looper.getMainLooper())
    private lateinit var checkLostHandler: Handler

    //探测模式下循环发送目标位置
    inner class SendDetectDataThread : Thread() {
        override fun run() {
            // The same box is resent every Constants.detect_time ms until isDetectionMode turns
            // false, even if no new position arrives.
            while (isDetectionMode) {
                listener?.sendDetectPosition2(xTemp, yTemp, x2Temp, y2Temp, imgWidthTemp, imgHeightTemp, sysTimeTemp)
                Thread.sleep(Constants.detect_time)
            }
            // Clearing this lets sendDetectPosition start a fresh thread the next time detection
            // runs.
            sendDetectThread = null
        }
    }

}
