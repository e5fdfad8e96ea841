/*
 * Ties a drone event listener to the activity lifecycle: it is added in onCreate and removed in
 * onDestroy, and every onDroneEvent callback is handed unchanged to the subclass's droneEvent.
 */
package com.alretra.drone.activities.noFlyCancel

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

abstract class BaseParamEventActivity<P : BasePresenter, VB : ViewBinding> : BasePermissionActivity<P, VB>(), AlretraDroneInterfaces.OnDroneListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must follow super.onCreate, which assigns the lateinit drone; reading it earlier would
        // throw.
        drone.events.addDroneListener(this)
    }

    abstract fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any)

    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {
        droneEvent(event, drone, mObject)
    }

    override fun onDestroy() {
        drone.events.removeDroneListener(this)
        super.onDestroy()
    }
}
