/*
 * Singleton that sends album traffic over USB. MAVLink packets are encoded by CodeData for the
 * USB_ALBUM channel on one background thread. Raw byte arrays are encoded on the caller's thread.
 * Both results are handed to ReceiveUSBData.receiveData. The socket and packet fields are only
 * cleared by onClose; no send path here uses them.
 */
package com.alretra.drone.h517A.picPre.service;

import com.MAVLink.MAVLinkPacket;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.usbmuxd.muxdprotocol.ReceiveUSBData;
import com.alretra.drone.usbmuxd.muxdprotocol.utils.CodeData;
import com.bridalor.utils.Constants;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PicUSBSendClient {

    /**
     * Socket 对象
     */
    private DatagramSocket socket = null;
    /**
     * usb 客户端发送信息（UDP）包
     */
    private DatagramPacket sendPacket = null;
    private ExecutorService mSingleThreadExecutor;
    private static final PicUSBSendClient picUSBInstance = new PicUSBSendClient();

    /**
     * The executor is created on first use, and its single thread encodes and forwards packets in
     * call order, off the caller's thread.
     */
    public void sendPicMAVLinkData(final MAVLinkPacket data) {
        if (mSingleThreadExecutor == null) {
            mSingleThreadExecutor = Executors.newSingleThreadExecutor();
        }
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                LogX.e("album USB发送数据 " + Constants.USB_ALBUM);
                byte[] usbCmdID = CodeData.usbSendData(data, Constants.USB_ALBUM);
                sendData(usbCmdID);
            }
        });
    }

    /**
     * Runs on the caller's thread; PicUDPACKSendSocket uses it for framed acknowledgement bytes
     * when the USB link is up.
     */
    public void sendByteData(byte[] data) {
        byte[] texts = CodeData.encodeData(data, Constants.USB_ALBUM);
        sendData(texts);
    }

    /**
     * 数据发送部分
     */
    private void sendData(byte[] str) {
        ReceiveUSBData.getInstance().receiveData(str);
    }

    /**
     * 关闭 发送socket
     */
    public void onClose() {
        // The executor is not shut down here, so MAVLink sends after a close still go through it.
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

    /**
     * Returns the one instance created when the class loads; it is never replaced.
     */
    public static PicUSBSendClient getInstance() {
        return picUSBInstance;
    }
}
