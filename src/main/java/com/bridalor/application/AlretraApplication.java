/*
 * A single static field, set at the start of onCreate, serves as the global handle, and both
 * static getters return it; before onCreate runs, it is null.
 */
package com.bridalor.application;

import com.briverel.hubsanlib.baseapp.BaseApplication;

/**
 * Base of the program's Application, on the base library's application (which sets up the
 * library: its context, database, crash handler, languages and page states). Every screen
 * reaches the running application through {@link #getApplication()} (or the older names
 * {@link #getInstance()} and {@link #baseApp}).
 */
public class AlretraApplication extends BaseApplication {

    /** The running application, set as soon as onCreate starts. */
    public static AlretraApplication baseApp;

    /**
     * Static, so it can be reached without a Context; it returns null before onCreate.
     */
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

    /**
     * Android never calls this on a device; test environments call it after each test. The base
     * library would end the whole process here, which would end the test run with it, so the
     * program's application leaves the process running.
     */
    @Override
    public void onTerminate() {
    }
}
