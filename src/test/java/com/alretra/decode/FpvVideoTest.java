package com.alretra.decode;

import static com.standin.drone.VideoStandIn.concat;
import static com.standin.drone.VideoStandIn.idr;
import static com.standin.drone.VideoStandIn.pFrame;
import static com.standin.drone.VideoStandIn.pps;
import static com.standin.drone.VideoStandIn.sps;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M;
import com.bridalor.service.ReceiveAirVideoUDP;
import com.standin.drone.VideoStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaCodec;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * FPV video over Wi-Fi: the drone stand-in's UDP stream is received, cut into NAL units and fed
 * to the hardware decoder, which starts at SPS + PPS + the first key frame.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AlretraDroneApplication.class)
public class FpvVideoTest {

    private final List<byte[]> decoded = new CopyOnWriteArrayList<>();
    private ReceiveAirVideoUDP receiver;

    @After
    public void tearDown() {
        if (receiver != null) receiver.setStop(false);
        H264VideoProcessor.getInstance().stop();
        AlretraDroneApplication app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
        if (app.getDecodeThread() != null) app.getDecodeThread().stopThread();
        ShadowMediaCodec.clearCodecs();
    }

    @Test
    public void droneStreamIsSplitAndDecodedFromTheFirstKeyFrame() throws Exception {
        ShadowMediaCodec.addDecoder("video/avc", new ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024, (in, out) -> {
            byte[] unit = new byte[in.remaining()];
            in.get(unit);
            decoded.add(unit);
        }));
        AlretraDroneApplication app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
        app.drone.airConnectionStatus.setAirConnection(true);
        AirModeConstantH501M.isInControlView = true;
        H264VideoProcessor.getInstance().InitVideoDecode(new Surface(new SurfaceTexture(0)), 1280, 720, null);
        H264VideoProcessor.getInstance().start();
        DataReceive.getInstance().setIsNeedDecoding(true);
        receiver = new ReceiveAirVideoUDP();
        receiver.setVideoUDPListener((buff, len) -> { });
        receiver.start();
        Thread.sleep(300);

        byte[] early = pFrame(300, 9);
        byte[] sps = sps(1280, 720), pps = pps(), key = idr(3000, 1), p1 = pFrame(500, 2), p2 = pFrame(500, 3);
        // 1000-byte datagrams: the key frame spans four of them.
        new VideoStandIn(VideoStandIn.VIDEO_PORT, 1000).send(concat(early, sps, pps, key, p1, p2));

        long end = System.currentTimeMillis() + 5000;
        while (decoded.size() < 2 && System.currentTimeMillis() < end) Thread.sleep(20);
        assertTrue("units decoded: " + decoded.size(), decoded.size() >= 2);
        assertArrayEquals(concat(sps, pps, key), decoded.get(0));
        assertArrayEquals(p1, decoded.get(1));
    }
}
