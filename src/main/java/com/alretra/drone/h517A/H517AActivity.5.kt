package com.alretra.drone.h517A

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkController
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.databinding.H517ActivityBinding
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.hutils.HViewUtils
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
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType
import com.bridalio.LiveStreamModel

class H517AActivity :
    BaseActivity(),
    H517AContract.View,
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
    LineModeDialogFragment.LineModeDialogListener, ParkController.PCListener,RaderShowView.CompassRotateCallBack,
    CameraSetBaseFragment.CameraSetListener{

    private lateinit var mVBinding: H517ActivityBinding
    private lateinit var drone: AlretraDrone
    private var gestureMapFragment: AirMapFragment? = null


    private var screenWidth = 0
    private var screenHeight = 0
    private var topMargin = 0
    private var leftMargin = 40
    private var radius = 0
    private var minWindowRadius = 0f
    private var minWindowHeight = 0
    private var minWindowWidth = 0
    private var switchBlackkBg: Drawable? = null

    /**
     * 是否在雷达视图
     */
    private var isOnRadarView = false


    private var windowsTag = 0


    private var focusWidth = 0
    private var focusCenterWidth = 0
    private var focusCancelWidth = 0


    /**
     * 是否是检测模式
     */
    private var isDetectionMode = false

    fun initView() {
        if (LiveStreamModel.liveStreamModel != null) {
           LiveStreamModel.liveStreamModel.setInit()
        }
        switchBlackkBg =
            ContextCompat.getDrawable(this, R.drawable.h501m_switch_blackk_bg)
        screenWidth = HViewUtils.getRealWidth(this)
        screenHeight = HViewUtils.getRealHeight(this)
        // Forces landscape orientation of the numbers: width always ends up as the larger side, so
        // every size derived below assumes a landscape screen even if measured in portrait.
        if (screenHeight > screenWidth) {
            val temp = screenHeight
            screenHeight = screenWidth
            screenWidth = temp
        }
        LogX.e("屏幕宽高:" + "screenWidth:" + screenWidth + " screenHeight:" + screenHeight)

        // Focus sizes derive from the short side, e.g. a 1080 px height gives focusWidth 360,
        // centre 180, cancel 90.
        focusWidth = screenHeight / 3
        focusCenterWidth = focusWidth / 2
        focusCancelWidth = focusWidth / 4

        // For a 2340 x 1080 screen: leftMargin 46, radius 205, topMargin 810, small window 468 x
        // 270.
        leftMargin = screenWidth / 50
        radius = (screenHeight * 19) / 100

        minWindowRadius = (20.0).toFloat()


        topMargin = (screenHeight * 0.75).toInt()
        minWindowWidth = (screenWidth * 0.2).toInt()
        minWindowHeight = (screenHeight * 0.25).toInt()


        setCameraDefult()
        initJoystick()
        initsetCameraFrame()
        initDetection()
        initOption()

        // Measured 300 ms after setup so the content layout has been laid out; its width is only
        // meaningful after a layout pass, and the map and video are created here for the same
        // reason.
        mVBinding.contextLay?.postDelayed({
            val screenWidthTemp = HViewUtils.getRealWidth(this)
            val widht = mVBinding.contextLay.width
            val height = mVBinding.contextLay.height
            LogX.e("mVBinding.contextLay.post============================= screenWidth:${screenWidthTemp} ${widht} height${height}")

            var screenWidthTemp1 = HViewUtils.getRealWidth(this)
            val screenWidth = HViewUtils.getRealWidth(this)
            //如果当前屏幕宽高与内容宽高不一致，即为异形屏，获取高度
            if (screenWidth!=mVBinding.contextLay.width){
                val barHeight = HViewUtils.getStatusBarHeight(this)
                LogX.e("异型屏 获取顶部statusBar高度：$barHeight")
                PreferencesUtils.getInstance().putInt("BARHEIGHT", barHeight);

            }else{
                PreferencesUtils.getInstance().putInt("BARHEIGHT", 0);
            }

            LogX.e("mVBinding.contextLay.post=============================screenWidthTemp:${screenWidthTemp1} widht:${mVBinding.contextLay.width}")

            hideNavigationBar()
            initMap()
            initVideo()
        }, 300L)

        // Playback is switched once during setup before any click handler exists.
        getHpresenter().switchPlay()
        mVBinding.hbsSwitchs.setOnClickListener {
            //缩略图显示时不切换
            if (mVBinding.thumbnailMapChange.getTag() == "show")
                return@setOnClickListener
            if (isOnRadarView) {
                change2RadarView()
            } else {
                // No view switch or drawer opening while the rocker is in use, as the flag
                // "H501M_ROCKER_DOING" reports.
                if (PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                    return@setOnClickListener
                }
                // Only drones that are not detect V2 block switching during detection mode; they
                // get a three second suggestion instead.
                if(!AirType.isDetectV2(drone) && isDetectionMode){
                    noticeTip(resources.getString(R.string.h_detectioning_mode), AnimMessage.SUGGEST_TYPE, 3000)
                    return@setOnClickListener
                }
                getHpresenter().switchPlay()
            }
        }
        mVBinding.slideButtonLeft.setOnClickListener {
            if (PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                return@setOnClickListener
            }
            getHpresenter().isOpenDrawer()
        }

        showSelectModle(false)

        mVBinding.rockView.setVisibility(View.GONE)

        mVBinding.parkStart.setOnClickListener {
            startPark()
        }

        mVBinding.radarChangeMap.setOnClickListener {
            // The tag is the toggle state: null means the enlarge state and sends 2 to the map,
            // true means shrunk and sends 1; the tag must be flipped together with the icon or the
            // next click inverts them.
            if (mVBinding.radarChangeMap.getTag() == null) {
                mVBinding.radarChangeMap.setImageResource(R.drawable.radar_shrink_new)
                mVBinding.radarChangeMap.setTag(true)
                gestureMapFragment?.let {
                    it.radarChangeMap(2)
                }
            } else {
                mVBinding.radarChangeMap.setImageResource(R.drawable.radar_enlarge_new)
                mVBinding.radarChangeMap.setTag(null)
                gestureMapFragment?.let {
                    it.radarChangeMap(1)
                }
            }

        }

        mVBinding.thumbnailChange.setOnClickListener {
            selectMapChange()
        }
        mVBinding.thumbnailMapChange.setOnClickListener {
            selectMapChange()
        }

        // Starts in the radar view; change2RadarView is also what the switch button calls while
        // isOnRadarView is set.
        change2RadarView()

        if (PreferencesUtils.getInstance().getBoolean("TOFLOG", false)) {
            mVBinding.tofTestInfo.visibility = View.VISIBLE;
        }

        if (PreferencesUtils.getInstance().getBoolean("SHOW_FPV_RATE", false)) {
            openFpvCalculation();
        }

        mVBinding.radarBg.setListener(this)

        focusInit()

        LogX.e("initView=============================")
    }

    /**
     * Toggles between the thumbnail map and the normal small window plus radar widgets; the tag
     * "show"/"hide" on thumbnailMapChange is the only record of which state is active.
     */
    private fun selectMapChange() {
        if (mVBinding.thumbnailMapChange.getTag() == "show") {
            // windowsTag 1 means the small window is the camera circle, any other value means the
            // map view, so only that one is hidden or restored.
            if (windowsTag == 1) {
                mVBinding.cameraCircleLay.visibility = View.VISIBLE
            } else {
                mVBinding.mapview.visibility = View.VISIBLE
            }
            mVBinding.radarButton.visibility = View.VISIBLE
            mVBinding.radarAir.visibility = View.VISIBLE
            mVBinding.radarBg.visibility = View.VISIBLE
            mVBinding.radarPlane.visibility = View.VISIBLE

            mVBinding.thumbnailMapChange.visibility = View.GONE
            mVBinding.thumbnailMapChange.setTag("hide")

            // The head data panel is pushed right of whichever small window is showing, and given
            // two thirds of the small window height, e.g. 270 / 1.5 = 180 px.
            val params = RelativeLayout.LayoutParams(-1, -1)
            params.leftMargin = minWindowWidth + leftMargin
            params.height = (minWindowHeight / 1.5).toInt()
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            mVBinding.h501mOptionHeadDataFragment.layoutParams = params
        } else {
            if (windowsTag == 1) {
                mVBinding.cameraCircleLay.visibility = View.GONE
            } else {
                mVBinding.mapview.visibility = View.GONE
            }
            mVBinding.radarButton.visibility = View.GONE
            mVBinding.radarAir.visibility = View.GONE
            mVBinding.radarBg.visibility = View.GONE
            mVBinding.radarPlane.visibility = View.GONE

            mVBinding.thumbnailMapChange.visibility = View.VISIBLE
            mVBinding.thumbnailMapChange.setTag("show")

            val params = RelativeLayout.LayoutParams(-1, -1)
            // The thumbnail's own layout width is used, so it must have a fixed width in the
            // layout; a match or wrap value would be negative here.
            params.leftMargin = mVBinding.thumbnailMapChange.layoutParams.width + leftMargin
            params.height = (minWindowHeight / 1.5).toInt()
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            mVBinding.h501mOptionHeadDataFragment.layoutParams = params
        }
    }

}
