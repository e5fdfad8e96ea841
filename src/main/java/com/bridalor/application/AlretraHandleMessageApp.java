/*
 * Adds a fixed creation order to the global application. The base onCreate publishes the
 * application, then the drone is built, the message handler is bound to that drone, and the RTM
 * manager is created and initialised.
 */
package com.bridalor.application;

import com.alretra.drone.Communication4G.utils.RTMManager;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.mavlink.MavLinkMsgHandler;
import com.bridalor.service.MavLinkUDPSendJoystick;

/**
 * The Application level that owns the drone object and the handler that writes what the drone
 * sends into it. Screens reach the drone through {@code ((AlretraHandleMessageApp) app).drone}.
 */
public class AlretraHandleMessageApp extends AlretraApplication {

    /** The RTM (4G link) manager, created with the application; null before onCreate. */
    private static RTMManager mRTMManager;

    /** The drone and all its state, built in onCreate before the subclasses use it. */
    public AlretraDrone drone;

    private MavLinkMsgHandler mavLinkMsgHandler;

    public static RTMManager getRTMManager() {
        return mRTMManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        drone = new AlretraDrone();
        // Needs the drone first, because the handler is given this instance to write into.
        mavLinkMsgHandler = new MavLinkMsgHandler(drone);
        mRTMManager = new RTMManager(this);
        // init runs right after construction, so once onCreate has finished, getRTMManager returns
        // an initialised manager.
        mRTMManager.init();
    }

    /** The UDP sender to the drone (SendData, the joystick thread); the drone's own instance. */
    public MavLinkUDPSendJoystick getmUDPthread() {
        // Throws NullPointerException if called before onCreate, while drone is still null.
        return drone.mavLinkUDPSendJoystick;
    }

    /** The handler that parses the drone's MAVLink messages into {@link #drone}. */
    public MavLinkMsgHandler getMavLinkMsgHandler() {
        return mavLinkMsgHandler;
    }
}
