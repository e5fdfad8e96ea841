/*
 * Builds a 16-bit checksum one byte at a time and looks up the per-message extra byte that ends
 * it. A CRC instance holds the running value: the constructor or start_checksum() seeds it,
 * update_checksum() folds in each byte in frame order, finish_checksum() adds the extra byte for
 * the message id, and getLSB()/getMSB() read the two bytes that go on the wire. The static table
 * is filled once when the class loads and is shared by every instance and by Parser's acceptance
 * check.
 */
package com.MAVLink;

/**
 * X.25 (CRC-16/MCRF4XX) checksum of a MAVLink frame: seeded with 0xFFFF, run over the header
 * after the start byte and over the payload, then over the message's CRC_EXTRA byte, which stands
 * for its name and wire layout so that two ends disagreeing on a layout reject each other's frames.
 */
public class CRC {
    private static final int CRC_INIT_VALUE = 0xFFFF;

    /**
     * CRC_EXTRA of each known message id; -1 where the id is unknown.
     */
    private static final int[] CRC_EXTRA = new int[256];

    static {
        // Every slot starts at -1, so an id with no entry below reads as unknown; Parser drops
        // frames with such ids and finish_checksum adds nothing for them.
        java.util.Arrays.fill(CRC_EXTRA, -1);
        CRC_EXTRA[0] = 50; // HEARTBEAT
        CRC_EXTRA[1] = 124; // SYS_STATUS
        CRC_EXTRA[5] = 217; // CHANGE_OPERATOR_CONTROL
        CRC_EXTRA[7] = 119; // AUTH_KEY
        CRC_EXTRA[11] = 89; // SET_MODE
        CRC_EXTRA[20] = 214; // PARAM_REQUEST_READ
        CRC_EXTRA[21] = 159; // PARAM_REQUEST_LIST
        CRC_EXTRA[22] = 22; // PARAM_VALUE (with the dialect's param_value2)
        CRC_EXTRA[23] = 211; // PARAM_SET (with the dialect's param_value2)
        CRC_EXTRA[24] = 24; // GPS_RAW_INT
        CRC_EXTRA[25] = 23; // GPS_STATUS
        CRC_EXTRA[26] = 170; // SCALED_IMU
        CRC_EXTRA[28] = 67; // RAW_PRESSURE
        CRC_EXTRA[30] = 39; // ATTITUDE
        CRC_EXTRA[32] = 185; // LOCAL_POSITION_NED
        CRC_EXTRA[36] = 222; // SERVO_OUTPUT_RAW
        CRC_EXTRA[39] = 254; // MISSION_ITEM
        CRC_EXTRA[40] = 230; // MISSION_REQUEST
        CRC_EXTRA[45] = 232; // MISSION_CLEAR_ALL
        CRC_EXTRA[52] = 16; // ALRETRA_ACK
        CRC_EXTRA[53] = 94; // ALRETRA_QUAD_MODE
        CRC_EXTRA[55] = 3; // SAFETY_ALLOWED_AREA
        CRC_EXTRA[56] = 158; // ALRETRA_SD_REQUEST
        CRC_EXTRA[57] = 166; // ALRETRA_SD_STATUS
        CRC_EXTRA[58] = 218; // ALRETRA_QUAD_STATUS
        CRC_EXTRA[59] = 84; // ALRETRA_SET_WIFI
        CRC_EXTRA[67] = 21; // DATA_STREAM
        CRC_EXTRA[69] = 243; // MANUAL_CONTROL
        CRC_EXTRA[73] = 38; // MISSION_ITEM_INT
        CRC_EXTRA[75] = 158; // COMMAND_INT
        CRC_EXTRA[76] = 152; // COMMAND_LONG
        CRC_EXTRA[77] = 143; // COMMAND_ACK
        CRC_EXTRA[82] = 49; // SET_ATTITUDE_TARGET
        CRC_EXTRA[100] = 175; // OPTICAL_FLOW
        CRC_EXTRA[102] = 158; // VISION_POSITION_ESTIMATE
        CRC_EXTRA[107] = 108; // HIL_SENSOR
        CRC_EXTRA[110] = 84; // FILE_TRANSFER_PROTOCOL
        CRC_EXTRA[111] = 34; // TIMESYNC
        CRC_EXTRA[115] = 4; // HIL_STATE_QUATERNION
        CRC_EXTRA[120] = 134; // LOG_DATA
        CRC_EXTRA[125] = 203; // POWER_STATUS
        CRC_EXTRA[126] = 220; // SERIAL_CONTROL
        CRC_EXTRA[130] = 29; // DATA_TRANSMISSION_HANDSHAKE
        CRC_EXTRA[139] = 168; // SET_ACTUATOR_CONTROL_TARGET
        CRC_EXTRA[141] = 47; // ALTITUDE
        CRC_EXTRA[142] = 72; // RESOURCE_REQUEST
        CRC_EXTRA[146] = 103; // CONTROL_SYSTEM_STATE
        CRC_EXTRA[147] = 154; // BATTERY_STATUS
        CRC_EXTRA[241] = 90; // VIBRATION
        CRC_EXTRA[248] = 8; // V2_EXTENSION
    }

    /**
     * Running value; the mask at the end of update_checksum keeps it to 16 bits, and
     * start_checksum resets it to the seed.
     */
    private int crcValue;

    public CRC() {
        start_checksum();
    }

    /**
     * The CRC_EXTRA seed of a message id, or -1 if no message class has that id.
     */
    public static int crcExtra(int msgid) {
        // Ids outside 0..255 also give -1, for example crcExtra(300) or crcExtra(-1), so callers
        // need only test for a negative result.
        return msgid >= 0 && msgid < CRC_EXTRA.length ? CRC_EXTRA[msgid] : -1;
    }

    public void update_checksum(int data) {
        // Only the low byte of the argument counts, so 0x1FE folds in as 0xFE. Worked example from
        // the seed 0xFFFF with byte 0x00: tmp = 0x00 ^ 0xFF = 0xFF, then tmp ^= 0xF0 gives 0x0F,
        // and the new value is 0xFF ^ 0xF00 ^ 0x78 ^ 0x0 = 0xF87.
        data = data & 0xFF;
        int tmp = data ^ (crcValue & 0xFF);
        tmp ^= (tmp << 4) & 0xFF;
        crcValue = ((crcValue >> 8) & 0xFF) ^ (tmp << 8) ^ (tmp << 3) ^ ((tmp >> 4) & 0xF);
        crcValue &= 0xFFFF;
    }

    /**
     * Adds the CRC_EXTRA byte of the message id; an unknown id adds nothing.
     */
    public void finish_checksum(int msgid) {
        // Must be the last byte folded in; after it, the value read by getLSB()/getMSB() is the
        // frame checksum.
        int extra = crcExtra(msgid);
        if (extra >= 0) {
            update_checksum(extra);
        }
    }

    public void start_checksum() {
        crcValue = CRC_INIT_VALUE;
    }

    public int getMSB() {
        return (crcValue >> 8) & 0xFF;
    }

    public int getLSB() {
        return crcValue & 0xFF;
    }
}
