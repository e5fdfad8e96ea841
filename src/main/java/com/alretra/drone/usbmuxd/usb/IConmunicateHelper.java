/*
 * Contract for a USB transport: an asynchronous open that reports status, synchronous writes and
 * reads, then release or close.
 */
package com.alretra.drone.usbmuxd.usb;

public interface IConmunicateHelper {

    void openAsync(OnUSBConnStatusChanged eventContainer);

    void writeSyncToUSB(byte[] bytes);

    void writeSyncToUSB(byte[] array, int start, int finish);

    byte[] readSyncFromUSB();

    void release();

    void close();
}
