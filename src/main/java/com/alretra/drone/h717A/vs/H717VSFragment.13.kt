package com.alretra.drone.h717A.vs

import android.annotation.SuppressLint
import android.os.Message
import android.view.View
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.H717AActivity
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.DebugFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.Joystick
import kotlin.math.abs

class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(), EditMapTypeFragment.RockMapTypeListener,
    CameraSetBaseFragment.CameraSetListener,
    FingerDrawViewListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener
    , SurroundModeDialogFragment.SurroundModeDialogListener, FollowModeDialogFragment.FollowModeDialogListener {
    private lateinit var mActivity: H717AActivity
    private lateinit var app: AlretraDroneApplication
    private var isDetectionMode: Boolean = false

    private var listener: VSFOptionListener? = null
    private var showLatlon: Boolean = false
    private var roll: Float? = null
    private var pitch: Float? = null
    private var yaw: Float? = null
    private var currentMode: Int = 0
    private var debugFragment: DebugFragment? = null
    private var showingSurroundDialog = false
    private var showingFollowDialog = false
    private var runningMode = false
    private var masterLensRunning = false
    private var tempTimerCamTime = 0
    private lateinit var drone: AlretraDrone
    private var airMode = 0
    private var joystick: Joystick? = null
    private var isCalibrationWrong = false
    private var isMasterLens = false
    private var isOriginalityModeClick = false
    private var airIsConnection = false
    private var mVSFHandler: VSFHandler? = null

    /**
     * 校准故障
     */
    fun isCalibrationWrong(status: Boolean) {
        isCalibrationWrong = status
        val message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_9
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(message)
        }
    }

    fun videoWifiSignal(wifiSingal: Int) {
        val message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_10
        message.arg1 = wifiSingal
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(message)
        }
    }

    fun setAttitude(roll: Float, pitch: Float, yaw: Float, rotates: Float) {
        // Attitude display is gated twice: "SHOWPICH" must be on before "SHOW_LATITUDE_LONGITUDE"
        // is even read, so showLatlon keeps its previous value while "SHOWPICH" is off.
        if(PreferencesUtils.getInstance().getBoolean("SHOWPICH", false)){
            this.showLatlon = PreferencesUtils.getInstance().getBoolean(
                "SHOW_LATITUDE_LONGITUDE", false)
            if(showLatlon){
                if(mVBind.attitudeTestLay.visibility == View.GONE){
                    mVBind.attitudeTestLay.visibility = View.VISIBLE
                }

                // Each label is rewritten only when its angle changes, to avoid redundant text
                // updates on every attitude frame; the cached values start as null so the first
                // frame always writes.
                if(this.roll != roll){
                    mVBind.alretraRoll.text = "${roll.toInt()}°"
                    this.roll = roll
                }
                if(this.pitch != pitch){
                    mVBind.alretraPitch.text = "${pitch.toInt()}°"
                    this.pitch = pitch
                }
                if(this.yaw != yaw){
                    mVBind.alretraYaw.text = "${yaw.toInt()}°"
                    this.yaw = yaw
                }

            }else{
                if(mVBind.attitudeTestLay.visibility == View.VISIBLE){
                    mVBind.attitudeTestLay.visibility = View.GONE
                }
            }
        }

        // The debug panel gets attitude at most once per 500 ms window keyed by "setAttitude",
        // independent of the on-screen labels above.
        if (isTestMode() && !Utils.isFastClick("setAttitude",500)) {
            if (debugFragment != null) {
                debugFragment!!.setAttitude(roll, pitch, yaw)
            }
        }
    }

    fun setELE(ele1: Long, ele2: Long, ele3: Int, ele4: Short) {
        if (debugFragment != null) {
            debugFragment!!.setELE(ele1, ele2, ele3, ele4)
        }
    }

    fun setBarometerHeight(barometerH: Float) {
        if (debugFragment != null) {
            debugFragment!!.setBarometerHeight(barometerH)
        }
    }

    ///设置无人机经纬度数据
    fun setAirLatLon(data: String) {
        val message = Message()
        message.what = H517Constant.ROCKER_WHAT_202
        message.obj = data
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(message)
        }
    }

    // Only the first altitude string is forwarded; alitudeT is ignored.
    fun setHNAValueAlretraHeight(alitude: String, alitudeT: String) {
        val message = Message()
        message.what = H517Constant.ROCKER_WHAT_208
        message.obj = alitude
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(message)
        }
    }

    // Speed and distance go out as two separate messages, so the handler sees them as two
    // independent updates.
    fun setSpeakAirhight(vx: String, dist: String) {
        val message = Message()
        message.what = H517Constant.ROCKER_WHAT_206
        message.obj = vx
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(message)
        }

        val message1 = Message()
        message1.what = H517Constant.ROCKER_WHAT_207
        message1.obj = dist
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(message1)
        }
    }

    fun setRockerData() {
        val message = Message()
        message.what = H517Constant.ROCKER_WHAT_209
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(message)
        }
    }

    fun refreshTOF() {
        if (debugFragment != null) {
            debugFragment!!.refreshTOF()
        }
    }

    ///设置天面发射的经纬度
    fun setAlretraTopRockerLatLon(latlonstr: String) {
        val message = Message()
        message.what = H517Constant.ROCKER_WHAT_203
        message.obj = latlonstr
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(message)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handlerSetRockerData(
        throttleRaw: Int,
        rudderRaw: Int,
        elevatorRaw: Int,
        aileronRaw: Int
    ) {
        if (showLatlon){
            // Raw stick values are scaled by 0.1 and truncated, so a raw 735 shows as "73%" and a
            // raw -5 shows as "0%".
            mVBind.alretraRockerThrottle.text = "${(throttleRaw * 0.1).toInt()}%"

            // The 50-unit dead band is tested against the drone's current joystick, not the
            // rudderRaw argument; the argument only supplies the shown percentage, and a null
            // joystick throws here.
            if (abs(drone.joystick?.rudderRaw!!) < 50) {
                mVBind.alretraRockerRudder.text = "0%"
            } else {
                mVBind.alretraRockerRudder.text = "${(rudderRaw * 0.1).toInt()}%"
            }

            if (abs(drone.joystick?.elevatorRaw!!) < 50) {
                mVBind.alretraRockerElevator.text = "0%"
            } else {
                mVBind.alretraRockerElevator.text = "${(elevatorRaw * 0.1).toInt()}%"
            }

            if (abs(drone.joystick?.aileronRaw!!) < 50) {
                mVBind.alretraRockerAileron.text = "0%"
            } else {
                mVBind.alretraRockerAileron.text = "${(aileronRaw * 0.1).toInt()}%"
            }
        }
    }

    // 主页面设置锁定解锁按钮
    fun setLockFly(status: Int) {
        val message = Message()
        message.what = H517Constant.FLYOPTION_WHAT_301
        message.arg1 = status
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(message)
        }
    }

    // 隐藏所有模式
    fun closeAllModeDialog() {
        if (showingFollowDialog) {
            backFollow()
        }
        if (showingSurroundDialog) {
            backSurround()
        }
    }

    fun setRightFragment(window : Int, mode: Int) {
        this.currentMode = mode
        if(window == 2){
            isShowGridLine(true)
        }else{
            isShowGridLine(false)
        }

        // Modes 3, 4, 5, 11, 12, 14 and 31 count as running modes: the mode button switches to its
        // second state and the running-mode view is shown for this mode.
        if (currentMode == 3 || currentMode == 4 || currentMode == 5 ||
            11 == currentMode || 12 == currentMode ||
            14 == currentMode || 31 == currentMode) {

            modeButtonStatu(2)
            runningMode(true, currentMode)

        } else {
            modeButtonStatu(1)
            // While detection mode is active, a non-running mode leaves the running-mode view
            // untouched, so the detection overlay is not torn down by a mode report.
            if(!isDetectionMode){
                runningMode(false, currentMode)
            }
        }

        currentStatus(window, mode)
    }

    fun currentStatus(window : Int, mode: Int) {
        when(window){
            1 -> {
                showCameraLeftTools(false)
            }
            else -> {
                showCameraLeftTools(true)
                // Reaching this branch with a null airMode throws; the recording time is only ever
                // shown here, never hidden, because hiding happens when the left tools are hidden.
                val game = drone.airMode?.isRecord!!
                if(game){
                    showRecTime(true)
                }
            }
        }
    }

    // 左侧所有工具的显示和隐藏
    private fun showCameraLeftTools(show: Boolean) {
        if (show) {
            // In full screen the left tools are not shown, but they are still hidden when show is
            // false.
            if(!mActivity.fullScreen){
                mVBind.cameraLeftTools.visibility = View.VISIBLE
                mVBind.alretraPhotoLay.visibility = View.VISIBLE
            }
        } else {
            mVBind.cameraLeftTools.visibility = View.GONE
            mVBind.alretraPhotoLay.visibility = View.GONE

            showRecTime(false)
        }
    }

    fun showCamShutter() {
        if (mVBind.cameraShutter.visibility == View.GONE) {
            mVBind.cameraShutter.visibility = View.VISIBLE
        }
        val message = Message()
        message.what = H517Constant.VSF_CON_WHAT_103
        if (mVSFHandler != null) {
            // Posted 200 ms later so the shutter view just made visible stays on screen briefly
            // before the handler acts on it.
            mVSFHandler!!.sendMessageDelayed(message, 200)
        }
    }

    // 录像时间
    fun setAlretraCameraRecTime(recTime: String) {
        // Skipping an unchanged text avoids a relayout every time the same recording time is
        // reported.
        if (mVBind.alretraCameraRecTime.text != recTime) {
            mVBind.alretraCameraRecTime.text = recTime
        }
    }

    //录像时间是否显示
    fun showRecTime(show: Boolean) {
        if (show) {
            if (mVBind.alretraRecTimeLay.visibility == View.GONE) {
                mVBind.alretraRecTimeLay.visibility = View.VISIBLE
            }
        } else {
            if (mVBind.alretraRecTimeLay.visibility == View.VISIBLE) {
                mVBind.alretraRecTimeLay.visibility = View.GONE
            }
        }
    }

    override fun editorToolChanged(tool: Common.EditorTools) {
        if (tool == Common.EditorTools.stopDetectionMode) {
            if(isDetectionMode){
                // Cancelling detection records a cancel-follow user action, except when the
                // aircraft is already in mode 4.
                if(drone.airMode.airCurrentMode != 4){
                    H517Constant.cUserAction = H517Constant.UserAction.UA_CancerImageFollow.value
                }
            }
            startOrStopDetectionMode(false,12)
        } else if (tool == Common.EditorTools.PreviewPic && isDetectionMode){

        }else if (tool == Common.EditorTools.videoOrPic && isOriginalityModeClick){

        }else if(tool == Common.EditorTools.videoOrPic && masterLensRunning){

        }else{
            if(listener != null){
                this.listener!!.removeVSFItemDetail()
            }
            when(tool){
                Common.EditorTools.NONE -> showSelectModle(false)
                Common.EditorTools.stopMasterLens -> {
                    // stopMasterLens can end detection twice, here and again below when
                    // isMasterLens is set; the second pass only runs for that flag.
                    startOrStopDetectionMode(false, 24)

                    if(listener != null){
                        listener!!.editToolChanged(tool)
                    }
                }
                else -> {
                    if(listener != null){
                        listener!!.editToolChanged(tool)
                    }
                }
            }
        }


        // This second pass runs for every tool that got past the guards above, including those
        // already forwarded to the listener.
        when(tool){
            Common.EditorTools.stopMasterLens -> {
                if(isMasterLens){
                    startOrStopDetectionMode(false, 24)
                }
            }
            // All of these originality stop tools share the same removal with argument 0.
            Common.EditorTools.stopEllipseMode -> removeOriginalityFrag(0)
            Common.EditorTools.stopRoket -> removeOriginalityFrag(0)
            Common.EditorTools.stopGoAway -> removeOriginalityFrag(0)
            Common.EditorTools.stopRangeMode -> removeOriginalityFrag(0)
            Common.EditorTools.stopDrift -> removeOriginalityFrag(0)
            Common.EditorTools.stopSceneryVideo -> removeOriginalityFrag(0)
            else -> {}
        }

    }

    override fun maptype(type: Int) {
        if(listener != null){
            this.listener!!.setMapType(type)
        }
    }

    override fun findLocationClick(type: Int) {
        findLocation(type)
    }

    /**
     * 设置飞机断开连接的界面
     */
    fun onDisconnectionStatus() {
        // A pending timer shot is cancelled and its countdown cleared only if the timer view was
        // visible.
        if (mVBind.timerCamera.visibility == View.VISIBLE) {
            mVBind.timerCamera.visibility = View.GONE
            tempTimerCamTime = 0
        }
        disconnectionStatus()
        airIsConnection = false
        mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.h501m_click)
        // Coordinates are zeroed rather than cleared, so 0.0, 0.0 stands for no position here.
        app.getFreshcoordinate().setLat(0.0)
        app.getFreshcoordinate().setLon(0.0)
        drone.airConnectionStatus.setAirConnection(false)
        drone.air4GData.resetSignalParameters(6)
        drone.avoidanceData.setAvoidanceTargetSystem(H517Constant.HBS_CalibRequired.HBS_CALIB_REQUIRED_UNKNOWN.value)
        drone.airBaseParameters.setTmepAirSN("")
        drone.airBaseParameters.setActivationSN("")
        drone.airMode.setRecord(false)
        drone.airConnectionStatus.setReceiveBSSID(false)

        drone.airMode.setReturnBackMode(false)
        drone.airMode.setSurroundFly(false)
        drone.airMode.setFollowMode(false)
        drone.airMode.setWaypointMode(false)

        drone.airBaseParameters.setAutopilotVer("")
        drone.airBaseParameters.setCloudVersion("")
        drone.airBaseParameters.setAirBaseVersion("")
        drone.relayHeartBeat.setRemotoBaseVersion("")

        drone.compassCalibration.horizontalCalibration = false

        showRecTime(false)

        drone.hCamera.cameraVessionID = 0
        drone.hCamera.delayCamStatus = H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_IDLE.value
        // Detection is stopped with reason 11 so its overlay does not outlive the link; the
        // listener is told last, after the model is reset.
        if(isDetectionMode){
            startOrStopDetectionMode(false,11)
        }
        if(listener != null){
            this.listener!!.onDisconnectionStatusView()
        }
    }

}
