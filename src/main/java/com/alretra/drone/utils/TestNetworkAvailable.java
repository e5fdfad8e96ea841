/*
 * testIsNetWork replaces any running scheduler with a new single-thread one that runs check every
 * PERIOD_S seconds after the previous check ends. check probes the server with a TCP connect and
 * posts a drone event only when the result differs from the last one. removeTestNetWorkThread
 * stops the watch, while app_exit is separate and posts a form to the user centre.
 */
package com.alretra.drone.utils;

import com.alretra.drone.alretraDrone.api.OkHttpUtil;
import com.bridalor.application.AlretraApplication;
import com.bridalor.application.AlretraHandleMessageApp;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;
import com.bridalor.drone.bean.CommonUrl;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Watches whether the maker's server (setting alretra.server.url) can be reached: every
 * {@link #PERIOD_S} seconds it opens a connection to it and tells the drone's listeners when that
 * changes (ALRETRA_EFFECTIVE_NETWORK / ALRETRA_INALID_NETWORK). It also reports the app's exit
 * for the signed-in user.
 */
public class TestNetworkAvailable {

    static final int PERIOD_S = 5;
    /**
     * The connect timeout keeps each probe under 3 s, shorter than the 5 s pause between checks.
     */
    static final int TIMEOUT_MS = 3000;

    private ScheduledExecutorService executor;
    /**
     * null means no check has run since the last start, so the first result is always reported.
     */
    private Boolean lastReachable;

    /** Starts the watch (again); the first check runs at once. */
    public synchronized void testIsNetWork() {
        removeTestNetWorkThread();
        lastReachable = null;
        executor = Executors.newSingleThreadScheduledExecutor();
        // scheduleWithFixedDelay counts the 5 s from the end of a check, so even a 3 s probe never
        // overlaps the next one.
        executor.scheduleWithFixedDelay(this::check, 0, PERIOD_S, TimeUnit.SECONDS);
    }

    public synchronized void removeTestNetWorkThread() {
        if (executor != null) {
            // shutdownNow interrupts a check in progress; a later start gets a fresh executor.
            executor.shutdownNow();
            executor = null;
        }
    }

    private void check() {
        boolean reachable = isServerReachable();
        // Comparing with the last state turns the periodic probe into change events: reachable,
        // reachable, unreachable reports twice.
        if (lastReachable != null && lastReachable == reachable) {
            return;
        }
        lastReachable = reachable;
        AlretraApplication app = AlretraApplication.getApplication();
        // Without a handle-message application or its drone, the new state is still recorded but
        // no event goes out.
        if (app instanceof AlretraHandleMessageApp && ((AlretraHandleMessageApp) app).drone != null) {
            ((AlretraHandleMessageApp) app).drone.events.notifyDroneEvent(reachable
                    ? AlretraDroneInterfaces.DroneEventsType.ALRETRA_EFFECTIVE_NETWORK
                    : AlretraDroneInterfaces.DroneEventsType.ALRETRA_INALID_NETWORK, CommonNotify.DEFAUL);
        }
    }

    static boolean isServerReachable() {
        try {
            URI uri = URI.create(CommonUrl.serverUrl());
            // With no port in the address, 443 is used for https and 80 for anything else, e.g. an
            // https address without a port connects to 443.
            int port = uri.getPort() > 0 ? uri.getPort() : ("https".equals(uri.getScheme()) ? 443 : 80);
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(uri.getHost(), port), TIMEOUT_MS);
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /** Tells the user centre that the signed-in user left the app. */
    public void app_exit(AlretraDrone drone, String authId) {
        Map<String, String> params = new HashMap<>();
        params.put("auth_id", authId);
        // A null air select mode is sent as an empty string.
        params.put("drone", drone.airBaseParameters.getAirSelectMode() == null ? "" : drone.airBaseParameters.getAirSelectMode());
        OkHttpUtil.postForm(CommonUrl.serverUrl() + "/ucenter/app_exit", params, null);
    }
}
