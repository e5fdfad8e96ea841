/*
 * Defines the two-sided contract between a drone-control screen and the logic behind it, as a pair
 * of interfaces nested in one holder class. View declares the calls the logic makes to update the
 * screen, such as mode results, telemetry, map markers and dialogs. Presenter declares the calls
 * the screen makes back, such as starting, pausing and cancelling flight modes, editing waypoints
 * and sending tracking boxes. The two are bound by generics: View is a BaseView typed with this
 * Presenter, so each view is tied to this presenter type. No state or behaviour lives here; every
 * call order and result is left to the implementations.
 */
package com.alretra.drone.h717A

import android.os.Message
import com.alretra.drone.detectionControl.v2.TargetPositionV2
import com.alretra.drone.h717A.utils.CalHistogramBean
import com.alretra.drone.alretraDrone.BasePresenter
import com.alretra.drone.alretraDrone.BaseView
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.variables.mission.AirMissionItem
import com.alretra.drone.alretraDrone.variables.mission.waypoints.AirWaypointh
import com.alretra.drone.paidMode.bean.PaidModesBean
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.Air4GData
import com.bridalor.drone.bean.DetectStatusBean
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager

/**
 * The holder declares no members of its own, so creating or subclassing it adds nothing beyond the
 * nested View and Presenter types.
 */
open class H717AContract {
    /**
     * Binding BaseView to this file's Presenter, rather than to BasePresenter, lets a view reach
     * every Presenter method below without casting.
     */
    interface View : BaseView<Presenter> {
        /**
         * Takes a raw android.os.Message, so the meaning of its what, arg and obj fields is a
         * convention between sender and implementation that this signature does not check.
         */
        fun receiveInstructions(msg: Message)
        fun setPTZAnglePosition()
        fun setFollowAirDistance(dist: Double)
        fun setSurrowAirHight(airHight: Float)
        fun setRockerData()
        fun setSrroundAriRadiusData(airRadius: Double)
        fun setSrroundAriRadiusDataShow(radiu: Float, speed: Float)
        fun setWaypointAirHight(airHight: Float)
        fun setFollowAirHight(airHight: Float)
        fun setFollowGpsSign(gpsSign: Float)
        fun selectPlayCamera()
        /**
         * mObjece is a non-null Any, so an event with no payload still needs some object, and
         * implementations must check its runtime type before using it.
         */
        fun onDroneViewEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObjece: Any)
        fun showSlidingDrawerRight(show: Boolean)
        fun showRightMapHistoryView(show: Boolean)
        fun selectMap();
        fun isOpenDrawer(openLeft: Boolean, isOpenWaypointh: Boolean)
        fun setAirGroundClearance(bottomDis: Float)
        /**
         * Overloaded with the next line. Callers that want custom wait text must use the String
         * variant; this one takes only the show flag.
         */
        fun showWaitDialogLay(show: Boolean)
        fun showWaitDialogLay(show: Boolean, textStr: String)
        fun setAirLatLon(data: String)
        fun supportVideoMultichannel()
        fun startLineModeResult(success: Boolean)
        fun setHeadModel(status: Int)
        fun queryForbidAreaInfo()
        fun toWayPointLocation(latitude: Double, longitude: Double)
        fun showAirportForbidAreaTips()
        fun showForbidAreaTips()
        fun getAirSn()
        fun rangeModeStartSuccess(success: Boolean)
        fun driftStartSuccess(success: Boolean)
        fun rocketStartSuccess(success: Boolean)
        fun ellipseStartSuccess(success: Boolean)
        fun beginnerStartSuccess(success: Boolean)
        fun autoParkStatus(status: Int)
        fun goAwayStartSuccess(success: Boolean)
        fun masterLensStartSuccess(success: Boolean)
        fun waypointSuspend(status: Boolean)
        /**
         * Map positions in this interface are passed as separate Double pairs in latitude,
         * longitude order, unlike the Point-based methods further down.
         */
        fun addGPStoMapLocation(lat: Double, lon: Double)
        fun addMMarkerMap(lat: Double, lon: Double, rotate: Double, isSelect: Boolean)
        fun updateTimerCamera(timerCamShow: Boolean)
        fun fullSceneryPicRunning(started: Boolean)
        fun fullSceneryVideoStarted(started: Boolean)
        fun updateFullSceneryPic(numbStr: String, toInt: Int)
        fun showFSceneryPicDialog()
        fun updateDelayCamShow(timeStr: String, numberStr: String, process: Int, processCam: Int)
        fun updateDetectPosition()
        fun detectModeRunning(runing: Boolean)
        /**
         * Callers that go through this interface and omit type get 0. Kotlin does not allow an
         * override to declare its own default, so implementations keep this value.
         */
        fun startOrStopDetectionMode(status: Boolean, type: Int = 0)
        fun supentCalback(status: Boolean)
        fun stepTwoSurround()
        fun setFragmentBgStatus(playing: Boolean, windowsTag: Int)
        fun setRightFragment(window: Int, mode: Int)
        fun dismissModeDialog()
        fun closeAllModeDialog()
        fun delayDigicamSuccess(success: Boolean)
        fun setSpeakAirhight(vx: String, dist: String)
        fun removeItemDetail()
        fun setMaxSpeek(speed: Float)
        fun setBarometerHeight(barometerH: Float)
        fun clearWaypointLine()
        fun dismissRightOption()
        fun dissmiss4GDialogAndClearData()
        fun cleanLineModeMap()
        fun updateLineModeMap(mLat: Double, mLon: Double)
        fun closeLineModeTwo()
        fun updateSDCamModeMap(mLat: Double, mLon: Double)
        fun setControlBattery(controlBattery: Int)
        fun setTopRotateIcon(running: Boolean)
        fun setAlretraTopRockerLatLon(latlonstr: String)
        fun enableCameraPhotosOrVideo(enable: Boolean)
        fun removeNiticeMessage(animMessage: AnimMessage)
        fun updateCustomizeReturnMarker(latitude: Double, longitude: Double)
        fun updateHomeMarker(latitude: Double, longitude: Double)
        fun setCustomizeReturnSuc()
        fun cancelCustomizeReturnSuc()
        fun uploadWaypointHisResult(success: Boolean)
        fun startWaypointHisResult(succeess: Boolean)
        fun setWifiState(state: Int, mBSSID: String)
        fun setairConnectionStatusView(status: Int)
        fun restartCalback(status: Boolean)
        fun setWaypointSpeektNextPoint(speek: Float, nextPoint: Int)
        fun showCamShutter()
        fun updatAirNameText(airName: String)
        /**
         * Overloaded with the next line, which adds showState. tipContent is nullable in both, so
         * implementations must handle a null message.
         */
        fun commNiticeMessage(tipContent: String?, tipType: Int, tipShowTime: Int)
        fun commNiticeMessage(tipContent: String?, tipType: Int, tipShowTime: Int, showState: Int)
        fun showRecTime(show: Boolean)
        fun showStudy(show: Boolean)
        fun showLineModeView()
        fun hintLeftRightView(show: Boolean)
        fun setAlretraCameraRecTime(recTime: String)
        fun showRangeModeView()
        fun hintRockmapSecondeView()
        fun fnStopAllMode()
        fun stopPark()
        fun startPark()
        fun quickParkMode()
        fun closeAirTimer(timerShow: Boolean)
        fun openOrCloseRocker(result: Boolean, type: Int)
        fun showGlobalHorCalib()
        fun messageReceived4G()
        fun fkParkPosition()
        fun closeAvoidanceVideo()
        fun fkDetectStatus(status: DetectStatusBean)
        /**
         * The four values have mixed widths: two Long, one Int and one Short. Callers must convert
         * to exactly these types, since Kotlin does not widen numbers implicitly.
         */
        fun setELE(ele1: Long, ele2: Long, ele3: Int, ele4: Short)
        fun setLockFly(status: Int)
        fun switchFocalData(value: Double)
        fun focusLock(mode: Int)
        fun setCameraType(type: Int)
        fun remoteTypeChange(change: Boolean)
        /**
         * Nullable, so an implementation must handle a call with no histogram data as well as with
         * a filled bean.
         */
        fun setCalHistogram(calHistogramArray: CalHistogramBean?)
        fun showCalHistogram()
        fun isExhaustionMode(isShow: Boolean, isTurn: Boolean)
        fun setBatteryView(mBattery: Int, dist: Int)
        fun setHNAValueAlretraHeight(alitude: String, alitudeT: String)
        fun setGPSNum(number: Int)
        fun updateAvoidanceVideo()
        fun updateAvoidanceView()
        /**
         * Mapbox geojson Point stores longitude and latitude together and is built with
         * Point.fromLngLat, longitude first. This is the reverse of the (lat, lon) Double
         * parameters used elsewhere in View.
         */
        fun updateMap(newPath: List<Point>)
        fun updateDistanceToFirst(airPoint: Point)
        fun setCloundBall(output_raw: Int)
        fun setNewCloundBall(output_raw: Int)
        fun setUplaodStatu(enable: Boolean)
        /**
         * Takes four separate Float angles rather than one object, so argument order at each call
         * site is the only thing keeping roll, pitch, yaw and rotates apart.
         */
        fun setAttitude(roll: Float, pitch: Float, yaw: Float, rotates: Float)
        fun updateAirHWSiliconData()
        fun updateRCHWSiliconData()
        fun showVideoBackground(delayed: Long)
        fun videoWifiSignal(wifiSingal: Int)
        fun camZoomUpdate()
        fun connectRemote()
        fun cameraParamenter()
        fun cloundFineTuning()
        fun showCameraSet()
        fun showRIDSN4OQC()
        fun cancelCameraSet()
        fun setRemoteIconIcon(modeType: Int)
        fun isGestureDetection(enable: Boolean)
        fun setCloudAngle(angle: Int)
        fun relaySettingCloud(relaysettingC: Boolean)
        fun isDelayCamRUn(isRunning: Int)
        fun hintSurround(type: Int)
        fun hintFollow(type: Int)
        fun choosePicFollow()
        fun hintWaypoint()
        fun cancelFullScreen()
        fun showWaypointModeView()
        fun showFollowModeView(type: Int)
        fun showSurroundModeView(type: Int)
        /**
         * This method and showPaidModesDialog both take the same PaidModesBean.DataBean type, so
         * one bean can be passed to either.
         */
        fun consumeMode1FreeNum(mPaidMode: PaidModesBean.DataBean)
        fun showPaidModesDialog(mPaidMode: PaidModesBean.DataBean)
        fun showWaypointHisModeView(step: Int)
        fun showPromptTipsView(crashTime: String)
        fun airReConnect()
        fun againLoginRTM()
        fun agoraStateMessage(state: Int)
        fun refreshTOF()
        fun isCalibrationWrong(status: Boolean)
        fun setRemoteSignalImg(status: Int)
        fun cancelSurroundCallBack(status: Boolean)
        fun startSurroundCallBack(status: Boolean)
        /**
         * This method and isOpen4GHeartbeat both receive an Air4GData, and the signature alone
         * does not show how the two uses differ.
         */
        fun onDrone4GHeartbeat(air4GData: Air4GData)
        fun startFollowCallBack(status: Boolean)
        fun switchFollowMode()
        fun cancelWayPointCallBack(status: Boolean)
        fun isOpen4GHeartbeat(air4GData: Air4GData)
        fun isShowGridLine(isShow: Boolean)
        fun showSelectModle(result: Boolean)
        fun cancelFollowCallBack(status: Boolean)
        fun sendWayPointResult(result: Boolean)
        fun cancelFrameDrawView()
        fun surroundSuspend(suspend: Boolean)
        fun isShow4GIT(isShow: Boolean)
        fun isShow4GSet(isShow: Boolean)
        fun setSwitchViewOpt()
        fun mFinish()

        fun setRIDInspectStutas(isShow: Boolean, status: Int)

        fun showAbnormalData()

        fun setWaypointSpeekSuccess(status: Boolean)

    }

    /**
     * Extends BasePresenter, so implementations must also satisfy whatever that base declares on
     * top of the methods listed here.
     */
    interface Presenter : BasePresenter {
        fun onPathFinished(path: List<Point>)
        fun setSurroundMapPoint(lat: Double, lng: Double)
        fun doImageSurroundMode()
        fun doIntelligenceFollowMode()
        fun addFocus(coord: Point)
        fun focusChangeCam(isFocusChangeCam: Boolean)
        /**
         * Returns a nullable annotation, so callers must handle the case where no focus mark
         * exists.
         */
        fun getFocusMark(): PointAnnotation?
        fun showFullSceneryPicTips()
        /**
         * This method, addFocus and getFocusMark all work with Mapbox annotation types. A
         * PointAnnotation can be created only through a PointAnnotationManager, and this method is
         * how a manager is handed in.
         */
        fun setCameraFocus(manager: PointAnnotationManager)
        /**
         * Same name as View.startOrStopDetectionMode but without the type parameter. The two are
         * separate methods on separate interfaces, and neither overrides the other.
         */
        fun startOrStopDetectionMode(status: Boolean)
        fun isReturnHome()
        fun isOpenDrawer()
        fun startFullSceneryPic(type: Int)
        fun sendFullSceneryStart()
        fun sendFullSceneryStop()
        fun sendFullScenerySpeed(speed: Float)
        fun sendFullSceneryAngle(angle: Float)
        /**
         * Returns a nullable AirMissionItem, so a caller must handle null, for example when the
         * point is refused, before using the item.
         */
        fun addOneWayPoint(point: Point): AirMissionItem?
        fun recordOneWapoint(lastPoint: AirWaypointh?): AirMissionItem?
        fun deleteWaypoint(mItems: AirMissionItem?)
        fun startWaypointHis()
        fun deleteAllWaypoint()
        /**
         * Takes the same finishType and returnHeight values as the three-argument
         * uploadWaypointHis at the end of this interface.
         */
        fun startWaypointHisV2(finishType: Int, returnHeight: Int)
        fun stopDCamSurround()
        fun reEditLine()
        fun showGuideOver()
        fun disChooseFollowTypeWDialog()
        fun switchPlay()
        fun setisSendWaypoint(status: Boolean)
        fun vibrate()
        fun sendCloudPlatformClick(servo_raw: Int)
        fun setMode(mode: Int)
        fun onResume()
        fun toSetting(todo: String): Boolean
        fun sendCloudPlatform(servo_raw: Int)
        fun uploadWaypointHis(type: Int)
        fun centerSurround()
        fun dismisDialog()
        fun setShowdSurroundnDialog(showing: Boolean)
        fun setCameraZoom(value: Float)
        fun toCalibrationSetting()
        /**
         * Callers may omit the last two arguments, which then default to param2 = 0f and param6 =
         * 0. confirmation is a Short, so an Int literal stored in a variable must be converted
         * with toShort() before passing it.
         */
        fun detectOption(opt: Int, confirmation: Short, param: Float, param2: Float = 0f, param6: Int = 0)
        /**
         * Has the same shape as detectOption but no param2. Omitting param6 sends 0.
         */
        fun detectSpeedOption(opt: Int, confirmation: Short, param: Float, param6: Int = 0)
        fun setSpeedSurround(speed: Float)
        fun setSpeedWaypoint(speed: Float)
        fun suspendWaypoint()
        fun reStartWaypoint()
        fun cancelWaypoint()
        /**
         * Returns a Boolean, unlike the cancel and suspend calls, which return Unit. Only starting
         * a mode reports success directly to the caller.
         */
        fun startFollow(): Boolean
        fun suspendSurroundMode()
        fun reStartSurround()
        fun cancelSurround()
        fun cancelFollow()
        fun setFollowType(type: Int)
        /**
         * Returns a Boolean like startFollow, so callers can branch on whether the surround start
         * was accepted.
         */
        fun startSurround(): Boolean
        fun setSurroundRadio(radio: Int)
        fun findAriLoction()
        fun lowBatteryNumber(): Boolean
        fun sendRocketStop()
        fun sendShowRangeSuspend()
        fun sendShowRangeStop()
        fun sendShowLineSuspend()
        fun sendShowLineStop()
        fun sendGoAwayStop()
        fun sendDetectPositionTest(position: Int)
        /**
         * This overload takes raw box corners plus the image size and a Long time value, so
         * callers pass pixel coordinates together with the frame dimensions they refer to.
         */
        fun sendDetectPosition(
            x: Int,
            y: Int,
            x2: Int,
            y2: Int,
            imgWidth: Int,
            imgHeight: Int,
            sysTime: Long
        )

        /**
         * This overload wraps the box in TargetPositionV2 and adds an Int flag. Overload
         * resolution picks it by the first argument's type.
         */
        fun sendDetectPosition(position: TargetPositionV2, imgWidth: Int, imgHeight: Int, flag: Int)
        fun sendEllipseStop()
        fun sendRocketStart(distance: Int)
        /**
         * Uses the same x, y, x2, y2 four-Int box as sendGoAwaytPosition and sendEllipsePosition,
         * so all three can be given the same corner values.
         */
        fun sendRocketPosition(x: Int, y: Int, x2: Int, y2: Int)
        fun sendShowRangeStart(height: Float)
        fun sendShowRangeRecover()
        fun setSurroundType(surroundType: Int)
        fun sendShowLinePre(article: Float, speed: Float, height: Float, distance: Float)
        fun sendShowLineStart()
        fun sendShowLineRecover()
        /**
         * This method and the other check methods (checkCanGZ, checkCanRangeMode and checkCanPark)
         * return a Boolean, so a caller can test a mode before starting it.
         */
        fun checkCanLineMode(): Boolean
        fun sendGoAwayStart(distance: Int)
        fun sendGoAwaytPosition(x: Int, y: Int, x2: Int, y2: Int)
        fun sendEllipseStart()
        fun sendEllipseTurn(type: Int)
        fun sendEllipsePosition(x: Int, y: Int, x2: Int, y2: Int)
        fun destroy()
        fun checkCanGZ(): Boolean
        fun checkCanRangeMode(): Boolean
        /**
         * Takes eight positional parameters, seven of them Int. Named arguments at call sites help
         * keep turnDirection, yaw, type and action from being swapped.
         */
        fun startDelayMode(
            shutterSpeed: Int,
            videoLength: Int,
            speed: Float,
            radius: Int,
            turnDirection: Int,
            yaw: Int,
            type: Int,
            action: Int
        )

        fun showDelayTips(type: Int)
        fun checkCanPark(): Boolean
        /**
         * Takes a Common.EditorTools value, so every editor action goes through this one entry
         * point.
         */
        fun option(tools: Common.EditorTools)
        fun startExhaustionMode(isStart: Boolean)
        fun isGPSMode(): Boolean
        fun toSettingCamera()
        fun recordUserBehavior(ua: Int)
        fun isParking(parking: Boolean)
        fun setCustomizeReturn()
        fun cancelCustomizeReturn()
        fun onTouchListener()
        fun backToAlternatePoint(type: Int)
        fun setBearing(bearing: Double)

        /**
         * Overloads the one-argument uploadWaypointHis with the same finishType and returnHeight
         * values that startWaypointHisV2 takes.
         */
        fun uploadWaypointHis(type: Int, finishType: Int, returnHeight: Int)
    }
}
