package com.alretra.drone.h517A

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkController
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkPosition
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.decode.saveVideo.TestActivity5
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H517ActivityBinding
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.view.AirMapFragment
import com.alretra.drone.alretraDrone.view.airmap.AirMapBoxFragment
import com.alretra.drone.alretraDrone.view.airmap.BaseAirMapFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.FlyOptionFragment
import com.alretra.drone.alretraDrone.view.optionFragment.HeadFragment.BaseHeadFragment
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
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone

class H517AActivity : BaseActivity(),  H517AContract.View

                                        ,AirMapFragment.OnPathFinishedListener
                                        , FlyOptionFragment.FlyOptionListener

                                        , ModeFragment.ModeListener
                                        , BaseRightFragment.RightOptionListener
                                        , H117SRockMapDataFragment.RockMapDataListener
                                        , EditMapTypeFragment.RockMapTypeListener
                                        , OnMapInteraction
                                    ,AirMapBoxFragment.OnCameraCoordListener
                                    , H501MStudyFragment.OnStudyVoerListener
                                    ,MissionDetailFragment.OnWayPointTypeChangeListener
                                    , BaseHeadFragment.HeadDataListener
                                    , BaseAirMapFragment.MapFragmentListener
                                    , FollowModeDialogFragment.FollowModeDialogListener
                                    , SurroundModeDialogFragment.SurroundModeDialogListener
                                    , WaypointModeDialogFragment.WaypointModeDialogListener
                                    , WaypointHisModeDialogFragment.WaypointHisModeDialogListener
                                    , FingerDrawViewListener
                                    , VideoFragment.VideoFragmentListener

                                    , LineModeDialogFragment.LineModeDialogListener
                                    , ParkController.PCListener
                                    , RaderShowView.CompassRotateCallBack
                                    , CameraSetBaseFragment.CameraSetListener{

    private lateinit var mVBinding: H517ActivityBinding
    private lateinit var app: AlretraDroneApplication
    private lateinit var drone: AlretraDrone
    private var listener: OptionListener? = null

    private var hadUseRocket = false

    private var isAutoParking = false

    private var frequencyTestOpen = false

    private var videoFragment: VideoFragment? = null

    private var tagX = 0

    private var tagY = 0

    private var tagRadius = 0

    private var windowsTag = 1

    private var parkController:ParkController? = null

    private var parkCR = false
    private val parkCHandler=Handler()
    private val parkCRunnable=Runnable{
        parkCR=false
    }

    private var parkHandler:MyparkHandler? = null
    inner class MyparkHandler(looper:Looper):Handler(looper){
        override fun handleMessage(msg: Message) {
            when(msg.what){
                1->{
                    mVBinding.cloudData.text = msg.obj.toString()
                }
                2->{

                }
            }
        }
    }

    private val reSetYuntaiHandler = Handler()
    private val reSetYuntaiRunnable = object : Runnable {
        override fun run() {
            // Stops itself once the count reaches 10, so after the first delayed start it sends
            // the gimbal reset nine times, 100 ms apart, about 0.9 s of repeated zero commands.
            reSetYuntaiCount++
            if(reSetYuntaiCount>=10){
                reSetYuntaiHandler.removeCallbacksAndMessages(null)
                return
            }
            // Repeats the zero-angle command rather than sending it once, since stopPark only
            // posts this runnable and leaves the repetition to it.
            sendCloudPlatform(0)
            reSetYuntaiHandler.postDelayed(this, 100L)
        }
    }
    private var reSetYuntaiCount = 0

    private val yuntaiTestHandler = Handler()
    private val yuntaiTestRunnable = object : Runnable {
        override fun run() {
            mVBinding.frequencyTest.text = dkStr
            yuntaiTestHandler.postDelayed(this, 200L)
        }
    }
    private var dkStr: String?=null

    private var servoRawCurrent = 0.0

    private var gzCurrentServoRaw = 0.0

    private var lastServoRaw = 0

    private var sfParams = 5

    private var screenWidth = 0
    private var screenHeight = 0

    private var gestureMapFragment: AirMapFragment? = null

    private var isDetectionMode = false

    public interface OptionListener{
        fun onOptionRight(type:Int,isOpen:Boolean)
        fun onOptionLeft(type:Int,isOpen:Boolean)
        fun onFindHead()
        fun onSetHeadAddress(addr:String)
        fun onSendBindData(address:String,bindList:List<String>,rxList:List<String>)
        fun onBindData()
        fun sendCloudPlatformClick(step:Int)
        fun onVideoLazy()
    }
    public fun setOptionListener(listener: OptionListener) {
        this.listener = listener
    }

    override fun refreshTOF() {
        val isLog = PreferencesUtils.getInstance().getBoolean("TOFLOG", false)
        if (isLog) {
            val bottoomDistance = drone.tofParameter.bottoomDistance
            // Only written when the TOFLOG preference is on; the text shows height, light quality
            // and temperature.
            mVBinding.tofTestInfo.text =("高度:" + bottoomDistance + "\n光质量:" + drone.tofParameter?.glQuality + " \n温度:" + drone.airBaseParameters.airTemperature)
        }
    }

    override fun startPark(){
        // Guards against starting a second park while detection mode is on, which would replace
        // parkController and re-send the gimbal command.
        if(!isDetectionMode) {
            // Only when windowsTag is 1 does the presenter switch the play view before detection
            // starts.
            if(windowsTag==1) {
                getHpresenter().switchPlay()
            }
            startOrStopDetectionMode(true)
            parkController = ParkController(this,drone,screenWidth, screenHeight,this,mVBinding.cloudData)
            mVBinding.parkingLay.setParkLayListener(screenWidth,screenHeight)
            parkingPrepareYuntai(true)
            // Drops any queued park messages before scheduling the new one, so stale text updates
            // from a previous park do not arrive after restart.
            parkHandler?.removeCallbacksAndMessages(null)
            var msg = Message()
            msg.what = 2
            // Sends what = 2 after 1.5 s; handleMessage does nothing for it.
            parkHandler?.sendMessageDelayed(msg,1_500)

            videoFragment?.parkInit()
            isAutoParking = true
            getHpresenter().isParking(isAutoParking)
            commNiticeMessage(getString(R.string.park_tips1),AnimMessage.SUGGEST_TYPE,2000)
        }
    }

    fun updateParkPosition(videoType:Int, position:ParkPosition, dealTime:Long){
        // The tag values are the park position scaled by sfParams; with sfParams = 5, c_x = 40
        // gives tagX = 200. The controller still gets the unscaled coordinates.
        tagX = position.c_x * sfParams
        tagY = position.c_y * sfParams
        tagRadius = position.radius * sfParams
        parkController?.setPosition(position.c_x, position.c_y)
        // The text update goes through parkHandler, so it is applied by that handler's looper; if
        // parkHandler is null the message is dropped.
        Message().let {
            it.what = 1
            it.obj = "code="+position.opt_code +" time="+dealTime
            parkHandler?.sendMessage(it)
        }
        // parkCR throttles the posting: while it is true no further runnable is queued, and
        // parkCRunnable clears it after 300 ms, so at most one is pending at a time.
        if(!parkCR){
            parkCR = true
            parkCHandler.postDelayed(parkCRunnable,300)
        }
    }

    private fun parkingPrepareYuntai(start:Boolean){
        if(start){
            // Starting a park tilts the gimbal to Constants.maxCloundAngle and moves the on-screen
            // ball to match; stopping returns both to 0 and clears lastServoRaw.
            sendCloudPlatform(Constants.maxCloundAngle)
            setCloundBall(Constants.maxCloundAngle)
        }else{
            lastServoRaw = 0
            getHpresenter().sendCloudPlatformClick(0)
            setCloundBall(0)
        }
    }

    override fun stopPark(){
        // Only an active park is torn down, but the parking layout is hidden in every case.
        if(isAutoParking) {
            isAutoParking = false
            getHpresenter().isParking(isAutoParking)
            parkingPrepareYuntai(false)
            parkController?.stopPark(2)
            videoFragment?.stopPark()
            // The counter must be cleared before re-posting, or a second stop would find it
            // already at 10 and send nothing.
            reSetYuntaiCount = 0
            // Clears any resend still pending from an earlier stop so two loops never run at once.
            reSetYuntaiHandler.removeCallbacksAndMessages(null)
            reSetYuntaiHandler.postDelayed(reSetYuntaiRunnable, 100L)
        }
        mVBinding.parkingLay.visibility = View.GONE
    }

    override fun quickParkMode() {
        // Clears the running flag and sets parkDownSpeek to -1 before leaving detection mode.
        app.drone.airBaseParameters.setGZRuning(false)
        drone.airBaseParameters.parkDownSpeek = -1
        startOrStopDetectionMode(false)
    }

    // Type 1 ends the park directly with stopPark(3) and leaves isAutoParking and the reset loop
    // untouched; types 2 to 4 go through stopPark, and type 2 also warns when the altitude is
    // above 2.
    override fun parkFinish(type:Int){
        when(type){
            1->{
                parkController?.stopPark(3)
                videoFragment?.stopPark()
                parkingPrepareYuntai(false)
                mVBinding.parkingLay.visibility = View.GONE
            }
            2->{
                val altitude = drone.airBaseParameters.altitude
                if(altitude>2F){
                    commNiticeMessage(getString(R.string.park_tips2),AnimMessage.SUGGEST_TYPE,2000)
                }
                stopPark()
            }
            3->{
                stopPark()
            }
            4->{
                stopPark()
            }
        }
    }

    override fun updateHomeMarker(latitude: Double, longitude: Double) {
        //正常返航点设置
        gestureMapFragment?.updateHomeMarker(latitude,longitude)

        mVBinding.radarBg?.setHomeLocation(latitude,longitude)
    }

    private fun forTester() {
        // Each developer preference independently shows its own test control; all default to off.
        val z = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_YUNTAI_TEST",false)
        if(z){
            mVBinding.yuntaiTest.visibility = View.VISIBLE
            mVBinding.yuntaiTest.setOnClickListener{
                // Toggles the shared startChange flag and calls the matching static start or stop
                // on TestActivity5.
                if (AirModeConstantH501M.startChange) {
                    AirModeConstantH501M.startChange = false
                    TestActivity5.stopChange()
                } else {
                    AirModeConstantH501M.startChange = true
                    TestActivity5.startChange()
                }
            }
        }

        if(PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_WIFI_SET",false)){
            mVBinding.frequencyTest.visibility = View.VISIBLE
            mVBinding.frequencyTest.setOnClickListener{
                if (frequencyTestOpen) {
                    frequencyTestOpen = false
                    mVBinding.frequencyTest.text = "设置带宽--开启"
                    dkStr = "设置带宽--开启"
                } else {
                    frequencyTestOpen = true
                    mVBinding.frequencyTest.text = "设置带宽--停止"
                    // Starts a loop that rewrites the button text from dkStr every 200 ms; turning
                    // the test off only changes dkStr and never removes the runnable.
                    yuntaiTestHandler.postDelayed(yuntaiTestRunnable,0L)
                    dkStr = "设置带宽--停止"
                }
            }
        }

        if(PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_24_OR_58G",false)){
            LogX.e("=================mVBinding.h24or58gSet===============================")
            mVBinding.h24or58gSet.visibility = View.VISIBLE
            // The two buttons pass 2400 or 5800 to setWifiSignalList.
            mVBinding.h24g.setOnClickListener {
                drone.sendMsgAPIH517A.setWifiSignalList(2400)
            }
            mVBinding.h58g.setOnClickListener {
                drone.sendMsgAPIH517A.setWifiSignalList(5800)
            }
        }
    }

    private fun dealGZCloud(){
        // While the joystick is in use the gimbal value is neither sent nor copied into
        // servoRawCurrent.
        if (!drone.airBaseParameters.usingJoystick) {
            // Clamps to 0..Constants.maxCloundAngle before sending; for example -3.5 becomes 0,
            // and toInt then truncates any fraction.
            if (gzCurrentServoRaw < 0) {
                gzCurrentServoRaw = 0.0
            }
            if (gzCurrentServoRaw > Constants.maxCloundAngle) {
                gzCurrentServoRaw = Constants.maxCloundAngle.toDouble()
            }
            sendCloudData(gzCurrentServoRaw.toInt())
            servoRawCurrent = gzCurrentServoRaw
        }

    }

    // Rudder is always applied; elevator only while hadUseRocket is false. Aileron and throttle
    // are always forced to 0, both raw and processed values.
    private fun setRocketData(rudderRaw: Double, elevator: Double) {
        drone.joystick.setRudderRaw(rudderRaw.toInt())
        drone.joystick.setRudder(rudderRaw.toInt())

        if(!hadUseRocket) {
            drone.joystick.setElevatorRaw(elevator.toInt())
            drone.joystick.setElevator(elevator.toInt())
        }

        drone.joystick.setAileronRaw(0)
        drone.joystick.setAileron(0)

        drone.joystick.setThrottleRaw(0)
        drone.joystick.setThrottle(0)
    }

}
