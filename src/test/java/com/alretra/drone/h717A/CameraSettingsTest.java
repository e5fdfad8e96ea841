/*
 * Checks the EV control in the flight screen's camera settings on two models. stepEv builds the
 * screen and waits for the drone connection. It opens the settings with CSImage and taps evAdd
 * once per further expected value, waiting each time until evValue shows it. The expected strings
 * carry each model's step: 0.3 on the H817D, 0.5 on the H517A.
 */
package com.alretra.drone.h717A;

import static com.alretra.drone.FlightStart.waitFor;

import android.app.Activity;
import android.widget.TextView;

import com.alretra.drone.FlightStart;
import com.alretra.drone.R;
import com.alretra.drone.h517A.H517AActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The camera settings that the flight screen's camera button (CSImage) opens, on the drone
 * stand-in: the EV the camera reports is shown; each "+" goes to the drone as one step up, and the
 * screen shows the value the camera then reports. H717 family (H817D) and H517A.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraSettingsTest {
    private FlightStart start;
    /**
     * A wildcard type, so the same field and teardown serve both flight screens.
     */
    private ActivityController<? extends Activity> controller;

    @Test
    public void h717EvStepsUpAsTheCameraReportsIt() throws Exception {
        start = new FlightStart(22.5431, 114.0579, "H817D");
        // Switches the simulated drone to the H717 camera, whose EV steps are 0.3 apart.
        start.standIn.useH717Camera();
        stepEv(Robolectric.buildActivity(H717AActivity.class), "0", "0.3", "0.6");
    }

    @Test
    public void h517aEvStepsUpAsTheCameraReportsIt() throws Exception {
        start = new FlightStart(22.5431, 114.0579, "H517A");
        stepEv(Robolectric.buildActivity(H517AActivity.class), "0", "0.5", "1");
    }

    /** Opens the screen and its camera settings, waits for the shown EV, then taps "+" twice. */
    private void stepEv(ActivityController<? extends Activity> screenController, String... shown) throws Exception {
        controller = screenController.setup();
        Activity screen = controller.get();
        // The camera panel is only opened once the app sees the drone connected.
        waitFor(() -> start.app.drone.airConnectionStatus.isAirConnection());
        screen.findViewById(R.id.CSImage).performClick();
        waitFor(() -> shows(screen, shown[0]));
        for (int i = 1; i < shown.length; i++) {
            screen.findViewById(R.id.evAdd).performClick();
            // A final copy of i for the lambda below.
            int step = i;
            waitFor(() -> shows(screen, shown[step]));
        }
    }

    private static boolean shows(Activity screen, String ev) {
        TextView value = screen.findViewById(R.id.evValue);
        // evValue is null until the camera panel is inflated, so the wait keeps polling.
        return value != null && ev.contentEquals(value.getText());
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        if (start != null) start.close();
    }
}
