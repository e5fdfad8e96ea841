/*
 * Holds one public flag, written and read directly with no accessor and no event; it starts false
 * until the receiver sets it.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/** Whether the phone is on Wi-Fi, kept up to date by the network broadcast receiver. */
public class NetWorkUtil extends AlretraDroneVariable {

    public boolean wifiConnection;

    public NetWorkUtil(AlretraDrone myDrone) {
        super(myDrone);
    }
}
