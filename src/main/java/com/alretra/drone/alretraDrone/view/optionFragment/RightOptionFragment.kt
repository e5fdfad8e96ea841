/*
 * Runs the right-hand control column over the flight view: camera buttons (photo/video toggle,
 * shutter, album preview), waypoint-editing buttons, a gimbal slider ball with up/down buttons,
 * and a focal zoom slider. onCreateView binds the layouts, takes the drone and mission from the
 * application object, wires every listener and registers for drone events. Button presses become
 * Common.EditorTools values, and slider moves become sentCloundStatic or sentFocalData calls, all
 * sent to the host activity through RightOptionListener. onDroneEvent refreshes the ISO/shutter
 * text, the mode badge, the focal slider's visibility and maxZoom. isDelayCamRunning stores
 * delayStatus and delayCamRunning, which gate both setCameraType and the shutter click, and
 * translationYCurren is shared by the drag, tap and long-press paths.
 */
package com.alretra.drone.alretraDrone.view.optionFragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H501mOptionCameraBinding
import com.alretra.drone.databinding.H501mOptionRightFragmentBinding
import com.alretra.drone.databinding.H501mOptionRightWaypointFragmentBinding
import com.alretra.drone.dialogs.CustomDialog
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.alretraDrone.variables.mission.AirMission
import com.alretra.drone.alretraDrone.view.widgets.H501mCloundControlView
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

/**
 * Receives drone events through onDroneEvent once onCreateView registers it, and is removed again
 * in onDestroy; the host activity must implement RightOptionListener or onCreateView fails on the
 * cast.
 */
class RightOptionFragment : Fragment(), AlretraDroneInterfaces.OnDroneListener {
    /**
     * Binding for the fragment's root layout; the waypoint and camera bindings below are bound
     * onto this same root, so all three are null until onCreateView runs and every access goes
     * through ?. .
     */
    private var view: H501mOptionRightFragmentBinding? = null
    /**
     * Bound with bind() on the root view rather than inflated, so its ids must exist inside the
     * root layout's hierarchy.
     */
    private var h501mOptionRightWaypointFragmentBinding: H501mOptionRightWaypointFragmentBinding? =
        null
    private var h501mOptionCameraBinding: H501mOptionCameraBinding? = null
    /**
     * Taken from the application in onCreateView; only doClearMissionConfirmation reads it, to
     * count items.
     */
    private var mission: AirMission? = null
    private var drone: AlretraDrone? = null
    /**
     * Selected mode string from airBaseParameters; the string literal it is compared with picks
     * the H717CameraParamenter status table in the shutter click and isDelayCamRunning, and swaps
     * the icons of states 4 and 5 in setCameraType.
     */
    private var droneName = ""
    private lateinit var app: AlretraDroneApplication
    /**
     * Last status given to isDelayCamRunning; the shutter click compares it with the starting and
     * pause values to suspend or resume a timed capture instead of shooting.
     */
    var delayStatus: Int = 0


    /**
     * After a toggle click the toggle stays disabled for 1500 ms; fClickgRun then re-enables it
     * and clears changeClicking. While changeClicking is true, setCameraType does not turn the
     * toggle back on early.
     */
    private val fClickHander = Handler(Looper.getMainLooper())
    private val fClickgRun = Runnable {
        fClickHander.removeCallbacksAndMessages(null)
        changeButtonEnable(true)
        changeClicking = false
    }
    /**
     * When true, camera-parameter events hide the ISO/shutter text instead of updating it.
     */
    var showingCamSet = false
    /**
     * Re-enables the shutter 1500 ms after a photo-mode press, so a capture cannot be started
     * twice in that window.
     */
    private val camHandler = Handler(Looper.getMainLooper())
    private val camRunnable = Runnable {
        camHandler.removeCallbacksAndMessages(null)
        cameraPhotosOrVideoBtEnable(true)
    }

    /**
     * Last state passed to albumBtEnable; the view is only touched when the requested state
     * differs from this value.
     */
    var canInAlbum = false
    var listener: RightOptionListener? = null
    /**
     * Finger position at ACTION_DOWN, written by both the gimbal ball and focal ball listeners;
     * the ball listener measures its 20 px slop from here.
     */
    private var touchX = 0f
    private var touchY = 0f
    /**
     * A press on the gimbal ball becomes a drag only if the finger is still down and has not moved
     * beyond the slop after 200 ms; the runnable then sets isLongClicking.
     */
    private val longPressHandler = Handler()
    private val longPressRunnable = Runnable {
        longPressHandler.removeCallbacksAndMessages(null)
        if (isPressing) {
            isLongClicking = true
        }
    }
    /**
     * Set on ACTION_DOWN and cleared on release or when the finger moves more than 20 px before
     * the long press fires, so a quick swipe never starts a drag.
     */
    private var isPressing = false
    private var isLongClicking = false

    internal var mView: View? = null
    /**
     * Written through relaySettingCloud; while true the gimbal ball listener consumes every event
     * without moving the ball.
     */
    var relaysettingC = false
    /**
     * True from a toggle click until fClickgRun runs 1500 ms later.
     */
    var changeClicking = false
    /**
     * Window Y of the gimbal track and the heights of track and ball, measured lazily by
     * getViewDatas when any is zero; ball travel is bgHight - ballHight, e.g. 300 - 40 = 260 px.
     */
    var startY = 0
    var bgHight = 0
    var ballHight = 0
    /**
     * Same measurements for the focal track, filled by getViewFocalDatas.
     */
    var startYFocal = 0
    var bgHightFocal = 0
    var ballHightFocal = 0

    /**
     * Passing true hides the column with a slide-out animation; passing false shows it with a
     * slide-in.
     */
    fun hintRight(show: Boolean) {
        LogX.e("RightOption = $show ")
        if (show) {
            view?.rightRootView?.visibility = View.GONE
            view?.rightRootView?.animation =
                AnimationUtils.makeOutAnimation(activity, true)
        } else {
            view?.rightRootView?.visibility = View.VISIBLE
            view?.rightRootView?.animation =
                AnimationUtils.makeInAnimation(activity, false)
        }
    }

    /**
     * 显示左侧相机工具栏
     */
    private fun showCameraLeftTools(show: Boolean) {
        // Hiding the camera tools also hides the recording-time row, so it stays hidden until
        // showRecTime(true) is called again.
        if (show) {
            h501mOptionCameraBinding?.cameraLeftTools?.visibility = View.VISIBLE
        } else {
            h501mOptionCameraBinding?.cameraLeftTools?.visibility = View.GONE
            showRecTime(false)
        }
    }


    /**
     * 显示左侧相机录像时间
     */
    fun showRecTime(show: Boolean) {
        if (show) {
            h501mOptionCameraBinding?.alretraRecTimeLay?.visibility = View.VISIBLE
        } else {
            h501mOptionCameraBinding?.alretraRecTimeLay?.visibility = View.GONE
        }
    }

    fun setAlretraCameraRecTime(time: String) {
        h501mOptionCameraBinding?.alretraCameraRecTime?.text = time
    }

    /**
     * 显示航点规划时布局
     */
    private fun showMapRightLayTwo(show: Boolean) {
        // Hiding the waypoint panel also closes any open secondary bar, so none stays on screen
        // without its panel.
        if (show) {
            h501mOptionRightWaypointFragmentBinding?.mapRightLayTwo?.visibility = View.VISIBLE
        } else {
            h501mOptionRightWaypointFragmentBinding?.mapRightLayTwo?.visibility = View.GONE
            dismissAllSecondView()
        }
    }

    /**
     * 隐藏所有辅助选择栏
     */
    fun dismissAllSecondView() {
        // Each secondary bar is animated out only if it is visible, then forced to GONE either
        // way; calling this when all are hidden changes nothing visible.
        if (h501mOptionRightWaypointFragmentBinding?.alretraWayDraw?.visibility == View.VISIBLE) {
            h501mOptionRightWaypointFragmentBinding?.alretraWayDraw?.animation =
                AnimationUtils.makeOutAnimation(activity, true)
        }
        h501mOptionRightWaypointFragmentBinding?.alretraWayDraw?.visibility = View.GONE
        if (h501mOptionRightWaypointFragmentBinding?.alretraDeletPiont?.visibility == View.VISIBLE) {
            h501mOptionRightWaypointFragmentBinding?.alretraDeletPiont?.animation =
                AnimationUtils.makeOutAnimation(activity, true)
        }
        h501mOptionRightWaypointFragmentBinding?.alretraDeletPiont?.visibility = View.GONE
        if (h501mOptionRightWaypointFragmentBinding?.alretraGuidePiont?.visibility == View.VISIBLE) {
            h501mOptionRightWaypointFragmentBinding?.alretraGuidePiont?.animation =
                AnimationUtils.makeOutAnimation(activity, true)
        }
        h501mOptionRightWaypointFragmentBinding?.alretraGuidePiont?.visibility = View.GONE
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the fragment manager adds the returned
        // root.
        view = H501mOptionRightFragmentBinding.inflate(inflater, container, false)
        h501mOptionRightWaypointFragmentBinding =
            H501mOptionRightWaypointFragmentBinding.bind(view!!.root)
        h501mOptionCameraBinding = H501mOptionCameraBinding.bind(view!!.root)
        // Starts with the photo-mode icons; setCameraType and onDisconnection replace them later.
        h501mOptionCameraBinding?.cameraPreviewPic?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
        h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.h501m_camera_pic_mode_btn_bg)
        h501mOptionCameraBinding?.cameraToggleVideoPic?.setImageResource(R.drawable.h501m_camera_video_touch_btn_bg)
        // Requires the host activity to use AlretraDroneApplication and to implement
        // RightOptionListener; otherwise the casts throw. A null drone throws at line 175.
        app = activity?.application as AlretraDroneApplication
        drone = app.drone
        // The drone!! makes a missing drone fail here, before any listener is wired.
        droneName = drone!!.airBaseParameters.getAirSelectMode()
        // Drones passing isDetect817DorC9or717D start with a 5.0 zoom range; all others keep the
        // field default of 2.0 until a camera event sets it from the resolution.
        if (AirType.isDetect817DorC9or717D(drone)) {
            maxZoom = 5.0
        }
        // Assigned before the listeners fire, so setTool and the slider callbacks reach the host
        // activity.
        listener = activity as RightOptionListener
        onclickOption()
        mission = app.airMission
        // Must come after app and drone are set, since setLeftWaypointText reads app.resources and
        // the camera branch reads drone; the stored window value (default 1) with mode 1 hides
        // both the camera tools and the waypoint panel.
        currentStatus(PreferencesUtils.getInstance().getInt("SHOW_WINDOW_TAG", 1), 1)
        initCloundView()
        // Paired with removeDroneListener in onDestroy.
        drone?.events?.addDroneListener(this)
        return view?.root
    }

    /**
     * Switches the toggle and shutter to their disconnected icons; it does not change the enabled
     * state.
     */
    fun onDisconnection() {
        h501mOptionCameraBinding?.cameraToggleVideoPic?.setImageResource(R.drawable.h501m_video)
        h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.h501m_click)
    }

    /**
     * A window value of 1 hides the camera tools and lets mode choose the waypoint panel: 2 shows
     * it with the aircraft label, 5 shows it with the stop label, 1, 3 and 4 hide it, and other
     * modes change nothing. Any other window shows the camera tools, hides the panel, ignores
     * mode, and shows the recording time if the drone is recording.
     */
    fun currentStatus(window: Int, mode: Int) {
        if (window == 1) {
            when (mode) {
                1 -> {
                    showCameraLeftTools(false)
                    showMapRightLayTwo(false)
                }
                2 -> {
                    showCameraLeftTools(false)
                    showMapRightLayTwo(true)
                    setLeftWaypointText(true)
                }
                3,
                4 -> {
                    showCameraLeftTools(false)
                    showMapRightLayTwo(false)
                }
                5 -> {
                    showCameraLeftTools(false)
                    showMapRightLayTwo(true)
                    setLeftWaypointText(false)
                }
            }
        } else {
            showCameraLeftTools(true)
            showMapRightLayTwo(false)
            if (drone != null) {
                if (drone!!.airMode.isRecord) {
                    showRecTime(true)
                }
            }
        }
    }

    /**
     * Extra zoom above 1x covered by the full focal track, so the slider spans 1x to 1+maxZoom;
     * e.g. 2.0 gives 1x to 3x, and 5.0 gives 1x to 6x.
     */
    var maxZoom = 2.0
    /**
     * Every waypoint button reads the H501M_ROCKER_DOING preference and does nothing while it is
     * true, and every path sends NONE before its real tool so the host first leaves the current
     * tool.
     */
    private fun onclickOption() {
        // 视频拍照模式切换
        h501mOptionCameraBinding?.cameraToggleVideoPic?.setOnClickListener {
            // Ignored while the fast-click guard is active or while a timer capture reports
            // VPS_CTIS_ST_ONGOING; a null drone or hCamera skips the timer check and goes ahead.
            if (Utils.isCameraChangeFastClick(1500)) {
                return@setOnClickListener
            }
            if (drone != null) {
                val hCamera = drone!!.hCamera
                if (hCamera != null) {
                    if (hCamera.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                        return@setOnClickListener
                    }
                }
            }
            // changeClicking is set before the toggle is disabled, so a setCameraType call during
            // the 1500 ms window does not re-enable it.
            changeClicking = true
            changeButtonEnable(false)
            fClickHander.postDelayed(fClickgRun, 1500)
            setTool(Common.EditorTools.NONE)
            setTool(Common.EditorTools.videoOrPic)
        }
        // drone!! means this handler throws if no drone was obtained; the connection and time-sync
        // checks each show a 2000 ms tip and stop.
        h501mOptionCameraBinding?.cameraPhotosOrVideo?.setOnClickListener {
            LogX.e("开启录像1")
            if (Utils.isCameraChangeFastClick2(1500)) {
                return@setOnClickListener
            }
            if (!drone!!.airConnectionStatus.isAirConnection) {
                val hint = AlretraDroneApplication.getApplication()
                    .getString(R.string.disconnected)
                commNotify(hint, 2000)
                return@setOnClickListener
            }
            if (!drone!!.airBaseParameters.isSyncTimeSuccess_heart) {
                val hint = AlretraDroneApplication.getApplication()
                    .getString(R.string.cam_tip11)
                commNotify(hint, 2000)
                return@setOnClickListener
            }
            // Only cameraMode 0 locks the shutter for 1500 ms; in other modes it stays enabled
            // after a press.
            if (drone?.hCamera != null && drone?.hCamera?.cameraMode == 0) {
                cameraPhotosOrVideoBtEnable(false)
                camHandler.postDelayed(camRunnable, 1500)
            }
            setTool(Common.EditorTools.NONE)
            // Defaults come from the CameraParamenter table and are swapped for the
            // H717CameraParamenter table under the same test isDelayCamRunning uses, so
            // delayStatus is compared against the table it was classified with.
            var cam_tlapse_status: Int =
                CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_starting.value
            var cam_tlapse_status_pause: Int =
                CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_pause.value
            var cam_tlapse_status_nostart: Int =
                CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_nostart.value
            if (AirType.isH717Type(drone) || "H117M" == droneName) {
                cam_tlapse_status =
                    H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_starting.value
                cam_tlapse_status_pause =
                    H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_pause.value
                cam_tlapse_status_nostart =
                    H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_nostart.value
            }
            // A running timed capture is suspended and a paused one resumed, and both return
            // before the snap-mode check; only the remaining states send selectPhotoVideo.
            if (delayStatus == cam_tlapse_status) { //delay拍摄还在跑
                setTool(Common.EditorTools.delayCamSuspend)
                return@setOnClickListener
            } else if (delayStatus == cam_tlapse_status_pause) { //delay拍摄暂停
                setTool(Common.EditorTools.restartDelayMode)
                return@setOnClickListener
            } else {
                setTool(Common.EditorTools.selectPhotoVideo)
            }
            if (drone?.hCamera != null && drone?.hCamera?.cameraMode == 0) {
                // A capture in time-lapse snap mode also sends ALRETRA_EXIT_PICTURE_SETTING to
                // close the photo settings.
                if (drone?.hCamera != null && drone?.hCamera?.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value) {
                    drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_EXIT_PICTURE_SETTING,"")
                }
            }
        }
        // Uses a 2000 ms guard, longer than the shutter's 1500 ms, and is ignored while the
        // H501M_ROCKER_DOING preference is true.
        h501mOptionCameraBinding?.cameraPreviewPic?.setOnClickListener { //进入相册预览照片
            if (Utils.isCameraChangeFastClick2(2000)) {
                return@setOnClickListener
            }
            val h501MRocker = PreferencesUtils.getInstance()
                .getBoolean("H501M_ROCKER_DOING", false)
            if (h501MRocker != true) {
                setTool(Common.EditorTools.NONE)
                setTool(Common.EditorTools.PreviewPic)
            }
        }
        // Opens the route-drawing bar, playing the slide-in animation only when the bar was GONE,
        // so repeated taps do not replay it; the delete and guide buttons below follow the same
        // pattern for their own bars.
        h501mOptionRightWaypointFragmentBinding?.rightDrawRoute?.setOnClickListener { //规划航线
            val h501MRocker = PreferencesUtils.getInstance()
                .getBoolean("H501M_ROCKER_DOING", false)
            if (h501MRocker != true) {
                setTool(Common.EditorTools.NONE)
                if (h501mOptionRightWaypointFragmentBinding?.alretraWayDraw?.visibility == View.GONE) {
                    h501mOptionRightWaypointFragmentBinding?.alretraWayDraw?.animation =
                        AnimationUtils.makeInAnimation(activity, false)
                }
                h501mOptionRightWaypointFragmentBinding?.alretraWayDraw?.visibility = View.VISIBLE
            }
        }
        h501mOptionRightWaypointFragmentBinding?.rightDeleteRoute?.setOnClickListener { //删除航点
            val h501MRocker = PreferencesUtils.getInstance()
                .getBoolean("H501M_ROCKER_DOING", false)
            if (h501MRocker != true) {
                setTool(Common.EditorTools.NONE)
                if (h501mOptionRightWaypointFragmentBinding?.alretraDeletPiont?.visibility == View.GONE) {
                    h501mOptionRightWaypointFragmentBinding?.alretraDeletPiont?.animation =
                        AnimationUtils.makeInAnimation(activity, false)
                }
                h501mOptionRightWaypointFragmentBinding?.alretraDeletPiont?.visibility = View.VISIBLE
            }
        }
        h501mOptionRightWaypointFragmentBinding?.rightGuide?.setOnClickListener { //设置引导点
            val h501MRocker = PreferencesUtils.getInstance()
                .getBoolean("H501M_ROCKER_DOING", false)
            if (h501MRocker != true) {
                setTool(Common.EditorTools.NONE)
                if (h501mOptionRightWaypointFragmentBinding?.alretraGuidePiont?.visibility == View.GONE) {
                    h501mOptionRightWaypointFragmentBinding?.alretraGuidePiont?.animation =
                        AnimationUtils.makeInAnimation(activity, false)
                }
                h501mOptionRightWaypointFragmentBinding?.alretraGuidePiont?.visibility = View.VISIBLE
            }
        }
        // isWaypointMode!! throws if drone or airMode is null; in waypoint mode a 1000 ms tip is
        // shown instead of entering DRAW.
        h501mOptionRightWaypointFragmentBinding?.alretraWayLine?.setOnClickListener { //设置航线
            val h501MRocker = PreferencesUtils.getInstance()
                .getBoolean("H501M_ROCKER_DOING", false)
            if (h501MRocker != true) {
                setTool(Common.EditorTools.NONE)
                if (drone?.airMode?.isWaypointMode!!) {
                    val alretra_501_waypoint_forbidden = AlretraDroneApplication.getApplication()
                        .getString(R.string.h501m_on_waypoint_forbidden)
                    commNotify(alretra_501_waypoint_forbidden, 1000)
                } else {
                    setTool(Common.EditorTools.DRAW)
                }
            }
        }
        // Same guard as the line tool, then enters MARKER.
        h501mOptionRightWaypointFragmentBinding?.alretraWayPoint?.setOnClickListener { //添加航点
            val h501MRocker = PreferencesUtils.getInstance()
                .getBoolean("H501M_ROCKER_DOING", false)
            if (h501MRocker != true) {
                setTool(Common.EditorTools.NONE)
                if (drone?.airMode?.isWaypointMode!!) {
                    val alretra_501_waypoint_forbidden = AlretraDroneApplication.getApplication()
                        .getString(R.string.h501m_on_waypoint_forbidden)
                    commNotify(alretra_501_waypoint_forbidden, 1000)
                } else {
                    setTool(Common.EditorTools.MARKER)
                }
            }
        }
        // Outside waypoint mode this opens the clear-mission confirmation instead of sending a
        // tool directly.
        h501mOptionRightWaypointFragmentBinding?.alretraDelLine?.setOnClickListener { //删除航线
            val h501MRocker = PreferencesUtils.getInstance()
                .getBoolean("H501M_ROCKER_DOING", false)
            if (h501MRocker != true) {
                setTool(Common.EditorTools.NONE)
                if (drone?.airMode?.isWaypointMode!!) {
                    val alretra_501_waypoint_forbidden = AlretraDroneApplication.getApplication()
                        .getString(R.string.h501m_on_waypoint_forbidden)
                    commNotify(alretra_501_waypoint_forbidden, 1000)
                } else {
                    doClearMissionConfirmation()
                }
            }
        }
        // Same guard, then enters TRASH to remove single points.
        h501mOptionRightWaypointFragmentBinding?.alretraDelPoint?.setOnClickListener { //删除航点
            val h501MRocker = PreferencesUtils.getInstance()
                .getBoolean("H501M_ROCKER_DOING", false)
            if (h501MRocker != true) {
                setTool(Common.EditorTools.NONE)
                if (drone?.airMode?.isWaypointMode!!) {
                    val alretra_501_waypoint_forbidden = AlretraDroneApplication.getApplication()
                        .getString(R.string.h501m_on_waypoint_forbidden)
                    commNotify(alretra_501_waypoint_forbidden, 1000)
                } else {
                    setTool(Common.EditorTools.TRASH)
                }
            }
        }
        // Unlike the editing tools, start-flight has no waypoint-mode check; its label is set by
        // setLeftWaypointText.
        h501mOptionRightWaypointFragmentBinding?.leftWaypoint?.setOnClickListener { //开始航线飞行
            val h501MRocker = PreferencesUtils.getInstance()
                .getBoolean("H501M_ROCKER_DOING", false)
            if (h501MRocker != true) {
                setTool(Common.EditorTools.NONE)
                setTool(Common.EditorTools.StartWaypoint)
            }
        }
        // Same guard, then enters LIGHTHOUSE.
        h501mOptionRightWaypointFragmentBinding?.alretraFocus?.setOnClickListener { //设置兴趣点
            val h501MRocker = PreferencesUtils.getInstance()
                .getBoolean("H501M_ROCKER_DOING", false)
            if (h501MRocker != true) {
                setTool(Common.EditorTools.NONE)
                if (drone?.airMode?.isWaypointMode!!) {
                    val alretra_501_waypoint_forbidden = AlretraDroneApplication.getApplication()
                        .getString(R.string.h501m_on_waypoint_forbidden)
                    commNotify(alretra_501_waypoint_forbidden, 1000)
                } else {
                    setTool(Common.EditorTools.LIGHTHOUSE)
                }
            }
        }
        // No waypoint-mode check here; whether the button can be pressed is set by
        // uploadButtonEnable.
        h501mOptionRightWaypointFragmentBinding?.rightUpload?.setOnClickListener {//上传航线
            val h501MRocker = PreferencesUtils.getInstance()
                .getBoolean("H501M_ROCKER_DOING", false)
            if (h501MRocker != true) {
                setTool(Common.EditorTools.NONE)
                setTool(Common.EditorTools.uploadWaypoint)
            }
        }
    }

    /**
     * true selects the aircraft-waypoint label and false the stop label; currentStatus passes true
     * for mode 2 and false for mode 5.
     */
    private fun setLeftWaypointText(aircraft: Boolean) {
        if (aircraft) {
            h501mOptionRightWaypointFragmentBinding?.leftWaypoint?.text =
                app.resources.getString(R.string.alretra_501_waypoint_drone)
        } else {
            h501mOptionRightWaypointFragmentBinding?.leftWaypoint?.text =
                app.resources.getString(R.string.alretra_501_waypoint_stop)
        }
    }

    /**
     * Does nothing for isDetect817DorC9or717D drones. Since canInAlbum starts false, a first call
     * with false only records the value and leaves the view as the layout set it, while a first
     * call with true enables it at full alpha.
     */
    @SuppressLint("ResourceAsColor")
    fun albumBtEnable(enable: Boolean) {
        if (AirType.isDetect817DorC9or717D(drone)) {
            return
        }
        if (enable && !canInAlbum) { //可用
            h501mOptionCameraBinding?.cameraPreviewPic?.isEnabled = true
            h501mOptionCameraBinding?.cameraPreviewPic?.alpha = 1f
        } else if (!enable && canInAlbum) { //不可用
            h501mOptionCameraBinding?.cameraPreviewPic?.isEnabled = false
            h501mOptionCameraBinding?.cameraPreviewPic?.alpha = 0.5f
        }
        canInAlbum = enable
    }

    /**
     * Wraps the text as a SUGGEST_TYPE NotifyBean and posts it as ALRETRA_ZINO_TIPS on the drone
     * event bus; onDroneEvent here sends that type to its empty else branch.
     */
    fun commNotify(message: String, duration: Int) {
        val notifyBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app.drone.events.notifyDroneEvent(
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,
            notifyBean
        )
    }

    /**
     * Forwards every tool, NONE included, to the listener; with no listener the tool is dropped.
     */
    private fun setTool(tool: Common.EditorTools) {
        if (tool == Common.EditorTools.NONE) {
            listener?.editorToolChanged(tool)
        } else {
            listener?.editorToolChanged(tool)
        }
    }

    /**
     * Public entry point for the upload button's state.
     */
    fun setUplaodStatu(open: Boolean) {
        uploadButtonEnable(open)
    }

    /**
     * 上传航线按钮启用或置灰
     *
     */
    @SuppressLint("ResourceAsColor")
    private fun uploadButtonEnable(enable: Boolean) {
        // The delete-line button follows the upload state, so a route can be neither uploaded nor
        // cleared while greyed; image alpha goes between 255 and 80 out of 255.
        if (enable) {
            h501mOptionRightWaypointFragmentBinding?.rightUpload?.isEnabled = true
            h501mOptionRightWaypointFragmentBinding?.alretraUploadText?.setTextColor(
                ContextCompat.getColor(
                    AlretraDroneApplication.getApplication(),
                    R.color.white
                )
            )
            h501mOptionRightWaypointFragmentBinding?.alretraUploadImage?.imageAlpha = 255
            h501mOptionRightWaypointFragmentBinding?.alretraDelLine?.isEnabled = true
            h501mOptionRightWaypointFragmentBinding?.alretraDelLine?.imageAlpha = 255
        } else {
            h501mOptionRightWaypointFragmentBinding?.rightUpload?.isEnabled = false
            h501mOptionRightWaypointFragmentBinding?.alretraUploadText?.setTextColor(
                ContextCompat.getColor(
                    AlretraDroneApplication.getApplication(),
                    R.color.color_bcbcbc
                )
            )
            h501mOptionRightWaypointFragmentBinding?.alretraUploadImage?.imageAlpha = 80
            h501mOptionRightWaypointFragmentBinding?.alretraDelLine?.isEnabled = false
            h501mOptionRightWaypointFragmentBinding?.alretraDelLine?.imageAlpha = 80
        }
    }

    /**
     * mission?.items?.size!! throws if mission is null. An empty mission shows an 800 ms tip;
     * otherwise a yes/no dialog is built, and yes sends TRASHAll and then sets the upload state
     * from what app.airMission.isEmpty reports right after that call.
     */
    private fun doClearMissionConfirmation() {
        if (mission?.items?.size!! <= 0) {
            commNotify(
                resources.getString(R.string.alretra_501_delete_waypoint_notify),
                800
            )
        } else {
            val builder = CustomDialog.Builder(
                activity
            )
            builder.setMessage(getString(R.string.dlg_clear_mission_confirm))
            builder.setTitle(R.string.dlg_clear_mission_title)
            builder.setPositiveButton(
                android.R.string.yes
            ) { dialogone: DialogInterface, index: Int ->
                setTool(Common.EditorTools.TRASHAll)
                if (app.airMission.isEmpty) {
                    setUplaodStatu(false)
                } else {
                    setUplaodStatu(true)
                }
                dialogone.dismiss()
            }

            builder.setNegativeButton(
                android.R.string.no
            ) { dialog: DialogInterface, id: Int -> dialog.dismiss() }
            val dialog = builder.create()
            dialog.show(activity)
            builder.setCancelable(true)
        }
    }

    /**
     * Set by isDelayCamRunning; while true, setCameraType ignores types 1 to 3, so only the
     * timed-capture icons of types 4 and 5 can be shown.
     */
    var delayCamRunning = false
    /**
     * Each type sets a full icon set for the preview, shutter and toggle buttons; per the existing
     * note, 4 is timed capture running and 5 is paused.
     */
    fun setCameraType(type: Int) {
        if (delayCamRunning) {
            if (type == 1 || type == 2 || type == 3) {
                return
            }
        }
        //4 delay拍摄中，5 delay暂停
        when (type) {
            1 -> {
                h501mOptionCameraBinding?.cameraPreviewPic?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                // While a timer capture is ongoing, type 1 leaves the shutter icon as it is and
                // returns before re-enabling the toggle; the toggle is also left alone while
                // changeClicking is set.
                if (drone?.hCamera?.timerCamStatus != H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                    h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.h501m_camera_pic_mode_btn_bg)
                }
                h501mOptionCameraBinding?.cameraToggleVideoPic?.setImageResource(R.drawable.h501m_camera_video_touch_btn_bg)
                if (!changeClicking) {
                    if (drone?.hCamera?.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                        //延时摄影拍摄中
                        return
                    }
                    changeButtonEnable(true)
                }
            }
            2 -> {
                h501mOptionCameraBinding?.cameraPreviewPic?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.h501m_shoot)
                h501mOptionCameraBinding?.cameraToggleVideoPic?.setImageResource(R.drawable.h501m_camera_camera_touch_btn_bg)
                // Restores only the toggle's alpha, not isEnabled, so a toggle disabled elsewhere
                // looks active but stays disabled.
                if (!changeClicking) {
                    h501mOptionCameraBinding?.cameraToggleVideoPic?.alpha = 1f
                }
            }
            // Types 3 to 5 dim the toggle to 0.5 alpha without changing isEnabled.
            3 -> {
                h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.h501m_videoing)
                h501mOptionCameraBinding?.cameraPreviewPic?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                h501mOptionCameraBinding?.cameraToggleVideoPic?.setImageResource(R.drawable.h501m_camera)
                h501mOptionCameraBinding?.cameraToggleVideoPic?.alpha = 0.5f
            }
            4 -> {
                // The drone matched by name uses the opposite pair of shutter icons for running
                // and paused compared with other drones.
                if ("H117M" == droneName) {
                    h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.shoot_02)
                } else {
                    h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.delay_suspend)
                }
                h501mOptionCameraBinding?.cameraPreviewPic?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                h501mOptionCameraBinding?.cameraToggleVideoPic?.setImageResource(R.drawable.h501m_camera)
                h501mOptionCameraBinding?.cameraToggleVideoPic?.alpha = 0.5f
            }
            5 -> {
                if ("H117M" == droneName) {
                    h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.delay_suspend)
                } else {
                    h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.shoot_02)
                }
                h501mOptionCameraBinding?.cameraPreviewPic?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                h501mOptionCameraBinding?.cameraToggleVideoPic?.setImageResource(R.drawable.h501m_camera)
                h501mOptionCameraBinding?.cameraToggleVideoPic?.alpha = 0.5f
            }
        }
    }

    /**
     * Alpha and isEnabled always change together here, so a dimmed toggle is never tappable
     * through this path.
     */
    @SuppressLint("ResourceAsColor")
    private fun changeButtonEnable(enable: Boolean) {
        if (enable) {
            h501mOptionCameraBinding?.cameraToggleVideoPic?.alpha = 1f
            h501mOptionCameraBinding?.cameraToggleVideoPic?.isEnabled = true
        } else {
            h501mOptionCameraBinding?.cameraToggleVideoPic?.alpha = 0.5f
            h501mOptionCameraBinding?.cameraToggleVideoPic?.isEnabled = false
        }
    }

    /**
     * Same effect as cameraPhotosOrVideoBtEnable, exposed for callers outside the fragment.
     */
    @SuppressLint("ResourceAsColor")
    fun enablecameraPhotosOrVideo(enable: Boolean) {
        if (enable) {
            h501mOptionCameraBinding?.cameraPhotosOrVideo?.isEnabled = true
            h501mOptionCameraBinding?.cameraPhotosOrVideo?.alpha = 1f
        } else {
            h501mOptionCameraBinding?.cameraPhotosOrVideo?.isEnabled = false
            h501mOptionCameraBinding?.cameraPhotosOrVideo?.alpha = 0.5f
        }
    }

    /**
     * Used by the shutter click and camRunnable for the 1500 ms photo lock.
     */
    @SuppressLint("ResourceAsColor")
    private fun cameraPhotosOrVideoBtEnable(enable: Boolean) {
        if (enable) {
            h501mOptionCameraBinding?.cameraPhotosOrVideo?.isEnabled = true
            h501mOptionCameraBinding?.cameraPhotosOrVideo?.alpha = 1f
        } else {
            h501mOptionCameraBinding?.cameraPhotosOrVideo?.isEnabled = false
            h501mOptionCameraBinding?.cameraPhotosOrVideo?.alpha = 0.5f
        }
    }

    /**
     * Picks the mode badge. Photo mode with an SD card maps snap_mode to an icon; a running timer
     * clears the badge and disables the toggle. A panorama sub-mode outside the four known ones
     * returns without changing the badge, while an unknown snap_mode clears it. A null drone or
     * camera, or any non-photo mode, drops to the bottom, where only the SD-card badge or a
     * cleared badge is shown.
     */
    private fun setCamType() {
        if (drone != null) {
            val hCamera = drone!!.hCamera
            if (hCamera != null) {
                if (hCamera.cameraMode == 0) {   // 拍照模式
                    // isSdcardStatus!! throws if sdCardStatus is null.
                    if (!drone?.sdCardStatus?.isSdcardStatus!!) { //没连接
                        h501mOptionCameraBinding?.camType?.setImageDrawable(
                            ContextCompat.getDrawable(
                                AlretraDroneApplication.getApplication(),
                                R.drawable.no_sd
                            )
                        )
                        return
                    } else {
                        if (drone!!.hCamera!!.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                            //延时摄影在跑
                            h501mOptionCameraBinding?.camType?.setImageDrawable(null)
                            changeButtonEnable(false)
                            return
                        }
                        // The timer-time text is hidden only on this photo path; other paths leave
                        // it as it was.
                        h501mOptionCameraBinding?.timerCamTime?.visibility = View.GONE
                        val intValue: Int = drone!!.hCamera!!.snap_mode
                        if (intValue == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value) {    // 单拍
                            h501mOptionCameraBinding?.camType?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    AlretraDroneApplication.getApplication(),
                                    R.drawable.camera_single
                                )
                            )
                            return
                        } else if (intValue == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_HDR.value) {   // 拍照HDR
                            h501mOptionCameraBinding?.camType?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    AlretraDroneApplication.getApplication(),
                                    R.drawable.camera_hdr
                                )
                            )
                            return
                        } else if (intValue == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_CTI.value) {   // 连拍
                            h501mOptionCameraBinding?.camType?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    AlretraDroneApplication.getApplication(),
                                    R.drawable.camera_continuous
                                )
                            )
                            return
                        } else if (intValue == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_AEBCTI.value) {   // 曝光点拍摄
                            h501mOptionCameraBinding?.camType?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    AlretraDroneApplication.getApplication(),
                                    R.drawable.camera_aeb
                                )
                            )
                            return
                        } else if (intValue == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value) {   // 时间间隔
                            h501mOptionCameraBinding?.camType?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    AlretraDroneApplication.getApplication(),
                                    R.drawable.camera_timing
                                )
                            )
                            return
                        } else if (intValue == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value) {
                            //全景拍摄
                            val snap_mode = drone?.hCamera?.enPanoMode
                            // Tests run in order sphere, 180, vertical and ultra-wide; for example
                            // Panorama_180 fails the first test and passes the second, so
                            // panorama_180_01 is shown.
                            if (snap_mode == null || snap_mode != H717CameraParamenter.FullSceneryType.Panorama_Sphere.type) {
                                if (snap_mode == null || snap_mode != H717CameraParamenter.FullSceneryType.Panorama_180.type) {
                                    if (snap_mode == null || snap_mode != H717CameraParamenter.FullSceneryType.Panorama_verticalgrip.type) {
                                        if (snap_mode == null || snap_mode != H717CameraParamenter.FullSceneryType.Panorama_Ultra_wide_angle.type) {
                                            return
                                        }
                                        h501mOptionCameraBinding?.camType?.setImageDrawable(
                                            ContextCompat.getDrawable(
                                                AlretraDroneApplication.getApplication(),
                                                R.drawable.panorama_wide_angle_03
                                            )
                                        )
                                        return
                                    } else {
                                        h501mOptionCameraBinding?.camType?.setImageDrawable(
                                            ContextCompat.getDrawable(
                                                AlretraDroneApplication.getApplication(),
                                                R.drawable.panorama_vertical_02
                                            )
                                        )
                                        return
                                    }
                                } else {
                                    h501mOptionCameraBinding?.camType?.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            AlretraDroneApplication.getApplication(),
                                            R.drawable.panorama_180_01
                                        )
                                    )
                                    return
                                }
                            } else {
                                h501mOptionCameraBinding?.camType?.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        AlretraDroneApplication.getApplication(),
                                        R.drawable.camera_spherical
                                    )
                                )
                                return
                            }
                        } else {
                            h501mOptionCameraBinding?.camType?.setImageDrawable(null)
                            return
                        }
                    }
                }
            }
        }
        // Reached when there is no drone or camera or cameraMode is not 0;
        // drone?.sdCardStatus?.isSdcardStatus!! throws if drone is null.
        if (!drone?.sdCardStatus?.isSdcardStatus!!) { //没连接
            h501mOptionCameraBinding?.camType?.setImageDrawable(
                ContextCompat.getDrawable(
                    AlretraDroneApplication.getApplication(),
                    R.drawable.no_sd
                )
            )
        } else {
            h501mOptionCameraBinding?.camType?.setImageDrawable(null)
        }
    }

    /**
     * The empty click listeners mark the up/down views clickable, but their touch listeners always
     * return true, so those click listeners never run.
     */
    private fun initCloundView() {
        h501mOptionCameraBinding?.setCoundLay?.visibility = View.VISIBLE
        h501mOptionCameraBinding?.setCameraRightLay?.visibility = View.VISIBLE
        h501mOptionCameraBinding?.setCameraRightBall?.setOnTouchListener(onBallTouchListener)
        h501mOptionCameraBinding?.setCameraRightBall?.alpha = 0.7f
        h501mOptionCameraBinding?.cameraUp?.setOnTouchListener(cameraUpTouchListener)
        h501mOptionCameraBinding?.cameraUp?.setOnClickListener { }
        h501mOptionCameraBinding?.cameraDown?.setOnTouchListener(cameraDownTouchListener)
        h501mOptionCameraBinding?.cameraDown?.setOnClickListener { }
        // Only isH717Type drones show the focal slider at start; cameraSet and onDroneEvent change
        // it later.
        if (AirType.isH717Type(drone)) {
            h501mOptionCameraBinding?.setCameraFocal?.visibility = View.VISIBLE
        }
        h501mOptionCameraBinding?.setCameraBall?.setOnTouchListener(onCameraFocalTouchListener)
        h501mOptionCameraBinding?.setCameraBall?.alpha = 0.7f
    }

    /**
     * Heights read 0 before layout, which is why callers run this lazily on the first touch; the
     * !! calls throw if the camera binding is null.
     */
    private fun getViewDatas() {
        val startLocation = IntArray(2)
        h501mOptionCameraBinding?.setCameraRightLay?.getLocationInWindow(startLocation)
        // 获取内层条的高度
        ballHight = h501mOptionCameraBinding?.setCameraRightBall?.height!!
        // 获取最底层条的高度
        bgHight = h501mOptionCameraBinding?.setCameraRightLay?.height!!
        startY = startLocation[1]
    }


    /**
     * Current gimbal ball offset in px, kept within 0 to bgHight - ballHight and shared by the
     * drag, tap and long-press paths.
     */
    var translationYCurren: Float = 0.toFloat()

    /**
     * Clamps to the track, e.g. with a 260 px range an input of -5 becomes 0 and 275 becomes 260;
     * the clamped value is what later taps step from.
     */
    private fun setBallPosition(translationY: Float) {
        translationYCurren = translationY
        try {
            if (translationY < 0) {
                translationYCurren = 0f
            }
            if (translationY > bgHight - ballHight) {
                translationYCurren = (bgHight - ballHight).toFloat()
            }
            h501mOptionCameraBinding?.setCameraRightBall?.translationY = translationYCurren
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Moves happen only after the 200 ms long press. The offset is rawY - startY, e.g. startY 500
     * and rawY 620 give 120 and sentCloundStatic(120, 260); past the bottom both values are 260,
     * and touches at or above startY are ignored. It always returns true, so the ball consumes the
     * whole gesture.
     */
    internal var onBallTouchListener = OnTouchListener { v, event ->
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> { //手指接触屏幕
                if (relaysettingC) {
                    return@OnTouchListener true
                }
                h501mOptionCameraBinding?.setCameraRightBall?.alpha = 1.0f
                isLongClicking = false
                isPressing = true
                longPressHandler.postDelayed(longPressRunnable, 200)
                touchX = event.rawX
                touchY = event.rawY
                // Measured on the first press, after layout, so heights are no longer zero.
                if (ballHight == 0 || bgHight == 0 || startY == 0) {
                    getViewDatas()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP -> {     //拿开了手指
                if (relaysettingC) {
                    return@OnTouchListener true
                }
                h501mOptionCameraBinding?.setCameraRightBall?.alpha = 0.7f
                isLongClicking = false
                isPressing = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (relaysettingC) {
                    return@OnTouchListener true
                }
                if (!isLongClicking) {
                    // A drift above 20 px on either axis before the long press fires cancels it.
                    if (Math.abs(event.rawX - touchX) > 20f || Math.abs(event.rawY - touchY) > 20f) {
                        isPressing = false
                    }
                }
                if (isLongClicking && event.rawY > startY) {
                    if (event.rawY < startY + bgHight - ballHight) {
                        setBallPosition(event.rawY - startY)
                        listener?.sentCloundStatic(event.rawY - startY, (bgHight - ballHight).toFloat())
                    } else {
                        setBallPosition((bgHight - ballHight).toFloat())
                        listener?.sentCloundStatic(
                            (bgHight - ballHight).toFloat(),
                            (bgHight - ballHight).toFloat()
                        )
                    }
                }
            }
        }
        true
    }

    /**
     * Maps a gimbal value onto the track, e.g. angle 45 of total 90 on a 260 px range gives 130
     * px; setBallPosition clamps anything out of range.
     */
    fun setBall(angle: Float, total: Int) {
        if (ballHight == 0 || bgHight == 0 || startY == 0) {
            getViewDatas()
        }
        setBallPosition(angle / total * (bgHight - ballHight))
    }

    /**
     * Direction for upLongPressRunnable: the up button sets true and the down button false before
     * the runnable is posted.
     */
    var isUplongClickType = true
    /**
     * On press it records the time and posts upLongPressRunnable for 300 ms; release removes it. A
     * tap while not detecting only sends sentCloundClick(1). While detecting it moves the ball up
     * by (bgHight - ballHight) / totalPart using integer division, e.g. 260 / 100 = 2 px.
     */
    internal var cameraUpTouchListener = OnTouchListener { _, event ->
        val action = event.action
        if (ballHight == 0 || bgHight == 0 || startY == 0) {
            getViewDatas()
        }
        @Suppress("DEPRECATION")
        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                isUplongClickType = true
                downTimem = System.currentTimeMillis()
                LogX.e("ACTION_POINTER_DOWN--------------$downTimem")
                upLongPressHandler.postDelayed(upLongPressRunnable, 300)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP -> {
                upLongPressHandler.removeCallbacksAndMessages(null)
                val ttMillis = System.currentTimeMillis() - downTimem
                // A press counts as a tap only if it lasted more than 20 ms and less than 300 ms.
                // Longer presses fall to the else branch, which sends speed 4500 and clears
                // isScreenToach. Clearing isScreenToach ends any continuous motion started by
                // upLongPressRunnable.
                if (ttMillis < 300 && ttMillis > 20) {
                    LogX.e("ACTION_POINTER_DOWN--------------点击点击")
                    val detectioning: Boolean = drone?.airBaseParameters?.isDetectioning!!
                    if (!detectioning) {
                        listener?.sentCloundClick(1)
                        return@OnTouchListener true
                    }
                    translationYCurren -= ((bgHight - ballHight) / totalPart).toFloat()
                    if (translationYCurren < 0) {
                        translationYCurren = 0f
                    }
                    setBallPosition(translationYCurren)
                    listener?.sentCloundStatic(
                        translationYCurren,
                        (bgHight - ballHight).toFloat()
                    )
                } else {
                    drone?.airBaseParameters?.setYtScreenTouchSpeedValue(4500)
                    listener?.sentCloundSpeek()
                    H501mCloundControlView.isScreenToach = false
                }
            }
        }
        true
    }

    /**
     * Mirror of the up button: taps send sentCloundClick(2) or step the ball down, and a long hold
     * starts the downward run.
     */
    internal var cameraDownTouchListener = OnTouchListener { _, event ->
        val action = event.action
        if (ballHight == 0 || bgHight == 0 || startY == 0) {
            getViewDatas()
        }
        @Suppress("DEPRECATION")
        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                isUplongClickType = false
                downTimem = System.currentTimeMillis()
                upLongPressHandler.postDelayed(upLongPressRunnable, 300)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                isUplongClickType = false
                downTimem = System.currentTimeMillis()
                upLongPressHandler.postDelayed(upLongPressRunnable, 300)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP -> {
                upLongPressHandler.removeCallbacksAndMessages(null)
                val ttMillis = System.currentTimeMillis() - downTimem
                if (ttMillis < 300 && ttMillis > 20) {
                    val detectioning: Boolean = drone?.airBaseParameters?.isDetectioning!!
                    if (!detectioning) {
                        listener?.sentCloundClick(2)
                        return@OnTouchListener true
                    }
                    translationYCurren += ((bgHight - ballHight) / totalPart).toFloat()
                    if (translationYCurren > bgHight - ballHight) {
                        translationYCurren = (bgHight - ballHight).toFloat()
                    }
                    setBallPosition(translationYCurren)
                    listener?.sentCloundStatic(
                        translationYCurren,
                        (bgHight - ballHight).toFloat()
                    )
                } else {
                    drone?.airBaseParameters?.setYtScreenTouchSpeedValue(4500)
                    listener?.sentCloundSpeek()
                    H501mCloundControlView.isScreenToach = false
                }
            }
        }
        true
    }

    /**
     * Press timestamp shared by both buttons; tap or hold is decided by comparing it with the
     * release time.
     */
    var downTimem: Long = 0
    private val upLongPressHandler = Handler(Looper.getMainLooper())
    /**
     * Fires 300 ms after a press. When not detecting, it sets isScreenToach and sends speed 3500
     * (up) or 5500 (down) once, and release sends 4500. When detecting, it nudges the ball 1 px
     * and reposts itself every 10 ms, about 100 px per second, until release removes it.
     */
    private val upLongPressRunnable = object : Runnable {
        override fun run() {
            LogX.e("ACTION_POINTER_DOWN--------------长按")
            if (isUplongClickType) {
                val detectioning: Boolean = drone?.airBaseParameters?.isDetectioning!!
                if (!detectioning) {
                    H501mCloundControlView.isScreenToach = true
                    drone?.airBaseParameters?.setYtScreenTouchSpeedValue(3500)
                    listener?.sentCloundSpeek()
                } else {
                    translationYCurren -= 1
                    if (translationYCurren < 0) {
                        translationYCurren = 0f
                    }
                    setBallPosition(translationYCurren)
                    listener?.sentCloundStatic(
                        translationYCurren,
                        (bgHight - ballHight).toFloat()
                    )
                    upLongPressHandler.postDelayed(this, 10)
                }
            } else {
                val detectioning: Boolean = drone?.airBaseParameters?.isDetectioning!!
                if (!detectioning) {
                    H501mCloundControlView.isScreenToach = true
                    drone?.airBaseParameters?.setYtScreenTouchSpeedValue(5500)
                    listener?.sentCloundSpeek()
                } else {
                    translationYCurren += 1
                    if (translationYCurren > bgHight - ballHight) {
                        translationYCurren = (bgHight - ballHight).toFloat()
                    }
                    setBallPosition(translationYCurren)
                    listener?.sentCloundStatic(
                        translationYCurren,
                        (bgHight - ballHight).toFloat()
                    )
                    upLongPressHandler.postDelayed(this, 10)
                }
            }
        }
    }

    /**
     * Number of tap steps across the track; with a 260 px range one step is 2 px.
     */
    var totalPart = 100
    private val cspeekHandler = Handler()
    /**
     * Same reset as the release branch: speed 4500, sentCloundSpeek and isScreenToach cleared;
     * onDestroy removes anything pending on this handler.
     */
    private val cspeekRunnable = object : Runnable {
        override fun run() {
            cspeekHandler.removeCallbacksAndMessages(null)
            drone?.airBaseParameters?.setYtScreenTouchSpeedValue(4500)
            listener?.sentCloundSpeek()
            H501mCloundControlView.isScreenToach = false
        }
    }

    /**
     * Same lazy measurement as getViewDatas, for the focal track and ball; the !! calls throw if
     * the binding is null.
     */
    private fun getViewFocalDatas() {
        val startLocation = IntArray(2)
        h501mOptionCameraBinding?.setCameraBg?.getLocationInWindow(startLocation)
        // 获取内层条的高度
        ballHightFocal = h501mOptionCameraBinding?.setCameraBall?.height!!
        // 获取最底层条的高度
        bgHightFocal = h501mOptionCameraBinding?.setCameraBg?.height!!
        startYFocal = startLocation[1]
    }

    /**
     * Measures first if needed, so updateCamZoomValue can place the ball before the user has
     * touched the slider.
     */
    private fun setFocalBallPosition(translationY: Float) {
        if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
            getViewFocalDatas()
        }
        // The focal ball keeps its own offset, separate from translationYCurren, which later
        // up/down taps step from.
        var translationYFocal = translationY
        try {
            if (translationY < 0) {
                translationYFocal = 0f
            }
            translationYFocal = translationY
            h501mOptionCameraBinding?.setCameraBall?.translationY = translationYFocal
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Set by cameraSet; onDroneEvent re-shows the focal slider only while this is true.
     */
    var showingFocalView = true

    /**
     * Unlike the gimbal ball, drags apply at once with no long-press gate. The offset is rawY -
     * startYFocal, capped at the full track height rather than height minus ball; e.g. startYFocal
     * 400 and rawY 500 give 100. Touches at or above the track top are ignored.
     */
    internal var onCameraFocalTouchListener = OnTouchListener { _, event ->
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> { //手指接触屏幕
                h501mOptionCameraBinding?.setCameraBall?.alpha = 1f
                touchX = event.rawX
                touchY = event.rawY
                if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
                    getViewFocalDatas()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP -> {     //拿开了手指
                h501mOptionCameraBinding?.setCameraBall?.alpha = 0.7f
            }
            MotionEvent.ACTION_MOVE -> {
                if (event.rawY > startYFocal) {
                    if (event.rawY < startYFocal + bgHightFocal) {
                        setFocalBallPosition(event.rawY - startYFocal)
                        valueUpdateDis(event.rawY - startYFocal)
                    } else {
                        setFocalBallPosition(bgHightFocal.toFloat())
                        valueUpdateDis(bgHightFocal.toFloat())
                    }
                }
            }
        }
        true
    }

    /**
     * Turns the offset into a zoom factor 1 + dis / bgHightFocal * maxZoom, e.g. 100 of 200 px
     * with maxZoom 2.0 gives 2.0. The label uses the formatted value, while the listener gets the
     * unrounded one.
     */
    private fun valueUpdateDis(dis: Float) {
        val p = 1 + dis / bgHightFocal * (maxZoom * 100) / 100.0
        val s = Utils.formateDoubleOne(p)
        h501mOptionCameraBinding?.setCameraBall?.text = "${s}x"
        listener?.sentFocalData(p)
    }

    /**
     * value is zoom in tenths, e.g. 25 means 2.5x. The position inverts valueUpdateDis: (25 - 10)
     * / (2.0 * 10) * 200 = 150 px on a 200 px track. Zero or negative values are ignored.
     */
    fun updateCamZoomValue(value: Int) {
        if (value > 0) {
            h501mOptionCameraBinding?.setCameraBall?.text =
                Utils.formateDoubleOne(value / 10.0) + "x"
            setFocalBallPosition(((value - 10) / (maxZoom * 10) * bgHightFocal).toFloat())
        }
    }

    /**
     * Always toggles the gimbal layout. The focal slider is touched only on isH717Type drones: it
     * is hidden on false, and on true it is shown unless a non-detection drone is in video zoom
     * mode, where it is left as it was.
     */
    fun cameraSet(showCam: Boolean) {
        showingFocalView = showCam
        if (showCam) {
            h501mOptionCameraBinding?.setCoundLay?.visibility = View.VISIBLE
            if (AirType.isH717Type(drone)) {
                if (!AirType.isDetect817DorC9or717D(drone)) {
                    if (drone?.hCamera?.cameraMode == 1
                        && H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_ZOOM.value == drone?.hCamera?.videoMode!!
                    ) {
                        return
                    }
                }
                h501mOptionCameraBinding?.setCameraFocal?.visibility = View.VISIBLE
            }
        } else {
            h501mOptionCameraBinding?.setCoundLay?.visibility = View.GONE
            if (AirType.isH717Type(drone)) {
                h501mOptionCameraBinding?.setCameraFocal?.visibility = View.GONE
            }
        }
    }

    /**
     * While set, the gimbal ball ignores touches; the up/down buttons are not affected.
     */
    fun relaySettingCloud(relaysettingC: Boolean) {
        this.relaysettingC = relaysettingC
    }

    /**
     * The drone parameter shadows the field, so every drone read in this method uses the drone
     * that sent the event.
     */
    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType?,
        drone: AlretraDrone?,
        obj: Any?
    ) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                // On isH717Type drones the ISO and shutter values are indices into lists, used
                // only when greater than 0 and below the list size, e.g. ISO 3 with 8 entries
                // shows "ISO:" plus entry 3's value; index 0 leaves that part blank. Other drones
                // show the raw ISO and a formatted exposure. iso!! throws if hCamera is null.
                if (!showingCamSet) {
                    if (h501mOptionCameraBinding?.cameraISO?.visibility == View.GONE) {
                        h501mOptionCameraBinding?.cameraISO?.visibility = View.VISIBLE
                    }
                    if (AirType.isH717Type(drone)) {
                        val iso = drone?.hCamera?.getISO()
                        var isoText = ""
                        var shutterText = ""
                        if (iso!! > 0 && drone!!.hCamera!!.getISO() < H717CameraParamenter.getISODatasList(
                                drone!!
                            ).size
                        ) {
                            isoText = "ISO:" + H717CameraParamenter.getISODatasList(drone!!)[drone!!.hCamera!!.getISO()].value
                        }
                        if (drone!!.hCamera!!.shutterSpeed > 0 && drone!!.hCamera!!.shutterSpeed < H717CameraParamenter.getShutterList(
                                drone!!
                            ).size
                        ) {
                            shutterText =
                                "shutter：" + H717CameraParamenter.getShutterList(drone!!)[drone!!.hCamera!!.shutterSpeed].value
                        }
                        h501mOptionCameraBinding?.cameraISO?.text = "$isoText $shutterText"
                    } else {
                        h501mOptionCameraBinding?.cameraISO?.text =
                            "ISO:" + drone?.hCamera?.getISO()!! + " " + "shutter：" + CameraParamenter.fontExposureValue(
                                drone!!.hCamera!!.exposure
                            )
                    }
                } else {
                    if (h501mOptionCameraBinding?.cameraISO?.visibility == View.VISIBLE) {
                        h501mOptionCameraBinding?.cameraISO?.visibility = View.GONE
                    }
                }
                // isDetectV2 drones hide the focal slider in video mode unless the video mode is
                // zoom; otherwise it is re-shown only while showingFocalView is true.
                if (AirType.isH717Type(drone)) {
                    setCamType()
                    if (AirType.isDetectV2(drone)) {
                        if (drone?.hCamera?.cameraMode == 1
                            && H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_ZOOM.value != drone?.hCamera?.videoMode!!
                        ) {
                            h501mOptionCameraBinding?.setCameraFocal?.visibility = View.GONE
                        } else {
                            if (showingFocalView
                                && (h501mOptionCameraBinding?.setCameraFocal?.visibility != View.VISIBLE)
                            ) {
                                h501mOptionCameraBinding?.setCameraFocal?.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        if (showingFocalView
                            && (h501mOptionCameraBinding?.setCameraFocal?.visibility != View.VISIBLE)
                        ) {
                            h501mOptionCameraBinding?.setCameraFocal?.visibility = View.VISIBLE
                        }
                    }
                } else {
                    // Drones that fail isH717Type get no mode badge, only the no-SD icon or a
                    // cleared badge.
                    if (!drone?.sdCardStatus?.isSdcardStatus!!) { //没连接
                        h501mOptionCameraBinding?.camType?.setImageDrawable(
                            ContextCompat.getDrawable(
                                AlretraDroneApplication.getApplication(),
                                R.drawable.no_sd
                            )
                        )
                    } else {
                        h501mOptionCameraBinding?.camType?.setImageDrawable(null)
                    }
                }
                //兼容817机型
                if (AirType.isDetect817DorC9or717D(drone)) {
                    var resolution: Int? =null
                    if (AirType.isNewRESFPSAgreementAir(drone)) {
                        resolution = drone?.sdCardStatus?.camRes
                        setMaxZoomNew(resolution!!)
                    } else {
                        resolution = drone?.hCamera?.resolution
                        setMaxZoom(resolution!!)
                    }
                }
            }
            // Only repaints the shutter while a timer capture is ongoing; the early return exits
            // onDroneEvent, and nothing follows this branch.
            AlretraDroneInterfaces.DroneEventsType.TIMER_CAM_TIME -> {
                if (!AirType.isH717Type(drone) || drone?.hCamera == null) {
                    return
                }
                if (drone?.hCamera?.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value
                ) { //正在拍摄
                    h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.shoot_01)
                }
            }
            else -> {
            }
        }
    }

    /**
     * 4K resolutions give 5.0 and the listed 2.7K, 1080P and 720P rates give 1.0; any other value
     * leaves maxZoom unchanged.
     */
    private fun setMaxZoom(resolution: Int) {
        when (resolution) {
            H717CameraParamenter.Resolution.RES_4K_25fps.value, H717CameraParamenter.Resolution.RES_4K_30fps.value, H717CameraParamenter.Resolution.RES_4K_60fps.value -> {
                maxZoom = 5.0
            }

            H717CameraParamenter.Resolution.RES_2K7_25fps.value, H717CameraParamenter.Resolution.RES_2K7_30fps.value, H717CameraParamenter.Resolution.RES_2K7_60fps.value, H717CameraParamenter.Resolution.RES_1080P_25fps.value, H717CameraParamenter.Resolution.RES_1080P_30fps.value, H717CameraParamenter.Resolution.RES_1080P_60fps.value, H717CameraParamenter.Resolution.RES_1080P_90fps.value, H717CameraParamenter.Resolution.RES_1080P_120fps.value, H717CameraParamenter.Resolution.RES_720P_25fps.value, H717CameraParamenter.Resolution.RES_720P_30fps.value, H717CameraParamenter.Resolution.RES_720P_60fps.value, H717CameraParamenter.Resolution.RES_720P_90fps.value, H717CameraParamenter.Resolution.RES_720P_120fps.value -> {
                maxZoom = 1.0
            }
        }
    }

    /**
     * Unlike setMaxZoom, every value other than 4K sets 1.0.
     */
    private fun setMaxZoomNew(camRes: Int) {
        if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_4K.value) {
            maxZoom = 5.0
        } else {
            maxZoom = 1.0
        }
    }

    /**
     * 部分飞行模式下焦距滑块不可用
     */
    fun setAirMode(airMode: Int) {
        // The listed mode numbers, or image wrapping, disable the focal ball; a disabled view does
        // not get its OnTouchListener called, so dragging stops. isImageWrapping!! throws if drone
        // or airMode is null.
        if ((airMode == 19 ||
                    airMode == 11
                    || airMode == 20
                    || airMode == 30
                    || airMode == 22
                    || airMode == 21)
            ||
            drone?.airMode?.isImageWrapping!!
        ) {
            h501mOptionCameraBinding?.setCameraBall?.isEnabled = false
        } else {
            h501mOptionCameraBinding?.setCameraBall?.isEnabled = true
        }
    }

    /**
     * Implemented by the host activity. sentCloundClick gets 1 from the up button and 2 from the
     * down button, sentCloundStatic gets the ball offset and its range in px, and sentFocalData
     * gets the zoom factor between 1 and 1 + maxZoom.
     */
    interface RightOptionListener {
        fun editorToolChanged(tool: Common.EditorTools)
        fun sentCloundClick(type: Int)
        fun sentCloundStatic(moveY: Float, total: Float)
        fun sentCloundSpeek()
        fun sentFocalData(value: Double)
    }

    /**
     * Resets the static isScreenToach so a hold that was in progress does not stay set after the
     * fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        drone?.events?.removeDroneListener(this)
        upLongPressHandler.removeCallbacksAndMessages(null)
        cspeekHandler.removeCallbacksAndMessages(null)
        H501mCloundControlView.isScreenToach = false
    }

    /**
     * Picks the same status table as the shutter click, stores status in delayStatus, and maps
     * starting to icon 4 and pause to icon 5. Other statuses only clear delayCamRunning and leave
     * the icons for a later setCameraType call.
     */
    fun isDelayCamRunning(status: Int) {
        var cam_tlapse_status = -1
        var cam_tlapse_status_pause = -1
        if (AirType.isH717Type(drone) || "H117M" == droneName) {
            cam_tlapse_status =
                H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_starting.value
            cam_tlapse_status_pause =
                H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_pause.value
            H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_nostart.value
        } else {
            cam_tlapse_status =
                CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_starting.value
            cam_tlapse_status_pause =
                CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_pause.value
            CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_nostart.value
        }
        delayStatus = status
        // delayCamRunning is cleared in the else branch before any later setCameraType(1..3) call,
        // so those calls are no longer dropped.
        if (status == cam_tlapse_status) {
            //delay拍照中
            delayCamRunning = true
            setCameraType(4)
        } else if (status == cam_tlapse_status_pause) {
            //delay暂停
            delayCamRunning = true
            setCameraType(5)
        } else {
            delayCamRunning = false
        }
    }
}
