package com.bridalor.service;

import com.IxbeNex.common.msg_manual_control;
import com.alretra.drone.h517A.common.H517Constant;
import com.bridalor.drone.AlretraDrone;

/**
 * Passes the stick positions that arrive from the remote over UDP on to the drone while it is
 * flown over 4G; sendTimingRocker() is called for each stick packet received.
 */
public class MavLinkUDPSendJoystick {
    private final AlretraDrone drone;

    public MavLinkUDPSendJoystick(AlretraDrone drone) {
        this.drone = drone;
    }

    /**
     * Sends the current stick values (left x/y, right z/r, as HT011A keeps them) as MANUAL_CONTROL
     * to the flight controller.
     */
    public void sendTimingRocker() {
        msg_manual_control msg = new msg_manual_control();
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        msg.x = (short) drone.mHT011A.getHT011A_XX();
        msg.y = (short) drone.mHT011A.getHT011A_YY();
        msg.z = (short) drone.mHT011A.getHT011A_ZZ();
        msg.r = (short) drone.mHT011A.getHT011A_RR();
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }
}
