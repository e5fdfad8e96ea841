/*
 * Serves as the shared base for right-hand option panel fragments. It declares hook methods that a
 * host can call on any subclass, and a listener interface through which a subclass reports user
 * actions back to the host. The host must register a RightOptionListener with
 * setRightOptionListener before actions can be forwarded. Until then the listener stays null, so
 * calls through it need safe access.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.rightFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alretra.drone.alretraDrone.bean.Common

open class BaseRightFragment : Fragment() {
    var listener: RightOptionListener? = null
    var showingCamSet = false
    fun setRightOptionListener(listener: RightOptionListener) {
        this.listener = listener
    }

    /**
     * Each hook here has an empty body, so a subclass overrides only the ones it reacts to and
     * calls to the rest do nothing.
     */
    open fun hintRight(gone: Boolean) {}
    open fun cameraSet(isShow: Boolean) {}
    open fun showRecTime(isShow: Boolean) {}
    open fun isDelayCamRunning(status: Int) {}
    open fun dismissAllSecondView() {}
    open fun setBall(angle: Float, rotationSpeed: Int) {}
    open fun currentStatus(acType: Int, camType: Int) {}
    open fun updateCamZoomValue(cameraZoomValue: Int) {}
    open fun setAlretraCameraRecTime(sTime: String) {}
    open fun setCameraType(type: Int) {}
    open fun setAirMode(airMode: Int, isParking: Boolean) {}
    open fun setUplaodStatu(enable: Boolean) {}
    open fun albumBtEnable(enable: Boolean) {}
    open fun enablecameraPhotosOrVideo(enable: Boolean) {}
    open fun relaySettingCloud(open: Boolean) {}
    open fun onDisconnection() {}

    open fun setCloundFineTuning(angledelt: Int) {}
    /**
     * Implemented by the host. Every method carries a request from the panel outward, such as a
     * focal value, a static x/y position or a tapped angle.
     */
    interface RightOptionListener {
        fun sentCloundSpeek()
        fun sentCloundStatic(x: Float, y: Float)
        fun sentFocalData(data: Double)
        fun showScreenSwitching()
        fun sentCloundClick(angle: Int)
        fun showTemperature()
        fun editorToolChanged(editorTools: Common.EditorTools)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)?.apply {
            layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
