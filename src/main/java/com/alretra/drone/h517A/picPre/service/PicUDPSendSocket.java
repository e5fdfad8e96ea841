/*
 * Singleton for the album data channel to the camera. It sends MAVLink packets by UDP to port
 * 8857, or through PicUSBSendClient over USB. On the same socket, a background thread receives
 * datagrams and feeds them to PicDecodeDatas, which calls back dataCallBack with a payload, a
 * command byte array and a type. Each callback is acknowledged, repeats are dropped, and the
 * payload is routed by type: MAVLink or file metadata to the listener, file data to PicFileSave,
 * and stream data to the online player on the main thread. setDecodeData must run first, and the
 * socket shared by the sending and receiving threads is guarded by this object.
 */
package com.alretra.drone.h517A.picPre.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Parser;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.alretra.drone.file.fileUtils.PicFileSave;
import com.alretra.drone.h517A.picPre.bean.MessageBus;
import com.alretra.drone.h517A.picPre.service.picProtocol.PicDecodeDatas;
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter;
import com.alretra.drone.alretraDrone.hutils.FileUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.bean.CommonUrl;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PicUDPSendSocket implements PicDecodeDatas.DecodeCallBackListener {

    DatagramSocket socket;
    DatagramPacket sendPacket;
    CallBackListener listener;
    protected MAVLinkPacket receivedPacket2;
    // 接收
    private byte[] inBuf = new byte[1024 * 1024 * 20];
    /**
     * Set to the time of the last received datagram; nothing here reads it.
     */
    long timerT = 0;
    /**
     * True keeps the receive loop running: receiveData sets it to true, and onClose sets it to
     * false so the loop ends after the current receive returns.
     */
    boolean stopReceive = true;
    /**
     * Holds the value read from the command bytes of the last accepted callback. It starts at 0,
     * so a first callback whose value is 0 is treated as a repeat.
     */
    int lastTimeStamp = 0;
    public PicDecodeDatas decodeDatas;
    /**
     * Created eagerly, but onClose sets it to null, so getInstance builds a new instance under the
     * class lock after a close.
     */
    private static PicUDPSendSocket ourInstance = new PicUDPSendSocket();
    protected Parser parser2 = new Parser();
    private AlretraDrone drone;
    private ExecutorService mSingleThreadExecutor;
    /**
     * Runs on the main looper. It passes stream bytes to the online decoder only if playback is
     * still on when the message is handled, then posts the decoder's return code as a bus event.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (drone.airAlbumManager.airvideoManager.isOnlinePlaying()) {
                byte[] bytedata = (byte[]) msg.obj;
                int ret = drone.onLineJNI.inputData(bytedata, bytedata.length);
                LogX.e("pic=====online==" + ret);
                RxBus.getDefault().postSticky(new MessageBus(ret,"ONLINEVIDEO_REUSLT"));
            }
        }
    };

    public static PicUDPSendSocket getInstance() {
        if (ourInstance == null) {
            synchronized (PicUDPSendSocket.class) {
                if (ourInstance == null) {
                    ourInstance = new PicUDPSendSocket();
                }
            }
        }
        return ourInstance;
    }

    private PicUDPSendSocket() {
    }

    /**
     * The steps run in order: the decoder is created, registered and started before the receive
     * thread starts, so uncodedata has a decoder for the first datagram. Each call starts one more
     * receive thread.
     */
    public void setDecodeData(AlretraDrone drone) {
        this.drone = drone;
        decodeDatas = new PicDecodeDatas(this.drone);
        decodeDatas.setListener(this);
        decodeDatas.startDecode();
        receiveData();
    }

    public void sendPicMAVLinkData(final MAVLinkPacket data) {
        // When drone or its connection status is not set yet, sends take the UDP route.
        if (drone != null && drone.airConnectionStatus != null && drone.airConnectionStatus.isUSBConnect()) {
            PicUSBSendClient.getInstance().sendPicMAVLinkData(data);
        } else {
            if (null == mSingleThreadExecutor) {
                mSingleThreadExecutor = Executors.newSingleThreadExecutor();
            }
            mSingleThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    SendData(data.encodePacket());
                }
            });
        }
    }

    /**
     * The shared socket is copied to s under the lock, so the send uses one socket even if another
     * thread replaces it. On failure, the shared socket is closed only if it is still the one used
     * here, or if none was obtained; a socket already replaced by another thread is left open.
     */
    public void SendData(byte[] msg) {
        DatagramSocket s = null;
        try {
            InetAddress mIPAddress = InetAddress.getByName(CommonUrl.picIp);
            synchronized (this) {
                if (socket == null) {
                    socket = new DatagramSocket();
                    socket.setReceiveBufferSize(1024 * 1024);
                    socket.setSendBufferSize(1024 * 1024);
                    // Only a socket created here gets the 3000 ms timeout. If the receive thread
                    // creates the socket first, its receive blocks until data arrives.
                    socket.setSoTimeout(3000);
                }
                s = socket;
            }
            sendPacket = new DatagramPacket(msg, msg.length, mIPAddress, 8857);
            s.send(sendPacket);
            LogX.e("pic=====>  发送UDP数据   " + msg.length);
            sendPacket = null;
        } catch (Exception e) {
            LogX.e("发送UDP数据Exception--->  " + e.toString());
            e.printStackTrace();
            synchronized (this) {
                if (socket != null && (s == null || socket == s)) {
                    socket.close();
                    socket = null;
                }
            }
            sendPacket = null;
        }
    }

    /**
     * Sending and receiving share one unbound socket, so replies from the camera reach the local
     * port that the sends went out from.
     */
    public void receiveData() {
        stopReceive = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                DatagramPacket revPack = new DatagramPacket(inBuf, inBuf.length);
                while (isStopReceive()) {
                    try {
                        DatagramSocket s;
                        synchronized (PicUDPSendSocket.this) {
                            if (socket == null) {
                                socket = new DatagramSocket();
                                socket.setReceiveBufferSize(1024 * 1024);
                                socket.setSendBufferSize(1024 * 1024);
                            }
                            s = socket;
                        }
                        s.receive(revPack);
                        // getData returns the whole 20 MiB backing array, so only the first
                        // getLength bytes are copied and decoded.
                        byte[] data = revPack.getData();
                        if (data.length > 0) {
                            timerT = System.currentTimeMillis();
                            decodeDatas.uncodedata(Arrays.copyOfRange(data, 0, revPack.getLength()), 0, revPack.getLength(), 1);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * The acknowledgement is sent before the repeat check, so a repeated packet is still
     * acknowledged. Example: two callbacks whose command bytes read as 42 are both acknowledged,
     * but the second is logged and dropped.
     */
    @Override
    public void dataCallBack(byte[] datas, byte[] mavCmd, int type) {
        // 回复收到的消息
        PicUDPACKSendSocket.getInstance().sendPicMAVLinkData(mavCmd);
        int timeStamp = FileUtils.byteArrayToInt(mavCmd);
        if (timeStamp == lastTimeStamp) {
            LogX.e("pic=====> sendFile ===》  重复包 " + timeStamp);
            return;
        } else {
            lastTimeStamp = timeStamp;
        }
        if (type == PicFileParameter.DATATYPE.DATA_TYPE_MAV.getValue()||type==PicFileParameter.DATATYPE.DATA_TYPE_FMETA.getValue()) {
            dealUSBMAVHandler(datas);
        } else if (type == PicFileParameter.DATATYPE.DATA_TYPE_FDATA.getValue()) {
            PicFileSave.getInstance().receiveData(datas, mavCmd);
        } else if (type == PicFileParameter.DATATYPE.DATA_TYPE_FSTREAM.getValue()) {
            // Playback is checked here and again in the handler, because it may stop before the
            // main thread processes the message.
            if (drone.airAlbumManager.airvideoManager.isOnlinePlaying())
            {
                try {
                    Message message = new Message();
                    message.obj = datas;
                    mHandler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            LogX.e("pic=====>  数据类型异常==");
        }
    }

    /**
     * The MAVLink parser keeps its state between calls, so a frame split across two payloads still
     * completes. Each byte is masked into the 0–255 range, and each completed packet is unpacked
     * and passed to the listener. An exception, such as one from an unset listener, abandons the
     * rest of the array.
     */
    public void dealUSBMAVHandler(byte[] data) {
        try {
            for (int i = 0; i < data.length; i++) {
                receivedPacket2 = parser2.mavlink_parse_char(data[i] & 0xff);
                if (null != receivedPacket2) {
                    MAVLinkMessage msg = receivedPacket2.unpack();
                    listener.dataCallBack(msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isStopReceive() {
        return stopReceive;
    }

    public void setStopReceive(boolean stopReceive) {
        this.stopReceive = stopReceive;
    }

    /**
     * Clearing the flag and closing the socket ends the receive loop. The decoder is stopped and
     * the instance cleared, so the next getInstance builds a fresh object that needs setDecodeData
     * again. Queued stream messages on the handler are discarded.
     */
    public void onClose() {
        try {
            setStopReceive(false);
            if (socket != null) {
                socket.close();
            }
            PicUSBSendClient.getInstance().onClose();
            sendPacket = null;
            socket = null;
            if (decodeDatas != null) {
                decodeDatas.stopDecode();
                decodeDatas.onClose();
            }
            decodeDatas = null;
            ourInstance = null;
            mHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives each MAVLink message unpacked by dealUSBMAVHandler, in arrival order.
     */
    public interface CallBackListener {
        public void dataCallBack(MAVLinkMessage data);
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

}
