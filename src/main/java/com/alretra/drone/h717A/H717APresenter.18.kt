package com.alretra.drone.h717A

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.R
import com.alretra.drone.dialogs.CheckSDCardDialog
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.firmwareUpdate.FirmwareUpdateActivity
import com.alretra.drone.h517A.firmwareUpdate.bean.ProductUpdateBean
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareCommon
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareUtils
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.utils.AlretraToast
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.elnotix.util.TrackDroneDataUtil

class H717APresenter:H717AContract.Presenter,AlretraDroneInterfaces.OnDroneListener {
    lateinit var view:H717AContract.View
    lateinit var drone: AlretraDrone
    lateinit var activity: FragmentActivity
    private var homeLat = 0.0
    private var homeLng = 0.0
    private var motorStatus = H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value
    private var isErrorDrone = false
    private var needFormatSDCardTag = false

    private var dealType = ""
    private var ellipseTurn = 0
    //全景想要设置的角速度和速度
    private var fullScenerySetAngle = 0f
    private var fullScenerySetSpeed = 0f
    private var isShowRemoteUpdateDialog = false
    private var needShowFWUpdateState = 0
    private var remoteUpdateDialogBbuilder: CommonDialog? = null
    private var mMyHandler: MyHandler = MyHandler()
    private var timeTag = 0
    private var commRunnableStatus = 0
    private var commAllTime = 0
    private var airIsConnection = false
    override fun sendShowRangeStop() {
        drone.sendMsgAPIH517A.sendRangeMode(Common.USER_ACT_TYPE.USER_ACT_CLOSE.value, 0f)
        // Records the last user action in the shared H517Constant state.
        H517Constant.cUserAction = H517Constant.UserAction.UA_CLOSE_RANGE_MODE.value
    }

    override fun sendShowRangeSuspend() {
        drone.sendMsgAPIH517A.sendRangeMode(Common.USER_ACT_TYPE.USER_ACT_PAUSE.value, 0f)
    }

    override fun sendShowRangeRecover() {
        drone.sendMsgAPIH517A.sendRangeMode(Common.USER_ACT_TYPE.USER_ACT_CONTINUE.value, 0f)
    }

    private fun updateLineModeMap(mLat: Double, mLon: Double) {
        view.updateLineModeMap(mLat, mLon)
    }

    override fun sendRocketStart(distance: Int) {
        LogX.e("设置一飞冲天开始")
        drone.sendMsgAPIH517A.sendRocketStart(distance)
        dealType = "RockeStart"
    }

    override fun sendRocketPosition(x: Int, y: Int, x2: Int, y2: Int) {
        LogX.e("设置矩形框        " + x + "   " + y + "    " + x2 + "   " + y2)
        // Sends the box as origin plus size, not as two corners. x.toFloat() binds before the
        // subtraction. Example: (100, 50) to (300, 200) is sent as 100, 50, 200, 150.
        drone.sendMsgAPIH517A.sendRocketPosition(x.toFloat(), y.toFloat(), x2 - x.toFloat(), y2 - y.toFloat())
    }

    override fun sendRocketStop() {
        LogX.e("一飞冲天结束")
        dealType = "RockeStop"
        drone.sendMsgAPIH517A.sendRocketStop()
    }

    override fun sendGoAwayStart(distance: Int) {
        LogX.e("设置渐远开始")
        drone.sendMsgAPIH517A.sendGoAwayStart(distance)
        // Go-away shares the "RockeStart" tag with the rocket mode.
        dealType = "RockeStart"
    }

    override fun sendGoAwaytPosition(x: Int, y: Int, x2: Int, y2: Int) {
        LogX.e("设置渐远矩形框        " + x + "   " + y + "    " + x2 + "   " + y2)
        drone.sendMsgAPIH517A.sendGoAwayPosition(x.toFloat(), y.toFloat(), x2 - x.toFloat(), y2 - y.toFloat())
    }

    override fun sendGoAwayStop() {
        LogX.e("渐远结束")
        dealType = "RockeStop"
        // The 8 s timer is scheduled before the stop command is sent.
        cutDownHandler.postDelayed(cutDownRunable, 8000)
        drone.sendMsgAPIH517A.sendGoAwayStop()
    }

    override fun sendEllipseTurn(type: Int) {
        LogX.e("设置彗星飞行拍摄方向$type")
        // Only stored here. The direction is sent with sendEllipseStart.
        ellipseTurn = type
    }

    override fun sendEllipseStart() {
        drone.sendMsgAPIH517A.sendEllipseStart(ellipseTurn)
    }

    override fun sendEllipsePosition(x: Int, y: Int, x2: Int, y2: Int) {
        drone.sendMsgAPIH517A.sendEllipsePosition(x.toFloat(), y.toFloat(), x2 - x.toFloat(), y2 - y.toFloat())
    }

    override fun sendEllipseStop() {
        dealType = "CircleStop"
        drone.sendMsgAPIH517A.sendEllipseStop()
    }

    override fun sendFullSceneryStart() {
        LogX.e("fullScenerySetAngle=" + fullScenerySetAngle + "     fullScenerySetSpeed=" + fullScenerySetSpeed)
        drone.sendMsgAPIH517A.sendFullSceneryStart(fullScenerySetAngle, fullScenerySetSpeed)
        H517Constant.cUserAction = H517Constant.UserAction.UA_FullScreen.value
    }

    override fun sendFullSceneryStop() {
        drone.sendMsgAPIH517A.sendFullSceneryStop()
        H517Constant.cUserAction = H517Constant.UserAction.UA_CancerFullScreen.value
    }

    override fun sendFullSceneryAngle(angle: Float) {
        // Cached so sendFullSceneryStart can resend the last angle and speed together.
        fullScenerySetAngle = angle
        drone.sendMsgAPIH517A.sendFullScenerySetAngle(angle)
    }

    override fun sendFullScenerySpeed(speed: Float) {
        fullScenerySetSpeed = speed
        drone.sendMsgAPIH517A.sendFullScenerySetSpeed(speed)
    }

    private fun stopDetection(type: Int = 0) {
        view.startOrStopDetectionMode(false, type)
    }

    fun getClondVesion() {
        // The version is only requested while it is still empty. Removing the pending runnable
        // first keeps a single retry scheduled, 1 s out.
        if ("" == drone.airBaseParameters.cloudVersion) {
            drone.sendMsgAPIH517A.sendAutopilotVer()
            cloudVersionHandler.removeCallbacks(cloudVersionRunnable)
            cloudVersionHandler.postDelayed(cloudVersionRunnable, 1000)
        }
    }

    private var mCheckSDCardDialog: CheckSDCardDialog? = null
    @SuppressLint("WrongConstant")
    private fun checkSDCardDialog(title: String, status: Int) {
        removeCameraTimeOutHandler()
        // Only one dialog exists at a time. Its click handler dismisses it and nulls it, so the
        // next call creates a new one.
        if (null == mCheckSDCardDialog) {
            mCheckSDCardDialog = CheckSDCardDialog(activity, title)
            mCheckSDCardDialog!!.setCanceledOnTouchOutside(false)
            mCheckSDCardDialog?.setCancelable(false)
            mCheckSDCardDialog?.show(activity as H717AActivity)
            mCheckSDCardDialog?.setClicklistener {
                if (null != mCheckSDCardDialog) mCheckSDCardDialog!!.dismiss()
                mCheckSDCardDialog = null
            }
        }
        LogX.e("checkSDCardDialog statusL:$status")
        // Status 1 refreshes the title. Status 2 also schedules checkSDCardRunnable in 2 s. Any
        // other status only ensures the dialog exists.
        when (status) {
            1 -> {
                if (null != mCheckSDCardDialog) {
                    if (null != mCheckSDCardDialog) mCheckSDCardDialog!!.setTitleContext(title)
                }
            }
            2 -> {
                if (null != mCheckSDCardDialog && null != mCheckSDCardDialog) {
                    mCheckSDCardDialog!!.setTitleContext(title)
                }
                checkSDCardHandler.postDelayed(checkSDCardRunnable, 2000)
            }
            else -> {
            }
        }
    }

    private fun resetCalibrationDialog() {
        // Restarts the 5 s window instead of adding a second callback.
        mMyHandler.removeCallbacks(calibrationExceptionRunnable)
        mMyHandler.postDelayed(calibrationExceptionRunnable, 5000)
    }

    private fun cancelCommRunnable() {
        needFormatSDCardTag = false
        // -1 in all three counters marks that no countdown is running.
        commRunnableStatus = -1
        timeTag = -1
        commAllTime = -1
        mMyHandler.removeCallbacks(commRunnable)
        showWaiting(false, "")
    }

    private fun startCommRunnable(commAllTime: Int) {
        this.commAllTime = commAllTime
        mMyHandler.removeCallbacks(commRunnable)
        mMyHandler.postDelayed(commRunnable, 10)
        // The runnable is posted 10 ms later in every case. The waiting indicator is only shown
        // when the total is 5 or more.
        if (commAllTime < 5) return
        showWaiting(true, "")
    }

    private fun sendSpeedSetting() {
        // Speed limits are not pushed during an update or while in the album.
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return
        }
        // Each limit defaults to 100 when never saved.
        val verticalspeed: Int = PreferencesUtils.getInstance().getInt("SETTING_MAX_VERTICAL_SPEED", 100)
        val horizintalspeed: Int = PreferencesUtils.getInstance().getInt("SETTING_MAX_HORIZINTAL_SPEED", 100)
        val coursespeed: Int = PreferencesUtils.getInstance().getInt("SETTING_MAX_COURSE_SPEED", 100)
        drone.sendMsgAPIH517A.setSpeedSetting(verticalspeed, horizintalspeed, coursespeed)
    }

    private fun setHomeMarker(lat: Double, lng: Double) {
        // A zero in either coordinate is treated as no position, and the marker is left unchanged.
        if (lat == 0.0 || lng == 0.0) {
            return
        }
        view.updateHomeMarker(lat, lng)
    }

    private fun setCustomizeReturnMarker(lat: Double, lng: Double) {
        if (lat == 0.0 || lng == 0.0) {
            return
        }
        view.updateCustomizeReturnMarker(lat, lng)
    }

    private var fallDataStr = ""
    private var droneName = ""
    private fun trackGPSStatusandMotroStatus() {
        TrackDroneDataUtil.trackGPSStatusandMotroStatus(motorStatus)
    }

    private fun trackYuntai() {
        TrackDroneDataUtil.trackYuntai(homeLat, homeLng)
    }

    private fun trackData() {
        TrackDroneDataUtil.trackData(fallDataStr)
    }

    private fun trackBatterStatus() {
        TrackDroneDataUtil.trackBatterStatus(droneName)
    }

    private fun firmwareRemoteUpdateDialog(type: Int) {
        // Prevents stacking a second update dialog over a visible one.
        if (remoteUpdateDialogBbuilder != null && remoteUpdateDialogBbuilder!!.isShowing) {
            return
        }
        LogX.e("firmwareRemoteUpdateDialog  type = " + type + "  firmwareAutoUpdating =  " + TypeCommon.firmwareAutoUpdating + "  firmwareUpdatingType =  " + TypeCommon.firmwareUpdatingType)
        // Requires drone.sdCardStatus and its isEXFAT to be non-null. This read comes before the
        // update and album checks, so it runs even when no dialog follows.
        val isEXFAT = drone.sdCardStatus?.isEXFAT!!
        val ituserrequest = FirmwareUtils.getITNeddUpdate()
        LogX.e("============更新类型:$type $isEXFAT $ituserrequest")
        // No update prompt while updating, browsing the album, or for an error drone.
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum || isErrorDrone) {
            return
        }
        // An automatic update is already in progress, so the user goes straight to the firmware
        // screen. Updating type 2 maps to 3, type 3 maps to 4, and any other non-zero type maps to
        // 1.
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
        // Recheck and no-need results only set state 2 and show no dialog.
        if (type == FirmwareCommon.FirUpdateType.UPDATE_RECHECK.value || type == FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value) {
            needShowFWUpdateState = 2
            return
        }
        var content = ""
        var isForced = 0
        var needContinue = 0
        when (type) {
            FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value -> {
                content = activity.resources.getString(R.string.upgrading_fixedcontent_remote)
                isForced = 0
                needContinue = 0
            }
            FirmwareCommon.FirUpdateType.UPDATE_FORCE.value -> {
                content = activity.resources.getString(R.string.upgrading_fixedcontent_remote)
                isForced = 1
                needContinue = 0
            }
            FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value -> {
                content = activity.resources.getString(R.string.h517_fw_23)
                isForced = 1
                needContinue = 1
            }
            FirmwareCommon.FirUpdateType.UPDATE_SET_VERSION.value -> {
                sendNewVersion(2)
                needShowFWUpdateState = 2
                return
            }
            else -> {
            }
        }
        // Once a dialog has been shown, this flag is not cleared in this class. Later calls then
        // only set state 2.
        if (isShowRemoteUpdateDialog) {
            needShowFWUpdateState = 2
            return
        }
        // Release notes are appended only for new updates, not for a continued one. Chinese or
        // English notes are chosen by Utils.isLunarSetting().
        if (needContinue == 0) {
            val bean = ProductUpdateBean(activity, drone.relayHeartBeat.h501m_modelName)
            val updateInfo = if (Utils.isLunarSetting()) {
                bean.cn_update_info!!
            } else {
                bean.en_update_info!!
            }
            if (!TextUtils.isEmpty(updateInfo)) {
                content = content + "\n\n" + updateInfo
            }
        }
        val closeForceUpdate = PreferencesUtils.getInstance().getBoolean("CLOSE_FORCE_UPDATE", false)
        // An empty label leaves the dialog without a cancel button. That happens when the update
        // is forced and the CLOSE_FORCE_UPDATE preference is off.
        val left = if (isForced == 0 || closeForceUpdate) activity.resources.getString(R.string.cancel) else ""
        remoteUpdateDialogBbuilder = CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.new_firmware_available)
                .setContent(content)
                .setLeftButton(left) { dialog, i ->
                    needShowFWUpdateState = 2
                    dialog.dismiss()
                }
                .setRightButton(R.string.h517_fw_4) { dialog, i ->
                    if (!checkRemotePower(10)) return@setRightButton
                    if (airIsConnection) {
                        AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources.getString(R.string.h517_fw_31), 5000)
                        return@setRightButton
                    }
                    if (motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                        AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources.getString(R.string.alretra_501_air_is_running), 5000)
                        return@setRightButton
                    }
                    if (drone.airConnectionStatus?.isUSBConnect!! && !TextUtils.isEmpty((drone.relayHeartBeat?.h501m_modelName))) {
                        if (!checkNeedClose4G(true)) return@setRightButton
                        Intent().setClass(activity, FirmwareUpdateActivity::class.java)
                                .putExtra("updateType", 2)
                                .let {
                                    activity.startActivity(it)
                                }
                        dialog.dismiss()
                        return@setRightButton
                    }
                    AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources.getString(R.string.firmware_update_tips_3), 4000)
                }
                .setDisListener { remoteUpdateDialogBbuilder = null }
                .build()
        // The dialog is built but not shown while the activity is finishing.
        // isShowRemoteUpdateDialog then stays false.
        if (activity.isFinishing) {
            return
        }
        remoteUpdateDialogBbuilder?.show()
        // Cancelable is turned off after show(), so back cannot close a forced prompt.
        remoteUpdateDialogBbuilder?.setCancelable(false)
        isShowRemoteUpdateDialog = true
    }


    private lateinit var checkSDCardRunnable: Runnable

    private lateinit var checkSDCardHandler: Handler

    private lateinit var calibrationExceptionRunnable: Runnable

    private lateinit var commRunnable: Runnable


    private lateinit var cloudVersionHandler: Handler

    private lateinit var cloudVersionRunnable: Runnable


    private lateinit var cutDownHandler: Handler


    private lateinit var cutDownRunable: Runnable
}
