package com.alretra.drone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Parser;
import com.MAVLink.common.msg_manual_control;
import com.MAVLink.common.msg_servo_output_raw;
import com.bridalor.drone.bean.CommonUrl;
import com.bridalor.service.MAVLinkService;
import com.standin.drone.DroneStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Brings the program up to where a flight screen opens, as it runs: the drone stand-in on
 * 127.0.0.1 (setting alretra.drone.host/port), the first-open screen's consent calls, the model
 * selection's choice and the bound link service. Also a wait that runs the main looper while the
 * program's threads work, the start of the screen a click opened, a text on screen, a box drawn on a view, and what the drone received.
 */
public final class FlightStart implements AutoCloseable {
    public final DroneStandIn standIn;
    public final AlretraDroneApplication app;

    /** @param model what the model selection sets (airSelectMode) before it opens the screen, or null */
    public FlightStart(double lat, double lon, String model) throws Exception {
        // As in a new process: the video signal's once-a-second count starts again (a test's end drops its queued run),
        // and the app's repeat-tap and request throttles, kept in wall-clock time, forget earlier tests.
        java.lang.reflect.Field counting = com.bridalor.service.VideoLocalSocket.class.getDeclaredField("vedioHandlerRunning");
        counting.setAccessible(true);
        counting.setBoolean(com.bridalor.service.VideoLocalSocket.getInstance(), false);
        java.lang.reflect.Field throttles = com.alretra.drone.utils.Utils.class.getDeclaredField("lastTimes");
        throttles.setAccessible(true);
        ((java.util.Map<?, ?>) throttles.get(null)).clear();
        standIn = new DroneStandIn(0, lat, lon);
        // A drone of the chosen model: H517A/H117M batteries report in their own form.
        standIn.h517Battery = com.bridalor.utils.AirType.isDetect517or117PlaneType(model);
        standIn.start();
        CommonUrl.alretraHeadPort = String.valueOf(standIn.getPort());
        app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
        // What the first-open screen runs once the user accepts the privacy policy.
        app.onCreateFun();
        app.initAfter();
        if (model != null) app.drone.airBaseParameters.setAirSelectMode(model);
        // What Android does on bindService: hand the bound service's binder to the connection.
        MAVLinkService service = Robolectric.buildService(MAVLinkService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MAVLinkService.class), service.onBind(null));
    }

    @Override
    public void close() throws Exception {
        app.getmUDPthread().stopSendJoystickThread();
        app.drone.mavLinkClient.stopBindService();
        standIn.stop();
    }

    /** The messages of this type that the drone stand-in received, from this byte of what it received on, in order. */
    public <M extends MAVLinkMessage> List<M> received(Class<M> type, int from) {
        List<M> found = new ArrayList<>();
        Parser parser = new Parser();
        byte[] bytes = standIn.received();
        for (int i = from; i < bytes.length; i++) {
            MAVLinkPacket packet = parser.mavlink_parse_char(bytes[i] & 0xFF);
            MAVLinkMessage message = packet == null ? null : packet.unpack();
            if (type.isInstance(message)) found.add(type.cast(message));
        }
        return found;
    }

    /** Whether the drone stand-in received, from this byte on, a message of this type that the test accepts. */
    public <M extends MAVLinkMessage> boolean received(Class<M> type, int from, Predicate<M> test) {
        return received(type, from).stream().anyMatch(test);
    }

    /** The rudder of the last MANUAL_CONTROL the drone received, or -1. */
    public int lastRudder() {
        List<msg_manual_control> sticks = received(msg_manual_control.class, 0);
        return sticks.isEmpty() ? -1 : sticks.get(sticks.size() - 1).r;
    }

    /** The gimbal value (servo1_raw) of the last gimbal command (SERVO_OUTPUT_RAW) the drone received, or -1. */
    public int lastGimbal() {
        List<msg_servo_output_raw> gimbal = received(msg_servo_output_raw.class, 0);
        return gimbal.isEmpty() ? -1 : gimbal.get(gimbal.size() - 1).servo1_raw;
    }

    /** A finger drawing a box on the view, from one corner to the other. */
    public static void drawBox(View view, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /** Empties the roots FileProvider keeps for the whole run, so its next use reads them from this test's storage. */
    public static void forgetFileProviderRoots() throws ReflectiveOperationException {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * Runs the main looper until the condition holds, its clock not running ahead of the wall clock, as on a device:
     * the drone's heartbeat comes once a second of wall time, and a link that hears none for 3 s of the looper's clock
     * is taken for lost. So the clock moves only with the wall clock: a test thread held up (a collection, a loaded
     * machine) moves it on 500 ms at most, and frames are drawn as the clock passes them, as on a device (unpaused,
     * Robolectric pushes the clock on 15 ms for every frame a view asks for, and a screen that updates its text at
     * each park detection ran it many times faster than the wall clock). Fails after 20 s.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long[] wall = {System.currentTimeMillis()}, due = {SystemClock.uptimeMillis()};
        ShadowChoreographer.setPaused(true);
        try {
            waitUntil(condition, 20000, () -> {
                long now = System.currentTimeMillis();
                due[0] += Math.min(now - wall[0], 500);
                wall[0] = now;
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, due[0] - SystemClock.uptimeMillis())));
            });
        } finally {
            // A frame asked for meanwhile is drawn before the test goes on, as Robolectric draws them outside the wait.
            long frame = ShadowChoreographer.getNextVsyncTime();
            ShadowChoreographer.setPaused(false);
            if (frame > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, frame - SystemClock.uptimeMillis()) + 1));
        }
    }

    /** Takes the looper's step, then lets the program's threads work 20 ms, until the condition holds; fails after the time given. */
    static void waitUntil(BooleanSupplier condition, long millis, Runnable step) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            step.run();
            Thread.sleep(20);
        }
    }

    /** The text view showing this text in the view tree, or null. */
    public static TextView findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Starts the screen that the last click on {@code from} opened, as Android would; fails if another was opened. */
    public static <T extends Activity> T opened(Activity from, Class<T> type) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
