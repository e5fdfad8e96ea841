package com.alretra.drone.h517A

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.firmwareUpdate.FirmwareUpdateActivity
import com.alretra.drone.h517A.firmwareUpdate.FirmwareUpdateV2Activity
import com.alretra.drone.h517A.firmwareUpdate.bean.ProductUpdateBean
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareCommon.FirUpdateType.UPDATE_CONTINUE
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareCommon.FirUpdateType.UPDATE_FORCE
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareCommon.FirUpdateType.UPDATE_NORMAL
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareCommon.FirUpdateType.UPDATE_NO_NEED
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareCommon.FirUpdateType.UPDATE_RECHECK
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareCommon.FirUpdateType.UPDATE_SET_VERSION
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareUtils
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.utils.AlretraToast
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirName
import com.bridalor.utils.AirType

/**
 * This class shows the remote controller and aircraft firmware prompts. It starts the update
 * screens once the link, motor, power and SD conditions hold.
 */
class H517APresenter(private val activity: Activity, private val drone: AlretraDrone):H517AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {
    private var remoteUpdateDialogBbuilder: CommonDialog? = null
    private var airUpdateDialogBbuilder: CommonDialog? = null
    private var showRMFWUpdate = false
    private var showFWUpdate = false
    /**
     * This starts as stopped, so update buttons are allowed until a motor status says otherwise.
     */
    private var motorStatus = H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value
    private var airIsConnection = false
    private var gimbalStuck = false
    private lateinit var airName: String
    private lateinit var droneName: String
    /**
     * When true, the aircraft firmware check is still owed and runs after the remote prompt is
     * resolved. It is cleared once that check runs.
     */
    private var needCheckAirFirmware: Boolean = false
    /**
     * This is lateinit and must be set before the aircraft prompt's update button is pressed while
     * disconnected.
     */
    private lateinit var disConnectionTip: String
    /**
     * This blocks only the remote prompt. The aircraft prompt ignores it.
     */
    private var isErrorDrone = false
    
    /**
     * 遥控器固件更新弹窗
     */
    private fun firmwareRemoteUpdateDialog(type: Int) {
        // sdCardStatus must be non-null here or this throws before any guard below runs. isEXFAT
        // and itNeedUpdate are only logged at this point.
        val isEXFAT: Boolean = drone.sdCardStatus!!.isEXFAT
        val itNeedUpdate: Boolean = FirmwareUtils.getITNeddUpdate()
        LogX.e("============更新类型${type} ${isEXFAT} ${itNeedUpdate}")
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum || isErrorDrone) return
        // For remote-update plane types with auto update on and motors stopped, no dialog is shown
        // and type is ignored. The V2 update screen opens only when the aircraft is connected and
        // reports a model name, and the method returns either way.
        if (AirType.isFirmwareRemoteUpdatePlaneType(drone) && TypeCommon.firmwareAutoUpdating == 1
            && motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
            if (drone.airConnectionStatus?.isAirConnection!! && !drone.airBaseParameters?.modelName.isNullOrEmpty()){
                val intent = Intent()
                intent.setClass(activity, FirmwareUpdateV2Activity::class.java).putExtra("updateType", 1)
                activity.startActivity(intent)
            }
            return
        }
        // RECHECK clears the shown flag and shows nothing.
        if (type == UPDATE_RECHECK.value) {
            showRMFWUpdate = false
            return
        }
        // The aircraft check runs at most once per needCheckAirFirmware. If the model name is
        // still empty, the flag stays set and a later call retries.
        if (type == UPDATE_NO_NEED.value) {
            if (needCheckAirFirmware&&drone.airConnectionStatus.isAirConnection) {
                if (!drone.airBaseParameters?.modelName.isNullOrEmpty()){
                    droneName = AirName.optAirModeProductName(drone, true)
                    needCheckAirFirmware = false
                    firmwareDroneUpdateDialog(FirmwareUtils.checkDroneFWUpdate(drone, activity, droneName))
                }
            }
            showRMFWUpdate = true
            return
        }
        var contentstr = ""
        var isInForceUpdate = false
        var canClose = true
        // An unmatched type falls through with empty text and a closable dialog.
        when (type) {
            UPDATE_NORMAL.value -> {
                contentstr = activity.resources.getString(R.string.h517_fw_24)
                canClose = true
            }
            UPDATE_FORCE.value -> {
                canClose = false
                contentstr = activity.resources.getString(R.string.h517_fw_29)
            }
            UPDATE_CONTINUE.value -> {
                isInForceUpdate = true
                canClose = false
                contentstr = activity.resources.getString(R.string.h517_fw_23)
            }
            // The remote dialog passes 2 to sendNewVersion here, and the aircraft dialog passes 1.
            UPDATE_SET_VERSION.value -> {
                sendNewVersion(2)
                if (needCheckAirFirmware&&drone.airConnectionStatus.isAirConnection) {
                    if (!drone.airBaseParameters?.modelName.isNullOrEmpty()){
                        droneName = AirName.optAirModeProductName(drone, true)
                        needCheckAirFirmware = false
                        firmwareDroneUpdateDialog(FirmwareUtils.checkDroneFWUpdate(drone, activity, droneName))
                    }
                }
                showRMFWUpdate = true
                return
            }
        }
        // An interrupted update (CONTINUE) shows only its fixed text. The other prompts get the
        // release notes for the relay model in the app language.
        if (!isInForceUpdate){
            // 更新文本增加
            val bean  = ProductUpdateBean(activity,drone.relayHeartBeat.h501m_modelName)
            val readInfo = if (Utils.isLunarSetting()) bean.cn_update_info!! else bean.en_update_info!!
            if (!TextUtils.isEmpty(readInfo)) {
                contentstr = contentstr + "\n\n" + readInfo
            }
        }
        showRMFWUpdate=true
        // CLOSE_FORCE_UPDATE brings back the cancel button even for FORCE and CONTINUE prompts.
        val colseUpdate = PreferencesUtils.getInstance().getBoolean("CLOSE_FORCE_UPDATE", false)
        val leftStr = if (canClose || colseUpdate) {
            activity.resources.getString(R.string.cancel)
        } else {
            ""
        }
        remoteUpdateDialogBbuilder = CommonDialog.BuilderType(activity)
            .setDialogType(CommonDialog.TITLE_TIPS)
            .setTitle(R.string.h517_fw_update)
            .setContent(contentstr)
            .setLeftButton(leftStr, { dialog, _ ->
                if (needCheckAirFirmware&&drone.airConnectionStatus.isAirConnection) {
                    // Cancelling the remote prompt moves on to the deferred aircraft check, the
                    // same as the NO_NEED and SET_VERSION paths.
                    if (!drone.airBaseParameters?.modelName.isNullOrEmpty()){
                        droneName = AirName.optAirModeProductName(drone, true)
                        needCheckAirFirmware = false
                        firmwareDroneUpdateDialog(FirmwareUtils.checkDroneFWUpdate(drone, activity, droneName))
                    }
                }
                dialog.dismiss()
            })
            .setRightButton(R.string.h517_fw_4, { dialog, _ ->
                if (!this.checkRemotePower(5)) return@setRightButton
                // The remote update is refused while the aircraft is connected, the reverse of the
                // aircraft update, which requires a connection.
                if (airIsConnection) {
                    // 连接飞机检查
                    AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources.getString(R.string.h517_fw_31), 5000)
                } else if (motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                    AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources.getString(R.string.alretra_501_air_is_running), 5000)
                } else {
                    // The remote update needs a USB link and a relay model name. It opens with
                    // updateType 2, while aircraft updates use 1.
                    if (drone.airConnectionStatus?.isUSBConnect!! && !drone.relayHeartBeat?.h501m_modelName.isNullOrEmpty()) {
                        val intent = Intent()
                        intent.setClass(activity, FirmwareUpdateActivity::class.java).putExtra("updateType", 2)
                        activity.startActivity(intent)
                        dialog.dismiss()
                    }else{
                        AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources.getString(R.string.firmware_update_tips_3), 4000)
                    }
                }
            })
            .setDisListener { _ ->
                remoteUpdateDialogBbuilder = null
            }
            .build()
        // setCancelable(false) means only the buttons close the dialog. The dismiss listener then
        // drops the stored reference.
        if (!activity.isFinishing) {
            remoteUpdateDialogBbuilder?.show()
            remoteUpdateDialogBbuilder?.setCancelable(false)
        }
    }
    
    /**
     * 飞机固件更新弹窗
     */
    private fun firmwareDroneUpdateDialog(type: Int) {
        // The same non-null sdCardStatus precondition applies. Unlike the remote dialog,
        // isErrorDrone does not block this one.
        val isEXFAT: Boolean = drone.sdCardStatus!!.isEXFAT
        val itNeedUpdate:Boolean = FirmwareUtils.getITNeddUpdate()
        LogX.e("============更新类型${type} ${isEXFAT} ${itNeedUpdate}")
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) return
        
        if (type == UPDATE_RECHECK.value) {
            showFWUpdate = false
            return
        }
        if (type == UPDATE_NO_NEED.value) {
            showFWUpdate = true
            return
        }
        var contentstr = ""
        var isInForceUpdate = false
        var canClose = true
        when (type) {
            UPDATE_NORMAL.value -> {
                contentstr = activity.resources.getString(R.string.h517_fw_12)
                canClose = true
            }
            UPDATE_FORCE.value -> {
                canClose = false
                contentstr = activity.resources.getString(R.string.h517_fw_28)
            }
            UPDATE_CONTINUE.value -> {
                isInForceUpdate = true
                canClose = false
                contentstr = activity.resources.getString(R.string.h517_fw_11)
            }
            UPDATE_SET_VERSION.value -> {
                sendNewVersion(1)
                showFWUpdate = true
                return
            }
        }
        
        if (!isInForceUpdate){
            // 更新文本增加
            val bean  = ProductUpdateBean(activity,airName)
            val readInfo = if (Utils.isLunarSetting()) bean.cn_update_info!! else bean.en_update_info!!
            if (!TextUtils.isEmpty(readInfo)) {
                contentstr = contentstr + "\n" + readInfo
            }
        }
        
        showFWUpdate=true
        val colseUpdate = PreferencesUtils.getInstance().getBoolean("CLOSE_FORCE_UPDATE", false)
        
        val leftStr = if (canClose || colseUpdate) {
            activity.resources.getString(R.string.cancel)
        } else {
            ""
        }
        
        airUpdateDialogBbuilder = CommonDialog.BuilderType(activity)
            .setDialogType(CommonDialog.TITLE_TIPS)
            .setTitle(R.string.h517_fw_update)
            .setContent(contentstr)
            .setLeftButton(leftStr, { dialog, _ ->
                dialog.dismiss()
            })
            .setRightButton(R.string.h517_fw_4, { dialog, _ ->
                when {
                    // Checks run in this order and the first failure wins: link, gimbal, aircraft
                    // power, then remote power.
                    !airIsConnection -> {
                        // 显示图传提示
                        noticeTip(disConnectionTip, 1, 3000)
                    }
                    gimbalStuck -> {
                        AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources.getString(R.string.alretra_zino_yuntai_calibration_failed), 5000)
                    }
                    // Failed power checks leave the dialog open and do nothing more here.
                    !checkAirPower() -> {
                    }
                    // The remote power check takes 9 when the extra update is pending and 7
                    // otherwise.
                    !checkRemotePower(if (FirmwareUtils.getITNeddUpdate()) 9 else 7) -> {
                    }
                    
                    else -> {
                        // SD checks apply only when both the global flag and the aircraft type
                        // call for them. The card must be present, not exFAT, and have sd_surplus
                        // above 200, so 200 is refused and 201 passes.
                        if(FirmwareUtils.getITNeddUpdate()){
                            // sd卡检测
                            if(AirType.isITNeddUpdate(drone)&& !drone.sdCardStatus?.isSdcardStatus!!){
                                AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources.getString(R.string.hbs_sdcard_absence), 5000)
                                return@setRightButton
                            }
                            // sd卡格式检测
                            if(AirType.isITNeddUpdate(drone)&&drone.sdCardStatus!!.isEXFAT){
                                AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources.getString(R.string.h517_fw_32), 5000)
                                return@setRightButton
                            }
                            // sd卡存储不足提示
                            if(AirType.isITNeddUpdate(drone)&&drone.sdCardStatus.sd_surplus<=200){
                                AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources.getString(R.string.download_error_sdcard_not_free), 5000)
                                return@setRightButton
                            }
                        }
                        when {

                            motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value -> {
                                AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources.getString(R.string.alretra_501_air_is_running), 5000)
                            }

                            else -> {
                                // H517A aircraft must pass checkFKVersion against these three
                                // values before any update screen opens.
                                if (AirType.isH517AAir(drone)){
                                   val fkV = arrayOf("0","6","8")
                                    val version = drone.relayHeartBeat?.softwareVer
                                    val isFkFv = Utils.checkFKVersion(fkV,version)
                                    if(!isFkFv){
                                        AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), 
                                            activity.resources.getString(R.string.firmware_update_tips), 5000)
                                        return@setRightButton
                                    }
                                }
                                // V1 plane types go to the V2 screen and need a live link plus
                                // model name. Other types open FirmwareUpdateActivity without that
                                // check.
                                if (AirType.isFirmwareUpdateV1PlaneType(drone)) {
                                    // 判断飞机是否连接，连接跳转
                                    if (drone.airConnectionStatus?.isAirConnection!! && !drone.airBaseParameters?.modelName.isNullOrEmpty()){
                                        val intent = Intent()
                                        intent.setClass(activity, FirmwareUpdateV2Activity::class.java)
                                            .putExtra("updateType", 1)
                                        activity.startActivity(intent)
                                        dialog.dismiss()
                                    }else{
                                        AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), 
                                            activity?.resources?.getString(R.string.h_air_disconnected), 4000)
                                    }
                                }else{
                                    val intent = Intent()
                                    intent.setClass(activity, FirmwareUpdateActivity::class.java)
                                        .putExtra("updateType", 1)
                                    activity.startActivity(intent)
                                    dialog.dismiss()
                                }
                            }
                        }
                    }
                }
            })
            .setDisListener { _ ->
                airUpdateDialogBbuilder = null
            }
            .build()
        if (!activity.isFinishing) {
            airUpdateDialogBbuilder?.show()
            airUpdateDialogBbuilder?.setCancelable(false)
        }
    }

}
