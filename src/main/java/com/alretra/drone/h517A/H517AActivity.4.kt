package com.alretra.drone.h517A

import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkController
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.H517ActivityBinding
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.h717A.bean.LiveResultBus
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.hutils.HViewUtils
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.variables.mission.AirMission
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
import com.alretra.drone.utils.APPSetting
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.alretra.drone.widgets.notice.NoticeAnimationManager
import com.bridalor.drone.AlretraDrone
import com.bridalor.service.VideoLocalSocket
import com.bridalor.utils.AirName
import com.bridalio.LiveStreamModel
import com.bridalio.utils.YoutubeLoginUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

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
    LineModeDialogFragment.LineModeDialogListener, ParkController.PCListener,
    RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener{
    private lateinit var mVBinding: H517ActivityBinding

    private lateinit var fManager: FragmentManager
    private lateinit var app: AlretraDroneApplication
    private lateinit var drone: AlretraDrone
    lateinit var hpresenter: H517APresenter
    private var mission: AirMission? = null
    private var jiazTime: Long = 0
    private var bearing = 0.0
    private var flyOptionFragment: FlyOptionFragment? = null
    private var parkHandler: MyparkHandler? = null
    private var detectLimitHeight = 0
    /**
     * Order matters: hideNavigationBar() runs before super.onCreate, so the window flags are set
     * before the base class builds the window.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        hideNavigationBar()
        super.onCreate(savedInstanceState)
        app = application as AlretraDroneApplication
        drone = app.drone
        AirModeConstantH501M.isInControlView = true
        Utils.ALRETRA_AOA_APP_IS_START = 1
        // The stored alternate coordinates are reset to "0" each time this screen opens.
        PreferencesUtils.getInstance().putString("ALTERNATE_LAT", "0").putString("ALTERNATE_LNG", "0")

        TypeCommon.isInAblum = false
        val airMode = drone.airMode
        // airMode can be null, so the back type is reset only when it is present.
        airMode?.currentBackType = 0

        TypeCommon.sendPhoneLat = true
        mVBinding = H517ActivityBinding.inflate(layoutInflater)
        setContentView(mVBinding.root)

        Utils.addFlagsOrClearFlags(this, true)
        airName = drone.airBaseParameters.airSelectMode
        // airSelectMode is read before modelName is cleared, and airBaseParameters is then treated
        // as nullable.
        drone.airBaseParameters?.modelName = ""

        mVBinding.airNameText.alpha = 0.7f
        // The return value is kept as the height limit used by this screen.
        detectLimitHeight = AirName.optAirNameText(activity, drone, mVBinding.airNameText)
        fManager = supportFragmentManager
        mission = app.airMission
        hpresenter = H517APresenter(this, this)
        // The joystick send thread is started only when the UDP thread does not report it as
        // already exiting.
        if (!app.getmUDPthread().isExitUDPSendJoystick)
            app.getmUDPthread().startSendJoystickThread()
        // This records the time the screen was created.
        jiazTime = System.currentTimeMillis()
        initView()

        mVBinding.container.setOnTouchListener(onTouchListener)
        // The handler is created after the view is inflated, so size-bar updates posted through it
        // find the views ready.
        mMyHandler = MyHandler(this)

        hpresenter.bleautoConnect(1)
        app.drone.commonButtonStatus.addPageValue(2)
        LogX.e("H717A airName:" + airName)
        LogX.e("USB是否连接" + "   " + drone.airConnectionStatus.isUSBConnect)
        drone.mavLinkClient.startDirectL()
        PreferencesUtils.getInstance().putBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, true)
        noticeAnimationManager = NoticeAnimationManager.getInstance(this)
        noticeAnimationManager?.addGiftContainer(mVBinding.noitceLayout)
        drone.lifeHandler.setZinoInControl(true)

        // The local video socket is stopped when this screen starts.
        VideoLocalSocket.getInstance().stopRunning()
        mVBinding.scaleViewZino.visibility = View.GONE
        //停车按钮
        parkHandler = MyparkHandler(this)
        forTester()
        heightTest()
        val liveObservable: Observable<LiveResultBus> = RxBus.getDefault().toObservableSticky(LiveResultBus::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // The sticky subscription also delivers the last LiveResultBus posted before this screen
        // opened. The live button state is refreshed on every event, even one with an empty
        // result.
        addSubscription(liveObservable.subscribe {
            if (it == null) {
                return@subscribe
            }
            // Any non-empty rtmpAddress turns the live indicator on. The call is wrapped because
            // the fragment may not be ready yet, and a failure here only prints a stack trace.
            if (!TextUtils.isEmpty(LiveStreamModel.rtmpAddress)) {
                try {
                    flyOptionFragment?.showLive(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                flyOptionFragment?.showLive(false)
            }
            // An event with an empty result only refreshes the live button and shows no notice.
            if (TextUtils.isEmpty(it.result)) {
                return@subscribe
            }
            when (it.result) {
                "loginYoutube" -> {
                    loginYoutube()
                    return@subscribe
                }
                "deleteBroad" -> {
                    flyOptionFragment?.showLive(false)
                    return@subscribe
                }
                "resetloginYoutube" -> {
                    YoutubeLoginUtils.mCredential?.selectedAccountName = null
                    loginYoutube()
                    return@subscribe
                }
                "getResultsFromApi" -> {
                    getResultsFromApi()
                    return@subscribe
                }
                else -> {

                }
            }
            hpresenter.noticeTip(it.result, AnimMessage.SUGGEST_TYPE, 3000)
        })
        showWifiAndBluetoothTips()
        // This launcher is for returning from the location settings screen. It only retries
        // openLocation when the user comes back with RESULT_OK and the GPS provider is now
        // enabled. Otherwise it only logs.
        registerActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val manager = getSystemService(LOCATION_SERVICE) as LocationManager
                if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    LogX.e("-----定位已打开的处理-----");
                    drone.gpsManager.openLocation()
                } else {//未打开定位，返回时
                    LogX.e("-----定位依然没有打开的处理-----");
                }
            }
        }
        // The first attempt to open location runs right away. The launcher above covers the case
        // where the user has to enable GPS first.
        drone.gpsManager.openLocation()
        var countryCode = APPSetting.countryCode

        // A stored country code takes priority. The area code derived from the device is used only
        // when the stored code is empty. APPSetting.isCn is set on every create either way.
        if (Utils.isCn(if (countryCode.isEmpty()) Utils.getAreaCode(activity) else countryCode)) {
            APPSetting.isCn = true
        } else {
            APPSetting.isCn = false
        }
    }

    override fun updatAirNameText(airName: String) {
        mVBinding.airNameText.text = airName.uppercase()
    }
    private fun heightTest() {
        LogX.e("是否有导航栏：" + HViewUtils.checkDeviceHasNavigationBar(this))
        LogX.e("底部navigationBar高度：" + HViewUtils.getNavigationBarHeight(this))
        LogX.e("获取顶部statusBar高度：" + HViewUtils.getStatusBarHeight(this))
        LogX.e("获取屏幕高度：" + HViewUtils.getScreenHeight(this))
        LogX.e("获取屏幕宽度：" + HViewUtils.getScreenWidth(this))
    }

    private var registerActivity: ActivityResultLauncher<Intent>? = null
    private var airName: String = "H517A"

    private var noticeAnimationManager: NoticeAnimationManager? = null

    /**
     * This is always null, so setOnTouchListener above sets no touch handling on the container.
     */
    private val onTouchListener: View.OnTouchListener? = null

    private var mMyHandler: MyHandler? = null
    private var zoomSize = 0.0
    private var latitudeSize = 0.0

    /**
     * The bearing is kept locally and also passed on to the presenter.
     */
    override fun coordValue(bearing: Double) {
        this.bearing = bearing
        hpresenter.setBearing(bearing)
    }

    //地图缩放级别和比例尺多少米的相对关系
    override fun updateSizeBar(zoom: Double, latitude: Double) {
        zoomSize = zoom
        latitudeSize = latitude
        val message = Message()
        message.what = 1
        mMyHandler?.sendMessage(message)
    }

    /**
     * While a marker is being dragged, waypoint sending is paused. It is not turned back on here
     * when the drag ends.
     */
    override fun onMarkerDrag() {
        hpresenter.setisSendWaypoint(false)
    }

    /**
     * When the drag finishes, the waypoint line is redrawn from the marker's new position.
     */
    override fun onMarkerDragFinished() {
        hpresenter.updateWaypointLine(drone)
    }

}
