/*
 * Two tests of the drone video path that share static state: H264VideoProcessor, DataReceive and
 * its queue, RxBus and decode threads all outlive a test, so the @Before and @After methods stop
 * and reset them. The first test starts the application and flight screen as a device would and
 * waits for a size event. The second drives H264VideoProcessor directly with a recording decoder
 * registered through ShadowMediaCodec and checks what reaches it.
 */
package com.alretra.decode;

import static com.alretra.drone.FlightStart.waitFor;
import static com.standin.drone.VideoStandIn.concat;
import static com.standin.drone.VideoStandIn.idr;
import static com.standin.drone.VideoStandIn.pFrame;
import static com.standin.drone.VideoStandIn.pps;
import static com.standin.drone.VideoStandIn.sps;
import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.h517A.H517AActivity;
import com.bridalor.service.MAVLinkService;
import com.bridalor.utils.SoftwareBus;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.standin.drone.VideoStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaCodec;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * FPV video. As the flight screen starts it: the screen opens the drone's direct line, whose video
 * the drone stand-in sends over UDP; with no hardware H.264 decoder on this machine the screen's
 * software decoder takes the received stream, cut into units, and tells the video view its size.
 * The hardware path's rule: units cut from chunks (a key frame spanning several) reach the decoder
 * from SPS + PPS + the first key frame on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AlretraDroneApplication.class)
public class FpvVideoTest {

    /**
     * Filled by the decoder callback and polled by waitFor, so it is a thread-safe list.
     */
    private final List<byte[]> decoded = new CopyOnWriteArrayList<>();
    private AlretraDroneApplication app;
    private ActivityController<H517AActivity> controller;

    /** Flight screens of earlier tests may leave their decode thread running; it would empty the video queue. */
    @Before
    public void stopLeftDecodeThreads() throws InterruptedException {
        // Thread.getAllStackTraces lists every live thread, which is how threads left by earlier
        // tests are found. join waits at most one second for each.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof DecodeThread) {
                ((DecodeThread) t).stopThread();
                t.interrupt();
                t.join(1000);
            }
        }
        // Data queued before this test would otherwise be decoded as part of it.
        DataReceive.mOutputDatasQueue.clear();
    }

    @After
    public void tearDown() {
        // Closing the flight screen stops its video threads.
        if (controller != null) controller.pause().stop().destroy();
        if (app != null) {
            app.getmUDPthread().stopSendJoystickThread();
            app.drone.mavLinkClient.stopBindService();
            if (app.getDecodeThread() != null) app.getDecodeThread().stopThread();
        }
        H264VideoProcessor.getInstance().stop();
        DataReceive.getInstance().setIsNeedDecoding(false);
        // Removing the registered decoder keeps the first test on the software path, whichever
        // test ran before it.
        ShadowMediaCodec.clearCodecs();
    }

    @Test
    public void flightScreenReceivesTheDroneVideoAndDecodesIt() throws Exception {
        app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
        RxBus.getDefault().removeAllStickyEvents(); // the bus outlives each test's application
        // What the first-open screen runs once the user accepts the privacy policy.
        app.onCreateFun();
        app.initAfter();
        // What Android does on bindService: hand the bound service's binder to the connection.
        MAVLinkService service = Robolectric.buildService(MAVLinkService.class).create().get();
        // Registered before any screen starts, so a later bindService for this intent receives
        // service's binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, MAVLinkService.class),
                new ComponentName(app, MAVLinkService.class), service.onBind(null));
        List<SoftwareBus> sizes = new CopyOnWriteArrayList<>();
        // The sticky subscription replays the last size event. Sticky events were removed above,
        // so only a size announced during this test can satisfy the wait.
        RxBus.getDefault().toObservableSticky(SoftwareBus.class).subscribe(sizes::add);

        // A flight screen opened and left before this one: leaving it released the video port it opened.
        Robolectric.buildActivity(H517AActivity.class).setup().pause().stop().destroy();
        controller = Robolectric.buildActivity(H517AActivity.class).setup();
        // Runs main-looper tasks that fall due within the next 500 ms of virtual time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The system gives the video view its surface once the view is drawn.
        TextureView view = controller.get().findViewById(R.id.cameraTextureOne);
        SurfaceTexture surface = new SurfaceTexture(0);
        view.setSurfaceTexture(surface);
        // Robolectric does not render, so the listener is called by hand with the size the view
        // would report.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 1280, 720);
        // Gives work started on other threads by the surface callback time to run before any video
        // is sent.
        Thread.sleep(300);

        // 1000-byte datagrams: the key frame spans four of them.
        new VideoStandIn(VideoStandIn.VIDEO_PORT, 1000).send(
                concat(sps(1280, 720), pps(), idr(3000, 1), pFrame(500, 2), pFrame(500, 3)));

        // Passes only on a size event of type 1 at exactly 1280x720, matching the SPS sent.
        waitFor(() -> sizes.stream().anyMatch(s -> s.getVideoType() == 1 && s.getWidth() == 1280 && s.getHeight() == 720));
    }

    @Test
    public void hardwareDecoderGetsUnitsFromTheFirstKeyFrameOn() throws Exception {
        // Registering a video/avc decoder makes a hardware decoder available. Each input buffer it
        // receives is copied into decoded, one entry per queued unit, and the 64 KiB buffers hold
        // a 3000-byte key frame together with SPS and PPS.
        ShadowMediaCodec.addDecoder("video/avc", new ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024, (in, out) -> {
            byte[] unit = new byte[in.remaining()];
            in.get(unit);
            decoded.add(unit);
        }));
        app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
        app.drone.airConnectionStatus.setAirConnection(true); // as the drone's heartbeat marks it
        // The decoder is set up before start, and decoding is switched on before any data is
        // added.
        H264VideoProcessor.getInstance().InitVideoDecode(new Surface(new SurfaceTexture(0)), 1280, 720, null);
        H264VideoProcessor.getInstance().start();
        DataReceive.getInstance().setIsNeedDecoding(true);

        // A P frame ahead of SPS, PPS and the first key frame, which must never reach the decoder.
        byte[] early = pFrame(300, 9);
        byte[] sps = sps(1280, 720), pps = pps(), key = idr(3000, 1), p1 = pFrame(500, 2), p2 = pFrame(500, 3);
        byte[] stream = concat(early, sps, pps, key, p1, p2);
        // As the links hand it over: 1000-byte chunks.
        for (int off = 0; off < stream.length; off += 1000) {
            // Math.min cuts the last chunk short: a 4300-byte stream gives four 1000-byte chunks
            // and one of 300.
            H264VideoProcessor.getInstance().addH264Data(Arrays.copyOfRange(stream, off, Math.min(stream.length, off + 1000)),
                    Math.min(1000, stream.length - off));
        }

        waitFor(() -> decoded.size() >= 2);
        // The first input is SPS, PPS and key frame joined in one buffer. The early P frame is
        // absent, and p1 follows on its own.
        assertArrayEquals(concat(sps, pps, key), decoded.get(0));
        assertArrayEquals(p1, decoded.get(1));
    }
}
