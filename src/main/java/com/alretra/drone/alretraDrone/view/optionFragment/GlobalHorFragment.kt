/*
 * A fragment that shows the drone's horizontal status value and sends global horizontal
 * calibration commands to the drone. On view creation it registers itself as a drone event
 * listener, wires its buttons and fills the value field. It unregisters in onDestroy. A host must
 * call setClicklistener to receive close taps.
 */
package com.alretra.drone.alretraDrone.view.optionFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.GlobalHorBinding
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener

class GlobalHorFragment : Fragment(), OnDroneListener {


    private var binding: GlobalHorBinding? = null
    private lateinit var app: AlretraDroneApplication
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GlobalHorBinding.inflate(inflater, container ,false)

        val  view = binding!!.root

        // Set here because it is lateinit; initView and onDestroy both read it.
        app = AlretraApplication.getApplication() as AlretraDroneApplication

        app.drone?.events?.addDroneListener(this)

        initView()
        return view
    }

    fun initView(){
        binding?.globalCalibLay?.setOnClickListener {

        }
        binding?.globalDes?.setOnClickListener {
            // globalDes sends 1 and globalAdd sends 2. The field is not updated here, only when a
            // later ALRETRA_AIR_SOFT_VERSION event arrives.
            app.drone?.sendMsgAPIH517A?.sendGlobalHorizontalCalibration(1)
        }
        binding?.globalAdd?.setOnClickListener {
            app.drone?.sendMsgAPIH517A?.sendGlobalHorizontalCalibration(2)
        }

        binding?.closeGb?.setOnClickListener {
            // If setClicklistener was never called, listener is null and the tap does nothing.
            listener?.lmClose()
        }

        // When drone is null, the safe-call chain yields null, so the field shows the text "null".
        binding?.videoBitValue?.setText(app.drone?.airBaseParameters?.ytHorizontalStatus.toString())
    }

    private var listener :GlobalHorFragmentInterface? = null
    /**
     * Every event type other than ALRETRA_AIR_SOFT_VERSION is ignored.
     */
    override fun onDroneEvent(event: DroneEventsType, drone: AlretraDrone, mObjece: Any) {

        when(event){
            DroneEventsType.ALRETRA_AIR_SOFT_VERSION->{
                binding?.videoBitValue?.setText(drone.airBaseParameters.ytHorizontalStatus.toString())
            }
            else -> {}
        }
    }
    override fun onDestroy() {
        app.drone?.events?.removeDroneListener(this)
        super.onDestroy()

    }
    interface GlobalHorFragmentInterface{

        fun lmClose()
    }

    fun setClicklistener(clickListenerInterface:GlobalHorFragmentInterface){
        this.listener = clickListenerInterface
    }
}
