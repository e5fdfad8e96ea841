package com.alretra.drone.h717A.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H501mOptionRightWaypointFragmentBinding
import com.alretra.drone.databinding.H817dOptionCameraBinding
import com.alretra.drone.databinding.H817dOptionRightFragmentBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.variables.mission.AirMission
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

// Right-side option panel: camera preview and mode buttons, zoom setup,
// temperature display, recording time, and showing or hiding the map and
// camera side panels.
class RightOptionH817DFragment : BaseRightFragment(), AlretraDroneInterfaces.OnDroneListener {

    private var view: H817dOptionRightFragmentBinding? = null
    private lateinit var app: AlretraDroneApplication
    private var mission: AirMission? = null
    private var drone: AlretraDrone? = null
    private var isLongExposure = false
    private var minZoom = 0.0
    private var maxZoom = 0.0
    private var tempStrTime: String? = ""
    private var mView: View? = null
    private var h501mOptionCameraBinding: H817dOptionCameraBinding? = null
    private var h501mOptionRightWaypointFragmentBinding: H501mOptionRightWaypointFragmentBinding? =
        null

    private fun setTool(tool: Common.EditorTools) {
        if (tool === Common.EditorTools.NONE) {
            listener?.let { it.editorToolChanged(tool) }
        } else {
            listener?.editorToolChanged(tool)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        view = H817dOptionRightFragmentBinding.inflate(inflater, container, false)
        // The main binding, the waypoint binding and the camera binding all attach to this one
        // inflated root, so the included layouts must exist inside it.
        mView = view!!.root
        h501mOptionRightWaypointFragmentBinding =
            H501mOptionRightWaypointFragmentBinding.bind(view!!.root)
        h501mOptionCameraBinding = H817dOptionCameraBinding.bind(view!!.root)
        h501mOptionCameraBinding?.cameraPreviewPic?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
        h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.h501m_camera_pic_mode_btn_bg)
        h501mOptionCameraBinding?.cameraToggleVideoPic?.setImageResource(R.drawable.h501m_camera_video_touch_btn_bg)

        // This cast fails unless the host activity's application is a AlretraDroneApplication.
        app = activity?.application as AlretraDroneApplication
        drone = app.drone
        drone?.events?.addDroneListener(this)
        // Zoom is marked as not set by the app each time the view is created.
        drone?.hCamera?.appSetCamZoom = false
        // Long exposure in photo mode uses its own zoom range
        if (drone?.hCamera?.snap_mode ==
            H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value
            && drone?.hCamera?.cameraMode!! == 0
        ) {
            // The long exposure range is 0 to 100, so the label starts at "0" with no "x" suffix,
            // unlike the 1.0x zoom label below.
            isLongExposure = true
            minZoom = 0.0
            maxZoom = 100.0
            h501mOptionCameraBinding?.setCameraBall?.text = "0"
        } else {
            isLongExposure = false
            // Only the last branch raises minZoom to 1.0. The other branches leave minZoom at its
            // current value, which is 0.0 on a new instance.
            if (AirType.isSupport64XZoom(drone)) {
                maxZoom = 6.0
            } else if (AirType.isSupport6XFixedZoom(drone)) {
                maxZoom = 6.0
            } else if (AirType.isSupport3XFixedZoom(drone)) {
                maxZoom = 3.0
            } else {
                minZoom = 1.0
                maxZoom = 6.0
            }
            h501mOptionCameraBinding?.setCameraBall?.text = "1.0x"
        }
        // The temperature panel is only shown and clickable on 817D or 817DR aircraft.
        // onDisconnection checks the same type before greying it out.
        if (AirType.is817Dor817DRAirPlanType(drone)) {
            h501mOptionCameraBinding?.temperatureLay?.visibility = View.VISIBLE
            h501mOptionCameraBinding?.temperatureLay?.setOnClickListener {
                listener?.showTemperature()
            }
        } else {
            h501mOptionCameraBinding?.temperatureLay?.visibility = View.GONE
        }
        onclickOption()
        mission = app.airMission
        // The stored window tag defaults to 1, the map window, and the mode is always forced to 1
        // here.
        currentStatus(PreferencesUtils.getInstance()
            .getInt("SHOW_WINDOW_TAG", 1), 1)
        initCloundView()
        return mView
    }

    override fun onDisconnection() {
        h501mOptionCameraBinding?.cameraToggleVideoPic?.setImageResource(R.drawable.h501m_video)
        h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.h501m_click)
        if (AirType.is817Dor817DRAirPlanType(drone)) {
            // Any stale reading is replaced with "N/A" and a grey icon while there is no link.
            h501mOptionCameraBinding?.temperatureText?.text = "N/A"
            h501mOptionCameraBinding?.temperatureImg?.setImageDrawable(
                ContextCompat.getDrawable(
                    app, R.drawable.image_home_page_cpu_temperature_gray
                )
            )
        }
        showScreenSwitchingBtn(false)
    }

    /**
     * The flag is inverted: true hides the panel and slides it out, false shows it and slides it
     * in.
     */
    override fun hintRight(show: Boolean) {
        if (show) {
            view?.rightRootView?.visibility = View.GONE
            view?.rightRootView?.animation =
                AnimationUtils.makeOutAnimation(activity, true)
        } else {
            view?.rightRootView?.visibility = View.VISIBLE
            view?.rightRootView?.animation = AnimationUtils.makeInAnimation(activity, false)
        }
    }

    /**
     * Window 1 is the map view. Any other value is treated as the camera view. A mode without a
     * case in the map branch only hides the camera tools and changes nothing else.
     */
    override fun currentStatus(window: Int, mode: Int) {
        when (window) {
            1 -> {
                showCameraLeftTools(false)
                when (mode) {
                    1 -> showMapRightLayTwo(false)
                    2 -> {
                        showMapRightLayTwo(true)
                        setLeftWaypointText(true)
                    }
                    3 -> showMapRightLayTwo(false)
                    4 -> showMapRightLayTwo(
                        false
                    )
                    5 -> {
                        // In mode 5 the second map panel stays hidden when wayType is 2.
                        if (H517Constant.wayType == 2) {
                            showMapRightLayTwo(false)
                        } else {
                            showMapRightLayTwo(true)
                        }
                        // Mode 2 passes true and mode 5 passes false for the waypoint text.
                        setLeftWaypointText(false)
                    }
                }
            }
            else -> {
                // In the camera view the record timer appears again only while airMode reports
                // that recording is on.
                showCameraLeftTools(true)
                showMapRightLayTwo(false)
                drone?.let {
                    if (it.airMode?.isRecord!!) {
                        showRecTime(true)
                    }
                }
            }
        }
    }

    private fun showCameraLeftTools(showed: Boolean) {
        if (showed) {
            // Visibility is only written when it would change, so repeated calls do nothing.
            if (null != h501mOptionCameraBinding
                && null != h501mOptionCameraBinding!!.cameraLeftTools
                && h501mOptionCameraBinding!!.cameraLeftTools.visibility == View.GONE
            ) {
                h501mOptionCameraBinding!!.cameraLeftTools.visibility = View.VISIBLE
            }
        } else {
            if (null != h501mOptionCameraBinding
                && null != h501mOptionCameraBinding!!.cameraLeftTools
                && h501mOptionCameraBinding!!.cameraLeftTools.visibility == View.VISIBLE
            ) {
                h501mOptionCameraBinding!!.cameraLeftTools.visibility = View.GONE
            }
            // Hiding the camera tools always hides the record timer too, even when the tools were
            // already hidden.
            showRecTime(false)
        }
    }

    override fun showRecTime(show: Boolean) {
        if (show) {
            if (null != h501mOptionCameraBinding
                && null != h501mOptionCameraBinding!!.alretraRecTimeLay
                && h501mOptionCameraBinding!!.alretraRecTimeLay.visibility == View.GONE
            ) {
                h501mOptionCameraBinding!!.alretraRecTimeLay.visibility = View.VISIBLE
            }
        } else {
            if (null != h501mOptionCameraBinding
                && null != h501mOptionCameraBinding!!.alretraRecTimeLay
                && h501mOptionCameraBinding!!.alretraRecTimeLay.visibility == View.VISIBLE
            ) {
                h501mOptionCameraBinding!!.alretraRecTimeLay.visibility = View.GONE
            }
        }
    }

    override fun setAlretraCameraRecTime(time: String) {
        // The text is only rewritten when the time changes. tempStrTime starts as "", so an empty
        // first value is never written.
        if (tempStrTime != time) {
            if (null != h501mOptionCameraBinding
                && null != h501mOptionCameraBinding!!.alretraCameraRecTime
            ) {
                h501mOptionCameraBinding!!.alretraCameraRecTime.text = time
            }
            // The cached value updates even when there is no binding, so a later call with the
            // same time will not redraw it.
            tempStrTime = time
        }
    }

    private fun showMapRightLayTwo(showed: Boolean) {
        if (showed) { //切换成飞行界面
            if (null != h501mOptionRightWaypointFragmentBinding
                && null != h501mOptionRightWaypointFragmentBinding!!.mapRightLayTwo
                && h501mOptionRightWaypointFragmentBinding!!.mapRightLayTwo.visibility == View.GONE
            ) {
                h501mOptionRightWaypointFragmentBinding!!.mapRightLayTwo.visibility =
                    View.VISIBLE
            }
        } else {
            if (null != h501mOptionRightWaypointFragmentBinding
                && null != h501mOptionRightWaypointFragmentBinding!!.mapRightLayTwo
                && h501mOptionRightWaypointFragmentBinding!!.mapRightLayTwo.visibility == View.VISIBLE
            ) {
                h501mOptionRightWaypointFragmentBinding!!.mapRightLayTwo.visibility = View.GONE
            }
            // Hiding always closes every second-level view, even when the panel was already
            // hidden.
            dismissAllSecondView()
        }
    }

}
