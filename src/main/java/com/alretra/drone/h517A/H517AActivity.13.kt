package com.alretra.drone.h517A

import android.os.Bundle
import android.os.Message
import android.view.View
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkController
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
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
import com.alretra.drone.alretraDrone.view.joystick.H501MRCFragment
import com.alretra.drone.alretraDrone.view.joystick.H501mRCFragmentTwo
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
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType

class H517AActivity : BaseActivity(), H517AContract.View,
    AirMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener,
    BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener,
    EditMapTypeFragment.RockMapTypeListener, OnMapInteraction,
    AirMapBoxFragment.OnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener,
    MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener,
    BaseAirMapFragment.MapFragmentListener,
    FollowModeDialogFragment.FollowModeDialogListener,
    SurroundModeDialogFragment.SurroundModeDialogListener, WaypointModeDialogFragment.WaypointModeDialogListener,
    WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener,
    VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener, ParkController.PCListener,
    RaderShowView.CompassRotateCallBack,
    CameraSetBaseFragment.CameraSetListener {


    private val SHOWCAMSHUTTER = 0//快门闪一下

    private lateinit var mVBinding: H517ActivityBinding

    private var windowsTag: Int = 0
    private var currentMode: Int = 0
    private var isDetectionMode = false

    private var aireAttitudeFragment: H117SAireAttitudeFragment? = null
    private var gestureMapFragment: AirMapFragment? = null
    private var rightOptionFragment: BaseRightFragment? = null
    private var modeFragment: ModeFragment? = null
    private var rockMapDataFragment: H117SRockMapDataFragment? = null

    private lateinit var drone: AlretraDrone
    private var mMyHandler: MyHandler? = null
    private var isFullScreen = false
    private var rockerStatus = false
    private var rcFragment: H501MRCFragment? = null
    private var rcFragmentTwo: H501mRCFragmentTwo? = null
    private var flyOptionFragment: FlyOptionFragment? = null

    private var showingFollowDialog = false
    private var showingSurroundDialog = false
    private var showingWaypointDialog = false


    override fun setMode(mode: Int) {
        hpresenter.setMode(mode)
    }

    override fun setRockerType(rockType: Int) {
        // The rocker widgets are only touched while the activity with this class name is in the
        // foreground, but rockType is stored below in every case, so openRocker later uses the
        // latest value.
        if (Utils.isForeground(AlretraApplication.getApplication(), "com.dordalix.hbsdrone.alretra117S.H117SActivity")) {
            flyOptionFragment?.setRockerType(rockType)
            // Types 1 and 3 leave the rocker fragments as they are, types 2 and 4 hide both, and
            // any other value opens the rocker.
            if (rockType == 1 || rockType == 3) {

            } else if (rockType == 2 || rockType == 4) {
                touchRockerTwo(false)
                touchRockerOne(false)
            } else
                openOrCloseRocker(true)
        }
        // This is stored after the branch above, so openOrCloseRocker(true) in the else branch
        // still sees the previous rockType.
        this.rockType = rockType
    }

    override fun openOrCloseRocker(open: Boolean) {
        // rockerStatus records the requested state even when no rocker fragment is visible, for
        // example for types 2 and 4.
        rockerStatus = open
        if (open) {
            openRocker()
        } else {
            closeRocker()
        }
    }

    private fun openRocker() {
        setOpenRockerView(true)
        // For types 2 and 4 neither rocker fragment is shown. Otherwise the stored preference
        // picks the second layout over the first, and exactly one of them is asked to show.
        if (rockType == 2 || rockType == 4) {

        } else if (PreferencesUtils.getInstance()
                .getBoolean("SETTING_REMOTE_OPEN_CLOSE_207s", false)
        ) {//207s
            touchRockerOne(false)
            touchRockerTwo(true)
        } else {
            touchRockerOne(true)
            touchRockerTwo(false)
        }
    }

    private fun closeRocker() {
        setOpenRockerView(false)
        touchRockerTwo(false)
        touchRockerOne(false)
    }

    private fun setOpenRockerView(open: Boolean) {
        rockMapDataFragment?.showRockData(open)
        flyOptionFragment?.openRocker(open)
    }

    private var rockType = 0
    private var remoteTypeChangeOne = false
    private var remoteTypeChangeTwo = false



    private fun touchRockerOne(open: Boolean) {
        if (open) {
            // A new fragment is built when none exists yet or when remoteTypeChangeOne asks for a
            // fresh one. The flag is cleared so the next open reuses the instance.
            if (rcFragment == null || remoteTypeChangeOne) {
                remoteTypeChangeOne = false
                rcFragment = H501MRCFragment()
            }
        } else {
            if (rcFragment != null) {
                // Hiding may fail while the fragment manager is in a bad state. The error is only
                // logged, so closing the rocker never crashes the activity.
                try {
                    supportFragmentManager.beginTransaction()
                        .hide(rcFragment!!).commitAllowingStateLoss()
                } catch (e: Exception) {
                    LogX.e(e.message)
                }
            }
        }

    }

    private fun touchRockerTwo(open: Boolean) {
        if (open) {
            // The fragment is recreated, not shown again, when remoteTypeChangeTwo is set.
            // Replacing the frame under the tag "rcFragmentTwo" keeps a single rocker fragment in
            // alretraRockerFrame.
            if (rcFragmentTwo == null || remoteTypeChangeTwo) {
                remoteTypeChangeTwo = false
                rcFragmentTwo = H501mRCFragmentTwo()
                // commitAllowingStateLoss does not throw after the state has been saved; if the
                // activity is restored, this transaction may be lost.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.alretraRockerFrame, rcFragmentTwo!!, "rcFragmentTwo")
                    .commitAllowingStateLoss()
                // "showMode" carries the current full-screen flag, so the new fragment starts in
                // the matching layout.
                val bundle = Bundle()
                bundle.putBoolean("showMode", isFullScreen)
                rcFragmentTwo?.arguments = bundle
            } else {
                // Reaching this branch means the fragment already exists, so only its visibility
                // changes.
                supportFragmentManager.beginTransaction()
                    .show(rcFragmentTwo!!).commitAllowingStateLoss()
            }
        } else {
            if (rcFragmentTwo != null) {
                try {
                    supportFragmentManager.beginTransaction()
                        .hide(rcFragmentTwo!!).commitAllowingStateLoss()
                } catch (e: Exception) {
                    LogX.e(e.message)
                }
            }
        }

    }

    private fun movercFragmentTwo(isOpenRecord: Boolean) {
        rcFragmentTwo?.onShowModeView(isOpenRecord)
    }

    private var showCamSet: Boolean = false

    /**
     * The album button is enabled only while lockFly equals 1, and disabled for every other value.
     */
    override fun setLockFly(lockFly: Int) {
        flyOptionFragment?.setLockFly(lockFly)//解锁 上锁
        rightOptionFragment?.albumBtEnable(lockFly == 1)
    }

    override fun closeAllModeDialog() {

        // Only dialogs recorded as showing are closed, so calling this with none open does
        // nothing.
        if (showingFollowDialog)
            backFollow()
        if (showingSurroundDialog)
            backSurround()
        if (showingWaypointDialog)
            backWaypoint()
    }

    override fun clearWaypointLine() {
        // The sent flag is cleared before the line is removed. gestureMapFragment must already be
        // set here, or this call throws.
        isSendWaypoint = false
        gestureMapFragment!!.clearWaypointLine()
    }

    override fun setRightFragment(windowsTag: Int, currentMode: Int) {
        this.currentMode = currentMode
        this.windowsTag = windowsTag
        // The window tag is saved to preferences on every call, so the last layout can be read
        // back later.
        PreferencesUtils.getInstance().putInt("SHOW_WINDOW_TAG", this.windowsTag)
        // Tag 2 shows the grid and hides the map help. The photometric and head controls appear
        // only while the camera settings are closed, and photometric only on H717-type drones.
        if (windowsTag == 2) {
            setGridLine(true)
            rockMapDataFragment?.showMapHalp(false)
            if (AirType.isH717Type(drone) && !showCamSet)
                rockMapDataFragment?.showPhotometric(true)
            if (!showCamSet)
                rockMapDataFragment?.showSetAirHead(true)
        } else {
            setGridLine(false)
            rockMapDataFragment?.showMapHalp(true)
            rockMapDataFragment?.showPhotometric(false)
            rockMapDataFragment?.showSetAirHead(false)
        }
        // Modes 3, 4, 5, 11, 12, 14 and 15 count as running: the mode button shows state 2 and the
        // mode panel is told the mode is on. Any other mode is reported off, unless detection mode
        // is active.
        if (this.currentMode == 3
            || this.currentMode == 4
            || currentMode == 5
            || 11 == this.currentMode
            || 12 == this.currentMode
            || 15 == this.currentMode
            || 14 == this.currentMode
        ) {
            flyOptionFragment?.modeButtonStatu(2)
            modeFragment?.runningMode(true, this.currentMode)//模式开启
        } else {
            flyOptionFragment?.modeButtonStatu(1)
            if (!isDetectionMode)
                modeFragment?.runningMode(false, this.currentMode)//模式关闭
        }
        // The right sliding drawer is disabled only in mode 5.
        if (this.currentMode == 5)
            showSlidingDrawerRightEnable(false)
        else
            showSlidingDrawerRightEnable(true)
        rockMapDataFragment?.setModeImage(this.currentMode)
        rightOptionFragment?.currentStatus(this.windowsTag, this.currentMode)
    }

    override fun dismissRightOption() {

        rightOptionFragment?.dismissAllSecondView()
    }

    private var isSendWaypoint = false
    override fun sendWayPointResult(sendSuccess: Boolean) {
        // The loading layer is hidden whether or not the send succeeded.
        showWaitDialogLay(false)
        if (sendSuccess)
            // Success stays on screen for 5000 ms as a description, failure for 3000 ms as a
            // suggestion.
            noticeTip(
                getString(R.string.tip_send_successfully),
                AnimMessage.DESC_TYPE,
                5000
            )
        else
            noticeTip(
                getString(R.string.tip_send_fail),
                AnimMessage.SUGGEST_TYPE,
                3000
            )
    }

    override fun showWaitDialogLay(show: Boolean) {//loading
        LogX.e("校准22： show：" + show)
        if (show)
            mVBinding.alretraWaypointDialogLay.visibility = View.VISIBLE
        else
            mVBinding.alretraWaypointDialogLay.visibility = View.GONE
    }

    /**
     * On hide, the title goes back to the default coordinates text, so the next call without text
     * does not show stale words.
     */
    override fun showWaitDialogLay(show: Boolean, textStr: String) {
        LogX.e("校准33： show：" + show + " textStr：" + textStr)
        if (show) {
            mVBinding.alretraWaypointDialogLay.visibility = View.VISIBLE
            mVBinding.alretraCommTitle.text = textStr
        } else {
            mVBinding.alretraWaypointDialogLay.visibility = View.GONE
            mVBinding.alretraCommTitle.text = getString(R.string.alretra_603_coordinates_ing)
        }
    }

    /**
     * The shutter view is shown at once. A message with what = SHOWCAMSHUTTER (0) reaches
     * MyHandler after 200 ms; if the handler is null, no message is sent.
     */
    override fun showCamShutter() {
        mVBinding.cameraShutter.visibility = View.VISIBLE
        // A fresh Message is built on each call, so rapid shutter events each queue their own
        // delayed message.
        var message = Message()
        message.what = SHOWCAMSHUTTER
        mMyHandler?.sendMessageDelayed(message, 200L)
    }

    override fun setUplaodStatu(enable: Boolean) {
        rightOptionFragment?.setUplaodStatu(enable)
    }

    override fun setAlretraCameraRecTime(recTime: String) {
        rightOptionFragment?.setAlretraCameraRecTime(recTime)
    }

    override fun showRecTime(showRecTime: Boolean) {
        rightOptionFragment?.showRecTime(showRecTime)
    }

    //点击地图选择
    override fun maptype(type: Int) {
        gestureMapFragment?.setMapType(type)
    }

    override fun findLocationClick(type: Int) {
        findLocation(type)
    }

    override fun noFlyTestClick(isOpen: Boolean) {
        gestureMapFragment?.noFlyTestClick(isOpen)
    }

    override fun setHeadModel(headmode: Int) {
        rockMapDataFragment?.showhubsanHeadImage(headmode)
    }

    override fun setRockerData() {
        aireAttitudeFragment?.setRockerData()
    }

    override fun setAlretraTopRockerLatLon(latlonstr: String) {
        aireAttitudeFragment?.setAlretraTopRockerLatLon(latlonstr)
    }

}
