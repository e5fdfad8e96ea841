/*
 * Runs auto-park on the H817D flight screen against the simulated drone and video. parkOverThePad
 * switches auto-park on in the settings, starts the video with startVideo, flies the drone up and
 * away and orders a return. It keeps sending video until the gimbal command arrives. Then showPad
 * hands the decoder callback frames with a bright square at a chosen x, and the test waits for the
 * stick messages that follow. Received-byte offsets taken before each frame make each check see
 * only the sticks sent after that frame.
 */
package com.alretra.drone.h717A;

import static com.alretra.drone.FlightStart.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.TextureView;

import com.MAVLink.common.msg_command_long;
import com.MAVLink.common.msg_manual_control;
import com.MAVLink.common.msg_servo_output_raw;
import com.alretra.drone.FlightStart;
import com.alretra.drone.HomeStart;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.video.VideoFragment;
import com.alretra.drone.h517A.view.setting.DroneSettingActivity;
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
import java.util.Arrays;
import java.util.List;

/**
 * Auto-park on the H817D's flight screen (H717AActivity), its video decoded in software: with the
 * flight settings' auto-park switch on, the drone's arrival over the take-off point after a return
 * home starts the park: the camera's FPV picture is set to 720p, the gimbal turns down and the pad
 * detector looks at each decoded frame; a pad in it steers the drone towards it with the sticks
 * (MANUAL_CONTROL), and a pad at the centre steers it no sideways.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi") // the flight screen is flown with the phone held landscape, on the screen size the park assumes
public class H717AAutoParkTest {
    /**
     * The take-off point the return flies back to.
     */
    private static final double LAT = 22.5431, LON = 114.0579;
    /**
     * The 720p frame size that the park's detector wants.
     */
    private static final int W = 1280, H = 720;
    private FlightStart start;
    private ActivityController<H717AActivity> flight;

    @Test
    public void returnHomeStartsTheParkWhichSteersOverThePad() throws Exception {
        parkOverThePad();
    }

    /** The same on a wider screen, where the picture is shown between two side borders: the park steers by the picture's centre. */
    @Test
    @Config(qualifiers = "w2400dp-h1080dp-land-mdpi")
    public void onAWideScreenTheParkSteersByThePicturesCentre() throws Exception {
        parkOverThePad();
    }

    private void parkOverThePad() throws Exception {
        HomeStart.addStorageVolume(); // the flight's record starts with the motors
        start = new FlightStart(LAT, LON, "H817D");
        flight = Robolectric.buildActivity(H717AActivity.class).setup();
        H717AActivity screen = flight.get();
        // The flight settings, from the head panel's settings button: auto-park on.
        waitFor(() -> screen.findViewById(R.id.settingBtn) != null);
        screen.findViewById(R.id.settingBtn).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        ActivityController<DroneSettingActivity> settings = Robolectric.buildActivity(DroneSettingActivity.class, next).setup();
        settings.get().findViewById(R.id.flightParameterSettingsRBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        settings.get().findViewById(R.id.openAutoPark).performClick();
        // The settings screen is closed right after the switch is tapped. The park itself runs on
        // the flight screen.
        settings.pause().stop().destroy();

        VideoStandIn video = startVideo(screen);
        // Acts as the native decoder, which here decodes nothing: hands over each decoded frame
        // (RGB24), at first dark ground.
        byte[] frame = new byte[W * H * 3];
        Arrays.fill(frame, (byte) 40);
        start.app.getVideoDecode().mCallBack(frame.clone());

        // Sets the height the simulated drone flies at.
        start.standIn.heightWhenFlying = 10f;
        // 0.0003° of latitude is about 33 m north, so the return has a distance to cover.
        start.standIn.flyTo(LAT + 0.0003, LON);
        // Waits for motors running and altitude above 5 m, so the drone is really airborne before
        // the return.
        waitFor(() -> start.app.drone.airHeartBeat.isMotorRunning() && start.app.drone.airBaseParameters.getAltitude() > 5);
        screen.hpresenter.doReturnBack(); // what the return confirmation does
        waitFor(() -> start.app.drone.airMode.isBackArriveHead());
        // The video keeps coming in (the screen counts its signal) until the gimbal turns down to the ground.
        waitFor(() -> {
            // P-frames keep the screen's video signal alive while waiting.
            sendVideo(video, VideoStandIn.pFrame(500, 2));
            return start.received(msg_servo_output_raw.class, 0, m -> m.servo1_raw == Constants.maxCloundAngle);
        });
        // The park's detector wants the 720p picture: the camera's FPV resolution (28) is set to 720p (1).
        assertTrue(start.received(msg_command_long.class, 0, m -> m.command == 180 && m.target_component == 28 && m.param1 == 1));

        // Then a bright pad left of the frame's centre, then right of it: the drone is steered
        // towards it (aileron, MANUAL_CONTROL y); at the centre it is steered no sideways, only on (elevator, x).
        int from = showPad(W / 4);
        // The square at x = 320 lies left of centre (640), so the aileron goes negative. Only
        // sticks received after this frame count.
        waitFor(() -> start.received(msg_manual_control.class, from, m -> m.y < 0));
        int from2 = showPad(W * 3 / 4);
        waitFor(() -> start.received(msg_manual_control.class, from2, m -> m.y > 0));
        // x = 640 is the frame's centre.
        int from3 = showPad(W / 2);
        waitFor(() -> {
            List<msg_manual_control> sticks = start.received(msg_manual_control.class, from3);
            // The last five stick messages must all steer only forward. Requiring more than five
            // keeps an early short list from passing.
            return sticks.size() > 5 && sticks.subList(sticks.size() - 5, sticks.size()).stream().allMatch(m -> m.y == 0 && m.x > 0);
        });
    }

    /** A decoded frame of dark ground with a bright pad at this x, at half height; returns where the drone's received bytes were then. */
    private int showPad(int x) {
        // Sticks that arrive after this offset are the answer to this frame.
        int from = start.standIn.received().length;
        byte[] frame = new byte[W * H * 3];
        Arrays.fill(frame, (byte) 40);
        // Rows 320 to 399 around half height. Each row fills columns x − 40 to x + 39. For x = 320
        // that is columns 280 to 359, starting at byte (320 × 1280 + 280) × 3 = 1,229,640.
        for (int y = H / 2 - 40; y < H / 2 + 40; y++) {
            Arrays.fill(frame, (y * W + x - 40) * 3, (y * W + x + 40) * 3, (byte) 255);
        }
        start.app.getVideoDecode().mCallBack(frame);
        return from;
    }

    /**
     * The system gives the video view its surface once the view is drawn: the decoder starts; the
     * drone's stream tells it, and the video view, the picture's size (W x H).
     */
    static VideoStandIn startVideo(H717AActivity screen) throws Exception {
        waitFor(() -> screen.findViewById(R.id.tvUSBVideoLayout) != null);
        TextureView view = screen.findViewById(R.id.tvUSBVideoLayout);
        // Robolectric draws nothing, so the surface is made and handed to the view's listener by
        // hand.
        SurfaceTexture surface = new SurfaceTexture(0);
        view.setSurfaceTexture(surface);
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, W, H);
        VideoStandIn video = new VideoStandIn(VideoStandIn.VIDEO_PORT, 1000);
        waitFor(() -> {
            // Stream headers and a key frame are resent until the video fragment reports width W.
            // Packets sent before the decoder is listening are lost.
            sendVideo(video, VideoStandIn.concat(VideoStandIn.sps(W, H), VideoStandIn.pps(), VideoStandIn.idr(3000, 1)));
            return ((VideoFragment) screen.getSupportFragmentManager().findFragmentById(R.id.alretraPlayCamera)).getVideoWidth() == W;
        });
        return video;
    }

    private static void sendVideo(VideoStandIn video, byte[] stream) {
        try {
            video.send(stream);
        } catch (IOException e) {
            // A failed send fails the test at once as an unchecked exception.
            throw new UncheckedIOException(e);
        }
    }

    @After
    public void tearDown() throws Exception {
        // The screen is closed before the drone, since it still talks to it.
        if (flight != null) flight.pause().stop().destroy();
        if (start != null) start.close();
    }
}
