/*
 * Holds the compass and IMU calibration state that the aircraft reports in COMMAND_LONG messages.
 * Each setter stores the decoded fields and then fires one drone event carrying the raw step, so
 * listeners get the new value and can also read it back through the getters. The tip flag works
 * with a latch owned by the screen: the screen sets tipCompassCalLable after showing the prompt,
 * and the next message whose param3 is not 1 clears it, so a later request shows the prompt again.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_command_long;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * Compass and IMU calibration as the aircraft reports it (COMMAND_LONG 241). Compass: param2 the
 * step (0 none/done, 1 horizontal turn, 2 vertical turn, 3 success, 4 failed), param3 1 when the
 * aircraft asks the user to calibrate. IMU (param1 = 7): param2 1 when a level calibration is
 * needed, 2 while it runs, 0 when done.
 */
public class CompassCalibration extends AlretraDroneVariable {

    private int calibrationState;
    private boolean tipCompassCalibration;
    /** Set once the "please calibrate" tip was shown, so it is shown once per request. */
    private boolean tipCompassCalLable;
    private boolean needHorizontalCalibration;
    private boolean horizontalCalibration;

    public CompassCalibration(AlretraDrone myDrone) {
        super(myDrone);
    }

    public void setCompassCalibrationStatusH501M(msg_command_long msg) {
        // The float param2 is truncated to int, so 2.0 gives step 2 (vertical turn); the same
        // number is the event payload.
        calibrationState = (int) msg.param2;
        tipCompassCalibration = (int) msg.param3 == 1;
        // Only a message that drops the request resets the latch; a repeated request with param3 =
        // 1 leaves it set, so the prompt is not shown twice.
        if (!tipCompassCalibration) {
            tipCompassCalLable = false;
        }
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_COMPASS_CALIBRATION, calibrationState);
    }

    public void setIMUCalibration(msg_command_long msg) {
        int state = (int) msg.param2;
        // State 1 sets only needHorizontalCalibration and 2 sets only horizontalCalibration; 0
        // (done) or any other value clears both.
        needHorizontalCalibration = state == 1;
        horizontalCalibration = state == 2;
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.IMU_CALIBRATION, state);
    }

    public int getCalibrationState() { return calibrationState; }
    public boolean isTipCompassCalibration() { return tipCompassCalibration; }
    public boolean isTipCompassCalLable() { return tipCompassCalLable; }
    public void setTipCompassCalLable(boolean tipCompassCalLable) { this.tipCompassCalLable = tipCompassCalLable; }
    public boolean getNeedHorizontalCalibration() { return needHorizontalCalibration; }
    public boolean isHorizontalCalibration() { return horizontalCalibration; }
    public boolean getHorizontalCalibration() { return horizontalCalibration; }
    public void setHorizontalCalibration(boolean horizontalCalibration) { this.horizontalCalibration = horizontalCalibration; }
}
