package com.bridalor.application;

import android.app.Application;

/**
 * Base of the program's Application. Every screen reaches the running application through
 * {@link #getApplication()} (or the older names {@link #getInstance()} and {@link #baseApp}).
 */
public class AlretraApplication extends Application {

    /** The running application, set as soon as onCreate starts. */
    public static AlretraApplication baseApp;

    public static AlretraApplication getApplication() {
        return baseApp;
    }

    public static AlretraApplication getInstance() {
        return baseApp;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate, so that anything the subclasses build can reach it.
        baseApp = this;
        super.onCreate();
    }
}
