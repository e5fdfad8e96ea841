package com.alretra.drone.h717A

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity

import com.IxbeNex.common.msg_file_transfer_protocol
import com.briverel.hubsanlib.basemvp.network.OkHttpUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.LoadingDialog
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.RID.bean.RIDData
import com.alretra.drone.dialogs.AlternateCustomDialog
import com.alretra.drone.dialogs.CheckSDCardDialog
import com.alretra.drone.equipmentManage.bean.AbnormalList
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.common.MonitorGPSStatus
import com.alretra.drone.h517A.firmwareUpdate.bean.SendFileInfoBean
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.h517A.view.setting.IMUCalibrationActivity
import com.alretra.drone.h517A.view.setting.YuntaiCalibrationActivity
import com.alretra.drone.h517A.view.setting.bean.CloudSetBean
import com.alretra.drone.h717A.dialog.MaintenanceLotteryDialog
import com.alretra.drone.h717A.utils.CalHistogramBean
import com.alretra.drone.h717A.utils.NoCloudandfogInterference
import com.alretra.drone.alretraDrone.api.bean.ServiceConfigBean
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.alretraDrone.hutils.CommonTools
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseFollowTypeDialog
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseSurroundTypeDialog
import com.alretra.drone.alretraDrone.view.widgets.BackConfirmDialog
import com.alretra.drone.alretraDrone.view.widgets.H501MCommonDialog
import com.alretra.drone.utils.APPSetting
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utility
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.Air4GData
import com.bridalor.drone.bean.Battery
import com.bridalor.drone.bean.CommonActivation
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.drone.bean.DetectStatusBean
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.drone.bean.TOFParameterH517
import com.bridalor.utils.AirType
import com.mapbox.geojson.Point
import com.elnotix.falllLog.FallDataUtil
import com.elnotix.file.FileRecord
import com.elnotix.util.TrackDroneDataUtil
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class H717APresenter(val activity: FragmentActivity, val view: H717AContract.View) :
    H717AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {

    private var AIRCRAFT_AGING = false
    private var ALTITUDE_HIGH_TIP_SHOW = false
    private var ALTITUDE_RELATIVELY_HIGH_TIP_SHOW = false
    private var BAT_ERROR_CNT_TIP_SHOW = false
    private var BAT_FORBIDFLY_SHOW = false
    private var BAT_FORBID_REMAIND_SHOW = false
    private var BAT_NOT_REGISTERED = false
    private var MODIFIED_BATTERY_TIP_SHOW = false
    private var MOTILITY_ABNORMAL_ALERT_TIP_SHOW = false
    private var RIDIsReady = 0
    private var SENSOR_3D_MAG_HEAKTH_SHOW = false
    private var SENSOR_3D_MAG_INIT_SHOW = false
    private var airDistance = 0.0
    private var airGPSNum = 0
    private var airHeadMode = 0
    private var airHeight = 0f
    private var airIsConnection = false
    private var airRadius = 0.0
    private var avoidanceStatusTemp = 0
    private var backConformShowing = false
    private var backType: Int? = null
    private var builderBackToAlternate: AlternateCustomDialog.Builder? = null
    private var cFTypeWDigShowing = false
    private var cSTypeWDigShowing = false
    private var chooseFollowTypeWDialog: H501MChooseFollowTypeDialog? = null
    private var chooseSurroundTypeWDialog: H501MChooseSurroundTypeDialog? = null
    private var clickStopTimerCam = false
    private var compassCalibrationTips: CommonDialog? = null
    private var currenSendWPIndex = 0
    private var currentCalibration = 0
    private var delayCNumbleTemp = 0
    private var dist = 0f
    private var downConformShowing = false
    private var forbidUpdateBbuilder: CommonDialog? = null
    private var fullSceneryNumberTemp = 0
    private var getDownloadStatusPosition = 0
    private var gimbalStuck = false
    private var h717LocalVideo = false
    private var hasDoPark = false
    private var hasShowBatteryTip = false
    private var homeLat = 0.0
    private var homeLng = 0.0
    private var horizontalDialog: H501MCommonDialog? = null
    private var isBeginnerMode = false
    private var isCalibrationWrong = false
    private var isDetectionMode = false
    private var isDriftRunning = false
    private var isFirstDisConnectRelay = false
    private var isFullSceneryPic = false
    private var isIntoCameraPre = false
    private var isRaisedFlyAltRemindered_300 = false
    private var isRaisedFlyAltRemindered_500 = false
    private var isRecordPathTag = false
    private var isShowRemoteLowBatteryTip = false
    private var isShowYTTips = false
    private var isShowedBatAceLY06Tips = false
    private var isSurroundFly = false
    private var isTemporaryNofly = 0
    private var isWithFly = false
    private var lotteryDialog: MaintenanceLotteryDialog? = null
    private var mCheckSDCardDialog: CheckSDCardDialog? = null
    private var needShowBZClose = false
    private var needShowForbidDialog = false
    private var newBatActionTipsDig: CommonDialog? = null
    private var obstacleBrakingConform: BackConfirmDialog.Builder? = null
    private var obstacleBrakingShowing = false
    private var onAltBackRestartHome = false
    private var overDiscSound = false
    private var phoneGPSNumber = 0f
    private var powFocuDownSound = false
    private var readyShowStatusList = false
    private var relayDisconn = false
    private var remoteModeType = 0
    private var remoteTypeChange = false
    private var requestingSDC = 0
    private var rotate = 0f
    private var sendingWaypoint = false
    private var sensorRunStart = false
    private var startingVideo = false
    private var surroundLat = 0.0
    private var surroundLon = 0.0
    private var timeRunnableIsStart = false
    private var turnBackTag = false
    private var updateNoFlyFinish = false
    private var userRequestFormatSDcard = false
    private var userTouchCancelBack = false
    private var vBatteryLower = 0
    private var videoSingle = 0
    private var waitChangePhontoACK = false
    private var waitChangeRecordACK = false
    private var calibrationType = 0
    private val isDeveloperMode: Boolean = Utils.isTestMode()
    private val isDeveloperTest: Boolean = Utils.isTestDevice()
    private var needObsVoice = false
    private var needVoice2 = true
    private var canShowLimitHeight = true
    private var canShow4GLimitHeight = true
    private var motorStatus = 0
    private var hType = 0
    private var needSoundBatteryOld = true
    private var needSoundXudian = true
    private var isAvoidanceTip = true
    private var tempSmartDetectStatus = -1
    private var volDiffStatusTemp = 0
    private val app: AlretraDroneApplication = activity.application as AlretraDroneApplication
    private lateinit var mMyHandler: MyHandler
    private var needShowFWUpdateState = 0
    private var isZH = false
    private var serviceConfigBean: ServiceConfigBean? = null
    var isContinueUse = 0
    private var isSHowExpMachineAir = false
    private val canHorizontalCHandler = Handler(Looper.getMainLooper())
    private val canHorizontalCRunnable = object : Runnable {
        override fun run() {
        }
    }
    private lateinit var noFlyHandler: Handler
    private val relayBaseDataHandler = Handler(Looper.getMainLooper())
    private val relayBaseDataRunnable: Runnable = Runnable { requestVersions() }
    private var firstwayPointOver = false

    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObjece: Any) {
        activity.runOnUiThread {
            view.onDroneViewEvent(event, drone, mObjece)
            when (event.ordinal) {
                320 -> {
                    view.getAirSn()
                }
                377 -> {
                    if (!TypeCommon.isInForbidUpdate) {
                        if (updateNoFlyFinish) return@runOnUiThread
                        if (!needShowForbidDialog) return@runOnUiThread
                        val fileTransfer = mObjece as msg_file_transfer_protocol
                        val errorCode = fileTransfer.payload[1]
                        val airDate = Utils.extractUtf8String(fileTransfer.payload, 13, 31)
                        val updateTime = APPSetting.forbidData!![getDownloadStatusPosition].update_time
                        Log.i(
                            "devlog",
                            "errorCode=" + errorCode.toInt() + "  filename="
                                    + APPSetting.forbidData!![getDownloadStatusPosition].filename + "  airDate=" + airDate
                        )
                        if (TimeUtil.compareTimeLegacy(updateTime, airDate)) {
                            val bean = SendFileInfoBean()
                            bean.setId(getDownloadStatusPosition + 1)
                            bean.setUpdateTime(updateTime)
                            bean.setName(APPSetting.forbidData!![getDownloadStatusPosition].filename)
                            bean.setUrl(APPSetting.forbidData!![getDownloadStatusPosition].url)
                            bean.setFileSize(APPSetting.forbidData!![getDownloadStatusPosition].file_size)
                            bean.setSign(APPSetting.forbidData!![getDownloadStatusPosition].sign)
                            bean.setIs_force(APPSetting.forbidData!![getDownloadStatusPosition].is_force)
                            APPSetting.forbidNeedUpdateData.add(bean)
                            val filename = APPSetting.forbidData!![getDownloadStatusPosition].filename
                            Log.i(
                                "devlog",
                                "\u6dfb\u52a0\u9700\u8981\u66f4\u65b0\u7684\u5bf9\u8c61 name=" + filename + " fileSize="
                                        + APPSetting.forbidData!![getDownloadStatusPosition].file_size / 1024
                            )
                        } else {
                            val filename = APPSetting.forbidData!![getDownloadStatusPosition].filename
                            Log.i(
                                "devlog",
                                "\u4e0d\u9700\u8981\u66f4\u65b0\u7684\u5bf9\u8c61 name=" + filename + " fileSize="
                                        + APPSetting.forbidData!![getDownloadStatusPosition].file_size / 1024
                            )
                        }
                        if (getDownloadStatusPosition >= APPSetting.forbidData!!.size - 1) {
                            if (APPSetting.forbidNeedUpdateData.isNotEmpty()) {
                                forbidUpdateDialog()
                            } else {
                                needShowFWUpdateState = 10
                            }
                        } else {
                            getDownloadStatusPosition++
                            noFlyHandler.removeMessages(1)
                            noFlyHandler.sendMessageDelayed(Message.obtain(noFlyHandler, 1), 2000L)
                        }
                    }
                }
                385 -> {
                    if (forbidUpdateBbuilder != null && forbidUpdateBbuilder!!.isShowing) {
                        updateNoFlyFinish = true
                        forbidUpdateBbuilder!!.dismiss()
                        needShowFWUpdateState = 10
                    }
                }
                384 -> {
                    if (APPSetting.frequencyList.isEmpty() && AirType.isHT19Control(drone)) {
                        drone.sendMsgAPIH517A.sendRequestFrequencySignalList()
                        RxTimerUtil.interval("sendRequestFrequencySignalList", 2000L) {
                            drone.sendMsgAPIH517A.sendRequestFrequencySignalList()
                        }
                    }
                }
                253 -> {
                    view.isShowGridLine(mObjece as Boolean)
                }
                278 -> {
                    val intValue = mObjece as Int
                    view?.setControlBattery(intValue)
                    if (intValue < 8) {
                        val modelName: CharSequence? = drone.relayHeartBeat.h501m_modelName
                        if (!modelName.isNullOrEmpty()
                            && drone.relayHeartBeat.h501m_modelName.contains("HT009M") && !isShowRemoteLowBatteryTip
                        ) {
                            noticeTip(
                                activity.resources.getString(R.string.remote_low_battery_tip),
                                AnimMessage.SUGGEST_TYPE, 4000
                            )
                            isShowRemoteLowBatteryTip = true
                        }
                    }
                }
                374 -> {
                    if ((mObjece as Int) == Battery.RC_POWER_STATUS_LOW) {
                        noticeTip(
                            activity.resources.getString(R.string.recommendedReturn_dueto_rc_lowpower),
                            AnimMessage.SUGGEST_TYPE, 8000
                        )
                        val mTrackUtil = app.mTrackUtil
                        val tips = String.format(
                            "Tips:%s&&duration:%d&&type:%d",
                            activity.resources.getString(R.string.recommendedReturn_dueto_rc_lowpower), 8, 1
                        )
                        mTrackUtil.setTips(tips)
                        if (isZH) {
                            Utility.playSound(app, R.raw.recommendedrth_dueto_rc_lowpower_cn)
                        } else {
                            Utility.playSound(app, R.raw.recommendedrth_dueto_rc_lowpower_en)
                        }
                    } else {
                        val mTrackUtil = app.mTrackUtil
                        val tips = String.format(
                            "Tips:%s&&duration:%d&&type:%d",
                            activity.resources.getString(R.string.alertReturn_dueto_rc_lowpower), 8, 1
                        )
                        mTrackUtil.setTips(tips)
                        if (isZH) {
                            Utility.playSound(app, R.raw.alertrth_dueto_rc_lowpower_cn)
                        } else {
                            Utility.playSound(app, R.raw.alertrth_dueto_rc_lowpower_en)
                        }
                        showBatteryStatusDialog()
                    }
                }
                220 -> {
                    val angle = mObjece as Int
                    view.setNewCloundBall(angle)
                    view.setCloudAngle(angle)
                }
                289 -> {
                    view.cloundFineTuning()
                }
                254 -> {
                    if (!Utils.isNotifyMeaasge(3000L)) {
                        noticeTip(
                            activity.resources.getString(R.string.zino_camera_setting_swith_video_model),
                            AnimMessage.SUGGEST_TYPE, 3000
                        )
                    }
                }
                252 -> {
                    if (mObjece as Boolean) {
                        noticeTip(
                            activity.resources.getString(R.string.Camera_Reset_Success2),
                            AnimMessage.WARNING_TYPE, 3000
                        )
                    } else {
                        noticeTip(
                            activity.resources.getString(R.string.zino_reset_camera_failed),
                            AnimMessage.SUGGEST_TYPE, 3000
                        )
                    }
                }
                250 -> {
                    var formatTip = activity.resources.getString(R.string.zino_camera_setting_sdcard_format)
                    if (AirType.isDetect817DorC9or717D(drone)) {
                        if (drone.air4GData?.isExternal4G == 1) {
                            formatTip = if (drone.sdCardStatus?.storageMode
                                == H717CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_INTERNAL.value
                            ) {
                                activity.resources.getString(R.string.zino_camera_setting_sdcard_format_817D2)
                            } else {
                                activity.resources.getString(R.string.zino_camera_setting_sdcard_format_817D)
                            }
                        } else {
                            formatTip = activity.resources.getString(R.string.zino_camera_setting_sdcard_format_817D)
                        }
                    }
                    needFormatSDCard(formatTip, 1)
                }
                242 -> {
                    cancelCommRunnable()
                    when (mObjece as Int) {
                        0 -> {
                            showWaiting(false, "")
                            if (userRequestFormatSDcard) {
                                val failedTip = if (AirType.isDetect817DorC9or717D(drone)) {
                                    activity.resources.getString(R.string.alretra_zino_sdcard_format_failed_817D)
                                } else {
                                    activity.resources.getString(R.string.alretra_zino_sdcard_format_failed)
                                }
                                noticeTip(failedTip, AnimMessage.SUGGEST_TYPE, 3000)
                            }
                        }
                        1 -> {
                            showWaiting(false, "")
                            val successTip = if (AirType.isDetect817DorC9or717D(drone)) {
                                activity.resources.getString(R.string.alretra_zino_sdcard_format_success_817D)
                            } else {
                                activity.resources.getString(R.string.alretra_zino_sdcard_format_success)
                            }
                            noticeTip(successTip, AnimMessage.SUGGEST_TYPE, 3000)
                        }
                        2 -> {
                            showWaiting(true, app.getString(R.string.alretra_progress_wait_text))
                        }
                    }
                    userRequestFormatSDcard = false
                }
                175 -> {
                    val intValue = mObjece as Int
                    val message = Message()
                    message.what = MSGWHAT.WHAT_146
                    when (intValue) {
                        -1 -> {
                            isShowYTTips = true
                            showWaiting(true, "")
                            calibrationType = 3
                            canHorizontalCHandler.removeCallbacks(canHorizontalCRunnable)
                            canHorizontalCHandler.postDelayed(canHorizontalCRunnable, 10L)
                        }
                        1 -> {
                            noticeTip(
                                activity.resources.getString(R.string.alretra_zino_yuntai_calibration_success),
                                AnimMessage.SUGGEST_TYPE, 10000
                            )
                            mMyHandler.sendMessage(message)
                        }
                        2 -> {
                            if (isShowYTTips) {
                                isShowYTTips = false
                                noticeTip(
                                    activity.resources.getString(R.string.alretra_zino_yuntai_calibration_failed_two),
                                    AnimMessage.SUGGEST_TYPE, 3000
                                )
                                mMyHandler.sendMessage(message)
                            }
                        }
                    }
                }
                172 -> {
                    when (mObjece as Int) {
                        0 -> {
                            LogX.e("USB--> USB\u65ad\u5f00\u8fde\u63a5\uff01\uff01\uff01" + !isFiremwareUpdateActivity())
                            if (!isFiremwareUpdateActivity()) {
                                if (isZH) {
                                    Utility.playSound(app, R.raw.s_usblink_broken_cn)
                                } else {
                                    Utility.playSound(app, R.raw.s_usblink_broken_en)
                                }
                            }
                        }
                        1 -> {
                            LogX.e("USB-->2 USB\u8fde\u63a5\uff01\uff01\uff01\uff01\uff01")
                        }
                    }
                }
                0 -> {
                    val message = Message()
                    message.what = MSGWHAT.WHAT_134
                    mMyHandler.sendMessage(message)
                    val message1 = Message()
                    message1.what = MSGWHAT.WHAT_157
                    mMyHandler.sendMessage(message1)
                }
                5 -> {
                    val message = Message()
                    message.what = MSGWHAT.WHAT_158
                    mMyHandler.sendMessage(message)
                    val message1 = Message()
                    message1.what = MSGWHAT.WHAT_157
                    mMyHandler.sendMessage(message1)
                }
                3 -> {
                    val message = Message()
                    message.what = MSGWHAT.WHAT_165
                    mMyHandler.sendMessage(message)
                }
                361 -> {
                    view.agoraStateMessage(mObjece as Int)
                }
                62 -> {
                    if (drone.ridData.isUpgrading == 1) return@runOnUiThread
                    if (drone.ridData.isChecked == 1 && RIDIsReady == 0 && drone.ridData.errorCode == 0) {
                        noticeTip(activity.resources.getString(R.string.rid_is_ready), AnimMessage.DESC_TYPE, 7000)
                        RIDIsReady = drone.ridData.isChecked
                    }
                    if (Utils.isTestMode() && !Utils.isFastClick7(5000L)) {
                        noticeTip("RIDErrorCode:" + drone.ridData.errorCode, AnimMessage.DESC_TYPE, 3000)
                    }
                    if (drone.ridData.errorCode != 0) {
                        if (drone.ridData.isChecked == 1) {
                            val errorCode = drone.ridData.errorCode
                            if (drone.airMode?.motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                && drone.airMode?.motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value
                            ) {
                                // motors are not running
                                if ((errorCode and 1) == 1) {
                                    noticeTip(activity.resources.getString(R.string.rid_broadcast_error2), AnimMessage.WARNING_TYPE, 5000)
                                }
                                if ((drone.ridData.errorCode shr 1 and 1) == 1) {
                                    noticeTip(activity.resources.getString(R.string.rid_serial_number_error), AnimMessage.WARNING_TYPE, 5000)
                                }
                                if ((drone.ridData.errorCode shr 2 and 1) == 1) {
                                    noticeTip(activity.resources.getString(R.string.rid_aircraft_data_error2), AnimMessage.SUGGEST_TYPE, 5000)
                                }
                                if ((drone.ridData.errorCode shr 4 and 1) == 1) {
                                    noticeTip(activity.resources.getString(R.string.rid_operator_data_error2), AnimMessage.WARNING_TYPE, 5000)
                                }
                                if ((drone.ridData.errorCode shr 5 and 1) == 1) {
                                    noticeTip(activity.resources.getString(R.string.rid_operator_id_error), AnimMessage.WARNING_TYPE, 5000)
                                }
                                if ((drone.ridData.errorCode shr 6 and 1) == 1) {
                                    noticeTip(activity.resources.getString(R.string.rid_not_available_error2), AnimMessage.WARNING_TYPE, 5000)
                                }
                            } else {
                                if ((drone.ridData.errorCode and 1) == 1) {
                                    noticeTip(activity.resources.getString(R.string.rid_broadcast_error), AnimMessage.WARNING_TYPE, 5000)
                                }
                                if ((drone.ridData.errorCode shr 1 and 1) == 1) {
                                    noticeTip(activity.resources.getString(R.string.rid_serial_number_error), AnimMessage.WARNING_TYPE, 5000)
                                }
                                if ((drone.ridData.errorCode shr 2 and 1) == 1) {
                                    noticeTip(activity.resources.getString(R.string.rid_aircraft_data_error), AnimMessage.WARNING_TYPE, 5000)
                                }
                                if ((drone.ridData.errorCode shr 3 and 1) == 1) {
                                    noticeTip(activity.resources.getString(R.string.rid_operator_data_error), AnimMessage.WARNING_TYPE, 5000)
                                }
                                if ((drone.ridData.errorCode shr 5 and 1) == 1) {
                                    noticeTip(activity.resources.getString(R.string.rid_operator_id_error), AnimMessage.WARNING_TYPE, 5000)
                                }
                                if ((drone.ridData.errorCode shr 6 and 1) == 1) {
                                    noticeTip(activity.resources.getString(R.string.rid_not_available_error), AnimMessage.WARNING_TYPE, 5000)
                                }
                            }
                        }
                    } else if (drone.ridData.isChecked != 1) {
                        noticeTip(activity.resources.getString(R.string.rid_not_ready), AnimMessage.SUGGEST_TYPE, 5000)
                    }
                    if (drone.ridData.emergencyState != 0) {
                        if (drone.ridData.emergencyState == RIDData.BLE_STATE_EMERGENCY.BLE_STATE_EMERGENCY_FREE_FALL.value()) {
                            noticeTip(activity.resources.getString(R.string.rid_state_emergency_free_fall), AnimMessage.WARNING_TYPE, 5000)
                        } else if (drone.ridData.emergencyState == RIDData.BLE_STATE_EMERGENCY.BLE_STATE_EMERGENCY_OUT_OF_CTL.value()) {
                            noticeTip(activity.resources.getString(R.string.rid_state_emergency_out_of_ctl), AnimMessage.WARNING_TYPE, 5000)
                        } else if (drone.ridData.emergencyState == RIDData.BLE_STATE_EMERGENCY.BLE_STATE_EMERGENCY_GPS_ABNORMAL.value()) {
                            noticeTip(activity.resources.getString(R.string.rid_state_emergency_out_of_ctl), AnimMessage.WARNING_TYPE, 5000)
                        }
                    }
                    if (drone.ridData.isRIDIsInstalled
                        && (drone.ridData.reginID == RIDData.COUNTRY_REGION.COUNTRY_REGION_US.value()
                                || drone.ridData.reginID == RIDData.COUNTRY_REGION.COUNTRY_REGION_EUROPEAN_UNION.value())
                    ) {
                        if (drone.ridData.isChecked == 0) {
                            view.setRIDInspectStutas(true, 2)
                        } else if (drone.ridData.isChecked == 1) {
                            if (drone.ridData.errorCode == 0) {
                                view.setRIDInspectStutas(true, 1)
                            } else {
                                view.setRIDInspectStutas(true, 3)
                            }
                        }
                    } else {
                        view.setRIDInspectStutas(false, 0)
                    }
                    if (drone.ridData.isRIDAbnormal) {
                        view?.setairConnectionStatusView(2013)
                    }
                    view?.showRIDSN4OQC()
                }
                360 -> {
                    val message = Message()
                    message.what = MSGWHAT.WHAT_159
                    mMyHandler.sendMessage(message)
                }
                215 -> {
                    view.setCustomizeReturnSuc()
                }
                122 -> {
                    view.messageReceived4G()
                }
                216 -> {
                    view.cancelCustomizeReturnSuc()
                    H517Constant.cUserAction = H517Constant.UserAction.UA_CANCEL_RETURN_CUSTOMIZE_POINT.value
                }
                362 -> {
                    val intValue = mObjece as Int
                    val message = Message()
                    message.what = MSGWHAT.WHAT_160
                    message.obj = intValue
                    mMyHandler.sendMessage(message)
                }
                69 -> {
                    airDisConnection()
                    drone.airConnectionStatus.setAirConnection(false)
                    drone.air4GData.resetSignalParameters(5)
                    drone.airBaseParameters.setAirBaseVersion("")
                    drone.avoidanceData.setAvoidanceTargetSystem(H517Constant.HBS_CalibRequired.HBS_CALIB_REQUIRED_UNKNOWN.value)
                }
                8 -> {
                    when (drone.compassCalibration.calibrationState) {
                        1 -> {
                            if (drone.compassCalibration.isTipCompassCalibration && !drone.compassCalibration.isTipCompassCalLable) {
                                drone.compassCalibration.setTipCompassCalLable(true)
                                tipCompassCalibration()
                            }
                            if (compassCalibrationTips != null && compassCalibrationTips?.isShowing!!) return@runOnUiThread
                            if (drone.airHeartBeat?.usAirUSB == 1) {
                                horizontalDialog?.dismiss()
                                horizontalDialog = null
                                canHorizontalCHandler.removeCallbacks(canHorizontalCRunnable)
                                return@runOnUiThread
                            }
                            if (currentCalibration == MSGWHAT.CALIBRATION_VERTICAL) {
                                noticeTip(activity.resources.getString(R.string.calibration_wrong3), AnimMessage.WARNING_TYPE, 5000)
                            }
                            currentCalibration = MSGWHAT.CALIBRATION_HORIZONTAL
                            val message = Message()
                            message.what = MSGWHAT.CALIBRATION_HORIZONTAL
                            mMyHandler.sendMessage(message)
                            horizontalDialog?.dismiss()
                            horizontalDialog = null
                            canHorizontalCHandler.removeCallbacks(canHorizontalCRunnable)
                            resetCalibrationDialog()
                        }
                        2 -> {
                            if (drone.compassCalibration.isTipCompassCalibration && !drone.compassCalibration.isTipCompassCalLable) {
                                drone.compassCalibration.setTipCompassCalLable(true)
                                tipCompassCalibration()
                            }
                            if (compassCalibrationTips != null && compassCalibrationTips?.isShowing!!) return@runOnUiThread
                            if (drone.airHeartBeat?.usAirUSB == 1) {
                                horizontalDialog?.dismiss()
                                horizontalDialog = null
                                canHorizontalCHandler.removeCallbacks(canHorizontalCRunnable)
                                return@runOnUiThread
                            }
                            currentCalibration = MSGWHAT.CALIBRATION_VERTICAL
                            val message = Message()
                            message.what = MSGWHAT.CALIBRATION_VERTICAL
                            mMyHandler.sendMessage(message)
                            horizontalDialog?.dismiss()
                            horizontalDialog = null
                            canHorizontalCHandler.removeCallbacks(canHorizontalCRunnable)
                            resetCalibrationDialog()
                        }
                        3 -> {
                            drone.compassCalibration.setTipCompassCalLable(false)
                            currentCalibration = 0
                            val message = Message()
                            message.what = MSGWHAT.CALIBRATION_OVER
                            mMyHandler.sendMessage(message)
                            horizontalDialog?.dismiss()
                            horizontalDialog = null
                            canHorizontalCHandler.removeCallbacks(canHorizontalCRunnable)
                        }
                    }
                }
                115 -> {
                    airIsBinding()
                }
                28 -> {
                    if (!isShowedBatAceLY06Tips) {
                        noticeTip(activity.resources.getString(R.string.bat_ace_ly06_tips), AnimMessage.SUGGEST_TYPE, 3000)
                        isShowedBatAceLY06Tips = true
                    }
                }
                127 -> {
                    if (!drone.airHeartBeat.isMotorRunning) {
                        val message = Message()
                        message.what = MSGWHAT.WHAT_142
                        mMyHandler.sendMessage(message)
                    }
                }
                203 -> {
                    noticeTip(
                        activity.resources.getString(R.string.alretra_horizontal_calibration_over),
                        AnimMessage.SUGGEST_TYPE, 3000
                    )
                    horizontalDialog?.dismiss()
                    horizontalDialog = null
                    canHorizontalCHandler.removeCallbacks(canHorizontalCRunnable)
                    showWaiting(false, "")
                }
                205 -> {
                    noticeTip(
                        activity.resources.getString(R.string.h501m_horizontal_calibration_false),
                        AnimMessage.SUGGEST_TYPE, 3000
                    )
                    horizontalDialog?.dismiss()
                    horizontalDialog = null
                    canHorizontalCHandler.removeCallbacks(canHorizontalCRunnable)
                    showWaiting(false, "")
                }
                206 -> {
                    horizontalDialog?.dismiss()
                    horizontalDialog = null
                    canHorizontalCHandler.removeCallbacks(canHorizontalCRunnable)
                    showWaiting(false, "")
                }
                345 -> {
                    if (isRecordPathTag) {
                        app.mTrackUtil.setFCLogInfo(drone.fCLogInfo)
                    }
                    if (drone.fCLogInfo.batErrorCnt > 300.0f) {
                        if (!BAT_ERROR_CNT_TIP_SHOW) {
                            noticeTipLongTime(
                                activity.resources.getString(R.string.bat_error_cnt_tip),
                                AnimMessage.SUGGEST_TYPE, 0, 1
                            )
                            BAT_ERROR_CNT_TIP_SHOW = true
                        }
                    } else if (BAT_ERROR_CNT_TIP_SHOW) {
                        removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.bat_error_cnt_tip)))
                        BAT_ERROR_CNT_TIP_SHOW = false
                    }
                    if (Utils.isOQCODevice()) {
                        val lastAgeDate = TimeUtil.formatData(TimeUtil.dateFormatYMDHMS, drone.airMode.lastAgeDate)
                        if (drone.fCLogInfo.fcTestTime != 0 && drone.fCLogInfo.ageTimes != 0
                            && !lastAgeDate!!.contains("2106")
                        ) {
                            if (AIRCRAFT_AGING) {
                                removeNiticeMessage(AnimMessage("\u98de\u884c\u5668\u8001\u5316\u4fe1\u606f\u5f02\u5e38, \u7981\u6b62\u51fa\u8d27"))
                                AIRCRAFT_AGING = false
                            }
                        } else if (!AIRCRAFT_AGING) {
                            noticeTipLongTime(
                                "\u98de\u884c\u5668\u8001\u5316\u4fe1\u606f\u5f02\u5e38, \u7981\u6b62\u51fa\u8d27",
                                AnimMessage.WARNING_TYPE, 0, 1
                            )
                            AIRCRAFT_AGING = true
                            aircraftAgingTips()
                        }
                    }
                }
                346 -> {
                    val intValue = mObjece as Int
                    if (Constants.isForeign()) {
                        if (!TextUtils.isEmpty(drone.droneFallLog.logTime)) {
                            maintenancePromptTips(getFallRecordTime(drone.droneFallLog.logTime))
                            view.showPromptTipsView(getFallRecordTime(drone.droneFallLog.logTime))
                        }
                    } else {
                        showBomberUpTips(intValue)
                    }
                }
                240 -> {
                    view.setWifiState(mObjece as Int, "")
                }
                241 -> {
                    val currentTimeMillis = System.currentTimeMillis()
                    val highQualityPhotographTime = drone.hCamera?.highQualityPhotographTime
                    val signal = if (currentTimeMillis - highQualityPhotographTime!! < 7000L) {
                        5
                    } else {
                        mObjece as Int
                    }
                    if (videoSingle <= 1 && signal > 2) {
                        drone.airBaseParameters.setSyncTimeSuccess(false)
                    }
                    videoSingle = signal
                    view.videoWifiSignal(signal)
                }
                114 -> {
                    phoneGPSNumber = app.localLatLon.localGPSNumber.toFloat()
                    view.setFollowGpsSign(phoneGPSNumber)
                }
                20 -> {
                    airGPSNum = drone.airGPS.gpsNumber
                    view.setGPSNum(airGPSNum)
                    if (motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                        if (MonitorGPSStatus.lostGPS(airGPSNum) && Utils.isFastClickGPSTip(10000L)) {
                            noticeTip(activity.resources.getString(R.string.gps_lost), AnimMessage.WARNING_TYPE, 7000)
                        }
                    } else {
                        MonitorGPSStatus.reset()
                    }
                    if (isRecordPathTag) {
                        trackGPSStatusandMotroStatus()
                    }
                    if (drone.airGPS.gpsSignalStatus == 2) {
                        Utils.isFastClick("gpsTip", 10000L)
                    }
                }
                15 -> {
                    batteryChange()
                    lowBatteryConfirmTips(drone)
                    if (isRecordPathTag) {
                        trackYuntai()
                        trackBatterStatus()
                    }
                    if (AirType.isDetect817DorC9or717D(drone)
                        && drone.airMode.motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value
                    ) {
                        if (drone.battery.voltage1 < 580) {
                            if (++vBatteryLower >= 5 && !Utils.isFastClick("vBatteryLower", 7000L)) {
                                noticeTip(
                                    activity.resources.getString(R.string.voltage_toolow_tipland),
                                    AnimMessage.SUGGEST_TYPE, 5000
                                )
                                if (vBatteryLower == 5) {
                                    if (isZH) {
                                        Utility.playSound(app, R.raw.voltage_toolow_tipland_cn)
                                    } else {
                                        Utility.playSound(app, R.raw.voltage_toolow_tipland_en)
                                    }
                                }
                            }
                        } else {
                            vBatteryLower = 0
                        }
                    }
                    if (AirType.isH717FKCOfficialAir(drone)) {
                        val temperature = drone.battery?.temperature
                        if (temperature!! > 70
                            && drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                            && !Utils.isFastClickTips2(9000L)
                        ) {
                            LogX.e("\u98de\u673a\u548c\u7535\u6c60\u9ad8\u6e29 \u9700\u8981\u6dfb\u52a0\u5230\u81ea\u52a8\u63d0\u4ea4\u98de\u884c\u8bb0\u5f55")
                            if (isRecordPathTag) {
                                val monitorTip = activity.getString(R.string.temperature_monitor)
                                val nowname = FileRecord.getFileRecord().nowname!!
                                FallDataUtil.recordFallRecordName(nowname, monitorTip)
                            }
                        }
                    }
                }
                21 -> {
                    if (!Utils.isFastClick("EventsType_ALRETRA_LAT_LON", 1000L)) {
                        app.utils.convertAirDistance(
                            Point.fromLngLat(surroundLon, surroundLat),
                            Point.fromLngLat(drone.airGPS.airLon, drone.airGPS.airLat)
                        ) { radius ->
                            airRadius = radius
                            view.setSrroundAriRadiusData(radius)
                        }
                        app.utils.convertAirDistance(
                            Point.fromLngLat(drone.locationGPS.locationLon, drone.locationGPS.locationLat),
                            Point.fromLngLat(drone.airGPS.airLon, drone.airGPS.airLat)
                        ) { distance ->
                            airDistance = distance
                            view.setFollowAirDistance(distance)
                        }
                        if (!drone.airGPS.isGpsSignalGood) {
                            if (!drone.airMode.isBeginnerMode) {
                                view.setairConnectionStatusView(103)
                            }
                        } else if (!isTestMode() && isTemporaryNofly != 2
                            && !PreferencesUtils.getInstance().getBoolean("USER_TYPE_TEMPORARY_NOFLY", false)
                            && drone.airGPS.airLat != 0.0 && drone.airGPS.airLon != 0.0
                        ) {
                            showTemporaryNoflyTips(drone.airGPS.airLon, drone.airGPS.airLat)
                        }
                        if (drone.airGPS.airLat == 0.0 || drone.airGPS.airLon == 0.0) {
                            setAirLatLon(0.0, 0.0)
                        } else {
                            setAirLatLon(drone.airGPS.airLat, drone.airGPS.airLon)
                        }
                        if (isRecordPathTag) {
                            trackGPSStatusandMotroStatus()
                        }
                    }
                }
                121 -> {
                    if (!Utils.isFastClick("EventsType_ALRETRA_GPS_MANAGER", 1000L)) {
                        updateView(app.localLatLon.notifyLat, app.localLatLon.notifyLon)
                    }
                }
                72 -> {
                    val pitch = drone.attitude.pitch.toFloat()
                    val yaw = drone.attitude.yaw.toFloat()
                    val roll = drone.attitude.roll.toFloat()
                    rotate = drone.attitude.rotate
                    view.setAttitude(roll, pitch, yaw, rotate)
                    val pitchInt = drone.attitude.pitch.toInt()
                    val yawInt = drone.attitude.yaw.toInt()
                    val rollInt = drone.attitude.roll.toInt()
                    val originalYaw = drone.attitude.originalYaw
                    if (isRecordPathTag) {
                        app.mTrackUtil.setAirRotate(rotate)
                        app.mTrackUtil.setAttitudeValue("" + pitchInt, "" + rollInt, "" + yawInt)
                        app.mTrackUtil.setOriginalYaw(originalYaw)
                    }
                    if (app.mTrackUtil.isRecordTrack) {
                        app.mTrackUtil.saveFlightAttitudeThread()
                    }
                }
                23 -> {
                    val x = drone.airBaseParameters.x
                    val vx = drone.airBaseParameters.vx
                    NoCloudandfogInterference.getInstance(activity).setAircraftSpeed(vx)
                    dist = x
                    if (airIsConnection && needVoice2 && !needObsVoice
                        && (homeLat != drone.airBaseParameters.z || homeLng != drone.airBaseParameters.y)
                        && motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                    ) {
                        if (isZH) {
                            Utility.playSound(app, R.raw.s_home_refresh_careful_cn)
                        } else {
                            Utility.playSound(app, R.raw.s_home_refresh_careful_en)
                        }
                        needVoice2 = false
                    }
                    homeLat = drone.airBaseParameters.z
                    homeLng = drone.airBaseParameters.y
                    setHomeMarker(app.utils.sevenDouble(homeLat), app.utils.sevenDouble(homeLng))
                    setCustomizeReturnMarker(app.utils.sevenDouble(homeLat), app.utils.sevenDouble(homeLng))
                    if (isRecordPathTag) {
                        trackYuntai()
                        app.mTrackUtil.setAirDisSpeed(dist, vx)
                    }
                    if (x > 1000.0f) {
                        view.setSpeakAirhight(CommonTools.floatFormat_OnePoint(vx), x.toInt().toString())
                    } else {
                        view.setSpeakAirhight(CommonTools.floatFormat_OnePoint(vx), CommonTools.floatFormat_OnePoint(x))
                    }
                    checkCancelReturn()
                    if (x > 1500.0f && x < 3000.0f && drone.airBaseParameters.altitude_local < 300.0f
                        && !isRaisedFlyAltRemindered_300
                    ) {
                        isRaisedFlyAltRemindered_300 = true
                        noticeTip(activity.resources.getString(R.string.Raised_fly_alt_reminder), AnimMessage.DESC_TYPE, 15000)
                    } else if (x < 1000.0f) {
                        isRaisedFlyAltRemindered_300 = false
                    }
                    if (x > 3000.0f && drone.airBaseParameters.altitude_local < 500.0f && !isRaisedFlyAltRemindered_500) {
                        isRaisedFlyAltRemindered_500 = true
                        noticeTip(activity.resources.getString(R.string.Raised_fly_alt_reminder), AnimMessage.DESC_TYPE, 15000)
                    } else if (x < 2000.0f) {
                        isRaisedFlyAltRemindered_500 = false
                    }
                }
                9 -> {
                    if (drone.airBaseParameters.isReachedMaxHeight && !Utils.isFastClick("isReachedMaxHeight", 5000L)) {
                        noticeTip(getString(R.string.air_heigh_max), AnimMessage.SUGGEST_TYPE, 5000)
                    }
                }
                24 -> {
                    if (airHeight < 120.0f && drone.airBaseParameters.altitude >= 120.0f) {
                        noticeTip(getString(R.string.air_heigh_limit_120), AnimMessage.SUGGEST_TYPE, 5000)
                    }
                    if (drone.airBaseParameters.altitude >= 120.0f && APPSetting.isCn
                        && PreferencesUtils.getInstance().getBoolean(Constants.flyHeightRule, true)
                        && !Utils.isFastClick("flyalt_compliance_reminder_des", 30000L)
                    ) {
                        noticeTip(getString(R.string.air_heigh_limit_120), AnimMessage.SUGGEST_TYPE, 10000)
                    }
                    airHeight = drone.airBaseParameters.altitude
                    view.setBarometerHeight(drone.airBaseParameters.altitude_local)
                    view.setHNAValueAlretraHeight(
                        CommonTools.floatFormat_OnePoint(airHeight),
                        CommonTools.floatFormat_OnePoint(airHeight) + "m"
                    )
                    view.setFollowAirHight(airHeight)
                    view.setSurrowAirHight(airHeight)
                    view.setWaypointAirHight(airHeight)
                    if ((drone.air4GData.use4GState == H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value
                                || drone.air4GData.use4GState == H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value)
                        && airHeight > 120.0f && canShow4GLimitHeight
                    ) {
                        canShow4GLimitHeight = false
                        noticeTip(activity.resources.getString(R.string.limit_4g_height_tip), AnimMessage.SUGGEST_TYPE, 12000)
                        vibrate()
                    }
                    if (airHeight < 120.0f) {
                        canShow4GLimitHeight = true
                    }
                    if (airHeight > 500.0f && canShowLimitHeight) {
                        canShowLimitHeight = false
                        maxLimitTips()
                    }
                    if (isRecordPathTag) {
                        trackYuntai()
                        trackData()
                    }
                    if (!Constants.isTipMaintenance && Constants.isForeign()
                        && drone.airBaseParameters.airAbnormalList != null
                        && drone.airBaseParameters.airAbnormalList.data != null
                    ) {
                        if (serviceConfigBean != null && serviceConfigBean?.config != null) {
                            val maintenanceTime = serviceConfigBean?.config?.maintenance_time
                            if (!TextUtils.isEmpty(maintenanceTime)
                                && !TextUtils.isEmpty(drone.airBaseParameters.activationSN)
                            ) {
                                val snPrefix = drone.airBaseParameters.activationSN.subSequence(0, 2)
                                // entries look like "<sn prefix>:<flight time>", separated by ';'
                                var maintenanceInterval = 0L
                                for (item in serviceConfigBean?.config?.maintenance_time!!.split(";")) {
                                    if (item.startsWith(snPrefix)) {
                                        maintenanceInterval = item.replace("$snPrefix:", "").toLong()
                                        break
                                    }
                                }
                                if (maintenanceInterval > 0L) {
                                    val totalFlyTime = drone.airBaseParameters.totalFlyTime
                                    val data = drone.airBaseParameters.airAbnormalList.data as AbnormalList?
                                    if (totalFlyTime - data?.lastMaintenanceFlightTime!! > maintenanceInterval) {
                                        val lotteryData = drone.airBaseParameters.airAbnormalList.data as AbnormalList?
                                        if (lotteryData?.allow_m_lottery == 1
                                            && (drone.airBaseParameters.airAbnormalList.data as AbnormalList?)?.maintenance_discount!! == 0
                                        ) {
                                            if (Constants.isLotteryDialog) return@runOnUiThread
                                            lotteryDialog = MaintenanceLotteryDialog(activity, drone.airBaseParameters.activationSN)
                                            lotteryDialog!!.setMLotteryListener(object : MaintenanceLotteryDialog.LotteryListener {
                                                override fun onLotteryFinish() {
                                                    Constants.isLotteryDialog = false
                                                }
                                            })
                                            lotteryDialog?.show()
                                            Constants.isLotteryDialog = true
                                        } else {
                                            val discount = (drone.airBaseParameters.airAbnormalList.data as AbnormalList?)?.maintenance_discount!!
                                            val content: String = if (discount == 11) {
                                                String.format(
                                                    "\u60a8\u6709\u4e00\u4efd%s\u4fdd\u517b\u4f18\u60e0\u5238\u5f85\u4f7f\u7528\uff01\n\n "
                                                            + activity.resources.getString(R.string.maintenance_tip_context),
                                                    "\u514d\u8d39"
                                                )
                                            } else if ((drone.airBaseParameters.airAbnormalList.data as AbnormalList?)?.maintenance_discount!! < 10) {
                                                if ((drone.airBaseParameters.airAbnormalList.data as AbnormalList?)?.maintenance_discount!! > 0) {
                                                    String.format(
                                                        "\u60a8\u6709\u4e00\u4efd%s\u6298\u4fdd\u517b\u4f18\u60e0\u5238\u5f85\u4f7f\u7528\uff01\n\n "
                                                                + activity.resources.getString(R.string.maintenance_tip_context),
                                                        (drone.airBaseParameters.airAbnormalList.data as AbnormalList?)?.maintenance_discount!!.toString()
                                                    )
                                                } else {
                                                    activity.resources.getString(R.string.maintenance_tip_context)
                                                }
                                            } else {
                                                activity.resources.getString(R.string.maintenance_tip_context)
                                            }
                                            CommonDialog.BuilderType(activity)
                                                .setDialogType(CommonDialog.TITLE_TIPS)
                                                .setTitle(R.string.warm_tip).setContent(content)
                                                .setLeftButton(R.string.h501m_surround_study_tip14) { dialog, _ -> dialog.dismiss() }
                                                .build().show()
                                            Constants.isTipMaintenance = true
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                12 -> {
                    if (motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                        LogX.e("ALRETRA_MOTOR_STOP \u7535\u673a\u505c\u6b62")
                    }
                    setLockStatus(H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value)
                    drone.airHeartBeat.setMotorRunning(false)
                }
                10 -> {
                    if (motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                        LogX.e("ALRETRA_MOTOR_STOP \u7535\u673a\u5de5\u4f5c")
                    }
                    setLockStatus(H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value)
                    drone.airHeartBeat.setMotorRunning(true)
                }
                180 -> {
                    if (motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value) {
                        LogX.e("ALRETRA_MOTOR_CRITICAL \u7535\u673a\u6020\u901f")
                    }
                    setLockStatus(H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value)
                    drone.airHeartBeat.setMotorRunning(false)
                }
                25 -> {
                    when (mObjece as Int) {
                        1 -> {
                            if (ALTITUDE_RELATIVELY_HIGH_TIP_SHOW) {
                                removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.altitude_relatively_high_tip)))
                                ALTITUDE_RELATIVELY_HIGH_TIP_SHOW = false
                            }
                            if (ALTITUDE_HIGH_TIP_SHOW) {
                                removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.altitude_high_tip)))
                                ALTITUDE_HIGH_TIP_SHOW = false
                            }
                        }
                        2 -> {
                            if (ALTITUDE_HIGH_TIP_SHOW) {
                                removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.altitude_high_tip)))
                                ALTITUDE_HIGH_TIP_SHOW = false
                            }
                            if (!ALTITUDE_RELATIVELY_HIGH_TIP_SHOW) {
                                noticeTipLongTime(
                                    activity.resources.getString(R.string.altitude_relatively_high_tip),
                                    AnimMessage.SUGGEST_TYPE, 0, 1
                                )
                                ALTITUDE_RELATIVELY_HIGH_TIP_SHOW = true
                            }
                        }
                        3 -> {
                            if (ALTITUDE_RELATIVELY_HIGH_TIP_SHOW) {
                                removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.altitude_relatively_high_tip)))
                                ALTITUDE_RELATIVELY_HIGH_TIP_SHOW = false
                            }
                            if (!ALTITUDE_HIGH_TIP_SHOW) {
                                noticeTipLongTime(
                                    activity.resources.getString(R.string.altitude_high_tip),
                                    AnimMessage.SUGGEST_TYPE, 0, 1
                                )
                                ALTITUDE_HIGH_TIP_SHOW = true
                            }
                        }
                    }
                }
                26 -> {
                    when (drone.airBaseParameters.terrain.toInt()) {
                        2 -> {
                            if (isZH) {
                                Utility.playSound(app, R.raw.altitude_relatively_high_cn)
                            } else {
                                Utility.playSound(app, R.raw.altitude_relatively_high_en)
                            }
                            noticeTip(
                                activity.resources.getString(R.string.altitude_relatively_high_tip),
                                AnimMessage.SUGGEST_TYPE, 10000
                            )
                        }
                        3 -> {
                            if (isZH) {
                                Utility.playSound(app, R.raw.altitude_high_cn)
                            } else {
                                Utility.playSound(app, R.raw.altitude_high_en)
                            }
                            noticeTip(activity.resources.getString(R.string.altitude_high_tip), AnimMessage.SUGGEST_TYPE, 10000)
                        }
                    }
                }
                213 -> {
                    waiBaStatusHander.postDelayed(waiBaStatusRun, 50L)
                }
                214 -> {
                    oneKeyStatusHander.postDelayed(oneKeyStatusRun, 50L)
                }
                34 -> {
                    if (startingVideo) {
                        showWaitingVideo(true)
                        Utility.playSound(app, R.raw.recording)
                    }
                    startingVideo = false
                    setIsRecording()
                }
                35 -> {
                    h717LocalVideo = false
                    drone.sdCardStatus.setRecTime(0L)
                    setIsRecording()
                }
                67 -> {
                    val recTime = drone.sdCardStatus.recTime.toInt()
                    view.setAlretraCameraRecTime(Utils.formatSecond(recTime))
                }
                27 -> {
                    TrackDroneDataUtil.updateVersion()
                    if (isRecordPathTag) {
                        trackData()
                    }
                    if (drone.airBaseParameters != null && drone.airBaseParameters.illegalCharger == 0
                        && !TextUtils.isEmpty(drone.airBaseParameters.autopilotVer)
                    ) {
                        illegalChange()
                    }
                }
                373 -> {
                    if (drone.airBaseParameters.batSupport == 1) {
                        if (TextUtils.isEmpty(drone.airBaseParameters.batSN)) {
                            if (drone.airBaseParameters.batVerStatus != 1 && !Utils.isFastClick("activationBat", 1000L)) {
                                drone.sendMsgAPIH517A.activationBat(
                                    CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value, ""
                                )
                            }
                        } else if (drone.airBaseParameters.batActivity == 0) {
                            if (drone.airBaseParameters.activationStatus == 2
                                && !TextUtils.isEmpty(drone.airBaseParameters.activationSN)
                                && drone.airBaseParameters.batVerStatus == 0
                            ) {
                                if (Constants.isForeign() && drone.airBaseParameters.isSuportBatRegist == 1
                                    && drone.airBaseParameters.isBatRegisted == 0 && Utils.isOQCODevice()
                                ) {
                                    if (!BAT_NOT_REGISTERED) {
                                        noticeTipLongTime(
                                            "\u7535\u6c60\u672a\u8fdb\u884c\u51fa\u8d27\u767b\u8bb0\uff0c\u7981\u6b62\u51fa\u8d27!",
                                            AnimMessage.WARNING_TYPE, 0, 1
                                        )
                                        BAT_NOT_REGISTERED = true
                                    }
                                } else if (BAT_NOT_REGISTERED) {
                                    removeNiticeMessage(AnimMessage("\u7535\u6c60\u672a\u8fdb\u884c\u51fa\u8d27\u767b\u8bb0\uff0c\u7981\u6b62\u51fa\u8d27!"))
                                    BAT_NOT_REGISTERED = false
                                }
                                if (!Utils.isOQCODevice() && !Utils.isAgentDevice() && !Utils.isTestDevice()
                                    && !Utils.isFastClick("newBatActionTips", 2000L)
                                ) {
                                    if (Constants.isForeign()) {
                                        if (drone.airBaseParameters.isSuportBatRegist == 1 && drone.airBaseParameters.isBatRegisted == 0) {
                                            if (!Utils.isFastClick("newBatRegistTips", 10000L)) {
                                                newBatRegistTips()
                                            }
                                        } else {
                                            newBatActionTips()
                                        }
                                    } else {
                                        newBatActionTips()
                                    }
                                }
                            }
                        } else {
                            if (newBatActionTipsDig != null && newBatActionTipsDig?.isShowing!!
                                && drone.airBaseParameters.batActivity == 1
                            ) {
                                LoadingDialog.cancelDialogForLoading(activity)
                                newBatActionTipsDig?.dismiss()
                                newBatActionTipsDig = null
                                batActiveSuccessTips()
                                noticeTip(activity.resources.getString(R.string.acti_text10), AnimMessage.DESC_TYPE, 3000)
                            }
                        }
                    }
                    if (drone.airBaseParameters.isBatForbid == 1) {
                        if (!BAT_FORBID_REMAIND_SHOW) {
                            noticeTipLongTime(
                                activity.resources.getString(R.string.bat_forbid_remaind),
                                AnimMessage.WARNING_TYPE, 0, 1
                            )
                            BAT_FORBID_REMAIND_SHOW = true
                        }
                    } else if (BAT_FORBID_REMAIND_SHOW) {
                        removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.bat_forbid_remaind)))
                        BAT_FORBID_REMAIND_SHOW = false
                    }
                }
                91 -> {
                    airAllMode(drone.airMode.quad_status.quad_mode_status)
                    if (drone.airHeartBeat.isMotorRunning) {
                        if (drone.battery.batteryFunction == 3 && !Utils.isFastClickFouckDown(9000L)) {
                            noticeTip(activity.resources.getString(R.string.battery_tips1), AnimMessage.WARNING_TYPE, 6000)
                            if (!powFocuDownSound) {
                                if (isZH) {
                                    Utility.playSound(app, R.raw.lowpower_forcelanding_cn)
                                } else {
                                    Utility.playSound(app, R.raw.lowpower_forcelanding_en)
                                }
                                vibrate()
                                powFocuDownSound = true
                            }
                        }
                        if (drone.battery.batteryFunction == 4 && !Utils.isFastClickTips2(9000L)) {
                            noticeTip(activity.resources.getString(R.string.battery_tips2), AnimMessage.WARNING_TYPE, 6000)
                            LogX.e("\u7535\u91cf\u8fc7\u653e \u9700\u8981\u6dfb\u52a0\u5230\u81ea\u52a8\u63d0\u4ea4\u98de\u884c\u8bb0\u5f55")
                            if (!overDiscSound) {
                                if (isZH) {
                                    Utility.playSound(app, R.raw.over_discharged_cn)
                                } else {
                                    Utility.playSound(app, R.raw.over_discharged_en)
                                }
                                vibrate()
                                overDiscSound = true
                            }
                            if (isRecordPathTag) {
                                val overDischargeTip = activity.getString(R.string.flight_battery_overdischarge)
                                val nowname = FileRecord.getFileRecord().nowname!!
                                FallDataUtil.recordFallRecordName(nowname, overDischargeTip)
                                val hashMap = PreferencesUtils.getInstance().getHashMap("BATTERY_OVER_DISCHARGE")
                                hashMap!!.put(nowname, overDischargeTip)
                                PreferencesUtils.getInstance().putHashMap(hashMap, "BATTERY_OVER_DISCHARGE")
                                trackData()
                            }
                        }
                    }
                }
                7 -> {
                    val message = Message()
                    message.what = MSGWHAT.WHAT_115
                    mMyHandler.sendMessage(message)
                }
                68 -> {
                    if (drone.airHeartBeat.usAirUSB == 1) {
                        needShowFWUpdateState = 2
                    } else {
                        needShowFWUpdateState = 0
                    }
                }
                65 -> {
                    if (!drone.relayHeartBeat.isUSBConected) {
                        view.setRemoteSignalImg(1)
                    } else {
                        view.setRemoteSignalImg(2)
                    }
                    if (!isFirstDisConnectRelay) {
                        LogX.e("-------------------\u4e2d\u7ee7\u94fe\u63a5\u4e0a-------")
                        readyShowStatusList = true
                        if (!hasShowBatteryTip) {
                            phoneBatteryTipDialog()
                        }
                    }
                    if (remoteModeType != drone.ht016.remoteModeType) {
                        view.setRemoteIconIcon(drone.ht016.remoteModeType)
                    }
                    remoteModeType = drone.ht016.remoteModeType
                    if (!isFirstDisConnectRelay && !drone.airConnectionStatus.isAirConnection) {
                        view.setairConnectionStatusView(1012)
                    }
                    isFirstDisConnectRelay = true
                    if ("" != drone.relayHeartBeat?.remotoBaseVersion) {
                        if ("" == drone.relayHeartBeat?.remotoStickVer
                            || "" == drone.relayHeartBeat.softwareVer
                            || "" == drone.relayHeartBeat.hardwareVer
                            || "" == drone.relayHeartBeat.modelName
                        ) {
                            relayBaseDataHandler.postDelayed(relayBaseDataRunnable, 1500L)
                        }
                    } else {
                        relayBaseDataHandler.postDelayed(relayBaseDataRunnable, 1500L)
                    }
                    if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value
                        && drone.airConnectionStatus.isUSBConnect
                    ) {
                        when (needShowFWUpdateState) {
                            0 -> {
                                needShowFWUpdateState = 1
                                checkRemoteFWUpdateHandler.removeCallbacksAndMessages(null)
                                checkRemoteFWUpdateHandler.postDelayed(checkRemoteFWUpdateRunnable, 3000L)
                            }
                            2 -> {
                                needShowFWUpdateState = 3
                                checkAirFWUpdateHandler.removeCallbacksAndMessages(null)
                                checkAirFWUpdateHandler.postDelayed(checkAirFWUpdateRunnable, 3000L)
                            }
                            4 -> {
                                if (AirType.isBatteryUpdatePlaneType(drone)) {
                                    needShowFWUpdateState = 5
                                    checkBatFWUpdateHandler.removeCallbacksAndMessages(null)
                                    checkBatFWUpdateHandler.postDelayed(checkBatFWUpdateRunnable, 3000L)
                                } else {
                                    needShowFWUpdateState = 6
                                }
                            }
                            6 -> {
                                if (drone.ridData?.isRIDIsInstalled!!) {
                                    needShowFWUpdateState = 7
                                    checkRIDFWUpdateHandler.removeCallbacksAndMessages(null)
                                    checkRIDFWUpdateHandler.postDelayed(checkRIDFWUpdateRunnable, 3000L)
                                } else {
                                    needShowFWUpdateState = 8
                                }
                            }
                            8 -> {
                                checkForbidIsNeedUpdate()
                            }
                        }
                    }
                    val remoteModelName: CharSequence? = drone.relayHeartBeat?.h501m_modelName
                    if (!remoteModelName.isNullOrEmpty() && AirType.isGetRemoteActivation(drone)
                        && TextUtils.isEmpty(drone.airBaseParameters.controlSN)
                        && !Utils.isFastClick("remoteActivation", 2000L)
                    ) {
                        drone.sendMsgAPIH517A.remoteActivation(
                            CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value, ""
                        )
                    }
                }
                349 -> {
                    if (!isDeveloperMode && !isDeveloperTest) {
                        sNException(activity.getString(R.string.sn_tip1), false)
                    }
                }
                4 -> {
                    if (isRecordPathTag) {
                        app.mTrackUtil.setRFreband(drone.relayHeartBeat.newRemoteFrequencyband)
                    }
                    if (!drone.relayHeartBeat.isUSBConected) {
                        view.setRemoteSignalImg(1)
                    } else {
                        view.setRemoteSignalImg(2)
                    }
                }
                70 -> {
                    drone.airBaseParameters.setControlSN("")
                    drone.relayHeartBeat.setRemotoBaseVersion("")
                    if (isFirstDisConnectRelay) {
                        isFirstDisConnectRelay = false
                        noticeTip(activity.resources.getString(R.string.h117p_usb_tips), AnimMessage.SUGGEST_TYPE, 3000)
                        TypeCommon.updatingType = 0
                        TypeCommon.firmwareAutoUpdating = 0
                        TypeCommon.firmwareUpdatingType = 0
                    }
                    if (!drone.airConnectionStatus.isRelayConnection) {
                        drone.joystick.resetJoystickData(6)
                    }
                    relayDisconn = true
                    if (drone.airHeartBeat.usAirUSB == 1) {
                        needShowFWUpdateState = 2
                    } else {
                        needShowFWUpdateState = 0
                    }
                    relayDiscon()
                    relayDisconn = false
                    reSetRocke()
                    if (drone.airHeartBeat.usAirUSB != 1) {
                        view.setairConnectionStatusView(101)
                    }
                }
                57 -> {
                    if (!sendingWaypoint) return@runOnUiThread
                    currenSendWPIndex = mObjece as Int
                    if (currenSendWPIndex >= app.airMission.waypointNumber) {
                        LogX.e("\u53d1\u9001\u822a\u70b9====\u53d1\u9001\u7ed3\u675f")
                        sendingWaypoint = false
                        noticeTip(activity.resources.getString(R.string.tip_send_successfully), AnimMessage.SUGGEST_TYPE, 3000)
                        val message = Message()
                        message.what = MSGWHAT.WHAT_130
                        mMyHandler.sendMessage(message)
                    }
                }
                58 -> {
                    val message = Message()
                    message.what = MSGWHAT.WHAT_141
                    mMyHandler.sendMessage(message)
                }
                125 -> {
                    view.setRockerData()
                    val aileronRaw = drone.joystick.aileronRaw
                    val elevatorRaw = drone.joystick.elevatorRaw
                    val throttleRaw = drone.joystick.throttleRaw
                    val rudderRaw = drone.joystick.rudderRaw
                    if ((aileronRaw > 100 || aileronRaw < -100 || elevatorRaw > 100 || elevatorRaw < -100
                                || throttleRaw > 100 || throttleRaw < -100 || rudderRaw < -100 || rudderRaw > 100)
                        && drone.airConnectionStatus.isAirConnection
                        && !Utils.isFastClick("airIsBinding_717A", 3000L)
                    ) {
                        airIsBinding()
                    }
                    if (isRecordPathTag) {
                        app.mTrackUtil.setJoystickData(throttleRaw, rudderRaw, elevatorRaw, aileronRaw)
                    }
                }
                81 -> {
                    if (drone.airConnectionStatus.isAirConnection) {
                        noticeTip(
                            activity.resources.getString(R.string.alretra_501_setting_other_phone_no_equipment_certification),
                            AnimMessage.SUGGEST_TYPE, 3000
                        )
                    }
                }
                86 -> {
                    updateWaypointLine(drone)
                }
                188 -> {
                    val message = Message()
                    message.what = MSGWHAT.WHAT_144
                    mMyHandler.sendMessage(message)
                }
                183 -> {
                    cancelModeTime()
                }
                184 -> {
                    cancelModeTime()
                }
                190 -> {
                    val speedTip = activity.resources.getString(R.string.h501m_set_surroud_speek_false)
                    val surroundCurrentMaxSpeek = drone.airMode.surroundMode.surroundCurrentMaxSpeek
                    val speed = CommonTools.floatFormat_OnePoint(surroundCurrentMaxSpeek)
                    noticeTip(String.format(speedTip, speed), AnimMessage.SUGGEST_TYPE, 3000)
                    view.setMaxSpeek(surroundCurrentMaxSpeek)
                }
                78 -> {
                    if (!isWithFly) {
                        noticeTip(
                            activity.resources.getString(R.string.alretra_501_waypoint_mode_failed_to_open),
                            AnimMessage.SUGGEST_TYPE, 3000
                        )
                    }
                    cancelModeTime()
                    view.startWaypointHisResult(false)
                }
                197 -> {
                    firstwayPointOver = true
                    cancelModeTime()
                    setSpeedWaypoint(6.0f)
                    view.startWaypointHisResult(true)
                }
                199 -> {
                    noticeTip(
                        activity.resources.getString(R.string.h501m_waypoint_mode_close_false),
                        AnimMessage.SUGGEST_TYPE, 3000
                    )
                }
                208 -> {
                    view.setWaypointSpeekSuccess(true)
                }
                209 -> {
                    view.setWaypointSpeekSuccess(false)
                }
                194 -> {
                    view.setWaypointSpeektNextPoint(
                        drone.airMode.waypointModeBean.speek,
                        drone.airMode.waypointModeBean.nextPoint
                    )
                    if (drone.airMode?.waypointModeBean?.status == 1 && firstwayPointOver) {
                        wayPointOverHander.postDelayed(wayPointOverRun, 200L)
                        drone.events.notifyDroneEvent(
                            AlretraDroneInterfaces.DroneEventsType.ALRETRA_WAYPOINT_DRAGE_CHANGE,
                            CommonNotify.DEFAUL
                        )
                    }
                }
                201 -> {
                    val headModeTip = activity.resources.getString(R.string.hubsna_501_select_head_mode)
                    noticeTip(
                        String.format(headModeTip, activity.resources.getString(R.string.alretra_501_head_mode)),
                        AnimMessage.DESC_TYPE, 3000
                    )
                }
                132 -> {
                    if (airISConnection()) {
                        view.cancelCameraSet()
                        if (drone.airMode.originalityMode.isFullSceneryCamRunning
                            || drone.airMode.originalityMode.isDelayCamRunning
                        ) {
                            return@runOnUiThread
                        }
                        clickStopTimerCam = false
                        if (drone.hCamera.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                            drone.sendMsgAPIH517A.stopTimerCam()
                            clickStopTimerCam = true
                            return@runOnUiThread
                        }
                        if (drone.hCamera.cameraMode == 1 && AirType.isDetect817DorC9or717D(drone) && isDetectionMode) {
                            return@runOnUiThread
                        }
                        if (!isIntoCameraPre) {
                            ht016PhoneStart()
                        }
                    }
                }
                133 -> {
                    if (airISConnection()) {
                        view.cancelCameraSet()
                        if (airIsBinding()) {
                            if (drone.airMode.originalityMode.isFullSceneryCamRunning
                                || drone.airMode.originalityMode.isDelayCamRunning
                            ) {
                                return@runOnUiThread
                            }
                            if (drone.hCamera.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                                return@runOnUiThread
                            }
                            if (drone.hCamera.cameraMode == 0 && AirType.isDetect817DorC9or717D(drone) && isDetectionMode) {
                                return@runOnUiThread
                            }
                            LogX.e("\u5f55\u50cf====")
                            if (!isIntoCameraPre) {
                                drone.events.notifyDroneEvent(
                                    AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CHECK_CAN_SHOW_PIC_SETTING, 0
                                )
                                LogX.e("\u5f55\u50cf22====")
                                ht016videoStart()
                            }
                        }
                    }
                }
                134 -> {
                    if (airISConnection()) {
                        view.cancelCameraSet()
                        if (airIsBinding()) {
                            if (drone.airMode.originalityMode.isFullSceneryCamRunning
                                || drone.airMode.originalityMode.isDelayCamRunning
                            ) {
                                return@runOnUiThread
                            }
                            if (drone.hCamera.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                                return@runOnUiThread
                            }
                            ht016videoStop()
                        }
                    }
                }
                135 -> {
                    ht011aChangeHead(true)
                }
                136 -> {
                    ht011aChangeHead(false)
                }
                141 -> {
                    view.cancelCameraSet()
                    if (airHeadMode == 4) {
                        if (backType == H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_ALTERNATEPOINT.value) {
                            TypeCommon.sendPhoneLat = false
                            onAltBackRestartHome = true
                            stopReturnBack()
                            H517Constant.cUserAction = H517Constant.UserAction.UA_CancerReturn.value
                        }
                    }
                    LogX.e("\u63d0\u793a\u6846  \u8fd4\u822a")
                    if (backConformShowing) {
                        closeBackConfirm()
                    }
                    if (downConformShowing) {
                        closeDownConfirm()
                    }
                    if (obstacleBrakingShowing) {
                        closeObstacleBrakingConfirm()
                    }
                    if (airHeadMode == 4) return@runOnUiThread
                    closeLeftSelectModeDialog()
                    if (!drone.airMode.isFollowMode || !drone.airMode.isSurroundFly) {
                        stopDetection(1)
                        ht011aReturnBackOrUnReturnBack()
                        view.closeAllModeDialog()
                    }
                }
                142 -> {
                    view.cancelCameraSet()
                    builderBackToAlternate?.myDismiss()
                    if (Utils.isFastClick_fwUpdate(500L)) {
                        LogX.e("\u63d0\u793a\u6846  \u53d6\u6d88\u8fd4\u822a min500")
                        return@runOnUiThread
                    }
                    LogX.e("\u63d0\u793a\u6846  \u53d6\u6d88\u8fd4\u822a")
                    closeLeftSelectModeDialog()
                    if (airIsFly() && turnBackTag) {
                        LogX.e("\u63d0\u793a\u6846  \u53d6\u6d88\u8fd4\u822a2")
                        if (drone.battery.batteryFunction == 3 || drone.battery.batteryFunction == 4) {
                            return@runOnUiThread
                        }
                        stopTurnBackModeTime()
                        NoCloudandfogInterference.getInstance(activity).cancerReturn()
                        sendCancelReturnBack()
                        H517Constant.cUserAction = H517Constant.UserAction.UA_CancerReturn.value
                        userTouchCancelBack = true
                        drone.airMode.setUserReturnBackTag(false)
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
                        LogX.e("\u63d0\u793a\u6846  \u53d6\u6d88\u8fd4\u822a3")
                    }
                }
                137 -> {
                    closeLeftSelectModeDialog()
                    ht011aOpenCloseFollowMe(true)
                }
                138 -> {
                    ht011aOpenCloseFollowMe(false)
                }
                143 -> {
                    closeLeftSelectModeDialog()
                    ht011aOpenOrcloseSurround(true)
                }
                144 -> {
                    ht011aOpenOrcloseSurround(false)
                }
                217 -> {
                    LogX.e("===================\u5173\u811a\u706f==")
                    if (drone.airConnectionStatus.isAirConnection) {
                        drone.sendMsgAPIH517A.sendCloseLight()
                    }
                }
                202 -> {
                    val message = Message()
                    message.what = MSGWHAT.WHAT_140
                    mMyHandler.sendMessage(message)
                }
                207 -> {
                    val message = Message()
                    message.what = MSGWHAT.WHAT_143
                    mMyHandler.sendMessage(message)
                }
                210 -> {
                    view.remoteTypeChange(true)
                    remoteTypeChange = true
                }
                368 -> {
                    view.supportVideoMultichannel()
                }
                367 -> {
                    view.updateAvoidanceVideo()
                }
                14 -> {
                    view.dissmiss4GDialogAndClearData()
                }
                211 -> {
                    if ((mObjece as Int) == 1) {
                        if (airIsConnection) {
                            sensorStatusHander.postDelayed(sensorStatusRun, 50L)
                            if (!sensorRunStart) {
                                sensorRunStart = true
                                sensorStatusResetHander.postDelayed(sensorStatusResetRun, 0L)
                            }
                        }
                        var sensorHex = Utils.IntToHex(drone.airSysStatus.sensorValue)
                        // pad to four hex digits
                        if (sensorHex.length < 4) {
                            if (sensorHex.length >= 3) {
                                sensorHex = "0$sensorHex"
                            } else if (sensorHex.length >= 2) {
                                sensorHex = "00$sensorHex"
                            } else if (sensorHex.length > 0) {
                                sensorHex = "000$sensorHex"
                            }
                        }
                        if (isRecordPathTag) {
                            app.mTrackUtil.setSensorStatus("0x$sensorHex")
                        }
                    } else {
                        if (isRecordPathTag) {
                            app.mTrackUtil.setSensorStatus("normal")
                        }
                        if (drone.airSysStatus.SENSOR_3D_MAG_INIT && SENSOR_3D_MAG_INIT_SHOW) {
                            SENSOR_3D_MAG_INIT_SHOW = false
                            if (AirType.isH817DAir(drone)) {
                                removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.geomagnetic_init_failed)))
                            } else {
                                removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.h501m_sensor_status_5)))
                            }
                        }
                        if (drone.airSysStatus.SENSOR_3D_MAG_HEAKTH && SENSOR_3D_MAG_HEAKTH_SHOW) {
                            SENSOR_3D_MAG_HEAKTH_SHOW = false
                            if (AirType.isH817DAir(drone)) {
                                removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.geomagnetic_init_failed)))
                            } else {
                                removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.h501m_sensor_status_5)))
                            }
                        }
                    }
                    if (isRecordPathTag) {
                        app.mTrackUtil.setCiChangValue(
                            "" + drone.airBaseParameters.errors_comm,
                            "" + drone.airBaseParameters.errors_count3,
                            "" + drone.airBaseParameters.errors_count4,
                            "" + drone.airBaseParameters.load
                        )
                        app.mTrackUtil.setMorotStatus(
                            "" + drone.airBaseParameters.dianji_1,
                            "" + drone.airBaseParameters.dianji_2,
                            "" + drone.airBaseParameters.dianji_3,
                            "" + drone.airBaseParameters.dianji_4.toInt()
                        )
                    }
                    if (app.mTrackUtil.isRecordTrack) {
                        app.mTrackUtil.saveMotorValueThread()
                    }
                    view.setELE(
                        drone.airBaseParameters.dianji_1, drone.airBaseParameters.dianji_2,
                        drone.airBaseParameters.dianji_3, drone.airBaseParameters.dianji_4
                    )
                }
                6 -> {
                    val logInfo = mObjece as String
                    if (app.mTrackUtil.isRecordTrack) {
                        app.mTrackUtil.save4GLogInfoThread(logInfo)
                    }
                }
                212 -> {
                    if (airIsConnection) {
                        userCheckSensorStatus()
                    }
                }
                218 -> {
                    resetWaypointStatu()
                }
                219 -> {
                    dealCoudRaw()
                }
                139 -> {
                    if (backConformShowing) {
                        closeBackConfirm()
                    }
                    if (downConformShowing) {
                        closeDownConfirm()
                    }
                    if (obstacleBrakingShowing) {
                        closeObstacleBrakingConfirm()
                    }
                    stopDetection(1)
                    closeLeftSelectModeDialog()
                    if (!drone.airHeartBeat.isMotorRunning) {
                        val autopilotVer = drone.airBaseParameters.autopilotVer
                        val number = if (autopilotVer != null && "" != autopilotVer) {
                            Utils.getNumber(autopilotVer)
                        } else {
                            0
                        }
                        if (number < 10 && number > 1000) {
                            val message = Message()
                            message.what = MSGWHAT.WHAT_150
                            mMyHandler.sendMessage(message)
                            return@runOnUiThread
                        }
                        val noGpsCanUnlock = PreferencesUtils.getInstance()
                            .getBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, false)
                        if (!drone.airGPS.isGpsSignalGood && !noGpsCanUnlock) {
                            LogX.e("=========HT011A \u4e00\u952e\u8d77\u98de==========forceFlyTips========")
                            if (airIsBinding()) {
                                forceFlyTips()
                            }
                        }
                    }
                }
                140 -> {
                    LogX.e("=========HT011A \u89e3\u9501\u548c\u4e0a\u9501==================")
                }
                227 -> {
                    isCalibrationWrong = true
                    view.isCalibrationWrong(true)
                    if (AirType.is717LYAir(drone)) {
                        noticeTip(
                            activity.resources.getString(R.string.aceser_magnetic_field_abnormal_tip),
                            AnimMessage.SUGGEST_TYPE, 8000
                        )
                    } else {
                        noticeTip(activity.resources.getString(R.string.calibration_wrong), AnimMessage.SUGGEST_TYPE, 8000)
                    }
                }
                228 -> {
                    isCalibrationWrong = false
                    view.isCalibrationWrong(false)
                }
                18 -> {
                    LogX.e(
                        "isHT009TouchCamera:" + drone.hCamera.isHT009TouchCamera + "   ,isTouchCamera:"
                                + drone.hCamera.isTouchCamera
                    )
                    if (!AirType.isStoragePlaneType(drone) && drone.hCamera.isTouchCamera) {
                        drone.hCamera.setTouchCamera(false)
                        noticeTip(activity.resources.getString(R.string.hbs_sdcard_absence), AnimMessage.SUGGEST_TYPE, 3000)
                    }
                    if (!AirType.isStoragePlaneType(drone) && drone.hCamera.isRequestSDCardStatus) {
                        drone.hCamera.setRequestSDCardStatus(false)
                        noticeTip(activity.resources.getString(R.string.hbs_sdcard_absence), AnimMessage.SUGGEST_TYPE, 3000)
                    }
                    requestingSDC = 0
                }
                17 -> {
                    val intValue = mObjece as Int
                    if (drone.hCamera.cameraVessionID == 1) {
                        removeCameraTimeOutHandler()
                    } else if (!(mCheckSDCardDialog != null && mCheckSDCardDialog?.isShowing!!)) {
                        if (requestingSDC == 1) {
                            drone.sendMsgAPIH517A.sendPhotographMode()
                            startPhoto()
                            requestingSDC = 0
                        } else if (requestingSDC == 2) {
                            drone.sendMsgAPIH517A.sendRecordingMode(21)
                            startOrStopVideo()
                            requestingSDC = 0
                        }
                    }
                    sdCarStatusCheck(intValue, 0)
                }
                222 -> {
                    cutDownHandler.removeCallbacksAndMessages(null)
                    drone.airMode.originalityMode.ackStatus
                }
                221 -> {
                    if (airHeadMode == 11 && !Utils.isFastClickORGTips(10000L)) {
                        noticeTip(activity.resources.getString(R.string.originalityText_5), AnimMessage.DESC_TYPE, 5000)
                    }
                }
                307 -> {
                    if (!Utils.isFastClickORGTips(5000L)) {
                        noticeTip(activity.resources.getString(R.string.originality_tip5), AnimMessage.DESC_TYPE, 3000)
                    }
                }
                308 -> {
                    view.cancelFrameDrawView()
                    if (!Utils.isFastClickORGTips(5000L)) {
                        noticeTip(activity.resources.getString(R.string.originality_tip5), AnimMessage.DESC_TYPE, 3000)
                    }
                }
                11 -> {
                    view.showVideoBackground(0L)
                }
                310 -> {
                    view.cancelFrameDrawView()
                    if (!Utils.isFastClickORGTips(5000L)) {
                        noticeTip(
                            activity.resources.getString(R.string.completed_surround_time_lapse),
                            AnimMessage.DESC_TYPE, 3000
                        )
                    }
                }
                223 -> {
                    when (drone.airMode.originalityMode.ackStatus) {
                        1 -> noticeTip(
                            activity.resources.getString(R.string.originalityText_start_succ),
                            AnimMessage.DESC_TYPE, 3000
                        )
                        2 -> noticeTip(activity.resources.getString(R.string.originalityText_6), AnimMessage.DESC_TYPE, 3000)
                        3 -> noticeTip(activity.resources.getString(R.string.h501m_circle_mode_stop), AnimMessage.DESC_TYPE, 3000)
                        4 -> noticeTip(activity.resources.getString(R.string.originalityText_2), AnimMessage.SUGGEST_TYPE, 3000)
                    }
                }
                226 -> {
                    noticeTip(activity.resources.getString(R.string.originalityText_10), AnimMessage.SUGGEST_TYPE, 3000)
                }
                294 -> {
                    if (drone.airMode.originalityMode.ackStatus == 1) {
                        view.ellipseStartSuccess(true)
                    }
                }
                229 -> {
                    if (drone.airMode.lineModeBean.status == 3) {
                        noticeTip(
                            activity.resources.getString(R.string.h501m_line_mode_stop_success),
                            AnimMessage.SUGGEST_TYPE, 3000
                        )
                        view.cleanLineModeMap()
                    }
                }
                230 -> {
                    cutDownHandler.removeCallbacksAndMessages(null)
                }
                370 -> {
                    ShowOnlineActivation4GDialog(mObjece as String)
                }
                371 -> {
                    show4GRenewTip()
                }
                231 -> {
                    updateLineModeMap(drone.airMode.lineModeBean.getmLat(), drone.airMode.lineModeBean.getmLon())
                }
                232 -> {
                    cutDownHandler.removeCallbacksAndMessages(null)
                    when (drone.airMode.lineModeBean.ackStatus) {
                        2 -> {
                            noticeTip(
                                activity.resources.getString(R.string.h501m_line_mode_start_success),
                                AnimMessage.DESC_TYPE, 3000
                            )
                            view.closeLineModeTwo()
                        }
                        3 -> {
                            noticeTip(
                                activity.resources.getString(R.string.h501m_follow_false_tip1),
                                AnimMessage.SUGGEST_TYPE, 3000
                            )
                            view.cleanLineModeMap()
                        }
                        4 -> {
                            noticeTip(
                                activity.resources.getString(R.string.h501m_line_mode_stop_success),
                                AnimMessage.DESC_TYPE, 3000
                            )
                            view.cleanLineModeMap()
                        }
                        5 -> {
                            noticeTip(
                                activity.resources.getString(R.string.h501m_line_mode_start_failse2),
                                AnimMessage.SUGGEST_TYPE, 3000
                            )
                        }
                    }
                }
                235 -> {
                    when (drone.airMode.originalityMode.ackStatus) {
                        1 -> {
                            if (drone.airBaseParameters.altitude < 5.0f) {
                                noticeTip(
                                    activity.resources.getString(R.string.gz_low_heigt_error_one),
                                    AnimMessage.SUGGEST_TYPE, 3000
                                )
                            } else {
                                noticeTip(
                                    activity.resources.getString(R.string.originalityText_start_1),
                                    AnimMessage.DESC_TYPE, 3000
                                )
                            }
                        }
                        2 -> noticeTip(
                            activity.resources.getString(R.string.h501m_full_scenery_mode_out_success),
                            AnimMessage.DESC_TYPE, 3000
                        )
                        3 -> noticeTip(
                            activity.resources.getString(R.string.h501m_full_scenery_mode_failed),
                            AnimMessage.SUGGEST_TYPE, 3000
                        )
                    }
                }
                236 -> {
                    noticeTip(
                        activity.resources.getString(R.string.h501m_full_scenery_mode_out_success),
                        AnimMessage.DESC_TYPE, 3000
                    )
                }
                233 -> {
                    val intValue = mObjece as Int
                    gimbalStuck = intValue == 3
                    var gimbalHex = Utils.IntToHex(drone.airBaseParameters.yuntaiException)
                    // pad to four hex digits
                    if (gimbalHex.length < 4) {
                        if (gimbalHex.length >= 3) {
                            gimbalHex = "0$gimbalHex"
                        } else if (gimbalHex.length >= 2) {
                            gimbalHex = "00$gimbalHex"
                        } else if (gimbalHex.length >= 1) {
                            gimbalHex = "000$gimbalHex"
                        }
                    }
                    when (intValue) {
                        1 -> noticeTip(
                            activity.resources.getString(R.string.tips40) + gimbalHex,
                            AnimMessage.WARNING_TYPE, 5000
                        )
                        2 -> noticeTip(
                            activity.resources.getString(R.string.tips40) + gimbalHex,
                            AnimMessage.WARNING_TYPE, 5000
                        )
                        3 -> noticeTip(
                            activity.resources.getString(R.string.alretra_zino_yuntai_calibration_failed),
                            AnimMessage.WARNING_TYPE, 5000
                        )
                        4 -> {
                            if (drone.compassCalibration.calibrationState == 0) {
                                noticeTip(
                                    activity.resources.getString(R.string.alretra_zino_yuntai_current_error2),
                                    AnimMessage.WARNING_TYPE, 5000
                                )
                            }
                        }
                        5 -> {
                            if (drone.compassCalibration.calibrationState == 0) {
                                noticeTip(
                                    activity.resources.getString(R.string.alretra_zino_yuntai_current_error),
                                    AnimMessage.WARNING_TYPE, 5000
                                )
                                if (isZH) {
                                    Utility.playSound(app, R.raw.s_check_gimbal_jammed_cn)
                                } else {
                                    Utility.playSound(app, R.raw.s_check_gimbal_jammed_en)
                                }
                            }
                        }
                        6 -> {
                            noticeTip(
                                activity.resources.getString(R.string.alretra_zino_yuntai_error6),
                                AnimMessage.WARNING_TYPE, 5000
                            )
                            yuntaiCalibrationWrongJump()
                        }
                        14 -> noticeTip(
                            activity.resources.getString(R.string.tips40) + gimbalHex,
                            AnimMessage.WARNING_TYPE, 5000
                        )
                    }
                    if (isRecordPathTag) {
                        trackYuntai()
                    }
                    if (intValue != 0 && !Utils.isOQCODevice() && !Utils.isAgentDevice() && !Utils.isTestDevice()
                        && !Utils.isLiveDevice()
                    ) {
                        submitGimbalErrorMsg2(gimbalHex)
                    }
                }
                238 -> {
                    if (!timeRunnableIsStart) {
                        timeRunnableIsStart = true
                        val message = Message()
                        message.what = MSGWHAT.WHAT_149
                        mMyHandler.sendMessage(message)
                    }
                    if (needSoundXudian) {
                        if (isZH) {
                            Utility.playSound(app, R.raw.s_battery_erro_cn)
                        } else {
                            Utility.playSound(app, R.raw.s_battery_erro_en)
                        }
                        needSoundXudian = false
                    }
                }
                167 -> {
                    view.setRemoteIconIcon(drone.ht016.remoteModeType)
                }
                369 -> {
                    view.closeAvoidanceVideo()
                }
                293 -> {
                    var modeName = activity.getString(R.string.setting_professional_model)
                    val remoteModeType = drone.ht016.remoteModeType
                    val isSportMode: Int
                    if (remoteModeType == com.bridalor.utils.Constants.RemoteModeType.remote_mode_normal.value) {
                        modeName = activity.getString(R.string.setting_non_professional_model)
                        isSportMode = 0
                    } else if (remoteModeType == com.bridalor.utils.Constants.RemoteModeType.remote_mode_sport.value) {
                        modeName = activity.getString(R.string.setting_professional_model)
                        isSportMode = 1
                    } else {
                        if (remoteModeType == com.bridalor.utils.Constants.RemoteModeType.remote_mode_film.value) {
                            modeName = activity.getString(R.string.film_mode)
                        }
                        isSportMode = 0
                    }
                    val headModeTip = activity.getString(R.string.hubsna_501_select_head_mode)
                    noticeTip(String.format(headModeTip, modeName), AnimMessage.DESC_TYPE, 3000)
                    view.setRemoteIconIcon(remoteModeType)
                    if (isSportMode != 0 && drone.airBaseParameters.altitude < 5.0f) {
                        noticeTip(activity.getString(R.string.mode_change_tips), AnimMessage.SUGGEST_TYPE, 3000)
                    }
                }
                247 -> {
                    if (drone.hCamera!!.cameraMode == 0) {
                        drone.events.notifyDroneEvent(
                            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CHECK_CAN_SHOW_PIC_SETTING, 0
                        )
                    } else {
                        drone.events.notifyDroneEvent(
                            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CHECK_CAN_SHOW_PIC_SETTING, 0
                        )
                    }
                    if (waitChangeRecordACK) {
                        waitChangeRecordACK = false
                        changeRecordACkStartHandler.postDelayed(changeRecordACkStartRunnable, 300L)
                    }
                    if (waitChangePhontoACK) {
                        waitChangePhontoACK = false
                        changePhotoACkStartHandler.postDelayed(changePhotoACkStartRunnable, 300L)
                    }
                }
                248 -> {
                    if ((mObjece as Int) == 0) {
                        drone.events.notifyDroneEvent(
                            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CHECK_CAN_SHOW_PIC_SETTING, 0
                        )
                        LogX.e("--\u62cd\u7167\u5931\u8d25")
                    } else {
                        if (clickStopTimerCam) return@runOnUiThread
                        if (!isFullSceneryPic) {
                            photoSound()
                        }
                        drone.events.notifyDroneEvent(
                            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CHECK_CAN_SHOW_PIC_SETTING, 0
                        )
                        LogX.e("======\u62cd\u7167\u7ed3\u679c$mObjece")
                    }
                }
                256 -> {
                    val bean = mObjece as NotifyBean
                    noticeTip(bean.message, bean.type, bean.duration)
                }
                257 -> {
                    val message = Message()
                    message.what = MSGWHAT.WHAT_150
                    mMyHandler.sendMessage(message)
                }
                333 -> {
                    view.setAirGroundClearance(drone.tofParameterV2.bottomDis)
                    view.refreshTOF()
                    if (drone.tofParameterV2.isHealth == 0 && !Utils.showTOFErrorisFastClick(10000L)) {
                        noticeTip(activity.resources.getString(R.string.h517_tof_tip1), AnimMessage.WARNING_TYPE, 5000)
                    }
                    if (drone.tofParameterV2.hotStatus == 1 && !Utils.isFastClick("tof_hot", 10000L)) {
                        noticeTip(activity.resources.getString(R.string.h517_tof_tip3), AnimMessage.WARNING_TYPE, 5000)
                    }
                }
                328 -> {
                    if (!Utils.showGLErrorisFastClick(10000L)) {
                        LogX.e("\u53cc\u76eeisHealth22\uff1a" + ((mObjece as Int) == 1))
                        if (mObjece == 1) {
                            noticeTip(activity.resources.getString(R.string.avoid_tip1), AnimMessage.WARNING_TYPE, 5000)
                        } else if (mObjece == 2) {
                            noticeTip(activity.resources.getString(R.string.avoid_tip2), AnimMessage.WARNING_TYPE, 5000)
                        }
                    }
                }
                329 -> {
                    if (!Utils.isFastClick("bzT", 5000L)) {
                        noticeTip(activity.resources.getString(R.string.tips11), AnimMessage.WARNING_TYPE, 3000)
                    }
                }
                331 -> {
                    if ((mObjece as Int) == 1) {
                        bzUpdateNewTips()
                    } else {
                        bzUpdateTips()
                    }
                }
                332 -> {
                    if (drone.opticalFlowData.isHealth == TOFParameterH517.OPTFLOW_STATUS.OPTFLOW_ERROR.value) {
                        if (!Utils.showGLErrorisFastClick(10000L)) {
                            noticeTip(
                                activity.resources.getString(R.string.h517_guangliu_tip1),
                                AnimMessage.WARNING_TYPE, 5000
                            )
                        }
                    } else if (drone.opticalFlowData.isHealth == TOFParameterH517.OPTFLOW_STATUS.OPTFLOW_LOW_LIGHT.value
                        && airHeadMode == 16 && !Utils.showGLErrorisFastClick(10000L)
                    ) {
                        noticeTip(activity.resources.getString(R.string.h517_guangliu_tip2), AnimMessage.SUGGEST_TYPE, 5000)
                    }
                }
                261 -> {
                    if ((mObjece as Int) == 1 && drone.airMode.isBeginnerMode) {
                        arrivedHomePointTips()
                    }
                    if (drone.air4GData.isOnoff4G && PreferencesUtils.getInstance().getBoolean(Constants.IS_AUTO_PARK, false)) {
                        noticeTip(activity.resources.getString(R.string.dh_forbid_4g), AnimMessage.SUGGEST_TYPE, 3000)
                    }
                    if (drone.airBaseParameters.altitude > 25.0f) return@runOnUiThread
                    if (checkCanPark()) {
                        if (H717CameraParamenter.COMP_FPV_RES.fpv720.value != drone.hCamera?.fpvRes) {
                            drone.sendMsgAPIH517A?.sendCameraParameterH717(
                                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value,
                                H717CameraParamenter.COMP_FPV_RES.fpv720.value
                            )
                        }
                        hasDoPark = true
                        view.startPark()
                    }
                }
                277 -> {
                    changeWifiSSID(mObjece.toString())
                }
                60 -> {
                    view.updateRCHWSiliconData()
                    if (app.mTrackUtil.isHWSiliconTestIsOpen) {
                        app.mTrackUtil.saveHWSiliconTestThread()
                    }
                }
                61 -> {
                    view.updateAirHWSiliconData()
                }
                279 -> {
                    if ((mObjece as Int) == 1 && drone.airMode.airCurrentMode != 22) {
                        noticeTip(activity.resources.getString(R.string.delay_cam_tips3), AnimMessage.SUGGEST_TYPE, 3000)
                    } else {
                        val delayTime = Utils.time2String2(drone.hCamera.delayCTime)
                        val countText: String
                        val progress: Double
                        val camProgress: Double
                        if (!isDriftRunning && drone.airMode.airCurrentMode != 22) {
                            countText = drone.hCamera.delayCNumble.toString() + "/" + drone.hCamera.delayTotalNumble
                            progress = drone.hCamera.delayCNumble * 100.0 / drone.hCamera.delayTotalNumble
                            camProgress = drone.hCamera.progressCam * 100.0 / drone.hCamera.delayTotalNumble
                        } else {
                            countText = drone.hCamera.delayCNumble.toString()
                            camProgress = 0.0
                            progress = 0.0
                        }
                        view.updateDelayCamShow(delayTime, countText, progress.toInt(), camProgress.toInt())
                        if (drone.hCamera.delayCNumble != 0 && drone.hCamera.delayCNumble != delayCNumbleTemp) {
                            delayCNumbleTemp = drone.hCamera.delayCNumble
                            photoSound()
                        }
                    }
                }
                280 -> {
                    view.isDelayCamRUn(mObjece as Int)
                    tipBitDowne()
                    if (drone.hCamera?.timerCamStatus != H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                        view.updateTimerCamera(false)
                    }
                    view.camZoomUpdate()
                    if (drone.hCamera.camTemperature.toInt() > 105 && !Utils.isFastClick("camTemp", 10000L)) {
                        noticeTip(activity.getString(R.string.warning_temperature_too_high), AnimMessage.WARNING_TYPE, 5000)
                    }
                    if (drone.airMode?.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                        && drone.hCamera.camTemperature.toInt() >= 95 && drone.hCamera.camTemperature.toInt() < 105
                        && !Utils.isFastClick("camTemp1", 10000L)
                    ) {
                        noticeTip(
                            activity.getString(R.string.move_aircraft_lower_temperature),
                            AnimMessage.WARNING_TYPE, 5000
                        )
                    }
                    if (drone.hCamera.smartDetectStatus
                        == H717CameraParamenter.CAM_BEHAVIOR_DETECTION.CAM_BEHAVIOR_AUTO_OPEN_NIGHT.value
                        && tempSmartDetectStatus != H717CameraParamenter.CAM_BEHAVIOR_DETECTION.CAM_BEHAVIOR_AUTO_OPEN_NIGHT.value
                        && tempSmartDetectStatus != -1
                    ) {
                        noticeTip(activity.getString(R.string.auto_open_nightmode_tip), AnimMessage.DESC_TYPE, 5000)
                    } else if (drone.hCamera.smartDetectStatus
                        == H717CameraParamenter.CAM_BEHAVIOR_DETECTION.CAM_BEHAVIOR_AUTO_CLOSE_NIGHT.value
                        && tempSmartDetectStatus != H717CameraParamenter.CAM_BEHAVIOR_DETECTION.CAM_BEHAVIOR_AUTO_CLOSE_NIGHT.value
                        && tempSmartDetectStatus != -1
                    ) {
                        noticeTip(activity.getString(R.string.auto_close_nightmode_tip), AnimMessage.DESC_TYPE, 5000)
                    } else if (drone.hCamera.smartDetectStatus
                        == H717CameraParamenter.CAM_BEHAVIOR_DETECTION.CAM_BEHAVIOR_DARK_LIGHT.value
                        && tempSmartDetectStatus != H717CameraParamenter.CAM_BEHAVIOR_DETECTION.CAM_BEHAVIOR_DARK_LIGHT.value
                        && tempSmartDetectStatus != -1
                    ) {
                        mannulSwitchNightModeTip()
                    }
                    tempSmartDetectStatus = drone.hCamera.smartDetectStatus
                    if (AirType.isH717FKCOfficialAir(drone)) {
                        val camTemperature = drone.hCamera?.camTemperature?.toInt()
                        if (camTemperature!! > 90
                            && drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                            && !Utils.isFastClickTips2(9000L)
                        ) {
                            LogX.e("\u98de\u673a\u548c\u7535\u6c60\u9ad8\u6e29 \u9700\u8981\u6dfb\u52a0\u5230\u81ea\u52a8\u63d0\u4ea4\u98de\u884c\u8bb0\u5f55")
                            if (isRecordPathTag) {
                                val monitorTip = activity.getString(R.string.temperature_monitor)
                                val nowname = FileRecord.getFileRecord().nowname!!
                                FallDataUtil.recordFallRecordName(nowname, monitorTip)
                            }
                        }
                    }
                }
                281 -> {
                    if (needSoundBatteryOld) {
                        if (isZH) {
                            Utility.playSound(app, R.raw.s_battery_erro_cn)
                        } else {
                            Utility.playSound(app, R.raw.s_battery_erro_en)
                        }
                        needSoundBatteryOld = false
                    }
                    noticeTip(activity.getString(R.string.battery_too_lod), AnimMessage.WARNING_TYPE, 8000)
                }
                295 -> {
                    noticeTip(activity.getString(R.string.battery_long_used_tip), AnimMessage.WARNING_TYPE, 8000)
                }
                340 -> {
                    if (!Utils.isFastClick("commit_error", 10000L)) {
                        noticeTip(activity.getString(R.string.battery_long_used_tip), AnimMessage.WARNING_TYPE, 8000)
                    }
                }
                341 -> {
                    if (!Utils.isFastClick("battery_error", 10000L) && drone.battery.volAndPowerNotMathchMax == 1) {
                        noticeTip(activity.getString(R.string.Vol_Power_NotMatch_max), AnimMessage.WARNING_TYPE, 8000)
                        if (isZH) {
                            Utility.playSound(app, R.raw.vol_power_notmatch_max_cn)
                        } else {
                            Utility.playSound(app, R.raw.vol_power_notmatch_max_en)
                        }
                    }
                }
                342 -> {
                    if (!Utils.isFastClick("bigger_error", 10000L) && drone.battery.volAndPowerNotMathchBigger == 1) {
                        noticeTip(activity.getString(R.string.Vol_Power_NotMatch_Bigger), AnimMessage.WARNING_TYPE, 8000)
                        if (isZH) {
                            Utility.playSound(app, R.raw.vol_power_notmatch_bigger_cn)
                        } else {
                            Utility.playSound(app, R.raw.vol_power_notmatch_bigger_en)
                        }
                    }
                }
                284 -> {
                    val countText = drone.airMode.originalityMode.fsCurrent.toString() + "/" +
                            drone.airMode.originalityMode.fsTotalCount
                    val progress = drone.airMode.originalityMode.fsCurrent * 100.0 /
                            drone.airMode.originalityMode.fsTotalCount
                    view.updateFullSceneryPic(countText, progress.toInt())
                    if (drone.airMode.originalityMode.fsCurrent != 0
                        && drone.airMode.originalityMode.fsCurrent != fullSceneryNumberTemp
                    ) {
                        fullSceneryNumberTemp = drone.airMode.originalityMode.fsCurrent
                        photoSound()
                    }
                }
                285 -> {
                    val shortValue = mObjece as Short
                    LogX.e("===========\u5168\u666f\u62cd\u7167 \u5f00\u542f\u7ed3\u679c\uff1a" + shortValue.toInt())
                    when (shortValue.toInt()) {
                        1 -> {
                            view.fullSceneryPicRunning(true)
                        }
                        2 -> {
                            noticeTip(
                                activity.resources.getString(R.string.h501m_full_scenery_mode_out_success),
                                AnimMessage.DESC_TYPE, 3000
                            )
                            view.fullSceneryPicRunning(false)
                        }
                        3 -> {
                            noticeTip(
                                activity.resources.getString(R.string.h501m_line_mode_start_failse),
                                AnimMessage.SUGGEST_TYPE, 3000
                            )
                            view.fullSceneryPicRunning(false)
                        }
                    }
                }
                287 -> {
                    updateSuDelayCamCenterMap(
                        drone.airMode.originalityMode.surroundDelayCamLat,
                        drone.airMode.originalityMode.surroundDelayCamLon
                    )
                }
                288 -> {
                    view.cancelCameraSet()
                    dealFn()
                }
                290 -> {
                    view.setairConnectionStatusView(2012)
                }
                291 -> {
                    cleanVersion(1)
                    requestVersions()
                    if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                        when (needShowFWUpdateState) {
                            0 -> {
                                needShowFWUpdateState = 1
                                checkRemoteFWUpdateHandler.removeCallbacksAndMessages(null)
                                checkRemoteFWUpdateHandler.postDelayed(checkRemoteFWUpdateRunnable, 3000L)
                            }
                            2 -> {
                                needShowFWUpdateState = 3
                                checkAirFWUpdateHandler.removeCallbacksAndMessages(null)
                                checkAirFWUpdateHandler.postDelayed(checkAirFWUpdateRunnable, 3000L)
                            }
                            4 -> {
                                if (AirType.isBatteryUpdatePlaneType(drone)) {
                                    needShowFWUpdateState = 5
                                    checkBatFWUpdateHandler.removeCallbacksAndMessages(null)
                                    checkBatFWUpdateHandler.postDelayed(checkBatFWUpdateRunnable, 3000L)
                                } else {
                                    needShowFWUpdateState = 6
                                }
                            }
                            6 -> {
                                if (drone.ridData?.isRIDIsInstalled!!) {
                                    needShowFWUpdateState = 7
                                    checkRIDFWUpdateHandler.removeCallbacksAndMessages(null)
                                    checkRIDFWUpdateHandler.postDelayed(checkRIDFWUpdateRunnable, 3000L)
                                } else {
                                    needShowFWUpdateState = 8
                                }
                            }
                            8 -> {
                                checkForbidIsNeedUpdate()
                            }
                        }
                    }
                }
                251 -> {
                    view.cancelCameraSet()
                }
                366 -> {
                    showProhibitShipment4GDialog(mObjece as Int)
                }
                297 -> {
                    val intValue = mObjece as Int
                    if (intValue == CommonActivation.ActicationStatus.ACTIVATION_FILISHED.value) {
                        isContinueUse = 1
                        if ((Utils.isOQCODevice() || Utils.isAgentDevice()) && Utils.isOpenOQC()
                            && !Utils.isFastClick("WARN_SN_ACTIVATED", 20000L)
                        ) {
                            if (drone.airBaseParameters?.activationSN?.contains("FFFFFFFFFF")!!) {
                                noticeTip(activity.getString(R.string.warn_sn_not_enter), AnimMessage.WARNING_TYPE, 20000)
                            }
                            noticeTip(activity.getString(R.string.warn_sn_activated), AnimMessage.WARNING_TYPE, 20000)
                        }
                        if (!TextUtils.isEmpty(drone.airBaseParameters.activationSN)) {
                            if (!drone.airBaseParameters.activationSN.contains("FFFFFFFFFF") && !Utils.isOQCODevice()
                                && !Utils.isAgentDevice()
                            ) {
                                val activationSN = drone.airBaseParameters.activationSN
                                if (activationSN.length > 18) {
                                    // the 12th character marks a demo unit
                                    val demoFlag = activationSN.substring(11, 12)
                                    if (!TextUtils.isEmpty(demoFlag) && demoFlag == "1" && !isSHowExpMachineAir) {
                                        val map = HashMap<String, String>()
                                        map["serial_number"] = drone.airBaseParameters.activationSN
                                        map["currency_type"] = "cny"
                                        OkHttpUtil.getInstance().postBody(
                                            "https://mall.shop.example/index/api/getProductBySn.html",
                                            map,
                                            object : Callback {
                                                override fun onFailure(call: Call, e: IOException) {
                                                    LogX.e("getProductBySn failed: " + e.message)
                                                }

                                                override fun onResponse(call: Call, response: Response) {
                                                    response.close()
                                                }
                                            }
                                        )
                                        isSHowExpMachineAir = true
                                    }
                                }
                            }
                        } else {
                            drone.sendMsgAPIH517A.activationAir(
                                CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value, ""
                            )
                        }
                    } else if (intValue == CommonActivation.ActicationStatus.ACTIVATION_NOT_FILISHED.value) {
                        if (!Utils.isOQCODevice() && !Utils.isAgentDevice()) {
                            if (drone.airBaseParameters.activationSN.length > 0) {
                                if (drone.airBaseParameters.activationSN.contains("FFFFFFFFFF")) {
                                    isContinueUse = 1
                                    sNException(activity.getString(R.string.snExeption), true)
                                } else {
                                    isContinueUse = 2
                                    view.mFinish()
                                }
                            } else {
                                drone.sendMsgAPIH517A?.activationAir(
                                    CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value, ""
                                )
                            }
                        } else {
                            isContinueUse = 1
                        }
                    }
                }
                302 -> {
                    view.updateTimerCamera(true)
                }
                303 -> {
                    view.focusLock(mObjece as Int)
                }
                304 -> {
                    view.mFinish()
                }
                305 -> {
                    view.setPTZAnglePosition()
                }
                306 -> {
                    if (!Utils.isForeground(
                            AlretraApplication.getApplication(),
                            "com.alretra.drone.h517A.view.setting.IMUCalibrationActivity"
                        )
                    ) {
                        val intent = Intent()
                        intent.setClass(activity, IMUCalibrationActivity::class.java)
                        activity.startActivity(intent)
                    }
                }
                311 -> {
                    if (drone.airBaseParameters.batErrorH117M == 1) {
                        if (Utils.isCameraChangeFastClick(7000L)) return@runOnUiThread
                        noticeTip(activity.getString(R.string.battery_error), AnimMessage.WARNING_TYPE, 5000)
                        val errorSerialNumbers = PreferencesUtils.getInstance().getString("BATTERY_ERROR_SERIAL_NUMBER", "")!!
                        if (!errorSerialNumbers.contains(drone.airBaseParameters.batSerialNumberH117M.toString())) {
                            PreferencesUtils.getInstance().putString(
                                "BATTERY_ERROR_SERIAL_NUMBER",
                                errorSerialNumbers + "#" + drone.airBaseParameters.batSerialNumberH117M
                            )
                        }
                    } else {
                        val errorSerialNumbers = PreferencesUtils.getInstance().getString("BATTERY_ERROR_SERIAL_NUMBER", "")!!
                        if (errorSerialNumbers.contains(drone.airBaseParameters.batSerialNumberH117M.toString())) {
                            if (Utils.isCameraChangeFastClick(7000L)) return@runOnUiThread
                            noticeTip(activity.getString(R.string.battery_error), AnimMessage.WARNING_TYPE, 5000)
                            drone.airBaseParameters.setUsbatSerialNumber(1)
                        } else {
                            drone.airBaseParameters.setUsbatSerialNumber(0)
                        }
                    }
                }
                327 -> {
                    view.updateAvoidanceView()
                    if (isRecordPathTag) {
                        TrackDroneDataUtil.updatOBSFInfo()
                    }
                    val forwardStatus = drone.avoidanceData?.forward?.updateStatus
                    if (forwardStatus!! == 2 || drone.avoidanceData?.back?.updateStatus == 2) {
                        if (!Utils.isFastClick("bzUp", 5000L)) {
                            noticeTip(activity.getString(R.string.tips34), AnimMessage.WARNING_TYPE, 2000)
                        }
                    }
                }
                336 -> {
                    if (avoidanceStatusTemp == 0 && drone.airMode.avoidanceStatus != 0
                        && drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                    ) {
                        noticeTip(activity.getString(R.string.avoidance_tip3), AnimMessage.DESC_TYPE, 8000)
                    }
                    avoidanceStatusTemp = drone.airMode.avoidanceStatus
                    if (drone.airMode.avoidanceTips == 1) {
                        if (!Utils.isFastClick("avoidanceT", 5000L)) {
                            noticeTip(activity.getString(R.string.avoidance_tip1), AnimMessage.WARNING_TYPE, 2000)
                        }
                    } else if (drone.airMode.avoidanceTips == 2 && !Utils.isFastClick("avoidanceT", 5000L)) {
                        noticeTip(activity.getString(R.string.avoidance_tip1), AnimMessage.WARNING_TYPE, 2000)
                    }
                    if (drone.airMode.avoidanceLight == 1 && !Utils.isFastClick("avoidanceT2", 5000L)) {
                        noticeTip(activity.getString(R.string.avoidance_tip2), AnimMessage.WARNING_TYPE, 2000)
                    }
                    if (isRecordPathTag) {
                        app.mTrackUtil.setStrongWind(drone.airMode.isStrongWind.toString())
                        app.mTrackUtil.setLastAgeDate(drone.airMode.lastAgeDate)
                    }
                    if (drone.airMode.isStrongWind != 0 && !Utils.isFastClick("avoidanceT3", 5000L)) {
                        noticeTip(activity.getString(R.string.tip_strong_wind), AnimMessage.WARNING_TYPE, 5000)
                        if (isZH) {
                            Utility.playSound(app, R.raw.strong_wind_alert_cn)
                        } else {
                            Utility.playSound(app, R.raw.strong_wind_alert_en)
                        }
                    }
                    if (drone.airMode.isMotilityAbnormalAlert) {
                        if (!MOTILITY_ABNORMAL_ALERT_TIP_SHOW) {
                            noticeTipLongTime(
                                activity.resources.getString(R.string.motility_abnormal_alert),
                                AnimMessage.WARNING_TYPE, 0, 1
                            )
                            MOTILITY_ABNORMAL_ALERT_TIP_SHOW = true
                        }
                    } else if (MOTILITY_ABNORMAL_ALERT_TIP_SHOW) {
                        removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.motility_abnormal_alert)))
                        MOTILITY_ABNORMAL_ALERT_TIP_SHOW = false
                    }
                    if (drone.airMode.isStronginterference != 0) {
                        if (!Utils.isFastClick("avoidanceT4", 5000L)) {
                            noticeTip(activity.getString(R.string.tip_strong_interference), AnimMessage.WARNING_TYPE, 5000)
                            if (isZH) {
                                Utility.playSound(app, R.raw.avoided_interference_cn)
                            } else {
                                Utility.playSound(app, R.raw.avoided_interference_en)
                            }
                        }
                        drone.sendMsgAPIH517A.sendAceInterference()
                    }
                    if (drone.airMode.isBatForbidfly) {
                        if (!BAT_FORBIDFLY_SHOW) {
                            noticeTipLongTime(
                                activity.resources.getString(R.string.disassembly_bat_forbidfly),
                                AnimMessage.WARNING_TYPE, 0, 1
                            )
                            BAT_FORBIDFLY_SHOW = true
                        }
                    } else if (BAT_FORBIDFLY_SHOW) {
                        removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.disassembly_bat_forbidfly)))
                        BAT_FORBIDFLY_SHOW = false
                    }
                    if (drone.airMode.isSuportExhaustionMode && drone.battery.batteryValue <= 11
                        && (drone.airMode.exhaustionModeTimes < AirType.batteryDrainOpportunity(drone) || isTestMode())
                    ) {
                        if (drone.airMode?.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                            if (drone.airMode.isInExhaustionMode) {
                                view.isExhaustionMode(true, true)
                            } else {
                                view.isExhaustionMode(true, false)
                            }
                        } else {
                            view.isExhaustionMode(false, false)
                        }
                    } else {
                        view.isExhaustionMode(false, false)
                    }
                    NoCloudandfogInterference.getInstance(activity).setAircraftVisionMsg(drone.airMode.avoidanceStatus)
                    if (drone.airMode.avoidanceStatus == 0) {
                        if (obstacleBrakingShowing) {
                            if (obstacleBrakingConform != null && obstacleBrakingConform?.isShowing!!) {
                                closeObstacleBrakingConfirm()
                            }
                        }
                        NoCloudandfogInterference.getInstance(activity).dismissDialog()
                    }
                    if (drone.airMode.isGpsAnomaly && Utils.isTestDevice()) {
                        tipGPSAnomalyWarning()
                    }
                    if (drone.airMode.isModifiedBattery) {
                        if (!MODIFIED_BATTERY_TIP_SHOW) {
                            MODIFIED_BATTERY_TIP_SHOW = true
                            noticeTipLongTime(
                                activity.resources.getString(R.string.h501m_sensor_status_5),
                                AnimMessage.WARNING_TYPE, 0, 1
                            )
                            noticeTipLongTime(
                                activity.resources.getString(R.string.h501m_sensor_status_6),
                                AnimMessage.WARNING_TYPE, 0, 1
                            )
                            noticeTipLongTime(
                                activity.resources.getString(R.string.h501m_sensor_status_7),
                                AnimMessage.WARNING_TYPE, 0, 1
                            )
                            noticeTipLongTime(
                                activity.resources.getString(R.string.Power_System_Abnormal),
                                AnimMessage.WARNING_TYPE, 0, 1
                            )
                            submitRefitBatErrorMsg()
                        }
                    } else if (MODIFIED_BATTERY_TIP_SHOW) {
                        removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.h501m_sensor_status_5)))
                        removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.h501m_sensor_status_6)))
                        removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.h501m_sensor_status_7)))
                        removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.Power_System_Abnormal)))
                        MODIFIED_BATTERY_TIP_SHOW = false
                    }
                    if (drone.airMode.volDiffStatus == H517Constant.BAT_VOL_DIFF_STA.VOL_DIFF_STA_LARGER.value) {
                        noticeTip(activity.resources.getString(R.string.tips2), AnimMessage.SUGGEST_TYPE, 5000)
                    }
                    if (volDiffStatusTemp != H517Constant.BAT_VOL_DIFF_STA.VOL_DIFF_STA_LARGER.value
                        && drone.airMode.volDiffStatus == H517Constant.BAT_VOL_DIFF_STA.VOL_DIFF_STA_LARGER.value
                    ) {
                        if (isZH) {
                            Utility.playSound(app, R.raw.s_battery_erro_cn)
                        } else {
                            Utility.playSound(app, R.raw.s_battery_erro_en)
                        }
                        removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.hbs_tip_bat_low_temperature)))
                        removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.hbs_tip_bat_airflow_disturbance)))
                    } else if (volDiffStatusTemp != H517Constant.BAT_VOL_DIFF_STA.VOL_DIFF_STA_LOW_TEMPERATURE.value
                        && drone.airMode.volDiffStatus == H517Constant.BAT_VOL_DIFF_STA.VOL_DIFF_STA_LOW_TEMPERATURE.value
                    ) {
                        noticeTipLongTime(
                            activity.resources.getString(R.string.hbs_tip_bat_low_temperature),
                            AnimMessage.SUGGEST_TYPE, 0, 1
                        )
                        removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.tips2)))
                        removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.hbs_tip_bat_airflow_disturbance)))
                    } else if (volDiffStatusTemp != H517Constant.BAT_VOL_DIFF_STA.VOL_DIFF_STA_AIRFLOW_DISTURBANCE.value
                        && drone.airMode.volDiffStatus == H517Constant.BAT_VOL_DIFF_STA.VOL_DIFF_STA_AIRFLOW_DISTURBANCE.value
                    ) {
                        noticeTipLongTime(
                            activity.resources.getString(R.string.hbs_tip_bat_airflow_disturbance),
                            AnimMessage.SUGGEST_TYPE, 0, 1
                        )
                        removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.tips2)))
                        removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.hbs_tip_bat_low_temperature)))
                    }
                    volDiffStatusTemp = drone.airMode.volDiffStatus
                    if (volDiffStatusTemp == H517Constant.BAT_VOL_DIFF_STA.VOL_DIFF_STA_NOR.value) {
                        if (!drone.battery.isBatteryProtection) {
                            removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.tips2)))
                        }
                        removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.hbs_tip_bat_low_temperature)))
                        removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.hbs_tip_bat_airflow_disturbance)))
                    }
                }
                314 -> {
                    view.mFinish()
                }
                330 -> {
                    if (isAvoidanceTip) {
                        if ((mObjece as Int) == 1) {
                            newBZGuidTips()
                        }
                        isAvoidanceTip = false
                    }
                }
                315 -> {
                    view.cancelCameraSet()
                    setCameraZoomRemote(mObjece as Float)
                }
                316 -> {
                    val bean = mObjece as DetectStatusBean
                    if (cFTypeWDigShowing) {
                        chooseFollowTypeWDialog?.dismiss()
                    }
                    if (cSTypeWDigShowing) {
                        chooseSurroundTypeWDialog?.dismiss()
                    }
                    view.fkDetectStatus(bean)
                }
                326 -> {
                    view.autoParkStatus(mObjece as Int)
                }
                317 -> {
                    view.updateDetectPosition()
                }
                318 -> {
                    if (drone.airMode.isBackArriveHead) {
                        if ((airHeadMode == 10 || airHeadMode == 4) && drone.airBaseParameters.altitude < 35.0f) {
                            view.fkParkPosition()
                        }
                    }
                }
                335 -> {
                    if (drone.airMode.closeType != H517Constant.FC_COUNTDOWN_TYPE.FC_COUNTDOWN_RT_OBSTACLE_BRAKING.value
                        && obstacleBrakingConform != null
                    ) {
                        closeObstacleBrakingConfirm()
                    }
                    val intValue = mObjece as Int
                    if (needShowBZClose && drone.airMode.closeTime == 0) {
                        closeAirTips(
                            R.string.title_alert,
                            when (intValue) {
                                1 -> R.string.tips29
                                2 -> R.string.tips30
                                3 -> if (AirType.is817C9Or817DRAir(drone)) R.string.tips25 else R.string.tips52
                                else -> 0
                            }
                        )
                    }
                    if (intValue != 0) {
                        needShowBZClose = true
                        if (intValue == H517Constant.FC_COUNTDOWN_TYPE.FC_COUNTDOWN_RT_OBSTACLE_BRAKING.value) {
                            view.closeAirTimer(false)
                        } else {
                            view.closeAirTimer(true)
                        }
                        if (drone.airMode.closeTime >= 1 && !Utils.isFastClick("CSOUND", 2000L)) {
                            if (isZH) {
                                Utility.playSound(app, R.raw.alarm)
                            } else {
                                Utility.playSound(app, R.raw.alarm)
                            }
                        }
                        if (intValue == H517Constant.FC_COUNTDOWN_TYPE.FC_COUNTDOWN_HIGH_TEMPERATURE_SHUTDOWN.value) {
                            val closeTip = activity.resources.getString(R.string.close_air2)
                            if (!Utils.isFastClickORGTips(4000L)) {
                                noticeTip(closeTip, AnimMessage.WARNING_TYPE, 5000)
                            }
                        } else if (intValue == H517Constant.FC_COUNTDOWN_TYPE.FC_COUNTDOWN_NO_OPERATION_SHUTDOWN.value) {
                            val closeTip = activity.resources.getString(R.string.close_air1)
                            if (!Utils.isFastClickORGTips(4000L)) {
                                noticeTip(closeTip, AnimMessage.WARNING_TYPE, 5000)
                            }
                        } else if (intValue == H517Constant.FC_COUNTDOWN_TYPE.FC_COUNTDOWN_HIGH_TEMPERATURE_CLOSEVISION.value) {
                            val visionTip = if (AirType.is817C9Or817DRAir(drone)) {
                                activity.resources.getString(R.string.tips53)
                            } else {
                                activity.resources.getString(R.string.tips44)
                            }
                            if (!Utils.isFastClickORGTips(4000L)) {
                                PreferencesUtils.getInstance().putInt(Constants.FILL_LIGHT_STATUS, 0)
                                noticeTip(visionTip, AnimMessage.WARNING_TYPE, 5000)
                            }
                        } else if (intValue == H517Constant.FC_COUNTDOWN_TYPE.FC_COUNTDOWN_RT_OBSTACLE_BRAKING.value) {
                            if (obstacleBrakingConform == null) {
                                obstacleBrakingDialog()
                            } else {
                                hType = 8
                                obstacleBrakingShowing = true
                                backdelayHandler.postDelayed(backdelayRunnable, 0L)
                            }
                        }
                    } else {
                        needShowBZClose = false
                        if (drone.hCamera?.timerCamStatus != H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                            view.closeAirTimer(false)
                        }
                    }
                }
                249 -> {
                    view.cameraParamenter()
                }
                176 -> {
                    val bean = mObjece as CloudSetBean
                    if (bean.type == 1 && bean.state == 0.0f
                        && !Utils.isForeground(activity, "com.alretra.drone.h517A.view.setting.YuntaiCalibrationActivity")
                    ) {
                        LogX.e("\u8df3\u5230\u4e91\u53f0\u9ad8\u7ea7\u6821\u51c6\u6821\u51c6")
                        val intent = Intent()
                        intent.putExtra("type", 1)
                        intent.setClass(activity, YuntaiCalibrationActivity::class.java)
                        activity.startActivity(intent)
                    }
                }
                45 -> {
                    view.switchFollowMode()
                }
                324 -> {
                    if (Constants.isForeign()) {
                        view.showAbnormalData()
                    }
                    if (!drone.airBaseParameters.isActivationSNTip) {
                        showAirSnTipDialog()
                    }
                }
                348 -> {
                    if (!drone.airBaseParameters.isControlSNTip) {
                        showControlSnTipDialog()
                    }
                }
                350 -> {
                    noticeTip(activity.resources.getString(R.string.tips26), AnimMessage.SUGGEST_TYPE, 3000)
                }
                352 -> {
                    beginnerHomepointTips()
                }
                353 -> {
                    view.showCalHistogram()
                }
                354 -> {
                    view.setCalHistogram(mObjece as CalHistogramBean)
                }
                359 -> {
                    val distance: String
                    when (mObjece as Int) {
                        1 -> {
                            if (isZH) {
                                Utility.playSound(app, R.raw.set_alt_point_reminders_cn)
                            } else {
                                Utility.playSound(app, R.raw.set_alt_point_reminders_en)
                            }
                            distance = "6000"
                        }
                        2 -> {
                            if (isZH) {
                                Utility.playSound(app, R.raw.set_alt_point_reminders_7km_cn)
                            } else {
                                Utility.playSound(app, R.raw.set_alt_point_reminders_7km_en)
                            }
                            distance = "7000"
                        }
                        3 -> {
                            if (isZH) {
                                Utility.playSound(app, R.raw.set_alt_point_reminders_8km_cn)
                            } else {
                                Utility.playSound(app, R.raw.set_alt_point_reminders_8km_en)
                            }
                            distance = "8000"
                        }
                        4 -> {
                            if (isZH) {
                                Utility.playSound(app, R.raw.set_alt_point_reminders_9km_cn)
                            } else {
                                Utility.playSound(app, R.raw.set_alt_point_reminders_9km_en)
                            }
                            distance = "9000"
                        }
                        5 -> {
                            if (isZH) {
                                Utility.playSound(app, R.raw.set_alt_point_reminders_10km_cn)
                            } else {
                                Utility.playSound(app, R.raw.set_alt_point_reminders_10km_en)
                            }
                            distance = "10000"
                        }
                        else -> {
                            distance = "0"
                        }
                    }
                    if (!AirType.isH717FAir(drone)) {
                        val reminderTip = activity.resources.getString(R.string.set_Alternate_Point_Reminders)
                        noticeTip(String.format(reminderTip, distance), AnimMessage.DESC_TYPE, 15000)
                    }
                }
                355 -> {
                    if (!drone.battery.isBatteryReady) {
                        if (!drone.airGPS.isGpsSignalGood
                            && PreferencesUtils.getInstance().getBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, true)
                        ) {
                            noticeTip(
                                activity.resources.getString(R.string.alretra_501_GPS_is_too_weak),
                                AnimMessage.SUGGEST_TYPE, 3000
                            )
                        }
                        noticeTip(activity.resources.getString(R.string.h517_battery_tip3), AnimMessage.SUGGEST_TYPE, 3000)
                        return@runOnUiThread
                    }
                    if (!drone.airGPS.isGpsSignalGood
                        && PreferencesUtils.getInstance().getBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, true)
                    ) {
                        noticeTip(
                            activity.resources.getString(R.string.alretra_501_GPS_is_too_weak),
                            AnimMessage.SUGGEST_TYPE, 3000
                        )
                        return@runOnUiThread
                    }
                }
                363 -> {
                    view.isShow4GSet(PreferencesUtils.getInstance().getBoolean("SET_SHOW_4G_PARAMETER", true))
                }
                364 -> {
                    val errorCode = drone.air4GData.errorCode
                    if (errorCode == Air4GData.MAV_4G_MSG_ERR_E.MAV_LICENSE_ERR.value()) {
                        noticeTip(
                            activity.resources.getString(R.string.license_abnormality),
                            AnimMessage.SUGGEST_TYPE, 5000
                        )
                    } else if (errorCode == Air4GData.MAV_4G_MSG_ERR_E.MAV_RTC_TOKEN_NULL_ERR.value()) {
                        noticeTip(
                            activity.resources.getString(R.string.error_4g_code5),
                            AnimMessage.SUGGEST_TYPE, 5000
                        )
                    } else if (errorCode == Air4GData.MAV_4G_MSG_ERR_E.MAV_SIM_ERR.value()) {
                        noticeTip(
                            activity.resources.getString(R.string.sim_card_abnormality),
                            AnimMessage.SUGGEST_TYPE, 5000
                        )
                    } else if (errorCode == Air4GData.MAV_4G_MSG_ERR_E.MAV_RTM_NET_ERR.value()) {
                        noticeTip(
                            activity.resources.getString(R.string.rtm_network_abnormality),
                            AnimMessage.SUGGEST_TYPE, 5000
                        )
                    } else if (errorCode == Air4GData.MAV_4G_MSG_ERR_E.MAV_LICENSE_EXPIRE.value()) {
                        noticeTip(
                            activity.resources.getString(R.string.error_4g_code11),
                            AnimMessage.SUGGEST_TYPE, 5000
                        )
                    } else {
                        noticeTip(
                            "RTC\u3000error : " + drone.air4GData.errorCode,
                            AnimMessage.SUGGEST_TYPE, 5000
                        )
                    }
                }
                365 -> {
                    LogX.e("***** ALRETRA_4G_ORIGINAL_IMEI")
                }
                else -> {
                }
            }
        }
    }
}
