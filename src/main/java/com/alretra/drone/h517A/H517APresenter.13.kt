package com.alretra.drone.h517A

import android.app.Activity
import android.widget.TextView
import com.IxbeNex.common.msg_mission_item
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.dialogs.CustomDialog
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretraDrone.variables.mission.AirMissionItem
import com.alretra.drone.alretraDrone.view.widgets.H501MCalibrationCompass
import com.alretra.drone.alretraDrone.view.widgets.H501MCommonDialog
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType
import java.util.Timer
import java.util.TimerTask

class H517APresenter(private val activity: Activity, private val view: H517AContract.View) :
    H517AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {

    /**
     * The activity must be an H517AActivity, and it must also implement OnLimitListener, or
     * construction throws.
     */
    private val drone: AlretraDrone = (activity as H517AActivity).drone

    // standard
    private var windowsTag = 0
    private var selectMenuItem = 0
    private var calibrationCompass: H501MCalibrationCompass? = null
    // mrecore
    private var mRcoreTask: TimerTask? = null
    private var mRcoreTimer: Timer? = null
    // is surround fly
    private var isSurroundFly = false
    private val maxRadius: Int
    private val maxWaypoint: Int
    private var airIsConnection = false
    private var disConnectionTip: String = ""
    private val isDevIgnoreWaypointControl: Boolean
    private var waypointExtremeCallback: AlretraDroneInterfaces.OnLimitListener? = null
    private var airLimit = 0
    private val airControlMode = 0
    private var currentMode = 0
    private var mAirLat = 0.0
    private var mAirLon = 0.0
    private var airHeadMode = 0
    private var mType = 0
    private var rockType = 0
    private var isSendWaypoint = false
    private var selectModleShowing = false
    private var isToggleOpen = false
    private var task: TimerTask? = null  //定时发航点
    private var isWithFly: Boolean = false     //FOLLOW_ME
    private var isLineModeFly: Boolean = false  //LINE_MODE
    private var iswayPointFly = false           //WAYPOINT_FLY
    private var timer: Timer? = null            //waypoint 定时器
    private var sendWaypointButtonTag = false
    private var modeTimeout = 0
    private var airIsCanntTakeoff = false
    private var canShowLimitHeight = false
    private var isLock = false
    private var turnBackTag = false
    private var sendingWaypoint = false
    private var cleanRaduusTag = false
    private var userTouchCancelBack = false
    private var waypointSendTime = 0
    // followtask
    private val followGapTime: Int
    private var canSendCmdTag = true
    private var mAltFrommAPM = 0
    // dialog
    private var builder: CustomDialog.Builder? = null
    private var tempData: MutableList<msg_mission_item> = ArrayList()
    private val tempList: ArrayList<AirMissionItem>
    private var showingForceFlyTips: Boolean = false
    private var sendWaypointType = 0
    private val app: AlretraDroneApplication = activity.application as AlretraDroneApplication
    private var currenSendWPIndex = 0

    init {//默认返航速度
        waypointExtremeCallback = activity as AlretraDroneInterfaces.OnLimitListener
        mBackSpeed = Constants.CURRENT_BACK_SPEED
        maxRadius = setMapSelectParam()
        maxWaypoint = setMaxWaypointCount()
        isDevIgnoreWaypointControl = setDevIgnoreWaypointControl()
        modeTimeout = 0
        followGapTime = setFollowGapTime()
        mAltFrommAPM = 0
        sendWaypointButtonTag = false
        tempList = ArrayList<AirMissionItem>()
    }

    override fun setViewPercentOfLabel(label: TextView) {
        // The tag must be a String holding an integer percentage, or the cast or toInt throws.
        val tempValue = (label.tag as String).toInt()
        if (tempValue == 0) {
            label.translationX = (label.width / 2).toFloat()
        } else if (tempValue == 100) {
            label.translationX = (-label.width / 2).toFloat()
        } else {
            // Keeps the label centred over its percentage point: 25 gives -w*(0.25-0.5) = +0.25w.
            // At 0 and 100 this formula gives +0.5w and -0.5w, the same as the two branches above.
            label.translationX = (-label.width * (tempValue / 100f - 0.5f))
        }
    }

    override fun onDestroyView() {
        // Leaves the swapped play view before tearing down.
        if (windowsTag == 2) {
            switchPlay()
        }
        cDialog()
        takeoffWarningDialogTip()
        // Cancels the timer so no task runs after the view is gone.
        if (mRcoreTimer != null) {
            mRcoreTimer!!.cancel()
            mRcoreTimer = null
        }
    }

    override fun onStopDrawTrack() {

        view.switchFollowMapPlay()

    }

    override fun isGPSMode(): Boolean {
        // Head mode 3 counts as GPS mode. Any other mode shows a tip and returns false.
        return if (airHeadMode != 3) {
            val tipContent = activity.resources.getString(R.string.h501m_start_mode_false)
            noticeTip(tipContent, 1, 3000)
            false
        } else {
            true
        }
    }


    ////////////////////////////////////// Air status ///////////////////////////////////////////
    // 无人机不正常状态监听
    override fun autoPanic() {
        takeOrder(AlretraDroneInterfaces.IuTakeOrder.PANIC)
    }


    // 无人机电池电量监听
    override fun airBatteryNumber(number: Int) {
        var number = number
        // Maps cell millivolts linearly onto 0–100 over 3500–4100, e.g. 3800 gives (300*100)/600 =
        // 50. Integer division truncates, so 3505 gives 0.
        number = (number - 3500) * 100 / (4100 - 3500)
        // Readings below 3500 go negative and are clamped to 0 so the bar shows empty.
        if (number < 0) {
            number = 0
        }

        // Readings above 4100 give more than 100 and fail this check, so the level is not
        // refreshed at all.
        if (number >= 0 && number <= 100) {
            val finalNumber = number
            activity.runOnUiThread { view.refreshBatteryLevel(finalNumber) }
        }
    }


    override fun selectModeToRcore(): Boolean {
        // Only mode 0 reacts here. The result is always false.
        when (currentMode) {
            0 -> {
                view.dismissRightOption()
                popUpRightMenu()
            }
            2 -> {
            }
            1 -> {
            }
        }
        return false
    }

    private fun airIsBinding(): Boolean {
        // Returns false whenever the equipment is not certified. The certification dialog opens
        // only if it is not already in front and no compass calibration is showing.
        if (!drone.airRelayEquipmentCertification.isAirEquipmentCertification()) {
            //非检测页面
            if (!checkEquipment()) {
                if (calibrationCompass != null) {
                    if (calibrationCompass!!.isShowing) {
                        return false
                    }
                }
                startCDialog()
            }
            return false
        } else {
            return true
        }
    }

    private fun airIsGpsTest(): Boolean {
        // An untested GPS triggers the check and hides the menu, but the signal-strength check
        // below still runs.
        if (!drone.locationGPS.isTestGPS()) {
            checkGPSStatus()
            showSelectModle(false)
        }
        if (drone.airGPS.isGpsSignalGood()) {
            return true
        } else {

            val tipContent = activity.resources.getString(R.string.alretra_501_GPS_is_too_weak)
            noticeTip(tipContent, 1, 3000)
            return false
        }


    } // end fun


    private fun airIsFly(): Boolean {
        if (!drone.airHeartBeat.isMotorRunning()) {
            val tipContent = activity.resources.getString(R.string.alretra_501_open_fly)
            noticeTip(tipContent, 1, 3000)
            return false
        }
        return true
    }

    private fun checkEquipment(): Boolean {
        return Utils.isForeground(activity, "com.alretra.drone.dialogs.EquipmentCertificationDialog")
    }

    private fun lowBatteryWarning(): Boolean {
        if (!drone.battery.isBatteryFunction()) {
            val tipContent = activity.resources!!.getString(R.string.h501m_lowe_battery_forbidden)
            noticeTip(tipContent, AnimMessage.WARNING_TYPE, 5000)
            return true
        }
        return false
    }

    override fun lowBatteryNumber(): Boolean {
        val power = drone.battery.getBatteryValue()

        // The threshold is inclusive: 25% already warns. "%" is passed as a format argument.
        if (power <= 25) {

            val tipContent = String.format(activity.resources!!.getString(R.string.alretra_battery_notify), power.toInt(), "%")

            noticeTip(tipContent, AnimMessage.WARNING_TYPE, 5000)

            return true
        }

        return false
    }

    private fun airISConnection(): Boolean {
        if (!airIsConnection) {

            val tipContent = activity.resources.getString(R.string.disconnected)
            noticeTip(tipContent, 1, 3000)
            showSelectModle(false)
            return false
        } else
            return true
    }

    //是否没GPS也可以解锁
    private fun getNeedGPS() {
        // The stored flag is sent to the joystick as 1 or 0.
        if (PreferencesUtils.getInstance().getBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, false)) {
            drone.joystick.setIsNeedGPS(1)
        } else {
            drone.joystick.setIsNeedGPS(0)
        }
    }


    /////////////////////////////////// WAPOINT //////////////////////////////////////////////////

    /**
     * start wap point or close waypoint
     * 航拍开始
     */
    private fun beginOrCloseWapPoin() {
        if (Utils.isCameraParam(2000)) return

        if (airISConnection()) {
            if (!iswayPointFly) {
                // 判断是否起飞, GPS是否测试过, 电量, 绑定, GPS模式
                if (airIsFly() && airIsGpsTest() && !lowBatteryNumber() && airIsBinding() && isGPSMode()) {
                    // Waypoint flight is refused below an altitude of 5.
                    if (drone.airBaseParameters.altitude < 5f) {
                        val tipContent = activity.resources.getString(R.string.gz_low_heigt_error_one)
                        noticeTip(tipContent, 1, 3000)
                        return
                    }
                    //开启航拍
                    openWaypoint()
                }

            } else {
                // Pressing again while waypoint flying stops every mode, except during a return.
                if (!turnBackTag)
                    stopAllMode()
            }
        }
        showSelectModle(false)
    }

    //开启航拍
    private fun openWaypoint() {
        // Waypoint flight can start only after the waypoints have been uploaded.
        if (isSendWaypoint) {

            val waypointDialog = H501MCommonDialog(activity, activity.resources.getString(R.string.alretra_603_waypoint_mode),
                    activity.resources.getString(R.string.alretra_501_waypoint_dialog_title),
                    activity.resources.getString(R.string.ok),
                    activity.resources.getString(R.string.cancel),
                    R.drawable.alretra_501_waypoint_dialog_bg, 0)
            waypointDialog.show(activity as H517AActivity)
            waypointDialog.setClicklistener(object : H501MCommonDialog.OnCommonClickListenerInterface {
                override fun doConfirm() {
                    selectMenuItem = 5
                    drone.sendInstructionAirH517A.sendModeInstruction(AlretraDroneInterfaces.AirAllModeType.ALRETRA_WAYPOINT_FLY, true)
                    LogX.e("开启航点")
                    H517Constant.setCUserAction(H517Constant.UserAction.UA_WayPoint.value)
                    H517Constant.wayType = 1
                    waypointDialog.dismiss()
                    // startTimerTask must create a fresh timer and task, because a TimerTask can
                    // be scheduled only once.
                    startTimerTask()
                    if (timer != null) {
                        //发送航点信息 定时器 5秒后开始, 每1000毫秒一次
                        timer!!.schedule(task, 5000, 1000)
                    }
                }

                override fun doCancel() {
                    waypointDialog.dismiss()
                }
            })
        } else {
            val tipContent = activity.resources.getString(R.string.alretra_501_please_send_waypoint)
            noticeTip(tipContent, 1, 3000)
        }
    }

    //上传航点
    private fun uploadAirPoint() {
        sendWaypointType = 1
        if (setUplaodStatu()) {
            if (airIsConnection) {
                tempData = app.airMission.getMsgMissionItems()
                // A route longer than maxWaypoint is refused before any distance check.
                if (app.airMission.getItems().size <= maxWaypoint) {
                    var radiusFromPrf = PreferencesUtils.getInstance().getInt("MaxRadius_117a", 2500)
                    var lat: Float
                    var lng: Float
                    val tempSize = tempData.size
                    // Index i picks from both tempData and getItems(), so the two lists must hold
                    // the same waypoints in the same order.
                    for (i in 0 until tempSize) {
                        // In a MAVLink mission item, x is latitude and y is longitude.
                        lat = tempData[i].x.toString().toFloat()
                        lng = tempData[i].y.toString().toFloat()
                        // Distance is measured from the aircraft's last reported position. mAirLat
                        // and mAirLon start at 0.0 until they are updated.
                        val mRealFromDroneDistance = Utils.getDistance(mAirLat, mAirLon, lat.toDouble(), lng.toDouble()).toInt()
                        //直线半径
                        if (mRealFromDroneDistance > radiusFromPrf) {
                            tempList.add(app.airMission.getItems().get(i))
                        }
                    }

                    // 是否有航点超出半径
                    if (tempList.size > 0) {

                        val rangeOut = CustomDialog.Builder(activity)
                        rangeOut.setMessage(R.string.alretra_501_waypoint_out_of_radius_context)
                        rangeOut.setTitle(R.string.alretra_501_waypoint_out_of_radius_title)

                        rangeOut.setButtonVisibility(true)
                        rangeOut.setPositiveButton(R.string.missiontoolongdialog_forcedelete) { dialog, _ ->
                            dialog.dismiss()

                            // If every waypoint is outside, the drawn line is cleared. Otherwise
                            // cleanRaduusTag marks that only some were removed.
                            if (tempList!!.size == tempData.size) {
                                clearWaypointLine()
                                //彻底删除圆外的航点
                                app.airMission.removeWaypoints(tempList!!)
                            } else {
                                cleanRaduusTag = true
                                //彻底删除圆外的航点
                                app.airMission.removeWaypoints(tempList!!)
                            }
                            deleteTempList() // 清空航点list
                            setUplaodStatu()
                        }.setNegativeButton(R.string.alretra_501_waypoint_out_of_radius_retain) { dialog, _ ->
                                view.showWaitDialogLay(true, "")
                                dialog.dismiss()
                                // 取消发送航点
                                drone.sendMsgAPIH517A.sendCancelWaypoint()
                                // 发送聚焦点
                                sendGuideFocus()
                                // Only index 0 is sent here. waypointSendTime and sendingWaypoint
                                // are reset so later sends can follow on.
                                sendNextWaypoint(0)
                                waypointSendTime = 0
                                sendingWaypoint = true
                                deleteTempList() // 清空航点list
                                setUplaodStatu()
                            }.setDeleteAndSubmitButton(R.string.alretra_mission_dialog_delete_submit) { dialog, _ ->
                                dialog.dismiss()
                                //取消发送航点
                                drone.sendMsgAPIH517A.sendCancelWaypoint()

                                if (tempList!!.size == tempData.size) {
                                    clearWaypointLine()
                                    //圆外的航点从属性里面清除
                                    app.airMission.removeWaypoints(tempList!!)

                                } else {
                                    cleanRaduusTag = true
                                    // 圆外的航点从属性里面清除
                                    app.airMission.removeWaypoints(tempList!!)
                                }

                                sendGuideFocus()
                                deleteTempList() // 清空航点list
                                sendNextWaypoint(0)
                                waypointSendTime = 0
                                sendingWaypoint = true
                                view.showWaitDialogLay(true, "")
                                setUplaodStatu()
                            }

                        val wpDialog = rangeOut.create()
                        wpDialog.show(activity as H517AActivity)
                        rangeOut.setCancelable(false)

                    } else {
                        // Upload order matters: cancel any earlier upload, send the focus point,
                        // then the first waypoint.
                        view.showWaitDialogLay(true, "")

                        //取消发送航点
                        drone.sendMsgAPIH517A.sendCancelWaypoint()

                        // 发送聚焦点
                        sendGuideFocus()

                        sendNextWaypoint(0)
                        waypointSendTime = 0
                        sendingWaypoint = true
                        deleteTempList() // 清空航点list
                        setUplaodStatu()
                    }
                } else {
                    waypointOverMuch()
                }

            } else {
                noticeTip(disConnectionTip, 1, 3000)
            }
        }
    }

    private fun sendNextWaypoint(index: Int) {
        // Index 0 is always sent, even with no waypoints. A later index past the last one is
        // ignored, e.g. with 3 waypoints index 3 returns.
        if (index != 0)
            if (index > app.airMission.getWaypointNumber() - 1) return

        currenSendWPIndex = index

        // Type 2 sends from the history route using mType. uploadAirPoint always sets type 1.
        if (sendWaypointType == 2) {
            app.airMission.sendMissionToAPMHis(drone, mType, index)
        } else {
            app.airMission.sendMissionToAPM(drone, index)

        }
        LogX.e("发送航点：共：" + app.airMission.getWaypointNumber() + "  index:" + index + " ")
    }

    /**
     * 发送聚焦点
     */
    private fun sendGuideFocus() {
        val mDefaultHeight = PreferencesUtils.getInstance().getInt("DefaultHeight_117a", AirType.isFlightdataDefaultHeight(drone))


        // If either focus coordinate is exactly 0.0, the focus counts as unset and all zeros are
        // sent.
        if (app.localLatLon.focusLat == 0.0 || app.localLatLon.focusLon == 0.0) {
            drone.sendMsgAPIH517A.sendFocus(0.0f, 0.0f, 0.0f)
        } else {
            drone.sendMsgAPIH517A.sendFocus(app.localLatLon.focusLat.toFloat(),
                    app.localLatLon.focusLon.toFloat(), mDefaultHeight.toFloat())
        }
    }

    private fun deleteTempList() {
        tempList!!.clear()
        tempData!!.clear()
    }

    private fun freeMenuMode() {
        currentMode = 1
        selectMenuItem = 1
        stopAllMode()
        showSelectModle(false)
        openOrCloseRocker(true)
        if (!drone.airHeartBeat.isMotorRunning()) {
            view.setRightFragment(windowsTag, 1)
        }
    }

    private fun wayPointModle() {

        setUplaodStatu()
        val tipContent = activity!!.resources!!.getString(R.string.alretra_501_notify_map_szie)
        noticeTip(tipContent, 1, 3000)
        if (windowsTag == 2) {
            switchPlay()
        }
        // The rocker stays open for rock types 2 and 4.
        if (rockType != 2 && rockType != 4) {
            openOrCloseRocker(false)
        }
        currentMode = 2
        selectMenuItem = 2
        if (!drone.airHeartBeat.isMotorRunning()) {
            view.setRightFragment(windowsTag, 2)
        }
        showSelectModle(false)
    }

    // 结束所有模式
    private fun stopAllMode() {
        // This only sends stop commands for the modes whose flags are set. The flags themselves
        // are not cleared here.
        cancelModeTime()
        modeTimeout = 0
        // follow me mode fly
        if (isWithFly) {
            followCommand(0)
            H517Constant.setCUserAction(H517Constant.UserAction.UA_CancerGPSFollow.value)
        }

        // surround mode fly
        if (isSurroundFly) {
            sendSurroundModeStop()
            H517Constant.setCUserAction(H517Constant.UserAction.UA_CancerSurround.value)
        }

        // is wayPoint
        if (iswayPointFly) {
            cancelWaypointMode()
        }

        // line mode fly
        if (isLineModeFly) {
            sendShowLineStop()
            H517Constant.setCUserAction(H517Constant.UserAction.UA_CancerLineFly.value)
        }

    }// 结束所有模式

    /**
     * close all menu
     */
    private fun closeAllMenu() {
        showSelectModle(false)
        view.hintRockmapSecondeView()
        view.dismissRightOption()
    }

    private fun showSelectModle(show: Boolean) {
        selectModleShowing = show
        view.showSelectModle(show)
        view.showRightMapHistoryView(show)
    }

    // 控制摇杆是否显示
    private fun openOrCloseRocker(show: Boolean) {
        // is H517AActivity
        if (Utils.isForeground(activity, "com.alretra.drone.h517A.H517AActivity")) {
            // The state changes only while H517AActivity is in front. openOrCloseRockerOnresume
            // skips this check.
            isToggleOpen = show
            view.openOrCloseRocker(show)
        }
    }

    // is firmwareUpdate Activity
    private fun isFiremwareUpdateActivity(): Boolean {
        return Utils.isForeground(activity, "com.alretra.drone.h517A.firmwareUpdate.FirmwareUpdateActivity")
                || Utils.isForeground(activity, "com.alretra.drone.h517A.firmwareUpdate.FirmwareUpdateV2Activity")
    }


    // open or close rocker onresume
    private fun openOrCloseRockerOnresume(show: Boolean) {
        isToggleOpen = show
        view.openOrCloseRocker(show)
    }

    /**
     * 发送航点
     */
    private fun sendWayPoint() {

        // 关闭其他菜单
        closeAllMenu()
        // 判断是否连接飞控
        if (airISConnection() && !iswayPointFly) {
            // Repeated taps within 2000 ms under this key are ignored.
            if (Utils.isFastClick("sendWayPoint_517A", 2000)) {
                return
            }

            // The developer flag skips the GPS check before upload.
            if (isDevIgnoreWaypointControl || airIsGpsTest()) {
                // 上传航点
                uploadAirPoint()
            }
        }
        showSelectModle(false)
    }

    private fun leftTurnBack() { // 判断是否连接飞控
        if (!airISConnection() || !airIsFly()) {
            showSelectModle(false)
            return
        }
        // is airmotion
        if (airHeadMode == 10) {
            canShowLimitHeight = true
            stopReturnBack()
            H517Constant.setCUserAction(H517Constant.UserAction.UA_CancerLand.value)
            // turn back
        } else if (!turnBackTag) {
            val tempTitle = activity.resources.getString(R.string.alretra_turn_back)
            val tempContent = activity.resources.getString(R.string.alretra_air_returnback_up_point)
            returnBackDialog(tempTitle, tempContent, R.drawable.alretra_501_turnback_dialog_bg)
        } else {
            stopReturnBack()
            H517Constant.setCUserAction(H517Constant.UserAction.UA_CancerReturn.value)
            // Records that the user, not the aircraft, ended the return.
            userTouchCancelBack = true
        }
        showSelectModle(false)
    }

    /**
     * setLock click
     */
    private fun setLockClick() {
        if (!airISConnection()) return
        if (!airIsBinding())
            return

        userCheckSensorStatus()
        // Both lock flags are cleared before choosing unlock or return.
        Constants.ALRETRA_LOCK = false
        Constants.ALRETRA_UNLOCK = false

        if (!drone.airHeartBeat.isMotorRunning()) {
            doUnlock()
        } else if (drone.airHeartBeat.isMotorRunning()) {
            leftTurnBack()
        }
    }

    private fun doUnlock() {
        isLock = true

        setIsUnLockDialog(activity, activity.resources.getString(R.string.alretra_603_unlock_dron),
                activity.resources.getString(R.string.ok), activity.resources.getString(R.string.cancel))
    }

    fun forceFlyTips() {
        // Prevents stacked dialogs. The flag resets only when the dialog is dismissed.
        if (showingForceFlyTips) {
            return
        }
        showingForceFlyTips = true
        val takeOffDialog = H501MCommonDialog(activity, activity.resources.getString(R.string.alretra_501_no_gps_dialog_title),
                activity.resources.getString(R.string.alretra_501_no_gps_dialog_connect),
                activity.resources.getString(R.string.alretra_501_no_gps_dialog_take_off),
                activity.resources.getString(R.string.alretra_501_no_gps_dialog_give_up),
                R.drawable.alretra_501_gps_dialog_bg, 0)
        takeOffDialog.show(activity as H517AActivity)
        takeOffDialog.setClicklistener(object : H501MCommonDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
                // Unlocking is skipped when the battery reports that it cannot fly. That check
                // shows its own warning.
                if (!lowBatteryWarning()) {
                    sendUnLock(true)
                }
                takeOffDialog.dismiss()
            }

            override fun doCancel() {
                takeOffDialog.dismiss()
            }
        })
        takeOffDialog.setOnDismissListener { showingForceFlyTips = false }

    }

}
