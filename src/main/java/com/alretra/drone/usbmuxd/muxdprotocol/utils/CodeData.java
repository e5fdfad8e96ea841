/*
 * Frames outgoing USB data. A MAVLink packet is encoded to bytes and then wrapped between a text
 * header and a text footer built from the markers in USBConstant.
 */
package com.alretra.drone.usbmuxd.muxdprotocol.utils;

import com.MAVLink.MAVLinkPacket;

public class CodeData {
    /**
     * 数据添加协议头
     */
    public static byte[] usbSendData(MAVLinkPacket linkPacket, int msg_pkcgid) {
        byte[] data = linkPacket.encodePacket();
        return encodeData(data, msg_pkcgid);
    }

    /**
     * 编码
     */
    public static byte[] encodeData(byte[] data, int msg_pkcgid) {
        int lenth = data.length;
        String lenthHead;
        // The chain zero-pads the length to five digits. For example, 17 gives "00017" and 1234
        // gives "01234". Lengths of 100000 or more get no padding and so take six or more digits.
        if (lenth < 10) {
            lenthHead = "0000" + lenth;
        } else if (lenth < 100) {
            lenthHead = "000" + lenth;
        } else if (lenth < 1000) {
            lenthHead = "00" + lenth;
        } else if (lenth < 10000) {
            lenthHead = "0" + lenth;
        } else {
            lenthHead = lenth + "";
        }
        // The header is the start marker, then msg_pkcgid in decimal, then the padded length. For
        // example, id 3 with 17 data bytes gives "F0E1" + "3" + "00017" as default-charset bytes.
        byte[] head = (USBConstant.mav_startFix + msg_pkcgid + lenthHead).getBytes();
        byte[] foot = USBConstant.mav_endFix.getBytes();
        byte[] sendData = new byte[data.length + head.length + foot.length];
        System.arraycopy(head, 0, sendData, 0, head.length);
        System.arraycopy(data, 0, sendData, head.length, data.length);
        System.arraycopy(foot, 0, sendData, data.length + head.length, foot.length);
        return sendData;

    }

}
