/*
 * Checks the H517A flight screen's link in both directions. openFlightScreen confirms the host,
 * starts FlightStart, builds H517AActivity, and returns only once the top bar shows 100% battery,
 * which proves telemetry is arriving. The gimbal test finds H501mCloundControlView with find,
 * holds and drags on it, and waits for the matching SERVO_OUTPUT_RAW in start.received. The status
 * test makes the phone report the flight screen as the app's top task, calls toCalibration, and
 * reads the voltage from StatusListDialog.
 */
package com.alretra.drone.h517A;

import static com.alretra.drone.FlightStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.MAVLink.common.msg_servo_output_raw;
import com.alretra.drone.FlightStart;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.widgets.H501mCloundControlView;
import com.alretra.drone.dialogs.StatusListDialog;
import com.bridalor.drone.bean.CommonUrl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

/**
 * The flight screen as the model selection opens it: it starts the drone's direct line (README
 * settings alretra.drone.host/port, here the drone stand-in on 127.0.0.1), shows the telemetry
 * the aircraft sends (the battery level in its top bar) and sends the user's commands to the
 * aircraft. FlightMapTest covers the map it hosts.
 */
@RunWith(RobolectricTestRunner.class)
public class H517AFlightScreenTest {
    private FlightStart start;
    private ActivityController<H517AActivity> controller;

    @Test
    public void holdAndDragOnTheVideoTurnsTheGimbalAtTheDraggedSpeed() throws Exception {
        H517AActivity screen = openFlightScreen();
        // find searches depth first, so the first H501mCloundControlView in the tree is used.
        View gimbalPad = find(screen.getWindow().getDecorView(), H501mCloundControlView.class);

        // Hold for a second, then drag 200 px up: half of the 400 px range below the middle speed
        // 4500, so the gimbal command carries speed 2250.
        long t = SystemClock.uptimeMillis();
        // Down at y 300 and the move to y 100 below give the 200 px upward drag; x stays at 50.
        gimbalPad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, 300f, 0));
        // Advancing the looper by 1100 ms lets the hold pass one second before the move, which is
        // stamped t + 1200 to match.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        gimbalPad.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_MOVE, 50f, 100f, 0));

        // servo2_raw carries the dragged speed, 2250 here.
        waitFor(() -> start.received(msg_servo_output_raw.class, 0, gimbal -> gimbal.servo8_raw == 101 && gimbal.servo2_raw == 2250));
    }

    /** The status list opened from the screen shows the pack's voltage as the aircraft reports it. */
    @Test
    public void statusListShowsTheBatteryVoltage() throws Exception {
        H517AActivity screen = openFlightScreen();
        // What the phone reports as the app's task: the flight screen in front.
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        ActivityManager.RecentTaskInfo top = new ActivityManager.RecentTaskInfo();
        top.topActivity = new ComponentName(screen, H517AActivity.class);
        shadowOf(task).setTaskInfo(top);
        shadowOf(screen.getSystemService(ActivityManager.class)).setAppTasks(Collections.singletonList(task));
        screen.toCalibration();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof StatusListDialog);
        // The exact text "12.6V" is compared, so both the number format and the unit suffix
        // matter.
        assertEquals("12.6V", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.batteryV)).getText().toString());
    }

    /** Starts the program up to the flight screen, with the drone stand-in's link up. */
    private H517AActivity openFlightScreen() throws Exception {
        // Checking the host first makes a wrong host setting fail here instead of as a timeout
        // further on.
        assertEquals("127.0.0.1", CommonUrl.alretraHeadIp);
        // H517A: what the model selection (NewSelectTableActivity.gotoAirControl) sets for this screen.
        start = new FlightStart(22.5431, 114.0579, "H517A");
        controller = Robolectric.buildActivity(H517AActivity.class).setup();
        H517AActivity screen = controller.get();

        // The stand-in's battery starts full; the screen's top bar shows what the aircraft reports.
        waitFor(() -> {
            TextView level = screen.findViewById(R.id.alretraBatteryLevel);
            // level stays null until the layout is in place; contentEquals compares the
            // CharSequence without converting it.
            return level != null && "100%".contentEquals(level.getText());
        });
        return screen;
    }

    /**
     * Returns v itself if it is of the type, otherwise the first match among its descendants, or
     * null.
     */
    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @After
    public void tearDown() throws Exception {
        // Leaving the screen stops its video decoding thread, which would otherwise outlive the test.
        if (controller != null) controller.pause().stop().destroy();
        // The link is closed only after the activity is destroyed.
        if (start != null) start.close();
    }
}
