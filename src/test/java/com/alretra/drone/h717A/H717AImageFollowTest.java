/*
 * Drives image follow on H717AActivity end to end on a 1920×1080 landscape screen. open() starts a
 * FlightStart session and the activity, starts the video and feeds one RGB24 frame through the
 * decode callback. flyUp() then waits until the motors run above 5 m. Each test selects image
 * follow, draws a box through FingerDrawViewV2 and waits for the effect that start records on the
 * drone side. A later frame with no target in it brings up the lost message. start and flight
 * belong to one test, and tearDown releases them: the activity first, then the session.
 */
package com.alretra.drone.h717A;

import static com.alretra.drone.FlightStart.drawBox;
import static com.alretra.drone.FlightStart.findText;
import static com.alretra.drone.FlightStart.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;

import com.MAVLink.common.msg_command_long;
import com.MAVLink.common.msg_vision_position_estimate;
import com.alretra.drone.FlightStart;
import com.alretra.drone.HomeStart;
import com.alretra.drone.R;
import com.alretra.drone.h517A.TargetTrackingTest;
import com.alretra.drone.alretraDrone.view.video.VideoFragment;
import com.alretra.drone.alretraDrone.view.widgets.FingerDrawViewV2;
import com.standin.drone.VideoStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Image follow on the H817D's flight screen (H717AActivity), its video decoded in software, with the
 * drone flying: the mode list's follow, image follow, sends PREPARE (COMMAND_LONG 203, param7 1) and
 * the drone's detect status opens the box drawing; a box drawn around a target in the decoded frame
 * starts the tracker (stand-in stubs/native/vot_hbV2), whose positions turn the drone towards it
 * (MANUAL_CONTROL rudder) and tilt the gimbal down to it; a target gone from the frame is reported lost.
 * On the vertical screen (H717VSFragment) the tracker's positions go to the drone (VISION_POSITION_ESTIMATE),
 * whose image follow steers, and the drone's detect status reports the target lost.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi") // the screen sizes the code assumes
public class H717AImageFollowTest {
    private static final double LAT = 22.5431, LON = 114.0579;
    /**
     * Decoded frame size. The 1920×1080 screen is exactly 1.5 times it, so box coordinates on
     * screen are frame coordinates times 1.5, or fractions of 1920 and 1080.
     */
    private static final int W = 1280, H = 720;
    private FlightStart start;
    private ActivityController<H717AActivity> flight;

    @Test
    public void boxDrawnAfterTheDetectStatusTurnsTheDroneUntilTheTargetIsLost() throws Exception {
        // Grey frames with a white target right of the middle and below it.
        H717AActivity screen = open(W * 70 / 100);
        flyUp();

        // The mode list's follow, image follow: PREPARE goes to the drone; its detect status (ready)
        // brings the guide, whose "got it" opens the box drawing.
        TargetTrackingTest.chooseShootingMode(screen);
        // The search starts at index 0, so every COMMAND_LONG received so far is examined, not
        // only those sent after the mode was chosen; the confirmation value is matched as the code
        // sends it.
        assertTrue(start.received(msg_command_long.class, 0, m -> m.command == 203 && m.confirmation == 11 && m.param7 == 1));
        FingerDrawViewV2 drawing = screen.findViewById(R.id.fingerDrawView);
        // Waits for the detect status to enable drawing, so the box is never drawn on a disabled
        // view.
        waitFor(drawing::isDrawEnable);

        // The box drawn around the target: the drone turns right towards it, the gimbal tilts down.
        int gimbal = start.lastGimbal();
        // In frame coordinates the box spans about 845 to 1075 across and 396 to 576 down,
        // enclosing the target's 896 to 1023 by 432 to 539.
        drawBox(drawing, 0.66f * 1920, 0.55f * 1080, 0.84f * 1920, 0.80f * 1080);
        waitFor(() -> start.lastRudder() > 0 && start.lastGimbal() > gimbal);

        // The target leaves the picture: the screen reports it lost.
        start.app.getVideoDecode().mCallBack(frame(-1));
        waitFor(() -> findText(screen.getWindow().getDecorView(), screen.getString(R.string.h_gz_error_1)) != null);
    }

    @Test
    public void verticalScreenStaysUpAndFollowsATargetLeftOfTheMiddle() throws Exception {
        // The target is left of the middle (frame x 486-614 of 1280).
        H717AActivity screen = open(W * 38 / 100);
        // The camera panel's switch opens the vertical screen over the video; the motors start and
        // each of their reports goes to it.
        waitFor(() -> screen.findViewById(R.id.imgScreenSwitching) != null);
        screen.findViewById(R.id.imgScreenSwitching).performClick();
        // vsfFingerDrawView appears only once the vertical fragment is attached; its root view is
        // then taken through R.id.h717VScreen.
        waitFor(() -> screen.findViewById(R.id.vsfFingerDrawView) != null);
        View vertical = screen.getSupportFragmentManager().findFragmentById(R.id.h717VScreen).getView();
        flyUp();
        // Back on the landscape screen (the vertical one lists no follow for the H817D), image follow:
        // the drone, ready, goes into its image follow mode; the vertical screen then opens its box drawing.
        vertical.findViewById(R.id.imgScreenSwitching).performClick();
        // Here chooseShootingMode is given the mode dialog explicitly, unlike in the first test.
        TargetTrackingTest.chooseShootingMode(screen, screen.findViewById(R.id.alretra_501_five_mode_dialog));
        // The switch in the right-hand option fragment, not the one on the vertical screen, brings
        // the vertical screen back.
        screen.findViewById(R.id.h501m_option_right_fragment).findViewById(R.id.imgScreenSwitching).performClick();
        FingerDrawViewV2 drawing = vertical.findViewById(R.id.vsfFingerDrawView);
        waitFor(drawing::isDrawEnable);
        // The box drawn around the target (the frame is shown 1.5 times its size) starts the tracker,
        // whose positions go to the drone (its image follow turns it): left of the picture's middle.
        int from = start.standIn.received().length;
        // Screen 705 to 945 by 600 to 855 is frame 470 to 630 by 400 to 570, around the target's
        // 486 to 613 by 432 to 539.
        drawBox(drawing, 470 * 1.5f, 400 * 1.5f, 630 * 1.5f, 570 * 1.5f);
        waitFor(() -> start.received(msg_vision_position_estimate.class, from, m -> {
            // The low 16 bits of the raw bits of x, y and yaw are read as the box's left, its
            // width and the picture's width. A width of 160 at left 470 gives a centre of 470 + 80
            // = 550, below 1280 / 2 = 640, so the check passes.
            int leftTop = Float.floatToRawIntBits(m.x), size = Float.floatToRawIntBits(m.y), picture = Float.floatToRawIntBits(m.yaw);
            return (size & 0xFFFF) > 0 && (leftTop & 0xFFFF) + (size & 0xFFFF) / 2 < (picture & 0xFFFF) / 2;
        }));

        // The target leaves the picture: lost; the motors stop, the vertical screen stays.
        start.app.getVideoDecode().mCallBack(frame(-1));
        waitFor(() -> findText(screen.getWindow().getDecorView(), screen.getString(R.string.h_gz_error_1)) != null);
        // Landing is asked for only after the lost message, so the vertical view is checked with
        // the motors stopped.
        start.standIn.land();
        waitFor(() -> !start.app.drone.airHeartBeat.isMotorRunning());
        assertTrue(vertical.isShown());
    }

    /** The H817D screen, its video started, showing frames with the target at this x. */
    private H717AActivity open(int targetX) throws Exception {
        HomeStart.addStorageVolume(); // the flight's record starts with the motors
        start = new FlightStart(LAT, LON, "H817D");
        // setup() runs create, start, resume and visible, so the activity is fully shown before
        // the video is started.
        flight = Robolectric.buildActivity(H717AActivity.class).setup();
        H717AActivity screen = flight.get();
        // The video view gets its surface and the drone's stream tells the picture's size.
        H717AAutoParkTest.startVideo(screen);
        // Acts as the native decoder: each decoded frame (RGB24).
        start.app.getVideoDecode().mCallBack(frame(targetX));
        return screen;
    }

    private void flyUp() throws InterruptedException {
        start.standIn.flyTo(LAT, LON);
        // Waits for running motors and an altitude over 5, not for the motors alone.
        waitFor(() -> start.app.drone.airHeartBeat.isMotorRunning() && start.app.drone.airBaseParameters.getAltitude() > 5);
    }

    /** A decoded frame: grey, with a white target from this x on, a tenth of its width wide, at 60-75 % of its height; none for x < 0. */
    private static byte[] frame(int x) {
        // Three bytes per pixel gives 1280 × 720 × 3 = 2,764,800 bytes, all set to grey (64)
        // first.
        byte[] frame = new byte[W * H * 3];
        Arrays.fill(frame, (byte) 64);
        // Covers rows 432 to 539. Because x >= 0 is part of the loop condition, a negative x skips
        // every row and leaves the frame plain grey.
        for (int y = H * 60 / 100; x >= 0 && y < H * 75 / 100; y++) {
            // Each row's run starts at pixel (x, y) and covers W / 10 = 128 pixels, which is 384
            // bytes set to 255.
            Arrays.fill(frame, (y * W + x) * 3, (y * W + x + W / 10) * 3, (byte) 255);
        }
        return frame;
    }

    @After
    public void tearDown() throws Exception {
        // The null checks let teardown run even when open() failed before these fields were set.
        // The activity is destroyed before the FlightStart session is closed.
        if (flight != null) flight.pause().stop().destroy();
        if (start != null) start.close();
    }
}
