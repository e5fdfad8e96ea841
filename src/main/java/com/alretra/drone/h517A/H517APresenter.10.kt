package com.alretra.drone.h517A

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Vibrator
import com.IxbeNex.enums.MAV_CAMERA_STATUS
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretraDrone.hutils.CommonTools
import com.alretra.drone.alretraDrone.view.widgets.H501MCommonDialog
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utility
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.mapbox.geojson.Point
import kotlin.math.abs

class H517APresenter(
    private val activity: Activity,
    private val view: H517AContract.View,
    private val drone: AlretraDrone
) : H517AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {
    private var disConnectionTip: String = ""

    /**
     * Each flag marks that the vibration for its battery band has already fired. batteryChange
     * sets it once and clears the flags of the lower bands.
     */
    private var lowBatteryTag15H507A = false
    private var lowBatteryTag30s = false
    private var lowBatteryTag40s = false
    private var lowBatteryTag15s = false
    private var lowBatteryTag20s = false
    private var lowBatteryTag10 = false
    private var turnBackTag = false
    private var rotate = 0f
    private var dist = 0f
    private var airHeadMode = 10
    private var headModes: Short = 0
    private var motorStatus: Int = 0
    private var mAirLat = 0.0
    private var mAirLon = 0.0
    private var isRecordPathTag = false
    private val app: AlretraDroneApplication = activity.application as AlretraDroneApplication
    private var isZH: Boolean =false
    private var airBattery = 0
    private var waitChangeRecordACK = false
    private var waitChangePhontoACK = false
    private var onAltBackRestartHome = true
    private var toAlternatePointOnBack = false
    private var airIsConnection = false
    private var showdingSurroudnDialog = false
    private var unloackTag = 0
    private var bleIsRecordStatus = false
    /**
     * Runs mUnLockRunnable, which sends sendUnLock(false) 200 ms after a BLE takeoff sends
     * sendUnLock(true).
     */
    private val mUnLockHandler = Handler()
    private val mUnLockRunnable = object : Runnable {
        override fun run() {
            sendUnLock(false)
        }
    }
    private var lowBatteryNotifyHandler = Handler()
    private var lowBatteryNotifyRun = Runnable { vibrate() }
    private var starttingFollowHt011a = false
    private var starttingSurroundHt011a = false
    /**
     * Vibrates for 1000 ms, using the application context so it does not depend on the activity.
     */
    override fun vibrate() {
        val vibrator = AlretraApplication.getApplication().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(1000)
    }
    private fun ht011aReturnBackOrUnReturnBack() {
        if (airISConnection() && airIsFly() && !turnBackTag) {
            getNeedGPS()
            // An active surround flight is switched off before the return command is sent.
            if (drone.airMode.isSurroundFly) {
                drone.sendInstructionAirH517A.sendModeInstruction(AlretraDroneInterfaces.AirAllModeType.ALRETRA_SURROUND_FLY, false)
            }
            // Stores the up-fly-point marker in preferences and in locationGPS before the return
            // starts.
            PreferencesUtils.getInstance().putBoolean(Constants.ALRETRA_UP_FLY_POINT,true)
            drone.locationGPS.setAirUpFlyPoint(true)
            stopTurnBackModeTime()
            sendReturnBack(2)/*常规返航*/
            drone.airMode.setUserReturnBackTag(true)
        }
    }

    /**
     * Vibration is queued 50 ms later, and only while the motors are running, so a low battery on
     * the ground stays silent.
     */
    private fun notifyLowbattery() {
        if (drone.airHeartBeat.isMotorRunning) {
            lowBatteryNotifyHandler.postDelayed(lowBatteryNotifyRun, 50)
        }
    }

    private fun ht011aOpenCloseFollowMe(isOpenFolloeMe: Boolean) {
        if (isOpenFolloeMe) {
            starttingFollowHt011a = startFollow()
        } else {
            followCommand(0)
        }
    }

    /**
     * The radius type is set only when no surround dialog is showing.
     */
    private fun ht011aOpenOrcloseSurround(isOpenSurround: Boolean) {
        if (isOpenSurround) {
            if (!showdingSurroudnDialog) {
                setSurroundType(2)/*手动改变半径*/
            }
            starttingSurroundHt011a = startSurround()
        } else {
            cancelSurround()
        }
    }

    private fun ht016videoStart() {
        // Returns early when the 1200 ms check reports a repeated press.
        if (Utils.isCameraFastClick117(1200)) return
        if (drone.airConnectionStatus.isAirConnection && !drone.airMode.isRecord) {
            LogX.e("*****ht016控制开始录像*******")
            if (drone.hCamera.cameraVessionID == 1) {
                // In snap mode the camera is first switched to record, and waitChangeRecordACK
                // records that a recording was asked for during the switch. Any other mode starts
                // recording at once.
                if (drone.hCamera.cameraMode == MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_SNAP.value) {
                    videoOrPic()
                    waitChangeRecordACK = true
                } else {
                    startRecodVideo()
                }
            }
        }
    }

    private fun ht016PhoneStart() {
        if (Utils.isCameraFastClick117(1200)) return
        if (!drone.airMode.isRecord) {
            if (drone.hCamera.cameraVessionID == 1) {
                // Mirrors ht016videoStart: in record mode the camera is switched, and
                // waitChangePhontoACK marks the pending photo.
                if (drone.hCamera.cameraMode == MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_RECORD.value) {
                    videoOrPic()
                    waitChangePhontoACK = true
                } else {
                    startPhoto()
                }
            }
        }
    }

    private fun ht016videoStop() {
        if (Utils.isCameraFastClick117Stop(1200)) return
        if (drone.airConnectionStatus.isAirConnection) {
            if (drone.airMode.isRecord) {
                endRecodVideo()
                bleIsRecordStatus = false
            }
        }
    }

    private fun bleTakeoff() {
        if (drone.airConnectionStatus.isAirConnection && airIsBinding()) {
            userCheckSensorStatus()
            if (!drone.airHeartBeat.isMotorRunning && !lowBatteryWarning()) {
                if (drone.commonButtonStatus.isHT009IsConnection) {
                    bleOption(1)
                    LogX.e("**蓝牙一键起飞***")
                }
                val hasGpsUnlokc = PreferencesUtils.getInstance().getBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, false)
                // With a weak GPS signal and the no-GPS-unlock preference set, no unlock is sent.
                // The tip shown depends on whether the motors are reported stopped.
                if (!drone.airGPS.isGpsSignalGood && hasGpsUnlokc) {
                    if (motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                        val tip = activity.resources.getString(R.string.h117_GPS_is_too_weak_fly)
                        noticeTip(tip, 1, 3000)
                    } else {
                        val tip = activity.resources.getString(R.string.alretra_501_no_gps_dialog_title)
                        noticeTip(tip, 1, 3000)
                    }
                } else {
                    // Unlock is sent as a pulse: true now, then false from mUnLockRunnable after
                    // 200 ms.
                    sendUnLock(true)
                    mUnLockHandler.postDelayed(mUnLockRunnable, 200)
                    unloackTag = 0
                }
            }
        }
    }

    private fun bleLand() {
        if (drone.airConnectionStatus.isAirConnection && drone.airHeartBeat.isMotorRunning && !drone.airMode.isReturnBackMode) {
            if (drone.commonButtonStatus.isHT009IsConnection) {
                bleOption(1)
            }
            // In head mode 10 the button sends the close-return command instead of landing. In any
            // other mode the user must confirm a direct landing.
            if (airHeadMode == 10) {
                airBackInstructions(H517Constant.H117SRETURN_TYPE.H117SClose_Return.value)
                H517Constant.cUserAction = H517Constant.UserAction.UA_CancerReturn.value
            } else {
                landTip()
            }
            unloackTag = 0
        }
    }

    private fun landTip() {
        val landDialog = H501MCommonDialog(activity, activity.resources.getString(R.string.alretra_touch_down), activity.resources.getString(R.string.h501m_down_now_tips), activity.resources.getString(R.string.ok), activity.resources.getString(R.string.cancel), 0, 0)
        landDialog.show(activity as H517AActivity)
        landDialog.setClicklistener(object : H501MCommonDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
                LogX.e("开启一键降落")
                airBackInstructions(H517Constant.H117SRETURN_TYPE.H117SDERECT_LAND.value)
                H517Constant.cUserAction = H517Constant.UserAction.UA_OneKeyLand.value
                landDialog.dismiss()
            }
            override fun doCancel() {
                landDialog.dismiss()
            }
        })
    }

    private fun ht011aChangeHead(isOpen: Boolean) {
        if (drone.airMode.isReturnBackMode) {
            return
        }
        if (airIsConnection) {
            // headModes is reset first, so the value sent is either 0x80 (bit 7 set) or 0.
            headModes = 0
            if (isOpen) {
                // Opening is allowed only in head modes 2, 3 and 16, and only while no detection
                // is running.
                if ((airHeadMode == 3 || airHeadMode == 2 || airHeadMode == 16) && !drone.airBaseParameters.isDetectioning) {
                    if (drone.airMode.isHeadMode) {
                        headModes = (headModes.toInt() or 0x80).toShort()
                        drone.sendMsgAPIH517A.sendHeadModel(headModes)
                    }
                } else {
                    if (motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                        LogX.e("airHeadMode2:$airHeadMode")
                        val tip = activity.resources.getString(R.string.h501m_nohead_disable)
                        noticeTip(tip, 1, 3000)
                    }
                }
            } else {    //关闭无滚转
                if (!drone.airMode.isHeadMode) {
                    // -129 is the bit mask ~0x80, so this clears bit 7.
                    headModes = (headModes.toInt() and -129).toShort()
                    drone.sendMsgAPIH517A.sendHeadModel(headModes)
                }
            }
        } else {
            noticeTip(disConnectionTip, 1, 3000)
        }
    }

    private fun gpsIsOpen(): Boolean {
        val isGpsOpen = Utils.gpsIsOPen(app)
        if (!isGpsOpen) {
            noticeTip(activity.resources.getString(R.string.alretra_gps_service_close), 1, 3000)
        }
        return isGpsOpen
    }

    private fun bleCancelReturnBack() {
        if (drone.airConnectionStatus.isAirConnection && drone.airHeartBeat.isMotorRunning && turnBackTag) {
            if (drone.airConnectionStatus.isAirConnection && drone.commonButtonStatus.isHT009IsConnection) {
                bleOption(1)
            }
            stopReturnBack()
        }
    }

    private fun bleReturnBack() {
        // turnBackTag and isReturnBackMode both block a second return request. bleCancelReturnBack
        // needs turnBackTag set.
        if (drone.airConnectionStatus.isAirConnection && drone.airHeartBeat.isMotorRunning && !drone.airMode.isReturnBackMode && !turnBackTag) {
            if (drone.airConnectionStatus.isAirConnection && drone.commonButtonStatus.isHT009IsConnection) {
                bleOption(2)
            }
            startReturnBack(2)
        }
    }

    private fun bleTakePic() {
        if (drone.airConnectionStatus.isAirConnection) {
            // Repeated presses within 1200 ms are ignored.
            if (Utils.isFastClick("bleTakePic_517A", 1200)) return    //蓝牙按拍照按钮禁止连续按
            if ("HT016" == drone.relayHeartBeat.h501m_modelName) {
                drone.sendMsgAPIH517A.sendHT016VoiceTakePhoto()
            }
            if (!drone.sdCardStatus.isSdcardStatus) {
                noticeTip(activity.resources.getString(R.string.hbs_sdcard_absence), 1, 3000)
                LogX.e("蓝牙拍照")
                if (drone.commonButtonStatus.isHT009IsConnection) {
                    bleOption(2)
                }
                return
            }
            // 200 or less remaining on the SD card counts as full. The photo is refused and a
            // voice prompt plays.
            if (drone.sdCardStatus.sd_surplus <= 200) {
                noticeTip(activity.resources.getString(R.string.download_error_sdcard_not_free), 1, 3000)
                if (isZH) {
                    Utility.playSound(app, R.raw.s_memorycard_full_cn)
                } else {
                    Utility.playSound(app, R.raw.s_memorycard_full_en)
                }
                showSelectModle(false)
                return
            }
            if (drone.airMode.isRecord) {
                LogX.e("蓝牙拍照")
                if (!"H501M".equals(drone.airBaseParameters.airSelectMode)) {
                    if (drone.commonButtonStatus.isHT009IsConnection) {
                        bleOption(2)
                    }
                }
            } else {
                LogX.e("蓝牙拍照")
                if (drone.commonButtonStatus.isHT009IsConnection) {
                    bleOption(2)
                }
                startPhoto()
                view.setCameraType(1)
            }
        }
    }

    private fun batteryChange() {
        airBattery = drone.battery.batteryValue
        // 15 % or less marks the battery as not enough, on top of the band handling below.
        if (airBattery <= 15) {
            drone.battery.setBatteryEnough(false)
            view.setairConnectionStatusView(102)
        } else {
            drone.battery.setBatteryEnough(true)
        }
        view.setBatteryView(drone.battery.batteryValue, dist.toInt())
        // Bands: 31–40, 26–30, 21–25, 16–20, 11–15, 1–10. Each band's flag makes it vibrate once,
        // and entering a band clears the flags of the lower ones, so a later drop warns again. For
        // example, 35 after 12 fires the 31–40 warning and re-arms 11–15. A value of 0 or above 40
        // matches no band and leaves every flag unchanged.
        when (airBattery) {
            in 21..40 -> when (airBattery) {
                in 31..40 -> {
                    if (!lowBatteryTag40s) {
                        lowBatteryTag40s = true
                        notifyLowbattery()
                    }
                    lowBatteryTag30s = false;
                    lowBatteryTag20s = false;
                    lowBatteryTag15s = false;
                    lowBatteryTag15H507A = false;
                    lowBatteryTag10 = false;
                }
                in 26..30 -> {
                    if (!lowBatteryTag30s) {
                        lowBatteryTag30s = true
                        notifyLowbattery()
                    }
                    lowBatteryTag20s = false;
                    lowBatteryTag15s = false;
                    lowBatteryTag15H507A = false;
                    lowBatteryTag10 = false;
                }
                in 21..25 -> {
                    if (!lowBatteryTag20s) {
                        lowBatteryTag20s = true
                        notifyLowbattery()
                    }
                    lowBatteryTag15s = false;
                    lowBatteryTag15H507A = false;
                    lowBatteryTag10 = false;
                }
            }
            in 1..20 -> when (airBattery) {
                in 16..20 -> {
                    if (!lowBatteryTag15s) {
                        lowBatteryTag15s = true
                        notifyLowbattery()
                    }
                    lowBatteryTag15H507A = false;
                    lowBatteryTag10 = false;
                }
                in 11..15 -> {
                    if (!lowBatteryTag15H507A) {
                        lowBatteryTag15H507A = true
                        notifyLowbattery()
                    }
                    lowBatteryTag10 = false
                }
                in 1..10 -> {
                    if (!lowBatteryTag10) {
                        lowBatteryTag10 = true
                        notifyLowbattery()
                    }
                }
            }
        }
    }

    private fun updateView(mLat: Double, mLon: Double) {
        // (0, 0) is taken as no fix, so the app's stored map location is shown and recorded with
        // accuracy 0.0.
        if (mLat == 0.0 && mLon == 0.0) {
            val mLatdateTemp = app.utils.sevenDouble(app.localLatLon.locationMapLat)
            val mLondateTemp = app.utils.sevenDouble(app.localLatLon.locationMapLon)
            setLocationLotLon(mLatdateTemp, mLondateTemp,false)
            app.mTrackUtil.setLocationLatLng(mLatdateTemp, mLondateTemp, 0.0)
        } else {
            setLocationLotLon(mLat, mLon,true)
            val gpsNum = app.localLatLon.localGPSNumber
            // The point is added to the map only with 6 or more satellites.
            if (gpsNum >= 6.0) {
                view.addGPStoMapLocation(mLon, mLat)
            }
            if (isRecordPathTag) {
                // Rounds to two decimals, e.g. 3.456 becomes 3.46.
                val accuracy = Math.round(app.localLatLon.locationAccuracy * 100) / 100.0 //保留两位小数
                app.mTrackUtil.setLocationLatLng(mLon, mLat, accuracy)
            }
        }
    }

    private fun setLocationLotLon(lat: Double, lon: Double,real:Boolean) {
        drone.locationGPS.locationLat = lat
        drone.locationGPS.locationLon = lon
        // A zero in either coordinate shows the placeholder text.
        if (lat == 0.0 || lon == 0.0) {
            view.setAlretraTopRockerLatLon("N00.0000000 , E000.0000000")
        } else {
            var sLat =  if (lat >= 0.0) "N$lat" else "S" + -lat
            val sLon =  if (lon >= 0.0) "E$lon" else "W" + -lon
            val accurary = CommonTools.floatFormat_OnePoint(app.localLatLon.locationAccuracy)
            // Keeps the hemisphere letter plus 10 characters, e.g. "N22.54309612345" becomes
            // "N22.5430961".
            if (sLat.length > 11) {
                sLat = sLat.substring(0, 11)
            }
            var sLon2 = sLon
            if (sLon2.length > 11) {
                sLon2 = sLon2.substring(0, 11)
            }
            view.setAlretraTopRockerLatLon("$sLat , $sLon2 , $accurary" + "m")
        }
    }

    private fun setAirLatLon(lat: Double, lon: Double) {
        mAirLat = lat
        mAirLon = lon
        // A position with either coordinate non-zero goes to setAirLatLng. Exactly (0, 0) goes to
        // setShenQiongLatLng.
        if (abs(mAirLat) > 0.0 || abs(mAirLon) > 0.0) {
            app.mTrackUtil.setAirLatLng(mAirLat, mAirLon)
        } else {
            app.mTrackUtil.setShenQiongLatLng(mAirLat, mAirLon)
        }
        app.freshcoordinate.lat = lat
        app.freshcoordinate.lon = lon
        if (drone.airGPS.isGpsSignalGood) {
            drone.locationGPS.setTestGPS(true)
            setAirImage(mAirLat, mAirLon, rotate, true)
            if (isRecordPathTag) {
                // toInt() truncates, so coordinates with magnitude below 1 are never recorded
                // here.
                if (lat.toInt() != 0 && lon.toInt() != 0) {
                    // With a good GPS signal the difference is recorded as zero. Otherwise the raw
                    // "lat#lon" is stored.
                    app.mTrackUtil.setlatlngDiff("0.0#0.0")
                }
            }
        } else {
            setAirImage(mAirLat, mAirLon, rotate, true)
            if (isRecordPathTag) {
                if (lat.toInt() != 0 && lon.toInt() != 0) {
                    app.mTrackUtil.setlatlngDiff(lat.toString() + "#" + lon)
                }
            }
        }
        view.updateDistanceToFirst(Point.fromLngLat(mAirLon, mAirLat))
        // As with the phone position, a zero in either coordinate shows the placeholder.
        if (mAirLat == 0.0 || mAirLon == 0.0) {
            view.setAirLatLon("N00.0000000 , E000.0000000")
        } else {
            val sLat =  if (lat >= 0.0) "N" + Utils.getDecimalStr(lat) else "S" + Utils.getDecimalStr(-lat)
            val sLon =  if (lon >= 0.0) "E" + Utils.getDecimalStr(lon) else "W" + Utils.getDecimalStr(-lon)
            view.setAirLatLon("$sLat , $sLon")
        }
    }

    override fun findAriLoction() {
        view.addMMarkerMap(mAirLat, mAirLon, rotate, true)
    }

    private fun setAirImage(mAirLat: Double, mAirLon: Double, rotate: Float,auto:Boolean) {
        if (auto) {
            view.addMMarkerMap(mAirLat, mAirLon, rotate, false)
        } else {
            view.addMMarkerMap(mAirLat, mAirLon, rotate, false)
        }
    }

    /**
     * 发送返航指令
     * @param backType 返航类型
     */
    fun startReturnBack(backType: Int) {
        // Return sequence: stop the mode timer, send the command, then mark the return as
        // user-started.
        stopTurnBackModeTime()
        sendReturnBack(backType)
        drone.airMode.setUserReturnBackTag(true)
    }

    /**
     * 发送取消返航指令
     */
    private fun stopReturnBack() {
        stopTurnBackModeTime()
        sendCancelReturnBack()
        drone.airMode.setUserReturnBackTag(false)
        // The cancel prompt is played only when neither the alternate-point return nor the
        // restart-home return is active. Mode 10 plays the landing prompt, and mode 4 plays the
        // return prompt.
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
}
