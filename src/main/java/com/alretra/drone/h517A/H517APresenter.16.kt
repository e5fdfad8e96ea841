package com.alretra.drone.h517A

import android.app.Activity
import android.bluetooth.BluetoothGattCharacteristic
import android.content.BroadcastReceiver
import android.content.ServiceConnection
import android.os.Handler
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.BleDevice.ht009.H501MBluetoothLeService
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.dialogs.CheckSDCardDialog
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.elnotix.util.TrackDroneDataUtil

class H517APresenter : H517AContract.Presenter,
    AlretraDroneInterfaces.OnDroneListener{


    private lateinit var activity: Activity
    private lateinit var view: H517AContract.View
    private lateinit var drone: AlretraDrone

    private lateinit var mMyHandler : MyHandler // 自定义handler
    private var ellipseTurn: Int = 0
    private lateinit var cloudHander: Handler // 云台
    private lateinit var getCloudDataHander: Handler // 获取云台数据

    private lateinit var app: AlretraDroneApplication
    private var bluetoothService: H501MBluetoothLeService? = null
    private var mNotifyCharacteristic: BluetoothGattCharacteristic? = null
    private var characteristic: BluetoothGattCharacteristic? = null
    private lateinit var mGattUpdateReceiver: BroadcastReceiver
    private var dealType: String? = null
    private lateinit var mUnLockHandler: Handler
    private lateinit var mUnLockRunnable: Runnable

    private lateinit var cutDownHandler: Handler
    private lateinit var cutDownRunable: Runnable
    private lateinit var mServiceConnection: ServiceConnection
    private lateinit var connTimeOutHandler: Handler
    private lateinit var connTimeOutRunnable: Runnable
    private lateinit var mBleConnHandler: Handler
    private lateinit var mBleConnRunnable: Runnable
    private lateinit var mConnBleHandler: Handler
    private lateinit var mConnBleRunnable: Runnable
    private lateinit var mSyncBleHandler: Handler
    private lateinit var mSyncBleRunnable: Runnable
    private lateinit var mBleDisConHandler: Handler
    private lateinit var calibHandler: Handler
    private lateinit var calibRunnable: Runnable
    private lateinit var stopRelaySetClodHandler: Handler
    private lateinit var autopilotVerHandler: Handler  // 获取主控版本
    private lateinit var autopilotVerRunnable: Runnable
    private var mCheckSDCardDialog:CheckSDCardDialog? = null
    private var isShowCalibration = false
    private lateinit var maxHeightLimitHander: Handler

    private lateinit var sensorStatusResetHander: Handler // 传感器状态复位

    private lateinit var changeRecordACkStartHandler:Handler // 启停录像

    private lateinit var disConStopRecordHander: Handler // 断开停止录像

    private lateinit var handlerRetuanBack: Handler  // 返航

    private lateinit var cancelRBHandler: Handler
    private lateinit var cancelRBRunnable: Runnable

    private lateinit var delayStartRCPathHandler: Handler
    private lateinit var delayStopRCPathHandler: Handler

    private lateinit var waitHandler: Handler
    private lateinit var waitRBRunnable: Runnable
    private lateinit var unLockHandler: Handler
    private lateinit var unLockRunnable: Runnable
    private lateinit var mWaypointHandler: Handler
    private lateinit var mWaypointRunnable: Runnable
    private lateinit var wifiHandler: Handler
    private lateinit var linePreHandler: Handler
    private lateinit var linePreRunable: Runnable
    private lateinit var cloudVersionHandler: Handler
    private lateinit var cloudVersionRunnable: Runnable
    private lateinit var checkSDCardHandler: Handler
    private lateinit var checkSDCardRunnable: Runnable
    private lateinit var calibrationExceptionRunnable: Runnable
    private lateinit var commRunnable: Runnable
    private lateinit var sendSpeedSetHandler: Handler
    private lateinit var backdelayHandler: Handler

    private var article: Float = 0f
    private var speed: Float = 0f
    private var distance: Float = 0f
    private var lineHeight: Float = 0f
    private var isLinePreing = false
    private var fullScenerySetAngle: Float = 0f
    private var fullScenerySetSpeed: Float = 0f

    private var beginCheckForbid = false
    private var firstNoSdcard = false
    private var isFirstConnection = false
    private var isRecordPathTag = false
    private var stopingRCP = false
    private var yunTaiTimerTag = false
    private var appRunning = false
    private var motorStatus = 0
    private var homeLat = 0.0
    private var homeLng = 0.0
    private var fallDataStr: String? = null

    private var droneName:String? = null
    private lateinit var fnCloudHandler: Handler



    /**
     * 版本更新
     */
    private lateinit var checkFWUpdateHandler: Handler

    private lateinit var versionHandler: Handler

    fun noticeTip(tipContent: String, tipType: Int, tipShowTime: Int){
        view.commNiticeMessage(tipContent,tipType,tipShowTime)
    }


    /**
     * Guarded by isRecordPathTag, so repeated calls stop the track only once.
     */
    private fun stopRecordPath() {
        if(isRecordPathTag){
            LogX.e("fly log ====》 停止")
            app.mTrackUtil.startOrStopRecordingTrack(false,fallDataStr,droneName, motorStatus,homeLat,homeLng)
            isRecordPathTag = false
            stopingRCP = false
        }
    }

    /**
     * Every lateinit handler, runnable, receiver and connection touched here must already be
     * assigned, or Kotlin throws UninitializedPropertyAccessException. Call this at most once,
     * because unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered.
     */
    override fun destroy() {
        // TypeCommon and Constants flags are static and outlive this presenter, so they are
        // cleared here to stop stale state reaching the next screen.
        TypeCommon.firmwareAutoUpdating = 0
        TypeCommon.firmwareUpdatingType = 0
        drone.airBaseParameters.batVerStatus = 0
        appRunning = false
        backdelayHandler.removeCallbacksAndMessages(null)
        delayStartRCPathHandler.removeCallbacksAndMessages(null)
        delayStopRCPathHandler.removeCallbacksAndMessages(null)
        sendSpeedSetHandler.removeCallbacksAndMessages(null)
        checkFWUpdateHandler.removeCallbacksAndMessages(null)
        fnCloudHandler.removeCallbacksAndMessages(null)
        versionHandler.removeCallbacksAndMessages(null)
        LogX.e( "fly log ====》 退出界面")
        // The track is stopped while motorStatus, home coordinates and droneName still hold their
        // last values, so the track is closed with them.
        stopRecordPath()
        // Disconnects and closes GATT before the service is unbound, and nulls bluetoothService.
        removeBle()
        if (bluetoothService != null) {
            activity.unbindService(mServiceConnection)
            bluetoothService = null
        }
        dismisDialog()
        mMyHandler.removeCallbacksAndMessages(null)
        drone.events?.removeDroneListener(this)
        handlerRetuanBack.removeCallbacksAndMessages(null)
        activity.unregisterReceiver(mGattUpdateReceiver)
        mBleDisConHandler.removeCallbacksAndMessages(null)
        app.bluetoothNotify.receiveTimeNotify = false
        app.bluetoothNotify.setDataValid(false)
        app.bluetoothNotify.setReceiveMsg(false)
        drone.commonButtonStatus.setHT009IsConnection(false)
        removeCameraTimeOutHandler()
        wifiHandler.removeCallbacksAndMessages(null)
        app.cameraFocus.disable()
        cancelGuideFocus()
        drone.events.removeDroneListener(this)
        mSyncBleHandler.removeCallbacks(mSyncBleRunnable)
        mConnBleHandler.removeCallbacks(mConnBleRunnable)
        mBleConnHandler.removeCallbacks(mBleConnRunnable)
        disConStopRecordHander.removeCallbacksAndMessages(null)
        connTimeOutHandler.removeCallbacks(connTimeOutRunnable)
        Constants.UNLOCK_TAG = 0
        // Zeroes the stored GPS-lost position so a later session does not start from an old
        // coordinate.
        PreferencesUtils.getInstance()
            .putFloat(Constants.ALRETRA_GPS_LOST_LAT,0F)
            .putFloat(Constants.ALRETRA_GPS_LOST_LON,0F)
        autopilotVerHandler.removeCallbacks(autopilotVerRunnable)
        mWaypointHandler.removeCallbacks(mWaypointRunnable)
        cancelRBHandler.removeCallbacks(cancelRBRunnable)
        waitHandler.removeCallbacks(waitRBRunnable)
        mUnLockHandler.removeCallbacks(mUnLockRunnable)
        calibHandler.removeCallbacks(calibRunnable)
        maxHeightLimitHander.removeCallbacksAndMessages(null)
        cancelModeTime()
        Constants.ALRETRA_ACTIVITY_EXIT_TAG = 0
        isShowCalibration = false
        drone.events.removeDroneListener(this)
        unLockHandler.removeCallbacks(unLockRunnable)
        isFirstConnection = false
        firstNoSdcard = false
        stopTurnBackModeTime()
        sensorStatusResetHander.removeCallbacksAndMessages(null)
        cloudHander.removeCallbacksAndMessages(null)
        getCloudDataHander.removeCallbacksAndMessages(null)
        yunTaiTimerTag = false
        linePreHandler.removeCallbacksAndMessages(null)
        changeRecordACkStartHandler.removeCallbacksAndMessages(null)
        stopRelaySetClodHandler.removeCallbacksAndMessages(null)
        beginCheckForbid = false
        drone.battery.setBatteryFunction(0)
        // Only a hint to the VM; collection is not guaranteed.
        System.gc()
    }

    /**
     * Safe to call when no service is bound; the characteristics are cleared either way.
     */
    private fun removeBle() {

        if (bluetoothService != null) {
            bluetoothService?.disconnect()
            bluetoothService?.close()
            activity.unbindService(mServiceConnection)
            bluetoothService = null

        }
        mNotifyCharacteristic = null
        characteristic = null
    }




    private fun reSetRocke() {
        // Remote model defaults to 2 when the preference was never saved.
        val remodel = PreferencesUtils.getInstance().getInt("H501M_SETTING_REMOTE_MODEL",
             2)
        // Both sticks are sent as 0,0 in the current remote model and joystick mode.
        drone.joystick.setRockerRightValue(
            0f,
            0f,
            remodel,
            drone.joystick.isJoystickMode
        )
        drone.joystick.setRockerLeftValue(
            0f,
            0f,
            remodel,
            drone.joystick.isJoystickMode
        )
    }



    private fun closeLeftSelectModeDialog() {
        view.dismissModeDialog()
    }

    /**
     * Values are stored in fields for linePreRunable to read. A delay of 0 still queues it behind
     * the current message, so the fields are set before it runs.
     */
    override fun sendShowLinePre(article: Float, speed: Float, height: Float, distance: Float) {
        this.article = article
        this.speed = speed
        this.distance = distance
        lineHeight = height
        isLinePreing = true
        linePreHandler.postDelayed(linePreRunable, 0)
    }

    override fun reEditLine() {
        isLinePreing = false
        view.cleanLineModeMap()
    }

    override fun sendShowLineStart() {
        isLinePreing = false
        drone.sendMsgAPIH517A.sendShowLineStart()
        dealType = "LineModeStart"
        // cutDownRunable runs 8000 ms later, and dealType is already set when it does.
        cutDownHandler.postDelayed(cutDownRunable, 8000)
    }

    override fun sendShowLineStop() {
        drone.sendMsgAPIH517A.sendShowLineStop()
        dealType = "LineModeStop"
        cutDownHandler.postDelayed(cutDownRunable, 8000)
    }

    override fun sendShowLineSuspend() {
        drone.sendMsgAPIH517A.sendShowLineSuspend()
    }

    override fun sendShowLineRecover() {
        drone.sendMsgAPIH517A.sendShowLineRecover()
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
        LogX.e("设置矩形框        $x   $y    $x2   $y2")
        // Corners become origin plus size. For example, (100,50) and (300,250) give 100, 50, 200,
        // 200. If the second corner lies left of or above the first, the width or height is
        // negative.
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
        dealType = "RockeStart"
    }

    override fun sendGoAwaytPosition(x: Int, y: Int, x2: Int, y2: Int) {
        LogX.e("设置渐远矩形框        $x   $y    $x2   $y2")
        drone.sendMsgAPIH517A.sendGoAwayPosition(x.toFloat(), y.toFloat(), x2 - x.toFloat(), y2 - y.toFloat())
    }

    override fun sendGoAwayStop() {
        LogX.e("渐远结束")
        dealType = "RockeStop"
        cutDownHandler.postDelayed(cutDownRunable, 8000)
        drone.sendMsgAPIH517A.sendGoAwayStop()
    }

    /**
     * Only stores the direction; it is sent on sendEllipseStart and is 0 if never set.
     */
    override fun sendEllipseTurn(type: Int) {
        LogX.e("设置彗星飞行拍摄方向$type")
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

    /**
     * Sends the last angle and speed given to sendFullSceneryAngle/Speed, 0 for any not yet set.
     */
    override fun sendFullSceneryStart() {
        LogX.e("fullScenerySetAngle=$fullScenerySetAngle     fullScenerySetSpeed=$fullScenerySetSpeed")
        drone.sendMsgAPIH517A.sendFullSceneryStart(fullScenerySetAngle, fullScenerySetSpeed)
        H517Constant.cUserAction = H517Constant.UserAction.UA_FullScreen.value
    }

    override fun sendFullSceneryStop() {
        drone.sendMsgAPIH517A.sendFullSceneryStop()
        H517Constant.cUserAction = H517Constant.UserAction.UA_CancerFullScreen.value
    }

    /**
     * Kept in a field so a later sendFullSceneryStart resends the same angle.
     */
    override fun sendFullSceneryAngle(angle: Float) {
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


    fun getClondVesion(){
        // No request is made once cloudVersion is non-empty. Otherwise it asks for the version and
        // posts cloudVersionRunnable after 1000 ms.
        if("" == drone.airBaseParameters.cloudVersion){
            drone.sendMsgAPIH517A.sendAutopilotVer()
            cloudVersionHandler.postDelayed(cloudVersionRunnable,1000)
        }
    }


    /**
     * One dialog is reused across calls. Its click listener nulls the field, so the next call
     * builds a fresh one.
     */
    private fun checkSDCardDialog(title: String, status: Int) {
        removeCameraTimeOutHandler()
        if (mCheckSDCardDialog == null) {
            mCheckSDCardDialog = CheckSDCardDialog(activity, title)
            mCheckSDCardDialog!!.setCanceledOnTouchOutside(false)
            mCheckSDCardDialog?.setCancelable(false)
            mCheckSDCardDialog?.show(activity as H517AActivity)
            mCheckSDCardDialog?.setClicklistener(CheckSDCardDialog.Clicklistener {
                mCheckSDCardDialog?.dismiss()
                mCheckSDCardDialog = null
            })

        }
        LogX.e( "checkSDCardDialog statusL:$status")
        // Status 1 only updates the title. Status 2 also posts checkSDCardRunnable after 2000 ms.
        // Any other status leaves the title given when the dialog was built.
        if (status == 1) {
            mCheckSDCardDialog?.setTitleContext(title)
        }else if (status == 2){
            mCheckSDCardDialog?.setTitleContext(title)
            checkSDCardHandler.postDelayed(checkSDCardRunnable,2000)
        }


    }

    /**
     * Removing before posting restarts the 5000 ms timeout instead of queuing a second one.
     */
    private fun resetCalibrationDialog() {
        mMyHandler.removeCallbacks(calibrationExceptionRunnable)
        mMyHandler.postDelayed(calibrationExceptionRunnable,5000)
    }

    private var needFormatSDCardTag = false
    private var commRunnableStatus = -1
    private var timeTag = -1
    private var commAllTime = -1
    /**
     * -1 in these fields marks no command pending.
     */
    private fun cancelCommRunnable(){
        needFormatSDCardTag = false
        commRunnableStatus = -1
        timeTag = -1
        commAllTime = -1
        mMyHandler.removeCallbacks(commRunnable)
        showWaiting(false,"")
    }

    /**
     * The parameter shadows the field, hence this.commAllTime. Removing first keeps at most one
     * commRunnable queued, and it starts after 10 ms.
     */
    private fun startCommRunnable(commAllTime:Int){
        this.commAllTime = commAllTime
        mMyHandler.removeCallbacks(commRunnable)
        mMyHandler.postDelayed(commRunnable,10)
        // The waiting indicator is shown only when commAllTime is 5 or more.
        if (commAllTime >= 5 ){
            showWaiting(true,"")
        }
    }

    private fun sendSpeedSetting() {
        // Nothing is sent during a firmware update or while the album is open.
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum){
            return
        }
        // Each speed defaults to 100 when unset. The second argument is read from the
        // SETTING_MAX_HORIZINTAL_SPEED key.
        val vUpSpeed = PreferencesUtils.getInstance().getInt("SETTING_MAX_VERTICAL_SPEED", 100)
        val vDownSpeed = PreferencesUtils.getInstance().getInt("SETTING_MAX_HORIZINTAL_SPEED", 100)
        val vRotationSpeed = PreferencesUtils.getInstance().getInt("SETTING_MAX_COURSE_SPEED",  100)
        drone.sendMsgAPIH517A.setSpeedSetting(vUpSpeed,vDownSpeed,vRotationSpeed)
    }

    private fun setHomeMarker(lat:Double, lng:Double) {
        // A coordinate of exactly 0.0 on either axis counts as no position, so the marker is not
        // moved.
        if (lat == 0.0 || lng == 0.0) return
        view.updateHomeMarker(lat,lng)
    }

    private fun trackGPSStatusandMotroStatus(){
        TrackDroneDataUtil.trackGPSStatusandMotroStatus(motorStatus)
    }


    private fun trackYuntai(){
        TrackDroneDataUtil.trackYuntai(homeLat,homeLng)
    }

    private fun trackData(){
        TrackDroneDataUtil.trackData(fallDataStr)
    }

    private fun trackBatterStatus(){
        TrackDroneDataUtil.trackBatterStatus(droneName)
    }


}
