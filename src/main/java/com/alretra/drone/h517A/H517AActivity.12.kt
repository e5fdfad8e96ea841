package com.alretra.drone.h517A

import android.os.Handler
import android.view.View
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkController
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.H517ActivityBinding
import com.alretra.drone.alretra117S.view.optionFragment.H117SAireAttitudeFragment
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.view.AirMapFragment
import com.alretra.drone.alretraDrone.view.airmap.AirMapBoxFragment
import com.alretra.drone.alretraDrone.view.airmap.BaseAirMapFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.FlyOptionFragment
import com.alretra.drone.alretraDrone.view.optionFragment.HeadFragment.BaseHeadFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.DelayCamFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.LineModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.ModeFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointHisMode.WaypointHisModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.alretra.drone.alretraDrone.view.study.H501MStudyFragment
import com.alretra.drone.alretraDrone.view.video.VideoFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.alretraDrone.view.waypoint.MissionDetailFragment
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.bridalor.drone.AlretraDrone

class H517AActivity : BaseActivity(), H517AContract.View,
                        AirMapFragment.OnPathFinishedListener,
                        FlyOptionFragment.FlyOptionListener,
                        ModeFragment.ModeListener,
                        BaseRightFragment.RightOptionListener,
                        H117SRockMapDataFragment.RockMapDataListener,
                        EditMapTypeFragment.RockMapTypeListener,
                        OnMapInteraction,
                        AirMapBoxFragment.OnCameraCoordListener,
                        H501MStudyFragment.OnStudyVoerListener,
                        MissionDetailFragment.OnWayPointTypeChangeListener,
                        BaseHeadFragment.HeadDataListener,
                        BaseAirMapFragment.MapFragmentListener,
                        FollowModeDialogFragment.FollowModeDialogListener,
                        SurroundModeDialogFragment.SurroundModeDialogListener,
                        WaypointModeDialogFragment.WaypointModeDialogListener,
                        WaypointHisModeDialogFragment.WaypointHisModeDialogListener,
                        FingerDrawViewListener,
                        VideoFragment.VideoFragmentListener,
                        LineModeDialogFragment.LineModeDialogListener,
                        ParkController.PCListener,
                        RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener{

    private var aireAttitudeFragment: H117SAireAttitudeFragment? = null
    private var headDataFragment: BaseHeadFragment? = null
    private var modeFragment: ModeFragment? = null
    private var rockMapDataFragment: H117SRockMapDataFragment ?= null

    private var isGZing = false
    private var airIsConnection = false
    private var waypointHisModeDialogFragment: WaypointHisModeDialogFragment?= null

    private lateinit var mVBinding: H517ActivityBinding
    private lateinit var drone: AlretraDrone
    private var delayCamFragment: DelayCamFragment?= null
    private var showingVideoBackgroun = false
    private val vbgsDelayedHandler = Handler()
    private val vbgsDelayedRunnable = Runnable{
        mVBinding.videoBg.visibility = View.VISIBLE
    }

    private var fullSceneryVideoRunning = false
    private var roketRunning = false
    private var goAwayRunning = false
    private var ellipseRunning = false
    private var delayCamRunning = false
    private var isFSceneryPicModeClick = false
    private var isFSceneryPicModeRunning = false
    private var isOriginalityModeClick = false
    private var isDelayModeClick = false
    private var airGPSNum = 0
    private var windowsTag = 0
    private lateinit var app: AlretraDroneApplication
    private var isPicGZRuning = false

    /**
     * 更新飞机连接状态
     * @param status
     */
    override fun setairConnectionStatusView(status: Int) {
        val airMode = drone.airMode.airCurrentMode
        // Fullscreen is left only when the status is not 101 and, with no picture GZ run active,
        // airMode is 1, 2, 3 or 16. A status of 101 always cancels fullscreen, whatever airMode
        // is.
        if (!((status == 101)||!isPicGZRuning
                        &&((airMode == 3)
                        ||(airMode == 2)
                        ||(airMode == 1)
                        ||(airMode == 16)))){
            cancelFullScreen()
        }

        // The delay-camera panel is dropped whenever airMode is not 2, 3 or 16. Its layout is
        // hidden as well, and the reference is cleared so a later status does not remove it again.
        if ((airMode != 16)
                        &&(airMode != 2)
                        &&(airMode != 3)){
            if (delayCamFragment != null &&  delayCamFragment!!.isVisible){
                mVBinding.delayCamLay.visibility = View.GONE
                // commitAllowingStateLoss lets this removal run even after the activity state has
                // been saved. A status callback can arrive at that point, and a plain commit would
                // throw there.
                supportFragmentManager.beginTransaction().remove(delayCamFragment!!).commitAllowingStateLoss()
                delayCamFragment = null
            }
        }

        // Status 101 is handled as the disconnected state. Any other value counts as connected.
        if (status != 101){
            // The video size is switched to 0 only on the first non-101 status after a disconnect,
            // and only when isGZing is false. Repeated connected statuses do not resend it.
            if (!airIsConnection && !isGZing){
                sendSwichVideoSize(0)
            }
            airIsConnection = true
        }else{
            airIsConnection = false
            onDisconnectionStatus()
        }

        // While a picture GZ run is active, statuses 1, 2 and 3 are shown in the header as 47
        // instead.
        if (isPicGZRuning && (status == 3
                || status == 2
                || status == 1)){
            headDataFragment?.setairConnectionStatusView(47)
        }else{
            headDataFragment?.setairConnectionStatusView(status)
        }
        updatedk()

        // Each mode button is enabled while its mode is running or its click flag is set.
        // Otherwise it is disabled.
        if (delayCamRunning || isDelayModeClick){
            modeFragment?.setDelaynMode(true)
        }else{
            // When neither the delay mode nor its click flag is active, the delay-camera surround
            // is stopped on every status update.
            hpresenter.stopDCamSurround()
            modeFragment?.setDelaynMode(false)
        }

        if (isFSceneryPicModeRunning || isFSceneryPicModeClick){
            modeFragment?.setFullSceneryMode(true)
        }else{
            modeFragment?.setFullSceneryMode(false)
        }

        if (ellipseRunning || isOriginalityModeClick){
            modeFragment?.setEllipseMode(true)
        }else{
            modeFragment?.setEllipseMode(false)
        }

        // The rocket, go-away, scenery-video and ellipse buttons all share isOriginalityModeClick.
        // Setting that one flag enables all four.
        if (roketRunning || isOriginalityModeClick){
            modeFragment?.setRoketMode(true)
        }else{
            modeFragment?.setRoketMode(false)
        }

        if (goAwayRunning || isOriginalityModeClick){
            modeFragment?.setGoAwayMode(true)
        }else{
            modeFragment?.setGoAwayMode(false)
        }

        if (fullSceneryVideoRunning || isOriginalityModeClick){
            modeFragment?.setSceneryVideoMode(true)
        }else{
            modeFragment?.setSceneryVideoMode(false)
        }

        // The raw status is passed to tracking, not the header value. During a picture GZ run,
        // statuses 1 to 3 are tracked as themselves, not as 47.
        setTrackMode(status)
    }
    /**
     * Maps a status code to the tracking string. Both 21 and 47 are reported as "21". Any code not
     * listed here is not reported at all.
     */
    private fun setTrackMode(airHeadMode:Int){
        // toShort keeps only the low 16 bits. For example, 65537 becomes 1 and is tracked as "1".
        val mode = airHeadMode.toShort()
        when (mode) {
            0 -> app.mTrackUtil.setAirStatus("0")

            21, 47 -> app.mTrackUtil.setAirStatus("21")

            1 -> app.mTrackUtil.setAirStatus("1")

            2 -> app.mTrackUtil.setAirStatus("2")

            3 -> app.mTrackUtil.setAirStatus("3")

            4 -> app.mTrackUtil.setAirStatus("4")

            5 -> app.mTrackUtil.setAirStatus("5")

            6 -> app.mTrackUtil.setAirStatus("6")

            7 -> app.mTrackUtil.setAirStatus("7")

            8 -> app.mTrackUtil.setAirStatus("8")

            9 -> app.mTrackUtil.setAirStatus("9")

            10 -> app.mTrackUtil.setAirStatus("10")

            11 -> app.mTrackUtil.setAirStatus("11")

            12 -> app.mTrackUtil.setAirStatus("12")

            13 -> app.mTrackUtil.setAirStatus("13")

            14 -> app.mTrackUtil.setAirStatus("14")

            128 -> app.mTrackUtil.setAirStatus("128")

            15 -> app.mTrackUtil.setAirStatus("15")

            16 -> app.mTrackUtil.setAirStatus("16")

            17 -> app.mTrackUtil.setAirStatus("17")

            18 -> app.mTrackUtil.setAirStatus("18")

            19 -> app.mTrackUtil.setAirStatus("19")

            20 -> app.mTrackUtil.setAirStatus("20")

            30 -> app.mTrackUtil.setAirStatus("30")

            31 -> app.mTrackUtil.setAirStatus("31")

            22 -> app.mTrackUtil.setAirStatus("22")
        }
    }

    override fun isCalibrationWrong(status: Boolean) {
        headDataFragment?.isCalibrationWrong(status)
    }

    override fun toCalibration() {
        hpresenter.toCalibrationSetting()
    }

    override fun setGPSNum(number: Int) {
        airGPSNum = number
        headDataFragment?.setGPSImg(number)
    }

    override fun setWifiState(i: Int, mBSSID: String?) {
        headDataFragment?.setWifiState(i, mBSSID)
    }

    override fun videoWifiSignal(wifiSingal: Int) {
        headDataFragment?.videoWifiSignal(wifiSingal)
        // A signal of zero or less counts as no signal and asks for the video background.
        showVideoBackground(wifiSingal<=0)
    }
    private fun showVideoBackground(show:Boolean){
        // Only a change of state is acted on. Repeated equal values neither repost the delayed
        // runnable nor hide the view again.
        if (showingVideoBackgroun == show)return
        if (show){
            //没信号时延迟3秒显示视频背景
            vbgsDelayedHandler.postDelayed(vbgsDelayedRunnable, 3000)
        }else{
            mVBinding.videoBg.visibility = View.GONE
        }
        // The flag records the requested state, not what is on screen. During the 3000 ms delay it
        // is already true while the background is still hidden.
        showingVideoBackgroun = show
    }
    /**
     * 姿态角回调
     * roll:横滚角
     * pitch:俯仰角
     * yaw:偏航角
     */
    override fun setAttitude(roll: Float, pitch: Float, yaw: Float, rotates: Float) {
        // The rotates argument is not passed on. Only roll, pitch and yaw reach the fragments and
        // the radar view.
        rockMapDataFragment?.setAttitude(roll, pitch, yaw)
        aireAttitudeFragment?.setAttitude(roll, pitch, yaw)
        mVBinding.radarBg?.setRollAngle(roll)
        mVBinding.radarBg?.setPitchAngle(pitch)
        mVBinding.radarBg?.setYawAngle(yaw)

    }
    /**
     * 飞机经纬度
     */
    override fun setAirLatLon(data: String) {
        aireAttitudeFragment?.alretraTopAirLatLon = data
    }

    /**
     * 获取到离地高度和海拔高度
     * @param alitude
     * @param alitudeT
     */
    override fun setHNAValueAlretraHeight(alitude: String, alitudeT: String) {
        aireAttitudeFragment?.setHNAValue(alitude)
        if (waypointHisModeDialogFragment != null){
            // alitudeT goes to the waypoint history dialog, while alitude goes to the attitude
            // fragment.
            waypointHisModeDialogFragment?.setAirHight(alitudeT)
        }

    }

    /**
     * 实时得到水平和离地高度
     * @param vx
     * @param dist
     */
    override fun setSpeakAirhight(vx: String, dist: String) {
        aireAttitudeFragment?.setSpeak(vx)
        aireAttitudeFragment?.setAirhight(dist)
        mVBinding.radarBg?.setDistance(dist)
        // Called on every height and speed update, so the remote direction tips are refreshed at
        // the same rate as this callback.
        remoteDirectiontips()
    }

    override fun showSelectModle(result: Boolean) {
        rockMapDataFragment?.isShowModeView(result)
        modeFragment?.showModeView(result)
    }

    override fun showRightMapHistoryView(show: Boolean) {
        // The map history half-view and the right drawer are shown only when show is false and
        // windowsTag is 1. Every other combination hides both.
        if (show || windowsTag != 1){
            rockMapDataFragment?.showMapHalp(false)
            showSlidingDrawerRight(false)
        }else{
            rockMapDataFragment?.showMapHalp(true)
            showSlidingDrawerRight(true)
        }
    }

}
