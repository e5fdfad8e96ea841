package com.alretra.decode.saveVideo;

import static com.standin.drone.VideoStandIn.concat;
import static com.standin.drone.VideoStandIn.idr;
import static com.standin.drone.VideoStandIn.pFrame;
import static com.standin.drone.VideoStandIn.pps;
import static com.standin.drone.VideoStandIn.sps;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.alretra.drone.AlretraDroneApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * The recorder: an H.264 recording is cut into units and written as MP4 samples, the first one
 * holding SPS, PPS and the key frame.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AlretraDroneApplication.class)
public class RecordToMp4Test {

    @Test
    public void h264RecordingIsWrittenAsMp4Samples() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("alretra2");
        byte[] sps = sps(1280, 720), pps = pps(), key = idr(3000, 1), p1 = pFrame(500, 2), p2 = pFrame(500, 3);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "88888.h264"))) {
            out.write(concat(sps, pps, key, p1, p2));
        }

        TestActivity5.startChange();
        byte[] expected = concat(sps, pps, key, p1);
        File mp4 = null;
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            File[] found = dir.listFiles((d, name) -> name.endsWith(".mp4"));
            if (found != null && found.length == 1 && found[0].length() >= expected.length) {
                mp4 = found[0];
                break;
            }
            Thread.sleep(20);
        }
        TestActivity5.stopChange();

        assertEquals(true, mp4 != null);
        assertArrayEquals(expected, Files.readAllBytes(mp4.toPath()));
    }
}
