package com.alretra.drone.h717A

import android.content.Context
import android.os.Handler
import android.os.Vibrator
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.IxbeNex.enums.MAV_CAMERA_STATUS
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.dialogs.AlternateCustomDialog
import com.alretra.drone.dialogs.CheckSDCardDialog
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.h717A.utils.NoCloudandfogInterference
import com.alretra.drone.alretraDrone.hutils.CommonTools
import com.alretra.drone.alretraDrone.view.widgets.H501MCommonDialog
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utility
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonNotify
import com.mapbox.geojson.Point

/**
 * Presenter for the H717A screen. activity, view, drone, app and the handlers are lateinit and
 * must be assigned before any drone event or user action reaches this class.
 */
class H717APresenter : H717AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {

    private var dist: Float = 0f
    private var rotate: Float = 0f
    internal lateinit var activity: FragmentActivity
    internal lateinit var view: H717AContract.View
    internal lateinit var drone: AlretraDrone

    private var currentMode = -1
    private var mAirLat: Double = 0.0
    private var mAirLon: Double = 0.0

    private var airIsConnection = false
    private var airHeadMode = 0

    private var airBattery = 0
    private var vBatteryLower = 0
    private var headModes: Short = 0
    private var isFocusChangeCam = false
    private var disConnectionTip: String? = null
    private var windowsTag = -1

    private var gimbalStuck = false

    private var builderBackToAlternate: AlternateCustomDialog.Builder? = null
    private var firstNoSdcard = false

    private var mCheckSDCardDialog: CheckSDCardDialog? = null

    private var formatDialog: H501MCommonDialog? = null

    private var motorStatus = 0
    private var isFirstConnection = false
    private var lowBatteryTag10 = false
    private var lowBatteryTag15H507A = false
    private var lowBatteryTag15s = false
    private var lowBatteryTag20s = false
    private var lowBatteryTag30s = false
    private var lowBatteryTag40s = false
    private var timeRunnableIsStart = false
    private var overDiscSound: Boolean = false
    private var starttingFollowHt011a: Boolean = false
    private var starttingSurroundHt011a: Boolean = false
    private var powFocuDownSound: Boolean = false
    private var onAltBackRestartHome: Boolean = false
    private var toAlternatePointOnBack: Boolean = false
    private var isRecordPathTag: Boolean = false
    private var showingWait: Boolean = false
    private var requestingAutoVerson: Boolean = false
    private var isZH: Boolean = false

    private var needSoundBatteryOld = false
    private var needSoundXudian = false
    private var h117MVoltageErrorSound = false
    private lateinit var app: AlretraDroneApplication

    //messageHandler
    private lateinit var mMyHandler: MyHandler
    private lateinit var batteryUnTrueRunnable: Runnable

    private var needFormatSDCardTag: Boolean = false
    private var waitChangeRecordACK: Boolean = false
    private var waitChangePhontoACK: Boolean = false
    private var showdingSurroudnDialog = false
    private var downing = false

    private fun ht011aOpenCloseFollowMe(isOpenFolloeMe: Boolean) {
        if (isOpenFolloeMe) {
            starttingFollowHt011a = startFollow()
        } else {
            followCommand(0)
        }
    }

    private fun ht011aOpenOrcloseSurround(isOpenSurround: Boolean) {
        if (isOpenSurround) {
            if (!showdingSurroudnDialog) {
                setSurroundType(2)
            }
            starttingSurroundHt011a = startSurround()
        } else {
            cancelSurround()
        }
    }

    private fun ht016videoStart() {
        // Presses within 1200 ms of the previous one are dropped.
        if (Utils.isCameraFastClick117(1200)) {
            return
        }
        if (drone.airConnectionStatus.isAirConnection) {
            if (!drone.airMode.isRecord) {
                LogX.e("*****ht016控制开始录像*******")
                // Only camera version 1 is handled. In snap mode the camera is switched to record
                // first and waitChangeRecordACK is set instead of starting to record.
                if (drone.hCamera.cameraVessionID == 1) {
                    if (drone.hCamera.cameraMode == MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_SNAP.value.toInt()) {
                        videoOrPic()
                        waitChangeRecordACK = true
                    } else {
                        startRecodVideo()
                    }
                }
            }
        }
    }

    private fun ht016PhoneStart() {
        // No photo is taken while recording. In record mode the camera is switched and
        // waitChangePhontoACK is set instead of shooting.
        if (!drone.airMode.isRecord) {
            if (drone.hCamera.cameraVessionID == 1) {
                if (drone.hCamera.cameraMode == MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_RECORD.value.toInt()) {
                    videoOrPic()
                    waitChangePhontoACK = true
                } else {
                    startPhoto()
                }
            }
        }
    }

    private fun ht016videoStop() {
        if (Utils.isCameraFastClick117Stop(1200)) {
            return
        }
        if (drone.airConnectionStatus.isAirConnection) {
            if (drone.airMode.isRecord) {
                endRecodVideo()
            }
        }
    }

    private fun ht011aChangeHead(isOpen: Boolean) {
        // Head-mode changes are ignored while returning home.
        if (drone.airMode.isReturnBackMode) {
            return
        }
        if (airIsConnection) {
            // headModes is reset first, so only bit 0x80 is ever sent: 128 when turning on, 0 when
            // turning off.
            headModes = 0
            if (isOpen) {
                // Turning on is accepted only when airHeadMode is 2, 3 or 16 and no detection or
                // focus change is running. Otherwise a tip is shown, and only when the motors are
                // stopped.
                if (airHeadMode != 3 && airHeadMode != 2 && airHeadMode != 16) {
                    if (motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                        LogX.e("airHeadMode2:$airHeadMode")
                        val gohome_nohome = activity.getResources().getString(R.string.h501m_nohead_disable)
                        noticeTip(gohome_nohome, AnimMessage.SUGGEST_TYPE, 3000)
                    }
                } else {
                    if (drone.airBaseParameters.isDetectioning || isFocusChangeCam) {
                        if (motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                            LogX.e("airHeadMode2:$airHeadMode")
                            val gohome_nohome = activity.getResources().getString(R.string.h501m_nohead_disable)
                            noticeTip(gohome_nohome, AnimMessage.SUGGEST_TYPE, 3000)
                        }
                    } else {
                        if (drone.airMode.isHeadMode) {
                            headModes = (headModes.toInt() or 0x80).toShort()
                            drone.sendMsgAPIH517A.sendHeadModel(headModes)
                        }
                    }
                }
            } else {
                if (!drone.airMode.isHeadMode) {
                    headModes = (headModes.toInt() and 0x80.inv()).toShort()
                    drone.sendMsgAPIH517A.sendHeadModel(headModes)
                }
            }
        } else {
            noticeTip(disConnectionTip, AnimMessage.SUGGEST_TYPE, 3000)
        }
    }

    private fun gpsIsOpen(): Boolean {
        var isOpenGps = true
        // Returns false and shows a tip when GPS is off.
        if (!Utils.gpsIsOPen(app)) {//GPS关闭提示
            isOpenGps = false
            val gps_close = activity.getResources().getString(R.string.alretra_gps_service_close)
            noticeTip(gps_close, AnimMessage.SUGGEST_TYPE, 3000)
        }
        return isOpenGps
    }

    private var needFirmwareUCheck = false
    private var needCheckAirType = false

    // Each low battery level is announced once; the tags of lower levels are reset
    private fun batteryChange() {
        airBattery = drone.battery.batteryValue
        // At 15 or below the battery is flagged as not enough and the status view gets code 102,
        // whether or not a low-battery announcement fires below.
        if (airBattery <= 15) {
            drone.battery.setBatteryEnough(false)
            view.setairConnectionStatusView(102)
        } else {
            drone.battery.setBatteryEnough(true)
        }
        view.setBatteryView(drone.battery.batteryValue, dist.toInt())
        if (airBattery in 21..40) {
            if (airBattery in 31..40) {
                if (!lowBatteryTag40s) {
                    lowBatteryTag40s = true
                    notifyLowbattery()
                }
                lowBatteryTag30s = false
                lowBatteryTag20s = false
                lowBatteryTag15s = false
                lowBatteryTag15H507A = false
                lowBatteryTag10 = false
            } else if (airBattery in 26..30) {
                if (!lowBatteryTag30s) {
                    lowBatteryTag30s = true
                    notifyLowbattery()
                }
                lowBatteryTag20s = false
                lowBatteryTag15s = false
                lowBatteryTag15H507A = false
                lowBatteryTag10 = false
            } else if (airBattery in 21..25) {
                if (!lowBatteryTag20s) {
                    lowBatteryTag20s = true
                    notifyLowbattery()
                }
                lowBatteryTag15s = false
                lowBatteryTag15H507A = false
                lowBatteryTag10 = false
            }
        } else if (airBattery in 1..20) {
            if (airBattery in 16..20) {
                if (!lowBatteryTag15s) {
                    lowBatteryTag15s = true
                    notifyLowbattery()
                }
                lowBatteryTag15H507A = false
                lowBatteryTag10 = false
            } else if (airBattery in 11..15) {
                if (!lowBatteryTag15H507A) {
                    lowBatteryTag15H507A = true
                    notifyLowbattery()
                }
                lowBatteryTag10 = false
            } else if (airBattery in 1..10 && !lowBatteryTag10) {
                lowBatteryTag10 = true
                notifyLowbattery()
            }
        }
    }

    private var isDisplayedRecalIMU = false
    private var requestingSDC = 0
    override fun vibrate() {
        val vb = AlretraApplication.getApplication()
                .getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Vibrates for 1000 ms.
        vb.vibrate(1000)
    }

    private var lowBatteryNotifyHandler: Handler? = null
    private var lowBatteryNotifyRun: Runnable? = null

    private fun notifyLowbattery() {
        // Announcements are posted only while the motors run. The handler and runnable must be
        // assigned before the first low-battery value arrives, or the !! throws.
        if (drone.airHeartBeat.isMotorRunning) {
            lowBatteryNotifyHandler!!.postDelayed(lowBatteryNotifyRun!!, 50)
        }
    }

    private fun updateView(mLat: Double, mLon: Double) {
        setLocationLotLon(mLat, mLon, true)
        val numbers = app.localLatLon.localGPSNumber
        // The position is saved and drawn on the map only with at least 6 satellites. The track
        // util is updated regardless.
        if (numbers >= 6) {
            app.utils.saveLatLng(mLat, mLon)
            view.addGPStoMapLocation(mLat, mLon)
        }
        // Math.round(accuracy * 100) gives a whole number, and dividing it by the integer 100
        // drops the fraction, so accuracy 3.456 becomes round(345.6) = 346, then 346 / 100 = 3.
        app.mTrackUtil.setLocationLatLng(mLat, mLon, Math.round(app.localLatLon.locationAccuracy * 100) / 100)
    }

    /**
     * 设置location的经纬度
     */
    private fun setLocationLotLon(lat: Double, lon: Double, real: Boolean) {
        drone.locationGPS.locationLat = lat
        drone.locationGPS.locationLon = lon
        // A latitude or longitude of exactly 0.0 is treated as no fix and shows the zero
        // placeholder.
        if (lat == 0.0 || lon == 0.0) {
            view!!.setAlretraTopRockerLatLon("N00.0000000 , E000.0000000")
        } else {
            var lats = ""
            var lons = ""
            if (lat >= 0) {
                lats = "N" + lat
            } else {
                lats = "S" + -lat
            }
            if (lon >= 0) {
                lons = "E" + lon
            } else {
                lons = "W" + -lon
            }
            val appWeak = app.localLatLon.locationAccuracy
            val error = CommonTools.floatFormat_OnePoint(appWeak)
            // Coordinates are cut, not rounded, to 11 characters including the hemisphere letter,
            // so N22.5431234567 is shown as N22.5431234.
            if (lats.length > 11) {
                lats = lats.substring(0, 11)
            }
            if (lons.length > 11) {
                lons = lons.substring(0, 11)
            }
            view!!.setAlretraTopRockerLatLon("$lats , $lons , $error" + "m")
        }
    }

    private fun setAirLatLon(lat: Double, lon: Double) {
        // Work runs only when the position changed. mAirLat and mAirLon are updated at the end so
        // the next call compares against this fix.
        if (mAirLat != lat || mAirLon != lon) {
            view!!.updateDistanceToFirst(Point.fromLngLat(lon, lat))
            //设置飞机坐标
            NoCloudandfogInterference.getInstance(activity).setAircraftCoordinate(lon, lat)
            if (isRecordPathTag) {
                // While recording a path, a fix with a zero coordinate goes to setShenQiongLatLng
                // and a real fix to setAirLatLng.
                if (lat == 0.0 || lon == 0.0) {
                    app.mTrackUtil.setShenQiongLatLng(lat, lon)
                } else {
                    app.mTrackUtil.setAirLatLng(lat, lon)
                }

            }
            app.freshcoordinate.lat = lat
            app.freshcoordinate.lon = lon
            if (lat == 0.0 || lon == 0.0) {
                view!!.setAirLatLon("N00.0000000 , E000.0000000")
            } else {
                var lats = ""
                var lons = ""
                if (lat >= 0) {
                    // Aircraft coordinates use 7 decimals, so the displayed value is always
                    // formatted, never cut.
                    lats = "N" + CommonTools.floatDouble_OnePoint(lat, 7)
                } else {
                    lats = "S" + CommonTools.floatDouble_OnePoint(-lat, 7)
                }
                if (lon >= 0) {
                    lons = "E" + CommonTools.floatDouble_OnePoint(lon, 7)
                } else {
                    lons = "W" + CommonTools.floatDouble_OnePoint(-lon, 7)
                }
                view!!.setAirLatLon("$lats , $lons")
            }
            if (drone.airGPS.isGpsSignalGood) {
                drone.locationGPS.setTestGPS(true)
                setAirImage(lat, lon, rotate, true)
            } else {
                setAirImage(lat, lon, rotate, true)
                if (isRecordPathTag && lat.toInt() != 0 && lon.toInt() != 0) {
                    app.mTrackUtil.setlatlngDiff(Utils.sub(lat, lat).toString() + "#" + Utils.sub(lon, lon))
                }
            }
            // toInt truncates, so a coordinate between -1 and 1, such as 0.5, counts as zero here
            // and no diff is written.
            if (isRecordPathTag && lat.toInt() != 0 && lon.toInt() != 0) {
                app.mTrackUtil.setlatlngDiff("0.0#0.0")
            }
            mAirLat = lat
            mAirLon = lon
        }

    }

    private fun setAirImage(mAirLat: Double, mAirLon: Double, rotate: Float, auto: Boolean) {
        if (auto) {
            view.addMMarkerMap(mAirLat, mAirLon, rotate, false)
        } else {
            view.addMMarkerMap(mAirLat, mAirLon, rotate, false)
        }
    }

    override fun findAriLoction() {
        if (drone.locationGPS.isTestGPS) {
            view.addMMarkerMap(mAirLat, mAirLon, rotate, true)
        } else {
            view.addMMarkerMap(mAirLat, mAirLon, rotate, true)
        }
    }

    fun startReturnBack(backType: Int) {
        // The return-mode timer is stopped before the command is sent, and userReturnBackTag is
        // set only after sending.
        stopTurnBackModeTime()

        sendReturnBack(backType)
        drone.airMode.userReturnBackTag = true

    }

    private fun stopReturnBack() {
        stopTurnBackModeTime()

        sendCancelReturnBack()

        drone.airMode.userReturnBackTag = false
        // No cancel sound plays when the return was redirected to an alternate point. Mode 10
        // plays the landing-cancel sound and mode 4 the return-cancel sound. Other modes stay
        // silent.
        if (!toAlternatePointOnBack && !onAltBackRestartHome) {
            if (drone.airMode.airCurrentMode == 10) {
                if (isZH) {
                    Utility.playSound(app, R.raw.cancer_landing_cn)
                } else {
                    Utility.playSound(app, R.raw.cancer_landing_en)
                }
            } else if (drone.airMode.airCurrentMode == 4) {
                if (isZH) {
                    Utility.playSound(app, R.raw.s_cancer_return_cn)
                } else {
                    Utility.playSound(app, R.raw.s_cancer_return_en)
                }
            }
        }
    }

    private var serviceCloseFpv = false
    private var reqVersionCount = 0
    private var fpvCloseTipsDig: CommonDialog? = null
    /*
    * 飞机断开连接*/
    private fun airDisConnection() {
        serviceCloseFpv = false
        if (fpvCloseTipsDig != null) {
            fpvCloseTipsDig!!.dismiss()
        }
        drone.airHeartBeat.usAirUSB = -1
        h117MVoltageErrorSound = true
        if (builderBackToAlternate != null) {
            builderBackToAlternate!!.myDismiss()
        }
        view.updateTimerCamera(false)
        stopTurnBackModeTime()
        H517Constant.cUserAction = 0
        needCheckAirType = true
        overDiscSound = false
        powFocuDownSound = false

        drone.ridData.clearRIDData()
        TypeCommon.firmwareAutoUpdating = 0
        TypeCommon.firmwareUpdatingType = 0

        drone.airBaseParameters.batVerStatus = 0
        // The phone vibrates only if the SDK still reports a connection when this handler runs.
        if (drone.airConnectionStatus.isAirConnection) {
            vibrate()
        }
        // The antenna warning applies only when the link drops with motors rotating over USB. The
        // dialog is also limited to x above 500 or local altitude below 300, unless the user chose
        // not to be reminded again.
        if (motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
            if (drone.airConnectionStatus.isUSBConnect) {
                val weektip = activity.getResources().getString(R.string.singe_week)
                noticeTip(weektip, AnimMessage.SUGGEST_TYPE, 3000)
                val x = drone.airBaseParameters.x
                if (x > 500f || drone.airBaseParameters.altitude_local < 300f) {
                    if (!PreferencesUtils.getInstance().getBoolean("NOT_REMIND_ADJUST_ANTENNA", false)) {
                        if (!Constants.isShowRemindAdjustAntennaDialog) {
                            showRemindAdjustAntennaDialog()
                        }
                    }
                }
                if (isZH) {
                    Utility.playSound(app, R.raw.s_signalpool_adjustantenna_cn)
                } else {
                    Utility.playSound(app, R.raw.s_signalpool_adjustantenna_en)
                }
            }
        }
        requestingSDC = 0
        // cleanVersion runs only on a real connected-to-disconnected change, so it must come
        // before airIsConnection is cleared.
        if (airIsConnection) {
            cleanVersion(2)
        }
        airIsConnection = false
        isDisplayedRecalIMU = false
        // needFirmwareUCheck and needCheckAirType are set true so the next connection repeats the
        // firmware and type checks.
        needFirmwareUCheck = true

        needFormatSDCardTag = false

        if (formatDialog != null && formatDialog!!.isShowing) {

                formatDialog!!.dismiss()
            formatDialog = null
        }
        if (mCheckSDCardDialog != null && mCheckSDCardDialog != null && mCheckSDCardDialog!!.isShowing) {

                mCheckSDCardDialog!!.dismiss()
            mCheckSDCardDialog = null
        }
        stopYunTaiTimer()

        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOSE_EQUIMENT_DIALOG, CommonNotify.DEFAUL)
        view.setairConnectionStatusView(101)
        isFirstConnection = false
        firstNoSdcard = false
        downing = false
        // The right panel is reset unless currentMode is 1 or 2.
        if (currentMode != 1 && currentMode != 2) {
            view.setRightFragment(windowsTag, 1)
        }
        removeCameraTimeOutHandler()
        if (showingWait) {
            showWaiting(false, "")
        }

        // The disconnect UI update runs 2 s later, so a quick reconnect happens before it.
        disConUpdateHander.postDelayed(disConUpdateRun, (2 * 1000).toLong())

        drone.airConnectionStatus.isReceiveBSSID = false

        view.setLockFly(1)
        timeRunnableIsStart = false
        mMyHandler.removeCallbacks(batteryUnTrueRunnable)
        dismissCalibration(1)
        needSoundBatteryOld = true
        needSoundXudian = true
        requestingAutoVerson = false
        reqVersionCount = 0
        drone.airBaseParameters.isSyncTimeSuccess = false
        drone.compassCalibration.setTipCompassCalLable(false)
        gimbalStuck = false
        drone.relayHeartBeat.modelName = ""
        if (drone.battery != null) {
            drone.battery.voltage6_1 = 0
        }
        if (drone.battery != null) {
            drone.battery.voltage7_2 = 0
        }
        if (drone.battery != null) {
            drone.battery.setVoltage7_1(0)
        }
        if (drone.battery != null) {
            drone.battery.voltage0 = 0
        }
        vBatteryLower = 0

        drone.airBaseParameters.modelName = ""
        // The stop-record task is delayed 30 * 60 * 1000 = 1,800,000 ms, which is 30 minutes.
        disConStopRecordHander.postDelayed(disConStopRecordRun, (30 * 60 * 1000).toLong())
        drone.air4GData.reset4GModuleData()
        drone.air4GData.reset4GModuleIMEI()
    }

    private var remindAdjustAntennaDialog : CommonDialog? = null
    private fun showRemindAdjustAntennaDialog() {
        // Only one reminder dialog is shown at a time.
        if (remindAdjustAntennaDialog != null && remindAdjustAntennaDialog!!.isShowing) {
            return
        }
        var presenter:H717APresenter? = this
        remindAdjustAntennaDialog = CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.PIC_TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.about_Antenna_Angle_des)
                .setPicGif(R.raw.pop_follow_page_717ly)
                .setLeftButton(R.string.title_dont_prompt_again) { dialog, which ->
                    PreferencesUtils.getInstance().putBoolean("NOT_REMIND_ADJUST_ANTENNA", true)
                dialog.dismiss()
            }.setRightButton(R.string.i_got_it) { dialog, which ->
                    dialog.dismiss()
            }.setDisListener{
                // Clearing the field on dismiss lets the next disconnect build a new dialog.
                dialog -> presenter!!.remindAdjustAntennaDialog = null
            }
            .build()
        if (remindAdjustAntennaDialog != null) {
            remindAdjustAntennaDialog!!.getDialogData()?.setLeftButtonColor(ContextCompat
                    .getColor(activity!!, R.color.color_b0b0b0))
        }
        remindAdjustAntennaDialog?.show()
        Constants.isShowRemindAdjustAntennaDialog = true
    }

    private lateinit var disConUpdateHander: Handler
    private lateinit var disConUpdateRun: Runnable
    private lateinit var disConStopRecordHander: Handler
    private lateinit var disConStopRecordRun: Runnable

}
