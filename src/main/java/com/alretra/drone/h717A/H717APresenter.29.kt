package com.alretra.drone.h717A

import android.os.Handler
import com.google.gson.Gson
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.dialogs.CustomDialog
import com.alretra.drone.alretraDrone.api.OkHttpUtil
import com.alretra.drone.alretraDrone.variables.mission.AirMission
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseFollowTypeDialog
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseSurroundTypeDialog
import com.alretra.drone.alretraDrone.view.widgets.H501MCalibrationCompass
import com.alretra.drone.paidMode.bean.PaidModesBean
import com.bridalor.drone.AlretraDroneInterfaces

/**
 * Holds screen, flight and dialog state for the H717A screen. Fields start at zero, false or null
 * and change only through the setters and public vars below.
 */
class H717APresenter : H717AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {


    /**
     * lateinit: reading this before it is assigned throws UninitializedPropertyAccessException,
     * and nothing in this class assigns it.
     */
    lateinit var linePreHandler: Handler


    //本地视频
    private var h717LocalVideo: Boolean = false//是否进入本地
    private var isToggleOpen: Boolean = false
    private var isVerticalScreen = false

    fun setVerticalScreen(verticalScreen: Boolean) {
        isVerticalScreen = verticalScreen
    }

    fun isVerticalScreen() =isVerticalScreen


    private var windowsTag: Int = 0
    //遥控类型
    private var remoteModeType: Int = 0
    private var type: Int = 0
    private var videoLength: Int = 0//视频时长
    private var clockCount: Int = 0//录像计时
    private var sendNewWayPointType = 0


    private var isNeedUpdate = false//是否需要升级


    private var sensorCanShow = false

    /**
     * Despite the name, this only ever sets the flag to true. Nothing in this class sets it back
     * to false.
     */
    fun reSetSensorCanshow() {
        sensorCanShow = true
    }


    fun isToggleOpen() = isToggleOpen

    fun setToggleOpen(toggleOpen: Boolean) {
        isToggleOpen = toggleOpen
    }

    fun setReadyShowStatusList(readyShowStatusList: Boolean) {
        this.readyShowStatusList = readyShowStatusList
    }

    fun setWindowsTag(windowsTag: Int) {
        this.windowsTag = windowsTag
    }

    fun setSendNewWayPointType(sendNewWayPointType: Int) {
        this.sendNewWayPointType = sendNewWayPointType
    }

    fun setVideoLength(videoLength: Int) {
        this.videoLength = videoLength
    }

    fun setType(type: Int) {
        this.type = type
    }

    fun setClockCount(clockCount: Int) {
        this.clockCount = clockCount
    }


    private var chooseFollowType=0 //选啥跟随模式
    var chooseFollowTypeWDialog: H501MChooseFollowTypeDialog? = null//选跟随模式dialog
    var chooseSurroundTypeWDialog: H501MChooseSurroundTypeDialog? = null//环绕飞dialog

    /**
     * Both stay 0.0 until setSurroundMapPoint runs. 0.0, 0.0 is itself a valid coordinate, so the
     * default cannot be told apart from a real point.
     */
    private var surroundLat = 0.0
    private var surroundLon = 0.0

    /**
     * Same lateinit rule as linePreHandler: both must be assigned from outside before first use.
     */
    lateinit var resetCalibrationStateRun: Runnable
    lateinit var resetCalibrationStateHandler: Handler


    internal var calibrationCompass: H501MCalibrationCompass? = null//校准羅盤
    internal var isShowCalibration = false//是否顯示校准羅盤

    internal var calibrationStatus = 0 //校准状态
    /**
     * lateinit with no assignment in this class, so it must be set from outside before it is read.
     */
    internal lateinit var calibRunnable: Runnable
    var currentCalibration = 0//校准次数

    private var selectUnLock: Boolean = false

    var shutterSpeed: Int = 0

    var speedDelay: Float = 0.toFloat()

    var delayCNumbleTemp = 0

    var needRecalIMU = false
    var isDisplayedRecalIMU = false //是否弹出过提示重新校准的dialog;

    var isAutoParking = false


    private var bearing = 0.0

    /**
     * Only setBackHeightKey assigns this, so that setter must run before any read.
     */
    private lateinit var backHeightKey: String
    private var needShowStatusList: Boolean = false

    private var showingWait: Boolean = false


    private var sTime: Long = 0
    private var appRunning = false
    var userTouchCancelBack = false
    private var readyShowStatusList = false
    private var beginCheckForbid = false //开始检测是否禁飞区
    private var needShowForbidDialog = false //禁飞区弹窗
    private var needShowDLineTip = false     //d_line提示
    private var forbidCount = 0
    private var statusCount = 0
    private var fpvRateCount =0

    private var isSendWaypoint: Boolean = false
    private var sendingWaypoint: Boolean = false
    private var currenSendWPIndex: Int = 0
    private var lastSendWPIndex: Int = 0
    private var versionRequestTime: Int = 0
    private var waypointSendTime: Int = 0
    var fullSceneryNumberTemp = 0
    var getDownloadStatusPosition = 0
    var gson = Gson()
    var mPaidModesBean: PaidModesBean? = null
    private var showdingSurroudnDialog = false //判断环绕飞是否在显示状态
    /**
     * Only setMOnDataListener assigns this. The setter takes a non-null listener, so once set it
     * cannot be cleared back to null.
     */
    lateinit private var mOnDataListener: OkHttpUtil.OnDataListener
    private var sendDetectThread: Thread? = null
    private var fpvOn = false
    private var serviceCloseFpv = false
    private var typeTemp = 0
    private var isDetectionMode = false
    var frameIndexTemp = 0  //跟踪类型，画面索引
    var frameTypeTemp = 0
    var imgWidthTemp = 0   //图片宽度
    var imgHeightTemp = 0
    private var isCustomTemp = 0
    var errorCodeTemp = 0
    var xTemp = 0  //x,y,x2,y2
    var yTemp = 0
    var x2Temp = 0
    var y2Temp = 0
    var sysTimeTemp: Long = 0
    var servo1_rawTemp = 0
    var mission: AirMission? = null
    private var airHeadMode = 0
    private var airIsConnection = false
    private var backeUpDig: CommonDialog? = null
    private var radius = 0
    private var startingVideo = false
    private var yaw = 0


    /**
     * Latitude and longitude are replaced in one call, so the stored pair always comes from the
     * same point.
     */
    override fun setSurroundMapPoint(lat: Double, lon: Double) {
        surroundLat = lat
        surroundLon = lon
    }


    override fun setFollowType(type: Int) {
        chooseFollowType = type

    }


    var isShowRemoteUpdateDialog = false
    var isShowDroneUpdateDialog = false
    var isShowBatUpdateDialog = false
    var isShowITWrapping = false
    var isShowRIDUpdateDialog = false

    var aircraftFootFolded: CommonDialog? = null
    var builder: CustomDialog.Builder? = null
    var airUpdateDialogBbuilder: CommonDialog? = null
    var ridUpdateDialogBbuilder: CommonDialog? = null
    var batUpdateDialogBbuilder: CommonDialog? = null
    var forbidUpdateBbuilder: CommonDialog? = null
    var beginnerHomepoint: CommonDialog? = null
    private var arrivedHomePoint: CommonDialog? = null
    private var idleSpeedDig: CommonDialog? = null
    private var btrTipsH817Dialgo: CommonDialog? = null

    /**
     * Nothing to prepare here; the state arrives through the setters instead.
     */
    override fun start() {

    }

    fun setSelectUnLock(selectUnLock: Boolean) {
        this.selectUnLock= selectUnLock
    }


    /**
     * Writes the same flag as setDetectionMode; whichever runs last decides the value.
     */
    override fun startOrStopDetectionMode(status: Boolean) {
        isDetectionMode = status
    }


    override fun setisSendWaypoint(status: Boolean) {
        isSendWaypoint = status
    }


    override fun setShowdSurroundnDialog(showding: Boolean) {
        showdingSurroudnDialog = showding
    }

    override fun setBearing(bearing: Double) {
        this.bearing = bearing
    }

    fun setShowingWait(showWait: Boolean) {
        this.showingWait = showWait
    }

    /**
     * The parameter is named toggleOpen, but it sets h717LocalVideo, not isToggleOpen.
     */
    fun setH717LocalVideo(toggleOpen: Boolean) {
        this.h717LocalVideo = toggleOpen
    }


    fun setNeedUpdate(flag: Boolean) {
        this.isNeedUpdate = flag
    }

    fun setBackHeightKey(backHeightKey: String) {
       this.backHeightKey=backHeightKey
    }

    var turnDirection = 0
    fun setRemoteModeType(remoteModeType: Int) {
        this.remoteModeType=remoteModeType
    }

    fun setCurrenSendWPIndex(currenSendWPIndex: Int) {
        this.currenSendWPIndex=currenSendWPIndex
    }

    fun setLastSendWPIndex(lastSendWPIndex: Int) {
        this.lastSendWPIndex=lastSendWPIndex
    }

    fun setAppRunning(appRunning: Boolean) {
        this.appRunning=appRunning
    }

    fun setStatusCount(statusCount: Int) {
        this.statusCount=statusCount
    }

    fun setBeginCheckForbid(beginCheckForbid: Boolean) {
        this.beginCheckForbid=beginCheckForbid
    }

    fun setNeedShowForbidDialog(needShowForbidDialog: Boolean) {

        this.needShowForbidDialog=needShowForbidDialog
    }

    fun setNeedShowDLineTip(needShowDLineTip: Boolean) {
        this.needShowDLineTip=needShowDLineTip
    }

    fun setNeedShowStatusList(needShowStatusList: Boolean) {
        this.needShowStatusList=needShowStatusList
    }

    fun setForbidCount(forbidCount: Int) {
        this.forbidCount=forbidCount
    }

    fun setVersionRequestTime(versionRequestTime: Int) {
        this.versionRequestTime=versionRequestTime
    }

    fun setStartingVideo(startingVideo: Boolean) {
        this.startingVideo=startingVideo
    }

    fun setTypeTemp(typeTemp: Int) {
        this.typeTemp=typeTemp
    }

    /**
     * Passing null drops the stored reference. No dismiss is called, so a dialog that is showing
     * stays on screen.
     */
    fun setIdleSpeedDig(idleSpeedDig: CommonDialog?) {
        this.idleSpeedDig=idleSpeedDig
    }

    fun setWaypointSendTime(waypointSendTime: Int) {
        this.waypointSendTime=waypointSendTime
    }

    fun setSTime(sTime: Long) {
        this.sTime=sTime
    }

    fun setBackeUpDig(backeUpDig: CommonDialog?) {
        this.backeUpDig=backeUpDig
    }

    fun setServiceCloseFpv(serviceCloseFpv: Boolean) {
        this.serviceCloseFpv=serviceCloseFpv
    }

    fun setFpvRateCount(fpvRateCount: Int) {
        this.fpvRateCount=fpvRateCount
    }

    fun setFpvOn(fpvOn: Boolean) {
        this.fpvOn=fpvOn
    }

    fun setBtrTipsH817Dialgo(btrTipsH817Dialgo: CommonDialog?) {
        this.btrTipsH817Dialgo=btrTipsH817Dialgo
    }

    fun setSendingWaypoint(sendingWaypoint: Boolean) {
        this.sendingWaypoint=sendingWaypoint
    }

    fun setArrivedHomePoint(arrivedHomePoint: CommonDialog?) {
        this.arrivedHomePoint=arrivedHomePoint
    }

    /**
     * Only the reference is stored. Assigning a new one does not stop or join the thread held
     * before, and passing null just drops the reference.
     */
    fun setSendDetectThread(sendDetectThread: Thread?) {
        this.sendDetectThread = sendDetectThread
    }

    /**
     * Same field as startOrStopDetectionMode; the two are interchangeable.
     */
    fun setDetectionMode(detectMode: Boolean) {
        isDetectionMode = detectMode
    }

    fun setCustomTemp(customTemp: Int) {
        isCustomTemp = customTemp
    }

    fun setAirHeadMode(airHeadMode: Int) {
        this.airHeadMode=airHeadMode
    }

    fun setAirIsConnection(airIsConnection: Boolean) {
        this.airIsConnection=airIsConnection
    }

    fun setRadius(radius: Int) {
        this.radius=radius
    }

    fun setYaw(yaw: Int) {
        this.yaw=yaw
    }

    fun setMOnDataListener(mOnDataListener: OkHttpUtil.OnDataListener) {
        this.mOnDataListener=mOnDataListener
    }




}
