package com.alretra.drone.h517A

import android.os.Message
import android.view.View
import androidx.fragment.app.Fragment

import com.dordalix.hbsdrone.alretra117S.autoPark.ParkController
import com.dordalix.hbsdrone.picDetection.GZRockControlH17M
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.databinding.H517ActivityBinding
import com.alretra.drone.detectionControl.DetectionControl
import com.alretra.drone.detectionControl.GZRockControl
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.cameraSettingH717.CameraSettingFragmentH717A
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.view.AirMapFragment
import com.alretra.drone.alretraDrone.view.airmap.AirMapBoxFragment
import com.alretra.drone.alretraDrone.view.airmap.BaseAirMapFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSettingFragment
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
import com.alretra.drone.usbmuxd.muxdprotocol.utils.USBConstant
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

class H517AActivity : BaseActivity(), H517AContract.View, AirMapFragment.OnPathFinishedListener,
    FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener,
    BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener,
    EditMapTypeFragment.RockMapTypeListener,
    OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener,
    MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener,
    BaseAirMapFragment.MapFragmentListener,
    FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener,
    WaypointModeDialogFragment.WaypointModeDialogListener,
    WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener,
    VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener,
    ParkController.PCListener, RaderShowView.CompassRotateCallBack,
    CameraSetBaseFragment.CameraSetListener {

    private lateinit var mVBinding: H517ActivityBinding
    private lateinit var drone: AlretraDrone
    private var rockMapDataFragment: H117SRockMapDataFragment? = null
    private var rightOptionFragment: BaseRightFragment? = null

    internal var mMyHandler: MyHandler? = null
    private var xPositionScale = 0.0

    private var rudderRawTemp = 0.0
    private var elevator = 0.0
    private var Y1 = 0
    private var Y2 = 0
    private var eTemp = 0.0
    private var angleElevator = 0.0
    private var currentElevator = 0.0
    private var gzCurrentServoRaw = 0.0
    private var gzBCloundRate = 0

    private var positonY = 0
    private var disControl: DetectionControl? = null

    private var isLost = false

    private var hadUseRocket = false

    private var clickGO = false
    private var originalityType = 0
    private var turnMaxRock = 0
    private val FOCUS_HITE: Int

    private fun dealGZRocket() {
        val drone = drone
        // While the joystick is in use, the manual sticks take over and no detection-driven stick
        // values are sent.
        if (drone.airBaseParameters.usingJoystick) return
        var rudderRaw: Double
        rudderRaw = if (AirType.isH117MAir(drone)) {
            // For this air type the limit is set to 300 and stays in the field, so later calls for
            // other types also see 300.
            turnMaxRock = 300
            GZRockControlH17M.dealRudderRaw(xPositionScale, turnMaxRock)
        } else {
            GZRockControl.dealRudderRaw(xPositionScale, turnMaxRock)
        }
        // When the target is lost, the rudder is zeroed. The elevator is still worked out by the
        // block below.
        if (isLost) {
            rudderRaw = 0.0
        }
        // The elevator is recomputed only when GO was clicked and the mode is not ellipse, 11 or
        // 20. Otherwise the previous elevator value is sent again.
        if (clickGO && originalityType != AirModeConstantH501M.OriginalityMode.ELLIPSE.value && originalityType != 11 && originalityType != 20) {
            // Once the rocker has been used, detection no longer drives the elevator and it is
            // held at 0.
            if (!hadUseRocket) {
                // The argument is evaluated first, so getTagElevator reads the old
                // gzCurrentServoRaw. onMissing then updates it, and this order decides which servo
                // value the target uses.
                eTemp = onMissing(getTagElevator())
                elevator = disControl?.analyseElevator(eTemp)!!
            } else {
                elevator = 0.0
            }
        }
        // rudderRawTemp and currentElevator keep the last values sent, so other code can read
        // them.
        currentElevator = elevator
        rudderRawTemp = rudderRaw
        setRocketData(rudderRaw, currentElevator)
    }

    /**
     * 返回理论上想要达到的电压值
     */
    private fun getTagElevator(): Double {
        return disControl?.getElevator(positonY, drone, gzCurrentServoRaw)!!
    }

    /**
     * 返回理论上想要改变的电压值
     */
    private fun onMissing(elevator: Double): Double {
        var elevator = elevator
        gzCurrentServoRaw = disControl?.turnAngle(
            Y1,
            Y2,
            positonY,
            gzCurrentServoRaw,
            gzBCloundRate
        )!!
        // When the gimbal servo value differs from gzBCloundRate, the angle difference is added as
        // voltage and the gimbal is moved. When they match, no angle correction is left.
        if (gzCurrentServoRaw.toInt() != gzBCloundRate) {
            elevator = yuntai2v(elevator)
            dealGZCloud()
        } else {
            angleElevator = 0.0
        }
        return elevator
    }

    /**
     * 云台角度转电压
     */
    private fun yuntai2v(elevator: Double): Double {
        // The result is stored in angleElevator as well as added to the returned value, so that
        // field holds the last correction.
        angleElevator = disControl?.angle2v(gzBCloundRate, gzCurrentServoRaw)!!
        return elevator + angleElevator
    }

    private var focusCamLock = false
    private var focusCamLockAuto = false

    // 每4秒统计一次图传数据量
    inner class CFPVThread : Thread() {
        override fun run() {
            try {
                // The loop runs until fpvCalculation turns false. The first report is sent at once
                // and the following ones every 4 seconds.
                while (fpvCalculation) {
                    // Counts bytes over a 4-second window and converts them to kilobits per
                    // second: bytes * 8 / 4 / 1024. For example, 512000 bytes gives 512000 * 8 / 4
                    // = 1024000, then / 1024 = 1000.0. The first two steps are integer math, and
                    // only the last division is done in float.
                    val fpvResult = (H517Constant.fpvDataLength * 8 / 4 / 1024.toFloat()).toString() + "KB"
                    // The counter is reset right after it is read, so each report covers only the
                    // bytes received since the previous one.
                    H517Constant.fpvDataLength = 0
                    val message = Message()
                    // What 2 marks this message as the transfer-rate text for MyHandler. obj
                    // carries the formatted string.
                    message.what = 2
                    message.obj = fpvResult
                    mMyHandler?.sendMessage(message)
                    sleep(4000)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun fnStopAllMode() {
        editorToolChanged(Common.EditorTools.stopDetectionMode)
        editorToolChanged(Common.EditorTools.stopDelayMode)
        editorToolChanged(Common.EditorTools.stopFullSceneryMode)
        editorToolChanged(Common.EditorTools.STOP_ALLMODE)
    }

    private fun openFpvCalculation() {
        mVBinding.fpvRateInfo.visibility = View.VISIBLE
        USBConstant.openFpvCalculation = true
        H517Constant.fpvDataLength = 0
        val calculationThread = CFPVThread()
        calculationThread.start()
    }

    private var showCamSet = false
    private var cameraSettingFragment: CameraSetBaseFragment? = null
    override fun showCameraSet() {
        if (!showCamSet) {
            showCamSet = true
            if (cameraSettingFragment == null) {
                cameraSettingFragment = if (AirType.isResolutionPlaneType(drone)) CameraSettingFragmentH717A() else CameraSettingFragment()
                // Both branches do the same replace. The first branch only creates and keeps the
                // fragment, which is then reused when it is shown again.
                supportFragmentManager.beginTransaction().replace(R.id.cameraSettingFrag, cameraSettingFragment as Fragment).commitAllowingStateLoss()
            } else {
                supportFragmentManager.beginTransaction().replace(R.id.cameraSettingFrag, cameraSettingFragment as Fragment).commitAllowingStateLoss()
            }
            rockMapDataFragment?.showSetAirHead(false)
            rightOptionFragment?.let {
                it.cameraSet(false)
            }
            // A full-screen overlay is placed on top so that tapping outside the settings closes
            // them.
            mVBinding.cameraSettingUnClick.visibility = View.VISIBLE
            mVBinding.cameraSettingUnClick.bringToFront()
            mVBinding.cameraSettingUnClick.setOnClickListener { cancelCameraSet() }
            rockMapDataFragment?.setShowCamParameterSet(true)
            rockMapDataFragment?.showPhotometric(false)
            rightOptionFragment?.setShowingCamSet(true)
        } else {
            // Calling this again while the settings are showing works as a toggle and closes them.
            cancelCameraSet()
        }
    }

    override fun cancelCameraSet() {
        if (showCamSet) {
            rightOptionFragment?.setShowingCamSet(false)
            showCamSet = false
            rockMapDataFragment?.showSetAirHead(true)
            rightOptionFragment?.cameraSet(true)
            cameraSettingFragment?.let {
                // mOnDestroy is called before the removal, while the fragment is still attached.
                // The instance is kept for reuse.
                it.mOnDestroy()
                supportFragmentManager.beginTransaction().remove(it as Fragment).commitAllowingStateLoss()
            }
            mVBinding.cameraSettingUnClick.visibility = View.GONE
            rockMapDataFragment?.setShowCamParameterSet(false)
            // The photometric control is restored only for H717 types, even though it was hidden
            // for every type.
            if (AirType.isH717Type(drone)) rockMapDataFragment?.showPhotometric(true)
        }
    }

    override fun updateTimerCamera(timerCamShow: Boolean) {
        if (timerCamShow) {
            // A timer value of 0 shows nothing new and leaves the view's visibility as it is.
            if (drone.hCamera.timerCamTime != 0) {
                if (mVBinding.timerCamera.visibility == View.GONE) mVBinding.timerCamera.visibility = View.VISIBLE
                mVBinding.timerCamera.text = drone.hCamera.timerCamTime.toString()
            }
        } else {
            if (mVBinding.timerCamera.visibility == View.VISIBLE) mVBinding.timerCamera.visibility = View.GONE
        }
    }

    private var photometricLock = false

    //自动对焦
    override fun photometricFocus(auto: Boolean) {
        if (auto) {
            photometricLock = true
            vps_blc_mode_default()
        } else {
            photometricLock = false
        }
        // Any pending message is removed first, so only one of this kind is queued at a time. A
        // delay of 0 runs it on the next handler pass.
        mMyHandler?.removeMessages(H517Constant.VSF_CON_WHAT_104)
        mMyHandler?.sendEmptyMessageDelayed(H517Constant.VSF_CON_WHAT_104, 0)
    }

    private fun focusInit() {
        if (photometricLock) {
            vps_blc_mode_default()
        }
        mVBinding.cancelFocus.setOnClickListener { }
        mVBinding.lock.setOnClickListener {
            focusShowing = true
            // Each tap restarts the 2-second timer instead of adding a second one.
            mMyHandler?.removeMessages(FOCUS_HITE)
            mMyHandler?.sendEmptyMessageDelayed(FOCUS_HITE, 2000)
            // When the lock is already on, sending 0 releases it. Otherwise, sending 1 sets it.
            if (focusCamLock) {
                LogX.e("cancelFocus  lock 解锁")
               sendSettingparam(H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_LOCK.value, 0)

            } else {
                LogX.e("cancelFocus  lock 锁定")
                sendSettingparam(H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_LOCK.value, 1)
            }
        }
        mVBinding.centerLock.setOnClickListener {
            focusShowing = true
            mMyHandler?.removeMessages(FOCUS_HITE)
            mMyHandler?.sendEmptyMessageDelayed(FOCUS_HITE, 2000)
            // This uses its own flag, focusCamLockAuto, but sends the same lock command as the
            // lock button.
            if (focusCamLockAuto) {
                LogX.e("cancelFocus  lockcenter 解锁")
                sendSettingparam(H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_LOCK.value, 0)

            } else {
                LogX.e("cancelFocus  lockcenter 锁定")
                sendSettingparam(H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_LOCK.value, 1)
            }
        }
    }

    private fun vps_blc_mode_default() {
        // Resetting to the default mode cancels any focus first, then restarts the 2-second
        // message before the command is sent.
        focusShowing = true
        mMyHandler?.removeMessages(H517Constant.VSF_CON_WHAT_104)
        mMyHandler?.sendEmptyMessageDelayed(H517Constant.VSF_CON_WHAT_104, 2000)
        cancelFocus()
        sendSettingparam(H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_DEFAULT.value, 0)

    }

    private var focusShowing = false
}
