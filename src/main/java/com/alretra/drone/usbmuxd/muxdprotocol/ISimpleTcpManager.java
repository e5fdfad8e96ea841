/*
 * Contract for writing raw bytes and reading into a caller's buffer.
 */
package com.alretra.drone.usbmuxd.muxdprotocol;

public interface ISimpleTcpManager {
    public abstract void writeRawData(byte[] data, int size);
    public abstract int readTcpData(byte[] data, int size);
}
