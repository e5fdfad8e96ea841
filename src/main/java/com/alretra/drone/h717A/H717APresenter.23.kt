package com.alretra.drone.h717A

import android.os.Handler
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.dialogs.CustomDialog
import com.alretra.drone.dialogs.StatusListDialog
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.firmwareUpdate.bean.ProductUpdateBean
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareParameter
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareUtils
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter
import com.alretra.drone.alretraDrone.view.widgets.H501MCalibrationCompass
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirName
import com.bridalor.utils.AirType
import com.bridalor.utils.RemoteName
import com.mapbox.geojson.Point

class H717APresenter(
    private val activity: FragmentActivity,
    private val view: H717AContract.View,
    private val drone: AlretraDrone,
    private val app: AlretraDroneApplication,
) : H717AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {
    private var statusDialog: StatusListDialog? = null
    private val versionHandler = Handler()
    private val versionRunnable = object : Runnable {
        override fun run() {
        }
    }
    private var needShowStatusList=false
    private var turnBackTag = false
    private var isVerticalScreen=false
    private var isUsJoystick=false
    private var isIntoCameraPre = false

    private var windowsTag=0
    private var stopVideoTipsDialog: CustomDialog.Builder?=null

    private var versionRequestTime = 0

    /**
     * fType 1 is the aircraft and 2 is the remote controller. Any other value leaves productName
     * empty, so nothing is sent and no follow-up is scheduled.
     */
    private fun sendNewVersion(fType: Int) {
        var productName: String? = ""
        var newFType = 0
        when (fType) {
            2 -> {
                // 遥控器固件升级
                newFType = FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_REMOTE.value or 0x40
                // With no model name reported by the relay heartbeat, the remote is treated as
                // "HT018A".
                if (drone.relayHeartBeat?.h501m_modelName == null || drone.relayHeartBeat?.h501m_modelName!!.isEmpty()) {
                    productName = "HT018A"
                }else{
                    productName = RemoteName.optRemoteName(drone,true)
                }

            }
            1 -> {
                // 飞机固件升级
                newFType = FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.value or 0x40
                // The aircraft version is sent only while the aircraft is connected and has
                // reported a model name.
                if (drone.airConnectionStatus.isAirConnection && !drone.airBaseParameters.modelName.isNullOrEmpty()) {
                    productName = AirName.optAirModeProductName(drone, true)
                }
            }
        }
        if (!TextUtils.isEmpty(productName)) {
            val productUpdateBean = ProductUpdateBean(activity, productName)
            if (!TextUtils.isEmpty(productUpdateBean.version)) {
                val oldVersion = productUpdateBean.version
                LogX.e("firmware  设置版本号 version=$oldVersion  fType=$newFType productName:$productName")
                drone.sendMsgAPIH517A?.sendFirmwareFile(
                    FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.value,
                    newFType,
                    oldVersion.length,
                    FirmwareUtils.bytesToShort(oldVersion.toByteArray())
                )
                // Clears the cached base version for whichever side was just sent.
                if (fType == 1) {
                    drone.airBaseParameters?.airBaseVersion = ""
                } else {
                    drone.relayHeartBeat.remotoBaseVersion = ""
                }
            }
            // Counts requests and schedules the next step after 100 ms, even when no version was
            // available to send.
            versionRequestTime++
            versionHandler.postDelayed(
                versionRunnable,
                100L
            )
        }
    }

    // 停止录像或者延时摄影的提示框
    private fun stopVideoTips(type: Int) {
        // Only one stop prompt at a time. Both buttons reset the builder to null, so the next call
        // can show it again.
        if (stopVideoTipsDialog == null) {
            stopVideoTipsDialog = CustomDialog.Builder(activity)
            stopVideoTipsDialog?.setMessage(type)

            stopVideoTipsDialog?.setTitle(R.string.title_alert)
            stopVideoTipsDialog?.setButtonVisibility(false)
            stopVideoTipsDialog?.setPositiveButton(R.string.stop_record_tip3) { dialog, which ->
                if (drone.airMode.originalityMode.isDelayCamRunning) {
                    // 延时摄影
                    stopDelayMode()
                } else {
                    endRecodVideo()
                }
                dialog.dismiss()
                stopVideoTipsDialog = null
            }
            stopVideoTipsDialog?.setNegativeButton(R.string.stop_record_tip2) { dialog, which ->
                dialog.dismiss()
                stopVideoTipsDialog = null
            }
            stopVideoTipsDialog?.create()?.show(activity)
            // Not cancelable. A dismissal without a button would leave the builder set and block
            // later prompts.
            stopVideoTipsDialog?.setCancelable(false)
        }
    }

    private var isErrorDrone=false

    private fun checkFPV() {
        // Some aircraft types get no FPV before takeoff, so the stream is left alone until the
        // motors rotate.
        if (AirType.isNoFPVBeforeTakeoffAir(drone) && motorStatus!= H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value){
            return
        }
        if (isIntoCameraPre){
            return
        }
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum){
            return
        }
        // The stream command is sent only when the preference (on by default) differs from the
        // current stream state.
        if (PreferencesUtils.getInstance()
                .getBoolean(Constants.ALRETRA_IS_PLAY_H517A, true) && !drone.airBaseParameters.isFPVStreamOn
        ) {//开
            drone.sendMsgAPIH517A.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_ON.value)

        } else if (!PreferencesUtils.getInstance()
                .getBoolean(Constants.ALRETRA_IS_PLAY_H517A, true) && drone.airBaseParameters.isFPVStreamOn
        ) { //关
            drone.sendMsgAPIH517A.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_OFF.value)
        }
    }

    private var calibrationCompass: H501MCalibrationCompass?=null

    private fun statusList(type:Int) {
        calibrationCompass?.let {
            if(it.isShowing)return
        }
        // needShowStatusList is cleared only after these two checks pass, so a calibration dialog
        // or portrait mode leaves the request pending.
        if (isVerticalScreen) {
            return
        }
        needShowStatusList = false
        val topActivityFlag: Boolean = Utils.isForeground(activity, "com.alretra.drone.h717A.H717AActivity")

        if (isErrorDrone || !topActivityFlag)return
        if (null == statusDialog) {
            statusDialog = StatusListDialog(activity)
            statusDialog?.setTitle(activity.getString(R.string.status_list))
            statusDialog?.setError(type)
            statusDialog?.show(activity)
            statusDialog?.setCancelable(false)
            statusDialog?.setOnDismissListener {

                // Reading and then clearing the flag makes the first-guide branch run once.
                val isFirstGuide = PreferencesUtils.getInstance().getBoolean(Constants.H517A_USER_NEW_GUIDE, false)
                PreferencesUtils.getInstance().putBoolean(Constants.H517A_USER_NEW_GUIDE, false)
                if (isFirstGuide) {//首次
                    // windowsTag moves from 1 to 2, so the camera view is selected at most once.
                    if (windowsTag ==1) {
                        selectPlayCamera()
                        windowsTag =2
                    }
                    view.showStudy(true)
                }
                callCalibrationHorizontal()
                callCalibrationLevel()
                statusDialog?.mDismiss()
                statusDialog = null

            }
        }
    }

    private fun statusDialogDismss() {
        statusDialog?.mDismiss()
    }

    private fun autoShowStatusList() {
        if (PreferencesUtils.getInstance().getBoolean("STATUS_LIST_SHOW", true)) {
            statusList(0)
        }
    }
    private var homeLng: Double = 0.0
    private var homeLat: Double = 0.0

    private var motorStatus:Int=0

    private fun checkCancelReturn() {
        // The home point uses homeLng and homeLat, which stay 0.0 until set.
        val home = Point.fromLngLat(homeLng, homeLat)
        val air = Point.fromLngLat(drone.airGPS.airLon, drone.airGPS.airLat)
        app.utils.convertAirDistance(home, air) {
            // User input is only checked while the return is active, turnBackTag is set and the
            // distance is over 10. Otherwise the joystick flag is reset.
            if (it > 10 && drone.airMode.isBackArriveHead &&turnBackTag) {
                val throttle = drone.joystick?.throttleRaw
                val yaw = drone.joystick?.rudderRaw
                val pitch = drone.joystick?.elevatorRaw
                val roll = drone.joystick?.aileronRaw

                //油门
                if (Math.abs(throttle!!) > 400) {
                    isUsJoystick = true
                } else {
                    //左右
                    if (Math.abs(yaw!!) > 400) {
                        isUsJoystick = true
                    } else {
                        //前后
                        if (Math.abs(pitch!!) > 400) {
                            isUsJoystick = true
                        } else {
                            //横滚
                            if (Math.abs(roll!!) > 400) {
                                isUsJoystick = true
                            }
                        }
                    }
                }
                if (isUsJoystick ){
                    // The user action is set before stopping the return, then replaced with the
                    // cancel-return action.
                    H517Constant.cUserAction=H517Constant.UserAction.UA_BACK_TO_FASTER.value
                    //取消返航
                    val string = activity.resources.getString(R.string.status_list_text29)
                    noticeTip(string, AnimMessage.SUGGEST_TYPE, 6000)
                    stopReturnBack()
                    H517Constant.cUserAction=H517Constant.UserAction.UA_CancerReturn.value
                }
            }else{
                isUsJoystick = false
            }
        }

    }



}
