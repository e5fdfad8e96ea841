/*
 * Routes obstacle-avoidance messages to one of six per-direction AvoidanceItem objects and tells
 * listeners when data arrives. setParameter splits each message by sender. From the flight
 * controller it unpacks the packed fields, updates the item chosen by target_component and raises
 * AVOIDANCE, with optional de-duplication while the 4G link is in use. From the video system it
 * records target_system when the mode is calibration release. The getters return the items built
 * in the constructor.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_set_actuator_control_target;
import com.alretra.drone.h517A.common.H517Constant;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;

public class AvoidanceData extends AlretraDroneVariable {


    AvoidanceItem forward;
    AvoidanceItem back;
    AvoidanceItem left;
    AvoidanceItem right;
    AvoidanceItem top;
    AvoidanceItem bottom;

    int avoidanceTargetSystem;

    public AvoidanceData(AlretraDrone drone) {
        super(drone);
        forward = new AvoidanceItem(drone);
        back = new AvoidanceItem(drone);
        left = new AvoidanceItem(drone);
        right = new AvoidanceItem(drone);
        top = new AvoidanceItem(drone);
        bottom = new AvoidanceItem(drone);

        // Starts at the unknown calibration value until a calibration-release message from the
        // video system replaces it.
        avoidanceTargetSystem = H517Constant.HBS_CalibRequired.HBS_CALIB_REQUIRED_UNKNOWN.getValue();
    }

    public void setParameter(msg_set_actuator_control_target msg) {
        int position = msg.target_component;
        float[] dis = msg.controls;
        int isHealth = msg.group_mlx;
        int tip = (int) msg.time_usec;
        int light = (int) msg.time_usec;

        // time_usec, cast to int, is reused as a packed field: tip keeps bits 0 to 2 (0 to 7), and
        // light keeps bit 3 unshifted, so light is either 0 or 8. For time_usec = 13 (binary
        // 1101), tip is 5 and light is 8.
        tip = (light & 0x00000007);
        light = light & 0x00000008;
        //避障
        if (msg.sysid == H517Constant.INSTANCE.getPLANE_SYSID_PLANE_FLY_CONTROL()) {
            boolean forwardRepeated = false;
            boolean backRepeated = false;
            boolean leftRepeated = false;
            boolean rightRepeated = false;
            boolean topRepeated = false;
            boolean bottomRepeated = false;
            // Positions 1 to 6 select forward, back, left, right, top and bottom; any other value
            // updates no item but still reaches the AVOIDANCE notification below.
            switch (position) {
                case 1:

                    forward.update(position, dis, isHealth, tip, light);

                    if (myDrone.air4GData.isUse4G()) {
                        forwardRepeated = Utils.isFastClick("ORIENTATION_FORWARD", 150);
                    }
                    break;
                case 2:
                    back.update(position, dis, isHealth, tip, light);

                    if (myDrone.air4GData.isUse4G()) {
                        backRepeated = Utils.isFastClick("ORIENTATION_REAR", 150);
                    }
                    break;
                case 3:
                    left.update(position, dis, isHealth, tip, light);

                    if (myDrone.air4GData.isUse4G()) {
                        leftRepeated = Utils.isFastClick("ORIENTATION_LEFT", 150);
                    }
                    break;
                case 4:
                    right.update(position, dis, isHealth, tip, light);

                    if (myDrone.air4GData.isUse4G()) {
                        rightRepeated = Utils.isFastClick("ORIENTATION_RIGHT", 150);
                    }
                    break;
                case 5:
                    top.update(position, dis, isHealth, tip, light);
                    if (myDrone.air4GData.isUse4G()) {
                        topRepeated = Utils.isFastClick("ORIENTATION_TOP", 150);
                    }
                    break;
                case 6:
                    bottom.update(position, dis, isHealth, tip, light);

                    if (myDrone.air4GData.isUse4G()) {
                        bottomRepeated = Utils.isFastClick("ORIENTATION_BOTTOM", 150);
                    }
                    break;
            }

            // Without 4G the event is always sent, and with 4G and the DATA_FILTERING_4G
            // preference off it is also sent. With the preference on, it is dropped when
            // isFastClick returned true for the one direction this call updated, since only one
            // switch case sets a flag.
            if (myDrone.air4GData.isUse4G()) {
                if (!PreferencesUtils.getInstance().getBoolean("DATA_FILTERING_4G", Constants.dataFiltering4G)) {
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.AVOIDANCE, CommonNotify.DEFAUL);
                } else {
                    if (forwardRepeated || backRepeated || leftRepeated || rightRepeated || topRepeated || bottomRepeated) {
                    } else {
                        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.AVOIDANCE, CommonNotify.DEFAUL);
                    }
                }
            } else {
                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.AVOIDANCE, CommonNotify.DEFAUL);
            }

        } else if (msg.sysid == H517Constant.INSTANCE.getPLANE_SYSID_PLANE_VIDEO()) {
            // Only the calibration-release mode is handled; other modes, and senders other than
            // the two system ids, are ignored.
            if (isHealth == H517Constant.HBS_MsgMode.HBS_MSG_MODE_CALIB_RELEASE.getValue()) {
                avoidanceTargetSystem = msg.target_system;

                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.AVOIDANCE_CALL, avoidanceTargetSystem);
            }
        }
    }

    public int getAvoidanceTargetSystem() {
        return avoidanceTargetSystem;
    }

    public AvoidanceItem getBack() {
        return back;
    }

    public AvoidanceItem getBottom() {
        return bottom;
    }

    public AvoidanceItem getForward() {
        return forward;
    }

    public AvoidanceItem getLeft() {
        return left;
    }

    public AvoidanceItem getRight() {
        return right;
    }

    public AvoidanceItem getTop() {
        return top;
    }

    public void setAvoidanceTargetSystem(int avoidanceTargetSystem) {
        this.avoidanceTargetSystem = avoidanceTargetSystem;
    }

}
