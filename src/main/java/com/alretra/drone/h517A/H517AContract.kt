/*
 * Declares the view-presenter contract for the H517A screen as two nested interfaces. View gathers
 * the callbacks through which a presenter pushes drone, camera, map and mode state into the UI.
 * Presenter gathers the commands the UI issues, such as gimbal moves, three-point surround,
 * waypoints, follow, detection, delay shots and full-scenery runs. View is bound to this Presenter
 * type through BaseView<Presenter>, and Presenter builds on BasePresenter. Commands go in through
 * Presenter calls, and outcomes come back through View setters and the Boolean-carrying CallBack,
 * Result and Success methods. The contract holds no state of its own.
 */
package com.alretra.drone.h517A

import android.os.Message
import com.alretra.drone.detectionControl.v2.TargetPositionV2
import com.alretra.drone.alretraDrone.BasePresenter
import com.alretra.drone.alretraDrone.BaseView
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.variables.mission.AirMissionItem
import com.alretra.drone.alretraDrone.variables.mission.waypoints.AirWaypointh
import com.bridalor.drone.bean.DetectStatusBean
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager

/**
 * Open class with no members of its own; it only serves as the enclosing name, so callers write
 * H517AContract.View and H517AContract.Presenter.
 */
open class H517AContract {
    /**
     * Every member here returns Unit, so the presenter only pushes values into the view and never
     * reads anything back through this interface.
     */
    interface View : BaseView<Presenter> {
        /**
         * 隐藏右侧界面
         */
        fun dismissRightOption()

        /**
         *隐藏左侧界面
         */
        fun dismissModeDialog()

        /**
         *关闭所有模式和相机模式
         */
        fun closeAllModeDialog()

        /**
         * One Boolean covers both photo and video controls; the interface has no separate setter
         * for each.
         */
        fun enableCameraPhotosOrVideo(enable: Boolean)

        /**
         * The type is a plain Int code, and this contract defines none of its allowed values.
         */
        fun setCameraType(type: Int)

        /***
         * 是否开启网格线
         */
        fun isShowGridLine(isShow: Boolean)

        /**
         * 是否开启手势
         */
        fun isGestureDetection(enable: Boolean)

        /***
         * 显示三目界面 拍照 录像
         */
        fun showCamShutter()

        fun showSelectModle(result: Boolean)

        /**
         * Focus lock arrives as an Int rather than a Boolean, so the meaning of each value rests
         * with the caller and the implementation.
         */
        fun focusLock(value: Int)

        fun camZoomUpdate()

        /***
         *
         * 三点环绕开始
         */
        fun startSurroundCallBack(status: Boolean)

        /***
         * 三点环绕暂停
         */
        fun surroundSuspend(suspend: Boolean)

        /***
         * 三点环绕取消
         */
        fun cancelSurroundCallBack(status: Boolean)

        /**
         * 小型地面站更新地图位置
         * @param mLat 位置的纬度
         * @param mLon 位置的经度
         */
        fun updateLineModeMap(mLat: Double, mLon: Double)

        /**
         * Takes the same latitude-then-longitude Double pair as updateLineModeMap, but through a
         * separate entry point.
         */
        fun updateSDCamModeMap(mLat: Double, mLon: Double)

        /***
         * 视频接收器wifi信号显示
         * @param wifiSingal 信号值
         */
        fun videoWifiSignal(wifiSingal: Int)

        /**
         * mBSSID is nullable, so an implementation must cope with a state update that carries no
         * BSSID.
         */
        fun setWifiState(state: Int, mBSSID: String?)

        /***
         * 三点环绕 显示 开始失败弹框
         */
        fun stepTwoSurround()

        /***
         * 飞机 GPS模块 连接个数
         * @param number 检测到的gps个数
         */
        fun setGPSNum(number: Int)

        /**
         * 录制tftCard 切换 视频或图片
         */
        fun setHeadModel(status: Int)

        /**
         * Coordinates arrive already formatted into one String, so any number formatting happens
         * before this call.
         */
        fun setAlretraTopRockerLatLon(latlonstr: String)

        /*
         * 解锁飞机
         * @param status 0解锁 ,非0 锁住
         */
        fun setLockFly(status: Int)

        /**
         * Hands over a raw android.os.Message, which leaves decoding its what, arg1, arg2 and obj
         * fields to the implementation.
         */
        fun receiveInstructions(msg: Message)

        /**
         *  航点 开始和暂停操作
         *  @param status 是否是开始  true 开始  false 暂停
         */

        fun waypointSuspend(status: Boolean)

        /***
         * 飞机电量 不足 显示返航界面
         */
        fun quickParkMode()

        /**
         * 设置遥控 类型
         */
        fun setRockerType(rockType: Int)

        /**
         * 设置三点环绕的 速度 最大值
         */
        fun setMaxSpeek(speed: Float)

        fun hintRockmapSecondeView()

        /**
         *  设置三点环绕的飞机的高度
         */
        fun setSurrowAirHight(airHight: Float)

        /**
         * Both heights arrive as preformatted Strings, unlike setSurrowAirHight,
         * setWaypointAirHight and setFollowAirHight, which take Floats.
         */
        fun setHNAValueAlretraHeight(alitude: String, alitudeT: String)

        /***
         * 设置右侧 地理围栏的界面
         */

        fun setRightFragment(window: Int, mode: Int)

        fun updateAvoidanceView()

        fun showAirportForbidAreaTips()

        /**
         *  设置看哦二汗环绕点的 半径

         */
        fun setSrroundAriRadiusData(airRadius: Double)

        /**
         *  设置看哦二汗环绕点的 半径 和 速度

         */
        fun setSrroundAriRadiusDataShow(radiu: Float, speed: Float)

        /***
         * 设置三点环绕的机场的位置
         */
        fun setAirLatLon(data: String)

        /**
         * 设置 指南针的角度
         */
        fun setAttitude(roll: Float, pitch: Float, yaw: Float, rotates: Float)

        /**
         * 添加gps点位
         * @param lat 位置的纬度
         * @param lon 位置的经度
         */
        fun addGPStoMapLocation(lat: Double, lon: Double)

        /**
         * 更新到三点环绕点的 距离
         */
        fun updateDistanceToFirst(airPoint: com.mapbox.geojson.Point)

        /**
         * 添加aMap 地图
         */
        fun addMMarkerMap(lat: Double, lon: Double, rotate: Double, isSelect: Boolean)

        /**
         * A single flag shows or hides the left and right views together.
         */
        fun hintLeftRightView(show: Boolean)

        fun hintWaypoint()

        /**
         * 展示航点的Dialog
         */

        fun showWaypointModeView()

        /**
         * 显示轨迹模式view
         */
        fun showLineModeView()

        /**
         * Reports the outcome of starting line mode as a Boolean; showLineModeView only opens the
         * view and carries no result.
         */
        fun startLineModeResult(success: Boolean)

        /*
        * 展示跟随界面
        * @param type 类型
        * */
        fun showFollowModeView(type: Int)

        /**
         * Takes an Int type, like showFollowModeView; hintSurround and hintFollow take the same
         * kind of Int.
         */
        fun showSurroundModeView(type: Int)

        /***
         * 航点遥控显示
         */

        fun setSpeakAirhight(vx: String, dist: String)

        /***
         * 设置航点遥控界面速度和下一个点
         */
        fun setWaypointSpeektNextPoint(speek: Float, nextPoint: Int)

        /**
         *  设置航点飞行的飞行高度
         */
        fun setWaypointAirHight(airHight: Float)

        /**
         *  设置跟随飞行的飞行高度
         */
        fun setFollowAirHight(airHight: Float)

        fun toWayPointLocation(latitude: Double, longitude: Double)

        /**
         * Receives the rocker type as a String, whereas setRockerType takes an Int.
         */
        fun testt(rockType: String)

        fun updateHomeMarker(latitude: Double, longitude: Double)

        /**
         * Connection status is an Int code, not a Boolean, so it can carry more than two states.
         */
        fun setairConnectionStatusView(status: Int)

        /*手柄遥控类型切换
        * @param modeType 模式
        * */
        fun setRemoteIconIcon(modeType: Int)

        fun showStudy(show: Boolean)

        fun showRecTime(show: Boolean)

        fun setAlretraCameraRecTime(recTime: String)

        /**
         * Boolean outcome of sending waypoints; it matches by name with
         * Presenter.setisSendWaypoint.
         */
        fun sendWayPointResult(result: Boolean)

        //下载上传航点状态上发状态
        fun setUplaodStatu(enable: Boolean)


        /**
         * This two-flag form is separate from Presenter.isOpenDrawer(), which takes no arguments.
         */
        fun isOpenDrawer(isOpen: Boolean, isRetrun: Boolean)


        fun choosePicFollow()

        /* *   清空地图
        * */
        fun cleanLineModeMap()

        /**
         * Points are Mapbox GeoJSON Points, which store longitude before latitude, unlike the
         * latitude and longitude Double pairs used by most other View methods.
         */
        fun updateMap(newPath: List<Point>)

        //隐藏底盘
        fun setFragmentBgStatus(playing: Boolean, windowsTag: Int)

        //航点速度上发结果
        fun setWaypointSpeekSuccess(status: Boolean)

        //等待提示框
        fun showWaitDialogLay(show: Boolean)

        //等待提示框和文字
        fun showWaitDialogLay(show: Boolean, textStr: String)

        /**
         * Boolean outcome matching by name with Presenter.cancelWaypoint.
         */
        fun cancelWayPointCallBack(status: Boolean)

        //清除航点路线
        fun clearWaypointLine()

        //同步飞机信息
        fun getAirSn()

        /*
        * 航点遥控器模式切换启动
        * */
        fun setRockerData()

        fun hintSurround(type: Int)

        fun hintFollow(type: Int)

        /*#  空中断开连接
        * */
        fun airReConnect()

        /*航点遥控器巡检显示
        * */
        fun showWaypointHisModeView(step: Int)

        /**
         * Boolean outcome matching by name with Presenter.uploadWaypointHis(type).
         */
        fun uploadWaypointHisResult(success: Boolean)

        /**
         * Takes the same output_raw Int as setCloundBall, but is a separate method.
         */
        fun setNewCloundBall(output_raw: Int)

        /**
         * The default type = 0 is declared here. Overriding implementations inherit it and cannot
         * redeclare it, so a call that passes only status gets type 0.
         * Presenter.startOrStopDetectionMode has no type parameter at all.
         */
        fun startOrStopDetectionMode(status: Boolean, type: Int = 0)

        /**
         * 设置关闭预测位置框
         */
        fun updateDetectPosition()

        fun setRemoteSignalImg(status: Int)

        /**
         * 更新右侧航点的数据

         */
        fun showRightMapHistoryView(show: Boolean)


        fun refreshTOF()


        /**
         * 显示航点删除功能
         */
        fun removeItemDetail()

        /**
         * 下载航点 上传完成状态 回调结果
         */
        fun startWaypointHisResult(succeess: Boolean)

        fun cancelFullScreen()

        fun relaySettingCloud(relaysettingC: Boolean)

        fun startFollowCallBack(status: Boolean)

        fun cancelFollowCallBack(status: Boolean)

        /**
         * Declared on View under the same name that ExitDialogClickListener calls on H517AActivity
         * after its exit dialog is confirmed.
         */
        fun mFinish()

        /**
         * 更新电池电量
         */
        fun setBatteryView(mBattery: Int, dist: Int)

        /**
         * The running state is passed as an Int, not a Boolean, so it can carry more than two
         * states.
         */
        fun isDelayCamRUn(isRunning: Int)

        // 延时拍摄 延时录像 开始 停止之后 UI控制
        fun updateDelayCamShow(
            timeStr: String,
            numberStr: String,
            process: Int,
            processCam: Int
        )

        // 开始，结束 FrameLayout控制
        fun updateTimerCamera(timerCamShow: Boolean)

        fun isCalibrationWrong(status: Boolean)

        fun setCloundBall(output_raw: Int)

        fun selectMap()

        fun selectPlayCamera()

        //模式开启关闭的状态变化
        fun detectModeRunning(runing: Boolean)

        /**
         * Follow distance is a Double, while setFollowGpsSign and setFollowAirHight take Floats.
         */
        fun setFollowAirDistance(dist: Double)

        /**完整环绕风格  开始和结束*/
        fun fullSceneryVideoStarted(started: Boolean)

        fun setFollowGpsSign(gpsSign: Float)

        //关闭航点规划弹框
        fun closeLineModeTwo()

        /**
         * startPark and stopPark carry no arguments; the parking flag travels the other way
         * through Presenter.isParking(Boolean).
         */
        fun startPark()

        fun stopPark()

        /**
         * Boolean outcome of a suspend; restartCalback carries the matching outcome of a restart.
         */
        fun supentCalback(status: Boolean)

        fun cancelCameraSet()

        fun restartCalback(status: Boolean)

        /*
        开始和停止
        */
        fun fullSceneryPicRunning(started: Boolean)

        /**
         * tipType and tipShowTime are plain Ints, so the caller picks the notice kind and how long
         * it shows.
         */
        fun commNiticeMessage(tipContent: String, tipType: Int, tipShowTime: Int)

        /*
            展示全景照片
             */
        fun showFSceneryPicDialog()

        /*
        更新图片计算信息
         */
        fun updateFullSceneryPic(numbStr: String, toInt: Int)

        /*检测状态消息*/
        fun fkDetectStatus(status: DetectStatusBean)

        /*结束整个模式*/
        fun fnStopAllMode()

        /*远程状态显示*/
        fun remoteTypeChange(change: Boolean)

        fun updatAirNameText(airName: String)
        /**
         * A single running flag drives the top rotate icon.
         */
        fun setTopRotateIcon(running: Boolean)

        /**
         * Reports the Boolean outcome of sendGoAwayStart; rocketStartSuccess and
         * ellipseStartSuccess follow the same pattern for their start commands.
         */
        fun goAwayStartSuccess(success: Boolean)

        fun rocketStartSuccess(success: Boolean)

        fun ellipseStartSuccess(success: Boolean)

        //显示云台
        fun showCameraSet()

        fun showSlidingDrawerRight(show: Boolean)
        /**
         * Takes a Boolean result that opens or closes the rocker view.
         */
        fun openOrCloseRocker(result: Boolean)
    }

    /**
     * Commands issued from the UI. Most return Unit, but a few return a Boolean, an
     * AirMissionItem? or a PointAnnotation?, so the caller can branch on the reply at once.
     */
    interface Presenter : BasePresenter {

        /**
         * 控制云台转动
         * @param tools 转动方向
         */
        fun option(tools: Common.EditorTools)

        /**
         * 取消绕进等待框
         */
        fun dismisDialog()

        /**
         * 设置三点环绕的 速度
         */
        fun setSpeedSurround(speed: Float)

        /**
         * 开始三点环绕
         */
        fun startSurround(): Boolean

        /**
         * Takes no arguments; speed, type, radius and map point are set beforehand through their
         * own setters.
         */
        fun reStartSurround()

        fun centerSurround()

        /**
         * A separate stop entry point that sits beside cancelSurround and suspendSurroundMode.
         */
        fun stopDCamSurround()

        /**
         * 设置三点环绕机场的位置
         */
        fun setSurroundMapPoint(lat: Double, lng: Double)

        /**
         * 暂停三点环绕
         */
        fun suspendSurroundMode()

        /**
         * 三点环绕飞行模式更改
         * @param surroundType 更改模式飞行模式
         */
        fun setSurroundType(surroundType: Int)

        /**
         *三点环绕中的数据
         *@param radio 半径
         */
        fun setSurroundRadio(radio: Int)

        /**
         * Matches by name with View.cancelSurroundCallBack(Boolean).
         */
        fun cancelSurround()

        /**
         * 是否显示三点环绕弹框
         */
        fun setShowdSurroundnDialog(showing: Boolean)

        /**
         * Receives the Mapbox PointAnnotationManager from the UI; getFocusMark and addFocus work
         * with the same annotation types.
         */
        fun setCameraFocus(manager: PointAnnotationManager)

        /**
         * Zoom is a Float here, while View.camZoomUpdate carries no value.
         */
        fun setCameraZoom(value: Float)

        /**
         * 设置 自动连接蓝牙
         */
        fun bleautoConnect(type: Int)

        /**
         * 相机切换 拍照  录像 //拍照   true 表示  拍照
         */
        fun switchPlay()

        /**
         * 启动航点规划
         */
        fun startWaypointHis()

        /**
         * Pairs with suspendWaypoint to resume a paused waypoint run.
         */
        fun reStartWaypoint()

        /**
         * 结束航点规划
         */
        fun cancelWaypoint()

        /**
         * 设置航点遥控界面速度
         * @param speed 设置速度
         */
        fun setSpeedWaypoint(speed: Float)

        /**
         * 添加航点
         * @param point 创建绘制原点
         * @return 添加航点数据
         */
        fun addOneWayPoint(point: Point): AirMissionItem?

        fun recordOneWapoint(lastPoint: AirWaypointh?): AirMissionItem?

        fun onPathFinished(path: List<Point>)

        fun showGuideOver()

        /**
         * 航点删除
         */

        fun deleteWaypoint(mItems: AirMissionItem?)

        /**
         *  删除所有航点
         */
        fun deleteAllWaypoint()

        /**
         * 暂停航点规划
         */
        fun suspendWaypoint()

        /**
         * The String names the target, and the Boolean reply lets the caller react to the request
         * at once.
         */
        fun toSetting(todo: String): Boolean

        /**
         * Returns a Boolean immediately; View.startFollowCallBack carries a Boolean by the same
         * name pattern.
         */
        fun startFollow(): Boolean
        /**
         * All eight values go in one call, so a delay run starts with a complete parameter set.
         * type and action are plain Int codes.
         */
        fun startDelayMode(
            shutterSpeed: Int,
            videoLength: Int,
            speed: Float,
            radius: Int,
            turnDirection: Int,
            yaw: Int,
            type: Int, action: Int
        )

        /**
         * The Int type selects which tips to show; this contract defines none of its values.
         */
        fun showDelayTips(type: Int)

        /*
         * 取消跟随
         */
        fun cancelFollow()

        /*
        * 文件上传
        * */
        fun uploadWaypointHis(type: Int)

        /**
         * Bearing is a Double, while the other angle setters here take Floats.
         */
        fun setBearing(bearing: Double)

        /***
         * 是否 操手势
         * */
        fun onTouchListener()

        /**
         * Int follow type; startFollow takes no arguments and relies on values set beforehand.
         */
        fun setFollowType(type: Int)

        /**
         * Stores a Boolean flag; View.sendWayPointResult reports results back.
         */
        fun setisSendWaypoint(status: Boolean)

        fun setMode(mode: Int)

        /**
         * Boolean query the caller can check before issuing GPS-dependent commands.
         */
        fun isGPSMode(): Boolean

        /**
         * destroy and onResume pass lifecycle events from the UI to the presenter.
         */
        fun destroy()

        /**
         * Nullable, so callers must handle there being no focus mark yet; addFocus takes the
         * coordinate to place one.
         */
        fun getFocusMark(): PointAnnotation?
        fun addFocus(coord: Point)
        fun onResume()

        /**
         * Takes no arguments, so it acts on the line already held by the presenter.
         */
        fun reEditLine()

        fun isParking(parking: Boolean)

        fun toSettingCamera()

        fun showFullSceneryPicTips()
        fun startFullSceneryPic(type: Int)
        fun toCalibrationSetting()
        fun findAriLoction()
        /**
         * lowBatteryNumber, checkCanLineMode and checkCanGZ are Boolean checks the caller can run
         * before starting the matching mode.
         */
        fun lowBatteryNumber(): Boolean
        fun checkCanLineMode(): Boolean
        fun checkCanGZ(): Boolean
        fun backToAlternatePoint(type: Int)
        fun sendDetectPositionTest(position: Int)
        /**
         * Takes a full TargetPositionV2, whereas sendDetectPositionTest takes only an Int
         * position.
         */
        fun sendDetectPosition(position: TargetPositionV2)
        fun detectOption(opt: Int)

        /**
         * Same servo_raw Int as sendCloudPlatformClick, which is kept as a separate method for
         * clicks.
         */
        fun sendCloudPlatform(servo_raw: Int)

        //电动云台点击
        fun sendCloudPlatformClick(servo_raw: Int)

        /**
         * Takes two x and y pairs as Ints; sendEllipsePosition and sendRocketPosition share this
         * shape.
         */
        fun sendGoAwaytPosition(x: Int, y: Int, x2: Int, y2: Int)
        fun sendEllipsePosition(x: Int, y: Int, x2: Int, y2: Int)
        fun sendRocketPosition(x: Int, y: Int, x2: Int, y2: Int)

        /**
         * Each of the three stop commands takes no arguments.
         */
        fun sendGoAwayStop()
        fun sendEllipseStop()
        fun sendRocketStop()

        /**
         * distance is an Int; sendEllipseStart takes none, and sendEllipseTurn takes an Int type
         * instead.
         */
        fun sendGoAwayStart(distance: Int)
        fun sendRocketStart(distance: Int)
        fun sendEllipseStart()
        fun sendEllipseTurn(type: Int)

        fun sendShowLineStart()
        fun sendShowLineStop()
        /**
         * Four Float parameters are sent in one call, before sendShowLineStart.
         */
        fun sendShowLinePre(
            article: Float,
            speed: Float,
            height: Float,
            distance: Float
        )

        /**
         * sendShowLineRecover and sendShowLineSuspend resume and pause a show-line run.
         */
        fun sendShowLineRecover()
        fun sendShowLineSuspend()
        fun sendFullSceneryStart()
        fun sendFullSceneryStop()
        /**
         * Angle and speed for the full-scenery run are set by separate Float calls.
         */
        fun sendFullSceneryAngle(angle: Float)
        fun sendFullScenerySpeed(speed: Float)

        /**
         * No type argument, unlike the View method of the same name, which defaults type to 0.
         */
        fun startOrStopDetectionMode(status: Boolean)
        /**
         * Takes no arguments, unlike View.isOpenDrawer(isOpen, isRetrun).
         */
        fun isOpenDrawer()

        fun vibrate()
    }


}
