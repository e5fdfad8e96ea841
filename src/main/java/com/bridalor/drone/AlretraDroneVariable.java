/*
 * Gives subclasses a shared drone and application reference; the one-argument constructor stores
 * the drone and looks up the application, while the no-argument constructor leaves both null.
 */
package com.bridalor.drone;

import com.alretra.drone.AlretraDroneApplication;

public class AlretraDroneVariable {
    protected AlretraDrone myDrone;
    protected AlretraDroneApplication app;

    public AlretraDroneVariable() {
    }

    public AlretraDroneVariable(AlretraDrone myDrone) {
        this.myDrone = myDrone;
        // Throws ClassCastException if the application is not a AlretraDroneApplication.
        app = (AlretraDroneApplication) AlretraDroneApplication.getApplication();
    }
}
