/*
 * Singleton controlling direct-link Wi-Fi video. startVideoUdop starts a new ReceiveAirVideoUDP
 * together with a one-second main-thread watchdog. The receiver's listener sets isreceiving, and
 * each watchdog tick consumes that flag to count silent seconds. After seven silent seconds the
 * receiver is stopped, and from ten it is restarted unless the album is open.
 */
package com.bridalor.service;

import android.os.Handler;
import android.os.Looper;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.h517A.picPre.bean.TypeCommon;

/**
 * 视频流 使用直连连接方式
 */
public class VideoSocketClient {

    private ReceiveAirVideoUDP receiveAirVideoUDP;
    private boolean isreceiving = false;
    public boolean isReconneting = false;
    private int timeCount = 0;
    /**
     * Counts down from 10 by one per silent second, floored at 0, and jumps back to 10 on any tick
     * that saw data.
     */
    private int videoSignal = 10;
    public AlretraDroneApplication app;

    public VideoSocketClient() {
    }

    /**
     * 获取对象单列模式
     */
    public static VideoSocketClient getInstance() {
        return VideoSocketClient.SingletonInstance.INSTANCE;
    }

    private static class SingletonInstance {
        private static final VideoSocketClient INSTANCE = new VideoSocketClient();
    }

    public void startVideoUdop() {
        LogX.e("=======================开启=直连接wifi收图传==================");
        // Clearing pending ticks first keeps a restart from leaving two watchdog chains running.
        timeHandler.removeCallbacksAndMessages(null);
        timeHandler.postDelayed(timeRun, 1000);
        isReconneting = true;
        receiveAirVideoUDP = new ReceiveAirVideoUDP();
        receiveAirVideoUDP.setVideoUDPListener(listener);
        receiveAirVideoUDP.start();
    }

    public void stopVideoUdop() {
        LogX.e("=======================停止=wifi收图传==================");
        if(receiveAirVideoUDP!=null) {
            // Passing false ends the receiver's loop and waits up to one second for its thread.
            receiveAirVideoUDP.setStop(false);
            timeHandler.removeCallbacksAndMessages(null);
        }
        timeHandler.removeCallbacksAndMessages(null);
        isReconneting = false;
    }

    ReceiveAirVideoUDP.VedioConnectionListener listener = new ReceiveAirVideoUDP.VedioConnectionListener() {
        @Override
        public void onReceiveVedio(byte[] buff, int len) {
            isreceiving = true;
            timeCount = 0;
            /**
             * 直连收到图传时标记为直连状态
             */
            if (!TypeCommon.userCloseDirectLine){
                app.drone.airConnectionStatus.setUSBConnect(false);
                app.drone.airHeartBeat.setIsDirectLine(1);
            }
        }
    };

    private Handler timeHandler = new Handler(Looper.getMainLooper());
    private Runnable timeRun = new Runnable() {
        //每隔1s执行一次
        @Override
        public void run() {
            // Trace with no data: ticks 7, 8 and 9 each call stopVideoUdop. Tick 10 closes the old
            // sockets, resets the count and starts a new receiver, unless the album is open, in
            // which case nothing happens and the count keeps rising.
            if (!isreceiving) {
                timeCount++;
                if (timeCount >= 10) {
                    //非收图传界面才处理无图情况
                    if(!TypeCommon.isInAblum) {
                        if (receiveAirVideoUDP != null) {
                            receiveAirVideoUDP.closeAllSocket();
                        }
                        LogX.e("startVideoUdop " + timeCount);
                        timeCount = 0;
                        startVideoUdop();
                    }
                }else if (timeCount >= 7){
                    // stopVideoUdop removes pending ticks, but this runnable reposts itself below,
                    // so the watchdog keeps counting toward the restart.
                    stopVideoUdop();
                }

                videoSignal--;
                if (videoSignal <= 0) {
                    videoSignal = 0;
                }
            } else {
                timeCount = 0;
                videoSignal = 10;
            }
            // app is refreshed from the global application on every tick, so the listener can use
            // it after the first tick even without setApplicatino.
            app = (AlretraDroneApplication) AlretraDroneApplication.getApplication();
            // Clearing the flag means the next tick counts only packets that arrive during the
            // coming second.
            isreceiving = false;
            // Removing before reposting keeps exactly one pending tick, even when startVideoUdop
            // has just posted another.
            timeHandler.removeCallbacks(this);
            timeHandler.postDelayed(this, 1000);
            LogX.e("VideoSocketClient-run-" + timeCount);
        }
    };

    public void setApplicatino(AlretraDroneApplication app) {
        this.app = app;
    }
}
