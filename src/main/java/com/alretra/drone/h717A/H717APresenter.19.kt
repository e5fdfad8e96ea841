package com.alretra.drone.h717A

import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.firmwareUpdate.FirmwareUpdateV2Activity
import com.alretra.drone.h517A.firmwareUpdate.bean.ProductUpdateBean
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareCommon
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareUtils
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.utils.AlretraToast
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirName
import com.bridalor.utils.AirType

class H717APresenter : H717AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {
    internal val activity: FragmentActivity
    internal val drone: AlretraDrone

    private var ridUpdateDialogBbuilder: CommonDialog? = null
    private var disConnectionTip: String = ""
    private var batUpdateDialogBbuilder: CommonDialog? = null
    private var remoteUpdateDialogBbuilder: CommonDialog? = null

    private var airUpdateDialogBbuilder: CommonDialog? = null

    private var airIsConnection = false
    private var needShowFWUpdateState = 0
    private var isShowDroneUpdateDialog = false
    private var motorStatus: Int = 0
    private var usbTipsDialog: CommonDialog? = null
    private var bomberTipsDialog: CommonDialog? = null
    private var flightCountTipsDialog: CommonDialog? = null
    private var promptTips: CommonDialog? = null
    private var fwUpTipsDialgo: CommonDialog? = null


    /**
     * Does nothing when a tip is already held in fwUpTipsDialgo or the motors are not stopped. The
     * type picks the text: 3 is battery, 4 is RID, anything else is aircraft.
     */
    private fun fwUpTips(updateType:Int, type: Int, isUpdateContinue: Boolean) {
        if (fwUpTipsDialgo == null) {
            if (motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                val upImgRes = if(AirType.isUpdate717DParams(drone)) {
                    R.raw.fw_update_717d
                }else{
                    R.raw.fw_update_817d
                }
                val content = when (type) {
                    3 -> {
                        if(AirType.isUpdate717DParams(drone)) {
                            R.string.BatUpgrade_Connection_body_Guide
                        }else{
                            R.string.BatUpgrade_Connection_Guide
                        }
                    }
                    4 -> R.string.RIDUpgrade_Connection_Guide1
                    else -> {
                        if(AirType.isUpdate717DParams(drone)) {
                            R.string.h717d_conusb_tip1
                        }else{
                            R.string.tip2
                        }
                    }
                }
                // updateType 1 passes an empty cancel label.
                val cancelText = if (updateType == 1) "" else activity.resources.getString(R.string.cancel)
                fwUpTipsDialgo = CommonDialog.BuilderType(activity)
                        .setDialogType(CommonDialog.PIC_TIPS)
                        .setContent(content)
                        .setPicGif(upImgRes)
                        .setLeftButton(cancelText, { dialog, _ ->
                            dialog.dismiss()
                            fwUpTipsDialgo = null
                        })
                        .setRightButton(R.string.hubsna_zino_exit_next, { dialog, _ ->
                            if (drone.airHeartBeat != null && drone.airHeartBeat.usAirUSB == 1) {
                                LogX.e("自动跳转固件升级 fwUpTips  type = $type  " +
                                        "firmwareAutoUpdating =  ${TypeCommon.firmwareAutoUpdating}" +
                                        "  firmwareUpdatingType =  ${TypeCommon.firmwareUpdatingType}" +
                                        "modelName =  ${drone.airBaseParameters?.modelName}" +
                                        "batModeName =  ${drone?.airBaseParameters?.batModeName}"
                                )
                                if (drone.airConnectionStatus?.isAirConnection!!.not()) {
                                    AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources.getString(R.string.h_air_disconnected), 4000)
                                    return@setRightButton
                                }
                                // Stops when checkNeedClose4G reports false, before any firmware
                                // screen opens.
                                if (!this.checkNeedClose4G(true)) {
                                    return@setRightButton
                                }
                                // Each type needs its own model name to be known: aircraft
                                // modelName, battery batModeName, or RID RIDModeName. If the name
                                // is empty, or the type is not 1, 3 or 4, a toast is shown and the
                                // dialog stays.
                                if (type == 1 && !TextUtils.isEmpty(drone.airBaseParameters.modelName)) {
                                    val intent = Intent()
                                    intent.setClass(activity, FirmwareUpdateV2Activity::class.java)
                                    intent.putExtra("updateType", type)
                                    activity.startActivity(intent)
                                    // Closes the matching update dialog, then this tip. Clearing
                                    // the field lets a later call build the tip again.
                                    dismissUpdateDialog(type)
                                    dialog.dismiss()
                                    fwUpTipsDialgo = null
                                } else if (type == 3 && !TextUtils.isEmpty(drone.airBaseParameters.batModeName)) {
                                    val intent = Intent()
                                    intent.setClass(activity, FirmwareUpdateV2Activity::class.java)
                                    intent.putExtra("updateType", type)
                                    activity.startActivity(intent)
                                    dismissUpdateDialog(type)
                                    dialog.dismiss()
                                    fwUpTipsDialgo = null
                                } else if (type == 4 && !TextUtils.isEmpty(drone.ridData.RIDModeName)) {
                                    val intent = Intent()
                                    intent.setClass(activity, FirmwareUpdateV2Activity::class.java)
                                    intent.putExtra("updateType", type)
                                    activity.startActivity(intent)
                                    dismissUpdateDialog(type)
                                    dialog.dismiss()
                                    fwUpTipsDialgo = null
                                } else {
                                    AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources.getString(R.string.equ_text2), 4000)
                                }
                            } else {
                                AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources?.getString(R.string.aircraft_according_figure), 4000)
                            }

                        })
                        .setDisListener {
                            fwUpTipsDialgo = null
                        }
                        .build()
                fwUpTipsDialgo?.show()
            }
        }
    }

    /**
     * Builds the USB tip only while usbTipsDialog is null. The model decides both the animation
     * and the text.
     */
    private fun airUsbUpTips() {
        if (null == usbTipsDialog) {
            val upImgRes = if(AirType.isUpdate717DParams(drone)) {
                R.raw.fw_update_717d
            }else{
                R.raw.fw_update_817d
            }
            val content = if(AirType.isUpdate717DParams(drone)) {
                R.string.h717d_conusb_tip2
            }else{
                R.string.tips46
            }
            usbTipsDialog = CommonDialog.BuilderType(activity)
                    .setDialogType(CommonDialog.PIC_TIPS)
                    .setContent(content)
                    .setPicGif(upImgRes)
                    .setLeftButton("", { dialog, _ ->
                        dialog.dismiss()
                    })
                    .setRightButton(R.string.i_got_it, { dialog, _ ->
                        dialog.dismiss()
                        usbTipsDialog = null
                    })
                    .setDisListener {

                    }
                    .build()
            usbTipsDialog?.show()
        }
    }


    /**
     * flyLog 1 always shows the crash notice. Any other value honours the "notTip_lowH_crash"
     * preference, which the left button sets to true for good.
     */
    private fun showBomberUpTips(flyLog: Int) {

        val imageRed = if(AirType.isACE717PlaneType(drone  )) R.raw.bomber_717 else R.raw.bomber_817


        if (1 == flyLog) {
            bomberTipsDialog = CommonDialog.BuilderType(activity)
                    .setDialogType(CommonDialog.PIC_TIPS)
                    .setContent(R.string.crash_notice)
                    .setPicGif(imageRed)
                    .setLeftButton("", { dialog, _ ->
                        dialog.dismiss()
                    })
                    .setRightTimeClock(10)
                    .setRightButton(R.string.check_count_know, { dialog, _ ->
                        dialog.dismiss()
                    })
                    .setDisListener {
                        bomberTipsDialog = null
                    }
                    .build()
            bomberTipsDialog?.show()
        } else {
            if (PreferencesUtils.getInstance().getBoolean("notTip_lowH_crash", false)) {
                return
            }
            val left = activity.resources.getString(R.string.notTip_lowH_crash)
            // The dialog is rebuilt on every call, replacing whatever dialog the field held.
            bomberTipsDialog = CommonDialog.BuilderType(activity)
                    .setDialogType(CommonDialog.PIC_TIPS)
                    .setContent(R.string.crash_notice)
                    .setPicGif(imageRed)
                    .setLeftButton(left, { dialog, _ ->
                        PreferencesUtils.getInstance().putBoolean("notTip_lowH_crash", true)
                        dialog.dismiss()
                    })
                    .setLeftTimeClock(10)
                    .setRightTimeClock(10)
                    .setRightButton(R.string.check_count_know, { dialog, _ ->
                        dialog.dismiss()
                    })
                    .setDisListener {
                        bomberTipsDialog = null
                    }
                    .build()
            bomberTipsDialog?.show()
        }
    }

    /**
     * Null or empty gives "". Otherwise every ".alretraRecord" is removed, e.g. "abc.alretraRecord"
     * becomes "abc".
     */
    private fun getFallRecordTime(time: String?): String {
        return if (TextUtils.isEmpty(time)) {
            ""
        } else {
            time!!.replace(".alretraRecord", "")
        }
    }

    /**
     * Shown only while promptTips is null. The text has three lines: the abnormal landing notice,
     * a label with flyTime, and the crash notice. Both the button and any dismissal clear the
     * field.
     */
    fun maintenancePromptTips(flyTime: String) {

        if (promptTips == null) {
            val res = if(AirType.isACE717PlaneType(drone.airBaseParameters.airSelectMode)){
                R.drawable.image_abnormal_landing_promptmini_ace_series
            }else{
               R.drawable.image_abnormal_landing_promptmini_mini_series
            }
            val content = activity.getString(R.string.abnormal_land) + "\n" + activity.getString(R.string.h517_setting_aircraft_51) + ":" + flyTime + "\n" + activity.getString(R.string.crash_notice_cn)
            val action = activity.resources.getString(R.string.h501m_surround_study_tip14)
            promptTips = CommonDialog.BuilderType(activity)
                    .setDialogType(CommonDialog.PIC_TIPS)
                    .setContent(content)
                    .setPic(res)
                    .setLeftButton(action) { dialog, _ ->
                        dialog.dismiss()
                        promptTips = null
                    }
                    .setDisListener {
                        promptTips = null
                    }
                    .build()
            promptTips?.show()
        }
    }

    /**
     * A new dialog is built when none exists or the current one is not showing.
     */
    private fun showFlightCountTips() {
        if (null == flightCountTipsDialog || flightCountTipsDialog?.isShowing != true) {
            val res = R.drawable.pop_check_the_battery
            flightCountTipsDialog = CommonDialog.BuilderType(activity)
                    .setDialogType(CommonDialog.PIC_TIPS)
                    .setContent(R.string.flight_battery_tips)
                    .setPic(res)
                    .setLeftButton("", { dialog, _ ->
                        dialog.dismiss()
                    })
                    .setRightButton(R.string.i_got_it, { dialog, _ ->
                        dialog.dismiss()
                    })
                    .setDisListener {
                        flightCountTipsDialog = null
                    }
                    .build()
            flightCountTipsDialog?.show()
            // The FLIGHT_COUNT_CENSUS counter goes back to 0 each time this tip is shown.
            PreferencesUtils.getInstance().putInt("FLIGHT_COUNT_CENSUS", 0)
        }
    }

    /**
     * Guards run in a fixed order, and each early exit skips building the dialog. The order is: a
     * dialog already showing, an update or album in progress, an automatic update redirect,
     * recheck or no-need types, the set-version type, then the once-shown flag. The suppressing
     * paths record needShowFWUpdateState = 4 so the state can be read later.
     */
    private fun firmwareDroneUpdateDialog(type: Int) {
        LogX.e("firmwareDroneUpdateDialog  type = $type" + "  firmwareAutoUpdating =  ${TypeCommon.firmwareAutoUpdating}" +
                "  firmwareUpdatingType =  ${TypeCommon.firmwareUpdatingType}")
        val isEXFAT: Boolean = drone.sdCardStatus?.isEXFAT!!
        val ITNeddUpdate = FirmwareUtils.getITNeddUpdate()
        LogX.e("============更新类型$type $isEXFAT $ITNeddUpdate")
        if (airUpdateDialogBbuilder != null && airUpdateDialogBbuilder?.isShowing == true) {
            return
        }
        if (TypeCommon.isInUpdate
                || TypeCommon.isInAblum) {
            return
        }
        // An automatic update is already in progress: go straight to the update screen
        if (TypeCommon.firmwareAutoUpdating == 1) {
            // An automatic update maps firmwareUpdatingType to the screen's type: 2 gives 3, 3
            // gives 4, and any other value gives 1. It always opens as forced (1) and as a
            // continuation.
            if (TypeCommon.firmwareUpdatingType == 2) {
                intoFirmwareActivity(1, 3, true, false)
            } else if (TypeCommon.firmwareUpdatingType == 3) {
                intoFirmwareActivity(1, 4, true, false)
            } else {
                intoFirmwareActivity(1, 1, true, false)
            }
            return
        }
        if ((type == FirmwareCommon.FirUpdateType.UPDATE_RECHECK.value
                        || type == FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value)) {
            needShowFWUpdateState = 4
            return
        }
        // A type matching no branch falls through with content "" and isForceUpdate 0.
        var isForceUpdate = 0
        var isUpdateContinue = false
        var content = ""
        val action: String
        when (type) {
            FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value -> {
                isForceUpdate = 0
                isUpdateContinue = false
                content = activity.resources.getString(R.string.upgrading_fixedcontent_aircraft)
            }
            FirmwareCommon.FirUpdateType.UPDATE_FORCE.value -> {
                isForceUpdate = 1
                isUpdateContinue = false
                content = activity.resources.getString(R.string.h517_fw_28)
            }
            FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value -> {
                isForceUpdate = 1
                isUpdateContinue = true
                content = activity.resources.getString(R.string.h517_fw_11)
            }
            FirmwareCommon.FirUpdateType.UPDATE_SET_VERSION.value -> {
                sendNewVersion(1)
                needShowFWUpdateState = 4
                return
            }
        }
        // Once a drone update dialog has been shown, later calls stop here while this flag stays
        // true.
        if (isShowDroneUpdateDialog) {
            needShowFWUpdateState = 4
            return
        }
        // Continue updates keep the bare text. Otherwise the product notes, in Chinese or English,
        // are appended after a blank line, e.g. "A" with notes "B" becomes "A\n\nB".
        if (!isUpdateContinue) {
            val modeName = AirName.optAirModeProductName(drone, true)
            val bean = ProductUpdateBean(activity, modeName)
            val contentSuffix = if (Utils.isLunarSetting()) bean.cn_update_info!! else bean.en_update_info!!
            if (!TextUtils.isEmpty(contentSuffix)) {
                content = "$content\n\n$contentSuffix"
            }
        }
        val forceUpgrade = PreferencesUtils.getInstance().getBoolean("CLOSE_FORCE_UPDATE", false)
        // A cancel label appears for normal updates, or when the CLOSE_FORCE_UPDATE preference is
        // true. Forced and continue updates otherwise get an empty label.
        action = if (isForceUpdate == 0 || forceUpgrade) activity.resources.getString(R.string.cancel) else ""
        airUpdateDialogBbuilder = CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.new_firmware_available)
                .setContent(content)
                .setLeftButton(action, { dialog, _ ->
                    needShowFWUpdateState = 4
                    dialog.dismiss()
                })
                .setRightButton(R.string.h517_fw_4, { _, _ ->
                    if (!airIsConnection) {
                        noticeTip(disConnectionTip, AnimMessage.SUGGEST_TYPE, 3000)
                        return@setRightButton
                    }
                    if (drone.airBaseParameters.batVerStatus != 1) {
                        if (!checkAirPower()) {
                            return@setRightButton
                        }
                        FirmwareUtils.getITNeddUpdate()
                    }
                    if (FirmwareUtils.getITNeddUpdate()) {
                        if (drone.sdCardStatus?.isEXFAT!!) {
                            AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources.getString(R.string.h517_fw_32), 5000)
                            return@setRightButton
                        }
                    }
                    if (motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                        AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources.getString(R.string.alretra_501_air_is_running), 5000)
                        return@setRightButton
                    }
                    // On 817D, C9 or 717D aircraft that need the IT update, backupTips is shown
                    // before the firmware screen opens.
                    if (AirType.isDetect817DorC9or717D(drone)) {
                        if (FirmwareUtils.getITNeddUpdate()) {
                            backupTips(isForceUpdate, 1, isUpdateContinue)
                        } else {
                            intoFirmwareActivity(isForceUpdate, 1, isUpdateContinue, true)
                        }
                    } else {
                        intoFirmwareActivity(isForceUpdate, 1, isUpdateContinue, true)
                    }
                })
                .setDisListener { airUpdateDialogBbuilder = null }
                .build()
        // The dialog is shown only while the activity is alive. The once-shown flag is set only
        // here, so a skipped show does not block later attempts.
        if (!activity.isFinishing) {
            airUpdateDialogBbuilder?.show()
            // Set after show so back or outside taps cannot close it; only the two buttons can.
            airUpdateDialogBbuilder?.setCancelable(false)
            isShowDroneUpdateDialog = true
        }

    }

    /**
     * Maps types to dialogs: 1 aircraft, 2 remote, 3 battery, 4 RID. Other values are ignored, and
     * a null dialog is skipped.
     */
    private fun dismissUpdateDialog(type: Int) {
        when (type) {
            1 -> {
                if (null != airUpdateDialogBbuilder) {
                    airUpdateDialogBbuilder?.dismiss()
                }
            }
            2 -> {
                if (null != remoteUpdateDialogBbuilder) {
                    remoteUpdateDialogBbuilder?.dismiss()
                }
            }
            3 -> {
                if (null != batUpdateDialogBbuilder) {
                    batUpdateDialogBbuilder?.dismiss()
                }
            }
            4 -> {
                if (null != ridUpdateDialogBbuilder) {
                    ridUpdateDialogBbuilder?.dismiss()
                }
            }
        }
    }

}
