/*
 * Singleton that sends acknowledgement bytes back to the camera side. Each payload is wrapped
 * between ASCII "FF" and "EE" markers. With a USB link, the framed bytes go to PicUSBSendClient on
 * the caller's thread. Otherwise they are queued on one background thread and sent by UDP to
 * CommonUrl.picIp on port 8866. setPicACKSend must run before the first send, because drone is
 * read on every call.
 */
package com.alretra.drone.h517A.picPre.service;

import com.briverel.hubsanlib.commonutils.LogX;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.bean.CommonUrl;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PicUDPACKSendSocket {

    DatagramSocket socket;
    DatagramPacket sendPacket;
    private AlretraDrone drone;
    private ExecutorService mSingleThreadExecutor;

    private PicUDPACKSendSocket() {
    }

    private static final PicUDPACKSendSocket ourInstance = new PicUDPACKSendSocket();

    public static PicUDPACKSendSocket getInstance() {
        return ourInstance;
    }

    public void setPicACKSend(AlretraDrone drone) {
        this.drone = drone;
    }

    /**
     * The executor is created on first use, and its single thread sends acknowledgements in the
     * order they were queued.
     */
    public void sendPicMAVLinkData(final byte[] mByte) {
        if (drone.airConnectionStatus.isUSBConnect()) {
            PicUSBSendClient.getInstance().sendByteData(getBytes(mByte));
        } else {
            if (null == mSingleThreadExecutor) {
                mSingleThreadExecutor = Executors.newSingleThreadExecutor();
            }
            mSingleThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    SendData(getBytes(mByte));
                }
            });
        }
    }

    /**
     * Framing example: a 4-byte payload becomes 8 bytes, with "FF" at 0–1, the payload at 2–5 and
     * "EE" at 6–7.
     */
    private byte[] getBytes(byte[] mByte) {
        byte[] dataFirst = "FF".getBytes();
        byte[] dataLast = "EE".getBytes();
        byte[] bytes = new byte[dataFirst.length + mByte.length + dataLast.length];
        System.arraycopy(dataFirst, 0, bytes, 0, dataFirst.length);
        System.arraycopy(mByte, 0, bytes, dataFirst.length, mByte.length);
        System.arraycopy(dataLast, 0, bytes, mByte.length + dataFirst.length, dataLast.length);
        return bytes;
    }

    /**
     * The socket is created once and reused; the 3000 ms timeout only affects receives. On any
     * exception the socket is closed and nulled, so the next call opens a fresh one, and the
     * failed message is not resent.
     */
    public void SendData(byte[] msg) {
        try {
            InetAddress mIPAddress = InetAddress.getByName(CommonUrl.picIp);
            if (socket == null) {
                socket = new DatagramSocket();
                socket.setSoTimeout(3000);
            }
            sendPacket = new DatagramPacket(msg, msg.length, mIPAddress, 8866);
            socket.send(sendPacket);
            sendPacket = null;
        } catch (Exception e) {
            LogX.e("发送UDP数据Exception--->  " + e.toString());
            e.printStackTrace();
            if (socket != null) {
                socket.close();
            }
            sendPacket = null;
            socket = null;
        }
    }

    /**
     * Only the socket is released here; the executor stays alive, and a later SendData creates a
     * new socket.
     */
    public void onClose() {
        try {
            if (socket != null) {
                socket.close();
            }
            sendPacket = null;
            socket = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
