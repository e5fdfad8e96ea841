/*
 * Carries only the drone reference from AlretraDroneVariable; its items point back to it through
 * MissionItem.mission.
 */
package com.alretra.drone.drone.variables.mission;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/** The older flight-plan model, used when a route is stored: the owner of its mission items. */
public class Mission extends AlretraDroneVariable {

    public Mission(AlretraDrone myDrone) {
        super(myDrone);
    }
}
