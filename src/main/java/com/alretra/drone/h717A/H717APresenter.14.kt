package com.alretra.drone.h717A

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.IxbeNex.common.msg_mission_item
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.dialogs.CustomDialog
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.utils.NoCloudandfogInterference
import com.alretra.drone.alretraDrone.variables.mission.AirMissionItem
import com.alretra.drone.alretraDrone.view.widgets.FlyDirectionDialog
import com.alretra.drone.alretraDrone.view.widgets.H501MCommonDialog
import com.alretra.drone.utils.APPSetting
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType
import java.util.Timer
import java.util.TimerTask

// This file holds part of the H717APresenter class: the waypoint mode start and stop,
// the waypoint upload and send helpers, the menu mode switches, and the lock and
// return-back handling. Members used here but declared in other parts:
//   private fun followCommand(type: Int)
//   private fun sendSurroundModeStop()
//   fun cancelWaypointMode()
//   private fun clearWaypointLine()
//   fun getFocusMark(): PointAnnotation?
//   fun switchPlay()
//   private fun waypointOverMuch()
//   private fun userCheckSensorStatus()
//   private fun stopReturnBack()
//   private fun startTimerTask()
//   private fun cancelModeTime()
//   fun isGPSMode(): Boolean
//   private fun airIsBinding(): Boolean
//   private fun airIsGpsTest(): Boolean
//   private fun airIsFly(): Boolean
//   fun lowBatteryNumber(): Boolean
//   private fun airISConnection(): Boolean
//   private fun setIsUnLockDialog(context: Context, title: String, confirmButtonText: String, cacelButtonText: String)
//   private fun returnBackDialog(title: String, message: String, image: Int)
//   private fun setUplaodStatu(): Boolean
//   fun noticeTip(tipContent: String, tipType: Int, tipShowTime: Int)
//   fun sendShowLineStop()
class H717APresenter : H717AContract.Presenter,AlretraDroneInterfaces.OnDroneListener {


    lateinit var  activity: FragmentActivity
    lateinit var  view: H717AContract.View
    lateinit var drone: AlretraDrone
    private var mAirLat = 0.0
    private var mAirLon = 0.0
    /**
     * Upper limit on mission items accepted by uploadAirPoint.
     */
    private val maxWaypoint: Int
    private val isDevIgnoreWaypointControl: Boolean//是否忽略航点卫星判断
    private var tempData: MutableList<msg_mission_item> = ArrayList()
    /**
     * Mission items found outside the allowed radius. This list is filled and cleared within one
     * upload.
     */
    private val tempList: ArrayList<AirMissionItem> = ArrayList()
    private var builder: CustomDialog.Builder? = null
    private lateinit var app: AlretraDroneApplication
    private var currenSendWPIndex = 0
    private var sendingWaypoint = false               // 是否正在上传航点
    private var cleanRaduusTag = false                //是否清除限制半径航点
    private var currentMode = 0                       //type 1 自由模式  2是航点模式
    private var selectMenuItem = 0                    //1是自由模式，2是航点模式，5是自动航点任务
    private var windowsTag = 0
    private var mType = 0
    private var backHeightKey: String? = null
    private var droneName: String? = null


    private var turnBackTag = false                   //返航标签

    private var isSendWaypoint = false                //是否已上传航点

    private var isLock = false
    private var isWithFly = false                     //跟随模式是否打开
    private var isSurroundFly = false                 //围绕模式是否打开
    private var iswayPointFly = false                 //航点模式是否打开
    private var isLineModeFly = false                 //航线模式是否打开
    private var isToggleOpen = false

    private var canShowLimitHeight = false

    private var task: TimerTask? = null
    private var timer: Timer? = null

    private var sendNewWayPointType = 0
    private var sendWaypointType = 0
    private var waypointSendTime = 0

    private var airHeadMode = 0

    private var userTouchCancelBack = false

    private var modeTimeout = 0


    //开始或关闭航点飞行
    private fun beginOrCloseWapPoin() {
        // Returns when isCameraParam(2000) reports true, before any mode change or menu hiding.
        if (Utils.isCameraParam(2000)) {
            return
        }
        // Debug skips the connection, flight, GPS, battery, binding and altitude checks.
        if (APPSetting.Debug) {
            if (!iswayPointFly) {
                openWaypoint()
            } else if (!turnBackTag) {
                stopAllMode()
            }
            showSelectModle(false)
            return
        }
        if (airISConnection()) {
            if (!iswayPointFly) {
                if (airIsFly() && airIsGpsTest() && !lowBatteryNumber() && airIsBinding() && isGPSMode()) {
                    // Waypoint flight is refused below altitude 5, so an altitude of 4.9 only
                    // shows a tip.
                    if (drone.airBaseParameters.getAltitude() < 5f) {
                        val lowHeight = activity.getResources().getString(R.string.gz_low_heigt_error_one)
                        noticeTip(lowHeight, AnimMessage.SUGGEST_TYPE, 3000)
                        return
                    }
                    openWaypoint()
                }
            } else if (!turnBackTag) {
                stopAllMode()
            }
        }
        showSelectModle(false)
    }

    //航点飞行确认对话框
    private fun openWaypoint() {
        // Outside Debug, the mission must have been uploaded before the confirm dialog can open.
        if (!isSendWaypoint && !APPSetting.Debug) {
            val sendTip = activity.getResources().getString(R.string.alretra_501_please_send_waypoint)
            noticeTip(sendTip, AnimMessage.SUGGEST_TYPE, 3000)
        } else {
            val waypointDialog: H501MCommonDialog
            if (!APPSetting.showWayPointNewUI) {
                waypointDialog = H501MCommonDialog(
                    activity,
                    activity.getResources().getString(R.string.alretra_603_waypoint_mode),
                    activity.getResources().getString(R.string.alretra_501_waypoint_dialog_title),
                    activity.getResources().getString(R.string.ok),
                    activity.getResources().getString(R.string.cancel),
                    R.drawable.alretra_501_waypoint_dialog_bg,
                    0
                )
            } else {
                // The back-height key is fixed when the dialog is built. The new-UI listener later
                // saves the chosen height under this same key.
                backHeightKey = "MIN_BACK_HEIGHT"
                if (AirType.isDetect517or117PlaneType(droneName)) {
                    backHeightKey = "MIN_BACK_HEIGHT_H517P"
                } else if (AirType.isH717Type(drone)) {
                    backHeightKey = "MIN_BACK_HEIGHT_H717B"
                }
                val backHeight = if (AirType.isDetect517or117PlaneType(drone.airBaseParameters.getAirSelectMode())) {
                    PreferencesUtils.getInstance().getInt(backHeightKey, AirType.isFlightdataDefaultHeight(drone))
                } else {
                    PreferencesUtils.getInstance().getInt(backHeightKey, AirType.isFlightdataDefaultHeight(drone))
                }
                waypointDialog = H501MCommonDialog(
                    activity,
                    activity.getResources().getString(R.string.alretra_603_waypoint_mode),
                    activity.getResources().getString(R.string.alretra_501_waypoint_dialog_title),
                    activity.getResources().getString(R.string.ok),
                    activity.getResources().getString(R.string.cancel),
                    R.drawable.alretra_501_waypoint_dialog_bg,
                    0,
                    H501MCommonDialog.WayPointMode,
                    backHeight
                )
            }
            waypointDialog.show(activity as H717AActivity)
            waypointDialog.setClicklistener(object : H501MCommonDialog.OnCommonClickListenerInterface {
                override fun doConfirm() {
                    // Menu item 5 marks the automatic waypoint task.
                    selectMenuItem = 5
                    drone.sendInstructionAirH517A.sendModeInstruction(
                        AlretraDroneInterfaces.AirAllModeType.ALRETRA_WAYPOINT_FLY,
                        true
                    )
                    H517Constant.setCUserAction(H517Constant.UserAction.UA_WayPoint.getValue())
                    H517Constant.wayType = 1
                    waypointDialog.dismiss()
                    startTimerTask()
                    // After startTimerTask, the task first runs after 5 s and then every 1 s.
                    // Nothing is scheduled if timer is null.
                    timer?.schedule(task, 5000, 1000)
                }

                override fun doCancel() {
                    waypointDialog.dismiss()
                }
            })
            if (APPSetting.showWayPointNewUI) {
                waypointDialog.setEventListener { type, backHeight ->
                    selectMenuItem = 5
                    // The new UI passes the chosen type with the mode command. The old UI sends
                    // the command without it.
                    drone.sendInstructionAirH517A.sendModeInstruction(
                        AlretraDroneInterfaces.AirAllModeType.ALRETRA_WAYPOINT_FLY,
                        true,
                        type
                    )
                    H517Constant.setCUserAction(H517Constant.UserAction.UA_WayPoint.getValue())
                    H517Constant.wayType = 1
                    waypointDialog.dismiss()
                    startTimerTask()
                    timer?.schedule(task, 5000, 1000)
                    //保存返航高度
                    PreferencesUtils.getInstance().putInt(backHeightKey, backHeight)
                }
            }
        }
    }


    private fun deleteTempList() {
        tempList.clear()
        tempData.clear()
    }

    private fun freeMenuMode() {//点击自由模式
        // selectMenuItem mirrors currentMode: 1 for free mode here, 2 for waypoint mode in
        // wayPointModle.
        currentMode = 1

        selectMenuItem = currentMode

        stopAllMode()
        showSelectModle(false)
        // The right panel is only swapped while the motors are stopped.
        if (!drone.airHeartBeat.isMotorRunning()) {
            view.setRightFragment(windowsTag, currentMode)
        }
    }

    private fun wayPointModle() {
        setUplaodStatu()
        val permission_mapSize =
            activity.getResources().getString(R.string.alretra_501_notify_map_szie)
        noticeTip(permission_mapSize, AnimMessage.SUGGEST_TYPE, 3000)
        // When windowsTag is 2, the views are switched back before entering waypoint mode.
        if (windowsTag == 2) {
            view.setSwitchViewOpt()
            switchPlay()
        }
        currentMode = 2
        selectMenuItem = currentMode

        if (!drone.airHeartBeat.isMotorRunning()) {
            view.setRightFragment(windowsTag, currentMode)
        }
        showSelectModle(false)
    }

    fun stopAllMode() {//取消所有模式
        // The mode timer is cancelled and its counter reset before stopping modes. A stop command
        // goes out only for modes whose flag is set, and this method clears none of the flags.
        cancelModeTime()
        modeTimeout = 0
        if (isWithFly) {
            followCommand(0)
            H517Constant.setCUserAction(H517Constant.UserAction.UA_CancerGPSFollow.getValue())
        }
        if (isSurroundFly) {
            sendSurroundModeStop()
            H517Constant.setCUserAction(H517Constant.UserAction.UA_CancerSurround.getValue())
        }
        if (iswayPointFly) {
            cancelWaypointMode()
        }
        if (isLineModeFly) {
            sendShowLineStop()
            H517Constant.setCUserAction(H517Constant.UserAction.UA_CancerLineFly.getValue())
        }
    }

    private fun closeAllMenu() {//点击按钮后，所有的菜单都要关闭
        showSelectModle(false)
        view.hintRockmapSecondeView()
        view!!.dismissRightOption()
    }

    fun showSelectModle(isVisibility: Boolean) {
        view!!.showSelectModle(isVisibility)
        view!!.showRightMapHistoryView(isVisibility)
    }

    fun openOrCloseRocker(ischeck: Boolean, type: Int) {
        // The rocker changes only while H717AActivity is in the foreground. Otherwise isToggleOpen
        // keeps its old value.
        if (Utils.isForeground(activity, "com.alretra.drone.h717A.H717AActivity")) {
            isToggleOpen = ischeck
            view!!.openOrCloseRocker(ischeck, type)
        }

    }

    /**
     * True when either firmware update activity is in the foreground.
     */
    private val isFiremwareUpdateActivity: Boolean
        get() = Utils.isForeground(
            activity,
            "com.alretra.drone.h517A.firmwareUpdate.FirmwareUpdateActivity"
        ) ||
                Utils.isForeground(
                    activity,
                    "com.alretra.drone.h517A.firmwareUpdate.FirmwareUpdateV2Activity"
                )//是否在升级页面


    private fun sendWayPoint() {
        closeAllMenu()
        if (APPSetting.Debug) {
            // Debug uses a fixed aircraft position, so the radius check runs without a connection.
            mAirLat = 22.778073
            mAirLon = 114.055574
            uploadAirPoint()
            showSelectModle(false)
            return
        } else if (!airISConnection()) {
            showSelectModle(false)
            return
        }
        if (iswayPointFly) {
            showSelectModle(false)
            return
        }
        // A second tap within 2000 ms is ignored.
        if (Utils.isFastClick("sendWayPoint_717A", 2000)) {
            return
        }
        // Upload needs a GPS check unless the developer override is set. Otherwise only the menu
        // is hidden.
        if (isDevIgnoreWaypointControl || airIsGpsTest()) {
            uploadAirPoint()
        }
        showSelectModle(false)
    }

    //发送飞机航点  1 航点
    private fun uploadAirPoint() {
        sendWaypointType = 1
        // setUplaodStatu must return true before any mission data is read or sent.
        if (!setUplaodStatu()) {
            return
        }
        var lat: Double
        var lng: Double
            tempData = app.getAirMission().getMsgMissionItems()
            // The count is checked before the radius filter, so an over-long mission is rejected
            // without a dialog.
            if (app.getAirMission().getItems().size > maxWaypoint) {
                waypointOverMuch()
                return
            }

            val radius: Int = PreferencesUtils.getInstance()
                .getInt("MaxRadius_117a", 2500)
            // Each mission coordinate is compared with the aircraft position, and anything farther
            // than the radius is collected in tempList. With the default radius of 2500, a point
            // at distance 2600 is collected and one at 2400 is not.
            for (i in tempData.indices) {
                lat = tempData!!.get(i).x.toString().toFloat().toDouble()//纬度
                lng = tempData!!.get(i).y.toString().toFloat().toDouble()//经度
                if (Utils.getDistance(mAirLat, mAirLon, lat, lng)
                        .toInt() > radius
                ) {
                    tempList.add(app.getAirMission().getItems().get(i))
                }
            }
            //Some waypoints lie outside the radius: let the user choose how to handle them
            if (tempList.size > 0) {
                val builder = CustomDialog.Builder(activity)
                builder.setMessage(R.string.alretra_501_waypoint_out_of_radius_context)
                builder.setTitle(R.string.alretra_501_waypoint_out_of_radius_title)
                builder.setButtonVisibility(true)
                builder.setPositiveButton(
                    R.string.missiontoolongdialog_forcedelete
                ) { dialog1, which ->
                    dialog1.dismiss()
                    // When every waypoint is out of radius, the drawn line is cleared as well,
                    // since removing them leaves an empty mission.
                    if (tempList.size == tempData!!.size) {  //every waypoint is out of radius
                        clearWaypointLine()
                        app.getAirMission().removeWaypoints(tempList)
                    } else {//only the waypoints outside the radius are removed
                        cleanRaduusTag = true
                        app.getAirMission().removeWaypoints(tempList)
                    }
                    deleteTempList()
                    setUplaodStatu()
                }
                builder.setNegativeButton(
                    R.string.alretra_501_waypoint_out_of_radius_retain
                ) { dialog, which ->
                    view.showWaitDialogLay(true, "")
                    // Each upload sends the cancel before the focus point, then resets the index
                    // and retry counter so sending restarts at waypoint 0.
                    dialog.dismiss()
                    drone.sendMsgAPIH517A.sendCancelWaypoint()
                    sendGuideFocus()
                    currenSendWPIndex = 0
                    waypointSendTime = 0
                    sendingWaypoint = true
                    // The last argument only tags which path started the upload; sendNextWaypoint
                    // uses it for nothing else.
                    sendNextWaypoint(currenSendWPIndex, 2)
                    deleteTempList()
                    setUplaodStatu()
                }
                builder.setDeleteAndSubmitButton(
                    R.string.alretra_mission_dialog_delete_submit
                ) { dialog, which ->
                    dialog.dismiss()
                    drone.sendMsgAPIH517A.sendCancelWaypoint()
                    if (tempList.size == tempData!!.size) {  //every waypoint is out of radius
                        clearWaypointLine()
                        app.getAirMission().removeWaypoints(tempList)
                    } else {//only the waypoints outside the radius are removed
                        cleanRaduusTag = true
                        app.getAirMission().removeWaypoints(tempList)
                    }
                    sendGuideFocus()
                    deleteTempList()
                    currenSendWPIndex = 0
                    waypointSendTime = 0
                    sendingWaypoint = true
                    sendNextWaypoint(currenSendWPIndex, 3)
                    view.showWaitDialogLay(true, "")
                    setUplaodStatu()
                }
                val dialog = builder.create()
                dialog.show(activity as H717AActivity)
                builder.setCancelable(false)
            } else {
                if (APPSetting.showWayPointNewUI) {
                    var dirctionDialog = FlyDirectionDialog(activity)
                    dirctionDialog.show(activity as H717AActivity)
                    dirctionDialog!!.setEventListener { type ->
                        if (type == 3 && getFocusMark() == null) {
                            //请设置兴趣点
                            val setfoucus = activity.getResources()
                                .getString(R.string.not_set_focus_point)
                            noticeTip(setfoucus, AnimMessage.SUGGEST_TYPE, 3000)
                            return@setEventListener
                        }

                        view.showWaitDialogLay(true, "")
                        drone.sendMsgAPIH517A.sendCancelWaypoint()
                        sendGuideFocus()
                        currenSendWPIndex = 0
                        waypointSendTime = 0
                        sendingWaypoint = true
                        sendNewWayPointType = type
                        sendNextWaypointNew(currenSendWPIndex)
                        deleteTempList()
                        setUplaodStatu()
                    }
                } else {
                    view.showWaitDialogLay(true, "")
                    drone.sendMsgAPIH517A.sendCancelWaypoint()
                    sendGuideFocus()
                    currenSendWPIndex = 0
                    waypointSendTime = 0
                    sendingWaypoint = true
                    sendNextWaypoint(currenSendWPIndex, 4)
                    deleteTempList()
                    setUplaodStatu()
                }

        }


    }

    private fun sendNextWaypoint(currenSendWPIndex: Int, from: Int) {//编写飞行任务
        // Index 0 always passes, even for an empty mission. Any other index past the last waypoint
        // is dropped. With 5 waypoints, indices 0 to 4 are sent and 5 returns.
        if (currenSendWPIndex != 0 && currenSendWPIndex > app.getAirMission()
                .getWaypointNumber() - 1
        ) {
            return;
        }

        // Type 2 takes the history path with mType. uploadAirPoint always sets type 1 first.
        if (sendWaypointType == 2) {
            app.getAirMission().sendMissionToAPMHis(drone, mType, currenSendWPIndex)
        } else {
            app.getAirMission().sendMissionToAPM(drone, currenSendWPIndex)
        }
        LogX.e("发送航点：共：" + app.getAirMission().getWaypointNumber() + "  index:" + currenSendWPIndex + " ")
    }

    /*
    发送新版上传航点
    * currenSendWPIndex 是航点序号
    *
    * */
    private fun sendNextWaypointNew(currenSendWPIndex: Int) {
        // Unlike sendNextWaypoint, this has no bound check on the index.
        app.getAirMission().sendMissionToAPMNew(drone, sendNewWayPointType, currenSendWPIndex)
        LogX.e("发送新版航点：共：" + app.getAirMission().getWaypointNumber() + "  type:" + currenSendWPIndex + " ")

    }


    /**
     * 发送兴趣点
     */
    private fun sendGuideFocus() {
        // The focus height comes from the saved default height, falling back to the per-aircraft
        // default.
        var mDefaultHeight = PreferencesUtils.getInstance().getInt(
            "DefaultHeight_117a", AirType.isFlightdataDefaultHeight(drone)
        )
        // If either focus coordinate is exactly 0.0, the focus is sent as all zeros instead of a
        // half-set point.
        if (app.getLocalLatLon().getFocusLat() == 0.0 || app.getLocalLatLon()
                .getFocusLon() == 0.0
        ) {
            drone.sendMsgAPIH517A.sendFocus(0f, 0f, 0f)
        } else {
            drone.sendMsgAPIH517A.sendFocus(
                app.getLocalLatLon().getFocusLat().toFloat(),
                app.getLocalLatLon().getFocusLon().toFloat(),
                mDefaultHeight.toFloat()
            )
        }
    }

    private fun setLockClick() {
        if (!airISConnection()) {
            return
        } else if (!airIsBinding()) {
            return
        }
        userCheckSensorStatus()
        // Both lock flags are reset before deciding between unlock and return.
        Constants.ALRETRA_LOCK = false
        Constants.ALRETRA_UNLOCK = false
        if (!drone.airHeartBeat.isMotorRunning()) {
            // For these aircraft types, unlock is refused while usAirUSB is 1; the log calls this
            // a direct connection.
            if (AirType.isDetect817DorC9or717D(drone)) {
                if (null != drone!!.airHeartBeat && drone.airHeartBeat.usAirUSB == 1) {
                    LogX.e("直连飞机，不能起飞")
                    return
                }
            }
            doUnlock()
        } else if (drone.airHeartBeat.isMotorRunning) {
            leftTurnBack()
        }
    }

    private fun doUnlock() {
        isLock = true
        setIsUnLockDialog(
            activity,
            activity.getResources().getString(R.string.alretra_603_unlock_dron),
            activity.getResources().getString(R.string.ok),
            activity.getResources().getString(R.string.cancel)
        )
    }

    //返航
    private fun leftTurnBack() {
        // If not connected or not flying, nothing is sent, but the menu is still hidden.
        if (!airISConnection() || !airIsFly()) {
        } else if (airHeadMode == 10) {
            canShowLimitHeight = true
            stopReturnBack()
            H517Constant.setCUserAction(H517Constant.UserAction.UA_CancerLand.getValue())
        } else if (!turnBackTag) {
            val title = activity.getResources().getString(R.string.alretra_turn_back)
            val message = activity.getResources().getString(R.string.alretra_air_returnback_up_point)
            returnBackDialog(title, message, R.drawable.alretra_501_turnback_dialog_bg)
        } else {
            // A second press during return cancels it and records that the user cancelled.
            stopReturnBack()
            H517Constant.setCUserAction(H517Constant.UserAction.UA_CancerReturn.getValue())
            NoCloudandfogInterference.getInstance(activity as Activity?).cancerReturn()
            userTouchCancelBack = true
        }
        showSelectModle(false)
    }
}
