/*
 * Runs the auto-park flow end to end on the flight screen. parkOnArrival switches auto-park on
 * through DroneSettingActivity and flies the drone to 10 m. It triggers return-home through the
 * presenter and feeds video until the gimbal reaches Constants.maxCloundAngle. Each test notes
 * start.standIn.received().length, so its checks see only messages sent after the park began.
 * showFrame writes pixels into FFVideoFragment's private parkBmpTemp and fires the texture view's
 * update callback; the tests then check the MANUAL_CONTROL and SERVO_OUTPUT_RAW messages sent and
 * the park layout's visibility.
 */
package com.alretra.drone.h517A;

import static com.alretra.drone.FlightStart.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;

import com.MAVLink.common.msg_manual_control;
import com.MAVLink.common.msg_servo_output_raw;
import com.alretra.drone.FlightStart;
import com.alretra.drone.HomeStart;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.video.FFVideoFragment;
import com.alretra.drone.h517A.view.setting.DroneSettingActivity;
import com.alretra.drone.h517A.view.setting.DroneSettingsTest;
import com.alretra.drone.utils.Constants;
import com.standin.drone.VideoStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Auto-park on the H517A flight screen: with the flight settings' auto-park switch on, a drone
 * returning home reports its arrival over the take-off point (GPS_RAW_INT epv 1: START_AUTO_PARK);
 * at 5-15 m, its gimbal reporting no fault and its video coming in, the screen starts the park: the gimbal
 * turns down (SERVO_OUTPUT_RAW), the pad detector looks at each shown frame and the park
 * controller steers the drone over the pad with the sticks (MANUAL_CONTROL). No pad found for 5 s
 * below 5 m ends the park and turns the gimbal back; leaving the screen ends it too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land") // the flight screen is flown with the phone held landscape
public class AutoParkTest {
    private static final double LAT = 22.5431, LON = 114.0579;
    private FlightStart start;
    private ActivityController<H517AActivity> flight;

    @Test
    public void returnHomeStartsTheParkWhichSteersOverThePad() throws Exception {
        H517AActivity screen = parkOnArrival();
        // This index into the drone's received log marks the park's start; received(...,
        // parkStarted, ...) skips everything before it.
        int parkStarted = start.standIn.received().length;
        // A bright pad right of the frame's centre: the drone is steered right (aileron, MANUAL_CONTROL y).
        showFrame(screen, true);
        // Matches any later MANUAL_CONTROL whose y is above 0, not only the first one sent.
        waitFor(() -> start.received(msg_manual_control.class, parkStarted, m -> m.y > 0));
    }

    @Test
    public void padNotFoundLowDownEndsThePark() throws Exception {
        H517AActivity screen = parkOnArrival();
        int parkStarted = start.standIn.received().length;
        // Drops the reported height to 4 m, under the 5 m line below which the no-pad timer
        // counts.
        start.standIn.heightWhenFlying = 4f;
        // Waits for the app's own altitude reading to fall, so the screen judges the frame below
        // at under 5 m.
        waitFor(() -> start.app.drone.airBaseParameters.getAltitude() < 5);
        showFrame(screen, false);
        // After 5 s without a pad (on the looper's clock, which keeps pace with the drone's heartbeats).
        waitFor(() -> screen.findViewById(R.id.parkingLay).getVisibility() == View.GONE);
        // The gimbal is turned back to level (0).
        waitFor(() -> start.received(msg_servo_output_raw.class, parkStarted, m -> m.servo1_raw == 0));
    }

    @Test
    public void leavingTheScreenEndsThePark() throws Exception {
        H517AActivity screen = parkOnArrival();
        int parkStarted = start.standIn.received().length;
        showFrame(screen, true);
        waitFor(() -> start.received(msg_manual_control.class, parkStarted, m -> m.y > 0));
        // Destroys the screen mid-park, while the park is still steering.
        flight.pause().stop().destroy();
        // The screen opened again sends the sticks: the park left with the old one no longer steers the drone.
        flight = Robolectric.buildActivity(H517AActivity.class).setup();
        // Counts from the reopened screen's start, so only the new screen's sticks are checked.
        int reopened = start.standIn.received().length;
        // Waits for at least ten messages, so steering from a park still running would have had
        // many chances to appear among them.
        waitFor(() -> start.received(msg_manual_control.class, reopened).size() >= 10);
        assertTrue(start.received(msg_manual_control.class, reopened).stream().allMatch(m -> m.y == 0));
    }

    /** The H517A screen with auto-park switched on, the drone returned home at 10 m: the park has started. */
    private H517AActivity parkOnArrival() throws Exception {
        HomeStart.addStorageVolume(); // the flight's record starts with the motors
        start = new FlightStart(LAT, LON, "H517A");
        flight = Robolectric.buildActivity(H517AActivity.class).setup();
        H517AActivity screen = flight.get();
        // Opens the settings over the flight screen, which is then stopped as it would be when
        // covered.
        ActivityController<DroneSettingActivity> settings = DroneSettingsTest.openSettings(start, flight.get());
        flight.pause().stop(); // under the settings
        settings.get().findViewById(R.id.flightParameterSettingsRBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One click from the default state switches auto-park on; a second click would switch it
        // off again.
        settings.get().findViewById(R.id.openAutoPark).performClick();
        settings.pause().stop().destroy();
        flight.restart().resume(); // back from the settings

        // 10 m lies inside the 5-15 m window in which arrival over the take-off point starts the
        // park.
        start.standIn.heightWhenFlying = 10f;
        // 0.0003 degrees of latitude is about 33 m north, which gives return-home a distance to
        // fly back.
        start.standIn.flyTo(LAT + 0.0003, LON);
        // Waits only for more than 5 m, not for 10, since the reported height may still be rising.
        waitFor(() -> start.app.drone.airHeartBeat.isMotorRunning() && start.app.drone.airBaseParameters.getAltitude() > 5);
        shadowOf(Looper.getMainLooper()).idle(); // the screen takes in the motors' state the drone reported before
        screen.hpresenter.doReturnBack(); // what the return confirmation does
        waitFor(() -> start.app.drone.airMode.isBackArriveHead());
        // The drone's video keeps coming in (the screen counts its signal) until the gimbal turns down to the ground.
        VideoStandIn video = new VideoStandIn(VideoStandIn.VIDEO_PORT, 1000);
        // Sends another frame on each poll, so video keeps arriving while waiting. A send failure
        // is rethrown unchecked because the lambda cannot throw IOException.
        waitFor(() -> {
            try {
                video.send(VideoStandIn.concat(VideoStandIn.pFrame(500, 2)));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // The park has begun once any SERVO_OUTPUT_RAW from index 0 carries servo1_raw at the
            // maximum gimbal angle.
            return start.received(msg_servo_output_raw.class, 0, m -> m.servo1_raw == Constants.maxCloundAngle);
        });
        return screen;
    }

    /**
     * Acts as the video renderer, which draws nothing here: puts the shown frame (the pad on dark
     * ground, or dark ground only) where the view copies its frames for the detector, then reports
     * the frame shown.
     */
    private static void showFrame(H517AActivity screen, boolean withPad) throws Exception {
        FFVideoFragment fragment = (FFVideoFragment) screen.getSupportFragmentManager().findFragmentById(R.id.alretraPlayCamera);
        // parkBmpTemp is private, so it is read by reflection after setAccessible.
        java.lang.reflect.Field copy = FFVideoFragment.class.getDeclaredField("parkBmpTemp");
        copy.setAccessible(true);
        Bitmap frame = (Bitmap) copy.get(fragment);
        // A dark grey (40, 40, 40) ground, so the white square is the only bright area in the
        // frame.
        frame.eraseColor(Color.rgb(40, 40, 40));
        // The pad's half-size r is a twentieth of the width, at least 2 px. For example, a 640 px
        // wide bitmap gives r = 32: a 64 px square centred at x = 480.
        int w = frame.getWidth(), h = frame.getHeight(), r = Math.max(2, w / 20);
        if (withPad) {
            // Centred at three quarters of the width and half the height: right of centre but
            // level, so the expected correction is a rightward one.
            for (int y = h / 2 - r; y < h / 2 + r; y++) {
                for (int x = w * 3 / 4 - r; x < w * 3 / 4 + r; x++) frame.setPixel(x, y, Color.WHITE);
            }
        }
        TextureView view = screen.findViewById(R.id.cameraTextureOne);
        // Calls the listener directly, as the renderer would after showing a frame; the detector
        // then reads the bitmap written above.
        view.getSurfaceTextureListener().onSurfaceTextureUpdated(view.getSurfaceTexture());
    }

    @After
    public void tearDown() throws Exception {
        if (flight != null) flight.pause().stop().destroy();
        if (start != null) start.close();
    }
}
