package com.alretra.drone.h717A

import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.detectionControl.v2.TargetPositionV2
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.common.H517Constant.H117SRETURN_TYPE.H117SClose_Return
import com.alretra.drone.h517A.common.H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_ALTERNATEPOINT
import com.alretra.drone.h517A.common.H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_DEVICE
import com.alretra.drone.h517A.common.H517Constant.H117SRETURN_TYPE.HBS_RT_CONTINUE
import com.alretra.drone.h517A.common.H517Constant.H117SRETURN_TYPE.HBS_RT_POINT_CUSTOM
import com.alretra.drone.h517A.view.setting.DroneSettingActivity
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class H717APresenter : H717AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {
    internal lateinit var activity: FragmentActivity
    internal lateinit var view: H717AContract.View
    internal lateinit var drone: AlretraDrone
    private var chooseFollowType = 0
    private lateinit var app : AlretraDroneApplication
    private var airIsConnection = false
    private lateinit var wifiHandler: Handler
    private lateinit var wifiRunnable: Runnable
    // 监听点击事件
    override fun onTouchListener() {
        closeAllMenu()
    }

    override fun onResume() {
        // usAirUSB is reset to -1 on every resume, so the bind check below only skips the
        // calibration dialog if a heartbeat reports 1 again.
        drone.airHeartBeat.usAirUSB = -1
        drone.sendMsgAPIH517A.sendRequesRelayVersionH517()
        // Both loops start one second after resume instead of immediately.
        sendSpeedSetHandler.postDelayed(sendSpeedSetRunnable,1000)
        wifiHandler.postDelayed(wifiRunnable,1000)
        isIntoCameraPre = false
        addListener()
        getNeedGPS()

        // SHOW_STUDY_207s is a one-shot flag: it is read and then always cleared, so the study
        // view shows at most once per time the flag is set.
        if (PreferencesUtils.getInstance().getBoolean("SHOW_STUDY_207s", false)) {
            view.showStudy(true)
        }
        // The calibration, gimbal and guide flags below follow the same one-shot pattern: read,
        // act, then always reset to false.
        PreferencesUtils.getInstance().putBoolean("SHOW_STUDY_207s", false)
        //手机校准进入
        callCalibrationHorizontal()
        //水平校准
        callCalibrationLevel()
        //脱离学习
        callCalibrationTLY()
        //云台校准
        yuntaiHor()
        //新手教程
        val newGuide = PreferencesUtils.getInstance().getBoolean(Constants.H517A_USER_NEW_GUIDE, false)
        PreferencesUtils.getInstance().putBoolean(Constants.H517A_USER_NEW_GUIDE, false)
        if (newGuide) {
            view.showStudy(true)
        }
        // relayDisconn is consumed here and cleared whether or not it was set.
        if (relayDisconn) {
            relayDiscon()
        }
        relayDisconn = false

        //当ＤＩＡＬＯＧ第一次进入时需进行手机校准
        val isBinding = PreferencesUtils.getInstance().getBoolean(Constants.H517A_REQUEST_BIND, false)
        PreferencesUtils.getInstance().putBoolean(Constants.H517A_REQUEST_BIND, false)
        if (isBinding) {
            // The compass calibration dialog is started only when it is not already in the
            // foreground and usAirUSB is not 1.
            if(!Utils.isForeground(AlretraApplication.getApplication(), "com.alretra.drone.dialogs.CalibrationCompass")) {
                if (drone != null) {
                    if (drone.airHeartBeat == null) {
                        startCDialog()
                    } else {
                        if (drone.airHeartBeat.usAirUSB != 1) {
                            startCDialog()
                        }
                    }
                }else{
                    startCDialog()
                }
            }
        }
        // Pending callbacks are removed before posting, so repeated resumes do not stack several
        // copies of the same loop.
        cloudHander.removeCallbacksAndMessages(null)
        cloudHander.postDelayed(cloudRun, 0)
        // 获取云台数据
        getCloudDataHander.removeCallbacksAndMessages(null)
        getCloudDataHander.postDelayed(getCloudDataRun, 0)

        windModeOpen = PreferencesUtils.getInstance().getBoolean(Constants.WIND_OPTION, false)
    }

    private fun callCalibrationLevel() {
        if (PreferencesUtils.getInstance().getBoolean(Constants.H517A_CALLCALIBRATION_LEVEL, false)) {
            if (AirType.isDetect817DorC9or717D(drone)) {
                horizontalH817Tips()
            } else {
                runCalibrationLevel()
            }
        }
        PreferencesUtils.getInstance().putBoolean(Constants.H517A_CALLCALIBRATION_LEVEL, false)
    }

    private fun runCalibrationLevel(){
        calibrationType = 2
        val level_message = app.getString(R.string.alretra_progress_wait_text)
        showWaiting(true, level_message)
        callCalibration(2)
        horizontalTime = 0
        // Removing first keeps a single pending horizontal check. horizontalTime is zeroed just
        // before, so the new check starts its count from zero.
        canHorizontalCHandler.removeCallbacks(canHorizontalCRunnable)
        canHorizontalCHandler.postDelayed(canHorizontalCRunnable, 10)
    }

    private var btrTipsH817Dialgo: CommonDialog? = null
    private fun horizontalH817Tips() {
        // Only one tips dialog exists at a time. Both buttons reset the field to null, so the next
        // call can build a new one.
        if (btrTipsH817Dialgo == null) {
            btrTipsH817Dialgo = CommonDialog.BuilderType(activity).setDialogType(CommonDialog.TITLE_TIPS).setContent(R.string.tips47).setTitle(R.string.title_alert).setRightButton(R.string.alretra_hy007_start_calibration!!) { dialogInterface, _ ->
                runCalibrationLevel()
                dialogInterface.dismiss()
                btrTipsH817Dialgo = null
            }.setLeftButton(R.string.cancel!!) { dialogInterface, _ ->
                dialogInterface.dismiss()
                btrTipsH817Dialgo = null
            }.build()
            btrTipsH817Dialgo?.show()
        }
    }

    /**
     * 脱离学习指令
     */
    private fun callCalibrationTLY() {
        if (PreferencesUtils.getInstance().getBoolean(Constants.CALLCALIBRATION_TLY, false)) {
            val calibrationMessage = app.getString(R.string.alretra_progress_wait_text)
            showWaiting(true, calibrationMessage)
            callCalibration(8)
        }
        PreferencesUtils.getInstance().putBoolean(Constants.CALLCALIBRATION_TLY, false)
    }

    // 云台校准进入
    private fun yuntaiHor() {
        if (PreferencesUtils.getInstance().getBoolean(Constants.YUN_TAI_HOR, false)) {
            view.showGlobalHorCalib()
        }
        PreferencesUtils.getInstance().putBoolean(Constants.YUN_TAI_HOR, false)
    }

    // 水平校准方法进入
    private fun callCalibrationHorizontal() {
        if (PreferencesUtils.getInstance().getBoolean(Constants.H517A_REQUAST_CALLCALIBRATION_GEOMAGNETIC, false)) {
            calibrationType = 1
            callCalibration(calibrationType)
            horizontalTime = 0
            canHorizontalCHandler.removeCallbacks(canHorizontalCRunnable)
            canHorizontalCHandler.postDelayed(canHorizontalCRunnable, 10)
        }
        PreferencesUtils.getInstance().putBoolean(Constants.H517A_REQUAST_CALLCALIBRATION_GEOMAGNETIC, false)
    }

    private var timer: Timer? = null
    private lateinit var task: TimerTask

    private var relayDisconn = false

    private lateinit var cloudHander: Handler
    private lateinit var getCloudDataHander: Handler
    private fun addListener() {
        drone.events.removeDroneListener(this) //防止重复添加(去重)
        drone.events.addDroneListener(this)
    }

    private var selectMenuItem = 0

    override fun toSetting(todo: String): Boolean {
        if (!isFiremwareUpdateActivity()) {
            val intent = Intent()
            intent.putExtra("todo", todo)
            intent.setClass(activity, DroneSettingActivity::class.java)
            activity.startActivity(intent)
            showSelectModle(false)
            return true
        } else {
            return false
        }
    }

    override fun toCalibrationSetting() {
        if (!isFiremwareUpdateActivity()) {
            val error_type: Int
            // error_type is 0 when the aircraft is not connected or every check passes, and 1 when
            // connected with any check failing.
            error_type = if (airIsConnection) {
                val airIsWrong = drone?.airBaseParameters?.isCloudGood
                if (airIsWrong!! && !isCalibrationWrong && (drone.compassCalibration.needHorizontalCalibration == false) && drone.airSysStatus.SENSOR_3D_GYRO_PASS) {
                    0
                } else {
                    1
                }
            } else {
                0
            }
            statusList(error_type)
            showSelectModle(false)
        }
    }

    override fun sendCloudPlatform(servo_raw: Int) {
        cloudServoRaw = servo_raw
        startSendCloudRat()
    }

    private var cloudServoRaw = 0
    private var cloudServoRawTemp = 0
    private var mSingleThreadExecutor: ExecutorService? = null
    private lateinit var cloudRun: Runnable
    private lateinit var getCloudDataRun: Runnable
    private fun startSendCloudRat() {
        // All gimbal sends share one single-thread executor, so they run one at a time in the
        // order they were submitted.
        if (mSingleThreadExecutor == null) {
            mSingleThreadExecutor = Executors.newSingleThreadExecutor()
        }
        mSingleThreadExecutor?.execute {
            // When airHeadMode is 18, which is also its initial value, nothing is sent.
            // cloudServoRaw is read when the task runs, so it sends the latest value set, not the
            // value at submit time.
            if(airHeadMode != 18){
                // Records the last continuous value actually sent. The click path does not update
                // it.
                cloudServoRawTemp = cloudServoRaw
                drone.sendMsgAPIH517A.sendCloudPlatform(1, cloudServoRaw, app)
            }
        }
    }

    override fun sendCloudPlatformClick(servo_raw: Int) {
        cloudServoRaw = servo_raw
        startSendCloudRatClick()
    }

    private fun startSendCloudRatClick() {
        if (mSingleThreadExecutor == null) {
            mSingleThreadExecutor = Executors.newSingleThreadExecutor()
        }
        mSingleThreadExecutor?.execute {
            if(airHeadMode != 18) {
                // Same path as startSendCloudRat, but with 0 instead of 1 as the first argument.
                drone.sendMsgAPIH517A.sendCloudPlatform(0, cloudServoRaw, app)
            }
        }
    }

    private fun airBackInstructions(type : Int){
        if(type == HBS_RT_CONTINUE.value){
            drone.sendMsgAPIH517A.sendOpenReturn(HBS_RT_CONTINUE.value, 0F,0F)
        }else if (type == H117SRETUNE_TO_ALTERNATEPOINT.value) {
            //备降点
            var latitude_spare = PreferencesUtils.getInstance().getString("ALTERNATE_LAT", app.localLatLon.notifyLat.toString() + "")
            var longitude_spare = PreferencesUtils.getInstance().getString("ALTERNATE_LNG", app.localLatLon.notifyLon.toString() + "")
            if (TextUtils.isEmpty(latitude_spare) || TextUtils.isEmpty(longitude_spare)) {
                val tip4 = activity.resources.getString(R.string.bei_back_tip4)
                noticeTip(tip4, AnimMessage.SUGGEST_TYPE, 3000)
                return
            }
            // A zero latitude or longitude counts as unset, so a tip is shown and no return
            // command is sent.
            if (latitude_spare.toFloat() == 0.0f || longitude_spare.toFloat() == 0.0f) {
                val tip4 = activity.resources.getString(R.string.bei_back_tip4)
                noticeTip(tip4, AnimMessage.SUGGEST_TYPE, 3000)
                return
            }
            drone.sendMsgAPIH517A.sendOpenReturn(H117SRETUNE_TO_DEVICE.value, latitude_spare.toFloat(), longitude_spare.toFloat())
        } else if (type == H117SRETUNE_TO_DEVICE.value) {
            //操控设备点
            if (app.localLatLon.notifyLat.toFloat() <= 0 || app.localLatLon.notifyLon.toFloat() <= 0) {
                var gpsMessage = activity.resources.getString(R.string.zino_return_tip1)
                noticeTip(gpsMessage, AnimMessage.SUGGEST_TYPE, 3000)
            } else {
                drone.sendMsgAPIH517A.sendOpenReturn(type, app.localLatLon.notifyLat.toFloat(), app.localLatLon.notifyLon.toFloat())
            }
        } else if (type == H117SClose_Return.value) {
            drone.sendMsgAPIH517A.sendOpenReturn(type, 0F, 0F)
        } else if (type == HBS_RT_POINT_CUSTOM.value) {
            //自定义返航点
            var latitude_spare = PreferencesUtils.getInstance().getString("CUSTOMIZE_RETURN_LAT", app.localLatLon.notifyLat.toString() + "")
            var longitude_spare = PreferencesUtils.getInstance().getString("CUSTOMIZE_RETURN_LNG", app.localLatLon.notifyLon.toString() + "")
            LogX.e("***** setCustomizeReturn  lat: $latitude_spare lng: $longitude_spare")
            if (TextUtils.isEmpty(latitude_spare) || TextUtils.isEmpty(longitude_spare)) {
                val tip4 = activity.resources.getString(R.string.custom_rh_set_failed)
                noticeTip(tip4, AnimMessage.SUGGEST_TYPE, 3000)
                return
            }
            if (latitude_spare.toFloat() == 0.0f || longitude_spare.toFloat() == 0.0f) {
                val tip4 = activity.resources.getString(R.string.custom_rh_set_failed)
                noticeTip(tip4, AnimMessage.SUGGEST_TYPE, 3000)
                return
            }
            drone.sendMsgAPIH517A.sendOpenReturn(type, latitude_spare.toFloat(), longitude_spare.toFloat())
        } else {
            drone.sendMsgAPIH517A.sendOpenReturn(type, 0F, 0F)
        }
    }

    /**
     * It starts at 18, so gimbal sends are suppressed until this changes.
     */
    private var airHeadMode = 18
    private fun openFollowMeDialog() {
        view.showFollowModeView(1)
    }

    override fun startFollow(): Boolean {
        // Follow needs no surround flight, a connection and a flying aircraft. Battery and GPS
        // checks follow in that order, and any failure returns false without sending.
        if(!isSurroundFly && airISConnection() && airIsFly() ) {
            if (lowBatteryNumber()) return false
            if (!gpsIsOpen()) return false
            else {
                if (airIsBinding() && airIsGpsTest() && isGPSMode()) {
                    if (isDetectionMode) {
                        noticeTip(activity.resources.getString(R.string.h501m_start_mode_false),
                                AnimMessage.SUGGEST_TYPE, 3000)
                        return false
                    } else {
                        if(drone.airMode.isReturnBackMode){
                            return false
                        }
                        // Thresholds: at least 6 phone GPS satellites, a height of 5 and a
                        // distance of 5. Each failure shows its tip and reopens the follow mode
                        // view.
                        if (phoneGPSNumber < 6) {
                            noticeTip(activity.resources.getString(R.string.h501m_phone_weekGPS),
                                    AnimMessage.SUGGEST_TYPE, 3000)
                            openFollowMeDialog()
                            return false
                        } else if (airHeight < 5) {
                            noticeTip(activity.resources.getString(R.string.h501m_air_height_notenough),
                                    AnimMessage.SUGGEST_TYPE, 3000)
                            openFollowMeDialog()
                            return false
                        } else if (airDistance.toInt() < 5) {
                            noticeTip(activity.resources.getString(R.string.h501m_air_distance_notenough),
                                    AnimMessage.SUGGEST_TYPE, 3000)
                            openFollowMeDialog()
                            return false
                        }
                        selectMenuItem = 4
                        // The task must be created by startTimerTask before it is scheduled. It
                        // first runs after 3000 ms, then every 1000 ms.
                        startTimerTask()
                        timer?.schedule(task, 3000, 1000)
                        followCommand(chooseFollowType)
                        H517Constant.setCUserAction(H517Constant.UserAction.UA_GPSFollow.value)
                        return true
                    }
                }
                return false
            }
        }
        return false

    }

    private fun followCommand(chooseFollowType: Int){
        drone.sendMsgAPIH517A.sendFollowMode(chooseFollowType)
    }

    override fun cancelFollow() {
        // Cancelling sends follow mode 0.
        followCommand(0)
        H517Constant.setCUserAction(H517Constant.UserAction.UA_CancerGPSFollow.value)
    }

    override fun detectOption(opt: Int, confirmation: Short, param: Float, param2: Float, param6: Int) {
        // AUTO_PARK_SEND always goes through. Any other confirmation is dropped while airHeadMode
        // is 4 or 10.
        if (confirmation != AirModeConstantH501M.OriginalityMode.AUTO_PARK_SEND.value.toShort()) {
            if (airHeadMode == 4 || airHeadMode == 10) { // 需要发送手动追踪，不可停止发送讯息
                return
            }
        }
        drone.sendMsgAPIH517A.detectOption(opt, confirmation, param, param2, param6)
    }

    override fun detectSpeedOption(opt: Int, confirmation: Short, param: Float, param6: Int) {
        if (confirmation != AirModeConstantH501M.OriginalityMode.AUTO_PARK_SEND.value.toShort()) {
            if (airHeadMode == 4 || airHeadMode == 10) { // 需要发送手动追踪，不可停止发送讯息
                return
            }
        }
        drone.sendMsgAPIH517A.detectOption(opt, confirmation, param, 0f, param6)
    }

    override fun sendDetectPosition(position: TargetPositionV2, playWidth: Int, playHeight: Int, flag: Int) {
        drone.sendMsgAPIH517A.sendDetectPosition(position.picX1, position.picY1, position.picW,
                position.picH, position.usec, position.type, position.frameIndex,
                position.custom, 2, playWidth, playHeight, flag)
    }

    var sysTimeTemp = 0L
    var imgHeightTemp = 0
    var imgWidthTemp = 0
    var y2Temp = 0
    var x2Temp = 0
    var yTemp = 0
    var xTemp = 0
    private var frameTypeTemp = 0
    private var frameIndexTemp = 0
    private var typeTemp = 0
    private var isCustomTemp = 0
    /**
     * Only the latest box is stored here. The sending thread repeatedly picks up whatever values
     * are current, so frequent calls just overwrite them.
     */
    override fun sendDetectPosition(x: Int, y: Int, x2: Int, y2: Int, imgWidth: Int, imgHeight: Int, sysTime: Long) {
        this.xTemp = x
        this.yTemp = y
        this.x2Temp = x2
        this.y2Temp = y2
        this.imgWidthTemp = imgWidth
        this.imgHeightTemp = imgHeight
        this.sysTimeTemp = sysTime
        this.typeTemp = 1
        // At most one sender thread is started. It clears this reference when it exits, so a later
        // call can start a new one.
        if (sendDetectThread == null) {
            sendDetectThread = SendDetectDataThread()
            sendDetectThread!!.start()
        }
    }

    var sendDetectThread: Thread? = null
    inner class SendDetectDataThread : Thread() {
        override fun run() {
            // The loop resends the latest box every Constants.detect_time ms for as long as
            // isDetectionMode stays true. Once it turns false, the loop ends after its current
            // sleep.
            while (isDetectionMode) {
                sendDetectPosition2(xTemp, yTemp, x2Temp, y2Temp, imgWidthTemp, imgHeightTemp, sysTimeTemp)
                sleep(Constants.detect_time.toLong())
            }
            sendDetectThread = null
        }
    }

    fun sendDetectPosition2(x: Int, y: Int, x2: Int, y2: Int, imgWidth: Int, imgHeight: Int, sysTime: Long) {
        // Corner coordinates become origin plus size. For example, x=100 and x2=300 give a width
        // of 200, and y=50 and y2=170 give a height of 120.
        drone.sendMsgAPIH517A.sendDetectPosition(x.toFloat(), y.toFloat(), x2 - x.toFloat(), y2 - y.toFloat(), sysTime,
                frameTypeTemp, frameIndexTemp, isCustomTemp, typeTemp, imgWidth, imgHeight, 0)
    }

    override fun sendDetectPositionTest(position: Int) {
        this.drone.sendMsgAPIH517A.detectOptionTest(position)
    }

    private fun openSurroundDialog(){
        view.showSurroundModeView(1)
    }
}
