/*
 * Shows four panorama-mode buttons and passes the chosen panorama type, as an Int, to the listener
 * set through setClicklistener. onCreateView inflates the binding, fetches the drone from the
 * application object and then wires the buttons in mInit. A click made before a listener is set
 * does nothing.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.modeView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.Fragment
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.FullSceneryDialogBinding
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.CameraParamenter.FullSceneryType

class FullSceneryPicFragment : Fragment() {
    /**
     * Null until setClicklistener is called, and every click handler calls it through a safe call,
     * so clicks made before then are dropped.
     */
    private var listener: OnCommonClickListenerInterface? = null
    internal var dialogWindow: Window? = null
    internal var drone: AlretraDrone? = null
    private var mView: FullSceneryDialogBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = FullSceneryDialogBinding.inflate(inflater, container, false)
        // The cast expects the running application object to be an AlretraDroneApplication; any
        // other type throws ClassCastException here.
        drone = (AlretraApplication.getApplication() as AlretraDroneApplication).drone

        // Must run after mView is assigned, because the click listeners are attached to views
        // inside the binding.
        mInit()


        return mView?.root
    }

    private fun mInit() {

        // Each of the four buttons sends the type code of a different FullSceneryType entry, and
        // the listener decides what to do with that code.
        mView?.sBallMode?.setOnClickListener { v: View? ->
            listener?.startFullSceneryPicMode(FullSceneryType.Panorama_Sphere.type)
        }
        mView?.s180Mode?.setOnClickListener { v: View? ->
            listener?.startFullSceneryPicMode(FullSceneryType.Panorama_180.type)
        }
        mView?.sVerticalMode?.setOnClickListener { v: View? ->
            listener?.startFullSceneryPicMode(FullSceneryType.Panorama_verticalgrip.type)
        }
        mView?.sWide?.setOnClickListener { v: View? ->
            listener?.startFullSceneryPicMode(FullSceneryType.Panorama_Ultra_wide_angle.type)
        }


    }

    fun setClicklistener(clickListenerInterface: OnCommonClickListenerInterface) {
        listener = clickListenerInterface
    }

    interface OnCommonClickListenerInterface {
        fun startFullSceneryPicMode(type: Int) //全景模式 ：球   180   竖向  广角
    }
}
