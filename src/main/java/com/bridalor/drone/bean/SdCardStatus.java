/*
 * Decodes the aircraft's storage status from two kinds of camera COMMAND_LONG. One packs card and
 * camera flags into a float's bit pattern; the other carries the internal storage figures. Card
 * presence is tracked as sdStatus != 0. ALRETRA_HAVE_SDCARD or ALRETRA_NO_SDCARD fires only when
 * presence changes, while ALRETRA_SDCARD_VALUE fires on every update.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_command_long;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * The aircraft's storage: the SD card (status, capacity and free space in MB), the internal
 * storage, the recording time, and the camera's video resolution and frame rate that come in the
 * same status word. sdStatus 0 means no card.
 */
public class SdCardStatus extends AlretraDroneVariable {

    public static final int SD_STATUS_NONE = 0;

    private int sdStatus;
    private float sd_capacity;
    private float sd_surplus;
    private float drone_capacity;
    private float drone_surplus;
    private boolean isEXFAT;
    private int storageMode;
    private int isoIsManual;
    private int shutterIsManual;
    private int hbsShootStatus;
    private long recTime;
    public int camRes;
    public int camFPS;

    public SdCardStatus(AlretraDrone myDrone) {
        super(myDrone);
    }

    /**
     * The camera status (confirmation 0) carries the card in param3 as a packed word: bits 0-7 the
     * card status, bit 8 exFAT, bits 9-10 the storage in use, bit 11 ISO manual, bit 12 shutter
     * manual, bits 13-15 the shooting status, bits 16-23 the video resolution, bits 24-31 the
     * frame rate; param4 is the card's free space.
     */
    public void updateSDCarStatus(msg_command_long msg) {
        // param3 carries a 32-bit word in the float's bits, and floatToIntBits reads those bits. A
        // plain cast would convert the float's numeric value instead.
        int word = Float.floatToIntBits(msg.param3);
        boolean exfat = ((word >> 8) & 0x01) == 1;
        storageMode = (word >> 9) & 0x03;
        isoIsManual = (word >> 11) & 0x01;
        shutterIsManual = (word >> 12) & 0x01;
        hbsShootStatus = (word >> 13) & 0x07;
        camRes = (word >> 16) & 0xff;
        // The unsigned shift keeps a frame-rate byte of 0x80 or more from being sign-extended.
        // Example word 0x1E0C0301: card status 1, exFAT on, storage mode 1, resolution 12, frame
        // rate 30.
        camFPS = (word >>> 24) & 0xff;
        // MAV_SD_IS_EXFAT fires only when the flag turns on; it does not fire on every status or
        // when the flag turns off.
        if (exfat != isEXFAT) {
            isEXFAT = exfat;
            if (exfat) {
                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.MAV_SD_IS_EXFAT, CommonNotify.DEFAUL);
            }
        }
        // The stored capacity is passed back as it is, because this message carries none; here
        // only the status and the free space change.
        setSDCardStatus(sd_capacity, (short) (word & 0xff), msg.param4);
    }

    /** The camera status (confirmation 1): param3 the internal storage's size, param4 its free space. */
    public void updateDroneStatus(msg_command_long msg) {
        drone_capacity = msg.param3;
        drone_surplus = msg.param4;
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_SDCARD_VALUE, CommonNotify.DEFAUL);
    }

    public void setSDCardStatus(float capacity, short status, float surplus) {
        // Presence before and after the update decides the one-off event, so a status change
        // between two nonzero values, such as 1 to 2, fires no presence event.
        boolean had = isSdcardStatus();
        sd_capacity = capacity;
        sdStatus = status;
        sd_surplus = surplus;
        boolean has = isSdcardStatus();
        if (had != has) {
            myDrone.events.notifyDroneEvent(has ? AlretraDroneInterfaces.DroneEventsType.ALRETRA_HAVE_SDCARD
                    : AlretraDroneInterfaces.DroneEventsType.ALRETRA_NO_SDCARD, CommonNotify.DEFAUL);
        }
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_SDCARD_VALUE, CommonNotify.DEFAUL);
    }

    /** True while a card is in the aircraft. */
    public boolean isSdcardStatus() {
        return sdStatus != SD_STATUS_NONE;
    }

    public int getSDStatus() { return sdStatus; }
    public float getSd_capacity() { return sd_capacity; }
    public float getSd_surplus() { return sd_surplus; }
    public float getDrone_capacity() { return drone_capacity; }
    public float getDrone_surplus() { return drone_surplus; }
    public boolean isEXFAT() { return isEXFAT; }
    public int getStorageMode() { return storageMode; }
    public int getIsoIsManual() { return isoIsManual; }
    public int getShutterIsManual() { return shutterIsManual; }
    public int getHbsShootStatus() { return hbsShootStatus; }
    public int getCamRes() { return camRes; }
    public int getCamFPS() { return camFPS; }
    public long getRecTime() { return recTime; }

    public void setRecTime(long recTime) {
        this.recTime = recTime;
    }
}
