package com.alretra.drone.h717A;

import static com.alretra.drone.FlightStart.drawBox;
import static com.alretra.drone.FlightStart.findText;
import static com.alretra.drone.FlightStart.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.IxbeNex.common.msg_command_long;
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
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi") // the screen sizes the code assumes
public class H717AImageFollowTest {
    private static final double LAT = 22.5431, LON = 114.0579;
    private static final int W = 1280, H = 720;
    private FlightStart start;
    private ActivityController<H717AActivity> flight;

    @Test
    public void boxDrawnAfterTheDetectStatusTurnsTheDroneUntilTheTargetIsLost() throws Exception {
        HomeStart.addStorageVolume(); // the flight's record starts with the motors
        start = new FlightStart(LAT, LON, "H817D");
        flight = Robolectric.buildActivity(H717AActivity.class).setup();
        H717AActivity screen = flight.get();
        // The video view gets its surface and the drone's stream tells the picture's size.
        H717AAutoParkTest.startVideo(screen);
        // Acts as the native decoder: each decoded frame (RGB24), grey with a white target right of
        // the middle and below it.
        start.app.getVideoDecode().mCallBack(frame(true));
        start.standIn.flyTo(LAT, LON);
        waitFor(() -> start.app.drone.airHeartBeat.isMotorRunning() && start.app.drone.airBaseParameters.getAltitude() > 5);

        // The mode list's follow, image follow: PREPARE goes to the drone; its detect status (ready)
        // brings the guide, whose "got it" opens the box drawing.
        TargetTrackingTest.chooseShootingMode(screen);
        assertTrue(start.received(msg_command_long.class, 0, m -> m.command == 203 && m.confirmation == 11 && m.param7 == 1));
        FingerDrawViewV2 drawing = screen.findViewById(R.id.fingerDrawView);
        waitFor(drawing::isDrawEnable);

        // The box drawn around the target: the drone turns right towards it, the gimbal tilts down.
        int gimbal = start.lastGimbal();
        drawBox(drawing, 0.66f * 1920, 0.55f * 1080, 0.84f * 1920, 0.80f * 1080);
        waitFor(() -> start.lastRudder() > 0 && start.lastGimbal() > gimbal);

        // The target leaves the picture: the screen reports it lost.
        start.app.getVideoDecode().mCallBack(frame(false));
        waitFor(() -> findText(screen.getWindow().getDecorView(), screen.getString(R.string.h_gz_error_1)) != null);
    }

    /** A decoded frame: grey, with the white target at 70-80 % of its width and 60-75 % of its height, or none. */
    private static byte[] frame(boolean target) {
        byte[] frame = new byte[W * H * 3];
        Arrays.fill(frame, (byte) 64);
        for (int y = H * 60 / 100; target && y < H * 75 / 100; y++) {
            Arrays.fill(frame, (y * W + W * 70 / 100) * 3, (y * W + W * 80 / 100) * 3, (byte) 255);
        }
        return frame;
    }

    @After
    public void tearDown() throws Exception {
        if (flight != null) flight.pause().stop().destroy();
        if (start != null) start.close();
    }
}
