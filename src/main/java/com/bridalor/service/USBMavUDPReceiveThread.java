/*
 * Receives datagrams on UDP port 8813 and passes each non-empty payload, trimmed to its received
 * length, to the drone's mavLinkClient.dealUSBMAV with a first argument of 0; this class does no
 * parsing itself. Clearing the status closes the socket, which makes receive throw so the single
 * catch ends the thread.
 */
package com.bridalor.service;

import com.MAVLink.Parser;
import com.bridalor.drone.AlretraDrone;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.Arrays;

public class USBMavUDPReceiveThread extends Thread{

    private boolean USBMavUDPReceiveStatus = true;
    private DatagramSocket receiveSocket;
    protected Parser parser = new Parser();
    protected byte[] inBuf = new byte[4096];
    private byte[] receiveInfo;
    private AlretraDrone drone;

    public USBMavUDPReceiveThread(AlretraDrone drone){
        this.drone = drone;
    }

    public void setUSBMavUDPReceiveStatus(boolean monitor) {
        this.USBMavUDPReceiveStatus = monitor;
        // Closing the socket here is what wakes a receive blocked in run; a new thread is needed
        // to listen again.
        if (!this.USBMavUDPReceiveStatus) {
            if (receiveSocket != null) {
                receiveSocket.close();
                receiveSocket = null;
            }
        }
    }

    @Override
    public void run() {
        try {
            receiveSocket = new DatagramSocket(8813);
            while (isUSBMavUDPReceiveStatus()) {
                //定义用来接收数据的DatagramPacket实例
                DatagramPacket inPacket = new DatagramPacket(inBuf, inBuf.length);
                //接收服务器响应的数据
                receiveSocket.receive(inPacket);
                receiveInfo = inPacket.getData();
                // With a null drone, received data is discarded; the copy keeps later receives
                // from overwriting what dealUSBMAV got.
                if (drone!=null && inPacket.getLength()>0 )
                    drone.mavLinkClient.dealUSBMAV(0,Arrays.copyOfRange(receiveInfo,0,inPacket.getLength()));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isUSBMavUDPReceiveStatus() {
        return USBMavUDPReceiveStatus;
    }
}
