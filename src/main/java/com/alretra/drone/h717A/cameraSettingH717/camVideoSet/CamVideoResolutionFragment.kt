/*
 * Lets the user pick the camera's video resolution and frame rate, and mirrors the camera's
 * current choice. onCreateView binds the layout, registers for drone events and uses options() to
 * wire each frame-rate view to its Resolution. A tap only sends the code. The highlight changes
 * when a camera-parameter event comes back and showResolution reads hCamera.resolution. The
 * listener added in onCreateView is removed in onDestroy.
 */
package com.alretra.drone.h717A.cameraSettingH717.camVideoSet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.Cam717VideoResolutionFragmentBinding
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter.Resolution

/**
 * H717 normal-mode video resolution page: one row per size (4K, 2.7K, 1080P, 720P) with its frame
 * rates; a tap on a frame rate sends that combined resolution code to the camera, and the camera's
 * answer marks the selected one.
 */
class CamVideoResolutionFragment : Fragment(), OnDroneListener {
    /**
     * Binding set in onCreateView; it is null before that, so options() and showResolution do
     * nothing until the view exists.
     */
    private var mView: Cam717VideoResolutionFragmentBinding? = null
    private var drone: AlretraDrone? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mView = Cam717VideoResolutionFragmentBinding.inflate(inflater, container, false)
        // The drone comes from the application object and may be null, so every later use goes
        // through safe calls.
        drone = (AlretraDroneApplication.getApplication() as AlretraDroneApplication).drone
        drone?.events?.addDroneListener(this)
        for ((view, resolution) in options()) {
            view.setOnClickListener { sendResolution(resolution) }
        }
        // Paints the last reported resolution at once, without waiting for the next camera event;
        // nothing is marked if the drone has no camera state yet.
        drone?.hCamera?.let { showResolution(it.resolution) }
        return mView!!.root
    }

    /**
     * One table pairs each frame-rate view with its resolution code and serves both to wire taps
     * and to mark the selection. Adding a mode means adding one pair here.
     */
    private fun options(): List<Pair<TextView, Resolution>> {
        val v = mView ?: return emptyList()
        return listOf(
            v.k425fps to Resolution.RES_4K_25fps,
            v.k430fps to Resolution.RES_4K_30fps,
            v.k460fps to Resolution.RES_4K_60fps,
            v.k2725fps to Resolution.RES_2K7_25fps,
            v.k2730fps to Resolution.RES_2K7_30fps,
            v.k2760fps to Resolution.RES_2K7_60fps,
            v.p108025fps to Resolution.RES_1080P_25fps,
            v.p108030fps to Resolution.RES_1080P_30fps,
            v.p108060fps to Resolution.RES_1080P_60fps,
            v.p108090fps to Resolution.RES_1080P_90fps,
            v.p1080120fps to Resolution.RES_1080P_120fps,
            v.p72025fps to Resolution.RES_720P_25fps,
            v.p72030fps to Resolution.RES_720P_30fps,
            v.p72060fps to Resolution.RES_720P_60fps,
            v.p72090fps to Resolution.RES_720P_90fps,
            v.p720120fps to Resolution.RES_720P_120fps
        )
    }

    /**
     * Sends component ALRETRA_ZINO3_COMP_CAM_RES with the chosen code. The screen is not changed
     * here; the selection moves only when the camera reports back.
     */
    private fun sendResolution(resolution: Resolution) {
        LogX.e("=========相机设置====分辨率:" + resolution.value)
        drone?.sendMsgAPIH517A?.sendCameraParameterH717(
            H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value, resolution.value
        )
    }

    /** Marks the frame rate of the given resolution code and the size row it belongs to. */
    private fun showResolution(code: Int) {
        val v = mView ?: return
        var row: Resolution? = null
        // Only the view whose code equals the reported one is selected and the rest are cleared;
        // an unknown code clears all of them and leaves row null.
        for ((view, resolution) in options()) {
            view.isSelected = resolution.value == code
            if (resolution.value == code) row = resolution
        }
        // Row marks: 4K and 2.7K use the library checks on the code, 1080P and 720P the enum name
        // prefix. E.g. the code of RES_1080P_60fps gives that name, so p1080Imag is lit; an
        // unmatched code gives an empty name, and neither the 1080P nor the 720P row is lit.
        val name = row?.name ?: ""
        v.k4Img.isSelected = H717CameraParamenter.isResolution4K(code)
        v.k27Imag.isSelected = H717CameraParamenter.isResolution2K7(code)
        v.p1080Imag.isSelected = name.startsWith("RES_1080P")
        v.p720Imag.isSelected = name.startsWith("RES_720P")
    }

    override fun onDroneEvent(event: DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        when (event) {
            // Uses the drone passed with the event and posts the redraw to the UI thread; if the
            // fragment has no activity, the update is dropped.
            DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER ->
                drone?.hCamera?.let { camera -> activity?.runOnUiThread { showResolution(camera.resolution) } }
            else -> {}
        }
    }

    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }
}
