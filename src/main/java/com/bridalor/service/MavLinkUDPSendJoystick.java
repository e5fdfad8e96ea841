/*
 * Sends MAVLink packets to the drone by UDP and runs a background loop of MANUAL_CONTROL messages.
 * SendData owns one lazily created socket and is synchronized, so the joystick thread and other
 * callers share it one send at a time. startSendJoystickThread and stopSendJoystickThread set and
 * clear isExitUDPSendJoystick, which the loop polls. stop also interrupts the sleep, so the thread
 * ends without waiting out the interval. sendTimingRocker takes a different path: it sends the
 * HT011A values through drone.mavLinkClient.
 */
package com.bridalor.service;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.common.msg_manual_control;
import com.alretra.drone.h517A.common.H517Constant;
import com.briverel.hubsanlib.commonutils.LogX;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.bean.CommonUrl;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * The application's UDP sender to the drone (AlretraHandleMessageApp.getmUDPthread()): packets
 * given to SendData go straight to the drone over UDP (to CommonUrl.alretraHeadIp, port
 * CommonUrl.alretraHeadPort), and while the flight screen runs the joystick thread it sends the
 * on-screen sticks there as MANUAL_CONTROL at a fixed rate. sendTimingRocker() passes the stick
 * positions that arrive from the remote on to the drone while it is flown over 4G.
 */
public class MavLinkUDPSendJoystick {
    /** Interval of the joystick thread's sends, in milliseconds. */
    private static final int JOYSTICK_INTERVAL = 50;

    private final AlretraDrone drone;
    /**
     * Created on the first SendData call and then reused for every later send.
     */
    private DatagramSocket socket;
    private Thread joystickThread;
    /** true while the joystick send thread exists (started and not yet stopped). */
    public volatile boolean isExitUDPSendJoystick;

    public MavLinkUDPSendJoystick(AlretraDrone drone) {
        this.drone = drone;
    }

    /**
     * Sends the current stick values (left x/y, right z/r, as HT011A keeps them) as MANUAL_CONTROL
     * to the flight controller.
     */
    public void sendTimingRocker() {
        msg_manual_control msg = new msg_manual_control();
        // The sysid is set here from H517Constant, while the joystick thread's messages do not set
        // it.
        msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        msg.x = (short) drone.mHT011A.getHT011A_XX();
        msg.y = (short) drone.mHT011A.getHT011A_YY();
        msg.z = (short) drone.mHT011A.getHT011A_ZZ();
        msg.r = (short) drone.mHT011A.getHT011A_RR();
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    /** Sends one packet to the drone over UDP; a send that fails is dropped. */
    public synchronized void SendData(MAVLinkPacket packet) {
        try {
            if (socket == null) {
                socket = new DatagramSocket();
            }
            byte[] data = packet.encodePacket();
            // The host is resolved and the port string parsed on every send. An unknown host or a
            // non-numeric port throws, and the catch turns that into a log line and a dropped
            // packet.
            socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(CommonUrl.alretraHeadIp),
                    Integer.parseInt(CommonUrl.alretraHeadPort)));
        } catch (Exception e) {
            LogX.e("MavLinkUDPSendJoystick send failed: " + e.getMessage());
        }
    }

    /** Starts the thread that sends the on-screen sticks (drone.joystick) until stopSendJoystickThread. */
    public synchronized void startSendJoystickThread() {
        // If the thread is already running, a second start is ignored, so at most one thread
        // sends.
        if (isExitUDPSendJoystick) return;
        isExitUDPSendJoystick = true;
        joystickThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop polls the volatile flag on each pass. At 50 ms per pass that is about
                // 20 messages a second, slightly fewer because packing and sending also take time.
                while (isExitUDPSendJoystick) {
                    msg_manual_control msg = new msg_manual_control();
                    // Axis mapping: x is elevator, y is aileron, z is throttle and r is rudder,
                    // each cast to short.
                    msg.x = (short) drone.joystick.getElevatorRaw();
                    msg.y = (short) drone.joystick.getAileronRaw();
                    msg.z = (short) drone.joystick.getThrottleRaw();
                    msg.r = (short) drone.joystick.getRudderRaw();
                    SendData(msg.pack());
                    try {
                        Thread.sleep(JOYSTICK_INTERVAL);
                    } catch (InterruptedException e) {
                        // An interrupt from stopSendJoystickThread ends the thread at once.
                        return;
                    }
                }
            }
        }, "udp-send-joystick");
        joystickThread.start();
    }

    public synchronized void stopSendJoystickThread() {
        // The flag is cleared before the interrupt, so a loop that wakes from sleep for another
        // reason still exits on its next check.
        isExitUDPSendJoystick = false;
        if (joystickThread != null) {
            joystickThread.interrupt();
            joystickThread = null;
        }
    }
}
