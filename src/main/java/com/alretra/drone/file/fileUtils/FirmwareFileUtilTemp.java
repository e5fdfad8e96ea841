/*
 * Reads a local file in 251-byte chunks on a background thread and sends each chunk twice by UDP
 * to port 8808 on localhost: first packed as a MAVLink file-transfer-protocol message, then raw.
 * receiveData listens on that same port on its own thread and writes every datagram to a fixed
 * output file while the stop flag stays true, so a send and a receive in one process loop the data
 * back. As in FirmwareFileUtil, the send result reaches the registered callback through a
 * main-looper handler, and the lazily built singleton shares its sockets, counters and callback
 * with every caller.
 */
package com.alretra.drone.file.fileUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.common.msg_file_transfer_protocol;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.utils.Constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

public class FirmwareFileUtilTemp {


    private static final int SUCCESS = 1;
    private static final int FAILED = 0;

    private static FirmwareFileUtilTemp instance = null;
    private Context context;
    private String errorStr;
    private volatile boolean isSuccess;

    /**
     * 接口回调
     */
    private FileOperateCallback callback;

    /**
     * 主线程Handler
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (callback != null) {
                if (msg.what == SUCCESS) {
                    callback.onSuccess();
                }
                if (msg.what == FAILED) {
                    // A null error message reaches the callback as the text "null".
                    callback.onFailed(String.valueOf(msg.obj));
                }
            }
        }
    };

    /**
     * Not synchronized; the first call's context is kept and any later context is ignored.
     */
    public static FirmwareFileUtilTemp getInstance(Context context) {
        if (instance == null) {
            instance = new FirmwareFileUtilTemp(context);
        }
        return instance;
    }

    /**
     * 私有构造方法
     *
     * @param context
     */
    private FirmwareFileUtilTemp(Context context) {

        this.context = context;
    }

    /**
     * 发送文件
     *
     * @param srcPath
     */
    public FirmwareFileUtilTemp sendFile(final String srcPath) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                copyAssetsToDst(srcPath);
                if (isSuccess) {
                    handler.obtainMessage(SUCCESS).sendToTarget();
                } else {
                    handler.obtainMessage(FAILED, errorStr).sendToTarget();
                }
            }
        }).start();
        return this;
    }

    public void setFileOperateCallback(FileOperateCallback callback) {
        this.callback = callback;
    }

    /**
     * 发送文件
     */
    private void copyAssetsToDst(String srcPath) {

        sendStartTime = System.currentTimeMillis();
        try {
            File file = new File(srcPath);
            totalSize = file.length();
            LogX.e("sendFile ===》  开始发送文件 ");

            InputStream fis = new FileInputStream(file);
            // Chunks hold up to 251 bytes, and a short final read sends only the bytes actually
            // read.
            byte[] buf = new byte[251];
            int len = 0;
            while ((len = fis.read(buf)) != -1) {

                // Each chunk is sent twice, wrapped and then raw, so the listener on port 8808
                // gets both forms and totalSendSize counts both.
                sendData(pickMavLinkePacket(Arrays.copyOfRange(buf, 0, len)));
                sendData(Arrays.copyOfRange(buf, 0, len));
            }

            LogX.e("sendFile ===》  开始发送 发送完成  耗时：" + (System.currentTimeMillis() - sendStartTime));
            fis.close();
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
            errorStr = e.getMessage();
            isSuccess = false;
        }
    }

    public byte[] pickMavLinkePacket(byte[] mBytes) {


        msg_file_transfer_protocol file_transfer_protocol = new msg_file_transfer_protocol();
        // The chunk becomes the payload as unsigned values. pack and encodePacket add the MAVLink
        // header and checksum, so the returned array is longer than the chunk.
        file_transfer_protocol.payload = bytesToShort(mBytes);
        MAVLinkPacket packet = file_transfer_protocol.pack();
        byte[] bytes = packet.encodePacket();

        return bytes;
    }

    public static short[] bytesToShort(byte[] bytes) {
        if (bytes == null) {
            return null;
        } else {
            short[] shorts = new short[bytes.length];
            for (int i = 0; i < bytes.length; ++i) {
                shorts[i] = (short) (bytes[i] & 255);
            }
            return shorts;
        }
    }

    public short[] toShortArray(byte[] src) {
        // Joins byte pairs low byte first, so {0x34, 0x12} gives 0x1234. The count is length / 2,
        // so an odd trailing byte is dropped.
        int count = src.length >> 1;
        short[] dest = new short[count];
        for (int i = 0; i < count; i++) {
            dest[i] = (short) ((src[i * 2] & 0xff) | (src[2 * i + 1] & 0xff) << 8);
        }
        return dest;
    }

    /**
     * 接口回调
     */
    public interface FileOperateCallback {

        void onSuccess();

        void onFailed(String error);
    }

    long totalSize = 0;
    long totalSendSize = 0;
    long sendStartTime = 0;
    DatagramSocket socket;

    DatagramPacket datagramPacket;

    /**
     * The socket is created once and reused. After a failure it is closed and nulled, so the next
     * call builds a new one. Errors are logged and not thrown, so copyAssetsToDst still reports
     * success after a failed datagram.
     */
    public void sendData(byte[] mBytes) {

        try {
            InetAddress serverAddress = InetAddress.getByName("localhost");

            if (socket == null) {
                socket = new DatagramSocket();
                // This timeout applies only to receive calls, and this socket does not receive
                // here.
                socket.setSoTimeout(3000);
            }
            datagramPacket = null;

            //目的地址,监听的IP地址
            datagramPacket = new DatagramPacket(mBytes, mBytes.length, serverAddress, 8808);

            socket.send(datagramPacket);
            totalSendSize = totalSendSize + mBytes.length;

            LogX.e("sendFile ===》  总长度：" + totalSize + "  总发送长度：" + totalSendSize + "  发送长度：" + mBytes.length);

            datagramPacket = null;
        } catch (Exception e) {
            e.printStackTrace();

            if (socket != null) {
                socket.close();
            }

            datagramPacket = null;
            socket = null;
            LogX.e("sendFile ===》  sendData  Exception");
        }
    }

    /**
     * Fixed output file for receiveData; opening it with FileOutputStream truncates any earlier
     * contents.
     */
    String srcPath = Constants.PIC_DETECTION_PATH + "/send123Test.mp4";

    DatagramSocket receiveSocket;

    /**
     * receive cuts a datagram longer than 1024 bytes down to the buffer size.
     */
    private byte[] inBuf = new byte[1024];

    long totalReceive = 0;

    public void receiveData() {

        totalReceive = 0;

        LogX.e("sendFile ===》  开始接收文件");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (receiveSocket == null) {
                        // Binding fails if another socket already holds port 8808, and that
                        // failure goes to the catch below.
                        receiveSocket = new DatagramSocket(8808);
                    }
                    DatagramPacket dp = new DatagramPacket(inBuf, inBuf.length);
                    FileOutputStream fos = new FileOutputStream(srcPath);
                    // Loops while stop is true, which is its starting value. Because receive
                    // blocks and this socket has no timeout set, setStop(false) ends the loop only
                    // after the next datagram arrives.
                    while (isStop()) {
                        receiveSocket.receive(dp);

                        byte[] dataBuf = dp.getData();
                        if (dataBuf.length > 0) {
                            // Writes only dp.getLength() bytes, because the shared buffer can
                            // still hold bytes from a longer earlier packet.
                            fos.write(dataBuf, 0, dp.getLength());
                        }

                        totalReceive = totalReceive + dp.getLength();

                        LogX.e("sendFile ===》 总接收长度:" + totalReceive + "  接收到的长度：" + dp.getLength());
                    }
                    LogX.e("sendFile ===》 接收结束");
                    fos.close();
                } catch (Exception e) {
                    // After a failure the receive socket is closed and nulled, so the next
                    // receiveData call binds the port again.
                    closeAllSocket();
                    e.printStackTrace();
                    LogX.e("sendFile ===》  receiveData  Exception");
                }
            }
        }).start();
    }

    private boolean stop = true;

    public boolean isStop() {
        return stop;
    }

    public void setStop(boolean stop) {
        this.stop = stop;
    }

    /**
     * Closes only the receive socket and leaves the sending socket used by sendData open.
     */
    public void closeAllSocket() {
        try {
            if (receiveSocket != null) {
                receiveSocket.close();
                receiveSocket = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
