/*
 * Lets the user switch between normal and zoom video modes and hosts the matching settings page, a
 * resolution or zoom-resolution fragment, in contentFrag. On view creation it reads the camera's
 * videoMode, highlights that icon and installs its page. Taps only send the new mode to the drone.
 * Icons and page switch later, when an H_DELAY_CAM_STATUS event reports a videoMode different from
 * currentChoose. The fragment listens to drone events from onCreateView until onDestroy.
 */
package com.alretra.drone.h717A.cameraSettingH717.camVideoSet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.CamVideoSettingFragment717Binding
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.bean.H717CameraParamenter

/***
 * 录像设置 模式选择
 */
class CamVideoFragment : BaseCamVideoSet(), AlretraDroneInterfaces.OnDroneListener {
    /**
     * Mode currently shown, compared with each status event so the page is swapped only on a real
     * change.
     */
    private var currentChoose = 0
    private var drone: AlretraDrone? = null
    private var app: AlretraDroneApplication? = null
    private lateinit var mView: CamVideoSettingFragment717Binding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = CamVideoSettingFragment717Binding.inflate(inflater, container, false)
        app = AlretraDroneApplication.application as AlretraDroneApplication
        drone = app!!.drone
        drone?.events?.addDroneListener(this)

        // The !! throws if drone, hCamera or videoMode is null, so the view can only be built once
        // camera state is known.
        currentChoose = drone?.hCamera?.videoMode!!
        //按当前录像模式显示对应的子页面
        if (H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_ZOOM.value == currentChoose) {
            // Resetting both icons first leaves exactly one selected.
            chooseReset()
            mView.camVideoZoom.setImageDrawable(if (app != null) ContextCompat.getDrawable(app!! as Context, R.drawable.icon_zoom_selected) else null)
            val camVideoZoomResFragment = CamVideoZoomResFragment()
            // commitAllowingStateLoss runs the replace even after the host saved its state, but
            // the change is then not kept if that state is restored.
            childFragmentManager.beginTransaction().replace(R.id.contentFrag, camVideoZoomResFragment).commitAllowingStateLoss()
        } else {
            chooseReset()
            mView.camVideoNormal.setImageDrawable(if (app != null) ContextCompat.getDrawable(app!! as Context, R.drawable.icon_normal_mode_selected) else null)
            val camVideoResolutionFragment = CamVideoResolutionFragment()
            childFragmentManager.beginTransaction().replace(R.id.contentFrag, camVideoResolutionFragment).commitAllowingStateLoss()
        }
        //切换录像模式
        mView.camVideoNormal.setOnClickListener {
            sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_VIDEO_MODE.value, H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_NORMAL.value)
        }
        mView.camVideoZoom.setOnClickListener {
            sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_VIDEO_MODE.value, H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_ZOOM.value)
        }
        return mView.root
    }

    private fun chooseReset() {
        mView.camVideoNormal.setImageDrawable(if (app != null) ContextCompat.getDrawable(app!! as Context, R.drawable.icon_normal_mode) else null)
        mView.camVideoZoom.setImageDrawable(if (app != null) ContextCompat.getDrawable(app!! as Context, R.drawable.icon_zoom) else null)
    }

    fun parameterBack() {
        // Shows the title row again and hides the child page container.
        mView.zinoRecSettingTitleLay.visibility = View.VISIBLE
        mView.contentFrag.visibility = View.GONE
    }

    private fun setStatus(videoMode: Int) {
    }

    override fun onDroneEvent(event: DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        when (event) {
            DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> run { setStatus(drone?.hCamera?.videoMode!!) }
            DroneEventsType.H_DELAY_CAM_STATUS -> run {
                // Example: currentChoose is normal and an event reports zoom. Both icons reset,
                // zoom is selected, a new zoom page replaces the old one, and currentChoose
                // becomes zoom, so later events with the same mode do nothing. The !! also makes
                // the event's drone argument, which shadows the field, non-null below.
                if (currentChoose != drone?.hCamera?.videoMode!!) {
                    if (H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_ZOOM.value == drone.hCamera?.videoMode!!) {
                        chooseReset()
                        mView.camVideoZoom.setImageDrawable(if (app != null) ContextCompat.getDrawable(app!! as Context, R.drawable.icon_zoom_selected) else null)
                        val camVideoZoomResFragment = CamVideoZoomResFragment()
                        childFragmentManager.beginTransaction().replace(R.id.contentFrag, camVideoZoomResFragment).commitAllowingStateLoss()
                    } else {
                        chooseReset()
                        mView.camVideoNormal.setImageDrawable(if (app != null) ContextCompat.getDrawable(app!! as Context, R.drawable.icon_normal_mode_selected) else null)
                        val camVideoResolutionFragment = CamVideoResolutionFragment()
                        childFragmentManager.beginTransaction().replace(R.id.contentFrag, camVideoResolutionFragment).commitAllowingStateLoss()
                    }
                    currentChoose = drone.hCamera?.videoMode!!
                }
            }

            else -> {
            }
        }
    }

    private fun getResString(string: Int): String {
        // Fragment resources need an attached context and throw otherwise.
        return resources.getString(string)
    }

    override fun onDestroy() {
        // Undoes the registration made in onCreateView so the destroyed fragment stops receiving
        // events.
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    private fun sendSettingparam(type: Int, value: Int) {
        // Logs at error level, and sends nothing when drone or its sender is null.
        LogX.e("=========相机设置====type:$type value:$value")
        drone?.sendMsgAPIH517A?.sendCameraParameterH717(type, value)
    }
}
