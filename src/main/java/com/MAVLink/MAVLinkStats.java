/*
 * Two plain counters that Parser bumps: newPacket() on each accepted frame, ignoring its argument,
 * and crcError() on each dropped one; mavlinkResetStats() zeroes both.
 */
package com.MAVLink;

/**
 * Counters kept by a Parser: frames accepted and frames dropped for a bad checksum.
 */
public class MAVLinkStats {
    public int receivedPacketCount;
    public int crcErrorCount;

    public void newPacket(MAVLinkPacket packet) {
        receivedPacketCount++;
    }

    public void crcError() {
        crcErrorCount++;
    }

    public void mavlinkResetStats() {
        receivedPacketCount = 0;
        crcErrorCount = 0;
    }
}
