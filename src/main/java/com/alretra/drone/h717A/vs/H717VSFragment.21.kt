package com.alretra.drone.h717A.vs

import android.os.Handler
import android.os.Looper
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.detectionControl.v2.TargetPositionV2
import com.alretra.drone.drone.variables.AlternatePointPlanning
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.view.AvoidanceShow
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.vs.dialog.VSFModeChooseDialog
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseFollowTypeDialog
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseSurroundTypeDialog
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.alretraDrone.view.widgets.FocusRelativeLayout
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType

class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(), EditMapTypeFragment.RockMapTypeListener, CameraSetBaseFragment.CameraSetListener,
    FingerDrawViewListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener,
    SurroundModeDialogFragment.SurroundModeDialogListener, FollowModeDialogFragment.FollowModeDialogListener {

    private lateinit var app: AlretraDroneApplication
    private lateinit var drone: AlretraDrone
    var avod: AvoidanceShow? = null
    private var chooseFollowType = 0
    var trackDrawArea: FocusRelativeLayout? = null
    var listener: VSFOptionListener? = null
    var showingCamSet: Boolean = false
    internal var mVSFDetectHandler: VSFDetectHandler? = null
    var clickCancel: Boolean = false
    var showingFocalView: Boolean = false
    var yaw: Float? = null
    var pitch: Float? = null
    var roll: Float? = null
    private var clickGo = false
    private var playWidth: Int = 0
    private var playHeight: Int = 0
    var runningMode: Boolean = false
    var vibrate = true
    var sendCancle817C: Boolean = false
    private var originalityType = 1
    var chooseSurroundTypeWDialog: H501MChooseSurroundTypeDialog? = null
    var chooseFollowTypeWDialog: H501MChooseFollowTypeDialog? = null
    var modeChooseDialog: VSFModeChooseDialog? = null
    var showLatlon = false
    var imgHeightTemp: Int = 0
    var imgWidthTemp: Int = 0
    internal var backStr = "backStr"
    var canShowGo = true
    var lockBtnRunning: Boolean = false
    var x2Temp: Int = 0
    var y2Temp: Int = 0
    var xTemp: Int = 0
    var yTemp: Int = 0
    var rocketDistance = 10
    var driftType = 10
    var ellipseTurn = 1
    private var isDeveloperMode = false
    private var isDeveloperTest = false
    /**
     * Test mode is on when either developer flag is set.
     */
    private val isTestMode: Boolean
        get() = isDeveloperMode || isDeveloperTest
    var typeTemp = 1
    var sysTimeTemp: Long = 0
    var dealTime2Temp: Long = 0
    var tempBatteryVlaue = 0
    var currentMode: Int = 0
    var tempBatteryVoltage: Int = 0
    var isModeTime: Boolean = false
    var isShowITWrapping: Boolean = false
    var zoomSize: Double = 0.toDouble()
    var latitudeSize: Double = 0.toDouble()
    var airMode: Int = 0
    var remoteModeType: Int = 0
    var avoidClose: Int = 0
    var ballHight: Int = 0
    var ballHightFocal: Int = 0
    var bgHight: Int = 0
    var bgHightFocal: Int = 0
    var closeTime: Int = 0
    var delayDrawing: Boolean = false
    var detectRunningV2: Boolean = false
    var downTimem: Long = 0
    var flickMode: Int = 0
    var isCalibrationWrong: Boolean = false
    var isMaintenanceDevice: Boolean = false
    var landType: Int = 0
    var privTimeTask: Long = 0
    var relaysettingC: Boolean = false
    var sendDetectThread: Thread? = null
    var showCamSet: Boolean = false
    var showCount: Int = 0
    var startY: Int = 0
    var startYFocal: Int = 0
    var timerShow: Boolean = false
    var translationYCurren: Float = 0f
    var isUplongClickType: Boolean = false
    var avoidanceChange: Int = 0
    var maxZoom: Double = 0.toDouble()
    var minZoom: Double = 0.toDouble()
    var parameterUnit: Int = 0
    var positons = ArrayList<TargetPositionV2>()
    var positonsTemp = ArrayList<TargetPositionV2>()

    /**
     * Does nothing unless originalityType is 21, and the speed argument is not used here. clickGo
     * is cleared on every call, whatever the type.
     */
    override fun startSurroundMode(speed: Int) {
        clickGo = false
        if (originalityType == 21) {
            listener?.startVSFSurroundMode()
            // Only drones that use detection V2 get the target position resent. It is marked
            // custom (1) first and then sent together with the current play size.
            if (AirType.isDetectV2(drone)) {
                val targetPositionV2 = drone.airMode.detectMode.targetPositionV2
                targetPositionV2.setCustom(1)
                listener?.sendDetectPosition(targetPositionV2, playWidth, playHeight, 5)
            }
            // The user action is recorded as image follow even for surround, and this happens
            // whether or not detection V2 is in use.
            H517Constant.setCUserAction(H517Constant.UserAction.UA_ImageFollow.value)

            // Both the detection flag and the GZ flag are cleared after surround has started, so
            // later code does not see those modes as still running.
            app.drone.airBaseParameters.isDetectioning = false
            app.drone.airBaseParameters.isGZRuning = false
        }
    }

    override fun setSurroundSpeed(speed: Int) {
        listener?.setVSFSurroundSpeed(speed)
    }

    override fun onFollowPause() {
        // The pause is forwarded together with the current detect mode, so the listener knows
        // which mode was paused.
        listener?.onVSFFollowPause(getDetectMode())
    }

    var airDetectStatus = 0

    override fun alternateLandingItemClick(alternatePointPlanning: AlternatePointPlanning) {
    }

    override fun clearAlternateLanding() {
    }

    override fun clearTrajectory() {
    }

    override fun noFlyTestClick(isOpen: Boolean) {

    }

    /**
     * There is no presenter, so this returns null and the fragment does not use a presenter.
     */
    override fun initPresenter(): BasePresenter? {
        return null
    }

    fun setCloudAngle(mOb: Int) {

        // The angle comes as an unsigned 16-bit value in hundredths of a degree:
        // fold it back to a signed value and clamp it at -15 degrees.
        var mOb: Int = mOb
        // Raw values above 9000 (90 degrees) are read as negative: the value is an unsigned 16-bit
        // count, so subtracting 65536 gives the signed angle. For example, 64036 becomes -1500.
        if (mOb > 9000) {
            mOb -= 65536
        }
        // Clamps only at the lower end, so anything below -1500 (-15 degrees) shows as -15.
        // Positive values up to 9000 pass through unchanged.
        val i = if (mOb < -1500) -1500 else mOb
        // Dividing by 100 turns hundredths into degrees, and toInt truncates toward zero, so -1250
        // is shown as "-12°".
        mVBind.tvPTZAngle.text = (i / 100.0f).toInt().toString() + "°"
        // The icon is rotated by 360 minus the angle, which turns it opposite to the angle's sign.
        // An angle of -15 degrees gives a rotation of 375, which draws the same as 15 degrees.
        mVBind.imgPTZAngle.rotation = 360 - i / 100.0f
    }

    fun modeButtonStatu(type: Int) {
        // Type 1 clears isModeTime and type 2 sets it. Any other value leaves the flag as it was.
        when (type) {
            1 -> isModeTime = false
            2 -> isModeTime = true
            else -> {

            }
        }
    }

    fun relaySettingCloud(relaysettingC: Boolean) {
        this.relaysettingC = relaysettingC
    }

    private fun remoteDirectiontips() {
    }

    var lostHandler = Handler(Looper.getMainLooper())
    var lostCount = 0
    var lostRunnable: Runnable = Runnable { }

    /**
     * This Handler is built with no Looper, so it binds to the Looper of the thread that creates
     * the fragment. lostHandler, by contrast, is tied to the main looper.
     */
    var setRockerTimerHander: Handler = Handler()
    var setRockerTimerRun: Runnable = Runnable { }

    var totalPart = 0

    override fun setFollowType(type: Int) {
        // This only stores the chosen type and starts nothing. chooseFollowType is read elsewhere
        // when the mode actually starts.
        chooseFollowType = type
    }
}
