/*
 * Writes a five-unit H.264 stream into the app's alretra2 folder, starts the app as the first-open
 * screen does, registers the MAVLinkService binder and opens H517AActivity with the tester setting
 * on. One click on yuntaiTest starts recording and a second click stops it. Between the clicks a
 * loop polls the folder for a single .mp4 file. The whole file must equal SPS, PPS, the key frame
 * and the first P-frame. tearDown stops the screen, the joystick thread and the service binding so
 * the next test starts clean.
 */
package com.alretra.decode.saveVideo;

import static com.standin.drone.VideoStandIn.concat;
import static com.standin.drone.VideoStandIn.idr;
import static com.standin.drone.VideoStandIn.pFrame;
import static com.standin.drone.VideoStandIn.pps;
import static com.standin.drone.VideoStandIn.sps;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.h517A.H517AActivity;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.service.MAVLinkService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * The recorder as the flight screen runs it (its tester button, shown when the tester setting is
 * on): an H.264 recording is cut into units and written as MP4 samples, the first one holding SPS,
 * PPS and the key frame.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AlretraDroneApplication.class)
public class RecordToMp4Test {

    private AlretraDroneApplication app;
    private ActivityController<H517AActivity> controller;

    @Test
    public void h264RecordingIsWrittenAsMp4Samples() throws Exception {
        app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
        File dir = app.getExternalFilesDir("alretra2");
        // The units are in stream order, and p2 is written but left out of expected. Because the
        // whole file is compared, the assert also shows that the last unit is not in the file.
        byte[] sps = sps(1280, 720), pps = pps(), key = idr(3000, 1), p1 = pFrame(500, 2), p2 = pFrame(500, 3);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "88888.h264"))) {
            out.write(concat(sps, pps, key, p1, p2));
        }
        // What the first-open screen runs once the user accepts the privacy policy.
        app.onCreateFun();
        app.initAfter();
        MAVLinkService service = Robolectric.buildService(MAVLinkService.class).create().get();
        // Robolectric hands a binder to bindService only when one is registered for the intent, so
        // the screen's link connection depends on this line.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, MAVLinkService.class),
                new ComponentName(app, MAVLinkService.class), service.onBind(null));
        // The tester setting as the developer screen (FortesterActivity, yuntai_yes) stores it.
        PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_YUNTAI_TEST", true);
        controller = Robolectric.buildActivity(H517AActivity.class).setup();
        View record = controller.get().findViewById(R.id.yuntaiTest);

        record.performClick();
        byte[] expected = concat(sps, pps, key, p1);
        File mp4 = null;
        // Polls for up to 5 s of wall time in 20 ms steps. On a timeout mp4 stays null, and
        // assertNotNull then fails.
        long end = System.currentTimeMillis() + 5000;
        while (mp4 == null && System.currentTimeMillis() < end) {
            File[] found = dir.listFiles((d, name) -> name.endsWith(".mp4"));
            // Requires exactly one .mp4 and waits until it has grown to the expected length, so a
            // file still being written is not read early.
            if (found != null && found.length == 1 && found[0].length() >= expected.length) mp4 = found[0];
            Thread.sleep(20);
        }
        // The second click toggles recording off before the file is read, whether or not the file
        // was found.
        record.performClick();

        assertNotNull(mp4);
        assertArrayEquals(expected, Files.readAllBytes(mp4.toPath()));
    }

    @After
    public void tearDown() {
        // Closing the flight screen stops its video threads.
        if (controller != null) controller.pause().stop().destroy();
        // The null checks cover a failure before app or controller was set.
        if (app != null) {
            app.getmUDPthread().stopSendJoystickThread();
            app.drone.mavLinkClient.stopBindService();
        }
    }
}
