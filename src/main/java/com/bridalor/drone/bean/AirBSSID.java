/*
 * Reads the aircraft's MAC for the flight records from the drone's AirPhoneBSSID on each call, so
 * it is empty until the aircraft has sent one.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/** The aircraft's MAC for the flight records; it is the one the aircraft reports (AirPhoneBSSID). */
public class AirBSSID extends AlretraDroneVariable {

    public AirBSSID(AlretraDrone myDrone) {
        super(myDrone);
    }

    public String getAirBssid() {
        return myDrone.airPhoneBSSID.getAirPhoneMac();
    }
}
