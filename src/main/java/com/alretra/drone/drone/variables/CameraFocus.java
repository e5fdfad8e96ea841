/*
 * Keeps no field of its own: disable() only fires one event through myDrone.events, and nothing in
 * this class turns the focus back on.
 */
package com.alretra.drone.drone.variables;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * Whether the camera is held on a focus point of the map. Turning it off tells the screens
 * (ALRETRA_CAMERA_FOCUS with false), which take the focus marker away.
 */
public class CameraFocus extends AlretraDroneVariable {

    public CameraFocus(AlretraDrone myDrone) {
        super(myDrone);
    }

    public void disable() {
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CAMERA_FOCUS, false);
    }
}
