/*
 * Tracks the aircraft link from its heartbeats. Each doHeartBeat rearms a main-thread timeout,
 * marks the shared connection status up, and decodes the armed flag and custom-mode bits into
 * motor state, link type, certification and frequency band. Beyond the per-beat heartbeat event,
 * it sends events only when the connection or motor state changes. If no beat arrives within the
 * timeout, onHeartBeatLost clears the connection and the motor flag. The self-test setters copy
 * link figures out of reused MAVLink message fields.
 */
package com.bridalor.drone.bean;

import android.os.Handler;
import android.os.Looper;

import com.MAVLink.common.msg_command_int;
import com.alretra.drone.alretraDrone.bean.Common;
import com.MAVLink.common.msg_heartbeat;
import com.MAVLink.common.msg_vibration;
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareParameter;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * The aircraft's heartbeat: whether it is linked, whether its motors run, the link (direct or
 * through the remote) and the unlock-readiness bits it reports. A heartbeat missing for
 * {@link #AIR_TIMEOUT_MS} marks the aircraft disconnected.
 */
public class AirHeartBeat extends AlretraDroneVariable {

    /** MAV_MODE_FLAG_SAFETY_ARMED: set in base_mode while the motors are armed. */
    private static final int MAV_MODE_FLAG_SAFETY_ARMED = 0x80;
    /**
     * A gap in heartbeats shorter than three seconds keeps the link up; a longer gap drops it.
     */
    static final long AIR_TIMEOUT_MS = 3000;

    /**
     * Bound to the main looper, so the timeout runs on the main thread whichever thread delivers
     * heartbeats.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one instance so removeCallbacks can match and cancel the pending timeout; a new
     * lambda on each beat would not match.
     */
    private final Runnable timeout = this::onHeartBeatLost;

    private boolean isMotorRunning;
    /** 1 while the phone talks to the aircraft directly (no remote in between). */
    private int isDirectLine;
    /** 1 while the aircraft reports its link runs over USB, 0 when not, -1 unknown. */
    private int usAirUSB = -1;
    /** What the user chose for the direct line in the settings (1 open, 0 closed). */
    private int userOPDirectLine;
    /**
     * Starts at the unknown value and afterwards holds the last nonzero band a heartbeat reported.
     */
    private int newRemoteFrequencyband = Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_UNKOWN.getValue();
    private int rockUnlockStatus;
    private int oneKeyUnlockStatus;
    private int systemStatus;
    private long customMode;

    // Link quality figures of the hardware self test
    private float is_connected;
    private int rssi;
    private int rate_level;
    private float succ_rate;
    private int fpv_bitrate;
    private int distance;
    private int height;
    private int frame_index;
    private int frame_type;
    private int frame_size;
    private int frame_time;

    public AirHeartBeat(AlretraDrone myDrone) {
        super(myDrone);
    }

    /**
     * One heartbeat from the aircraft: the link is up, the armed flag gives the motor state, the
     * custom mode carries the link bits (bit0 direct line, bit1 USB, bit2 equipment certified,
     * bits 4-7 frequency band); the certification is the sender's: the aircraft's video system or
     * the repeater.
     */
    public void doHeartBeat(msg_heartbeat msg) {
        // Cancelling before posting leaves exactly one pending timeout, counted from this beat.
        // Without it, a timeout posted by an earlier beat would fire and mark the aircraft lost
        // while beats are still arriving.
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, AIR_TIMEOUT_MS);
        // Read before the flag is set, so the connection event below goes out only on the change
        // from down to up.
        boolean wasConnected = myDrone.airConnectionStatus.isAirConnection();
        myDrone.airConnectionStatus.setAirConnection(true);

        // Motor events go out only when the armed bit flips. For example, base_mode 0x81 after
        // 0x01 sends one start event, and further armed beats send none.
        boolean running = (msg.base_mode & MAV_MODE_FLAG_SAFETY_ARMED) != 0;
        if (running != isMotorRunning) {
            isMotorRunning = running;
            myDrone.events.notifyDroneEvent(running ? AlretraDroneInterfaces.DroneEventsType.ALRETRA_MOTOR_START
                    : AlretraDroneInterfaces.DroneEventsType.ALRETRA_MOTOR_STOP, CommonNotify.DEFAUL);
        }
        customMode = msg.custom_mode;
        systemStatus = msg.system_status;
        isDirectLine = (int) (customMode & 0x01);
        usAirUSB = (int) ((customMode >> 1) & 0x01);
        boolean certified = ((customMode >> 2) & 0x01) == 1;
        // The upper bits of the system id tell the senders apart: a repeater id there updates the
        // repeater's certification, and any other id updates the aircraft's.
        if ((msg.sysid >> 4) == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.getValue()) {
            myDrone.airRelayEquipmentCertification.setRepeaterEquipmentCertification(certified);
        } else {
            myDrone.airRelayEquipmentCertification.setAirEquipmentCertification(certified);
        }
        int band = (int) ((customMode >> 4) & 0x0f);
        // A band of 0 keeps the last known band, so a beat without band bits does not reset it.
        if (band != 0) {
            newRemoteFrequencyband = band;
        }
        if (!wasConnected) {
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_CONNECTION, CommonNotify.DEFAUL);
        }
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT, CommonNotify.DEFAUL);
    }

    private void onHeartBeatLost() {
        myDrone.airConnectionStatus.setAirConnection(false);
        // Clearing the flag makes the next armed heartbeat send a motor start event again. No
        // motor stop event is sent here.
        isMotorRunning = false;
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION, CommonNotify.DEFAUL);
    }

    /** Asks the aircraft again for its parameter list (versions, serials) through the H517A sender. */
    public void requestAirBaseValue() {
        myDrone.sendMsgAPIH517A.sendRequestParamList();
    }

    /**
     * The one-key value is bits 16 to 23 of the word. For example, 0x00A50003 stores 0xA5 there,
     * and the whole word stays in rockUnlockStatus.
     */
    public void setRockUnlockStatus(int rockUnlockStatus) {
        this.rockUnlockStatus = rockUnlockStatus;
        // The upper half-word carries the one-key unlock bits.
        this.oneKeyUnlockStatus = (rockUnlockStatus >> 16) & 0xff;
    }

    /** The aircraft side of the hardware self test, carried in a VIBRATION message. */
    public void setAirHWSiliconData(msg_vibration msg) {
        // The figures arrive in float fields, and the int casts drop the fraction toward zero:
        // 12.9 becomes 12 and -3.7 becomes -3.
        is_connected = msg.vibration_x;
        rssi = (int) msg.vibration_y;
        rate_level = (int) msg.vibration_z;
        succ_rate = msg.clipping_0;
        fpv_bitrate = (int) msg.clipping_1;
        distance = (int) msg.clipping_2;
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.AIR_HW_SILICON_TEST, CommonNotify.DEFAUL);
    }

    /** The remote side of the hardware self test, carried in a COMMAND_INT message. */
    public void setRCHWSiliconData(msg_command_int msg) {
        // The float fields z, param1 and param2 are truncated to ints; x and y are taken as they
        // are.
        height = (int) msg.z;
        frame_index = msg.x;
        frame_type = (int) msg.param1;
        frame_size = msg.y;
        frame_time = (int) msg.param2;
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.RC_HW_SILICON_TEST, CommonNotify.DEFAUL);
    }

    public boolean isSuportRemoteFrebandSwitch() {
        // Becomes true once a heartbeat reports a nonzero band other than the unknown value. It
        // never returns to false, because a band of 0 is ignored.
        return newRemoteFrequencyband != Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_UNKOWN.getValue();
    }

    public boolean isMotorRunning() { return isMotorRunning; }
    public void setMotorRunning(boolean motorRunning) { isMotorRunning = motorRunning; }
    public int getIsDirectLine() { return isDirectLine; }
    public void setIsDirectLine(int isDirectLine) { this.isDirectLine = isDirectLine; }
    public int getUsAirUSB() { return usAirUSB; }
    public void setUsAirUSB(int usAirUSB) { this.usAirUSB = usAirUSB; }
    public int getUserOPDirectLine() { return userOPDirectLine; }
    public void setUserOPDirectLine(int userOPDirectLine) { this.userOPDirectLine = userOPDirectLine; }
    public int getNewRemoteFrequencyband() { return newRemoteFrequencyband; }
    public int getRockUnlockStatus() { return rockUnlockStatus; }
    public int getOneKeyUnlockStatus() { return oneKeyUnlockStatus; }
    public float getIs_connected() { return is_connected; }
    public int getRssi() { return rssi; }
    public int getRate_level() { return rate_level; }
    public float getSucc_rate() { return succ_rate; }
    public int getFpv_bitrate() { return fpv_bitrate; }
    public int getDistance() { return distance; }
    public int getHeight() { return height; }
    public int getFrame_index() { return frame_index; }
    public int getFrame_type() { return frame_type; }
    public int getFrame_size() { return frame_size; }
    public int getFrame_time() { return frame_time; }
}
