package com.alretra.drone.h517A

import android.app.Activity
import android.os.Handler
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.network.OkHttpUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.dialogs.CheckSDCardDialog
import com.alretra.drone.dialogs.CustomDialog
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
import com.bridalor.drone.bean.CommonNotify
import java.io.IOException
import java.util.HashMap
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class H517APresenter(private val activity: Activity, private val view: H517AContract.View) : H517AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {

    private val PREF_MAX_HEIGHT_LIMIT = "WappointMaxHeight_117a"

    private val app: AlretraDroneApplication
    private val drone: AlretraDrone
    private var isDetectionMode: Boolean = false        /*******YT巡检*********/
    private val maxWaypoint: Int = 0
    private var batteryFunctionTemp: Boolean = false
    private var bleConnected: Boolean = false
    private var yunTaiTimerTag: Boolean = false        /*******YT巡检*********/
    private var cloudServoRaw: Int = 0        /*******YT巡检*********/
    private var angle: Int = 0        /*******YT巡检*********/
    private var outputRaw: Int = 0        /*******YT巡检*********/
    private var airIsConnection: Boolean = false
    private var sendCloudDelay: Long = 0
    private var hType: Int = 0
    private var mCheckSDCardDialog: CheckSDCardDialog? = null
    private var formatDialog: H501MCommonDialog? = null
    private var turnBackTag: Boolean = false
    private var isZH: Boolean = false
    private var videoSingle: Int = 0

    private var backConform: BackConfirmDialog.Builder? = null
    private var airHeadMode: Int = 0

    private val stopRelaySetClodHandler: Handler
    private val stopRelaySetClodRunnable: Runnable
    private lateinit var maxHeightLimitHander: Handler//最大升限提示
    private lateinit var maxHeightLimitRun: Runnable
    private lateinit var sensorStatusHander: Handler//查询传感器
    private lateinit var sensorStatusRun: Runnable
    private var canPark = false
    private var lowpowerDown = false

    init {
        app = activity.application as AlretraDroneApplication
        drone = app.drone
        // This presenter receives drone callbacks from here on.
        drone.registerDroneListener(this)

        // Handler() binds to the looper of the thread that builds this presenter.
        stopRelaySetClodHandler = Handler()
        stopRelaySetClodRunnable = object : Runnable {
            override fun run() {
                view.relaySettingCloud(false)
            }
        }
    }

    inner class CloudAjustThread : Thread() {
        override fun run() {
            try {
                // ajustCloud clears yunTaiTimerTag once the stick is back in the dead band, which
                // ends this loop. Detection mode adjusts every 10 ms, otherwise every 200 ms.
                while (yunTaiTimerTag) {
                    ajustCloud()
                    if (isDetectionMode) {
                        Thread.sleep(10)
                    } else {
                        Thread.sleep(200)
                    }

                }
                view.relaySettingCloud(false)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

        }
    }

    fun refreshDroneLog() {
        val map: MutableMap<String, String> = HashMap()
        map["serial_number"] = drone.airBaseParameters.activationSN
        OkHttpUtil.getInstance()
            .postBody("https://dl.vendor.example/index/api/getDroneLog.html", map, object : Callback {
                @Throws(IOException::class)
                override fun onResponse(call: Call, response: Response) {
                    val s = response.body()!!.string()
                    // If parsing fails, the abnormal list is not replaced and no ABNORMAL_DATA
                    // event is sent.
                    try {
                        val gson = Gson()
                        drone.airBaseParameters.setAirAbnormalList(
                            gson.fromJson(s, object : TypeToken<BaseResponseBean<Any>>() {}.type)
                        )
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ABNORMAL_DATA, CommonNotify.DEFAUL)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                    // request failures are ignored
                }
            })
    }

    private fun cleanVersion(type: Int) {
        LogX.e("清空版本号")
        drone.airBaseParameters?.apply {
            airBaseVersion = ""
            autopilotVer = ""
            cloudVersion = ""
            airRemoteVersion = ""
            softwareVersion = ""
            tofVersion = ""
        }
        // Type 1 also clears the relay version strings.
        if (type == 1) {
            drone.relayHeartBeat?.let {
                it.remotoBaseVersion = ""
                it.softwareVer = ""
                it.remotoStickVer = ""
            }
        }
    }


    private fun lowBatteryConfirmTips(drone: AlretraDrone) {
        // Battery warnings only apply while the motors are running.
        if (!drone.airHeartBeat.isMotorRunning) {  //未起飞，退出
            return
        }
        if (drone.battery.batteryValue in 5..9) {   //低电量提示
            if (!Utils.isFastClickFouckDown(8000)) {
                val tips = activity.resources.getString(R.string.battery_low_tips)
                noticeTip(tips, AnimMessage.WARNING_TYPE, 5000)
            }
        }
        when (drone.battery.batteryFunction) {
            0 -> {
                // batteryFunctionTemp is set while batteryFunction is non-zero. The return prompt
                // therefore fires once each time batteryFunction drops back to 0, and not during a
                // low-power descent.
                if (batteryFunctionTemp && !lowpowerDown) {
                    batteryFunctionTemp = false
                    if (!turnBackTag) {
                        val notifyBack = activity.resources.getString(R.string.alretra_501_low_battery_notify_back)
                        noticeTip(notifyBack, 2, 5000)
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
            }
            else -> {
                batteryFunctionTemp = true
            }
        }
        // lowpowerDown latches the landing prompt. It fires once on entering function 2 and is
        // re-armed when the function leaves 2. It is skipped while returning or when airHeadMode
        // is 10.
        if (drone.battery.batteryFunction == 2) {
            if (drone.battery.batteryFunction == 2 && !drone.airMode.isReturnBackMode && airHeadMode != 10 && !lowpowerDown) {//开启返航，但不是返航时，下降
                downConfirm()
                if (isZH) {
                    Utility.playSound(app, R.raw.s_seriouslowpower_landing_cn)
                } else {
                    Utility.playSound(app, R.raw.s_seriouslowpower_landing_en)
                }
            }
            lowpowerDown = true
        } else {
            lowpowerDown = false
        }
        // Setting hType to 4 makes this dismissal happen once.
        if (drone.battery.batteryFunction != 2 && hType == 3) {
            backConform?.dDismiss()
            hType = 4
        }
    }

    fun doReturnBack() {
        closeLeftSelectModeDialog()
        startReturnBack(2)
    }

    /**
     * Order matters. The battery check comes before the canPark check, so its tip shows once and
     * clears canPark. On success canPark is consumed, so one request allows one park.
     */
    private fun checkCanPark(): Boolean {
        if (!PreferencesUtils.getInstance().getBoolean(Constants.IS_AUTO_PARK, false)) {
            return false
        } else if (!drone.airBaseParameters.isCloudGood) {
            return false
        } else if (videoSingle < 1) {
            return false
        } else if (drone.battery.batteryValue <= 15) {//15%
            if (canPark) {
                canPark = false
                val string = activity.resources.getString(R.string.park_tips3)
                noticeTip(string, 1, 3000)
            }
            return false
        } else if (!canPark) {
            return false
        } else if (drone.airBaseParameters.altitude > 15) {
            return false
        } else if (drone.airBaseParameters.altitude < 15 && drone.airMode.isRecord) {
            if (canPark) {
                canPark = false
                val string = activity.resources.getString(R.string.park_tips4)
                noticeTip(string, 1, 3000)
            }
            return false
        } else if (drone.airBaseParameters.altitude < 5) {
            if (canPark) {
                canPark = false
            }
            return false
        } else {
            canPark = false
            return true
        }
    }

    private fun sdCarStatusCheck(sdStatus: Int, from: Int) {
        // from == 1 suppresses the message for status 6.
        when (sdStatus) {
            1 -> {
                val sdcardAbs = activity.resources.getString(R.string.hbs_sdcard_absence)
                noticeTip(sdcardAbs, 1, 3000)
                LogX.e("sd卡拔出===========")
                cancelCommRunnable()
            }
            2 -> {
                val sdcardErr = activity.resources.getString(R.string.hbs_sdcard_error)
                noticeTip(sdcardErr, 1, 3000)
                removeCameraTimeOutHandler()
            }
            4 -> {
                if (!Utils.isFastClick("checkSDCardDialog_517A", 1000)) {
                    val content = activity.resources.getString(R.string.alretra_zino_sdcard_speed_check)
                    checkSDCardDialog(content, 1)
                    removeCameraTimeOutHandler()
                }
            }
            5 -> {
                // For status 5 and 6, an open speed-check dialog is updated instead of showing a
                // separate tip.
                if (mCheckSDCardDialog != null && mCheckSDCardDialog != null && mCheckSDCardDialog!!.isShowing()) {
                    val ermIs = activity.resources.getString(R.string.alretra_zino_sdcard_speed_low)
                    checkSDCardDialog(ermIs, 2)
                } else {
                    removeCameraTimeOutHandler()
                    val isError = activity.resources.getString(R.string.alretra_zino_sdcard_speed_low)
                    noticeTip(isError, 1, 3000)
                    if (isZH) {
                        Utility.playSound(app, R.raw.s_card_speed_low_cn)
                    } else {
                        Utility.playSound(app, R.raw.s_card_speed_low_en)
                    }
                }
            }
            6 -> {
                if (from != 1) {
                    if (null != mCheckSDCardDialog && mCheckSDCardDialog != null && mCheckSDCardDialog!!.isShowing()) {
                        val sdcardErr = activity.resources.getString(R.string.alretra_zino_sdcard_speed_ok)
                        checkSDCardDialog(sdcardErr, 2)
                    } else {
                        val sdcardIs = activity.resources.getString(R.string.alretra_zino_sdcard_speed_ok)
                        noticeTip(sdcardIs, 1, 3000)
                    }
                }
            }
            7 -> {
                val isError = activity.resources.getString(R.string.download_error_sdcard_not_free)
                noticeTip(isError, 1, 3000)
            }
            8 -> {
                val isError = activity.resources.getString(R.string.alretra_zino_sdcard_check_error)
                noticeTip(isError, 1, 3000)
                removeCameraTimeOutHandler()
            }
            9 -> {
                // A new format dialog is built only if none exists, so repeated status 9 does not
                // stack dialogs.
                if (formatDialog == null) {
                    val format = activity.resources.getString(R.string.alretra_zino_sdcard_format_content)
                    needFormatSDCard(format, 0)
                }
                removeCameraTimeOutHandler()
            }
            else -> {
            }
        }
    }

    private fun selectSDCardRequestd() {
        app.drone.hCamera.requestSDCardStatus = true
        drone.mavLinkSendMessage.sendSDCardRequestd()
    }

    //发送指令调整云台
    private fun dealCoudRaw() {
        outputRaw = drone.airBaseParameters.output_raw
        // Pushing further toward a limit the angle has already reached stops adjustment instead of
        // sending the same angle again.
        if (Math.abs(outputRaw - 127) > 15) {
            if (angle == Constants.minCloundAngle && outputRaw - 127 < 0 || angle == Constants.maxCloundAngle && outputRaw - 127 > 0) {
                stopYunTaiTimer()
                return
            }
            // The flag ensures that only one CloudAjustThread runs at a time.
            if (!yunTaiTimerTag) {
                yunTaiTimerTag = true
                view.relaySettingCloud(true)
                CloudAjustThread().start()
            }
        } else {
            stopYunTaiTimer()
        }
    }

    /**
     * 停止云台定时
     */
    private fun stopYunTaiTimer() {
        // Only acts if adjustment is running, so repeated calls do nothing. The relay cloud
        // setting is cleared 1000 ms later, after the final speed and angle have been sent.
        if (yunTaiTimerTag) {
            yunTaiTimerTag = false
            drone.airBaseParameters.ytSpeedValue = 4500
            startSendCloudRat()
            sendCloudDelay = 50
            stopRelaySetClodHandler.postDelayed(stopRelaySetClodRunnable, 1000)
        }
    }

    fun ajustCloud() {
        if (Math.abs(outputRaw - 127) <= 15) {
            yunTaiTimerTag = false
            return
        }
        // Stick input is centred at 127 with a dead band of ±15 (112..142). Beyond ±40 it is
        // clamped to 87 or 167, so the step size is capped.
        if (Math.abs(outputRaw - 127) > 40) {
            outputRaw = if (outputRaw < 127) 87 else 167
        }
        var serRaw = if (outputRaw - 127 > 0)
            // The offset is measured from the edge of the dead band, not from 127. For example,
            // 167 gives 167 - 142 = 25, so the step is 25/9000 of the angle span. 143 gives a step
            // of 1/9000 of the span, and 87 gives 87 - 112 = -25.
            cloudServoRaw + (Constants.maxCloundAngle - Constants.minCloundAngle) / 9000f * (outputRaw - 142)
        else
            cloudServoRaw + (Constants.maxCloundAngle - Constants.minCloundAngle) / 9000f * (outputRaw - 112)
        // toInt drops the fraction toward zero, e.g. 100.7 becomes 100 and 99.3 becomes 99.
        angle = serRaw.toInt()
        // Only the limit in the direction of travel is applied, because the angle can only pass
        // the limit it is moving toward.
        val newAngle = if (outputRaw - 127 > 0)
            if (angle <= Constants.maxCloundAngle) angle else Constants.maxCloundAngle
        else
            if (angle >= Constants.minCloundAngle) angle else Constants.minCloundAngle
        // The clamped angle is stored so the next tick adds its step to it and the angle keeps
        // building while the stick is held.
        cloudServoRaw = newAngle
        if (isDetectionMode) {
            view.setCloundBall(newAngle)
        }
        sendCloudPlatform(newAngle)
    }

    private fun maxLimitTips() {
        // The maximum-height tip runs 5000 ms after this call.
        maxHeightLimitHander.postDelayed(maxHeightLimitRun, 5000)
    }

    private fun relayDiscon() {
        drone.airConnectionStatus.relayControl = false
        drone.airConnectionStatus.connectionType = 0
        view.setRemoteSignalImg(1)
        // The rocker is switched back only when no Bluetooth controller is connected.
        if (!bleConnected) {
            setRockerType(1)
            openOrCloseRocker(true)
        }
        airIsConnection = false
        view.showRecTime(false)
        // Relay identity strings are cleared so stale values are not shown after a reconnect.
        drone.airConnectionStatus.setReceiveBSSID(false)
        drone.relayHeartBeat.apply {
            modelName = ""
            softwareVer = ""
            remotoStickVer = ""
            hardwareVer = ""
            h501m_modelName = ""
        }
    }

    /**
     * 更新航点连线
     *
     * @param drone
     */
    fun updateWaypointLine(drone: AlretraDrone) {
        view.removeItemDetail()
        if (drone.commonButtonStatus.isWaypointHistory) {
            val points = app.airMission.pathPoints
            // Only the first path point is used, to move the view there. An empty list does
            // nothing.
            for (i in points.indices) {
                if (i == 0) {
                    val point = points[i]
                    view.toWayPointLocation(point.latitude(), point.longitude())
                }
            }
        }
        //航点过长，过多提示
        val height = PreferencesUtils.getInstance().getInt(PREF_MAX_HEIGHT_LIMIT, 2500).toDouble()
        // The waypoint count is checked first. The length warning appears only when the count
        // passes.
        if (app.airMission.items.size > maxWaypoint) {
            waypointOverMuch()
        } else if (app.airMission.getMissonLength(true).valueInMeters() > height) {
            waypointToLong(height)
        }

        setUplaodStatu()
    }

    private fun waypointToLong(height: Double) {
        var msg = activity.resources.getString(R.string.mission_too_long_warning)
        // The second argument falls back to "not defined" when the mission length is null.
        msg = String.format(
            msg,
            Length(height).toString(),
            if (app.airMission.getMissonLength(true) == null
            ) "not defined"
            else
                app.airMission.getMissonLength(true).toString()
        )
        val dialog = CustomDialog.Builder(activity)
        dialog.setMessage(msg)
        dialog.setTitle(R.string.mission_too_long_warning_title)
        dialog.setButtonVisibility(false)
        dialog.setPositiveButton(
            R.string.missiontoolongdialog_forcedelete
        ) { dialog, d ->
            app.airMission.delIllegalMission(height)
            dialog.dismiss()
        }
        dialog.setNegativeButton(
            R.string.missiontoolongdialog_keepitwas
        ) { dialog, d -> dialog.dismiss() }
        dialog.create().show(activity)
        dialog.setCancelable(false)
    }

    private fun waypointOverMuch() {
        var msg = activity.resources.getString(R.string.h501m_waypoint_number_tip2)
        msg = String.format(msg, maxWaypoint)
        val dialog = CustomDialog.Builder(activity)
        dialog.setMessage(msg)
        dialog.setTitle(R.string.h501m_waypoint_number_tip1)
        dialog.setButtonVisibility(false)
        dialog.setPositiveButton(
            R.string.missiontoolongdialog_forcedelete
        ) { dialog, d ->
            app.airMission.delOvermuchMission(maxWaypoint)
            dialog.dismiss()
        }
        dialog.setNegativeButton(
            R.string.missiontoolongdialog_keepitwas
        ) { dialog, d -> dialog.dismiss() }
        dialog.create().show(activity)
        dialog.setCancelable(false)
    }

    /**
     * 用户点击传感器状态
     */
    private fun userCheckSensorStatus() {
        reSetSensorCanshow()
        // The sensor query runs 50 ms after the show flags are reset.
        sensorStatusHander.postDelayed(sensorStatusRun, 50)
    }
}
