package com.alretra.drone.h517A

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkController
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.databinding.H517ActivityBinding
import com.alretra.drone.h517A.common.H517Constant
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
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.LineModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.LineModeDialogStepTwoFragment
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

class H517AActivity : BaseActivity(), H517AContract.View, AirMapFragment.OnPathFinishedListener,
    FlyOptionFragment.FlyOptionListener,
    ModeFragment.ModeListener,
    BaseRightFragment.RightOptionListener,
    H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener,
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
    VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener,
    ParkController.PCListener,
    RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener {


    private lateinit var mVBinding: H517ActivityBinding

    private var gestureMapFragment: AirMapFragment? = null
    private var drone: AlretraDrone? = null

    private var screenHeight = 0
    private var screenWidth = 0
    private var minWindowWidth = 0
    private var minWindowHeight = 0
    private var minWindowRadius = 0f
    private var topMargin = 0
    private var leftMargin = 40

    private var lineModeStepTwo: LineModeDialogStepTwoFragment? = null
    private var lineDialogFragment: LineModeDialogFragment? = null
    private var showingLine = false
    private var firstShowLine = false
    private var windowsTag = 0

    override fun closeLineDialog(type: String) {
        LogX.e("===============eLineDialog=$type ")
        // A "start" close keeps the drawn line on the map because the flight is using it; any
        // other type also wipes the line.
        if ("start" != type) {
            cleanLineModeMap()
        }
        hintLeftRightView(false)
        if (lineDialogFragment != null) {
            // Committed allowing state loss, so the removal still happens if the activity has
            // already saved its state.
            supportFragmentManager.beginTransaction().remove(lineDialogFragment!!)
                .commitAllowingStateLoss()
        }
    }

    override fun showLine(rticle: String, distance: String, height: String, speed: String) {
        // Clears the previous line and resets showingLine before a new preview starts, so stale
        // map drawing is never mixed with the new line.
        cleanLineModeMap()
        hintLeftRightView(false)
        if (lineDialogFragment != null) {
            // The first dialog is only hidden, not removed, so lineReEdit can bring it back;
            // closeLineDialog is what removes it.
            supportFragmentManager.beginTransaction().hide(lineDialogFragment!!)
                .commitAllowingStateLoss()
        }
        showLineModeStepTwoDialog()
        // Only when windowsTag is 2 is switchPlay called before sending the preview, so other
        // window states keep their current layout.
        if (windowsTag == 2) {
            hpresenter.switchPlay()
        }
        // The four strings are parsed with toFloat, so any non-numeric or empty value throws
        // NumberFormatException here, after the step-two dialog is already shown.
        hpresenter.sendShowLinePre(rticle.toFloat(), speed.toFloat(), height.toFloat(), distance.toFloat())
        // Set last so updateLineModeMap ignores position updates until the preview has been sent;
        // cleanLineModeMap above cleared it first.
        showingLine = true
    }

    private fun showLineModeStepTwoDialog() {
        mVBinding.originalityLay.visibility = View.VISIBLE
        // A new step-two fragment is created on each call and replaces whatever occupies
        // originalityLay.
        lineModeStepTwo = LineModeDialogStepTwoFragment()
        supportFragmentManager.beginTransaction().replace(
            R.id.originalityLay,
            lineModeStepTwo!!
        ).commitAllowingStateLoss()
        // The listener is attached after the commit is queued; commitAllowingStateLoss runs
        // asynchronously, so it is set before the fragment can receive clicks.
        lineModeStepTwo?.setClicklistener(object : LineModeDialogStepTwoFragment.LineStepTwoFragmentInterface {
            override fun lmClose() {
                closeLineDialog("exit")
                LogX.e("eLineDialog 3333")
                mVBinding.originalityLay.visibility = View.GONE
                // Re-arms the one-time centering so the next preview moves the map to the aircraft
                // once.
                setFirstShowLine(true)
            }

            override fun lineReEdit() {
                reshowLineModeView()
                mVBinding.originalityLay.visibility = View.GONE
                hpresenter.reEditLine()
                setFirstShowLine(true)
            }

            override fun lineStart() {
                hpresenter.sendShowLineStart()
                H517Constant.cUserAction = H517Constant.UserAction.UA_LineFly.value
                setFirstShowLine(true)
            }
        })
    }

    override fun closeLineModeTwo() {
        mVBinding.originalityLay.visibility = View.GONE
        closeLineDialog("start")
    }

    override fun updateLineModeMap(mLat: Double, mLon: Double) {
        if (showingLine) {
            gestureMapFragment?.updateLineModeMap(mLat, mLon)
            // Centering happens only on the first update after firstShowLine is set, then is
            // cleared so later updates don't keep moving the map.
            if (firstShowLine) {
                gestureMapFragment?.airToCenter()
                firstShowLine = false
            }
        }
    }

    override fun cleanLineModeMap() {
        showingLine = false
        gestureMapFragment?.cleanLineModeMap()
    }

    override fun startLineModeResult(success: Boolean) {
        // On failure the step-two panel stays visible so the user can retry or close.
        if (success) {
            mVBinding.originalityLay.visibility = View.GONE
        }
    }


    private fun setCameraDefult() {
        val allCamera = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)
        val recordLp = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)
        // The background is 200 px larger in each dimension and offset by -100 px, so it sits
        // centred on the small window with 100 px showing on every side.
        val allCameraBg =
            FrameLayout.LayoutParams(minWindowWidth + 200, minWindowHeight + 200)
        val thumbLp = FrameLayout.LayoutParams(
            resources.getDimension(R.dimen.dp60).toInt(),
            resources.getDimension(R.dimen.dp53).toInt()
        )
        allCamera.leftMargin = leftMargin
        allCamera.topMargin = topMargin
        // With the default leftMargin of 40 this gives -60, so the background extends past the
        // left edge.
        allCameraBg.leftMargin = leftMargin - 100
        allCameraBg.topMargin = topMargin - 100
        mVBinding.switchCircleLay.setmRadius(minWindowRadius)
        mVBinding.switchCircleLay.layoutParams = allCamera
        // Gravity is set after allCamera was already assigned to switchCircleLay; both views share
        // the same params object, so they still end up with TOP gravity.
        allCamera.gravity = Gravity.TOP
        mVBinding.radarButton.layoutParams = allCamera
        mVBinding.radarButton.setmRadius(minWindowRadius)
        recordLp.leftMargin = leftMargin
        recordLp.topMargin = topMargin
        mVBinding.radarBg.layoutParams = recordLp
        mVBinding.radarPlane.layoutParams = allCameraBg
        mVBinding.radarBg.setmRadius(minWindowRadius)
        mVBinding.radarBg.resetSize(minWindowHeight)
        thumbLp.leftMargin = leftMargin
        thumbLp.gravity = Gravity.BOTTOM
        mVBinding.thumbnailMapChange.layoutParams = thumbLp
        mVBinding.radarPlane.setmRadius(minWindowRadius)
        mVBinding.radarBg.resetSuperView(mVBinding.radarPlane)
        // Named h but used as width: 30% of screen width by 30% of screen height, e.g. 1920x1080
        // gives 576x324, placed at 70% of screen height (756).
        val h = (screenWidth * 0.3).toInt()
        val w = (screenHeight * 0.3).toInt()
        val params3 = FrameLayout.LayoutParams(h, w)
        params3.leftMargin = leftMargin
        params3.topMargin = (screenHeight * 0.7).toInt()
        mVBinding.radarAir.layoutParams = params3
        mVBinding.radarAir.setmRadius(minWindowRadius)
        mVBinding.radarAir.visibility = View.GONE
        val lpDrag = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)
        mVBinding.hbsSwitchs.layoutParams = lpDrag
        mVBinding.radarChange.setOnClickListener { change2RadarView() }
    }
}
