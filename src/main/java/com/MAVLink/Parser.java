/*
 * Moves through one state per header field, storing each field in a fresh MAVLinkPacket, then
 * collects len payload bytes and the two checksum bytes. On the second checksum byte it recomputes
 * the checksum with generateCRC(). It then either returns the packet or drops it and counts the
 * failure in stats. Only one frame is in progress at a time, so an instance must be fed one
 * stream's bytes in order.
 */
package com.MAVLink;

/**
 * Byte-at-a-time MAVLink v1 parser. Feed every received byte to mavlink_parse_char(); it keeps its
 * state between calls, so a frame may arrive split over several reads. Bytes before a start byte
 * are skipped; a frame whose checksum (CRC_EXTRA included) does not match is dropped and counted.
 */
public class Parser {

    /**
     * Each state names the last field read, so the incoming byte is the next field: in GOT_STX it
     * is the length, in GOT_MSGID a payload byte, and in GOT_PAYLOAD the low checksum byte.
     */
    enum MAV_states {
        MAVLINK_PARSE_STATE_IDLE,
        MAVLINK_PARSE_STATE_GOT_STX,
        MAVLINK_PARSE_STATE_GOT_LENGTH,
        MAVLINK_PARSE_STATE_GOT_SEQ,
        MAVLINK_PARSE_STATE_GOT_SYSID,
        MAVLINK_PARSE_STATE_GOT_COMPID,
        MAVLINK_PARSE_STATE_GOT_MSGID,
        MAVLINK_PARSE_STATE_GOT_PAYLOAD,
        MAVLINK_PARSE_STATE_GOT_CRC1
    }

    private MAV_states state = MAV_states.MAVLINK_PARSE_STATE_IDLE;
    public MAVLinkStats stats = new MAVLinkStats();
    private MAVLinkPacket m;
    /**
     * The low checksum byte is held until the high byte arrives, since the two are compared
     * together.
     */
    private int crcLow;

    /**
     * Takes one byte (0..255) of the stream.
     *
     * @return the packet when this byte completes a frame with a good checksum, else null
     */
    public MAVLinkPacket mavlink_parse_char(int c) {
        // Masking lets callers pass a signed Java byte: -2 becomes 0xFE, the start byte.
        c &= 0xFF;
        switch (state) {
            case MAVLINK_PARSE_STATE_IDLE:
                if (c == MAVLinkPacket.MAVLINK_STX) {
                    state = MAV_states.MAVLINK_PARSE_STATE_GOT_STX;
                }
                break;
            case MAVLINK_PARSE_STATE_GOT_STX:
                // A new packet per frame, so a packet already returned is not changed by later
                // bytes.
                m = new MAVLinkPacket();
                m.len = c;
                state = MAV_states.MAVLINK_PARSE_STATE_GOT_LENGTH;
                break;
            case MAVLINK_PARSE_STATE_GOT_LENGTH:
                m.seq = c;
                state = MAV_states.MAVLINK_PARSE_STATE_GOT_SEQ;
                break;
            case MAVLINK_PARSE_STATE_GOT_SEQ:
                m.sysid = c;
                state = MAV_states.MAVLINK_PARSE_STATE_GOT_SYSID;
                break;
            case MAVLINK_PARSE_STATE_GOT_SYSID:
                m.compid = c;
                state = MAV_states.MAVLINK_PARSE_STATE_GOT_COMPID;
                break;
            case MAVLINK_PARSE_STATE_GOT_COMPID:
                m.msgid = c;
                // With len 0 there are no payload bytes, so the next byte is already the low
                // checksum byte.
                state = m.len == 0 ? MAV_states.MAVLINK_PARSE_STATE_GOT_PAYLOAD : MAV_states.MAVLINK_PARSE_STATE_GOT_MSGID;
                break;
            case MAVLINK_PARSE_STATE_GOT_MSGID:
                m.payload.add((byte) c);
                // For example, with len 11 the state stays here for 11 bytes and leaves after the
                // 11th.
                if (m.payloadIsFilled()) {
                    state = MAV_states.MAVLINK_PARSE_STATE_GOT_PAYLOAD;
                }
                break;
            case MAVLINK_PARSE_STATE_GOT_PAYLOAD:
                crcLow = c;
                state = MAV_states.MAVLINK_PARSE_STATE_GOT_CRC1;
                break;
            case MAVLINK_PARSE_STATE_GOT_CRC1:
                // Back to idle before the check, so both the success path and the failure path end
                // ready for a new start byte.
                state = MAV_states.MAVLINK_PARSE_STATE_IDLE;
                m.generateCRC();
                // An id without CRC_EXTRA cannot be checked, so its frame is dropped like a bad one.
                if (CRC.crcExtra(m.msgid) < 0 || crcLow != m.crc.getLSB() || c != m.crc.getMSB()) {
                    stats.crcError();
                    // The byte that failed may itself start the next frame.
                    if (c == MAVLinkPacket.MAVLINK_STX) {
                        state = MAV_states.MAVLINK_PARSE_STATE_GOT_STX;
                    }
                    return null;
                }
                stats.newPacket(m);
                return m;
        }
        return null;
    }
}
