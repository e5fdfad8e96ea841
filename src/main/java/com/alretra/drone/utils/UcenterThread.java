/*
 * Each instance starts its own HandlerThread in the constructor and feeds it through one Handler,
 * so posted jobs run one at a time in the order they were posted.
 */
package com.alretra.drone.utils;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A background thread of its own for the user-centre requests of one screen: post() queues a job
 * on it, destoeyThread() ends it (jobs not yet started are dropped).
 */
public class UcenterThread {

    private final HandlerThread thread;
    private final Handler handler;

    public UcenterThread() {
        thread = new HandlerThread("UcenterThread");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void destoeyThread() {
        // Queued jobs are removed before the looper quits; a job already running is not
        // interrupted, and jobs posted afterwards never run.
        handler.removeCallbacksAndMessages(null);
        thread.quit();
    }
}
