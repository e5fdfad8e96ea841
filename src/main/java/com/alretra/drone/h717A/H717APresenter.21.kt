package com.alretra.drone.h717A

import android.content.Intent
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.ToastUtils
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareUtils
import com.alretra.drone.h517A.view.setting.DroneSettingActivity
import com.alretra.drone.h717A.utils.NoCloudandfogInterference
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.bean.ViewConstant
import com.alretra.drone.alretraDrone.view.widgets.BackConfirmDialog
import com.alretra.drone.utils.AlretraToast
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType

/**
 * Presenter for the H717A screen. It handles drone events and owns the confirm dialogs, the
 * handlers and the mode flags they share.
 */
class H717APresenter : H717AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {
    lateinit var activity: FragmentActivity
    lateinit var view: H717AContract.View
    lateinit var drone: AlretraDrone

    private var servo1_rawTemp = 0

    private var downConform: BackConfirmDialog.Builder? = null
    private var downConformShowing = false
    private var hType = 0
    private var sendDownTimer = 0
    private var backTimer = 0
    private lateinit var backdelayHandler: Handler
    private lateinit var backdelayRunnable: Runnable

    private var obstacleBrakingConform: BackConfirmDialog.Builder? = null
    private var obstacleBrakingShowing = false

    private var needGetSrroundRadio = false

    private var cSurroundRadio = 0

    private lateinit var getDCRadioHandler: Handler
    private lateinit var runnablegetDCRadio: Runnable

    private var canHorizontalCalibrationWrongJump = false
    private var canYuntaiCalibrationWrongJump = false

    private var isFullSceneryPic = false
    private var isDetectionMode = false
    private var motorStatus = 0

    private var isAutoParking = false

    private lateinit var fnCloudHandler: Handler
    private lateinit var fnCloudRun: Runnable

    private fun downConfirm(){
        view.cancelFullScreen()
        statusDialogDismss()
        downConform = BackConfirmDialog.Builder(activity).setMessage(R.string.down_confirm_tip);
        downConform?.setTitle(R.string.down_confirm_tip4);
        downConform?.setTipsImg(R.drawable.down_confirm);
        downConform?.setPositiveButton(R.string.down_confirm_tip2) { di, i ->
            sendDownTimer = 0
            hType = 5

            // Pending posts are cleared first, so only the post for the chosen button runs.
            backdelayHandler.removeCallbacksAndMessages(null)
            backdelayHandler.postDelayed(backdelayRunnable, 0)
            di.dismiss()
        }
        downConform?.setNoShowButton(R.string.h501m_surround_study_tip13) { d, i ->
            PreferencesUtils.getInstance().putBoolean("LOWPOWER_RETURN_BACK_OFF", true)
            sendDownTimer = 0
            hType = 4
            backdelayHandler.removeCallbacksAndMessages(null)
            backdelayHandler.postDelayed(backdelayRunnable, 0)
            d.dismiss()

        }
        downConform?.setNegativeButton(R.string.down_confirm_tip3) { di, i ->
            sendDownTimer = 0

            hType = 4

            backdelayHandler.removeCallbacksAndMessages(null)
            backdelayHandler.postDelayed(backdelayRunnable, 0)
            di.dismiss()
        }
        downConform?.setMyOnDismissListener {
            // removeCallbacksAndMessages(null) drops every pending post on backdelayHandler, not
            // only the ones from this dialog.
            backdelayHandler.removeCallbacksAndMessages(null)
            downConformShowing = false
        }
        downConform?.create()?.show(activity)
        downConform?.setCancelable(false)
        // hType and backTimer are set before the zero-delay post, so they hold these values when
        // backdelayRunnable runs from the handler queue.
        backTimer = 10
        hType = 3
        downConformShowing = true
        backdelayHandler.postDelayed(backdelayRunnable, 0)
    }

    private fun obstacleBrakingDialog(){
        view.cancelFullScreen()
        statusDialogDismss()
        NoCloudandfogInterference.getInstance(activity).startDetectingObsAvoMisjudgments()
        obstacleBrakingConform = BackConfirmDialog.Builder(activity).setMessage(R.string.tip_obstacle_Braking_context);
        obstacleBrakingConform?.setTitle(R.string.Countdown_Return_continue);
        obstacleBrakingConform?.setTipsImg(R.drawable.icon_main_interface_return_page_stop);
        obstacleBrakingConform?.setPositiveButton(R.string.tip_ob_manual_avoidance) { di, i ->
            hType = 7

            backdelayHandler.postDelayed(backdelayRunnable, 0)
            // The dialog closes here only when the air link is down. While the link is up it stays
            // open after any button press.
            if (obstacleBrakingShowing) {
                if (!(drone?.airConnectionStatus?.isAirConnection!!)) {
                    closeObstacleBrakingConfirm()
                }
            }

        }
        obstacleBrakingConform?.setNegativeButton(R.string.tip_ob_continue_to_return) { di, i ->
            hType = 6

            backdelayHandler.postDelayed(backdelayRunnable, 0)
            if (obstacleBrakingShowing) {
                if (!(drone?.airConnectionStatus?.isAirConnection!!)) {
                    closeObstacleBrakingConfirm()

                }
            }
        }
        obstacleBrakingConform?.setNoShowButton(R.string.close_obstacle_stop) { di, i ->
            hType = 9

            backdelayHandler.postDelayed(backdelayRunnable, 0)
            if (obstacleBrakingShowing) {
                if (!(drone?.airConnectionStatus?.isAirConnection!!)) {
                    closeObstacleBrakingConfirm()
                }
            }
        }
        obstacleBrakingConform?.setMyOnDismissListener { dialog -> }
        obstacleBrakingConform?.create()?.show(activity)
        obstacleBrakingConform?.setCancelable(false)
        hType = 8
        obstacleBrakingShowing = true
        backdelayHandler.postDelayed(backdelayRunnable, 0)
    }

    private fun closeDownConfirm() {
        downConform?.dDismiss()
    }

    /**
     * The flag is cleared and queued posts are dropped before dismissing. The builder is set to
     * null so the next dialog is built from scratch.
     */
    private fun closeObstacleBrakingConfirm() {
        obstacleBrakingShowing = false
        backdelayHandler.removeCallbacksAndMessages(null)
        obstacleBrakingConform?.dDismiss()
        obstacleBrakingConform = null
    }

    /**
     * Models outside 817D/C9/717D switch to record mode first when not in mode 1. Those three
     * models leave mode 1 instead.
     */
    override fun showDelayTips(type: Int) {
        if (!AirType.isDetect817DorC9or717D(drone)) {
            if (drone.hCamera.cameraMode != 1) {
                changeToRecordMode(24)
            }
        } else {
            if (drone.hCamera.cameraMode == 1) {
                drone.sendMsgAPIH517A.sendPhotographMode()
            }
        }
        if (type == ViewConstant.TIPSFREEDELAYCAM) {
            // The preference defaults to true, so the tip shows until the user turns it off. After
            // that the DELAYCAM_SHOW event fires directly.
            if (PreferencesUtils.getInstance().getBoolean("TIPSDELAYCAM_FREE", true)) {
                usbConnectTips(R.string.delay_cam_tips6, R.string.delay_cam_free_mode, ViewConstant.TIPSFREEDELAYCAM)
            } else {
                drone.events.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.DELAYCAM_SHOW,
                    ViewConstant.TIPSFREEDELAYCAM
                )
            }
        } else if (type == ViewConstant.TIPSRROUNDDELAYCAM) {
            // Surround time-lapse clears the line map and all waypoints before it starts.
            view.cleanLineModeMap()
            deleteAllWaypoint()
            if (PreferencesUtils.getInstance().getBoolean("TIPSDELAYCAM_SURROUND", true)) {
                usbConnectTips(R.string.delay_cam_tips10, R.string.delay_cam_surro_mode, ViewConstant.TIPSRROUNDDELAYCAM)
            } else {
                drone.events.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.DELAYCAM_SHOW,
                    ViewConstant.TIPSRROUNDDELAYCAM
                )
            }
        } else if (type == ViewConstant.NEWTIPSRROUNDDELAYCAM) {
            // This variant always skips the tip.
            view.cleanLineModeMap()
            deleteAllWaypoint()
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.DELAYCAM_SHOW, ViewConstant.NEWTIPSRROUNDDELAYCAM)
        }
    }

    override fun showFullSceneryPicTips() {
        if (drone.hCamera.cameraMode != 0) {
            changeToPhotoMode()
        }
        if (PreferencesUtils.getInstance().getBoolean("TIP_FULLSCENERY", true)) {
            usbConnectTips(R.string.full_scenery_tips1_817D, R.string.full_scenery_mode, ViewConstant.TIPS_FULLSCENERY)
        } else {
            view.showFSceneryPicDialog()
        }
    }

    /**
     * Photo mode (cameraMode 0) is set before the panorama command, and the user action is
     * recorded afterwards.
     */
    override fun startFullSceneryPic(type: Int) {
        if (drone.hCamera.cameraMode != 0) {
            changeToPhotoMode()
        }
        drone.mavLinkSendMessageh501m.startFullSceneryMode(type)
        H517Constant.cUserAction = H517Constant.UserAction.UA_Open_PanoramicPhoto.value
    }

    private fun stopFullSceneryCam() {
        drone.mavLinkSendMessageh501m
                .sendStopFullSceneryCam(drone.airMode?.originalityMode?.fsType!!)
        H517Constant.cUserAction = H517Constant.UserAction.UA_Close_PanoramicPhoto.value
    }

    /**
     * Setting the flag lets center updates redraw the map. Each call restarts the 400 ms wait, so
     * calls 100 ms apart run runnablegetDCRadio only once, 400 ms after the last call.
     */
    override fun setSurroundRadio(radio: Int) {
        needGetSrroundRadio = true
        cSurroundRadio = radio
        drone.sendMsgAPIH517A.getDelayCamRadio717(radio)
        getDCRadioHandler.removeCallbacksAndMessages(null)
        getDCRadioHandler.postDelayed(runnablegetDCRadio, 400)
    }

    override fun stopDCamSurround() {
        // The map is cleared only if surround was active. The flag is reset in every case.
        if (needGetSrroundRadio) {
            getDCRadioHandler.removeCallbacksAndMessages(null)
            view.cleanLineModeMap()
        }
        needGetSrroundRadio = false
    }

    private fun updateSuDelayCamCenterMap(mLat: Double, mLon: Double) {
        if (needGetSrroundRadio) {
            view.updateSDCamModeMap(mLat, mLon)
        }
    }

    /**
     * The FN key either stops all modes or toggles the gimbal. In FN_YUNTAI, nothing happens
     * during detection, panorama or auto parking.
     */
    private fun dealFn() {
        val fn = PreferencesUtils.getInstance().getInt("FN_FUNCTION", 0)
        if (fn == Common.FNFunction.FN_QUITE.value) {
            view.fnStopAllMode()
        } else if (fn == Common.FNFunction.FN_YUNTAI.value) {
                if (!isDetectionMode && !isFullSceneryPic && !isAutoParking)
                {
                    servo1_rawTemp = drone.airBaseParameters.servo1_raw
                    // The gimbal is toggled by its current servo value. For example, servo1_raw
                    // 300 sends 9000 and 800 sends 0. fnCloudRun follows 50 ms later.
                    if(servo1_rawTemp<=500){
                        sendCloudPlatformClick(9000)
                        fnCloudHandler.postDelayed(fnCloudRun,50)
                    } else {
                        sendCloudPlatformClick(0)
                        fnCloudHandler.postDelayed(fnCloudRun,50)
                    }
                }
        }
    }

    private fun horizontalCalibrationWrongJump(){
        // The jump happens only if at least one accel/gyro health, init or pass flag is false, the
        // motors are stopped, and the one-shot flag is still set.
        if(!(drone.airSysStatus.SENSOR_3D_ACCEL_HEAKTH
                    && drone.airSysStatus.SENSOR_3D_ACCEL_INIT
                    && drone.airSysStatus.SENSOR_3D_ACCEL_PASS
                    && drone.airSysStatus.SENSOR_3D_GYRO_HEAKTH
                    && drone.airSysStatus.SENSOR_3D_GYRO_INIT
                    && drone.airSysStatus.SENSOR_3D_GYRO_PASS)){
            if(motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value){
                if (canHorizontalCalibrationWrongJump){
                    canHorizontalCalibrationWrongJump = false
                    toCalibrationSetting()
                }
            }
        }
    }

    private fun yuntaiCalibrationWrongJump(){
        if(motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value){
            if (canYuntaiCalibrationWrongJump){
                canYuntaiCalibrationWrongJump = false
                toYuntaiSetting()
            }
        }
    }

    private fun toYuntaiSetting(){
        if (!isFiremwareUpdateActivity()){
            val intent = Intent()
            intent.putExtra("todo","yuntaiCalibration")
            intent.setClass(activity,DroneSettingActivity::class.java)
            activity.startActivity(intent)
            showSelectModle(false)
        }
    }

    private fun checkAirPower(): Boolean {
        // The limit is 50% when a firmware update is needed and 30% otherwise. For example,
        // battery 40 with an update pending is blocked, and without one it passes.
        val limit = if (FirmwareUtils.getITNeddUpdate()) 50 else 30
        LogX.e("BatteryValue:"+(drone.battery?.batteryValue).toString()+" limit:"+limit)
        // The check only blocks once both version strings have been reported. While either is
        // empty it returns true. The !! throws if battery is null.
        if (drone.battery?.batteryValue!! < limit
            && "" != drone.airBaseParameters.autopilotVer
            && "" != drone.airBaseParameters.airRemoteVersion){
            AlretraToast.getAlretraToast().showToastMessage(
                AlretraApplication.getApplication(),
                String.format(activity.resources.getString(R.string.h517_fw_26),
                    limit.toString(), "%"),
                5000)
            return false
        }
        return true
    }

    private fun checkBatPower(): Boolean {
        // A fixed 30% limit with no version precondition.
        val limit = 30
        LogX.e("BatteryValue:"+(drone.battery?.batteryValue).toString()+" limit:$limit")
        if (drone.battery?.batteryValue!! < limit){
            AlretraToast.getAlretraToast().showToastMessage(
                AlretraApplication.getApplication(),
                String.format(activity.resources.getString(R.string.h517_fw_26),
                    limit.toString(), "%"),
                5000)
            return false
        }
        return true
    }

    private fun checkRemotePower(limit:Int): Boolean {
        LogX.e("remoteBatteryValue:"+(drone.battery?.remoteBatteryValue).toString()+" limit:"+limit)
        // Like checkAirPower, the check passes while either relay version string is empty.
        if (drone.battery?.remoteBatteryValue!! < limit
            && "" != drone.relayHeartBeat.remotoStickVer
            && "" != drone.relayHeartBeat.softwareVer){
            AlretraToast.getAlretraToast().showToastMessage(
                AlretraApplication.getApplication(),
                activity.resources.getString(R.string.h517_fw_25),
                5000)
            return false
        }
        return true
    }

    /**
     * Returns false whenever 4G is on. isTip only controls whether the toast is shown.
     */
    private fun checkNeedClose4G(isTip: Boolean): Boolean {
        if (drone?.air4GData?.isOnoff4G!!){
            if (isTip)ToastUtils.showLong(R.string.upgrate_need_close_4g)
            return false
        }
        return true
    }
}
