/*
 * The thread and its Handler are made on the first post. The method is synchronized, so concurrent
 * first posts still create only one thread, and no code here ever stops it.
 */
package com.alretra.drone.utils;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * One shared background thread for short jobs that must stay off the main thread (e.g. fetching
 * the ad image). Jobs run one after another, in the order they were posted.
 */
public class ChildThread {

    private static Handler handler;

    public static synchronized void post(Runnable runnable) {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("ChildThread");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        handler.post(runnable);
    }
}
