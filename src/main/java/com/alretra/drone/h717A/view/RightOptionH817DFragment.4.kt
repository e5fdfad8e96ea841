package com.alretra.drone.h717A.view

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import com.IxbeNex.enums.MAV_CAMERA_STATUS
import com.alretra.drone.R
import com.alretra.drone.databinding.H501mOptionRightWaypointFragmentBinding
import com.alretra.drone.databinding.H817dOptionCameraBinding
import com.alretra.drone.databinding.H817dOptionRightFragmentBinding
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter

class RightOptionH817DFragment : BaseRightFragment(), AlretraDroneInterfaces.OnDroneListener {

    private var drone: AlretraDrone? = null

    private var view: H817dOptionRightFragmentBinding? = null
    private var h501mOptionRightWaypointFragmentBinding: H501mOptionRightWaypointFragmentBinding? = null
    private var h501mOptionCameraBinding: H817dOptionCameraBinding? = null

    // 运行状态
    private var delayStatus = 0

    /**
     * 切换按钮点击处理中
     */
    private var changeClicking: Boolean = false

    /**
     * 点击事件处理
     */
    private fun onclickOption() {
        //FPV录像
        h501mOptionCameraBinding?.cameraToggleVideoPic?.setOnClickListener {

            // 视频或图片切换防止快速点击
            if (Utils.isCameraChangeFastClick(1500)) return@setOnClickListener


            // 飞机USB连接时不响应
            drone?.takeIf { it.airHeartBeat?.usAirUSB == 1 }?.let { return@setOnClickListener }

            // 定时拍摄进行中时不响应
            drone?.hCamera?.takeIf { it.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value }?.let { return@setOnClickListener }

            // airCurrentMode 18 blocks the photo/video toggle, as USB and an ongoing timed shot
            // do; the !! throws if airMode holds a null value.
            drone?.airMode?.takeIf { it!!.airCurrentMode == 18 }?.let { return@setOnClickListener }



            // Set before the buttons are disabled; fClickgRun clears it through
            // setChangeClicking(false) when the delay ends.
            changeClicking = true
            //禁止界面按钮快速点击
            changeButtonEnable(false)
            // Re-enables the buttons after 1500 ms, the same window as the fast-click guard above,
            // so a second toggle cannot start while the first is still being handled.
            fClickHander.postDelayed(fClickgRun, 1500)

            // NONE is set first so the previous tool is dropped before videoOrPic is chosen; every
            // handler here uses this two-step order.
            setTool(Common.EditorTools.NONE)
            setTool(Common.EditorTools.videoOrPic)
        }
        //拍照或录像
        h501mOptionCameraBinding?.cameraPhotosOrVideo?.setOnClickListener {
            if (Utils.isCameraChangeFastClick2(1500)) return@setOnClickListener

            // The !! throws when drone or airConnectionStatus is null, so this click assumes a
            // drone object is attached.
            if (drone?.airConnectionStatus?.isAirConnection!!) {
                if (drone?.airHeartBeat?.takeIf { it.usAirUSB == 1 } != null) {
                    commNotify(getString(R.string.canmera_tip1), 3000)
                    return@setOnClickListener
                }
                // Capture is refused until the heartbeat reports a successful time sync; the !!
                // throws if airBaseParameters is null.
                if (!drone?.airBaseParameters?.isSyncTimeSuccess_heart!!) {
                    commNotify(getString(R.string.cam_tip11), 3000)
                    return@setOnClickListener
                }

                if (drone?.hCamera?.cameraMode == 0) {//拍照
                    h501mOptionCameraBinding?.cameraPhotoProgress?.visibility = View.VISIBLE
                    // The press time is stored on hCamera before any capture state is checked; the
                    // !! throws if hCamera is null.
                    drone?.hCamera!!.highQualityPhotographTime = System.currentTimeMillis()
                    // With no shot in progress the button stays locked for 1500 ms through
                    // camRunnable; otherwise camProgressRunnable is scheduled after 1000 ms. The
                    // button is disabled on both paths.
                    if (drone?.sdCardStatus?.takeIf { it.hbsShootStatus == MAV_CAMERA_STATUS.HBS_SHOOT_STATUS.HBS_SHOOT_STATUS_NONE.value } != null) {

                        cameraPhotosOrVideoBtEnable(false)
                        camHandler.postDelayed(camRunnable, 1500)
                    } else {
                        cameraPhotosOrVideoBtEnable(false)
                        camProgressHandler.postDelayed(camProgressRunnable, 1000)
                    }
                }

                val isStatusStarting = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_starting.value
                val isStatusPause = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_pause.value

                // While time-lapse is running and airCurrentMode is 22, the click is ignored
                // before any tool is chosen.
                if (delayStatus == H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_starting.value//延时摄影正在运行
                    && drone?.airMode?.takeIf { it.airCurrentMode == 22 } != null) return@setOnClickListener

                setTool(Common.EditorTools.NONE)
                // The same button pauses a running time-lapse, resumes a paused one, and in every
                // other state opens the photo/video selection.
                if (delayStatus == isStatusStarting) {
                    setTool(Common.EditorTools.delayCamSuspend)
                } else if (delayStatus == isStatusPause) {
                    setTool(Common.EditorTools.restartDelayMode)
                } else {
                    setTool(Common.EditorTools.selectPhotoVideo)

                    //拍照模式，并且摄影模式为"延时拍摄"，通知退出拍照设置
                    if (drone?.hCamera?.takeIf { it.cameraMode == 0 && it.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value } != null) {
                        drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_EXIT_PICTURE_SETTING, "")
                    }
                }
            } else {
                commNotify(getString(R.string.disconnected), 3000)
            }
        }
        //预览图片
        h501mOptionCameraBinding?.cameraPreviewPic?.setOnClickListener {
            if (Utils.isCameraChangeFastClick2(2000)) return@setOnClickListener

            // Skipped while the preference "H501M_ROCKER_DOING" is true; the waypoint buttons
            // below use the same check.
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                setTool(Common.EditorTools.PreviewPic)
            }
        }
        //画航线
        h501mOptionRightWaypointFragmentBinding?.rightDrawRoute?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                // The slide-in animation is attached only when the panel is hidden, so a click on
                // a panel that is already shown does not play it again.
                h501mOptionRightWaypointFragmentBinding?.alretraWayDraw?.takeIf { it.visibility == View.GONE }?.apply {
                    animation = AnimationUtils.makeInAnimation(activity, false)
                }
                h501mOptionRightWaypointFragmentBinding?.alretraWayDraw?.visibility = View.VISIBLE
            }
        }
        //删除航线
        h501mOptionRightWaypointFragmentBinding?.rightDeleteRoute?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                h501mOptionRightWaypointFragmentBinding?.alretraDeletPiont?.takeIf { it.visibility == View.GONE }?.apply {
                    animation = AnimationUtils.makeInAnimation(activity, false)
                }
                h501mOptionRightWaypointFragmentBinding?.alretraDeletPiont?.visibility = View.VISIBLE
            }
        }
        //导航线
        h501mOptionRightWaypointFragmentBinding?.rightGuide?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                h501mOptionRightWaypointFragmentBinding?.alretraGuidePiont?.takeIf { it.visibility == View.GONE }?.apply {
                    animation = AnimationUtils.makeInAnimation(activity, false)
                }
                h501mOptionRightWaypointFragmentBinding?.alretraGuidePiont?.visibility = View.VISIBLE
            }
        }
        //开始绘航线
        h501mOptionRightWaypointFragmentBinding?.alretraWayLine?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                // Route editing is refused while the drone is in waypoint mode; the !! throws if
                // airMode is null.
                if (drone?.airMode?.isWaypointMode!!) {
                    // Toast.LENGTH_LONG is the constant 1, so this passes 1000 to commNotify.
                    commNotify(getString(R.string.h501m_on_waypoint_forbidden), Toast.LENGTH_LONG*1000)
                } else {
                    setTool(Common.EditorTools.DRAW)
                }
            }
        }
        //添加航点
        h501mOptionRightWaypointFragmentBinding?.alretraWayPoint?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                if (drone?.airMode?.isWaypointMode!!) {
                    commNotify(getString(R.string.h501m_on_waypoint_forbidden), Toast.LENGTH_LONG*1000)
                } else {
                    setTool(Common.EditorTools.MARKER)
                }
            }
        }
        //清除航线
        h501mOptionRightWaypointFragmentBinding?.alretraDelLine?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                if (drone?.airMode?.isWaypointMode!!) {
                    commNotify(getString(R.string.h501m_on_waypoint_forbidden), Toast.LENGTH_LONG*1000)
                } else {
                    doClearMissionConfirmation()
                }
            }
        }
        //清除航点
        h501mOptionRightWaypointFragmentBinding?.alretraDelPoint?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                if (drone?.airMode?.isWaypointMode!!) {
                    commNotify(getString(R.string.h501m_on_waypoint_forbidden), Toast.LENGTH_LONG*1000)
                } else {
                    setTool(Common.EditorTools.TRASH)
                }
            }
        }
        //记录出发点
        h501mOptionRightWaypointFragmentBinding?.leftWaypoint?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                setTool(Common.EditorTools.StartWaypoint)
            }
        }

        //记录灯塔方图标
        h501mOptionRightWaypointFragmentBinding?.alretraFocus?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                if (drone?.airMode?.isWaypointMode!!) {
                    commNotify(getString(R.string.h501m_on_waypoint_forbidden), Toast.LENGTH_LONG*1000)
                } else {
                    setTool(Common.EditorTools.LIGHTHOUSE)
                }
            }
        }

        //上传航点
        h501mOptionRightWaypointFragmentBinding?.rightUpload?.setOnClickListener {
            // Upload has no rocker check, unlike the other waypoint buttons.
            setTool(Common.EditorTools.NONE)
            setTool(Common.EditorTools.uploadWaypoint)
        }

        // 屏幕切换
        h501mOptionCameraBinding?.imgScreenSwitching?.setOnClickListener {
            listener?.showScreenSwitching()
        }

        // The screen-switch button starts hidden once the listeners are attached.
        showScreenSwitchingBtn(false)
    }

    /**点击事件handler**/
    private var fClickHander = Handler(Looper.getMainLooper())
    //点击事件runnable
    private var fClickgRun: Runnable = object : Runnable {
        override fun run() {
            // Removes every pending callback on fClickHander, not just this one, so a run that
            // comes in early also cancels any later queued re-enable.
            fClickHander.removeCallbacksAndMessages(null)
            changeButtonEnable(true)
            setChangeClicking(false)

        }
    }

    /**
     * Both handlers are tied to the main looper, so their runnables run on the UI thread and can
     * touch views directly.
     */
    private val camHandler = Handler(Looper.getMainLooper())
    private val camRunnable: Runnable
    private val camProgressHandler: Handler
    private val camProgressRunnable: Runnable

}
