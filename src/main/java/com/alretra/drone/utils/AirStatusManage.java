/*
 * Extends AlretraDroneVariable to answer a capture question from the aircraft's selected air mode,
 * and keeps one waypoint-change flag behind a getter and setter.
 */
package com.alretra.drone.utils;

import com.alretra.drone.AlretraDroneApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

public class AirStatusManage extends AlretraDroneVariable {

    private boolean isChangeWaypoint = false;
    /**
     * This is resolved from the application singleton at construction, so the application must
     * already exist. The drone field taken from it is separate from the myDrone passed to the
     * constructor.
     */
    private AlretraDroneApplication app = (AlretraDroneApplication) AlretraDroneApplication.getApplication();
    private AlretraDrone drone = app.drone;

    public AirStatusManage(AlretraDrone myDrone) {
        super(myDrone);
    }

    /**
     * Returns false only for air modes H507A and H216A, and true for any other mode. A null mode
     * would throw on equals.
     */
    public boolean ht009IsCapture(){
        String selectedAirMode = myDrone.airBaseParameters.getAirSelectMode();
        return !(selectedAirMode.equals("H507A") || selectedAirMode.equals("H216A"));
    }

    public boolean isChangeWaypoint() {
        return isChangeWaypoint;
    }

    public void setChangeWaypoint(boolean changeWaypoint) {
        isChangeWaypoint = changeWaypoint;
    }
}
