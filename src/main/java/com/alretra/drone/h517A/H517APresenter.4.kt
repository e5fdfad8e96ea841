package com.alretra.drone.h517A

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Handler
import android.text.TextUtils
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.BleDevice.ht009.H501MBluetoothLeService
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.helpers.geoTools.GeoTools
import com.alretra.drone.alretraDrone.variables.mission.AirMission
import com.alretra.drone.alretraDrone.variables.mission.AirMissionItem
import com.alretra.drone.alretraDrone.variables.mission.waypoints.AirWaypointh
import com.alretra.drone.alretraDrone.view.airmap.focus.AirFocusMarker
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

/**
 * Presenter for the H517A screen: it handles Bluetooth binding and auto-connect, records and
 * uploads waypoints, and sends mode commands through the drone instance.
 */
class H517APresenter : H517AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {
    private var bluetoothService: H501MBluetoothLeService? = null
    private val mServiceConnection: ServiceConnection
    private var connectionUUID: String? = null
    private var connTimeOutTag = 0
    private val connTimeOutHandler: Handler
    private val connTimeOutRunnable: Runnable
    private var isHeadMode = false
    private var currentMode = 0
    private var isLock = false
    private var isOpenLeft = false
    private var airHeadMode = 0
    private var mAirLat = 0.0
    private var mAirLon = 0.0
    private var mission: AirMission? = null
    private var mType = 0

    override fun suspendWaypoint() {
        drone.sendMsgAPIH517A.sendWaypointModeSuspend()
    }

    override fun reStartWaypoint() {
        drone.sendMsgAPIH517A.sendWaypointRecovery()
    }

    override fun setSpeedWaypoint(speed: Float) {
        drone.sendMsgAPIH517A.sendWaypointModeSpeed(speed)
    }

    override fun deleteWaypoint(mItems: AirMissionItem?) {
        setisSendWaypoint(false)
        mission?.removeWaypoint(mItems)
        mission?.clearSelection()
        val items = mItems?.mission?.items
        // This runs after the removal, so the count is what remains. With one point or none there
        // is no segment to draw. mItems and its mission must be non-null here, or the !! throws.
        if (items?.size!! <= 1) {
            clearWaypointLine()
        }
    }

    private fun setAlretraHead() {
        if (airISConnection()) {
            if (isHeadMode) {
                // When isHeadMode is set, the command is sent only for airHeadMode 3, 2 or 16 with
                // no detection running. Otherwise a tip is shown instead.
                if (airHeadMode != 3 && airHeadMode != 2 && airHeadMode != 16
                    || drone.airBaseParameters.isDetectioning
                ) {
                    LogX.e("airHeadMode:$airHeadMode")
                    val tipStr = activity.resources.getString(R.string.h501m_nohead_disable)
                    noticeTip(tipStr, AnimMessage.SUGGEST_TYPE, 3000)
                } else {
                    drone.sendInstructionAirH517A.sendModeInstruction(
                        AlretraDroneInterfaces.AirAllModeType.ALRETRA_FREE_HEAD,
                        true
                    )
                }
            } else {
                drone.sendInstructionAirH517A.sendModeInstruction(
                    AlretraDroneInterfaces.AirAllModeType.ALRETRA_FREE_HEAD,
                    true
                )
            }
        }
    }

    override fun isOpenDrawer() {
        if (!isOpenLeft) {
            isOpenLeft = true
            // For airHeadMode 6 the drawer opens without the return option. For every other mode
            // it opens with it.
            if (airHeadMode != 6) view.isOpenDrawer(
                isOpen = true,
                isRetrun = true
            ) else view.isOpenDrawer(isOpen = true, isRetrun = false)
        } else {
            isOpenLeft = false
            view.isOpenDrawer(isOpen = false, isRetrun = false)
        }
    }

    private fun selectMap() {
        view.selectMap()
        setTaggleMode(1)
        view.showSlidingDrawerRight(true)
        Constants.select_mode = 3
    }

    private fun selectPlayCamera() {
        view.selectPlayCamera()
        Constants.select_mode = 2
        setTaggleMode(2)
        view.showSlidingDrawerRight(false)
    }

    private fun setTaggleMode(windowsTag: Int) {
        showSelectModle(false)
        this.windowsTag = windowsTag
        // Any tag other than 2 selects right fragment 1.
        if (this.windowsTag == 2) {
            view.setRightFragment(2, currentMode)
        } else {
            view.setRightFragment(1, currentMode)
        }
    }

    override fun toSettingCamera() {
        if (drone.airMode.isRecord) {
            val tipStr = activity.resources.getString(R.string.full_scenery_tips4)
            noticeTip(tipStr, AnimMessage.SUGGEST_TYPE, 3000)
        } else {
            view.showCameraSet()
        }
    }

    fun setRockerType(rockType: Int) {
        view.setRockerType(rockType)
        this.rockType = rockType
    }

    override fun bleautoConnect(type: Int) {
        // Type 1 binds only when an address is already saved. Other types bind if no service is
        // held, or else connect straight away.
        if (type == 1) {
            val address =
                PreferencesUtils.getInstance().getString("ALRETRA_HT009_DEVICE_ADDRESS", "")
            if (!TextUtils.isEmpty(address)) {
                bleBindService()
            }
        } else {
            if (bluetoothService == null) {
                bleBindService()
            } else {
                connAutoBle()
            }
        }
    }

    /**
     * 绑定服务
     */
    private fun bleBindService() {
        // The timeout counter is reset before its runnable is posted, so each bind attempt starts
        // counting from zero.
        connTimeOutTag = 0
        connTimeOutHandler.postDelayed(connTimeOutRunnable, 10)
        val bindIntent = Intent(activity, H501MBluetoothLeService::class.java)
        if (activity.bindService(bindIntent, mServiceConnection, Context.BIND_AUTO_CREATE)) {
            LogX.e("---------------绑定成功")
        } else {
            LogX.e("===============绑定失败")
        }
    }

    private fun makeGattUpdateIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.dordalix.hbsdrone.BleDevice.ht009.ACTION_GATT_CONNECTED")
        intentFilter.addAction("com.dordalix.hbsdrone.BleDevice.ht009.ACTION_GATT_DISCONNECTED")
        intentFilter.addAction("com.dordalix.hbsdrone.BleDevice.ht009.ACTION_GATT_SERVICES_DISCOVERED")
        intentFilter.addAction("com.dordalix.hbsdrone.BleDevice.ht009.ACTION_DATA_AVAILABLE")
        return intentFilter
    }

    private fun connAutoBle() {
        // With no UUID from bluetoothNotify, this falls back to the saved address and does nothing
        // if that is empty too.
        if ("" == app.bluetoothNotify.bleUUID || app.bluetoothNotify.bleUUID == null) {
            connectionUUID = PreferencesUtils.getInstance()
                .getString("ALRETRA_HT009_DEVICE_ADDRESS", "")
            if (!TextUtils.isEmpty(connectionUUID)) {
                bluetoothService?.connect(connectionUUID)
            }
        } else {
            connectionUUID = PreferencesUtils.getInstance()
                .getString("ALRETRA_HT009_DEVICE_ADDRESS", "")
            // The old link is disconnected and closed before connecting to a different device. The
            // new UUID then overwrites the saved address for later auto-connects.
            if (connectionUUID != app.bluetoothNotify.bleUUID) {
                if (bluetoothService != null) {
                    bluetoothService?.disconnect()
                    bluetoothService?.close()
                }
            }
            connectionUUID = app.bluetoothNotify.bleUUID
            PreferencesUtils.getInstance()
                .putString("ALRETRA_HT009_DEVICE_ADDRESS", connectionUUID)
            bluetoothService?.connect(connectionUUID)
        }
        // Validity and receive flags are cleared so state from the previous link is not taken as
        // coming from the new connection.
        app.bluetoothNotify.setDataValid(false)
        app.bluetoothNotify.setReceiveMsg(false)
        app.bluetoothNotify.receiveTimeNotify = false
    }

    private var waypointSendTime = 0
    private val mWaypointHandler: Handler
    private val mWaypointRunnable: Runnable
    private var timer: Timer? = null
    private var task: TimerTask? = null
    private var sendingWaypoint = false

    override fun recordOneWapoint(lastPoint: AirWaypointh?): AirMissionItem? {
        val point = Point.fromLngLat(mAirLon, mAirLat)
        rotate = drone.attitude.rotate
        if (lastPoint != null) {
            val distance = GeoTools.getDistance(lastPoint.realPoint, point)
            // A point is rejected when it is under 5 m from the last one both across the ground
            // and in height. For example, 3 m away at 22 m against 20 m is rejected; 3 m away at
            // 26 m against 20 m is kept.
            if (distance.valueInMeters() < 5 && abs(
                    airHeight - lastPoint.altitude.valueInMeters()
                ) < 5
            ) {
                val tipStr =
                    activity.resources.getString(R.string.h501m_waypoint_his_tip16)
                noticeTip(tipStr, AnimMessage.SUGGEST_TYPE, 3000)
                return null
            }
        }
        // The live position is passed as both the planned point and the real point.
        return addOneHisWayPoint(point, airHeight, rotate, point)
    }

    override fun uploadWaypointHis(type: Int) {
        sendWaypointType = 2 // 历史航点
        when (type) {
            // Type 1 maps to mType 2 and type 2 to mType 1. Any other type leaves mType unchanged.
            1 -> mType = 2
            2 -> mType = 1
        }
        // Any pending waypoints are cancelled and the focus is zeroed before the first waypoint
        // (index 0) is sent.
        drone.sendMsgAPIH517A.sendCancelWaypoint()
        drone.sendMsgAPIH517A.sendFocus(0f, 0f, 0f)
        sendNextWaypoint(0)
        waypointSendTime = 0
        sendingWaypoint = true
        // Removing the callback first keeps only one 500 ms send watchdog pending.
        mWaypointHandler.removeCallbacks(mWaypointRunnable)
        mWaypointHandler.postDelayed(mWaypointRunnable, 500)
    }

    override fun startWaypointHis() {
        if (Utils.isCameraParam(2000)) return
        if (airISConnection()) {
            if (!iswayPointFly) {
                if (airIsFly() && !lowBatteryNumber()) {
                    if (airIsBinding() && isGPSMode()) {
                        // Below 5 m the start is refused, and the return also skips closing the
                        // mode menu.
                        if (drone.airBaseParameters.altitude < 5.0f) {
                            val tip = activity.resources.getString(R.string.gz_low_heigt_error_one)
                            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
                            return
                        } else sendStartWaypointInstruction()
                    }
                }
            } else {
                // When waypoint flight is already on, the same call stops all modes, unless
                // turnBackTag is set.
                if (!turnBackTag) stopAllMode()
            }
        }
        showSelectModle(false)
    }

    private fun sendStartWaypointInstruction() {
        LogX.e("航点记忆开启航点")
        selectMenuItem = 5
        drone.sendInstructionAirH517A.run {
            sendModeInstruction(AlretraDroneInterfaces.AirAllModeType.ALRETRA_WAYPOINT_FLY, true)
        }
        H517Constant.cUserAction = H517Constant.UserAction.UA_WayPointRecord.value
        H517Constant.wayType = 2 // 2代表启动历史航点
        // startTimerTask must create timer and task before scheduling. The first run comes after 5
        // s, then every 1 s.
        startTimerTask()
        timer?.schedule(task, 5000, 1000)
    }

    override fun suspendSurroundMode() {
        sendSurroundModeSuspend()
    }

    override fun reStartSurround() {
        sendSurroundRecovery()
    }

    override fun centerSurround() {
        sendSurroundModeCenter()
    }

    override fun setSpeedSurround(speed: Float) {
        sendSurroundModeSpeed(speed)
    }

    fun cancelWaypointMode() {
        drone.alretraSendInstructionAirh501m
            ?.sendModeInstruction(AlretraDroneInterfaces.AirAllModeType.ALRETRA_WAYPOINT_FLY, false)
    }

    private val mUnLockHandler: Handler
    private val mUnLockRunnable: Runnable
    private var rockType = 0

    fun sendUnLock(lock: Boolean) {
        // The runnable is posted 200 ms later on both paths. Both branches record the same user
        // action and differ only in the command sent.
        mUnLockHandler.postDelayed(mUnLockRunnable, 200)
        if (lock) {
            isLock = true
            H517Constant.cUserAction = H517Constant.UserAction.UA_OneKeyTakeOff.value
            app.mTrackUtil.setUa("" + H517Constant.cUserAction)
            drone.sendMsgAPIH517A.sendTouchUp()
        } else {
            isLock = false
            H517Constant.cUserAction = H517Constant.UserAction.UA_OneKeyTakeOff.value
            app.mTrackUtil.setUa("" + H517Constant.cUserAction)
            drone.sendMsgAPIH517A.sendBackAir()
        }
    }

    override fun deleteAllWaypoint() {
        setisSendWaypoint(false)
        // Height limit from preferences, 2500 when unset.
        val limit: Double =
            PreferencesUtils.getInstance().getInt("WappointMaxHeight_117a", 2500)
                .toDouble()
        app.cameraFocus.disable()
        app.airMission.delIllegalMission(limit)
        // The item list is read before removal and then passed to removeWaypoints.
        val items = mission?.items
        // Pruning runs a second time only when the mission length still exceeds the limit after
        // the first pass.
        if (app.airMission.getMissonLength(true).valueInMeters() > limit) {
            app.airMission.delIllegalMission(limit)
        }
        mission?.removeWaypoints(items)
        cancelGuideFocus()
        clearWaypointLine()
        setisSendWaypoint(false)
        app.currentAirline.airline_id = -1
    }

    override fun onPathFinished(path: MutableList<Point>) {
        drone.commonButtonStatus.setWaypointHistory(false)
        app.currentAirline.airline_id = -1
        app.airMission.addWaypoints(path)
        setUplaodStatu()
        setisSendWaypoint(false)
    }

    override fun addOneWayPoint(point: Point): AirMissionItem? {
        val item = mission?.addWaypoint(point)
        setUplaodStatu()
        setisSendWaypoint(false)
        return item
    }

    private fun addOneHisWayPoint(
        point: Point,
        airHeight: Float,
        rotate: Float,
        realPoint: Point
    ): AirMissionItem? {
        val item =
            mission?.addWaypoint(point, airHeight.toInt(), rotate, realPoint)
        setUplaodStatu()
        setisSendWaypoint(false)
        return item
    }

    private fun cancelGuideFocus() {
        // The focus is cleared by writing 0.0 to both coordinates, the same fields addFocus sets.
        app.localLatLon.setFocusLat(0.0)
        app.localLatLon.setFocusLon(0.0)
    }

    private fun clearWaypointLine() {
        view.clearWaypointLine()
    }

    override fun addFocus(coord: Point) {
        setisSendWaypoint(false)
        cameraFocus?.updatePosition(isShow = true, rotation = 0.0, coord = coord)
        app.localLatLon.setFocusLat(coord.latitude())
        app.localLatLon.setFocusLon(coord.longitude())
    }

    private var selectMenuItem = 0

    private var windowsTag = 0
    private val activity: Activity
    private val app: AlretraDroneApplication
    private val view: H517AContract.View
    private val drone: AlretraDrone
    private var cameraFocus: AirFocusMarker? = null
    override fun getFocusMark(): PointAnnotation? {
        return cameraFocus?.getFocusMarker()
    }

    override fun setCameraFocus(manager: PointAnnotationManager) {
        cameraFocus = AirFocusMarker(activity, drone, manager)
    }

    override fun switchPlay() {
        if (windowsTag == 1) {
            // A tag of 1 always switches to the camera. Tag 2 switches to the map, and any other
            // value goes to the camera.
            if (windowsTag == 1) {
                selectPlayCamera()
            } else {
                selectMap()
            }
            windowsTag = 2
        } else {
            if (windowsTag == 2) {
                selectMap()
                windowsTag = 1
            } else {
                selectPlayCamera()
                windowsTag = 2
            }
        }
    }

    private fun setupView() {
        // 显示引导动画
        if (PreferencesUtils.getInstance().getInt("ALRETRA_FIRST_207s_START", 0) == 0) {
            view.showStudy(true)
        } else {
            view.showStudy(false)
        }
    }

    /**
     * 高度
     */
    private var airHeight = 0f
    private var rotate = 0f

    private var iswayPointFly = false
    private var turnBackTag = false
    private var sendWaypointType = 0
}
