/*
 * Listens on the joystick receive port and accepts only datagrams sent from the relay address. It
 * feeds their bytes one at a time into a MAVLink parser. Each fully assembled message is unpacked
 * and posted to a Handler, so MavLinkMsgHandler.dealUDPJoystickData runs on the handler's Looper
 * thread rather than the socket thread. The parser keeps its state across datagrams, so a message
 * split over two packets still assembles. setListenStatus(false) closes the socket; the blocked
 * receive then throws and the thread ends.
 */
package com.bridalor.service;

import android.os.Handler;
import android.os.Message;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Parser;
import com.alretra.drone.AlretraDroneApplication;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.bean.CommonUrl;
import com.bridalor.mavlink.MavLinkMsgHandler;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * UDP连接接收摇杆/air信息的线程
 */

public class UDPReceiveJoystickThread extends Thread {

    private boolean listenStatus = true;
    private InetAddress serverAddr;
    private byte[] receiveInfo;
    private DatagramSocket receiveSocket;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * the object must be created on a Looper thread such as the main thread.
     */
    private ReceiveHandler receiveHandler = new ReceiveHandler();
    protected MAVLinkPacket receivedPacket;
    protected Parser parser = new Parser();
    protected byte[] inBuf = new byte[4096];
    private MavLinkMsgHandler mavLinkMsgHandler;
    public UDPReceiveJoystickThread(){
        // The message handler is fetched once here; if it is null, received messages are silently
        // dropped in handleMessage.
        this.mavLinkMsgHandler = ((AlretraDroneApplication)AlretraApplication.getApplication()).getMavLinkMsgHandler();
    }

    public void setListenStatus(boolean listenStatus) {
        this.listenStatus = listenStatus;
        // Closing the socket is what unblocks a pending receive; clearing the flag alone would
        // leave the thread waiting for the next datagram.
        if (!this.listenStatus) {
            if (receiveSocket != null) {
                receiveSocket.close();
                receiveSocket = null;
            }
        }
    }

    @Override
    public void run() {
        try {
            receiveSocket = new DatagramSocket(CommonUrl.H_JOYSTICK_RECEIVE_PORT);
            // The relay address is resolved once, before the loop, and every datagram from any
            // other sender is skipped.
            serverAddr = InetAddress.getByName(CommonUrl.alretraRelayIp);
            while (isListenStatus()) {
                //定义用来接收数据的DatagramPacket实例
                DatagramPacket inPacket = new DatagramPacket(inBuf, inBuf.length);
                //接收服务器响应的数据
                receiveSocket.receive(inPacket);
                //判断接收到的报文是否是制定客户端的ip
                if (inPacket.getAddress().equals(serverAddr)) {
                    receiveInfo = inPacket.getData();
                }else {
                    continue;
                }
                for (int i = 0; i < inPacket.getLength(); i++) {
                    // Masking to 0-255 turns the signed Java byte into the unsigned value the
                    // parser expects; for example, byte -2 becomes 254.
                    int data = receiveInfo[i] & 0xFF;
                    receivedPacket = parser.mavlink_parse_char(data);
                    //数据被完整组装
                    if (receivedPacket != null) {
                        //解码MavLink命令
                        MAVLinkMessage msg = receivedPacket.unpack();
                        // A new Message is built for each decoded packet, so the handler thread
                        // gets its own MAVLinkMessage reference even when several arrive from one
                        // datagram.
                        Message message = new Message();
                        message.obj = msg;
                        receiveHandler.sendMessage(message);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including receive throwing after the socket is closed, ends run for
            // good; listening again needs a new thread.
            e.printStackTrace();
        }
    }

    public boolean isListenStatus() {
        return listenStatus;
    }

    class ReceiveHandler extends Handler {

        public ReceiveHandler() {

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(mavLinkMsgHandler!=null)
                mavLinkMsgHandler.dealUDPJoystickData((MAVLinkMessage) msg.obj);
        }
    }
}
