/*
 * Round-trips MAVLink v1 frames. Each test packs a message, encodes it and feeds the bytes one at
 * a time to a Parser, which keeps partial-frame state and statistics between calls. The tests
 * check that fields come back unchanged, that a corrupted frame is counted and dropped without
 * stalling the parser, and that stray leading bytes and a split frame still parse.
 */
package com.MAVLink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.alretra.msg_alretra_sd_status;
import com.MAVLink.common.msg_command_long;

import org.junit.Test;

public class MAVLinkFramingTest {

    private static byte[] commandFrame() {
        msg_command_long msg = new msg_command_long();
        msg.sysid = 0x35;
        msg.compid = 7;
        msg.command = 30002;
        msg.target_system = 200;
        msg.target_component = 3;
        msg.confirmation = 1;
        msg.param1 = 1.5f;
        msg.param7 = -42f;
        return msg.pack().encodePacket();
    }

    /** Feeds bytes and returns the first packet completed, checking none came earlier. */
    private static MAVLinkPacket feed(Parser parser, byte[] bytes) {
        for (int i = 0; i < bytes.length; i++) {
            // Masking turns the signed Java byte into 0..255, the range the parser reads.
            MAVLinkPacket p = parser.mavlink_parse_char(bytes[i] & 0xFF);
            if (p != null) {
                // A packet finishing before the final byte would mean the parser miscounted the
                // frame length.
                assertEquals("frame completed before its last byte", bytes.length - 1, i);
                return p;
            }
        }
        return null;
    }

    @Test
    public void packedMessageComesBackTypedThroughTheParser() {
        byte[] frame = commandFrame();
        assertEquals(0xFE, frame[0] & 0xFF);
        // A v1 frame carries six header bytes and two checksum bytes around the payload.
        assertEquals(8 + msg_command_long.MAVLINK_MSG_LENGTH, frame.length);

        MAVLinkMessage msg = feed(new Parser(), frame).unpack();
        assertTrue(msg instanceof msg_command_long);
        msg_command_long back = (msg_command_long) msg;
        assertEquals(0x35, back.sysid);
        assertEquals(7, back.compid);
        // 76 is COMMAND_LONG's message id, set by pack, not by the test.
        assertEquals(76, back.msgid);
        assertEquals(30002, back.command);
        // 200 is above 127, so this also checks that the field is read back unsigned.
        assertEquals(200, back.target_system);
        assertEquals(3, back.target_component);
        assertEquals(1, back.confirmation);
        assertEquals(1.5f, back.param1, 0f);
        assertEquals(-42f, back.param7, 0f);

        // A dialect message with floats and bytes: sizes and order must agree on both sides.
        msg_alretra_sd_status sd = new msg_alretra_sd_status();
        sd.sd_capacity = 30000f;
        sd.sd_surplus = 421.5f;
        sd.sd_status = 2;
        msg_alretra_sd_status sdBack = (msg_alretra_sd_status) feed(new Parser(), sd.pack().encodePacket()).unpack();
        assertEquals(30000f, sdBack.sd_capacity, 0f);
        assertEquals(421.5f, sdBack.sd_surplus, 0f);
        assertEquals(2, sdBack.sd_status);
    }

    @Test
    public void badChecksumIsDroppedAndTheNextFrameStillParses() {
        Parser parser = new Parser();
        byte[] bad = commandFrame();
        // Index 10 lies in the payload, after the six header bytes, so only the checksum can
        // reveal the flipped bit.
        bad[10] ^= 0x01;
        assertNull(feed(parser, bad));
        assertEquals(1, parser.stats.crcErrorCount);

        assertNotNull(feed(parser, commandFrame()));
        // The dropped frame was never counted as received, and the same parser recovered for the
        // next frame.
        assertEquals(1, parser.stats.receivedPacketCount);
    }

    @Test
    public void garbageBeforeAFrameAndASplitFrameAreHandled() {
        Parser parser = new Parser();
        byte[] frame = commandFrame();
        byte[] first = new byte[3 + 15];
        first[0] = 0x11;
        first[1] = 0x22;
        first[2] = 0x33;
        System.arraycopy(frame, 0, first, 3, 15);
        byte[] second = new byte[frame.length - 15];
        System.arraycopy(frame, 15, second, 0, second.length);

        // The three leading bytes are not the 0xFE start marker and are skipped. The 15 frame
        // bytes leave the packet incomplete, and the parser carries that state into the second
        // feed.
        assertNull(feed(parser, first));
        MAVLinkPacket packet = feed(parser, second);
        assertNotNull(packet);
        assertEquals(30002, ((msg_command_long) packet.unpack()).command);
    }
}
