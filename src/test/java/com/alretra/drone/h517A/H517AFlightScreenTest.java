package com.alretra.drone.h517A;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.IxbeNex.MAVLinkPacket;
import com.IxbeNex.Parser;
import com.IxbeNex.common.msg_servo_output_raw;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.AirMapFragment;
import com.alretra.drone.alretraDrone.view.airmap.AirMapBoxFragment;
import com.alretra.drone.alretraDrone.view.airmap.BaseAirMapFragment;
import com.alretra.drone.alretraDrone.view.widgets.H501mCloundControlView;
import com.bridalor.drone.bean.CommonUrl;
import com.bridalor.service.MAVLinkService;
import com.bridalor.service.MAVLinkSocketConnectionTemp;
import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation;
import com.standin.drone.DroneStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The flight screen as the model selection opens it: it starts the drone's direct line (README
 * settings alretra.drone.host/port, here the drone stand-in on 127.0.0.1), shows the telemetry
 * the aircraft sends (the battery level in its top bar, the aircraft on the map it hosts) and
 * sends the user's commands to the aircraft.
 */
@RunWith(RobolectricTestRunner.class)
public class H517AFlightScreenTest {
    private DroneStandIn standIn;
    private ActivityController<H517AActivity> controller;
    private AlretraDroneApplication app;

    @Test
    public void flightScreenShowsTheDronesBatteryAndPositionOnItsMap() throws Exception {
        H517AActivity screen = openFlightScreen();

        // The screen hosts the map fragment, which holds the map; the aircraft's marker stands at
        // the stand-in's GPS position.
        AirMapFragment map = (AirMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.mapview);
        AirMapBoxFragment mapBox = (AirMapBoxFragment) map.getChildFragmentManager().findFragmentById(R.id.editmapview);
        Field marker = BaseAirMapFragment.class.getDeclaredField("airPointMarker");
        marker.setAccessible(true);
        waitFor(() -> {
            try {
                return marker.get(mapBox) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        Point air = ((PointAnnotation) marker.get(mapBox)).getPoint();
        assertEquals(22.5431, air.latitude(), 1e-6);
        assertEquals(114.0579, air.longitude(), 1e-6);
    }

    @Test
    public void holdAndDragOnTheVideoTurnsTheGimbalAtTheDraggedSpeed() throws Exception {
        H517AActivity screen = openFlightScreen();
        View gimbalPad = find(screen.getWindow().getDecorView(), H501mCloundControlView.class);

        // Hold for a second, then drag 200 px up: half of the 400 px range below the middle speed
        // 4500, so the gimbal command carries speed 2250.
        long t = SystemClock.uptimeMillis();
        gimbalPad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, 300f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        gimbalPad.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_MOVE, 50f, 100f, 0));

        waitFor(() -> {
            Parser parser = new Parser();
            for (byte b : standIn.received()) {
                MAVLinkPacket p = parser.mavlink_parse_char(b & 0xFF);
                if (p != null && p.msgid == msg_servo_output_raw.MAVLINK_MSG_ID_SERVO_OUTPUT_RAW) {
                    msg_servo_output_raw gimbal = (msg_servo_output_raw) p.unpack();
                    if (gimbal.servo8_raw == 101 && gimbal.servo2_raw == 2250) return true;
                }
            }
            return false;
        });
    }

    /** Starts the program up to the flight screen, with the drone stand-in's link up. */
    private H517AActivity openFlightScreen() throws Exception {
        assertEquals("127.0.0.1", CommonUrl.alretraHeadIp);
        standIn = new DroneStandIn(0, 22.5431, 114.0579);
        standIn.start();
        CommonUrl.alretraHeadPort = String.valueOf(standIn.getPort());
        // The direct line's "connected" flag is static: clear the one an earlier test of this JVM
        // left set, or the new service would take its link as open and never open it.
        MAVLinkSocketConnectionTemp.connected = false;

        app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
        // What the first-open screen runs once the user accepts the privacy policy.
        app.onCreateFun();
        app.initAfter();
        // What the model selection (NewSelectTableActivity.gotoAirControl) sets for this screen.
        app.drone.airBaseParameters.setAirSelectMode("H517A");
        // What Android does on bindService: hand the bound service's binder to the connection.
        MAVLinkService service = Robolectric.buildService(MAVLinkService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MAVLinkService.class), service.onBind(null));

        controller = Robolectric.buildActivity(H517AActivity.class).setup();
        H517AActivity screen = controller.get();

        // The stand-in's battery starts full; the screen's top bar shows what the aircraft reports.
        waitFor(() -> {
            TextView level = screen.findViewById(R.id.alretraBatteryLevel);
            return level != null && "100%".contentEquals(level.getText());
        });
        return screen;
    }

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
        if (app != null) {
            app.getmUDPthread().stopSendJoystickThread();
            app.drone.mavLinkClient.stopBindService();
        }
        if (standIn != null) standIn.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
