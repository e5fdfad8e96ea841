package com.alretra.drone.h517A

import android.view.View
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkController
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.databinding.H517ActivityBinding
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
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FullSceneryPicFragment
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
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

/**
 * Activity for the H517A aircraft that ties the mode fragments, map, full-scenery shooting and
 * time-lapse state together and reflects drone status in the UI.
 */
class H517AActivity : BaseActivity(), H517AContract.View, AirMapFragment.OnPathFinishedListener,
        FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener,
        BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener,
        EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener,
        H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener,
        BaseHeadFragment.HeadDataListener, BaseAirMapFragment.MapFragmentListener,
        FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener,
        WaypointModeDialogFragment.WaypointModeDialogListener, WaypointHisModeDialogFragment.WaypointHisModeDialogListener,
        FingerDrawViewListener, VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener,
        ParkController.PCListener,
        RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener {

    private lateinit var mVBinding: H517ActivityBinding
    private var isDelayModeClick = false
    private var modeFragment: ModeFragment? = null
    private var delayCamFragment: DelayCamFragment? = null
    private var gestureMapFragment: AirMapFragment? = null
    private var isFSceneryPicModeRunning = false
    private var isFSceneryPicModeClick = false
    private var fSceneryPicFragment: FullSceneryPicFragment? = null
    private var delayCamRunning = false
    private var rightOptionFragment:BaseRightFragment? = null
    private lateinit var drone: AlretraDrone

    override fun isDelayCamRUn(isRunning: Int) {
        var tlapse_status_starting = CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_starting.getValue()
        var cam_tlapse_status_pause = CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_pause.getValue()
        var cam_tlapse_status_nostart = CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_nostart.getValue()

        // Suspend-capable aircraft report time-lapse status with the H717 codes, so the default
        // CameraParamenter values are swapped before any comparison.
        if (AirType.isDelayCamSuspendPlaneType(drone)) {
            tlapse_status_starting = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_starting.getValue()
            cam_tlapse_status_pause = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_pause.getValue()
            cam_tlapse_status_nostart = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_nostart.getValue()
        }
        // Paused counts as running, so the flag stays set and the delay overlay remains visible
        // while the time-lapse is only paused.
        if (isRunning == tlapse_status_starting || isRunning == cam_tlapse_status_pause) {
            delayCamRunning = true
            drone.airMode.originalityMode.setDelayCamRunning(true)
            if (AirType.isDelayCamSuspendPlaneType(drone)) {
                mVBinding.delayShow.visibility = View.VISIBLE
            }
            rightOptionFragment?.isDelayCamRunning(isRunning)
            isDelayModeClick = false
            // Once the time-lapse starts, the setup panel is closed and the click flag is cleared,
            // so map updates then depend on delayCamRunning alone.
            if (delayCamFragment != null){
                removeCamFrag(1)
            }

        } else if (isRunning == cam_tlapse_status_nostart) {
            // Not-started is reported repeatedly, so the reset is done only on the transition out
            // of a running time-lapse, not on every status update.
            if (delayCamRunning) {
                modeFragment?.setDelaynMode(false)
                delayCamRunning = false
                drone.airMode.originalityMode.setDelayCamRunning(false)
                if (AirType.isDelayCamSuspendPlaneType(drone)) {
                    mVBinding.delayShow.visibility = View.GONE
                }
                rightOptionFragment?.isDelayCamRunning(isRunning)
            }
        } else if (isRunning == -1) {
            modeFragment?.setDelaynMode(false)
            delayCamRunning = false
            if (AirType.isDelayCamSuspendPlaneType(drone)) {
                mVBinding.delayShow.visibility = View.GONE
            }
            rightOptionFragment?.isDelayCamRunning(isRunning)
            removeCamFrag(0)
            drone.airMode.originalityMode.setDelayCamRunning(false)
        }
    }

    private var firstShowSDCam = false
    override fun updateSDCamModeMap(mLat: Double, mLon: Double) {
        // The map follows the aircraft only while a time-lapse is running or its setup panel is
        // open.
        if (delayCamRunning || isDelayModeClick) {
            gestureMapFragment?.updateSDCamModeMap(mLat, mLon)
            // The recentre runs once and then the flag is cleared, so later position updates only
            // move the marker.
            if (firstShowSDCam) {
                gestureMapFragment?.airToCenter()
                firstShowSDCam = false;
            }
        }
    }
    override fun showFSceneryPicDialog() {
        fSceneryPicDialog()
    }

    private fun fSceneryPicDialog() {
        mVBinding.delayCamLay.visibility = View.VISIBLE
        fSceneryPicFragment = FullSceneryPicFragment()
        // commitAllowingStateLoss lets the panel open even after the activity state has been
        // saved, at the cost of the transaction being lost if the activity is restored.
        supportFragmentManager.beginTransaction().replace(R.id.delayCamLay, fSceneryPicFragment!!).commitAllowingStateLoss()
        fSceneryPicFragment?.setClicklistener(object : FullSceneryPicFragment.OnCommonClickListenerInterface {
            override fun startFullSceneryPicMode(type: Int) {
                LogX.e("===full scenery type:" + type)
                // Each check below ends the start quietly or with a 3-second suggestion, so at
                // most one reason is shown and the presenter is called only when every check
                // passes.
                if (drone.airMode.isRecord) {
                    var tips = resources.getString(R.string.full_scenery_tips4)
                    noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }

                if (!hpresenter.isGPSMode) {
                    return
                }

                if (hpresenter.lowBatteryNumber()) {
                    return
                }
                // The aircraft must be at least 5 units of reported altitude; 5.0 passes and 4.9
                // is refused.
                if (drone.airBaseParameters.getAltitude() < 5f) {
                    var tips = resources.getString(R.string.gz_low_heigt_error_one)
                    noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }

                // Refused when the free-space figure is 420 or less, or when the card reports
                // status 7, whichever is hit first.
                if (drone.sdCardStatus.sd_surplus <= 420 || drone.sdCardStatus.getSDStatus() == 7) {
                    var tips = resources.getString(R.string.download_error_sdcard_not_free)
                    noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                    return;
                }
                hpresenter.startFullSceneryPic(type)
            }

        })
        // Set after the panel is shown and cleared whenever shooting finishes or is disconnected.
        isFSceneryPicModeClick = true
    }

    private fun removefSceneryPicFrag(type: Int) {
        if (fSceneryPicFragment != null) {
            // The null check makes repeated removal harmless, so the finish and disconnect paths
            // can both call it.
            mVBinding.delayCamLay.visibility = View.GONE
            supportFragmentManager.beginTransaction().remove(fSceneryPicFragment!!).commitAllowingStateLoss()
            fSceneryPicFragment = null
        }
    }

    override fun updateFullSceneryPic(numbStr: String, toInt: Int) {
        LogX.e("=====running:飞控返回图片更新}")
        mVBinding.delayShow.updateFullScenery(numbStr, toInt)
        // Progress can arrive before the overlay is shown; it is made visible here only while the
        // mode is flagged running, so late updates after stopping do not bring it back.
        if (mVBinding.delayShow.visibility != View.VISIBLE) {
            if (isFSceneryPicModeRunning){
                mVBinding.delayShow.visibility = View.VISIBLE
            }
        }
    }

    override fun fullSceneryPicRunning(started: Boolean) {
        LogX.e("=====running:" + started + " " +  mVBinding.delayShow.visibility)
        if (started) {
            isFSceneryPicModeRunning = true
            drone.airMode.originalityMode.setFullSceneryCamRunning(true)
        } else {
            // For DetectV2 aircraft the camera snap mode is put back to normal when shooting
            // stops.
            if (AirType.isDetectV2(drone)) {
                drone.sendMsgAPIH517A?.sendCameraParameterH717(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value, H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value)
            }
            isFSceneryPicModeRunning = false
            drone.airMode.originalityMode.setFullSceneryCamRunning(false)
            if (mVBinding.delayShow.visibility == View.VISIBLE) {
                mVBinding.delayShow.visibility = View.GONE
            }
        }
        // Start and stop both clear the click flag and close the panel, since the panel is needed
        // only before shooting begins.
        isFSceneryPicModeClick = false
        removefSceneryPicFrag(1)
    }


    /**
     * Disconnect cleanup: same reset as a normal stop, but no camera command is sent, and the
     * status argument is not read.
     */
    private fun fullSceneryCamOnDisC(status: Int) {
        isFSceneryPicModeRunning = false
        drone.airMode.originalityMode.setFullSceneryCamRunning(false)
        if (mVBinding.delayShow.visibility == View.VISIBLE) {
            mVBinding.delayShow.visibility = View.GONE
        }
        isFSceneryPicModeClick = false
        removefSceneryPicFrag(1)
    }
}
