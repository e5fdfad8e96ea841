/*
 * Sends a byte array to the aircraft as a run of MAVLink SERIAL_CONTROL messages, each carrying up
 * to CHUNK bytes. init must hand over the drone first, or startSending returns without doing
 * anything. startSending queues the whole send as one job on a single worker thread, so two sends
 * run one after the other and never interleave. The job builds each message with packet, passes it
 * to the drone's MAVLink client, writes progress into the shared APPSetting strings and waits
 * GAP_MS before the next one.
 */
package com.dratara;

import com.MAVLink.common.msg_serial_control;
import com.alretra.drone.utils.APPSetting;
import com.bridalor.drone.AlretraDrone;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Passes GPS assistance data to the aircraft's GPS module: the data is cut into SERIAL_CONTROL
 * packets (70 bytes each, device GPS1) sent one after another on a worker thread. Progress is
 * shown in APPSetting.sendPackageStatus / sendPackageItemInfo.
 */
public class UsbPacketSender {

    /** SERIAL_CONTROL_DEV_GPS1. */
    static final short DEVICE_GPS1 = 2;
    /** SERIAL_CONTROL_FLAG_EXCLUSIVE: the data goes to the device alone. */
    static final short FLAG_EXCLUSIVE = 4;
    /**
     * Bytes per packet; the packet count in startSending and the offsets in packet are both
     * derived from it.
     */
    static final int CHUNK = 70;
    /** Pause between packets so the link's buffer is not flooded. */
    static final long GAP_MS = 20;

    /**
     * Created when the class loads; every caller shares this one sender and its worker thread.
     */
    private static final UsbPacketSender instance = new UsbPacketSender();
    /**
     * One thread runs queued sends in call order, so a second startSending waits until the first
     * send has finished.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private AlretraDrone drone;

    public static UsbPacketSender getInstance() {
        return instance;
    }

    public void init(AlretraDrone drone) {
        this.drone = drone;
    }

    public void startSending(final byte[] data) {
        if (drone == null || data == null || data.length == 0) {
            return;
        }
        // The drone is read once here, so a later init while a send is queued or running does not
        // change where that send goes.
        final AlretraDrone target = drone;
        executor.execute(() -> {
            // Ceiling division: 150 bytes gives (150 + 69) / 70 = 3 packets, carrying 70, 70 and
            // 10 bytes.
            int packets = (data.length + CHUNK - 1) / CHUNK;
            APPSetting.sendPackageStatus = "sending";
            for (int i = 0; i < packets; i++) {
                msg_serial_control msg = packet(data, i);
                target.mavLinkClient.sendMavPacket(msg.pack());
                // Progress counts from 1, so after the last of 3 packets it reads "3/3".
                APPSetting.sendPackageItemInfo = (i + 1) + "/" + packets;
                try {
                    Thread.sleep(GAP_MS);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and stops; packets after this one are not sent,
                    // and the status stays "interrupted" rather than "done".
                    Thread.currentThread().interrupt();
                    APPSetting.sendPackageStatus = "interrupted";
                    return;
                }
            }
            APPSetting.sendPackageStatus = "done";
        });
    }

    /** Packet number index of the data: up to 70 bytes, count says how many are used. */
    static msg_serial_control packet(byte[] data, int index) {
        msg_serial_control msg = new msg_serial_control();
        msg.device = DEVICE_GPS1;
        msg.flags = FLAG_EXCLUSIVE;
        // With 150 bytes and index 2, from is 140 and count is min(70, 10) = 10; the other slots
        // of msg.data are left as they were.
        int from = index * CHUNK;
        int count = Math.min(CHUNK, data.length - from);
        msg.count = (short) count;
        for (int i = 0; i < count; i++) {
            // Masking turns the signed byte into 0..255, so byte -1 is sent as 255 rather than -1.
            msg.data[i] = (short) (data[from + i] & 0xff);
        }
        return msg;
    }
}
