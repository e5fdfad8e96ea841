/*
 * Wraps one HandlerThread, started in the constructor, and a Handler on its looper that both
 * post() and destoeyThread() use.
 */
package com.alretra.drone.utils;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The thread that redraws the aircraft marker on the map. Only the latest position counts, so a
 * post replaces a redraw that has not started yet; destoeyThread() ends the thread.
 */
public class AirMarkerThread {

    private final HandlerThread thread;
    private final Handler handler;

    public AirMarkerThread() {
        thread = new HandlerThread("AirMarkerThread");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void post(Runnable runnable) {
        // Removal matches the Runnable instance, so a pending redraw is replaced only when callers
        // post the same object each time.
        handler.removeCallbacks(runnable);
        handler.post(runnable);
    }

    public void destoeyThread() {
        handler.removeCallbacksAndMessages(null);
        thread.quit();
    }
}
