/*
 * Callbacks reporting that a USB accessory connection failed, succeeded, or was dropped.
 */
package com.alretra.drone.usbmuxd.usb;

import android.hardware.usb.UsbAccessory;

public interface OnUSBConnStatusChanged {

    void onUSBConnectFailed(UsbAccessory usbAccessory);

    void onUSBConnect(UsbAccessory usbAccessory);

    void onUSBDisconnect(UsbAccessory usbAccessory);

}
