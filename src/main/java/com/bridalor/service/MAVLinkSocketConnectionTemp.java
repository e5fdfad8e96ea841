/*
 * Opens a TCP socket to a host and port taken from CommonUrl, reads bytes on a dedicated thread,
 * feeds them one at a time through a MAVLink Parser and hands each decoded message to a listener,
 * which must be the Context passed in. startSocketConnection must run first, because it creates
 * the thread pool that sending and disconnecting rely on. Connecting, sending and teardown run as
 * tasks on that shared cached pool. A timer posted to the main-looper Handler tears the link down
 * after ten minutes without data, and the static connected flag gates both sending and parsing.
 */
package com.bridalor.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Parser;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.h517A.picPre.bean.TypeCommon;
import com.bridalor.application.AlretraApplication;
import com.bridalor.application.AlretraHandleMessageApp;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.bean.CommonUrl;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 使用Socket 与服务器建立连接， 和 终端 alretra 建立连接
 */
public class MAVLinkSocketConnectionTemp {
    public String serverIP;//服务器IP
    public Integer serverPort;//服务器 端口

    protected Parser parser;//Mavlink协议解析类
    /**
     * Holds the latest parser result, which is non-null only when the byte just fed completed a
     * packet.
     */
    private MAVLinkPacket receivedPacket;

    private MavLinkSocketConnectionListener listener;//MAV 连接状态监听

    private InputStream mavIn;//输入流
    private BufferedOutputStream mavOut;//输出流

    /**
     * Kept as a field and reset to 0 at the start of each block in handleData.
     */
    private int parsePosition;//数据解析到的位置

    //定义线程池
    private ExecutorService mExecutorService;//线程池，开启线程使用
    private ReadThread mReadThread;//读取网络数据的线程

    /**
     * 设置Mavlink协议
     */
    public MAVLinkSocketConnectionTemp(Context context) {
        parser = new Parser();
        // The context is cast directly, so a Context that does not implement the listener
        // interface throws ClassCastException here.
        listener = (MavLinkSocketConnectionListener) context;
        application = (AlretraHandleMessageApp) AlretraApplication.getApplication();
        drone = application.drone;
        serverIP = CommonUrl.alretraHeadIp;
        // A port string that is not numeric throws NumberFormatException and construction fails.
        serverPort = Integer.parseInt(CommonUrl.alretraHeadPort);
        LogX.e("MAVLinkSocketConnectionTemp create");
    }


    /**
     * 开始网络读取线程
     */
    public void startSocketConnection() {
        LogX.e("MAVLinkSocketConnectionTemp run");
        // Resets the parser statistics so counters from an earlier session do not carry over.
        parser.stats.mavlinkResetStats();//清理 mavlink 解包
        // The pool is created lazily and reused; sendMavPacket and disConnect dereference it, so
        // calling them before this throws NullPointerException.
        if(mExecutorService == null){
            //创建线程池
            mExecutorService = Executors.newCachedThreadPool();
        }
        //开启服务器连接线程任务
        mExecutorService.execute(connectRunnable);
        LogX.e("MAVLinkSocketConnectionTemp run end");
    }

    /**
     * 连接Socket 线程
     */
    private Runnable connectRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                InetAddress serverIp = InetAddress.getByName(serverIP);
                mSocket = new Socket();
                // The connect timeout is 30 seconds; a link that does not answer in that time ends
                // up in the catch and no read thread is started.
                mSocket.connect(new InetSocketAddress(serverIp, serverPort), 30 * 1000);
                mavIn = new BufferedInputStream(mSocket.getInputStream());
                mavOut = new BufferedOutputStream(mSocket.getOutputStream());
                // Set before the read thread starts so its first handleData call parses the bytes
                // instead of skipping them.
                connected = true;
                //开启线程读取数据
                mReadThread = new ReadThread();
                mReadThread.start();
                // The listener is called on a pool thread, not the main thread.
                listener.onConnecct();//Socket 连接建立成功
                LogX.e("MAVLinkSocketConnection 连接创建成功");
            } catch (Exception e) {
                e.printStackTrace();
                LogX.e("MAVLinkSocketConnectionTemp Socket连接建立失败 e = " + e.getMessage());
            }
        }
    };

    /**
     * Posted to the main-looper Handler as the inactivity timeout; when it fires it only schedules
     * the teardown on the pool.
     */
    private Runnable disConnectRunnable = new Runnable() {
        @Override
        public void run() {
            disConnect();
        }
    };

    private void disConnect() {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    LogX.e("正在执行断连: disConnect");
                    // Clearing connected first makes queued sends and the parser stop using the
                    // streams that are about to be closed.
                    setDefulValue();//清理数据
                    if (mReadThread != null){
                        // An interrupt does not unblock a socket read, but closing the stream and
                        // socket below makes read throw, which sets availableBytes to -1 and ends
                        // the loop.
                        mReadThread.interrupt();//销毁 数据接收线程
                    }
                    if (mavOut != null)
                        mavOut.close();
                    if (mavIn != null)
                        mavIn.close();
                    if (mSocket != null) {
                        mSocket.shutdownInput();
                        mSocket.shutdownOutput();
                        mSocket.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 发送Mavlink数据包
     */
    public void sendMavPacket(final MAVLinkPacket packet) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Checked inside the task, so a packet queued before a disconnect is dropped
                    // if the link closed before the task runs.
                    if(connected){
                        byte[] encodedPacket = packet.encodePacket();
                        sendBuffer(encodedPacket);
                    }
                } catch (Exception e) {
                    LogX.e("MAVLinkSocketConnectionTemp 消息发送失败 e = " + e.getMessage());
                }
            }
        });

    }

    /**
     * 数据读取线程
     */
    public class ReadThread extends Thread {

        @Override
        public void run() {
            try {
                readDataBlock();
                handleData();
                // The loop exits when read() returns -1 (peer closed the stream) or the thread is
                // interrupted; if read() throws, availableBytes is set to -1 and the loop ends.
                while (availableBytes != -1 && !isInterrupted()) {
                    //收到数据后重新计时，长时间无数据则断开连接
                    mHandler.removeCallbacks(disConnectRunnable);
                    // Every block received cancels and re-posts the timeout (10 * 60 * 1000 =
                    // 600000 ms), so only ten minutes of silence triggers it.
                    mHandler.postDelayed(disConnectRunnable, 10 * 60 * 1000);
                    readDataBlock();
                    handleData();
                }
                // Still true means the peer closed the stream or the read failed, so this side
                // starts teardown; after disConnect already ran it is false and this is skipped.
                if (connected) {
                    mHandler.removeCallbacks(disConnectRunnable);
                    disConnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reused for every read; only the first availableBytes bytes of each read are valid.
     */
    private byte[] readData = new byte[4096];
    /**
     * Holds the byte count from read(), which is -1 at end of stream; it is also set to -1 when
     * read throws.
     */
    private int availableBytes = 0;//接收到的数据大小
    public boolean timeOut = false;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Static, so the flag is shared by every instance of this class.
     */
    public static boolean connected;
    private Socket mSocket;
    private AlretraDrone drone;
    private AlretraHandleMessageApp application;


    /**
     * 数据接收到的解析
     */
    public void handleData() {
        // Skips empty reads and the -1 end-of-stream or error marker.
        if (availableBytes < 1) return;
        if (connected) {
            for (parsePosition = 0; parsePosition < availableBytes; parsePosition++) {
                // The mask turns a signed byte into 0..255, for example -2 becomes 254; the same
                // parser instance is fed across reads, so a packet split over two blocks still
                // completes.
                receivedPacket = parser.mavlink_parse_char(readData[parsePosition] & 0xFF);
                if (receivedPacket != null) {
                    MAVLinkMessage msg = receivedPacket.unpack();
                    // Runs on the read thread, once per completed packet.
                    listener.onReceiveMessage(msg);
                }
            }
        }
    }

    /**
     * 清理之前的数据
     */
    private void setDefulValue() {
        connected = false;
        listener.onDisconnect();
    }

    /**
     * 给Socket 发送数据
     */
    public void sendBuffer(byte[] buffer) {
        try {
            if (mavOut != null){
                mavOut.write(buffer);//将消息数据写入流
                mavOut.flush();//将缓冲区内的数据强制发送
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收数据
     */
    public void readDataBlock() {
        try {
            if (mavIn != null) {
                // Before each read this clears the USB flag and marks the drone as on the direct
                // line, unless the user closed the direct line.
                if (drone.airConnectionStatus.isUSBConnect() && !TypeCommon.userCloseDirectLine) {
                    LogX.e("MAVLinkSocketConnectionTemp 等待数据接收");
                    drone.airConnectionStatus.setUSBConnect(false);
                }
                if(drone.airHeartBeat.getIsDirectLine() != 1 && !TypeCommon.userCloseDirectLine){
                    LogX.e("MAVLinkSocketConnectionTemp 直连状态");
                    drone.airHeartBeat.setIsDirectLine(1);
                }
                // Blocks until at least one byte arrives, the stream ends or an error occurs.
                availableBytes = mavIn.read(readData);//将数据存储到 readData 数组中
            }
        } catch (Exception e) {
            // -1 makes the read loop stop.
            availableBytes = -1;
            e.printStackTrace();
        }
    }

    /**
     * 判断 Mavlink 是否连接
     */
    public boolean isConnected() {
        return connected;
    }

    /**
     * Mavlink 连接监听回调接口
     */
    public interface MavLinkSocketConnectionListener {
        //连接上了
        void onConnecct();

        //连接断开
        void onDisconnect();

        //收到消息回调
        void onReceiveMessage(MAVLinkMessage mavLinkMessage);
    }
}
