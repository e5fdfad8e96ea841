/*
 * Keeps three axis values taken from a MAVLink COMMAND_LONG message and raises a drone event each
 * time the message replaces them.
 */
package com.alretra.drone.h517A.view.setting.bean;

import com.MAVLink.common.msg_command_long;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;
import com.bridalor.drone.bean.CommonNotify;

public class GimblalCalBean extends AlretraDroneVariable {

    public GimblalCalBean(AlretraDrone myDrone) {
        super(myDrone);
    }

    /**
     * These are public and also have getters, so callers may read or write them directly; the
     * setAxis_ setters change a value without raising any event.
     */
    public float axis_x;
    public float axis_y;
    public float axis_z;

    /**
     * Copies param2, param3 and param4 into x, y and z, ignoring the other params; the fields are
     * written before the GIMBLALCAL_BUS event is raised, so code reacting to it reads the new
     * values.
     */
    public void setGimblalCalParam(msg_command_long msg) {
        axis_x = msg.param2;
        axis_y = msg.param3;
        axis_z = msg.param4;
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.GIMBLALCAL_BUS, CommonNotify.DEFAUL);
    }

    public float getAxis_x() {
        return axis_x;
    }

    public float getAxis_y() {
        return axis_y;
    }

    public float getAxis_z() {
        return axis_z;
    }

    public void setAxis_x(float axis_x) {
        this.axis_x = axis_x;
    }

    public void setAxis_y(float axis_y) {
        this.axis_y = axis_y;
    }

    public void setAxis_z(float axis_z) {
        this.axis_z = axis_z;
    }
}
