/*
 * Wraps a fixed 255-byte ByteBuffer that both directions of a message class use. pack() appends
 * fields with the put methods, which advance the buffer position, and unpack() reads them back
 * with the get methods after resetIndex(). Reads use absolute positions taken from index, so they
 * never move the write position, and a payload can be read any number of times.
 */
package com.MAVLink.Messages;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Payload bytes of one MAVLink packet, little-endian as the protocol sends them. Writers append at
 * the buffer position; readers walk a separate index from resetIndex(). The buffer always holds
 * the largest payload, zero-filled, so reading past a shorter payload gives 0.
 */
public class MAVLinkPayload {
    public static final int MAX_PAYLOAD_SIZE = 255;

    public final ByteBuffer payload;
    /**
     * Read cursor in bytes; each getter advances it by its width (1, 2, 4 or 8), so fields must be
     * read in the order they were written.
     */
    public int index;

    public MAVLinkPayload() {
        payload = ByteBuffer.allocate(MAX_PAYLOAD_SIZE);
        payload.order(ByteOrder.LITTLE_ENDIAN);
    }

    public ByteBuffer getData() {
        return payload;
    }

    /**
     * Number of bytes written so far.
     */
    public int size() {
        return payload.position();
    }

    public void add(byte c) {
        // A relative put advances the position that size() reports; a 256th byte throws
        // BufferOverflowException.
        payload.put(c);
    }

    public void resetIndex() {
        index = 0;
    }

    public byte getByte() {
        // Absolute read at index, so an index of 255 or more throws IndexOutOfBoundsException
        // rather than wrapping.
        byte result = payload.get(index);
        index += 1;
        return result;
    }

    public short getUnsignedByte() {
        // Byte 0xFF reads as -1 when signed but as 255 here.
        return (short) (getByte() & 0xFF);
    }

    public short getShort() {
        short result = payload.getShort(index);
        index += 2;
        return result;
    }

    public int getUnsignedShort() {
        return getShort() & 0xFFFF;
    }

    public int getInt() {
        int result = payload.getInt(index);
        index += 4;
        return result;
    }

    public long getUnsignedInt() {
        // For example, bytes FF FF FF FF give -1 from getInt() but 4294967295 here.
        return getInt() & 0xFFFFFFFFL;
    }

    public long getLong() {
        long result = payload.getLong(index);
        index += 8;
        return result;
    }

    /**
     * A uint64 does not fit a Java long above 2^63 - 1; such values come back negative.
     */
    public long getUnsignedLong() {
        return getLong();
    }

    public float getFloat() {
        return Float.intBitsToFloat(getInt());
    }

    public double getDouble() {
        return Double.longBitsToDouble(getLong());
    }

    public void putByte(byte data) {
        add(data);
    }

    public void putUnsignedByte(short data) {
        // Only the low 8 bits are kept: 255 goes out as 0xFF and 256 as 0x00.
        add((byte) data);
    }

    public void putShort(short data) {
        payload.putShort(data);
    }

    public void putUnsignedShort(int data) {
        payload.putShort((short) data);
    }

    public void putInt(int data) {
        payload.putInt(data);
    }

    public void putUnsignedInt(long data) {
        // Keeps the low 32 bits; 4294967295 is written as FF FF FF FF.
        payload.putInt((int) data);
    }

    public void putLong(long data) {
        payload.putLong(data);
    }

    public void putUnsignedLong(long data) {
        payload.putLong(data);
    }

    public void putFloat(float data) {
        payload.putFloat(data);
    }

    public void putDouble(double data) {
        payload.putDouble(data);
    }
}
