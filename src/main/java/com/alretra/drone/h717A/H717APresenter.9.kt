package com.alretra.drone.h717A

import android.os.Handler
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.basemvp.network.OkHttpUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.dialogs.CustomDialog
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType
import com.elnotix.falllLog.FallDataUtil
import com.elnotix.file.FileRecord
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.IOException
import java.util.HashMap
import java.util.Random
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject

class H717APresenter(
    private val view: H717AContract.View,
    private val drone: AlretraDrone,
    private val maxWaypoint: Int
) : H717AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {
    private var barometerErrorCode: Int = 0
    private var SENSOR_3D_MAG_INIT_SHOW = false
    private var SENSOR_3D_MAG_HEAKTH_SHOW = false

    private var isSubmitBarometerErrorMsg: Boolean = false
    private var isRecordPathTag: Boolean = false
    private var turnBackTag: Boolean = false

    internal lateinit var activity: FragmentActivity
    private lateinit var app:AlretraDroneApplication


    private fun tipIdleSpeedTips() {
        if (activity.isFinishing)
            return
        if (!drone.battery.isBatteryReady) {
            return
        }
        // The tip is offered only while the time-lapse state is idle.
        if (drone.hCamera.delayCamStatus != H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_IDLE.value)
            return
        // The dismiss listener nulls this field, so a closed dialog is rebuilt next time and an
        // open one is never stacked.
        if (idleSpeedDig != null) {
            if (idleSpeedDig != null && idleSpeedDig!!.isShowing()) {
                return
            }
        }

        idleSpeedDig = CommonDialog.BuilderType(activity).setDialogType(CommonDialog.TITLE_TIPS).setTitle(R.string.warm_tip)
                .setContent(R.string.tip_statr_idle_Speed_context).setDisListener {
                    idleSpeedDig = null
                }.setLeftButton(R.string.cancel) { bt, i ->
                    bt.dismiss()
                }.setRightButton(R.string.tips10) { bt, i ->
                    drone.sendMsgAPIH517A.sendIdleSpeed()
                    // Recorded as a beginner-mode takeoff only after the idle-speed command is
                    // sent.
                    H517Constant.setCUserAction(H517Constant.UserAction.UA_Takeoff_BeginnerMode.value)
                    bt.dismiss()
                }.build()
        idleSpeedDig?.show()

    }

    private var aircraftFootFolded: CommonDialog? = null

    private fun aircraftFootFoldedTips() {
        if (aircraftFootFolded != null) {

            // Skips while the previous tip is still on screen. The dialog is rebuilt each call
            // otherwise.
            if (aircraftFootFolded != null && aircraftFootFolded!!.isShowing()) {
                return
            }
        }

        aircraftFootFolded = CommonDialog.BuilderType(activity).setDialogType(CommonDialog.TITLE_TIPS).setTitle(R.string.warm_tip)
                .setContent(R.string.aircraft_foot_folded_tip).setLeftButton(R.string.i_got_it) { bt, id ->
                    bt.dismiss()
                }.setDisListener {

                }.build()
        // The dialog is built even when the activity is finishing, but shown only when it is not.
        if (!activity.isFinishing) {
            aircraftFootFolded?.show()
        }
    }

    private fun waypointOverMuch() {
        var message = activity.resources.getString(R.string.h501m_waypoint_number_tip2)

        // The message template gets maxWaypoint, so with a limit of 100 the text names 100.
        message = String.format(message, maxWaypoint)

        val builder = CustomDialog.Builder(activity)
        builder.setMessage(message)
        builder.setTitle(R.string.h501m_waypoint_number_tip1)
        builder.setButtonVisibility(false)
        builder.setPositiveButton(R.string.missiontoolongdialog_forcedelete) { dialog, _ ->
            // 点击事件
            app.getAirMission().delOvermuchMission(maxWaypoint);
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.missiontoolongdialog_keepitwas) { dialog, _ -> // 点击事件
            dialog.dismiss()
        }
        builder.create().show(activity)
        builder.setCancelable(false)
    }


    private var idleSpeedDig: CommonDialog? = null
    private var sensorCanShow = false
    //sensor status checkTime
    private var sensorStatusHander = Handler()
    private var sensorStatusRun =
            Runnable { sensorCanShow = true }



    private fun userCheckSensorStatus() {
        reSetSensorCanshow()
        // The runnable sets sensorCanShow after 50 ms. Only the next checkSensorStatus after that
        // shows a tip, because it clears the flag again.
        sensorStatusHander.postDelayed(sensorStatusRun, 50)


    }

    private fun checkSensorStatus() {
        var message: String?
        if (sensorCanShow) {
            // Cleared first, so one check shows one tip. The else-if chain reports only the first
            // failing sensor: init flags first, then health, then pass/TOF.
            sensorCanShow = false

            if (!drone.airSysStatus.SENSOR_3D_GYRO_INIT) {
                message = activity.resources.getString(R.string.h501m_sensor_status_3)
                noticeTip(message, AnimMessage.WARNING_TYPE, 8000)
            } else if (!drone.airSysStatus.SENSOR_3D_ACCEL_INIT) {
                message = activity.resources.getString(R.string.h501m_sensor_status_4)
                noticeTip(message, AnimMessage.WARNING_TYPE, 8000)
            } else if (!drone.airSysStatus.SENSOR_ABSOLUTE_PRESSURE_INIT) {
                // The barometer tip and the fall record need both a model name and an activation
                // SN. submitBarometerErrorMsg below still runs when either is empty.
                if (!TextUtils.isEmpty(drone.airBaseParameters.getModelName()) && !TextUtils.isEmpty(drone.airBaseParameters.getActivationSN())) {
                    if (AirType.isLockByBarometerErrorForAircraft(drone)
                            && !Constants.isForeignAbroad()) {
                        tipBarometerSn = drone.airBaseParameters.getActivationSN()
                        if (barometerErrorCode == 0)
                            // Chosen once per presenter: nextInt(3) gives 0..2, so the code is
                            // 1126, 1127 or 1128. The zero check keeps it the same for every later
                            // tip, and showBarometerFailureTips formats this same value.
                            barometerErrorCode = Random().nextInt(3) + 1126
                        noticeTip(getString(R.string.barometer_failure_tip), AnimMessage.WARNING_TYPE, 8000)

                    } else {

                        drone.airBaseParameters.setAirSelectMode("H717LYC")
                        if (Utils.isBlack2AirEnter()) {
                            // With motors stopped, the tip is the suggest-type one with its own
                            // text. Otherwise it is the warning.
                            if (drone.airMode != null && drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                                noticeTip(getString(R.string.barometer_init_failed_1001), AnimMessage.SUGGEST_TYPE, 8000)
                            } else {
                                noticeTip(getString(R.string.barometer_init_failed), AnimMessage.WARNING_TYPE, 8000)
                            }
                        } else {
                            noticeTip(getString(R.string.barometer_init_failed), AnimMessage.WARNING_TYPE, 8000)
                        }
                    }
                    LogX.e("气压计故障 需要添加到自动提交飞行记录")
                    if (isRecordPathTag) {
                        message = getString(R.string.h501m_sensor_status_14)
                        val nowname = FileRecord.getFileRecord().nowname
                        // The name is recorded only if it is not already waiting in the upload
                        // map, so repeated checks in one flight add no duplicates.
                        if (!PreferencesUtils.getInstance().getHashMap("FLYERRORLOGS_NEED_UPLOAD").containsKey(nowname))
                            FallDataUtil.recordFallRecordName(nowname,message)

                    }
                }
                submitBarometerErrorMsg()
            } else if (!drone.airSysStatus.SENSOR_GPS_INIT) {
                message = activity.resources.getString(R.string.h501m_sensor_status_2)
                noticeTip(message, AnimMessage.WARNING_TYPE, 8000)
            } else if (!drone.airSysStatus.SENSOR_3D_MAG_INIT) {

                SENSOR_3D_MAG_INIT_SHOW = true;
                if (AirType.isH817DAir(drone)){
                    message = activity.resources.getString(R.string.geomagnetic_init_failed)
                    noticeTipLongTime(message, AnimMessage.WARNING_TYPE, 0, 1)
                }else{
                    message = activity.resources.getString(R.string.h501m_sensor_status_5)
                    noticeTipLongTime(message, AnimMessage.WARNING_TYPE, 0, 1)
                }
                submitCustomGeoErrorMsg()
            }
            //sensor healthy
            else if (!drone.airSysStatus.SENSOR_3D_GYRO_HEAKTH) {
                message = activity.resources.getString(R.string.h501m_sensor_status_8)
                noticeTip(message, AnimMessage.WARNING_TYPE, 8000)
            } else if (!drone.airSysStatus.SENSOR_3D_ACCEL_HEAKTH) {
                message = activity.resources.getString(R.string.h501m_sensor_status_9)
                noticeTip(message, AnimMessage.WARNING_TYPE, 8000)
            } else if (!drone.airSysStatus.SENSOR_ABSOLUTE_PRESSURE_HEAKTH) {
                if (!TextUtils.isEmpty(drone.airBaseParameters.getModelName()) && !TextUtils.isEmpty(drone.airBaseParameters.getActivationSN())) {
                    if (AirType.isLockByBarometerErrorForAircraft(drone)
                            && !Constants.isForeignAbroad()) {
                        tipBarometerSn = drone.airBaseParameters.getActivationSN()
                        if (barometerErrorCode == 0)
                            barometerErrorCode = Random().nextInt(3) + 1126
                        noticeTip(getString(R.string.barometer_failure_tip), AnimMessage.WARNING_TYPE, 8000)
                    }
                    else if (Utils.isBlack2AirEnter()) {
                        if (drone.airMode != null && drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value)
                            noticeTip(getString(R.string.barometer_status_unhealthy_1002), AnimMessage.SUGGEST_TYPE, 8000)
                        else
                            noticeTip(getString(R.string.barometer_status_unhealthy), AnimMessage.WARNING_TYPE, 8000)
                    }
                    else {
                        noticeTip(getString(R.string.barometer_status_unhealthy), AnimMessage.WARNING_TYPE, 8000)
                    }
                    LogX.e("气压计故障 需要添加到自动提交飞行记录")
                    if (isRecordPathTag) {
                        message = getString(R.string.h501m_sensor_status_14)
                        val nowname = FileRecord.getFileRecord().nowname
                        if (!PreferencesUtils.getInstance().getHashMap("FLYERRORLOGS_NEED_UPLOAD").containsKey(nowname))
                            FallDataUtil.recordFallRecordName(nowname,message)
                    }
                }
                submitBarometerErrorMsg()
            } else if (!drone.airSysStatus.SENSOR_3D_MAG_HEAKTH) {
                SENSOR_3D_MAG_HEAKTH_SHOW = true;
                if (AirType.isH817DAir(drone)){
                    message = activity.resources.getString(R.string.geomagnetic_init_failed)
                    noticeTipLongTime(message, AnimMessage.WARNING_TYPE, 0, 1)
                }else{
                    message = activity.resources.getString(R.string.h501m_sensor_status_5)
                    noticeTipLongTime(message, AnimMessage.WARNING_TYPE, 0, 1)
                }
                submitCustomGeoErrorMsg()

            } else if (!drone.airSysStatus.SENSOR_GPS_HEAKTH) {
                message = activity.resources.getString(R.string.h501m_sensor_status_7)
                noticeTip(message, AnimMessage.WARNING_TYPE, 8000)
                //陀螺仪锁死
            } else if (!drone.airSysStatus.SENSOR_3D_GYRO_PASS) {
                message = activity.resources.getString(R.string.h501m_sensor_status_12)
                noticeTip(message, AnimMessage.WARNING_TYPE, 8000)
                //加速度堵转
            } else if (!drone.airSysStatus.SENSOR_3D_ACCEL_PASS) {
                message = activity.resources.getString(R.string.h501m_sensor_status_13)
                noticeTip(message, AnimMessage.WARNING_TYPE, 8000)

            } else if (!drone.airSysStatus.SENSOR_3D_ACCEL_TOF) {
                message = activity.resources.getString(R.string.tof_tip1)
                noticeTip(message, AnimMessage.WARNING_TYPE, 8000)
            }else if (!drone.airSysStatus.SENSOR_3D_MAG_PASS) {
            }
            // Runs whenever the flag was set, even when every sensor passed.
            horizontalCalibrationWrongJump()
        }
    }




    private var barometerFailureTip: Boolean = false
    private var barometerFailureDialog: CommonDialog? = null
    private var tipBarometerSn = ""

    private fun submitBarometerFailureMsg() {
        if (isSubmitBarometerErrorMsg)
            return
        val userInfoResponse = PreferencesUtils.getInstance().prefUserInfo
        // Sent as "BarometerError;" followed by the user's email, or a not-logged-in marker when
        // no user info is stored.
        val softVersion = if (userInfoResponse != null) "BarometerError;" + userInfoResponse.getEmail() else "BarometerError;未登录"
        val params = HashMap<String, String>()
        params["sn"] = tipBarometerSn
        params["type"] = "4"
        params["description"] = softVersion

        OkHttpUtil.getInstance().postBody("https://dl.dronemaker.example/index/api/drone1", params, object : Callback {
            override fun onFailure(call: Call, e: IOException) {

            }

            override fun onResponse(call: Call, response: Response) {
                activity.runOnUiThread {
                    try {
                        // Set on any response, even a malformed body or a failure code, so
                        // submitBarometerFailureMsg posts at most once after a reply. onFailure
                        // leaves it false, so a later call sends again.
                        isSubmitBarometerErrorMsg = true
                        val jsonStr = response.body()!!.string()
                        LogX.e("dev.tester log submitBarometerFailureMsg  jsonStr = $jsonStr")
                        // A quick shape check before JSONObject: an empty body, one not wrapped in
                        // braces, or one without "msg" is logged as -1 and not parsed. Parse
                        // errors or a missing "code" fall into the catch and are logged as -2.
                        if (TextUtils.isEmpty(jsonStr) || !jsonStr.startsWith("{") || !jsonStr.endsWith("}") || !jsonStr.contains("msg")) {
                            LogX.e("dev.tester log 飞丢状态:飞丢认证失败 code:-1")
                            return@runOnUiThread
                        }
                        val jsonObject = JSONObject(jsonStr)
                        // Going by the log texts, 100 is accepted and 98 is a repeat of an earlier
                        // report. Any other code is logged with its value.
                        if (100 == jsonObject.getInt("code")) {
                            LogX.e("dev.tester log 飞丢状态:飞丢认证成功")
                        } else if (98 == jsonObject.getInt("code")) {
                            LogX.e("dev.tester log 飞丢状态:重复飞丢认证")
                        } else {
                            LogX.e("dev.tester log " + String.format("飞丢状态:飞丢认证失败 %s", jsonObject.getInt("code").toString()))
                        }
                    } catch (e: Exception) {
                        LogX.e("dev.tester log 飞丢状态:飞丢认证失败 code:-2 e:" + e.cause + " " + e.message)
                    }
                }
            }
        })
    }

    private fun showBarometerFailureTips() {
        // Set after the first show and never reset here, so this dialog appears at most once per
        // presenter, however it was dismissed.
        if (barometerFailureTip)
            return
        // Also skips while an earlier dialog is still open. The listeners null the field on every
        // close.
        if (barometerFailureDialog != null && barometerFailureDialog?.isShowing()!!)
            return
        val typeStr = String.format(getString(R.string.barometer_failure_tip), barometerErrorCode.toString())
        barometerFailureDialog = CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(typeStr)
                .setLeftButton(R.string.cancel) { bt, pos ->
                    bt.dismiss()
                    barometerFailureDialog = null
                }
                .setRightButton(R.string.contact_customer_service) { bt, pos ->
                    val wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
                    // Without WeChat, only a toast is shown and the dialog stays open.
                    if (!Utils.isWxAppInstalledAndSupported(activity, wxApi)) {
                        showToastUitl(R.string.wechat_client_not_installed)
                    } else {
                        //检查微信版本是否支持客服会话
                        if (wxApi.wxAppSupportAPI >= 671090490) {
                            val req = WXOpenCustomerServiceChat.Req()
                            req.corpId = "YOUR_WECHAT_CORP_ID"
                            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
                            wxApi.sendReq(req)
                        }
                        bt.dismiss()
                        barometerFailureDialog = null
                    }
                }
                .setDisListener {
                    barometerFailureDialog = null
                }.build()
        barometerFailureDialog?.show()
        barometerFailureTip = true
    }

    /**
     * 用户触发返航：按返航类型返航到自定义点或起飞点
     */
    private fun ht011aReturnBackOrUnReturnBack() {
        if (airISConnection() && airIsFly()) {
            // A return already in progress blocks a second request.
            if (turnBackTag)
                return
            getNeedGPS()
            // Surround flight is switched off before any return command is sent.
            if (drone.airMode.isSurroundFly) {
                drone.sendInstructionAirH517A.sendModeInstruction(AlretraDroneInterfaces.AirAllModeType.ALRETRA_SURROUND_FLY, false)
            }

            // The up-fly-point flag is both persisted and set on the drone's location state before
            // the return type is read.
            PreferencesUtils.getInstance().putBoolean(Constants.ALRETRA_UP_FLY_POINT, true)
            drone.locationGPS.isAirUpFlyPoint = true

            // Return type 2 goes to the custom point. Any other value stops the turn-back timer,
            // returns to the takeoff point and marks the return as user-triggered.
            if (drone.airBaseParameters.getReturnType() == 2) {
                airBackInstructions(H517Constant.H117SRETURN_TYPE.HBS_RT_POINT_CUSTOM.value)
                H517Constant.setCUserAction(H517Constant.UserAction.UA_RETURN_CUSTOMIZE_POINT.value)
            } else {
                stopTurnBackModeTime()
                sendReturnBack(H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_STARTFLY_POINT.value)
                drone.airMode.setUserReturnBackTag(true)
            }
        }
    }
}
