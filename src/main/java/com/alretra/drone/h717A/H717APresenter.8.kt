package com.alretra.drone.h717A

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.dialogs.CheckSDCardDialog
import com.alretra.drone.dialogs.CustomDialog
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.helpers.units.Length
import com.alretra.drone.alretraDrone.view.widgets.BackConfirmDialog
import com.alretra.drone.alretraDrone.view.widgets.H501MCommonDialog
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utility
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

class H717APresenter(
        internal val activity: FragmentActivity,
        internal val view: H717AContract.View,
        internal val drone: AlretraDrone
) : H717AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {

    private var lowpowerDown: Boolean = false

    private val app: AlretraDroneApplication = activity.application as AlretraDroneApplication

    private var airIsConnection = false
    private var isZH = false
    private var videoSingle = 0


    override fun startExhaustionMode(isStart: Boolean) {
        if (isStart) {
            if (drone.airMode.isInExhaustionMode) { //正在耗尽模式中做提示
                val content = activity.resources.getString(R.string.reminder_in_bat_struggle_mode)
                noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
            } else { //未开始耗尽模式的做提示
                val content = activity.getString(R.string.battery_struggle_mode_tip)
                val opportunity = AirType.batteryDrainOpportunity(drone)
                // The `!!` throws if airMode is null. The count shown is attempts left: for
                // example, opportunity 3 minus 1 use shows "2".
                val integer: Int = drone.airMode?.exhaustionModeTimes!!
                CommonDialog.BuilderType(activity)
                        .setDialogType(CommonDialog.TITLE_TIPS)
                        .setTitle(R.string.warm_tip)
                        .setContent(content.replace("%s", (opportunity - integer).toString()))
                        .setLeftButton(R.string.cancel, { dialog, _ ->
                            dialog.dismiss()
                        })
                        .setRightButton(R.string.tips10, { dialog, _ ->
                            drone.sendMsgAPIH517A.sendTurnExhaustionMode(1)
                            dialog.dismiss()
                        })
                        .build()
                        .show()
            }
        } else {
            // Turning the mode off sends 0 right away with no dialog, while turning it on sends 1
            // only after the user confirms.
            drone.sendMsgAPIH517A.sendTurnExhaustionMode(0)
        }
    }


    private fun cleanVersion(type: Int) {

        LogX.e("清空版本号")
        drone.airBaseParameters?.airBaseVersion = ""
        drone.airBaseParameters?.autopilotVer=""
        drone.airBaseParameters?.cloudVersion=""
        drone.airBaseParameters?.airRemoteVersion=""
        drone.airBaseParameters?.softwareVersion=""
        drone.airBaseParameters?.tofVersion=""
        // Type 1 also clears the relay's version strings. Other types clear only the aircraft's.
        if (type == 1) {
            drone.relayHeartBeat?.remotoBaseVersion=""
            drone.relayHeartBeat?.softwareVer=""
            drone.relayHeartBeat?.wifiVersion=""
            drone.relayHeartBeat?.remotoStickVer=""
        }
    }

    private var hType = 0

    private fun lowBatteryConfirmTips(drone: AlretraDrone) {
        if (drone.airMode.isInExhaustionMode) {
            return
        }
        if (drone.airHeartBeat.isMotorRunning) {
            val batteryValue = drone.battery.batteryValue
            // This warning only fires while the motors run at 5–9% battery, and at most once per
            // 8000 ms.
            if (batteryValue in 5..9 && !Utils.isFastClickFouckDown(8000)) {
                val content = activity.resources.getString(R.string.battery_low_tips)
                noticeTip(content, AnimMessage.WARNING_TYPE, 5000)
            }
            if (drone.battery.batteryFunction == 0) {
                // The low-battery return notice fires once per entry into level 0. It is re-armed
                // only after batteryFunction leaves 0, and it is skipped when the landing prompt
                // is already active.
                if (batteryFunctionTemp && !lowpowerDown) {
                    batteryFunctionTemp = false
                    if (!turnBackTag) {
                        val content = activity.resources.getString(R.string.alretra_501_low_battery_notify_back)
                        noticeTip(content, AnimMessage.WARNING_TYPE, 5000)
                        if (isZH) {
                            Utility.playSound(app, R.raw.s_lowpower_return_cn)
                        } else {
                            Utility.playSound(app, R.raw.s_lowpower_return_en)
                        }
                    }
                    if (!drone.airMode.isReturnBackMode) {
                        backConfirm()
                    }
                }
            } else {
                batteryFunctionTemp = true
            }
            // Landing confirmation and its sound happen once when level 2 is first seen.
            // lowpowerDown stays true while the level remains 2 and resets otherwise.
            lowpowerDown = if (drone.battery.batteryFunction == 2) {
                if (drone.battery.batteryFunction == 2 && !drone.airMode.isReturnBackMode && airHeadMode != 10
                        && !lowpowerDown) {
                    downConfirm()
                    if (isZH) {
                        Utility.playSound(app, R.raw.s_seriouslowpower_landing_cn)
                    } else {
                        Utility.playSound(app, R.raw.s_seriouslowpower_landing_en)
                    }
                }
                true
            } else {
                false
            }
            // When the battery leaves level 2 and hType is 3, the return confirmation is dismissed
            // and hType moves to 4 so this runs only once.
            if (drone.battery.batteryFunction != 2 && hType == 3) {
                backConform?.dDismiss()
                hType = 4
            }
        }
    }

    fun doReturnBack() {
        closeLeftSelectModeDialog()
        startReturnBack(H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_STARTFLY_POINT.value)
    }

    private var canPark = false
    private var hasDoPark = false
    override fun checkCanPark(): Boolean {
        if (!drone.airMode.isBackArriveHead) {
            return false
        }
        if (drone.airMode.isBeginnerMode) {
            val content = activity.resources.getString(R.string.in_beginner_mode_cannot_search)
            noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }
        if (AirType.isDetectV2(drone)) {
            return false
        }
        // Checks run in order and the first failure returns false. Some failures show a tip and
        // others stay silent.
        val isPark = PreferencesUtils.getInstance().getBoolean(Constants.IS_AUTO_PARK, false)
        if (!isPark) {
            return false
        }
        if (drone.air4GData.isOnoff4G && isPark) {
            return false
        }
        if (drone.hCamera?.snap_mode!! == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value) {
            if (drone.hCamera?.cameraMode!! == 0) {
                val content = activity.resources.getString(R.string.tlasep_forbid_apron)
                noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
                return false
            }
        }
        if (drone.hCamera.fpvMode == H717CameraParamenter.HBS_FPV_MODE.HBS_FPV_UHD.value) {
            noticeTip(getString(R.string.fpv27k_forbid_apron), AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }

        if (TextUtils.isEmpty(drone.airBaseParameters.cloudVersion) || !drone.airBaseParameters.isCloudGood) {
            val content = activity.resources.getString(R.string.gimbalerror_cannotsearch_apron)
            noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }
        if (drone.hCamera.isVerShoot == 1 && drone.hCamera?.cameraMode!! == 1) {
            val content = activity.resources.getString(R.string.ver_shot_forbid_apron)
            noticeTip(content, AnimMessage.SUGGEST_TYPE, 5000)
            return false
        }
        if (videoSingle < 1) {
            return false
        }
        // At 15% battery or less, parking is refused. The tip is shown only if canPark was set, so
        // it does not repeat.
        if (drone.battery.getBatteryValue() <= 15) {
            if (canPark) {
                canPark = false
                val content = activity.resources.getString(R.string.park_tips3)
                noticeTip(content, AnimMessage.SUGGEST_TYPE, 5000)
            }
            return false
        }
        // Parking is only allowed in airHeadMode 10 or 4.
        if (airHeadMode != 10 && airHeadMode != 4) {
            return false
        }
        // Below 5 altitude units, parking is refused silently.
        if (drone.airBaseParameters.getAltitude() < 5f) {
            if (canPark) {
                canPark = false
            }
            return false
        }
        canPark = false
        // Once parking has been done, it is not offered again.
        return !hasDoPark
    }

    private var isAutoParking = false

    override fun isParking(parking: Boolean) {
        isAutoParking = parking
        // The parking state is mirrored into drone.airMode so both copies agree.
        drone.airMode.isAutoParking = parking
    }

    private var yunTaiTimerTag = false
    private var outputRaw = 0
    private var angle = 0
    private var cloudServoRaw = 0
    private var sendCloudDelay = 0L

    private val stopRelaySetClodHandler = Handler(Looper.getMainLooper())
    private val stopRelaySetClodRunnable = Runnable { view.relaySettingCloud(false) }

    inner class CloudAjustThread : Thread() {
        override fun run() {
            try {
                while (yunTaiTimerTag) {
                    ajustCloud()
                    Thread.sleep(200)
                }
                view.relaySettingCloud(false)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    private fun sdCarStatusCheck(sdStatus: Int,from:Int) {
        when (sdStatus) {
            1 -> {//SD卡未插入
                val content = activity.resources.getString(R.string.hbs_sdcard_absence)
                noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
                cancelCommRunnable()
            }
            2 -> {//SD状态错误
                val content = activity.resources.getString(R.string.hbs_sdcard_error)
                noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
                removeCameraTimeOutHandler()
            }
            4 -> { //SD卡读写速度检测提示
                if (!Utils.isFastClick("checkSDCardDialog_717A",1000)) {
                    val content = activity.resources.getString(R.string.alretra_zino_sdcard_speed_check)
                    checkSDCardDialog(content, 1)
                    removeCameraTimeOutHandler()
                }
            }
            5 -> { //SD卡 SPEED 太低
                // If the speed-check dialog is open, the result is shown in it. Otherwise a tip
                // and a sound are used.
                if (mCheckSDCardDialog != null && mCheckSDCardDialog!!.isShowing) {
                    val content = activity.resources.getString(R.string.newtip_TF_CardSpeed_tooLow)
                    checkSDCardDialog(content, 2)
                } else {
                    removeCameraTimeOutHandler()
                    val content = activity.resources.getString(R.string.newtip_TF_CardSpeed_tooLow)
                    noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
                    if(isZH){
                        Utility.playSound(app, R.raw.s_card_speed_low_cn)
                    }else{
                        Utility.playSound(app, R.raw.s_card_speed_low_en)
                    }
                }
            }
            6 -> {  //SD卡读写速度检测
                // A "speed ok" result coming from source 1 is not shown.
                if(from!=1){
                    if (mCheckSDCardDialog != null && mCheckSDCardDialog!!.isShowing) {
                        val content = activity.resources.getString(R.string.alretra_zino_sdcard_speed_ok)
                        checkSDCardDialog(content, 2)
                    } else {
                        val content = activity.resources.getString(R.string.alretra_zino_sdcard_speed_ok)
                        noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
                    }
                }
            }
            8 -> { //SD卡检查错误
                val content = activity.resources.getString(R.string.alretra_zino_sdcard_check_error)
                noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
                removeCameraTimeOutHandler()
            }
            7 -> {
                noticeTip(sdcardTip1, AnimMessage.SUGGEST_TYPE, 3000)
            }
            9 -> { //SD卡需要格式化
                // The format prompt is built only while no format dialog exists, but the camera
                // timeout is removed in either case.
                if (formatDialog == null) {
                    val content = if (AirType.isDetect817DorC9or717D(drone)) {
                        activity.resources.getString(R.string.alretra_zino_sdcard_format_content)
                    } else {
                        activity.resources.getString(R.string.alretra_zino_sdcard_format_content_817D)
                    }
                    needFormatSDCard(content, 0)
                }
                removeCameraTimeOutHandler()
            }
        }
    }

    private var mCheckSDCardDialog: CheckSDCardDialog? = null
    private var formatDialog: H501MCommonDialog? = null

    private var sdcardTip1: String = ""


    private fun selectSDCardRequestd() {
        drone.hCamera.isRequestSDCardStatus = true
        drone.mavLinkSendMessage.sendSDCardRequestd()
    }


    private var maxHeightLimitHander: Handler = Handler(Looper.getMainLooper())
    private var maxHeightLimitRun: Runnable = Runnable { }

    private var turnBackTag = false

    private var backConform: BackConfirmDialog.Builder? = null
    private var batteryFunctionTemp = false
    private var airHeadMode = 0

    private val maxWaypoint = 0

    /**
     * 摇杆偏离中位超过死区时，按偏移量调整云台角度
     */
    fun ajustCloud() {
        // The stick is centred at 127 with a dead zone of ±15. Inside it the adjust loop ends by
        // clearing the flag that CloudAjustThread polls.
        if (Math.abs(outputRaw - 127) <= 15) {
            yunTaiTimerTag = false
            return
        }
        // Deflection beyond 40 is capped, so outputRaw ends up between 87 and 167. This caps the
        // step taken per 200 ms tick.
        if (Math.abs(outputRaw - 127) > 40) {
            outputRaw = if (outputRaw < 127) {
                87
            } else {
                167
            }
        }
        if (outputRaw - 127 > 0) {
            // The step grows from zero at the dead-zone edge (142 = 127 + 15), scaled by the angle
            // range divided by 9000. At the cap of 167 the step is 25 × range / 9000, and the
            // result is clamped to maxCloundAngle.
            angle = (cloudServoRaw + ((Constants.maxCloundAngle - Constants.minCloundAngle) / 9000.0f) * (outputRaw - 142)).toInt()
            cloudServoRaw = if (angle > Constants.maxCloundAngle) {
                Constants.maxCloundAngle
            } else {
                angle
            }
        } else {
            // This mirrors the upward case: 112 = 127 − 15, so at 87 the step is −25 × range /
            // 9000, clamped to minCloundAngle.
            angle = (cloudServoRaw + ((Constants.maxCloundAngle - Constants.minCloundAngle) / 9000.0f) * (outputRaw - 112)).toInt()
            cloudServoRaw = if (angle < Constants.minCloundAngle) {
                Constants.minCloundAngle
            } else {
                angle
            }
        }
        sendCloudPlatform(cloudServoRaw)
    }

    private fun dealCoudRaw() {
        outputRaw = drone.airBaseParameters.getOutput_raw()
        if (Math.abs(outputRaw - 127) > 15) {
            // If the last angle already sits at a limit and the stick pushes further that way, no
            // thread is started and any running adjustment is stopped.
            if ((angle == Constants.minCloundAngle && outputRaw - 127 < 0) || (angle == Constants.maxCloundAngle && outputRaw - 127 > 0)) {
                stopYunTaiTimer()
                return
            }
            // Only one CloudAjustThread runs at a time. The flag guards the start, and ajustCloud
            // or stopYunTaiTimer clears it to end the loop.
            if (!yunTaiTimerTag) {
                yunTaiTimerTag = true
                view.relaySettingCloud(true)
                val cloudAjustThread = CloudAjustThread()
                cloudAjustThread.start()
            }
        } else {
            stopYunTaiTimer()
        }
    }

    private fun stopYunTaiTimer() {
        if (yunTaiTimerTag) {
            yunTaiTimerTag = false
            // After manual adjustment the gimbal speed is reset to 4500 before the rate is sent.
            drone.airBaseParameters.setYtSpeedValue(4500)
            startSendCloudRat()
            sendCloudDelay = 50L
            // The relay cloud-setting state is cleared 1 s later instead of at once.
            stopRelaySetClodHandler.postDelayed(stopRelaySetClodRunnable, 1000)
        }
    }

    private fun maxLimitTips() {
        maxHeightLimitHander.postDelayed(maxHeightLimitRun, 5000)
    }

    private fun relayDiscon() {
        drone.airConnectionStatus.relayControl = false
        drone.compassCalibration.isTipCompassCalLable = false
        drone.airConnectionStatus.connectionType = 0
        view.setRemoteSignalImg(1)
        // The connection flag and recording time are kept when the aircraft is linked by USB.
        if (drone.airHeartBeat.usAirUSB != 1) {
            airIsConnection = false
            view.showRecTime(false)
        }
        drone.airConnectionStatus.setReceiveBSSID(false)
        drone.relayHeartBeat.modelName = ""
        drone.relayHeartBeat.setH501m_modelName("")
        drone.relayHeartBeat.softwareVer = ""
        drone.relayHeartBeat.remotoStickVer = ""
        drone.relayHeartBeat.wifiVersion = ""
        drone.relayHeartBeat.hardwareVer = ""
    }

    fun updateWaypointLine(drone: AlretraDrone) {
        view.removeItemDetail()
        if (drone.commonButtonStatus.isWaypointHistory) {
            val pathPoints = app.airMission.pathPoints

            val size = pathPoints.size
            // Only the first path point is used, to centre the view. An empty list moves nothing.
            for (i in 0 until size) {
                if (i == 0) {
                    view.toWayPointLocation(pathPoints[i].latitude(), pathPoints[i].longitude())
                }
            }
        }
        // The stored limit defaults to 2500 and is compared in metres.
        val d = PreferencesUtils.getInstance().getInt("WappointMaxHeight_117a", 2500).toDouble()
        // The length check runs only when the item count does not exceed maxWaypoint.
        if (app.airMission.items.size > maxWaypoint) {
            waypointOverMuch()
        } else if (app.airMission.getMissonLength(true).valueInMeters() > d) {
            waypointToLong(d)
        }
        setUplaodStatu()
    }

    /**
     * 航线长度超过上限提示
     * @param d 最大范围
     */
    private fun waypointToLong(d: Double) {
        val s = activity.resources.getString(R.string.mission_too_long_warning)
        // The message is formatted with the limit and then the current mission length.
        val format = java.lang.String.format(s, Length(d).toString(),
                if (app.airMission.getMissonLength(true) == null) "not defined" else app.airMission.getMissonLength(true).toString())

        val builder = CustomDialog.Builder(activity)
        builder.setMessage(format)
        builder.setTitle(R.string.mission_too_long_warning_title)
        builder.setButtonVisibility(false)
        builder.setPositiveButton(R.string.missiontoolongdialog_forcedelete
        ) { dialog, which ->
            app.airMission.delIllegalMission(d)
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.missiontoolongdialog_keepitwas
        ) { dialog, which -> dialog.dismiss() }
        val dialog = builder.create()
        dialog.show(activity)
        builder.setCancelable(false)
    }

}
