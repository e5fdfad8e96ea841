/*
 * Receives raw video datagrams on UDP port 8856 on its own thread and routes each payload by
 * screen state. In the album, payloads go to the picture-transfer decoder. In the control view,
 * unless 4G video is showing, they go to DataReceive when it needs decoding, and always to the
 * VideoLocalSocket soft-decode queue. Every album or control-view packet then calls the listener,
 * which VideoSocketClient uses as its liveness signal. setStop(false) closes the sockets so a
 * blocked receive throws and the loop ends.
 */
package com.bridalor.service;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.decode.DataReceive;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.h517A.picPre.bean.TypeCommon;
import com.alretra.drone.h517A.picPre.service.PicUDPSendSocket;
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.Arrays;

/**
 * 接收air的视频信息 udp
 */
public class ReceiveAirVideoUDP extends Thread {
    private DatagramSocket receiveSocket;
    /**
     * While true the receive loop keeps going, because isStop() returns this flag as the loop
     * condition; setStop(false) ends the loop.
     */
    private boolean stop = true;
    /**
     * One 2048000-byte buffer is shared by every datagram, and each receive overwrites it, so
     * payloads are always copied out before being handed off.
     */
    private byte[] inBuf = new byte[2048000];
    private ServerSocket serverSocket = null;
    private Socket serverClientSocket = null ;

    /**
     * Closing the sockets first makes a receive blocked in run throw, so the loop re-checks the
     * flag. join then blocks the caller for at most one second and returns even if the thread is
     * still alive.
     */
    public void setStop(boolean stop) {
        this.stop = stop;
        closeAllSocket();
        // The port is free only once this thread has left its receive: wake it and let it end.
        interrupt();
        try {
            join(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void closeAllSocket() {
        try {
            if (receiveSocket != null) {
                receiveSocket.close();
                receiveSocket = null;
            }
            if (serverSocket != null) {
                serverSocket.close();
                serverSocket = null;
            }
            if (serverClientSocket != null) {
                serverClientSocket.close();
                serverClientSocket = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        // If binding the port fails, receiveSocket stays null and the loop breaks on its first
        // pass.
        if(receiveSocket==null) {
            try {
                receiveSocket = new DatagramSocket(8856);
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }
        DatagramPacket inPacket = new DatagramPacket(inBuf, inBuf.length);
        LogX.e("dev.user log direct line 创建图传数据");
        while (isStop()) {
            try {
                if (receiveSocket != null) {
                    receiveSocket.receive(inPacket);
                    // getData returns the whole shared buffer, so its length is always the buffer
                    // size; each hand-off copies only the first getLength bytes.
                    byte[] data = inPacket.getData();
                    if(data.length>0) {
                       if (TypeCommon.isInAblum) {
                            PicUDPSendSocket.getInstance().decodeDatas.sendData(Arrays.copyOfRange(data, 0, inPacket.getLength()));
                        } else if (AirModeConstantH501M.isInControlView) {
                           // While 4G video is showing, the packet is dropped and the listener is
                           // not called, so the watchdog in VideoSocketClient sees no traffic.
                           if (((AlretraDroneApplication)AlretraDroneApplication.getApplication()).drone.air4GData.isShow4G()){
                               continue;
                           }
                           if(DataReceive.getInstance().isNeedDecoding) {
                               DataReceive.getInstance().putFrameFromEncoder(Arrays.copyOfRange(data, 0, inPacket.getLength()));
                           }
                           VideoLocalSocket.getInstance().sendData( Arrays.copyOfRange(data, 0, inPacket.getLength()), inPacket.getLength(), 1);
                        }
                        // This is reached for album and control-view packets alike, with no
                        // payload; it only tells the listener that a datagram arrived.
                        listener.onReceiveVedio(null, 0);
                    }
                } else {
                    break;
                }
            } catch (IOException e) {
                e.printStackTrace();
                try {
                    sleep(1000);
                } catch (InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
            }
        }
        // A stop asked before the socket was opened ends the loop at once: the socket is released here.
        closeAllSocket();
        LogX.e("dev.user log direct line 图传 结束");
    }

    public boolean isStop() {
        return stop;
    }

    public interface VedioConnectionListener {
        void onReceiveVedio(byte[] buff, int len);
    }

    private ReceiveAirVideoUDP.VedioConnectionListener listener;

    public void setVideoUDPListener(ReceiveAirVideoUDP.VedioConnectionListener listener) {
        this.listener = listener;
    }
}
