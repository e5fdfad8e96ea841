package com.alretra.drone.h717A

import android.os.Handler
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.dialogs.CheckSDCardDialog
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.utils.APPSetting
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utility
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

/**
 * Presenter for the H717A screen and listener for drone events. Most handlers here are lateinit or
 * nullable and used with !!, so they must be assigned before any camera, line or destroy call
 * runs.
 */
class H717APresenter : H717AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {
    lateinit var activity: FragmentActivity
    private var mCheckSDCardDialog: CheckSDCardDialog? = null
    lateinit var view: H717AContract.View
    lateinit var drone: AlretraDrone
    private var isDeveloperMode = false
    private var isDeveloperTest = false
    private var isFocusChangeCam = false
    private var needFormatSDCardTag = false
    private lateinit var cloudHander: Handler
    private lateinit var getCloudDataHander: Handler
    private lateinit var sdcardTip1: String
    private var motorStatus = -1
    private var isRecordPathTag = false
    private lateinit var waitHandler: Handler
    private var stopingRCP = false
    private var speed = 0f
    private var article = 0f//	航向
    private var distance = 0f//	任务距离
    private var firstNoSdcard = false
    private var lineHeight = 0f//设置飞机飞行高度
    private var autopilotVerHandler: Handler? = null
    private lateinit var autopilotVerRunnable: Runnable
    private var maxHeightLimitHander: Handler? = null
    private var sensorStatusResetHander: Handler? = null
    private var cutDownHandler: Handler? = null
    private lateinit var cutDownRunable: Runnable
    private var dealType = ""
    private var showWaitHandler: Handler? = null
    private lateinit var showWaitRunnable: Runnable
    private var startingVideo = false
    private var stoppingRecode = false
    private var disConStopRecordHander: Handler? = null
    private var beginCheckForbid = false
    private lateinit var app: AlretraDroneApplication
    private var isZH = false

    private fun photoSound() {
        showWaitingVideo(true)
        // The waiting indicator is shown at once, showWaitRunnable runs 100 ms later, and the
        // click sound plays immediately.
        showWaitHandler!!.postDelayed(showWaitRunnable, 100)
        Utility.playSoundSystemCameraClick(app)
    }

    private fun startRecodVideo() {
        // On refusal the timeout and the waiting indicator are both cleared, so a failed start
        // leaves no progress display behind.
        if (checkCanUseCamera(1)) {
            startingVideo = true
            // With motors stopped or idling on a video or picture air type, recording is not
            // started and only a tip is shown. Developer mode or developer test skips this rule.
            // startingVideo is still set to true on this path.
            if (!isDeveloperMode && !isDeveloperTest && AirType.isVideoOrPicPlaneType(drone) && (motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value
                            || motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value)) {
                val tip = activity!!.resources.getString(R.string.canmera_tip1)
                noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
            } else {
                val zoom = if (drone != null && drone!!.hCamera != null) drone!!.hCamera.camZoom else null
                // Zoom above 25 on these air types only adds a 5 s tip. Recording still starts.
                if (zoom!! > 25 && AirType.isDetect817DorC9or717D(drone) && !AirType.isH717EEOfficialAir(drone)) {
                    val tip = app.resources.getString(R.string.tip_record1080P_up25x)
                    noticeTip(tip, AnimMessage.SUGGEST_TYPE, 5000)
                }
                drone.sendMsgAPIH517A.sendRecordingBegin()
                showCameraProgress()
            }
        } else {
            removeCameraTimeOutHandler()
        }
    }

    /**
     * 启动相机操作的超时计时
     */
    private fun showCameraProgress() {
        // Any earlier timeout is cleared before a new 10 s one (10 * 1000 ms) is armed, so
        // repeated camera actions never stack callbacks.
        cameraTimeOutHandler!!.removeCallbacksAndMessages(null)
        cameraTimeOutHandler!!.postDelayed(cameraTimeOutRunnable, 10 * 1000)
    }

    private fun startOrStopVideo() {
        // The direction follows the drone's own record flag rather than a local flag, so the
        // toggle matches the aircraft state.
        if (drone!!.airMode.isRecord) {
            endRecodVideo()
        } else {
            startRecodVideo()
        }
    }

    private fun endRecodVideo() {
        // A stop is never sent while recTime is below 2. The call returns without setting
        // stoppingRecode, so the drone keeps recording and the user has to press again.
        if (drone.sdCardStatus.recTime < 2) {
            LogX.e("video 817 显示2s，时间短无I帧，录像时间太短 " + drone.sdCardStatus.recTime)
            return
        }
        stoppingRecode = true;
        drone.sendMsgAPIH517A.sendRecordingStop()
    }


    /**
     * 移除摄像头超时销毁
     */
    private fun removeCameraTimeOutHandler() {
        cameraTimeOutHandler!!.removeCallbacksAndMessages(null)
        showWaitingVideo(false)
    }


    /**
     * 检查是否可以使用相机
     *
     * @param type 0：拍照，1：摄像
     */
    private fun checkCanUseCamera(type: Int): Boolean {
        // While the SD card dialog is open, photo and video are both refused before any storage
        // check.
        if (mCheckSDCardDialog != null && mCheckSDCardDialog!!.isShowing) {
            return false
        }
        // Photo path. Checks run in order and return false at the first failure. Each storage
        // failure shows sdcardTip1 and plays the sound for the current language.
        if (type == 0) {
            if (AirType.isSDAndInternalStoragePlaneType(drone)) {
                val sdCardStatus = if (drone != null) drone.sdCardStatus else null
                // In internal storage mode only drone_surplus is compared with 420. The SD card
                // status is not read.
                if (sdCardStatus != null && sdCardStatus.storageMode == H717CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_INTERNAL.value) {//内部存储模式
                    if (drone.sdCardStatus.drone_surplus <= 420) {//B存储没空间
                        noticeTip(sdcardTip1, AnimMessage.SUGGEST_TYPE, 3000)
                        if (isZH) {
                            Utility.playSound(app, R.raw.s_memorycard_full_cn)
                        } else {
                            Utility.playSound(app, R.raw.s_memorycard_full_en)
                        }
                        return false
                    }
                } else {
                    // For statuses other than 0, 5, 6 and 7, sdCarStatusCheck is called only when
                    // cameraVessionID is 1.
                    if (drone.sdCardStatus.sdStatus != 5 && drone.sdCardStatus.sdStatus != 0 && drone.sdCardStatus.sdStatus != 6 && drone.sdCardStatus.sdStatus != 7) {
                        needFormatSDCardTag = false;
                        if (drone.hCamera.cameraVessionID == 1) {
                            sdCarStatusCheck(drone.sdCardStatus.sdStatus, 1)
                        }
                    }
                    // Status 0x01 refuses here without a tip or sound of its own.
                    if (drone!!.sdCardStatus!!.sdStatus == 0x01) {
                        return false
                    }
                    if (drone.sdCardStatus.sd_surplus <= 420) {
                        noticeTip(sdcardTip1, AnimMessage.SUGGEST_TYPE, 3000)
                        if (isZH) {
                            Utility.playSound(app, R.raw.s_memorycard_full_cn)
                        } else {
                            Utility.playSound(app, R.raw.s_memorycard_full_en)
                        }
                        return false
                    }
                }
            } else {
                if (drone.sdCardStatus.sdStatus != 5 && drone.sdCardStatus.sdStatus != 0 && drone.sdCardStatus.sdStatus != 6 && drone.sdCardStatus.sdStatus != 7) {
                    needFormatSDCardTag = false;
                    if (drone.hCamera.cameraVessionID == 1) {
                        sdCarStatusCheck(drone.sdCardStatus.sdStatus, 1)
                    }
                }
                if (drone!!.sdCardStatus!!.sdStatus == 0x01) {
                    return false
                }
                // Without internal storage, status 7 is treated like a full card: tip, sound and
                // refusal.
                if (drone.sdCardStatus.sd_surplus <= 420 || drone.sdCardStatus.sdStatus == 7) {
                    noticeTip(sdcardTip1, AnimMessage.SUGGEST_TYPE, 3000)
                    if (isZH) {
                        Utility.playSound(app, R.raw.s_memorycard_full_cn)
                    } else {
                        Utility.playSound(app, R.raw.s_memorycard_full_en)
                    }
                    return false
                }
            }
            // Photo is refused at 95 or more. The video path refuses only above 95, only when not
            // already recording, and only on these air types.
            if (drone.hCamera.camTemperature.toInt() >= 95) {
                val tip = activity!!.getString(R.string.forbid_cam_high_temperature)
                noticeTip(tip, AnimMessage.WARNING_TYPE, 5000)
                return false
            }
        } else {
            if (AirType.isSDAndInternalStoragePlaneType(drone)) {
                val sdCardStatus = if (drone != null) drone.sdCardStatus else null
                if (drone != null && sdCardStatus != null && sdCardStatus.storageMode == H717CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_INTERNAL.value) {//内部存储模式
                    if (drone.sdCardStatus.drone_surplus <= 420) {//B存储没空间
                        noticeTip(sdcardTip1, AnimMessage.SUGGEST_TYPE, 3000)
                        if (isZH) {
                            Utility.playSound(app, R.raw.s_memorycard_full_cn)
                        } else {
                            Utility.playSound(app, R.raw.s_memorycard_full_en)
                        }
                        return false
                    }
                } else {
                    // For video, statuses 1 and 7 reach sdCarStatusCheck only with cameraVessionID
                    // 1. Every other status, including 0, always reaches it.
                    if (drone.sdCardStatus.sdStatus == 1 || drone.sdCardStatus.sdStatus == 7) {
                        needFormatSDCardTag = false;
                        if (drone.hCamera.cameraVessionID == 1) {
                            sdCarStatusCheck(drone.sdCardStatus.sdStatus, 1)
                        }
                    } else {
                        sdCarStatusCheck(drone.sdCardStatus.sdStatus, 1)
                    }
                    if (drone!!.sdCardStatus!!.sdStatus == 0x01) {
                        return false
                    }
                    if (drone.sdCardStatus.sd_surplus <= 420) {
                        noticeTip(sdcardTip1, AnimMessage.SUGGEST_TYPE, 3000)
                        if (isZH) {
                            Utility.playSound(app, R.raw.s_memorycard_full_cn)
                        } else {
                            Utility.playSound(app, R.raw.s_memorycard_full_en)
                        }
                        return false
                    }
                }
            } else {
                if (drone.sdCardStatus.sdStatus == 1 || drone.sdCardStatus.sdStatus == 7) {
                    needFormatSDCardTag = false;
                    if (drone.hCamera.cameraVessionID == 1) {
                        sdCarStatusCheck(drone.sdCardStatus.sdStatus, 1)
                    }
                } else {
                    sdCarStatusCheck(drone.sdCardStatus.sdStatus, 1)
                }
                if (drone!!.sdCardStatus!!.sdStatus == 0x01) {
                    return false
                }

                if (drone.sdCardStatus.sd_surplus <= 420 || drone.sdCardStatus.sdStatus == 7) {
                    noticeTip(sdcardTip1, AnimMessage.SUGGEST_TYPE, 3000)
                    if (isZH) {
                        Utility.playSound(app, R.raw.s_memorycard_full_cn)
                    } else {
                        Utility.playSound(app, R.raw.s_memorycard_full_en)
                    }
                    return false
                }
            }
            // This temperature check applies only when starting, never while a recording is
            // running.
            if (!drone.airMode.isRecord) {
                if (AirType.isDetect817DorC9or717D(drone)) {
                    if (drone.hCamera.camTemperature.toInt() > 95) {
                        val tip = activity!!.resources.getString(R.string.tips28)
                        noticeTip(tip, AnimMessage.DESC_TYPE, 3000)
                        return false
                    }
                }
            }

        }
        // This applies to both photo and video. It is checked after storage and temperature.
        if (AirType.isDetect817DorC9or717D(drone) && (drone.airMode.getAirCurrentMode() == 21 || isAutoParking) && drone != null && drone.hCamera != null && drone.hCamera.is48MpShoot == 1 && drone.hCamera != null && drone.hCamera.cameraMode == 0) {//模式21或自动降落时禁止高像素拍照
            val tip = activity!!.resources.getString(R.string.tip_48mp_shooting_prohibited)
            noticeTip(tip, AnimMessage.DESC_TYPE, 3000)
            return false
        }
        if (AirType.isDetect717SW(drone) && (drone.airMode.getAirCurrentMode() == 21 || isAutoParking) && drone != null && drone.hCamera != null && drone.hCamera.is48MpShoot == 1 && drone.hCamera != null && drone.hCamera.cameraMode == 0) {//模式21或自动降落时禁止高像素拍照
            val tip = activity!!.resources.getString(R.string.tip_12mp_shooting_prohibited)
            noticeTip(tip, AnimMessage.DESC_TYPE, 3000)
            return false
        }
        // During detect tracking, video is still allowed. Only a frame rate tip is shown, and true
        // is returned.
        if (AirType.isDetectV2(drone) && drone.airMode.isDetectRunning() && type == 1) {
            val tip = activity!!.resources.getString(R.string.tip_frameRate_drop_track)
            noticeTip(tip, AnimMessage.DESC_TYPE, 3000)
        }

        return true
    }

    private fun changeToRecordMode(modeType: Int) {
        drone.sendMsgAPIH517A.sendRecordingMode(modeType)
    }

    private fun changeToPhotoMode() {
        // The photo mode command is not sent while isFocusChangeCam is set.
        if (!isFocusChangeCam) {
            drone.sendMsgAPIH517A.sendPhotographMode()
        }
    }

    fun noticeTip(tipContent: String, tipType: Int, tipShowTime: Int) {
        view.commNiticeMessage(tipContent, tipType, tipShowTime)
    }

    fun noticeTipLongTime(tipContent: String, tipType: Int, tipShowTime: Int, showState: Int) {
        view.commNiticeMessage(tipContent, tipType, tipShowTime, showState)
    }

    fun removeNiticeMessage(animMessage: AnimMessage) {
        view.removeNiticeMessage(animMessage)
    }

    private var isAutoParking = false//自动降落


    private lateinit var droneName: String
    private var homeLat: Double = 0.toDouble()
    private var homeLng: Double = 0.toDouble()
    private var fallDataStr = ""

    private fun stopRecordPath() {
        // isRecordPathTag makes the stop run once per recording. A second call does nothing.
        if (isRecordPathTag) {
            LogX.e("fly log ====》 停止")
            app.mTrackUtil!!.startOrStopRecordingTrack(false, fallDataStr, droneName, motorStatus, homeLat, homeLng)
            isRecordPathTag = false
            stopingRCP = false
        }
    }

    override fun isReturnHome() {
        // The return home flag is dropped when no track is being recorded.
        if (isRecordPathTag) {
            app.mTrackUtil!!.returnHome = 1
        }
    }

    override fun recordUserBehavior(ua: Int) {
        // cUserAction is a shared static updated only while a track records. ua gets it as a
        // decimal string, e.g. 3 becomes "3".
        if (isRecordPathTag) {
            H517Constant.cUserAction = ua
            app.mTrackUtil!!.ua = "" + H517Constant.cUserAction
        }
    }

    private val mUnLockHandler: Handler = MyHandler()
    private val mUnLockRunnable: Runnable = Runnable {
        //单控解锁收到应答后，去设置下遥感参数 (解锁)
        if (Constants.UNLOCK_TAG == 1) {
            LogX.e("DevLog====》收到单控解锁应答")
            unLockAircraft()
            noticeTip(activity.getString(R.string.tips56), AnimMessage.SUGGEST_TYPE, 3000)
        }
    }

    /**
     * Clears every delayed callback so none reaches the view after exit. Also resets shared static
     * flags and drone data for the next session.
     */
    override fun destroy() {
        APPSetting.showWayPointNewUI = false
        appRunning = false
        TypeCommon.firmwareAutoUpdating = 0
        TypeCommon.firmwareUpdatingType = 0
        drone.airBaseParameters.batVerStatus = 0
        backdelayHandler!!.removeCallbacksAndMessages(null)
        delayStartRCPathHandler!!.removeCallbacksAndMessages(null)
        delayStopRCPathHandler!!.removeCallbacksAndMessages(null)
        sendSpeedSetHandler.removeCallbacksAndMessages(null)
        checkRemoteFWUpdateHandler.removeCallbacksAndMessages(null)
        fnCloudHandler.removeCallbacksAndMessages(null)
        versionHandler!!.removeCallbacksAndMessages(null)
        resetCalibrationStateHandler.removeCallbacksAndMessages(null)

        LogX.e("fly log ====》 退出界面")
        stopRecordPath()
        dismisDialog()
        mMyHandler!!.removeCallbacksAndMessages(null)
        if (drone != null) {
            if (drone!!.events != null)
                drone!!.events.removeDroneListener(this)
        }
        app.bluetoothNotify.receiveTimeNotify = false
        app.bluetoothNotify.isDataValid = false
        app.bluetoothNotify.isReceiveMsg = false
        drone!!.commonButtonStatus.setHT009IsConnection(false)
        removeCameraTimeOutHandler()
        wifiHandler.removeCallbacksAndMessages(null)
        app.cameraFocus.disable()
        cancelGuideFocus()
        drone.events.removeDroneListener(this)
        // Reset to 0 so a late mUnLockRunnable, which acts only on 1, does nothing.
        Constants.UNLOCK_TAG = 0
        // The saved GPS lost position is reset to 0,0.
        PreferencesUtils.getInstance().putFloat(Constants.ALRETRA_GPS_LOST_LAT, 0.0f).putFloat(Constants.ALRETRA_GPS_LOST_LON, 0.0f)
        autopilotVerHandler!!.removeCallbacks(autopilotVerRunnable)
        cancelRBHandler.removeCallbacks(cancelRBRunnable)
        waitHandler.removeCallbacks(waitRBRunnable)
        mUnLockHandler.removeCallbacks(mUnLockRunnable)
        calibHandler.removeCallbacks(calibRunnable)
        maxHeightLimitHander!!.removeCallbacksAndMessages(null)
        cancelModeTime()
        Constants.ALRETRA_ACTIVITY_EXIT_TAG = 0
        drone.events.removeDroneListener(this)
        unLockHandler!!.removeCallbacks(unLockRunnable)
        isFirstConnection = false
        firstNoSdcard = false
        stopTurnBackModeTime()
        sensorStatusResetHander!!.removeCallbacksAndMessages(null)
        cloudHander.removeCallbacksAndMessages(null)
        getCloudDataHander.removeCallbacksAndMessages(null)
        yunTaiTimerTag = false
        linePreHandler!!.removeCallbacksAndMessages(null)
        stopRelaySetClodHandler.removeCallbacksAndMessages(null)
        beginCheckForbid = false
        disConStopRecordHander!!.removeCallbacksAndMessages(null)
        drone.air4GData.reset4GModuleData()
        drone.air4GData.reset4GModuleIMEI()
        RxTimerUtil.cancel("ACTIVATIONAIR_FORBID")
        System.gc()
    }

    private fun reSetRocke() {
        // Falls back to remote model 2 when none was saved. Both sticks are centered so no stale
        // input remains.
        val remoteModel = PreferencesUtils.getInstance().getInt("H501M_SETTING_REMOTE_MODEL", 2)
        drone.joystick.setRockerRightValue(0.0f, 0.0f, remoteModel, drone.joystick.isJoystickMode)
        drone.joystick.setRockerLeftValue(0.0f, 0.0f, remoteModel, drone.joystick.isJoystickMode)
        LogX.e("DevLog#  中继断开 重置摇杆的值为0")
    }

    private fun closeLeftSelectModeDialog() {
        view.dismissModeDialog()
    }

    private var isLinePreing = false

    override fun sendShowLinePre(article: Float, speed: Float, height: Float, distance: Float) {
        // Values are stored before the post so they are in place when linePreRunable runs. With a
        // 0 ms delay it still runs on a later looper pass, not inline.
        this.article = article
        this.speed = speed
        this.distance = distance
        this.lineHeight = height
        isLinePreing = true

        linePreHandler!!.postDelayed(linePreRunable, 0)
    }

    override fun reEditLine() {
        isLinePreing = false;
        view.cleanLineModeMap()
    }

    override fun sendShowLineStart() {
        isLinePreing = false;
        drone.sendMsgAPIH517A.sendShowLineStart()
        dealType = "LineModeStart"
        // dealType is set before the 8 s post so the shared cutDownRunable can tell start from
        // stop.
        cutDownHandler!!.postDelayed(cutDownRunable, 8000)
    }

    override fun sendShowLineStop() {
        drone.sendMsgAPIH517A.sendShowLineStop()
        dealType = "LineModeStop"
        cutDownHandler!!.postDelayed(cutDownRunable, 8000)
    }

    override fun sendShowLineSuspend() {
        drone.sendMsgAPIH517A.sendShowLineSuspend()
    }

    override fun sendShowLineRecover() {
        drone.sendMsgAPIH517A.sendShowLineRecover()
    }

    override fun sendShowRangeStart(height: Float) {
        drone.sendMsgAPIH517A.sendRangeMode(Common.USER_ACT_TYPE.USER_ACT_OPEN.value, height)
    }
}
