package com.alretra.drone.h717A

import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.firmwareUpdate.bean.ProductUpdateBean
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareCommon
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.h717A.firwareUpdate.AirForbidDataUpdateActivity
import com.alretra.drone.utils.APPSetting
import com.alretra.drone.utils.AlretraToast
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.BatName

/**
 * H717A 运行逻辑控制类， Presenter层
 */
class H717APresenter(internal val activity: FragmentActivity, internal val drone: AlretraDrone) : H717AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {

    private var type: Int = 0
    private var firmwareBatUpdateDialog: CommonDialog? = null
    private var firmwareRIDUpdateDialog: CommonDialog? = null
    private var disConnectionTip: String = ""
    private var needShowForbidDialog = false
    private var needShowFWUpdateState: Int = 0
    private var isShowBatUpdateDialog = false
    private var isShowRIDUpdateDialog = false
    private var motorStatus: Int = 0
    private var airIsConnection: Boolean = false
    private var getDownloadStatusPosition: Int = 0
    private var versionRequestTime: Int = 0
    /**
     * Handler() binds to the looper of the constructing thread, so the presenter must be created
     * on a looper thread.
     */
    private val versionHandler = Handler()
    private val versionRunnable = object : Runnable {
        override fun run() {
        }
    }

    private fun firmwareRIDUpdateDialog(type: Int) {
        LogX.e("firmwareRIDUpdateDialog  type = $type  firmwareAutoUpdating =  ${TypeCommon.firmwareAutoUpdating}  firmwareUpdatingType =  ${TypeCommon.firmwareUpdatingType}")
        // Only one RID dialog at a time; a call while it is still showing does nothing.
        if (firmwareRIDUpdateDialog == null || !firmwareRIDUpdateDialog!!.isShowing) {
            // No prompt while a firmware update or the album screen is active.
            if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
                return
            }
            // An interrupted automatic update resumes straight away as forced and continued, with
            // no dialog: updating type 2 opens mode 3, type 3 opens mode 4, and any other non-zero
            // type opens mode 1.
            if (TypeCommon.firmwareAutoUpdating == 1 && TypeCommon.firmwareUpdatingType != 0) {
                if (TypeCommon.firmwareUpdatingType == 2) {
                    intoFirmwareActivity(1, 3, true, false)
                } else if (TypeCommon.firmwareUpdatingType == 3) {
                    intoFirmwareActivity(1, 4, true, false)
                } else {
                    intoFirmwareActivity(1, 1, true, false)
                }
                return
            }

            // Nothing to offer, so the sequence is marked as past the RID step (state 8).
            if (type == FirmwareCommon.FirUpdateType.UPDATE_RECHECK.value || type == FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value) {
                needShowFWUpdateState = 8
                return
            }

            var isContinue = false
            var isForce = 0
            var msg = ""
            if (type == FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value) {
                isContinue = false
                msg = activity.resources.getString(R.string.upgrading_fixedcontent_rid)
            } else if (type == FirmwareCommon.FirUpdateType.UPDATE_FORCE.value) {
                isForce = 1
                isContinue = false
                msg = activity.resources.getString(R.string.upgrading_fixedcontent_rid)
            } else if (type == FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value) {
                isForce = 1
                isContinue = true
                msg = activity.resources.getString(R.string.upgrading_noticeneedfilishupgradecontent_rid)
            } else if (type == FirmwareCommon.FirUpdateType.UPDATE_SET_VERSION.value) {
                needShowFWUpdateState = 8
                return
            }

            // Release notes are added only for a fresh update. A continued update keeps its fixed
            // notice. The !! throws if the bean has no notes for the chosen language.
            if (!isContinue) {
                val bean = ProductUpdateBean(activity, drone.ridData?.ridModeName)
                var updateInfoTip: String? = null
                if (Utils.isLunarSetting()) {
                    updateInfoTip = bean.cn_update_info!!
                } else {
                    updateInfoTip = bean.en_update_info!!
                }
                if (!TextUtils.isEmpty(updateInfoTip)) {
                    msg += "\n\n$updateInfoTip"
                }
            }
            // Once set, this flag is never cleared in this class, so the RID prompt appears at
            // most once per presenter.
            if (isShowRIDUpdateDialog) {
                needShowFWUpdateState = 8
                return
            }


            val closeForceUpdate = PreferencesUtils.getInstance().getBoolean(
                    "CLOSE_FORCE_UPDATE", false)
            // A forced update gets no cancel text unless the CLOSE_FORCE_UPDATE preference is on.
            val leftTitle = if (isForce == 0 || closeForceUpdate) activity.resources.getString(R.string.cancel) else ""
            firmwareRIDUpdateDialog = CommonDialog.BuilderType(activity).setDialogType(CommonDialog.TITLE_TIPS)
                    .setTitle(R.string.h517_fw_update)
                    .setContent(msg)
                    .setLeftButton(leftTitle) { dialog, which ->
                        needShowFWUpdateState = 8
                        dialog.dismiss()
                    }.setRightButton(R.string.h517_fw_4) { dialog, _ ->
                        if (airIsConnection) {
                            if (isContinue) {
                                intoFirmwareActivity(isForce, 4, isContinue, true)
                            } else {
                                if (checkBatPower()) {
                                    if (motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                                        AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources.getString(R.string.alretra_501_air_is_running), 5000)
                                    } else {
                                        intoFirmwareActivity(isForce, 4, isContinue, true)
                                    }
                                }
                            }

                        } else {
                            noticeTip(disConnectionTip, AnimMessage.SUGGEST_TYPE, 3000)
                        }
                    }
                    .setDisListener { dialog -> firmwareRIDUpdateDialog = null }
                    .build()
            // Never show on a finishing activity. Cancelable is turned off after show so back or
            // an outside tap cannot close it.
            if (!activity.isFinishing) {
                firmwareRIDUpdateDialog?.show()
                firmwareRIDUpdateDialog?.setCancelable(false)
                isShowRIDUpdateDialog = true
            }
        }
    }

    private var forbidUpdateBbuilder: CommonDialog? = null
    private fun checkForbidIsNeedUpdate() {
        // Without no-fly sync support the no-fly step is skipped (state 10).
        if (!drone.airBaseParameters.isSuportNoFlySync()) {
            needShowFWUpdateState = 10
        } else {
            if (APPSetting.hasQueryForbidAreaInfo) {
                //更新禁飞区
                if (drone.airConnectionStatus.isAirConnection()) {
                    // An empty area list also ends the no-fly step (state 10).
                    if (APPSetting.forbidData.isEmpty()) {
                        needShowFWUpdateState = 10
                    } else {
                        // State 9 marks the no-fly check as running. The pending list is rebuilt
                        // from the first file.
                        needShowFWUpdateState = 9
                        APPSetting.forbidNeedUpdateData.clear()
                        getDownloadStatusPosition = 0
                        // An empty stored country code falls back to the device's area code.
                        var areaCode = APPSetting.countryCode
                        if (areaCode.length == 0) {
                            areaCode = Utils.getAreaCode(activity)
                        }
                        // A file whose mark is non-empty and lacks the area code belongs to
                        // another region and is skipped. An empty mark matches every region.
                        if (APPSetting.forbidData[getDownloadStatusPosition].getMark().length > 0 && !APPSetting.forbidData[getDownloadStatusPosition].getMark().contains(areaCode!!)) {
                            //地区不匹配，跳过该文件
                            getDownloadStatusPosition++
                            if (getDownloadStatusPosition >= APPSetting.forbidData!!.size) {
                                if (APPSetting.forbidNeedUpdateData.isNotEmpty()) {
                                    forbidUpdateDialog()
                                } else {
                                    needShowFWUpdateState = 10
                                }
                            } else {
                                sendGetDownloadStatus()
                            }
                        } else {
                            sendGetDownloadStatus()
                        }
                    }
                }
            } else {
                // The area list has not been queried yet, so retry in 3 s. Removing pending
                // callbacks first keeps at most one retry queued.
                checkForbidDataHandler.removeCallbacksAndMessages(null)
                checkForbidDataHandler.postDelayed(checkForbidDataRunnable, 3000)
            }
        }
    }

    private val checkForbidDataHandler = Handler()
    private val checkForbidDataRunnable = Runnable { checkForbidIsNeedUpdate() }


    private fun sendGetDownloadStatus() {
        val forbidAreaInfoBean = APPSetting.forbidData!![getDownloadStatusPosition]
        val fileName = forbidAreaInfoBean.getFilename()
        // File ids are 1-based: position 0 is sent as fileId 1.
        val fileId = getDownloadStatusPosition + 1
        Log.i("ForbidData", "查询当前文件状态2 filename=" + fileName + " fileId=" + fileId)
        drone.sendMsgAPIH517A.sendGetDownloadStatus(fileName, fileId)
    }

    private fun forbidUpdateDialog() {
        var sumSize: Long = 0
        var needShow = false
        for (bean in APPSetting.forbidNeedUpdateData) {
            sumSize += bean.fileSize
            // Any file with is_force "1" removes the cancel text from the dialog.
            if (bean.is_force == "1") {
                needShow = true
            }
        }
        needShowForbidDialog = true
        // A total below 15 * 1024 = 15360 starts the update silently, with no dialog.
        if (sumSize < 15 * 1024) {
            needShowForbidDialog = false
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.START_UPDATE_NO_FLY_FILE, "开始更新")
            return
        }
        if (forbidUpdateBbuilder != null && forbidUpdateBbuilder!!.isShowing) {
            return
        }
        // As with firmware prompts, nothing is shown during an update or in the album.
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return
        }
        forbidUpdateBbuilder = CommonDialog.BuilderType(activity).setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.forbid_data_update)
                .setContent(R.string.forbid_data_update_content)
                .setLeftButton(if (!needShow) getString(R.string.cancel) else "") { dialog1, which ->
                    needShowFWUpdateState = 10
                    needShowForbidDialog = false
                    dialog1.dismiss()
                }.setRightButton(R.string.h517_fw_4) { dialog1, which ->
                    activity.startActivity(Intent(activity, AirForbidDataUpdateActivity::class.java))
                }
                .setDisListener { dialog -> forbidUpdateBbuilder = null }
                .build()
        if (!activity.isFinishing) {
            forbidUpdateBbuilder?.show()
            forbidUpdateBbuilder?.setCancelable(false)
        }

    }

    private fun firmwareBatUpdateDialog(type: Int) {
        LogX.e("firmwareBatUpdateDialog  type = $type  firmwareAutoUpdating =  ${TypeCommon.firmwareAutoUpdating}  firmwareUpdatingType =  ${TypeCommon.firmwareUpdatingType}")
        // Only one battery dialog at a time; a call while it is showing does nothing.
        if (firmwareBatUpdateDialog != null && firmwareBatUpdateDialog!!.isShowing) {
            return
        }
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return
        }
        // Same resume mapping as the RID prompt: type 2 opens mode 3, type 3 opens mode 4, any
        // other non-zero type opens mode 1.
        if (TypeCommon.firmwareAutoUpdating == 1 && TypeCommon.firmwareUpdatingType != 0) {
            if (TypeCommon.firmwareUpdatingType == 2) {
                intoFirmwareActivity(1, 3, true, false)
            } else if (TypeCommon.firmwareUpdatingType == 3) {
                intoFirmwareActivity(1, 4, true, false)
            } else {
                intoFirmwareActivity(1, 1, true, false)
            }
            return
        }
        // Nothing to offer, so the sequence is marked as past the battery step (state 6).
        if (type == FirmwareCommon.FirUpdateType.UPDATE_RECHECK.value ||
                type == FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value) {
            needShowFWUpdateState = 6
            return
        }

        var isContinue = false
        var isForce = 0
        var msg = ""
        if (type == FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value) {
            isContinue = false
            msg = activity.resources.getString(R.string.upgrading_fixedcontent_bat)
        } else if (type == FirmwareCommon.FirUpdateType.UPDATE_FORCE.value) {
            isForce = 1
            isContinue = false
            msg = activity.resources.getString(R.string.upgrading_fixedcontent_bat)
        } else if (type == FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value) {
            isForce = 1
            isContinue = true
            msg = activity.resources.getString(R.string.upgrading_noticeneedfilishupgradecontent_bat)
        } else if (type == FirmwareCommon.FirUpdateType.UPDATE_SET_VERSION.value) {
            needShowFWUpdateState = 6
            return
        }

        if (!isContinue) {
            // Release notes are looked up by the battery's product name, not the RID model name.
            val product_id = BatName.optBatName(drone)
            val bean = ProductUpdateBean(activity, product_id)
            var updateInfoTip: String? = null
            if (Utils.isLunarSetting()) {
                updateInfoTip = bean.cn_update_info!!
            } else {
                updateInfoTip = bean.en_update_info!!
            }
            if (!TextUtils.isEmpty(updateInfoTip)) {
                msg += "\n\n$updateInfoTip"
            }
        }
        // Once set, this flag is never cleared in this class, so the battery prompt appears at
        // most once per presenter.
        if (isShowBatUpdateDialog) {
            needShowFWUpdateState = 6
            return
        }

        val closeForceUpdate = PreferencesUtils.getInstance().getBoolean(
                "CLOSE_FORCE_UPDATE", false)
        val leftTitle = if (isForce == 0 || closeForceUpdate) activity.resources.getString(R.string.cancel) else ""
        firmwareBatUpdateDialog = CommonDialog.BuilderType(activity).setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.h517_fw_update)
                .setContent(msg)
                .setLeftButton(leftTitle) { dialog, which ->
                    needShowFWUpdateState = 6
                    dialog.dismiss()
                }.setRightButton(R.string.h517_fw_4) { dialog, _ ->
                    if (airIsConnection) {
                        if (isContinue) {
                            intoFirmwareActivity(isForce, 3, isContinue, true)
                        } else {
                            if (checkBatPower()) {
                                if (motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                                    AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources.getString(R.string.alretra_501_air_is_running), 5000)
                                } else {
                                    intoFirmwareActivity(isForce, 3, isContinue, true)
                                }
                            }
                        }

                    } else {
                        noticeTip(disConnectionTip, AnimMessage.SUGGEST_TYPE, 3000)
                    }
                }
                .setDisListener { dialog -> firmwareBatUpdateDialog = null }
                .build()
        if (!activity.isFinishing) {

            firmwareBatUpdateDialog?.show()
            firmwareBatUpdateDialog?.setCancelable(false)
            isShowBatUpdateDialog = true
            // Any open settings dialog is asked to close so it does not sit over the battery
            // prompt.
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOSE_SETTINGDIALOG, 0)
        }
    }

    private fun requestVersions() {
        drone.sendMsgAPIH517A.sendAutopilotVer()
        drone.sendMsgAPIH517A.sendRequesTOFInfo()
        drone.sendMsgAPIH517A.sendRequestParamList()
        drone.sendMsgAPIH517A.sendRequesRelayVersion()
        drone.sendMsgAPIH517A.sendRequesRelayVersionH517()
        // The counter resets with each new round of requests. The runnable is removed before
        // posting so only one copy is queued. A delay of 0 runs it on the next looper pass.
        versionRequestTime = 0
        versionHandler.removeCallbacks(versionRunnable);
        versionHandler.postDelayed(versionRunnable, 0)
    }
}
