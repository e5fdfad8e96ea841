package com.alretra.drone.h717A;

import static com.alretra.drone.FlightStart.waitFor;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.MAVLink.common.msg_command_long;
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
 * screen shows the value the camera then reports. H717 family (H817D) and H517A. On the H817D's
 * picture settings, releasing the time-lapse bar leaves the continuous-shot count to the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraSettingsTest {
    private FlightStart start;
    private ActivityController<? extends Activity> controller;

    @Test
    public void h717EvStepsUpAsTheCameraReportsIt() throws Exception {
        start = new FlightStart(22.5431, 114.0579, "H817D");
        start.standIn.useH717Camera();
        stepEv(Robolectric.buildActivity(H717AActivity.class), "0", "0.3", "0.6");
    }

    @Test
    public void h517aEvStepsUpAsTheCameraReportsIt() throws Exception {
        start = new FlightStart(22.5431, 114.0579, "H517A");
        stepEv(Robolectric.buildActivity(H517AActivity.class), "0", "0.5", "1");
    }

    @Test
    public void h717TimeLapseReleasedLeavesTheContinuousCountTheCameraReports() throws Exception {
        start = new FlightStart(22.5431, 114.0579, "H817D");
        start.standIn.useH717Camera();
        start.standIn.continuousShots = 3;
        controller = Robolectric.buildActivity(H717AActivity.class).setup();
        Activity screen = controller.get();
        waitFor(() -> start.app.drone.airConnectionStatus.isAirConnection());
        screen.findViewById(R.id.CSImage).performClick();
        waitFor(() -> screen.findViewById(R.id.camPicSet) != null);
        screen.findViewById(R.id.camPicSet).performClick();
        waitFor(() -> screen.findViewById(R.id.playTypeLay) != null);
        screen.findViewById(R.id.playTypeLay).performClick();
        waitFor(() -> showsCount(screen, "3"));
        // The time-lapse bar released; the camera's continuous count is 5 by its next report.
        View bar = screen.findViewById(R.id.contentFrag).findViewById(R.id.timeSeekbar);
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 0, 0, 0));
        int released = start.standIn.received().length;
        start.standIn.continuousShots = 5;
        waitFor(() -> showsCount(screen, "5"));
        // The old count is not sent back to the camera (COMMAND_LONG 180, component 12: the continuous count).
        assertFalse(start.received(msg_command_long.class, released, m -> m.command == 180 && m.target_component == 12));
    }

    /** Opens the screen and its camera settings, waits for the shown EV, then taps "+" twice. */
    private void stepEv(ActivityController<? extends Activity> screenController, String... shown) throws Exception {
        controller = screenController.setup();
        Activity screen = controller.get();
        waitFor(() -> start.app.drone.airConnectionStatus.isAirConnection());
        screen.findViewById(R.id.CSImage).performClick();
        waitFor(() -> shows(screen, shown[0]));
        for (int i = 1; i < shown.length; i++) {
            screen.findViewById(R.id.evAdd).performClick();
            int step = i;
            waitFor(() -> shows(screen, shown[step]));
        }
    }

    private static boolean shows(Activity screen, String ev) {
        TextView value = screen.findViewById(R.id.evValue);
        return value != null && ev.contentEquals(value.getText());
    }

    /** Whether the page open in the picture settings shows this count as the continuous-shot count. */
    private static boolean showsCount(Activity screen, String count) {
        View page = screen.findViewById(R.id.contentFrag);
        TextView value = page == null ? null : page.findViewById(R.id.continueValue);
        return value != null && count.contentEquals(value.getText());
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        if (start != null) start.close();
    }
}
