/*
 * Runs one background scheduler that downloads assistance data over HTTP and, under the shared
 * list's lock, swaps the new entry in for the old one before raising APPSetting.needSend.
 * startFirstWork and stopWork are synchronized on the class, so at most one scheduler exists at a
 * time; a start after a stop creates a fresh one. A failed or empty download leaves the list as it
 * was.
 */
package com.dratara;

import android.content.Context;

import com.alretra.drone.h517A.common.AirConstant;
import com.alretra.drone.utils.APPSetting;
import com.bridalor.drone.bean.CommonUrl;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Keeps the GPS assistance data fresh: right away and then every {@link #PERIOD_MINUTES} minutes
 * it fetches the data for the TAIDOU module from the server (setting alretra.server.url, path
 * /gps/assist?type=2) and puts it first in APPSetting.gpsAssistListBean, where the MAVLink
 * handler picks it up when an aircraft without a fix connects.
 */
public class MyLoopWorker {

    /**
     * With a fixed delay, the next fetch starts 3 minutes after the previous one ends, so a slow
     * download delays later rounds instead of overlapping them.
     */
    static final int PERIOD_MINUTES = 3;
    static final int GPS_TYPE_TAIDOU = AirConstant.GpsType.TAIDOU.getValue();

    private static ScheduledExecutorService scheduler;

    /**
     * Calls after the first are ignored until stopWork; the context argument is not used.
     */
    public static synchronized void startFirstWork(Context context) {
        if (scheduler != null) {
            return;
        }
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // An initial delay of 0 runs the first fetch at once, on the scheduler's thread.
        scheduler.scheduleWithFixedDelay(MyLoopWorker::fetch, 0, PERIOD_MINUTES, TimeUnit.MINUTES);
    }

    public static synchronized void stopWork(Context context) {
        if (scheduler != null) {
            // shutdownNow interrupts a fetch in progress and cancels later rounds. Clearing the
            // field lets startFirstWork create a new scheduler.
            scheduler.shutdownNow();
            scheduler = null;
        }
    }

    static void fetch() {
        try {
            byte[] data = download(CommonUrl.serverUrl() + "/gps/assist?type=" + GPS_TYPE_TAIDOU);
            // An empty body, or any non-200 status (which download turns into an empty array),
            // keeps the existing entry.
            if (data.length > 0) {
                GPSAssistBean bean = new GPSAssistBean(GPS_TYPE_TAIDOU, System.currentTimeMillis(), data);
                synchronized (APPSetting.gpsAssistListBean) {
                    // Removing the old TAIDOU entry first keeps at most one entry of this type,
                    // and index 0 puts it ahead of the other types. Both steps share one lock, so
                    // code that locks the same list never sees it between removal and insertion.
                    APPSetting.gpsAssistListBean.removeIf(b -> b.getGpsType() == GPS_TYPE_TAIDOU);
                    APPSetting.gpsAssistListBean.add(0, bean);
                }
                APPSetting.needSend = true;
            }
        } catch (Exception e) {
            // No network or no server: the old data stays until the next round.
        }
    }

    private static byte[] download(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // Waits at most 10 s to connect and 20 s for each read; a timeout throws and is swallowed
        // in fetch.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return new byte[0];
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                // Copies the body in 4 KB chunks until read signals the end of the stream.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
        } finally {
            // Runs on every exit, including the non-200 return and any exception thrown while
            // reading.
            connection.disconnect();
        }
    }
}
