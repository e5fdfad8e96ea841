/*
 * Keeps the latest optical-flow quality and the sensor_id, stored as isHealth, and raises an
 * OPTICALFLOW event on every received message so listeners can read them.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_optical_flow;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;

public class OpticalFlowData extends AlretraDroneVariable {

    public OpticalFlowData(AlretraDrone mDrone) {
        super(mDrone);
    }

    private int quality;

    private int isHealth;

    public void setParameter(msg_optical_flow msg_optical_flow){
        quality = msg_optical_flow.quality;
        isHealth = msg_optical_flow.sensor_id;
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.OPTICALFLOW, CommonNotify.DEFAUL);
    }

    public int getIsHealth() {
        return isHealth;
    }

    public int getQuality() {
        return quality;
    }

}
