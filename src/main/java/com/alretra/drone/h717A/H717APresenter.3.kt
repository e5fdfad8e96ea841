package com.alretra.drone.h717A

import android.content.Context
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.helpers.geoTools.GeoTools
import com.alretra.drone.alretraDrone.variables.mission.AirMission
import com.alretra.drone.alretraDrone.variables.mission.AirMissionItem
import com.alretra.drone.alretraDrone.variables.mission.waypoints.AirWaypointh
import com.alretra.drone.alretraDrone.view.airmap.focus.AirFocusMarker
import com.alretra.drone.alretraDrone.view.widgets.SourrundStudyDialog
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

class H717APresenter(
    val activity: FragmentActivity,
    val view: H717AContract.View,
    val drone: AlretraDrone
) : H717AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {

    private var surroundLat = 0.0
    private var surroundLon = 0.0
    private var airRadius: Double = 0.0
    private var isOpenLeft = false
    private var windowsTag = 0
    private var selectMenuItem = 0
    private var currentMode = 0
    private var isDetectionMode = false
    private var isWithFly = false
    private var isHeadMode = false
    private var airHeadMode = 0
    private var iswayPointFly = false//航点历史飞行
    private var chooseSurroundType = 0//环绕中心类型：1=飞机位置，2=本机定位位置
    private val app: AlretraDroneApplication = activity.application as AlretraDroneApplication
    private var mission: AirMission? = null

    private var sendWaypointType = 0// 0: 不上传   1：正常上传  2：立即上传
    private var currenSendWPIndex = 0//记录发到第几个航点
    private var sendingWaypoint = false//回放航点/记忆航点过程正在发送航点
    private var waypointSendTime = 0//发送航点超时

    private lateinit var task:TimerTask
    private lateinit var mUnLockHandler:Handler
    private lateinit var mUnLockRunnable: Runnable

    private var cameraFocus: AirFocusMarker? = null
    private var timer: Timer? = null
    private var turnBackTag = false //返航开关，默认关
    private var mType: Int = 0
    private var mAirLat: Double = 0.0
    private var mAirLon: Double = 0.0
    private var airHeight = 0f
    private var rotate = 0f
    private var sendNewWayPointType = 0

    private var backHeightKey = ""

    private var isLock = false // 记录是否解锁

    override fun startSurround(): Boolean{
        // The checks run in a fixed order, and the first one that fails returns false. Only the
        // detection-mode, radius and height checks show a tip.
        if (isWithFly || !airISConnection() || !airIsFly())
            return false
        if (lowBatteryNumber())
            return false
        if(!gpsIsOpen()) return false
        if (airIsBinding() && airIsGpsTest() && isGPSMode()) {
            if (isDetectionMode) {
                val tip = activity.resources.getString(
                    R.string.h501m_start_mode_false
                )
                noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
                return false
            }

            if (drone.airMode.isReturnBackMode){
                return false
            }

            // The radius and height must each be at least 5 m. A radius of 4.9 is refused, and the
            // surround settings view is shown again.
            if (airRadius<5){
                val tip = activity.resources.getString(
                    R.string.h501m_air_radius_notenough
                )
                noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
                view.showSurroundModeView(2)
                return false
            }
            if (airHeight<5){
                val tip = activity.resources.getString(
                    R.string.h501m_air_height_notenough
                )
                noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
                view.showSurroundModeView(2)
                return false
            }
            selectMenuItem = 3
            // task is lateinit, so it must be assigned before schedule reads it. If timer is null,
            // nothing is scheduled, but the surround command is still sent.
            startTimerTask()
            // The first run is after 3000 ms, then it repeats every 1000 ms.
            timer?.schedule(task, 3000, 1000)
            surroundCommand()
            H517Constant.setCUserAction(H517Constant.UserAction.UA_Surround.value)
            return true
        }
        return false
    }

    private fun surroundStudyDialog(context: Context, title:String, confirmButtonText:String, cacelButtonText:String) {
        val sstudyDialog = SourrundStudyDialog(context, title, confirmButtonText, cacelButtonText)
        sstudyDialog.show(context as H717AActivity)
        sstudyDialog.setClicklistener(object : SourrundStudyDialog.ClickListenerInterface {
            override fun doConfirm(noShowAgain: Boolean) {
                if (noShowAgain){
                    PreferencesUtils.getInstance()
                        .putBoolean(
                            "H501M_SHOW_SURROUND_STUDY", false)
                    openSurroundDialog()
                }else{
                    openSurroundDialog()
                }
                sstudyDialog.dismiss()
            }

            override fun doCancel() {
            }
        })
    }

    override fun cancelSurround() {
        sendSurroundModeStop()
    }

    /**
     * 环绕设置
     */
    override fun setSurroundType(surroundType: Int) {
        // The type is stored for every value. The centre only changes for 1 or 2.
        chooseSurroundType = surroundType
        when(surroundType){
            1->{
                // With type 1 the centre is the aircraft itself, so airRadius is left as it was.
                surroundLat = drone.airGPS.airLat
                surroundLon = drone.airGPS.airLon
            }
            2->{
                surroundLat = drone.locationGPS.locationLat
                surroundLon = drone.locationGPS.locationLon
                // Point.fromLngLat takes longitude first. The radius is the distance from the
                // phone's position to the aircraft.
                airRadius = GeoTools.getDistance(Point.fromLngLat(surroundLon, surroundLat),
                    Point.fromLngLat(drone.airGPS.airLon, drone.airGPS.airLat)).valueInMeters()
                view.setSrroundAriRadiusData(airRadius)
            }
        }
    }

    private fun surroundCommand(){
        // The coordinates are narrowed to Float. Near 113° one Float step is about 7.6e-6°, which
        // is under a metre.
        drone.sendMsgAPIH517A.sendSurroundMode(surroundLat.toFloat(), surroundLon.toFloat())
    }

    override fun setCameraZoom(value: Float) {
        drone.sendMsgAPIH517A?.sendCameraZoomH717(
            H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_ZOOM.value, value.toInt()
        )
    }

    fun setCameraZoomRemote(value: Float){
        // The flag is cleared even when the zoom below is skipped.
        drone.hCamera.appSetCamZoom = false
        // In these head modes, or while image wrapping, remote zoom is ignored.
        if(airHeadMode == 19 || airHeadMode==11 || airHeadMode == 20 || airHeadMode == 30 || airHeadMode == 22 || airHeadMode == 21 || drone.airMode.isImageWrapping()) return
        drone.sendMsgAPIH517A?.sendCameraZoomH717Remote(
            H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_ZOOM.value, value.toInt()
        )
    }

    private fun sendSurroundModeStop(){
        drone.sendMsgAPIH517A.sendSurroundModeStop()
    }

    private fun sendSurroundModeSuspend(){
        drone.sendMsgAPIH517A.sendSurroundModeSuspend()
    }

    private fun sendSurroundRecovery(){
        drone.sendMsgAPIH517A.sendSurroundRecovery()
    }

    private fun sendSurroundModeSpeed(speed:Float){
        drone.sendMsgAPIH517A.sendSurroundModeSpeed(speed)
    }

    private fun sendSurroundModeCenter(){
        drone.sendMsgAPIH517A.sendSurroundModeCenter()
    }
    private fun callCalibration(type:Int){
        drone.sendMsgAPIH517A.callCalibration(type)
    }

    override fun cancelWaypoint() {
        stopAllMode()
    }

    override fun suspendWaypoint() {
        drone.sendMsgAPIH517A.sendWaypointModeSuspend()
    }

    override fun reStartWaypoint() {
        drone.sendMsgAPIH517A.sendWaypointRecovery()
    }

    override fun setSpeedWaypoint(speed: Float) {
        drone.sendMsgAPIH517A.sendWaypointModeSpeed(speed)
    }

    /**
     * 记录航点，根据当前位置获取位置
     */
    override fun recordOneWapoint(lastPoint: AirWaypointh?):AirMissionItem?{
        val mPoint = Point.fromLngLat(mAirLon, mAirLat)
        // rotate is updated even when the point is rejected below.
        rotate = drone.attitude.rotate
        // A point is rejected only if it is both under 5 m away and under 5 m of height from the
        // last one. For example, 3 m away and 4 m higher is rejected, but 3 m away and 6 m higher
        // is added.
        if(lastPoint != null && GeoTools.getDistance(lastPoint.realPoint, mPoint).valueInMeters() < 5 && abs(airHeight - lastPoint.altitude.valueInMeters()) < 5){
            val tip = activity.resources.getString(
                R.string.h501m_waypoint_his_tip16
            )
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
            return null
        }
        // The same position is passed as both the waypoint and its real point.
        return addOneHisWayPoint(mPoint, airHeight, rotate, mPoint)
    }

    override fun uploadWaypointHis(type: Int) {
        sendWaypointType = 2   //发送航点使上传方式为立即上传
        mType = type
        // The aircraft's waypoint task and focus are cleared before the counters reset, so sending
        // starts again from index 0.
        drone.sendMsgAPIH517A.sendCancelWaypoint()
        drone.sendMsgAPIH517A.sendFocus(0f, 0f, 0f)
        currenSendWPIndex = 0
        waypointSendTime = 0
        sendingWaypoint = true // 正在发送航点
        sendNextWaypoint(0, 1)
    }

    override fun uploadWaypointHis(type: Int, finishType: Int, returnHeight: Int) {
        sendWaypointType = 2  //发送航点使上传方式为立即上传
        mType = type
        drone.sendMsgAPIH517A.sendCancelWaypoint()
        drone.sendMsgAPIH517A.sendFocus(0f, 0f, 0f)
        currenSendWPIndex = 0
        waypointSendTime = 0
        sendingWaypoint = true // 正在发送航点
        // This overload records the type for sendNextWaypointNew. The other overload sends through
        // sendNextWaypoint.
        sendNewWayPointType = type
        sendNextWaypointNew(0)
    }

    override fun startWaypointHisV2(finishType: Int, returnHeight: Int) {
        selectMenuItem = 6
        drone.sendInstructionAirH517A.sendModeInstruction(AlretraDroneInterfaces.AirAllModeType.ALRETRA_WAYPOINT_FLY, true, finishType)
        H517Constant.setCUserAction(H517Constant.UserAction.UA_WayPoint.value)
        H517Constant.wayType = 1
        startTimerTask()
        // The waypoint modes wait 5000 ms before the first run, while surround waits 3000 ms.
        timer?.schedule(task, 5000, 1000)
        PreferencesUtils.getInstance().putInt(backHeightKey, returnHeight)
    }

    override fun startWaypointHis() {
        // A second tap within 2000 ms is dropped.
        if (Utils.isCameraParam(2000L)) return  //防止重复点击
        if (!airISConnection()) {
            showSelectModle(false)
            return
        }
        if (!iswayPointFly) {
            if (airIsFly() && !lowBatteryNumber() && airIsBinding() && isGPSMode()) {
                // Height is checked after the flight, battery, binding and GPS gates. An aircraft
                // at 4 m gets a tip and no mode change.
                if (drone.airBaseParameters.altitude < 5) {
                    // 航点返回离地小于5不能航点返回
                    val tip = activity.resources.getString(
                        R.string.gz_low_heigt_error_one
                    )
                    noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }
                sendStartWaypointInstruction()
                showSelectModle(false)
            } else {
                showSelectModle(false)
            }
        } else {
            // During a waypoint flight, a tap stops all modes unless turnBackTag is set. Every
            // path hides the mode selection.
            if (!turnBackTag) {
                stopAllMode()
                showSelectModle(false)
            } else {
                showSelectModle(false)
            }
        }
    }

    private fun sendStartWaypointInstruction() {
        LogX.e("航点记忆开启航点")
        selectMenuItem = 5
        drone.sendInstructionAirH517A.sendModeInstruction(AlretraDroneInterfaces.AirAllModeType.ALRETRA_WAYPOINT_FLY, true)
        H517Constant.setCUserAction(H517Constant.UserAction.UA_WayPointRecord.value)
        H517Constant.wayType = 2
        startTimerTask()
        timer?.schedule(task, 5000, 1000)
    }

    override fun suspendSurroundMode() {
        drone.sendMsgAPIH517A.sendSurroundModeSuspend()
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

    fun cancelWaypointMode(){
        drone.alretraSendInstructionAirh501m?.sendModeInstruction(
            AlretraDroneInterfaces.AirAllModeType.ALRETRA_WAYPOINT_FLY, false)
    }


    fun sendUnLock(lock:Boolean){
        // The runnable is posted 200 ms ahead on every call, before either command is sent.
        // mUnLockHandler must already be assigned.
        mUnLockHandler.postDelayed(mUnLockRunnable, 200)
        if (lock){
            isLock = true
            // Both branches record the same user action. Only isLock and the command sent differ.
            H517Constant.setCUserAction(H517Constant.UserAction.UA_OneKeyTakeOff.value)
            app.mTrackUtil.setUa(H517Constant.getCUserAction().toString()+"")
            drone.sendMsgAPIH517A.sendTouchUp()
        }else{
            isLock = false
            H517Constant.setCUserAction(H517Constant.UserAction.UA_OneKeyTakeOff.value)
            app.mTrackUtil.setUa(H517Constant.getCUserAction().toString()+"")
            drone.sendMsgAPIH517A.sendBackAir()
        }
    }

    /**
     * 清除航点
     */
    override fun deleteAllWaypoint() {
        setisSendWaypoint(false)
        // The limit defaults to 2500 when the preference is absent.
        val maxHeight = PreferencesUtils.getInstance().getInt("WappointMaxHeight_117a", 2500).toDouble()
        app.cameraFocus.disable()
        app.airMission.delIllegalMission(maxHeight)
        // The item list is read after the first pruning, and that list is what removeWaypoints
        // gets.
        val result = mission?.items
        // Pruning runs a second time only if the mission length still exceeds the limit.
        if (app.airMission.getMissonLength(true).valueInMeters() > maxHeight) {
            app.airMission.delIllegalMission(maxHeight)
        }
        mission?.removeWaypoints(result)
        cancelGuideFocus()
        clearWaypointLine()
        setisSendWaypoint(false)
        // -1 detaches the mission from any saved airline. onPathFinished does the same.
        app.currentAirline.airline_id = -1

    }

    /**
     * 删除航点
     */
    override fun deleteWaypoint(mItems: AirMissionItem?) {
        setisSendWaypoint(false)
        mission?.removeWaypoint(mItems)
        mission?.clearSelection()
        val mMission = mItems?.mission
        val missionItems = mMission?.items
        val missionItemsSize = missionItems?.size

        // The count is read after removeWaypoint. With one item or none left there is no line to
        // draw, so it is cleared.
        if (missionItemsSize!! <= 1) {//删除最后一个航点
            clearWaypointLine()
        }
    }

    private fun setAlretraHead() {
        if (!airISConnection())
            return
        if (isHeadMode) {
            // With head mode on, the instruction is sent only in head modes 3, 2 or 16 and when no
            // detection is running. Otherwise only a tip is shown.
            if ((airHeadMode == 3 || airHeadMode == 2 || airHeadMode == 16) && !drone.airBaseParameters.isDetectioning) {
                drone.sendInstructionAirH517A.sendModeInstruction(AlretraDroneInterfaces.AirAllModeType.ALRETRA_FREE_HEAD, true)
            } else {
                LogX.e("airHeadMode:$airHeadMode")
                val tip =
                    activity.resources.getString(R.string.h501m_nohead_disable)
                noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
            }
        } else {
            drone.sendInstructionAirH517A.sendModeInstruction(AlretraDroneInterfaces.AirAllModeType.ALRETRA_FREE_HEAD, true)
        }
    }

    /**
     * 路径绘制完成后添加航点
     */
    override fun onPathFinished(path: List<Point>) {
        // A drawn path is a new route, so the history flag and the airline id are cleared before
        // the points are added.
        drone.commonButtonStatus.isWaypointHistory = false
        app.currentAirline.airline_id = -1
        app.airMission.addWaypoints(path)
        setUplaodStatu() //是否显示航点上传
        setisSendWaypoint(false)
    }

    fun onNoFlyTestPathFinished(path: List<Point>) {
        app.airMission.addNoFlyTestWaypoints(path)
    }


    /**
     * 添加航点
     */
    override fun addOneWayPoint(point: Point): AirMissionItem? {
        // Returns null when no mission is set.
        val addWaypoint = mission?.addWaypoint(point)
        setUplaodStatu()
        setisSendWaypoint(false)
        return addWaypoint
    }

    private fun addOneHisWayPoint(point: Point, aHeight: Float, rotate: Float, realPoint: Point): AirMissionItem? {
        val addWaypoint = mission?.addWaypoint(point, aHeight.toInt(), rotate, realPoint)
        setUplaodStatu()
        setisSendWaypoint(false)
        return addWaypoint
    }

    /**
     * 取消气泡
     */
    private fun cancelGuideFocus() {
        // cancelGuideFocus sets these back to 0.0.
        app.localLatLon.focusLat = 0.0
        app.localLatLon.focusLon = 0.0
    }

    /**
     * 清理航线视图
     */
    private fun clearWaypointLine() {
        view.clearWaypointLine()
    }


    /**
     * 添加气泡
     */
    override fun addFocus(coord: Point) {
        setisSendWaypoint(false)
        cameraFocus?.updatePosition(true, 0.0, coord)
        app.localLatLon.focusLat = coord.latitude()
        app.localLatLon.focusLon = coord.longitude()
    }

    /**
     * 获取气泡点
     */
    override fun getFocusMark(): PointAnnotation? {
        return cameraFocus?.getFocusMarker()
    }

    /**
     * 设置气泡标签
     */
    override fun setCameraFocus(manager: PointAnnotationManager) {
        cameraFocus = AirFocusMarker(
            activity,
            drone,
            manager
        )
    }

    /**
     * 切换画面
     */
    override fun switchPlay() {
        // windowsTag starts at 0, so the first switch takes the else branch and selects the map.
        if (windowsTag == 1) {
            selectPlayCamera()
            windowsTag = 2
        } else {
            selectMap()
            windowsTag = 1
        }
    }

    override fun isOpenDrawer(){
        if (!isOpenLeft) {
            isOpenLeft = true
            // In head mode 6 the drawer opens with its second flag false.
            if(airHeadMode != 6){
                view.isOpenDrawer(true, true)
            }else{
                view.isOpenDrawer(true, false)
            }
        } else {
            isOpenLeft = false
            view.isOpenDrawer(false, false)
        }
    }

    fun setupView() {
        // The tutorial shows only while the preference is still 0, which is also its default.
        if(PreferencesUtils.getInstance().getInt("ALRETRA_FIRST_207s_START",0) == 0){
            view.showStudy(true)
        }else{
            view.showStudy(false)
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
        // The field is set here and again by switchPlay, to the same value.
        this.windowsTag = windowsTag
        if (this.windowsTag == 2)
            view.setRightFragment(2, currentMode)
        else
            view.setRightFragment(1, currentMode)
    }

    override fun toSettingCamera() {
        // Settings are blocked while a timed capture is ongoing or in head mode 18, both with the
        // same tip. Detection mode and usAirUSB == 1 block them with no tip.
        if (drone.hCamera != null && drone.hCamera.timerCamStatus==H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
            val tip = activity.resources.getString(
                R.string.zino_album_tip3
            )
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
            return
        }
        if(airHeadMode == 18){
            val tip = activity.resources.getString(R.string.zino_album_tip3)
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
            return
        }
        if (isDetectionMode) return
        if (drone.airHeartBeat != null && drone.airHeartBeat.usAirUSB == 1) return
        if (drone.hCamera != null) drone.hCamera.appSetCamZoom = false
        view.showCameraSet()
    }

}
