package com.alretra.drone.h717A

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.BatteryManager
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.ToastUtils
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.dialogs.CustomDialog
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.firmwareUpdate.FirmwareUpdateV2Activity
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.h517A.view.setting.IMUCalibrationActivity
import com.alretra.drone.alretraDrone.bean.ViewConstant
import com.alretra.drone.alretraDrone.view.widgets.BackConfirmDialog
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

class H717APresenter(activity: FragmentActivity, view: H717AContract.View) : H717AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {

    private var yaw = 0
    private var turnDirection = 0
    private var radius = 0
    private var speedDelay = 0f
    private var shutterSpeed = 0
    private var videoLength = 0
    private var type = 0
    private var speed = 0f
    private val app: AlretraDroneApplication
    internal val drone: AlretraDrone
    private var wifiSSIDDialog: CustomDialog? = null
    private var builder: CustomDialog.Builder? = null
    private var backeUpDig: CommonDialog? = null

    private var needCheckFK = false
    private var airIsConnection = false

    private var backTimer = 0
    private var sendBackTimer = 0

     private val backdelayHandler = Handler()
     /**
      * Countdown tick for the low-power return prompt, run once a second on the main-thread
      * Handler. backConfirm starts it with backTimer = 10 and hType = 1, and the first tick runs
      * at once. The message counts down 9 to 3. On the eighth tick (about 7 s in) backTimer hits
      * 2, the else branch runs and the return starts on its own.
      */
     private val backdelayRunnable = object : Runnable {
        override fun run() {
            backTimer--
            sendBackTimer++
            if (backTimer == 0) {
                closeBackConfirm()
                backTimer = 10
                sendBackTimer = 0
                hType = 3
                return
            }
            // This only continues while the prompt is open and hType is still 1. Any other state
            // falls through to the automatic return below. hType is set to 2 by both cancel
            // buttons and to 3 after a full reset.
            if (backTimer > 2 && backConform != null && hType == 1) {
                backConform?.setMessage(
                    String.format(
                        activity.resources.getString(R.string.back_confirm_tip),
                        backTimer
                    )
                )
            } else {
                closeBackConfirm()
                doReturnBackWindow()
                H517Constant.setCUserAction(H517Constant.UserAction.UA_ReturnForLowPower.value)
                // Clearing all callbacks ends the countdown so the automatic return is issued only
                // once.
                backdelayHandler.removeCallbacksAndMessages(null)
                return
            }
            // This is only reached while the countdown is shown. The passive-return instruction
            // goes out on every even tick (about 1 s, 3 s and 5 s after the prompt opens), not on
            // every tick.
            if (sendBackTimer % 2 == 0) {
                airBackInstructions(H517Constant.H117SRETURN_TYPE.H117SPassivity_Passivity_Return.value)
            }
            backdelayHandler.postDelayed(this, 1000)
        }
    }
     private var backConformShowing = false

    private var ridModeName: String? = null

    private var hType = 0
    internal val view: H717AContract.View

    internal val activity: FragmentActivity

    private var disConnectionTip: String? = null

    /**
     * This requires app.drone to be non-null and throws otherwise. The presenter binds itself to
     * the view and registers for drone events here.
     */
    init {
        this.activity = activity
        this.view = view
        this.app = activity.application as AlretraDroneApplication
        drone = app.drone!!
        disConnectionTip = app.toastUtil.tip
        view.setP(this)
        this.drone.events.addListeners(this)
    }

    private var hasShowBatteryTip = false

    /**
     * Firmware update entry. Type 1 needs modelName, 3 needs batModeName and 4 needs ridModeName.
     * If that name is empty, only the update dialog is dismissed.
     */
    private fun intoFirmwareActivity(
        isForce: Int,
        type: Int,
        isUpdateContinue: Boolean,
        isTip: Boolean
    ) {
        if(type == 1&&drone.airBaseParameters?.modelName.isNullOrEmpty()){
            dismissUpdateDialog(type)
            return
        }

        if(type == 3&& drone.airBaseParameters?.batModeName.isNullOrEmpty()){
            dismissUpdateDialog(type)
            return
        }

        if(type==4&&drone.ridData.ridModeName.isNullOrEmpty()){
            dismissUpdateDialog(type)
            return
        }

        val airHeartBeat = drone.airHeartBeat
        // For these models the aircraft must report usAirUSB == 1 before any update. Otherwise
        // fwUpTips is shown instead.
        if (AirType.isH717SLOfficialSeriesAir(drone)|| AirType.isDetect817DorC9or717D(drone)) {
            if (airHeartBeat?.usAirUSB != 1) {
                fwUpTips(isForce, type, isUpdateContinue)
                return
            }
        }

        // This throws if airConnectionStatus is null. It is only a true/false check once that
        // object exists.
        val status = drone.airConnectionStatus?.isAirConnection!!
        if (status) {
            LogX.e("自动跳转固件升级 intoFirmwareActivity  type = " + type + "  firmwareAutoUpdating =  " + TypeCommon.firmwareAutoUpdating + "  firmwareUpdatingType =  " + TypeCommon.firmwareUpdatingType
                    + "modelName =  " + drone.airBaseParameters?.modelName + "batModeName =  " + drone.airBaseParameters?.batModeName + "ridModeName =  " + drone.ridData?.ridModeName)
            // The update is abandoned when checkNeedClose4G returns false. isTip is passed through
            // to it.
            if(!checkNeedClose4G(isTip)){
                return
            }
            if(type==1&&!drone.airBaseParameters.modelName.isNullOrEmpty()) {
                val intent = Intent()
                intent.setClass(activity, FirmwareUpdateV2Activity::class.java)
                intent.putExtra("updateType", type)
                activity.startActivity(intent)

                dismissUpdateDialog(type)

            }else if(type==3&& !drone.airBaseParameters.batModeName.isNullOrEmpty()) {
                    val intent = Intent()
                    intent.setClass(activity, FirmwareUpdateV2Activity::class.java)
                    intent.putExtra("updateType", type)
                    activity.startActivity(intent)
                dismissUpdateDialog(type)

            }else if(type==4 &&!drone.ridData.ridModeName.isNullOrEmpty()){

                    val intent = Intent()
                    intent.setClass(activity, FirmwareUpdateV2Activity::class.java)
                intent.putExtra("updateType", type)
                activity.startActivity(intent)
                dismissUpdateDialog(type)
            } else {
                ToastUtils.showLong(R.string.equ_text2)
            }
        } else {
            ToastUtils.showLong(R.string.h_air_disconnected)
        }

    }
    /**
     * Accepting the backup tip re-enters intoFirmwareActivity with isTip set to true.
     */
    private fun backupTips(isForce: Int, type: Int, isUpdateContinue: Boolean) {
        CommonDialog.BuilderType(activity)
            .setDialogType(CommonDialog.TITLE_TIPS)
            .setContent(R.string.firmware_tip4)
            .setLeftButton(R.string.h501m_surround_study_tip14) { dialog, i ->
                intoFirmwareActivity(isForce, type, isUpdateContinue, true)
                dialog.dismiss()
            }
            .build().show()
    }

    //提示重新校准IMU
    private fun tipIMUInlandTips() {
        // The dialog is built once and reused, and the showing check stops it from opening twice.
        if (backeUpDig == null) {
            backeUpDig = CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.tip_recalibration_IMU_inland)
                .setLeftButton(R.string.cancel) { dialog, i ->
                    dialog.dismiss()
                }
                .setRightButton(R.string.alretra_hy007_start_calibration) { dialog, i ->
                    if (!airIsConnection) {
                        app.toastUtil.showToast(activity, disConnectionTip)
                        return@setRightButton
                    }
                    if (drone.airMode?.airCurrentMode != 17
                        && drone.hCamera?.timerCamStatus != H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value
                    ) {
                        val intent = Intent()
                        intent.setClass(activity, IMUCalibrationActivity::class.java)
                        activity.startActivity(intent)
                        dialog.dismiss()
                    } else {
                        app.toastUtil.showToast(
                            activity,
                            activity.resources.getString(R.string.zino_album_tip3)
                        )
                    }
                }
                .build()
        }
        if (backeUpDig?.isShowing == true) {
            return
        }
        backeUpDig?.show();
    }

    /**
     * 手机电量不足的dialog
     */
    private fun phoneBatteryTipDialog() {
        // This is set before the preference and level checks, so it records that a check was made
        // even when no dialog appears.
        hasShowBatteryTip = true
        if (PreferencesUtils.getInstance().getBoolean("SHOWPHONEBATTERYTIP", true)) {
            val batteryManager =
                AlretraApplication.getApplication()
                    .getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            val currentBattery = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            // The value is a percentage, so the warning appears below 60 %.
            if (currentBattery < 60) {
                val content = activity.resources.getString(R.string.h517_battery_tip1)
                val builder = CustomDialog.Builder(activity)
                builder.setMessage(content)
                builder.setTitle(R.string.title_alert)
                builder.setButtonVisibility(false)
                builder.setPositiveButton(R.string.h501m_surround_study_tip14,
                    DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
                builder.setNegativeButton(R.string.h501m_surround_study_tip13,
                    DialogInterface.OnClickListener { dialog, which ->
                        PreferencesUtils.getInstance().putBoolean("SHOWPHONEBATTERYTIP", false)
                        dialog.dismiss()
                    })
                val dialog = builder.create()
                dialog.show(activity)
                builder.setCancelable(false)
            }

        }
    }

    private fun changeWifiSSID(ssid: String) {
        // This avoids stacking a second Wi-Fi dialog over one already showing.
        if (wifiSSIDDialog != null && wifiSSIDDialog!!.isShowing) {
            return
        }
        val builder = CustomDialog.Builder(activity)
        builder.setMessage(R.string.h117p_set_wifi_tip)
        builder.setTitle(R.string.title_alert)
        builder.setButtonVisibility(false)
        builder.setPositiveButton(R.string.h117p_set_wifi_tip2) { dialog, which ->
            dialog.dismiss()
            // An empty ssid sends nothing. A non-numeric value makes toInt throw
            // NumberFormatException.
            if (ssid.isNotEmpty()) {
                drone.sendMsgAPIH517A.setWifiSignalList(
                    ssid.toInt()
                )
            }
        }
        builder.setNegativeButton(R.string.cancel) { dialog, which ->
            dialog.dismiss()
        }
        wifiSSIDDialog = builder.create()
        wifiSSIDDialog?.show(activity)
        wifiSSIDDialog?.setCancelable(false)

    }

    /**
     * Ordering matters here. backConform must be assigned before the runnable is posted, because
     * every tick checks it for null. backTimer and hType must be set before the first tick, which
     * is posted with no delay.
     */
    private fun backConfirm() {
        view.cancelFullScreen()
        statusDialogDismss()

        backConform = BackConfirmDialog.Builder(activity)
        backConform?.setMessage(R.string.back_confirm_tip)
        backConform?.setTitle(R.string.back_confirm_tip2)
        backConform?.setPositiveButton(R.string.h501m_done) { dialog, which ->
            if (drone.airBaseParameters.returnType == 2) {
                closeLeftSelectModeDialog()
                airBackInstructions(H517Constant.H117SRETURN_TYPE.HBS_RT_POINT_CUSTOM.value);
                H517Constant.setCUserAction(H517Constant.UserAction.UA_RETURN_CUSTOMIZE_POINT.value)
            }else {
                doReturnBackWindow()
                H517Constant.setCUserAction(H517Constant.UserAction.UA_ReturnForLowPower.value)
            }
            // This stops the countdown so it cannot issue a second return after the user has
            // confirmed.
            backdelayHandler.removeCallbacksAndMessages(null)
            dialog.dismiss();
        }

        backConform?.setNoShowButton(R.string.h501m_surround_study_tip13,

            DialogInterface.OnClickListener { dialog, which ->
                backdelayHandler.removeCallbacksAndMessages(null)
                // This persists the user's opt-out of the low-power return prompt before the
                // cancel instruction is sent.
                PreferencesUtils.getInstance().putBoolean("LOWPOWER_RETURN_BACK_OFF", true)
                backdelayHandler.postDelayed(backdelayRunnable, 200)
                hType = 2
                sendBackTimer = 0
                airBackInstructions(H517Constant.H117SRETURN_TYPE.H117SClose_Return.value)
                H517Constant.setCUserAction(H517Constant.UserAction.UA_CancerReturnForLowPower.value)
                dialog.dismiss()
            })


        backConform?.setNegativeButton(R.string.back_cancel, DialogInterface.OnClickListener { dialog, which ->
            backdelayHandler.removeCallbacksAndMessages(null)
            backdelayHandler.postDelayed(backdelayRunnable, 200)
            hType = 2
            sendBackTimer = 0
            airBackInstructions(H517Constant.H117SRETURN_TYPE.H117SClose_Return.value)
            H517Constant.setCUserAction(H517Constant.UserAction.UA_CancerReturnForLowPower.value)
            dialog.dismiss()
        })
        // Any dismissal clears all pending callbacks on backdelayHandler, so a closed prompt stops
        // the countdown.
        backConform?.setMyOnDismissListener {
            backdelayHandler.removeCallbacksAndMessages(null)
            backConformShowing = false
        }
        backConform?.create()?.show(activity)
        backConform?.setCancelable(false)
        backTimer = 10
        hType = 1
        backdelayHandler.postDelayed(backdelayRunnable, 0)
        backConformShowing = true
    }

    private fun closeBackConfirm() {
        backConform?.dDismiss()
    }

    private var backConform: BackConfirmDialog.Builder? = null

    fun doReturnBackWindow() {
        closeLeftSelectModeDialog()
        startReturnBack(21)
    }

    private fun usbConnectTips(message: Int, title: Int, type: Int) {
        val builder = CustomDialog.Builder(activity)
        builder.setMessage(message)
        builder.setTitle(title)
        builder.setButtonVisibility(false)
        builder.setPositiveButton(
            R.string.h501m_surround_study_tip14,
            DialogInterface.OnClickListener
            { dialog, which ->
                //航拍延时
                if (type == ViewConstant.TIPSFREEDELAYCAM) {
                    drone.events.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.DELAYCAM_SHOW,
                        ViewConstant.TIPSFREEDELAYCAM
                    )
                }
                //环绕延时
                else if (type == ViewConstant.TIPSRROUNDDELAYCAM) {
                    drone.events.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.DELAYCAM_SHOW,
                        ViewConstant.TIPSRROUNDDELAYCAM
                    )
                }
                //新的环绕延时
                else if (type == ViewConstant.NEWTIPSRROUNDDELAYCAM) {
                    drone.events.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.DELAYCAM_SHOW,
                        ViewConstant.NEWTIPSRROUNDDELAYCAM
                    )
                } else if (type == ViewConstant.TIPS_FULLSCENERY) {
                    view.showFSceneryPicDialog()
                }
                dialog.dismiss()
            })
        builder.setNegativeButton(
            R.string.h501m_surround_study_tip13,
            DialogInterface.OnClickListener
            { dialog, which ->

                //USB不再提示
                if (type == ViewConstant.TIPSUSB) {
                    PreferencesUtils.getInstance().putBoolean("USBCONNECTTIPA2", false)
                }
                //记录航拍延时不再提示
                else if (type == ViewConstant.TIPSFREEDELAYCAM) {
                    PreferencesUtils.getInstance().putBoolean("TIPSDELAYCAM_FREE", false)
                    drone.events.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.DELAYCAM_SHOW,
                        ViewConstant.TIPSFREEDELAYCAM
                    )
                }
                //记录环绕延时不再提示
                else if (type == ViewConstant.TIPSRROUNDDELAYCAM) {
                    PreferencesUtils.getInstance().putBoolean("TIPSDELAYCAM_SURROUND", false)
                    drone.events.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.DELAYCAM_SHOW,
                        ViewConstant.TIPSRROUNDDELAYCAM
                    )
                } else if (type == ViewConstant.NEWTIPSRROUNDDELAYCAM) {
                    drone.events.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.DELAYCAM_SHOW,
                        ViewConstant.NEWTIPSRROUNDDELAYCAM
                    )
                }
                //记录全景图不再提示
                else if (type == ViewConstant.TIPS_FULLSCENERY) {
                    PreferencesUtils.getInstance().putBoolean("TIP_FULLSCENERY", false)
                    view.showFSceneryPicDialog()
                }
                dialog.dismiss()
            })
        val dialog = builder.create()
        dialog.show(activity)
        builder.setCancelable(false)
    }

    override fun showGuideOver() {
        // Set whenever the guide finishes, even for aircraft that do not get the avoidance tips
        // below.
        needCheckFK = true
        if (AirType.isAvoidancePlaneType(drone)) {
            bzGuidTips(R.string.tips22, R.string.tips23)
        }
    }

    override fun startDelayMode(
        shutterSpeed: Int, videoLength: Int, speed: Float, radius: Int, turnDirection: Int,
        yaw: Int, type: Int, action: Int
    ) {
        // These parameters are cached so pauseDelayMode can resend the same setup with only the
        // action changed.
        this.shutterSpeed = shutterSpeed
        this.videoLength = videoLength
        this.speedDelay = speed
        this.radius = radius
        this.turnDirection = turnDirection
        this.yaw = yaw
        this.type = type

        drone.sendMsgAPIH517A.delayCam717(
            shutterSpeed, videoLength, speed, radius,
            turnDirection, yaw, type, action
        )
        if (type == H717CameraParamenter.DelayPhotographyType.Delay_Photography_Free.value) {
            H517Constant.setCUserAction(H517Constant.UserAction.UA_DelayPhotography_Free.value)
        } else if (type == H717CameraParamenter.DelayPhotographyType.Delay_Photography_Circle.value) {
            H517Constant.setCUserAction(H517Constant.UserAction.UA_DelayPhotography_Circle.value)
        } else if (type == H717CameraParamenter.DelayPhotographyType.Delay_Photography_image.value) {
            H517Constant.setCUserAction(H517Constant.UserAction.Delay_Photography_image.value)
        }
    }

    /**
     * This uses the cached type from the last startDelayMode. Before any start it is 0, and no
     * user action is recorded unless 0 matches one of the types.
     */
    fun stopDelayMode() {
        drone.sendMsgAPIH517A.delayCamStop717(
            type,
            H717CameraParamenter.DelayCamStatus.TLAPSE_CMD_STOP.value
        )
        if (type == H717CameraParamenter.DelayPhotographyType.Delay_Photography_Free.value) {
            H517Constant.setCUserAction(H517Constant.UserAction.UA_CancerDelayPhotography_Free.value)
        } else if (type == H717CameraParamenter.DelayPhotographyType.Delay_Photography_Circle.value) {
            H517Constant.setCUserAction(H517Constant.UserAction.UA_CancerDelayPhotography_Circle.value)
        } else if (type == H717CameraParamenter.DelayPhotographyType.Delay_Photography_image.value) {
            H517Constant.setCUserAction(H517Constant.UserAction.Close_Delay_Photography_image.value)
        }
    }

    /**
     * This resends the last delay parameters with a new action, which also records the start user
     * action again.
     */
    private fun pauseDelayMode(action: Int) {
        startDelayMode(
            shutterSpeed, videoLength, speedDelay, radius,
            turnDirection, yaw, type, action
        )
    }

}
