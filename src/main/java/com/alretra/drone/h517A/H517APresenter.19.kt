package com.alretra.drone.h517A

import android.app.Activity
import android.content.Intent
import android.os.Handler
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.dialogs.CustomDialog
import com.alretra.drone.dialogs.StatusListDialog
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.firmwareUpdate.bean.ProductUpdateBean
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareParameter
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareUtils
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter
import com.alretra.drone.h517A.view.setting.DroneSettingActivity
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.AlretraToast
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirName
import com.bridalor.utils.RemoteName

class H517APresenter(private val activity: Activity, private val view: H517AContract.View, private val drone: AlretraDrone) : H517AContract.Presenter,AlretraDroneInterfaces.OnDroneListener {

    private var windowsTag = 0
    private var motorStatus = 0
    private var canHorizontalCalibrationWrongJump = false
    private var canYuntaiCalibrationWrongJump = false
    private var isErrorDrone = false
    private val getDCRadioHandler: Handler
    private val runnablegetDCRadio: Runnable
    private var cSurroundRadio = 10//围绕某点，请求飞机信息时半径
    private var fnCloudRun: Runnable
    private var fnCloudHandler: Handler
    private var needGetSrroundRadio = false
    private var needShowStatusList = false //需要时显示状态列表
    private var isAutoParking = false//是否在自动降落
    private var isUsJoystick = false
    private var backType : Int? = null
    private var turnBackTag = false
    private var isDetectionMode: Boolean = false  //移动侦测模式下不能开云台
    private var isFullSceneryPic: Boolean = false  //正在拍摄全景照片，不能云台操作
    private var isIntoCameraPre: Boolean = false

    private var statusDialog: StatusListDialog? = null
    private var stopVideoTipsDialog: CustomDialog.Builder? = null
    private val versionHandler: Handler
    private var versionRequestTime = 0
    private val versionRunnable: Runnable

    /** 关闭全景拍照 */
    private fun stopFullSceneryCam() {
        // This throws if airMode, originalityMode or fsType is null.
        drone.mavLinkSendMessageh501m.sendStopFullSceneryCam(drone.airMode?.originalityMode?.fsType!!)
        H517Constant.cUserAction = H517Constant.UserAction.UA_Close_PanoramicPhoto.value
    }

    override fun setSurroundRadio(radio: Int) {
        needGetSrroundRadio = true
        cSurroundRadio = radio
        val tmpCircleRadio = radio
        drone.mavLinkSendMessageh501m.getDelayCamRadio(tmpCircleRadio)
        // Every pending callback on this handler is dropped first, so several radius changes
        // within 400 ms leave only one scheduled run.
        getDCRadioHandler.removeCallbacksAndMessages(null)
        getDCRadioHandler.postDelayed(runnablegetDCRadio, 400)
    }

    override fun stopDCamSurround() {
        // The line-mode map is cleared only if a surround request was active. The flag is cleared
        // in every case.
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

    private fun dealFn() {
        val FNFUNCTION = PreferencesUtils.getInstance().getInt("FN_FUNCTION", 0)
        if (FNFUNCTION == Common.FNFunction.FN_QUITE.value) {
            view.fnStopAllMode()
        } else if (FNFUNCTION == Common.FNFunction.FN_YUNTAI.value && !isDetectionMode && !isFullSceneryPic && !isAutoParking) {
            sendCloudPlatformClick(0)
            // The first gimbal click is sent now and fnCloudRun follows 50 ms later. This is
            // skipped during motion detection, panorama shooting or auto landing.
            fnCloudHandler.postDelayed(fnCloudRun,50)
        }
    }

    private fun horizontalCalibrationWrongJump() {
        if (!drone.airSysStatus.SENSOR_3D_ACCEL_HEAKTH
            || !drone.airSysStatus.SENSOR_3D_ACCEL_INIT
            || !drone.airSysStatus.SENSOR_3D_ACCEL_PASS
            || !drone.airSysStatus.SENSOR_3D_GYRO_HEAKTH
            || !drone.airSysStatus.SENSOR_3D_GYRO_INIT
            || !drone.airSysStatus.SENSOR_3D_GYRO_PASS
        )
        {
            //当飞机在地面停止时，如果陀螺仪或加速度计异常，也进入水平校准
            if(motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value && canHorizontalCalibrationWrongJump)
            {
                // The flag is cleared before jumping, so the calibration screen opens once until
                // something sets the flag again.
                canHorizontalCalibrationWrongJump = false
                toCalibrationSetting()
            }
        }
    }

    private fun yuntaiCalibrationWrongJump() {
        // The gimbal calibration jump only happens while the motors are stopped.
        if (motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value){
            return
        }
        if (canYuntaiCalibrationWrongJump) {
            canYuntaiCalibrationWrongJump = false
            toYuntaiSetting()
        }

    }

    private fun toYuntaiSetting() {
        // Settings are not opened while the firmware update screen is showing.
        if (isFiremwareUpdateActivity()) {
            return
        }
        val intent = Intent()
        intent.putExtra("todo", "yuntaiCalibration")
        intent.setClass(activity, DroneSettingActivity::class.java)
        activity.startActivity(intent)
        showSelectModle(false)
    }

    private fun checkAirPower(): Boolean {
        val limit = if (FirmwareUtils.ITNeddUpdate) 50 else 30
        LogX.e("BatteryValue:" + drone.battery?.batteryValue + " limit:" + limit)
        // The limit is 50% when a firmware update is needed and 30% otherwise, so a 40% battery
        // passes only when no update is needed. This throws if battery is null.
        if(drone.battery?.batteryValue!!<limit){

            // The toast and the false result only happen once both version strings have loaded.
            // Before that, a low battery still returns true.
            if ("" != drone.airBaseParameters.autopilotVer && "" != drone.airBaseParameters.airRemoteVersion) {
                // 如果数据还没加载回来， 不能弹出此提示信息
                AlretraToast.getAlretraToast().showToastMessage(
                    AlretraApplication.getApplication(),
                    String.format(activity.resources.getString(R.string.h517_fw_26), limit.toString(), "%"),
                    5000
                )
                return false
            }
        }
        return true
    }

    private fun checkRemotePower(limit: Int): Boolean {
        LogX.e("remoteBatteryValue:" + drone.battery?.remoteBatteryValue + " limit:" + limit)
        if(drone.battery?.remoteBatteryValue!! < limit){
            if ("" != drone.relayHeartBeat.remotoStickVer && "" != drone.relayHeartBeat.softwareVer) {
                AlretraToast.getAlretraToast().showToastMessage(
                    AlretraApplication.getApplication(), activity.resources.getString(R.string.h517_fw_25), 5000
                )
                return false
            }
        }
        return true
    }

    private fun requestVersions(){
        drone.sendMsgAPIH517A.sendAutopilotVer()
        drone.sendMsgAPIH517A.sendRequesTOFInfo()
        drone.sendMsgAPIH517A.sendRequestParamList()
        drone.sendMsgAPIH517A.sendRequesRelayVersion()
        drone.sendMsgAPIH517A.sendRequesRelayVersionH517()

        versionRequestTime= 0
        // The counter is reset for a new round. A 0 ms delay still runs the runnable later on the
        // handler's looper, not inside this call.
        versionHandler.postDelayed(versionRunnable, 0)
    }
    /** 发送版本信息
     * productType  1飞机   2遥控 */
    private fun sendNewVersion(productType:Int){
        var fType = 0
        var productName = ""
        when (productType) {
            1 -> {
                productName = AirName.optAirModeProductName(drone, false)
                // The type sent is the base firmware type with bit 0x40 set; a base value of 0x03,
                // for example, is sent as 0x43.
                fType = FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.value or 0x40
            }
            2 -> {
                productName = RemoteName.optRemoteName(drone, false)
                fType = FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_REMOTE.value or 0x40
            }
        }
        val productUpdateBean = ProductUpdateBean(activity, productName)
        val version = productUpdateBean.version
        LogX.e("firmware  设置版本号 version=" + version + "  fType=" + fType + " productName:" + productName)
        drone.sendMsgAPIH517A?.sendFirmwareFile(
            FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.value,
            fType,
            version.length,
            FirmwareUtils.bytesToShort(version.toByteArray())
        )
        // After the version is sent, the stored base version for that product is cleared. The
        // counter counts the sends, and versionRunnable is posted again 100 ms later.
        if (productType == 1) {
            drone.airBaseParameters?.airBaseVersion = ""
        } else {
            drone.relayHeartBeat.remotoBaseVersion = ""
        }
        versionRequestTime++
        versionHandler.postDelayed(versionRunnable, 100)
    }

    /** 停止录像是提示操作 */
    private fun stopVideoTips(message: Int) {
        // A non-null builder means the dialog is up. Both buttons set it back to null, so only one
        // such dialog exists at a time.
        if (stopVideoTipsDialog == null) {
            stopVideoTipsDialog = CustomDialog.Builder(activity)
            stopVideoTipsDialog?.setMessage(message)
            stopVideoTipsDialog?.setTitle(R.string.title_alert)
            stopVideoTipsDialog?.setButtonVisibility(false)
            stopVideoTipsDialog?.setPositiveButton(R.string.stop_record_tip3) { di, _ ->
                if (drone.airMode.originalityMode.isDelayCamRunning) {
                    stopDelayMode()
                } else {
                    endRecodVideo()
                }
                di.dismiss()
                stopVideoTipsDialog = null
            }
            stopVideoTipsDialog?.setNegativeButton(R.string.stop_record_tip2) { di, _ ->
                di.dismiss()
                stopVideoTipsDialog = null
            }
            val dialog = stopVideoTipsDialog?.create()
            dialog?.show(activity)
            stopVideoTipsDialog?.setCancelable(false)
        }
    }

    private fun checkFPV() {
        if (isIntoCameraPre) {
            return
        }
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return
        }
        val other = PreferencesUtils.getInstance().getBoolean(Constants.ALRETRA_IS_PLAY_H517A, true)
        // A stream request is sent only when the stream state differs from the preference, which
        // defaults to on.
        if (other && !drone.airBaseParameters.isFPVStreamOn) {
            drone.sendMsgAPIH517A.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_ON.value)
        } else if (!other && drone.airBaseParameters.isFPVStreamOn) {
            drone.sendMsgAPIH517A.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_OFF.value)
        }
    }

    private fun statusList(error: Int) {
        // The pending flag is cleared even when no dialog ends up being shown.
        needShowStatusList = false
        if (!Utils.isForeground(
                AlretraApplication.getApplication(), "com.alretra.drone.h517A.H517AActivity"
            )
        ) {
            return
        }
        if (isErrorDrone) {
            return
        }
        // Only one status list dialog exists at a time.
        if (statusDialog != null) {
            return
        }
        statusDialog = StatusListDialog(activity)
        statusDialog?.title = activity.getString(R.string.status_list)
        statusDialog?.setError(error)
        statusDialog?.show(activity)
        statusDialog?.setCancelable(false)
        statusDialog?.setOnDismissListener{
            val isGuideAction =
                PreferencesUtils.getInstance().getBoolean(Constants.H517A_USER_NEW_GUIDE, false)
            // The guide flag is read and then reset at once, so the guide is shown after only one
            // dismissal.
            PreferencesUtils.getInstance().putBoolean(Constants.H517A_USER_NEW_GUIDE, false)
            if (isGuideAction) {
                if (windowsTag == 1) {
                    selectPlayCamera()
                    // windowsTag moves from 1 to 2, so the camera switch happens once.
                    windowsTag = 2
                }
                view.showStudy(true)
            }
            callCalibrationHorizontal()
            callCalibrationLevel()

            statusDialog?.mDismiss()
            // Clearing the reference lets a later statusList call create a new dialog.
            statusDialog = null
        }
    }

    private fun statusDialogDismss() {
        statusDialog?.mDismiss()
    }

    /**
     * 按设置自动显示状态列表
     */
    private fun autoShowStatusList() {
        if(PreferencesUtils.getInstance().getBoolean("STATUS_LIST_SHOW",true)){
            statusList(0)
        }
    }

    /**
     * 返航到起飞点时如果打杆，则取消返航
     */
    private fun checkCancelReturn() {
        if (drone.airBaseParameters.x.toInt() > 10 && drone.airMode.isBackArriveHead && turnBackTag) {
            if (backType == H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_STARTFLY_POINT.value) {
                val throttleRaw = drone.joystick?.throttleRaw
                val rudderRaw = drone.joystick?.rudderRaw
                val elevatorRaw = drone.joystick?.elevatorRaw
                val aileronRaw = drone.joystick?.aileronRaw
                // Any stick moved more than 200 raw units from centre in either direction counts;
                // rudder at -250 gives 250, which cancels the return.
                if (Math.abs(throttleRaw!!) > 200 || Math.abs(rudderRaw!!) > 200 || Math.abs(elevatorRaw!!) > 200 || Math.abs(aileronRaw!!) > 200) {
                    isUsJoystick = true
                }
                if (isUsJoystick) {
                    //取消返航
                    H517Constant.cUserAction = H517Constant.UserAction.UA_BACK_TO_FASTER.value
                    val stringQuit: String = activity.resources.getString(R.string.status_list_text29)
                    noticeTip(stringQuit, 1, 6000)
                    stopReturnBack()
                }
                // Returning here keeps isUsJoystick latched. While these conditions hold, later
                // calls repeat the cancellation without any new stick movement.
                return
            }
        }
        // The latch is reset only when the return-to-takeoff-point case is not active.
        isUsJoystick = false
    }
}
