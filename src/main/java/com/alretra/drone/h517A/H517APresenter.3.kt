package com.alretra.drone.h517A

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.detectionControl.v2.TargetPositionV2
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.view.setting.DroneSettingActivity
import com.alretra.drone.helpers.geoTools.GeoTools
import com.alretra.drone.alretraDrone.view.widgets.SourrundStudyDialog
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter
import com.mapbox.geojson.Point
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class H517APresenter : H517AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {
    private val activity: Activity
    private val view: H517AContract.View
    private var isIntoCameraPre = false
    private var selectMenuItem = 0
    private var remoteTypeChange: Boolean = false
    private val drone: AlretraDrone
    private var calibrationType = 0;

    override fun onTouchListener() {
        closeAllMenu()
    }

    override fun onResume() {
        // The speed and wifi runnables first run 1000 ms after resume.
        drone.sendMsgAPIH517A.sendRequesRelayVersionH517()
        sendSpeedSetHandler.postDelayed(sendSpeedSetRunnable, 1000)
        wifiHandler.postDelayed(wifiRunnable, 1000)
        isIntoCameraPre = false
        addListener()
        getNeedGPS()
        // This is a one-shot flag: it is read and then cleared, so the study view shows once per
        // request.
        if (PreferencesUtils.getInstance().getBoolean("SHOW_STUDY_207s", false)) {
            view.showStudy(true)
        }
        PreferencesUtils.getInstance().putBoolean("SHOW_STUDY_207s", false)
        // isStaticRockerOpen holds the setting seen at the last resume. The rocker is forced open
        // only when the setting has been switched on since then.
        val isRemoteOpen =
            PreferencesUtils.getInstance().getBoolean("SETTING_REMOTE_OPEN_CLOSE_207s", false)
        if (!isRemoteOpen) {
            openOrCloseRockerOnresume(isToggleOpen)
        } else if (!isStaticRockerOpen) {
            openOrCloseRockerOnresume(true)
        }
        isStaticRockerOpen = isRemoteOpen
        setRockerType(rockType)
        // Rocker types 2 and 4 always open the rocker, whatever the setting.
        if (rockType == 2 || rockType == 4) {
            openOrCloseRockerOnresume(true)
        }
        if (remoteTypeChange) {
            remoteTypeChange = false
            openOrCloseRockerOnresume(isToggleOpen)
        }
        // Each call clears its own request flag, so a request runs on one resume only. All three
        // can run in the same resume.
        callCalibrationHorizontal()
        callCalibrationLevel()
        callCalibrationTLY()
        // This is also one-shot, so the new-user guide appears on a single resume only.
        val isFirst = PreferencesUtils.getInstance().getBoolean(Constants.H517A_USER_NEW_GUIDE, false)
        PreferencesUtils.getInstance().putBoolean(Constants.H517A_USER_NEW_GUIDE, false)
        if (isFirst) {
            view.showStudy(true)
        }
        // A pending relay disconnect is handled once, then cleared.
        if (relayDisconn) {
            relayDiscon()
        }
        relayDisconn = false

        val callBind = PreferencesUtils.getInstance().getBoolean(Constants.H517A_REQUEST_BIND, false)
        PreferencesUtils.getInstance().putBoolean(Constants.H517A_REQUEST_BIND, false)
        if (callBind) {
            // The bind dialog is skipped while the compass calibration screen is in the
            // foreground, but the request flag is still cleared.
            val isCalibration = Utils.isForeground(
                AlretraApplication.getApplication(),
                "com.alretra.drone.dialogs.CalibrationCompass"
            )
            LogX.e("isCalibration$isCalibration")
            if (!isCalibration) {
                startCDialog()
            }
        }
        // Pending callbacks are removed first, so repeated resumes never stack a second copy of
        // each runnable.
        cloudHander.removeCallbacksAndMessages(null)
        cloudHander.postDelayed(cloudRun, 0)

        getCloudDataHander.removeCallbacksAndMessages(null)
        getCloudDataHander.postDelayed(getCloudDataRun, 0)
    }


    private var relayDisconn = false
    private fun callCalibrationLevel() {
        if (PreferencesUtils.getInstance()
                .getBoolean(Constants.H517A_CALLCALIBRATION_LEVEL, false)
        ) {
            // Level calibration is type 2, shows the waiting dialog and starts the polling
            // runnable.
            calibrationType = 2
            showWaiting(
                true,
                app!!.getString(R.string.alretra_progress_wait_text)
            )
            callCalibration(2)
            horizontalTime = 0
            // Restarting the runnable after removing it keeps only one polling chain, with
            // horizontalTime counting from 0.
            canHorizontalCHandler.removeCallbacks(canHorizontalCRunnable)
            canHorizontalCHandler.postDelayed(canHorizontalCRunnable, 10)
        }
        PreferencesUtils.getInstance().putBoolean(Constants.H517A_CALLCALIBRATION_LEVEL, false)
    }

    private fun callCalibrationTLY() {
        if (PreferencesUtils.getInstance().getBoolean(Constants.CALLCALIBRATION_TLY, false)) {
            showWaiting(
                true,
                app!!.getString(R.string.alretra_progress_wait_text)
            )
            // Type 8 shows the waiting dialog but does not set calibrationType or start the
            // polling runnable.
            callCalibration(8)
        }
        PreferencesUtils.getInstance().putBoolean(Constants.CALLCALIBRATION_TLY, false)
    }

    private fun callCalibrationHorizontal() {
        if (PreferencesUtils.getInstance()
                .getBoolean(Constants.H517A_REQUAST_CALLCALIBRATION_GEOMAGNETIC, false)
        ) {
            // Type 1 starts polling without a waiting dialog.
            calibrationType = 1
            callCalibration(1)
            horizontalTime = 0
            canHorizontalCHandler.removeCallbacks(canHorizontalCRunnable)
            canHorizontalCHandler.postDelayed(canHorizontalCRunnable, 10)
        }
        PreferencesUtils.getInstance()
            .putBoolean(Constants.H517A_REQUAST_CALLCALIBRATION_GEOMAGNETIC, false)
    }

    private fun addListener() {
        // Removing before adding keeps a single registration across repeated onResume calls.
        drone.events.removeDroneListener(this)
        drone.events.addDroneListener(this)
    }

    private var airHeadMode = 0//云台模式 默认是0 点击请求图传进入0
    /**
     * Returns false and opens nothing while the firmware update screen is active.
     */
    override  fun toSetting(todo: String):Boolean {
        if (!isFiremwareUpdateActivity()) {
            val nextIntent = Intent()
            nextIntent.putExtra("todo", todo)
            //设置页面跳转
            nextIntent.setClass(activity, DroneSettingActivity::class.java)
            activity.startActivity(nextIntent)
            showSelectModle(false)
            return true
        }
        return false
    }

    override fun toCalibrationSetting() {
        if (!isFiremwareUpdateActivity()) {
            // While the aircraft is not connected, error stays 0. When connected, any failed check
            // gives 1.
            var error = 0
            if (airIsConnection) {
                if (drone.airBaseParameters?.isCloudGood!!
                    && !isCalibrationWrong
                    && !drone.compassCalibration.needHorizontalCalibration
                    && drone.airSysStatus.SENSOR_3D_GYRO_PASS
                ) {
                    error = 0
                } else { //未标定
                    error = 1
                }
            }
            statusList(error)
            showSelectModle(false)
        }
    }

    private var chooseSurroundType = H517Constant.SurroundType.AIR_SURROUNDTYPE
    override fun sendCloudPlatform(servo_raw: Int) {
        cloudServoRaw = servo_raw;
        startSendCloudRat();
    }

    private var cloudServoRaw = 0
    private var cloudServoRawTemp = 0
    private var mSingleThreadExecutor: ExecutorService? = null
    /**
     * The task reads cloudServoRaw when it runs, not when it is queued, so several quick calls may
     * each send only the newest value. Rate and click sends share this one single-thread executor,
     * so they go out in the order they were queued.
     */
    private fun startSendCloudRat() {
        if (mSingleThreadExecutor == null) {
            mSingleThreadExecutor = Executors.newSingleThreadExecutor();
        }
        mSingleThreadExecutor?.execute(Runnable {
            // No gimbal command is sent while airHeadMode is 18. The first argument is 1 here and
            // 0 on the click path.
            if (airHeadMode != 18) {
                cloudServoRawTemp = cloudServoRaw;
                drone.sendMsgAPIH517A.sendCloudPlatform(1, cloudServoRaw, app)
            }
        })

    }

    override fun sendCloudPlatformClick(servo_raw: Int) {
        cloudServoRaw = servo_raw;
        startSendCloudRatClick()
    }

    private fun startSendCloudRatClick() {
        if (mSingleThreadExecutor == null) {
            mSingleThreadExecutor = Executors.newSingleThreadExecutor();
        }
        mSingleThreadExecutor?.execute(Runnable {
            if (airHeadMode != 18) {
                drone.sendMsgAPIH517A.sendCloudPlatform(0, cloudServoRaw, app)
            }
        })
    }

    private fun airBackInstructions(type: Int) {
        if (type == H517Constant.H117SRETURN_TYPE.HBS_RT_CONTINUE.value) {
            drone.sendMsgAPIH517A.sendOpenReturn(H517Constant.H117SRETURN_TYPE.HBS_RT_CONTINUE.value, 0.0f, 0.0f)
        } else if (type == H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_ALTERNATEPOINT.value) {
            // Without a saved alternate point, the phone location is used. Stored values must
            // parse as floats, because toFloat() throws otherwise.
            val alternateLat = PreferencesUtils.getInstance().getString(
                "ALTERNATE_LAT",
                "" + app.localLatLon.notifyLat
            )
            val alternateLon = PreferencesUtils.getInstance().getString(
                "ALTERNATE_LNG",
                "" + app.localLatLon.notifyLon
            )
            // An empty or zero coordinate counts as no alternate point, and nothing is sent.
            if (TextUtils.isEmpty(alternateLat)
                || TextUtils.isEmpty(alternateLon) || alternateLat.toFloat() == 0f || alternateLon.toFloat() == 0f
            ) {
                val content: String = activity!!.getResources().getString(R.string.bei_back_tip4)
                noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
                return
            }
            // The alternate point is sent under the device-return type, with the alternate
            // coordinates.
            drone.sendMsgAPIH517A.sendOpenReturn(
                H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_DEVICE.value,
                alternateLat.toFloat(),
                alternateLon.toFloat()
            )

        } else if (type == H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_DEVICE.value) {
            // A zero or negative lat or lon counts as having no phone position.
            if (app.localLatLon.notifyLat.toFloat() <= 0 || app.localLatLon.notifyLon.toFloat() <= 0) {
                val content: String = activity!!
                    .getResources().getString(R.string.zino_return_tip1)
                noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
                return
            }
            drone.sendMsgAPIH517A.sendOpenReturn(
                type,
                app.localLatLon.notifyLat.toFloat(),
                app.localLatLon.notifyLon.toFloat()
            )
        } else if (type == H517Constant.H117SRETURN_TYPE.H117SClose_Return.value) {
            drone.sendMsgAPIH517A.sendOpenReturn(type, 0.0f, 0.0f)
        } else {
            drone.sendMsgAPIH517A.sendOpenReturn(type, 0.0f, 0.0f)
        }
    }

    private fun openFollowMeDialog() {
        view.showFollowModeView(1)
    }

    private var chooseFollowType = 0
    /**
     * The first two checks fail silently. Only the later checks show a tip, and some reopen the
     * follow dialog so the user can adjust.
     */
    override fun startFollow(): Boolean {
        if (isSurroundFly || !airISConnection() || !airIsFly() || lowBatteryNumber()
            || !gpsIsOpen()
        ) {
            return false
        }
        if (!airIsBinding() || !airIsGpsTest() || !isGPSMode()) {
            return false
        }
        if (isDetectionMode) {//目标检测模式下不可进入
            val content: String =
                activity.resources.getString(R.string.h501m_start_mode_false)
            noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }
        if (drone.airMode.isReturnBackMode()) {//返航模式下不可进入
            return false
        }
        if (phoneGPSNumber < 6.0f) {
            val content: String =
                activity.resources.getString(R.string.h501m_phone_weekGPS)
            noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
            openFollowMeDialog()
            return false
        }
        if (airHeight< 5.0f) {
            val content: String =
                activity.resources.getString(R.string.h501m_air_height_notenough)
            noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
            openFollowMeDialog()
            return false
        }
        // The distance is truncated first, so 4.9 becomes 4 and is rejected, while 5.9 becomes 5
        // and passes.
        if (airDistance.toInt() < 5) {
            val content: String =
                activity.resources.getString(R.string.h501m_air_distance_notenough)
            noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
            openFollowMeDialog()
            return false
        }
        selectMenuItem = 4
        startTimerTask()
        // The task first runs after 3000 ms, then every 1000 ms.
        timer?.schedule(task, 3000, 1000)
        followCommand(chooseFollowType)
        H517Constant.setCUserAction(H517Constant.UserAction.UA_GPSFollow.value);
        return true
    }

    private fun followCommand(type: Int) {
        drone.sendMsgAPIH517A.sendFollowMode(type)
    }

    override fun cancelFollow() {
        // Follow type 0 is also the cancel command.
        followCommand(0)
        H517Constant.setCUserAction(H517Constant.UserAction.UA_CancerGPSFollow.value);
    }

    override fun sendDetectPosition(position: TargetPositionV2) {
        drone.sendMsgAPIH517A.sendDetectPosition(position.picX1,position.picY1,position.picW,
            position.picH,position.usec,position.type,position.frameIndex,position.custom,2,0,0,0)
    }

    override fun sendDetectPositionTest(position: Int) {
        drone.sendMsgAPIH517A.detectOptionTest(position)
    }

    private fun openSurroundDialog() {
        view.showSurroundModeView(1)
    }


    private var surroundLat = 0.0
    private var surroundLon = 0.0
    private var airRadius = 0.0
    private var isSurroundFly = false
    private fun surroundStudyDialog(
        context: Context,
        content: String,
        confirmBtn: String,
        cancelBtn: String
    ) {
        val sstudyDialog =
            SourrundStudyDialog(context!!, content, confirmBtn, cancelBtn)
        // The context must be an H517AActivity. Cancel does nothing and does not dismiss the
        // dialog.
        sstudyDialog.show(context as H517AActivity)
        sstudyDialog.setClicklistener(object : SourrundStudyDialog.ClickListenerInterface {
            override fun doConfirm(isDontShowAgain: Boolean) {
                // Ticking "don't show again" stops this study dialog from appearing again, and
                // confirm always opens the surround view.
                if (isDontShowAgain) {
                    PreferencesUtils.getInstance()
                        .putBoolean("H501M_SHOW_SURROUND_STUDY", false)
                }
                openSurroundDialog()
                sstudyDialog.dismiss()
            }

            override fun doCancel() {}
        })
    }

    /**
     * Type 1 centres on the drone and leaves airRadius unchanged. Type 2 centres on the phone and
     * sets the radius to the phone-to-drone distance in metres. Any other value keeps the old
     * centre.
     */
    override fun setSurroundType(surroundType: Int) {
        chooseSurroundType = surroundType
        if (surroundType == 1) {
            surroundLat = drone.airGPS.airLat
            surroundLon = drone.airGPS.airLon
        } else if (surroundType == 2) {
            surroundLat = drone.locationGPS.locationLat
            surroundLon = drone.locationGPS.locationLon
            airRadius = GeoTools.getDistance(
                Point.fromLngLat(surroundLon, surroundLat),
                Point.fromLngLat(
                    drone.airGPS.airLon,
                    drone.airGPS.airLat
                )
            ).valueInMeters()
            view.setSrroundAriRadiusData(airRadius)
        }
    }

    override fun setCameraZoom(value: Float) {
        // The zoom value is truncated, so 2.7 is sent as 2.
        drone?.sendMsgAPIH517A?.sendCameraZoomH717(
            H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_ZOOM.value, value.toInt()
        )
    }

    fun setCameraZoomRemote(value: Float) {
        drone?.sendMsgAPIH517A?.sendCameraZoomH717Remote(
            H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_ZOOM.value, value.toInt()
        )
    }

    override fun startSurround(): Boolean {
        // Surround cannot start while following, and follow cannot start while surrounding.
        if (isWithFly || !airISConnection() || !airIsFly() || lowBatteryNumber() || !gpsIsOpen()) {
            return false
        }
        if (!airIsBinding() || !airIsGpsTest() || !isGPSMode()) {
            return false
        }
        if (isDetectionMode) {//目标检测模式下不可进入
            val content: String =
                activity.resources.getString(R.string.h501m_start_mode_false)
            noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }
        if (drone.airMode.isReturnBackMode()) {//返航模式下不可进入
            return false
        }

        // airRadius starts at 0 and is computed only for surround type 2, so a radius under 5 m
        // stops the start here.
        if (airRadius < 5) {
            val content: String =
                activity?.getResources()!!.getString(R.string.h501m_air_radius_notenough)
            noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
            view.showSurroundModeView(2)
            return false
        }
        if (airHeight < 5f) {
            val content: String =
                activity!!.resources.getString(R.string.h501m_air_height_notenough)
            noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
            view.showSurroundModeView(2)
            return false
        }
        selectMenuItem = 3
        startTimerTask()
        timer?.schedule(task, 3000, 1000)
        surroundCommand()
        H517Constant.setCUserAction(H517Constant.UserAction.UA_Surround.value)
        return true
    }

    override fun cancelSurround() {
        sendSurroundModeStop()
    }

    private fun surroundCommand() {
        // Narrowing Double to Float loses detail. Near 120 degrees a Float step is 2^-17, about
        // 0.0000076 degrees, roughly 0.85 m of latitude.
        drone.sendMsgAPIH517A.sendSurroundMode(surroundLat.toFloat(), surroundLon.toFloat())
    }

    private fun sendSurroundModeStop() {
        drone.sendMsgAPIH517A.sendSurroundModeStop()
    }

    private fun sendSurroundModeSuspend() {
        drone.sendMsgAPIH517A.sendSurroundModeSuspend()
    }

    private fun sendSurroundRecovery() {
        drone.sendMsgAPIH517A.sendSurroundRecovery()
    }

    private fun sendSurroundModeSpeed(speed: Float) {
        drone.sendMsgAPIH517A.sendSurroundModeSpeed(speed)
    }

    /**
     * 原地环绕
     */
    private fun sendSurroundModeCenter() {
        drone.sendMsgAPIH517A.sendSurroundModeCenter()
    }

    private fun callCalibration(calibrationType: Int) {
        drone.sendMsgAPIH517A.callCalibration(calibrationType);
    }

    override fun cancelWaypoint() {
        stopAllMode()
    }
}
