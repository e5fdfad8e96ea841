/*
 * Encodes and decodes a 44-byte MAVLink message that carries a target system, a target component,
 * a 30-byte SSID and a 12-byte key. A message is either built empty and filled through its fields
 * and string setters, or built from a received packet, whose payload unpack then reads. pack
 * writes the fields in exactly the order unpack reads them: target system, target component, SSID
 * bytes, then key bytes. Strings are kept as fixed-width byte arrays that are padded with zeros
 * and read back up to the first zero byte.
 */
package com.MAVLink.alretra;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_alretra_set_wifi extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_ALRETRA_SET_WIFI = 59;
    private static final long serialVersionUID = 59;
    /**
     * 44 = 1 (target_system) + 1 (target_component) + 30 (wifi_ssid) + 12 (wifi_key), which is
     * what pack writes.
     */
    public static final int MAVLINK_MSG_LENGTH = 44;
    public short target_component;
    public short target_system;
    public byte[] wifi_key = new byte[12];
    public byte[] wifi_ssid = new byte[30];

    public msg_alretra_set_wifi() {
        this.msgid = 59;
    }

    public msg_alretra_set_wifi(MAVLinkPacket packet) {
        this.sysid = packet.sysid;
        this.compid = packet.compid;
        this.msgid = 59;
        unpack(packet.payload);
    }

    /**
     * Each char is cast to a byte, so only its low 8 bits are kept. Text longer than 30 chars is
     * cut, and shorter text is zero-padded; for example "home" fills bytes 0–3 and zeroes bytes
     * 4–29. A null argument throws at s.length().
     */
    public void setWifi_Ssid(String s) {
        int len = Math.min(s.length(), 30);
        int i = 0;
        while (i < len) {
            this.wifi_ssid[i] = (byte) s.charAt(i);
            ++i;
        }
        i = len;
        while (i < 30) {
            this.wifi_ssid[i] = 0;
            ++i;
        }
    }

    /**
     * Stops at the first zero byte, so a full 30-byte SSID with no terminator returns all 30
     * chars. Bytes are signed, so a byte such as 0xE9 becomes -23 and then a char near 0xFFFF
     * rather than 0xE9.
     */
    public String getWifi_Ssid() {
        byte[] bytes = this.wifi_ssid;
        int len = 30;
        String result = "";
        int i = 0;
        while (i < len) {
            int c = bytes[i];
            if (c == 0) {
                return result;
            }
            result = result + (char) c;
            ++i;
        }
        return result;
    }

    /**
     * Same scheme as setWifi_Ssid, with a 12-byte limit; longer keys lose every char after the
     * twelfth.
     */
    public void setWifi_Key(String s) {
        int len = Math.min(s.length(), 12);
        int i = 0;
        while (i < len) {
            this.wifi_key[i] = (byte) s.charAt(i);
            ++i;
        }
        i = len;
        while (i < 12) {
            this.wifi_key[i] = 0;
            ++i;
        }
    }

    /**
     * Same rule as getWifi_Ssid: reading stops at the first zero byte or after 12 bytes.
     */
    public String getWifi_Key() {
        byte[] bytes = this.wifi_key;
        int len = 12;
        String result = "";
        int i = 0;
        while (i < len) {
            int c = bytes[i];
            if (c == 0) {
                return result;
            }
            result = result + (char) c;
            ++i;
        }
        return result;
    }

    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket();
        packet.len = 44;
        // A sysid of zero is sent as 255 and a compid of zero as 190; any other value is passed
        // through unchanged.
        if (this.sysid == 0) {
            packet.sysid = 255;
        } else {
            packet.sysid = this.sysid;
        }
        if (this.compid == 0) {
            packet.compid = 190;
        } else {
            packet.compid = this.compid;
        }
        packet.msgid = 59;
        // The write order here must mirror unpack, or the receiver would assign bytes to the wrong
        // fields.
        packet.payload.putUnsignedByte(this.target_system);
        packet.payload.putUnsignedByte(this.target_component);
        int i = 0;
        while (i < this.wifi_ssid.length) {
            packet.payload.putByte(this.wifi_ssid[i]);
            ++i;
        }
        i = 0;
        while (i < this.wifi_key.length) {
            packet.payload.putByte(this.wifi_key[i]);
            ++i;
        }
        return packet;
    }

    @Override
    public void unpack(MAVLinkPayload payload) {
        // Resets the read position so that decoding always starts at byte 0 of the payload.
        payload.resetIndex();
        this.target_system = payload.getUnsignedByte();
        this.target_component = payload.getUnsignedByte();
        int i = 0;
        while (i < this.wifi_ssid.length) {
            this.wifi_ssid[i] = payload.getByte();
            ++i;
        }
        i = 0;
        while (i < this.wifi_key.length) {
            this.wifi_key[i] = payload.getByte();
            ++i;
        }
    }

    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_ALRETRA_SET_WIFI - target_system:" + this.target_system + " target_component:" + this.target_component + " wifi_ssid:" + this.wifi_ssid + " wifi_key:" + this.wifi_key + "";
    }
}
