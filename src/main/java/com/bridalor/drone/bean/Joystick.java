/*
 * Turns on-screen stick positions into MANUAL_CONTROL packets. Each rocker setter scales its two
 * axes, routes them to channels by the US/JP layout, leaves the other stick's channels as they
 * were, and calls send. send copies the raw channels into the mirrored fields and sends one packet
 * with all four channels. So every packet carries the latest value of every channel, and
 * resetJoystickData centres everything in a single packet.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_manual_control;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * The on-screen sticks. Stick positions come in as -100..100 per axis and are routed to the four
 * channels by the stick layout (US: left stick throttle/rudder, right stick elevator/aileron;
 * JP: left stick elevator/rudder, right stick throttle/aileron), then sent as MANUAL_CONTROL in
 * MAVLink's ranges: elevator/aileron/rudder -1000..1000, throttle 0..1000 (500 centred).
 */
public class Joystick extends AlretraDroneVariable {

    /**
     * The value the throttle channel takes at the stick's rest position on the 0..1000 scale.
     */
    static final int THROTTLE_CENTRE = 500;

    private int aileronRaw;
    private int elevatorRaw;
    private int rudderRaw;
    private int throttleRaw = THROTTLE_CENTRE;
    private int aileron;
    private int elevator;
    private int rudder;
    private int throttle;
    /** true: US layout (mode 2), false: JP layout (mode 1). */
    private boolean isJoystickMode = true;
    /** 1 asks the aircraft to unlock even without GPS (forced unlock), 0 normal. */
    private int isNeedGPS;
    /** Why the sticks were last centred (the caller's code), kept for the logs. */
    private int resetReason;

    public Joystick(AlretraDrone myDrone) {
        super(myDrone);
    }

    /**
     * Clamps to -100..100, then scales by 10 with rounding: 37.46 gives 375, and 150 clamps to 100
     * and gives 1000.
     */
    static int axis(float value) {
        float v = Math.max(-100f, Math.min(100f, value));
        return Math.round(v * 10f);
    }

    /**
     * Uses half of axis' span around the centre, so -100 gives 500 + (-1000 / 2) = 0, 0 gives 500
     * and 100 gives 1000. Integer division truncates toward zero, so 37.46 gives 375 / 2 = 187,
     * which is 687.
     */
    static int throttleAxis(float value) {
        return THROTTLE_CENTRE + axis(value) / 2;
    }

    /** Left stick: x, y in -100..100. operatingMode is the stored remote mode the caller read. */
    public void setRockerLeftValue(float x, float y, int operatingMode, boolean usOrJp) {
        // The layout arrives with every call, so the stored mode follows the stick that was moved
        // last.
        isJoystickMode = usOrJp;
        rudderRaw = axis(x);
        if (usOrJp) {
            throttleRaw = throttleAxis(y);
        } else {
            elevatorRaw = axis(y);
        }
        send();
    }

    /** Right stick: x, y in -100..100. */
    public void setRockerRightValue(float x, float y, int operatingMode, boolean usOrJp) {
        isJoystickMode = usOrJp;
        aileronRaw = axis(x);
        if (usOrJp) {
            elevatorRaw = axis(y);
        } else {
            throttleRaw = throttleAxis(y);
        }
        send();
    }

    public void set717ARockerLeftValue(float x, float y, boolean usOrJp) {
        setRockerLeftValue(x, y, 0, usOrJp);
    }

    public void set717ARockerRightValue(float x, float y, boolean usOrJp) {
        setRockerRightValue(x, y, 0, usOrJp);
    }

    /** Centres all sticks (the caller says why) and sends that once. */
    public void resetJoystickData(int reason) {
        resetReason = reason;
        aileronRaw = 0;
        elevatorRaw = 0;
        rudderRaw = 0;
        throttleRaw = THROTTLE_CENTRE;
        send();
    }

    private void send() {
        // The mirrored fields record what the last packet carried, and they are updated even when
        // no link exists and nothing is sent.
        aileron = aileronRaw;
        elevator = elevatorRaw;
        rudder = rudderRaw;
        throttle = throttleRaw;
        // Without a drone or a link the values are kept but not sent; the next send carries them.
        if (myDrone == null || myDrone.mavLinkClient == null) {
            return;
        }
        msg_manual_control msg = new msg_manual_control();
        // In MANUAL_CONTROL, x is pitch and y is roll, so elevator goes in x and aileron in y. The
        // rocker paths keep every channel within -1000..1000, so the short casts lose nothing for
        // them.
        msg.x = (short) elevatorRaw;
        msg.y = (short) aileronRaw;
        msg.z = (short) throttleRaw;
        msg.r = (short) rudderRaw;
        // The buttons field carries the forced-unlock flag set through setIsNeedGPS, so that flag
        // reaches the aircraft with every stick packet.
        msg.buttons = isNeedGPS;
        myDrone.mavLinkClient.sendMavPacket(msg.pack());
    }

    public boolean isJoystickMode() { return isJoystickMode; }
    public void setJoystickMode(boolean joystickMode) { isJoystickMode = joystickMode; }
    public void setIsNeedGPS(int isNeedGPS) { this.isNeedGPS = isNeedGPS; }
    public int getAileronRaw() { return aileronRaw; }
    public void setAileronRaw(int aileronRaw) { this.aileronRaw = aileronRaw; }
    public int getElevatorRaw() { return elevatorRaw; }
    public void setElevatorRaw(int elevatorRaw) { this.elevatorRaw = elevatorRaw; }
    public int getRudderRaw() { return rudderRaw; }
    public void setRudderRaw(int rudderRaw) { this.rudderRaw = rudderRaw; }
    public int getThrottleRaw() { return throttleRaw; }
    public void setThrottleRaw(int throttleRaw) { this.throttleRaw = throttleRaw; }
    public int getAileron() { return aileron; }
    public void setAileron(int aileron) { this.aileron = aileron; }
    public int getElevator() { return elevator; }
    public void setElevator(int elevator) { this.elevator = elevator; }
    public int getRudder() { return rudder; }
    public void setRudder(int rudder) { this.rudder = rudder; }
    public int getThrottle() { return throttle; }
    public void setThrottle(int throttle) { this.throttle = throttle; }
}
