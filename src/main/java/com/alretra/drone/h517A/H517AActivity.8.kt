package com.alretra.drone.h517A

import android.view.View
import android.view.animation.AnimationUtils
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkController
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.databinding.H517ActivityBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.variables.mission.AirMissionItem
import com.alretra.drone.alretraDrone.variables.mission.waypoints.AirWaypointh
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
import com.alretra.drone.utils.Utils
import com.bridalor.application.AlretraApplication
import com.mapbox.geojson.Point

/**
 * Screen for the H517A drone. It owns the mode dialogs shown in modeDialogView and the left
 * map-type drawer, and passes user actions from those fragments on to hpresenter. Results from the
 * presenter are routed back to whichever dialog fragment is currently held.
 */
class H517AActivity : BaseActivity(), H517AContract.View,
    AirMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener,
    ModeFragment.ModeListener, BaseRightFragment.RightOptionListener,
    H117SRockMapDataFragment.RockMapDataListener,
    EditMapTypeFragment.RockMapTypeListener, OnMapInteraction,
    AirMapBoxFragment.OnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener,
    MissionDetailFragment.OnWayPointTypeChangeListener,
    BaseHeadFragment.HeadDataListener,
    BaseAirMapFragment.MapFragmentListener,
    FollowModeDialogFragment.FollowModeDialogListener,
    SurroundModeDialogFragment.SurroundModeDialogListener,
    WaypointModeDialogFragment.WaypointModeDialogListener,
    WaypointHisModeDialogFragment.WaypointHisModeDialogListener,
    FingerDrawViewListener, VideoFragment.VideoFragmentListener,
    LineModeDialogFragment.LineModeDialogListener, ParkController.PCListener,
    RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener {

    private var showingSurroundDialog = false
    private var showingWaypointDialog = false

    private var surrowDialogFragment: SurroundModeDialogFragment? = null
    private var waypointDialogFragment: WaypointModeDialogFragment? = null
    private var waypointHisModeDialogFragment: WaypointHisModeDialogFragment? = null
    private var editMapTypeFragment: EditMapTypeFragment? = null
    private var lineDialogFragment: LineModeDialogFragment? = null
    private lateinit var mVBinding: H517ActivityBinding


    /**
     * The cancel action is recorded in H517Constant before the presenter is asked to cancel.
     */
    override fun cancelSurround() {
        H517Constant.setCUserAction(H517Constant.UserAction.UA_CancerSurround.value)
        hpresenter.cancelSurround()
    }

    override fun hintSurround(type: Int) {
        hintLeftRightView(false)
        removeSurrouwModeDialogFragment()
        hintLeftRightView(false)
    }

    override fun suspendSurround() {
        hpresenter.suspendSurroundMode()
    }

    override fun startSurround() {
        hpresenter.reStartSurround()
    }

    override fun supentCalback(status: Boolean) {
        surrowDialogFragment?.setSuspendText(status)
    }

    override fun restartCalback(status: Boolean) {
        surrowDialogFragment?.setRestart(status)
    }

    override fun surroundSuspend(suspend: Boolean) {
        surrowDialogFragment?.surroundSuspend(suspend)
    }

    override fun centerSurround() {
        hpresenter.centerSurround()
    }

    override fun setSpeedSurround(speed: Float) {
        hpresenter.setSpeedSurround(speed)
    }

    override fun setMaxSpeek(speed: Float) {
        surrowDialogFragment?.setMaxSpeek(speed)
    }


    override fun setSurrowAirHight(airHight: Float) {
        // Each surround callback does nothing when no surround dialog is held, so presenter
        // updates that arrive while it is closed are dropped.
        surrowDialogFragment?.let {
            surrowDialogFragment?.setSrroundAriHightData(airHight)
        }
    }

    override fun setSrroundAriRadiusData(airRadius: Double) {
        surrowDialogFragment?.let {
            surrowDialogFragment?.setSrroundAriRadiusData(airRadius);
        }
    }

    override fun setSrroundAriRadiusDataShow(radiu: Float, speed: Float) {
        surrowDialogFragment?.setSrroundAriRadiusDataShow(radiu);
        surrowDialogFragment?.setSpeek(speed);
    }

    /**
     * Keeps the local flag and the presenter's copy in step. Set both through this method rather
     * than writing the field directly.
     */
    private fun isShowingSurroundDialog(show: Boolean) {
        this.showingSurroundDialog = show
        hpresenter.setShowdSurroundnDialog(show)
    }

    /**
     * Showing the waypoint dialog first clears the surround flag, so only one of the two mode
     * dialogs is marked as showing.
     */
    override fun showWaypointModeView() {
        showSelectModle(false);
        isShowingSurroundDialog(false);
        showingWaypointDialog = true
        hintLeftRightView(true);
        if (waypointDialogFragment == null) {
            // Visibility is set only when the fragment is first created. Later shows rely on
            // modeDialogView still being visible.
            mVBinding.modeDialogView.visibility = View.VISIBLE;
            waypointDialogFragment = WaypointModeDialogFragment().apply {
                setWaypointModeDialogListener(this@H517AActivity);
            };
            // The same WaypointModeDialogFragment instance is reused on every show, so its
            // listener and any state it holds carry over between openings.
            supportFragmentManager.beginTransaction()
                .replace(R.id.modeDialogView, waypointDialogFragment!!)
                .commitAllowingStateLoss();
        } else {
            // Replacing with an instance that already exists puts it back into the container after
            // a remove.
            supportFragmentManager.beginTransaction()
                .replace(R.id.modeDialogView, waypointDialogFragment!!)
                .commitAllowingStateLoss();
        }
    }

    override fun cancelWaypoint() {
        hpresenter.cancelWaypoint();
    }


    override fun hintWaypoint() {
        backWaypoint();
        hintLeftRightView(false);
    }

    private fun backWaypoint() {
        hintLeftRightView(false)
        removeWaypointModeDialogFragment()
    }

    private fun removeWaypointModeDialogFragment() {
        // The fragment is removed only when Utils.isForeground reports this activity, matched by
        // its fully qualified class name. Renaming or moving the class without updating this
        // string stops the removal from ever running.
        if (waypointDialogFragment != null && Utils.isForeground(
                AlretraApplication.getApplication(),
                "com.alretra.drone.h517A.H517AActivity"
            )
        ) {
            // commitAllowingStateLoss lets the transaction run after the state has been saved
            // without throwing. The trade-off is that the change can be lost if the activity is
            // then recreated.
            supportFragmentManager.beginTransaction()
                .remove(waypointDialogFragment!!)
                .commitAllowingStateLoss()
        }
        // This flag is cleared even when the removal was skipped, so it tracks what the user asked
        // for rather than what the fragment manager holds.
        showingWaypointDialog = false
    }

    override fun suspendWaypoint() {
        hpresenter.suspendWaypoint()
    }

    override fun startWaypoint() {
        hpresenter.reStartWaypoint()
    }

    override fun waypointSuspend(status: Boolean) {
        waypointDialogFragment?.waypointSuspend(status)
    }

    override fun setSpeedWaypoint(speed: Float) {
        hpresenter.setSpeedWaypoint(speed)
    }

    override fun setWaypointSpeekSuccess(status: Boolean) {
        waypointDialogFragment?.setSpeekSuccess(status);
    }

    override fun setWaypointAirHight(airHight: Float) {
        waypointDialogFragment?.let { waypointDialogFragment?.setAriHightData(airHight); }
    }

    override fun setWaypointSpeektNextPoint(speek: Float, nextPoint: Int) {
        waypointDialogFragment?.setSpeek(speek, nextPoint);
    }

    /**
     * The dialog closes only when the presenter confirms the cancel. When status is false the
     * dialog stays up.
     */
    override fun cancelWayPointCallBack(status: Boolean) {
        if (status) {
            backWaypoint();
        }
    }


    override fun showWaypointHisModeView(step: Int) {
        showSelectModle(false);
        hintLeftRightView(true)
        if (waypointHisModeDialogFragment == null) {
            mVBinding.modeDialogView.visibility = View.VISIBLE;
            waypointHisModeDialogFragment = WaypointHisModeDialogFragment().apply {
                setWaypointHisModeDialogListener(this@H517AActivity);
            };
            supportFragmentManager.beginTransaction()
                .replace(R.id.modeDialogView, waypointHisModeDialogFragment!!)
                .commitAllowingStateLoss();
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.modeDialogView, waypointHisModeDialogFragment!!)
                .commitAllowingStateLoss();
        }
    }

    override fun hintWaypointHis() {
        backWaypointHis();
        hintLeftRightView(false);
    }

    override fun backWaypointHis() {
        hintLeftRightView(false);
        removeWaypointHisDialogFragment()
    }

    private fun removeWaypointHisDialogFragment() {
        // The reference is kept after removal, so the next showWaypointHisModeView reattaches the
        // same instance through replace. Unlike the waypoint dialog, this removal does not check
        // whether the activity is in the foreground.
        if (waypointHisModeDialogFragment != null) {
            supportFragmentManager.beginTransaction()
                .remove(waypointHisModeDialogFragment!!)
                .commitAllowingStateLoss();
        }
    }

    /**
     * This returns the presenter's recorded item, which may be null, straight to the caller.
     * lastPoint may also be null.
     */
    override fun addWapointHis(lastPoint: AirWaypointh?): AirMissionItem? {
        return hpresenter.recordOneWapoint(lastPoint);
    }

    override fun deletWaypoint(item: AirMissionItem) {
        hpresenter.deleteWaypoint(item);
    }
    override fun updateDistanceToFirst(airPoint: Point) {
        waypointHisModeDialogFragment?.updateDistanceToFirst(airPoint);
    }


    override fun uploadWaypointHis(type: Int) {
        hpresenter.uploadWaypointHis(type)
    }

    override fun uploadWaypointHisResult(success: Boolean) {
        waypointHisModeDialogFragment?.uploadResult(success);
    }

    override fun startWaypointHis() {
        hpresenter.startWaypointHis();
    }

    /**
     * The result is handed to the dialog first. Only a successful start then closes it, so on
     * failure the dialog stays open to show the outcome.
     */
    override fun startWaypointHisResult(succeess: Boolean) {
        waypointHisModeDialogFragment?.startWaypointHisResult(succeess);
        if (succeess) {
            hintWaypointHis();
        }
    }

    /**
     * Opening always discards any existing EditMapTypeFragment and builds a new one. This way
     * isOpenWaypointh and the landscape setting apply fresh each time, rather than reusing an
     * instance configured for the other case.
     */
    override fun isOpenDrawer(openLeft: Boolean, isOpenWaypointh: Boolean) {
        if (openLeft) {
            if (editMapTypeFragment != null) {
                supportFragmentManager.beginTransaction().remove(editMapTypeFragment!!)
                    .commitAllowingStateLoss();
                editMapTypeFragment = null;
            }
            // This check is always true here, because the block above has just cleared the
            // reference.
            if (editMapTypeFragment == null) {
                editMapTypeFragment =
                    EditMapTypeFragment().apply { setOpenWaypointh(isOpenWaypointh) };
                editMapTypeFragment?.setVerticalScreen(false)
                supportFragmentManager.beginTransaction()
                    .replace(R.id.sliding_drawer_content, editMapTypeFragment!!)
                    .commitAllowingStateLoss();
            }
            mVBinding.slidingDrawerContent.visibility = View.VISIBLE;
            mVBinding.slideButtonLeft.setBackgroundResource(R.drawable.h501m_bar_right_bg);
            // Both the drawer and its button slide in from the same side, so they move together.
            mVBinding.slidingDrawerContent.animation = AnimationUtils.makeInAnimation(this, false)
            mVBinding.slideButtonLeft.animation = AnimationUtils.makeInAnimation(this, false)
        } else {
            // Closing removes the fragment and drops the reference, so the next open starts from a
            // new instance.
            if (editMapTypeFragment != null) {
                supportFragmentManager.beginTransaction().remove(editMapTypeFragment!!)
                    .commitAllowingStateLoss();
                editMapTypeFragment = null;
            }
            mVBinding.slidingDrawerContent.visibility = View.GONE;
            mVBinding.slideButtonLeft.setBackgroundResource(R.drawable.h501m_bar_left_bg);
        }

    }


    /**
     * The line dialog is rebuilt on every show, which discards any previous instance. Use
     * reshowLineModeView to bring back the existing one instead.
     */
    override fun showLineModeView() {
        LogX.e("============line show");
        showSelectModle(false);
        hintLeftRightView(true)
        lineDialogFragment = null
        mVBinding.modeDialogView.visibility = View.VISIBLE;
        lineDialogFragment = LineModeDialogFragment().apply {
            setLineModeDialogListener(this@H517AActivity);
        };
        supportFragmentManager.beginTransaction()
            .replace(R.id.modeDialogView, lineDialogFragment!!)
            .commitAllowingStateLoss();
        LogX.e("======show lien========")
    }

    /**
     * This variant keeps the current LineModeDialogFragment and only calls show on it. A new
     * fragment is created only if none is held.
     */
    fun reshowLineModeView() {
        LogX.e("============line reshow");
        showSelectModle(false);
        hintLeftRightView(true)
        if (lineDialogFragment == null) {
            mVBinding.modeDialogView.visibility = View.VISIBLE;
            lineDialogFragment = LineModeDialogFragment().apply {
                setLineModeDialogListener(this@H517AActivity);
            };
            supportFragmentManager.beginTransaction()
                .replace(R.id.modeDialogView, lineDialogFragment!!)
                .commitAllowingStateLoss();
        } else {
            supportFragmentManager.beginTransaction().show(lineDialogFragment!!)
                .commitAllowingStateLoss();
        }
    }

}
