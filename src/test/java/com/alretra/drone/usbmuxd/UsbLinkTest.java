/*
 * Tests the USB accessory path inside Robolectric. A file in the temp directory holds the remote's
 * bytes, wrapped by frame(), and the app's drone listeners and DataReceive's static output queue
 * show what came through. The consent test binds AlretraUSBServices by hand and clicks the terms
 * on FirstOpenAppActivity. It waits for a MAVLink event and a queued video buffer, then detaches
 * and reattaches while reading ConnectStatus.mIsStoped. The split-frame test feeds the service's
 * data engine directly, in two pieces. The queue and the decoding flag are static, so @Before
 * stops leftover decode threads and clears the queue, and @After turns decoding off.
 */
package com.alretra.drone.usbmuxd;

import static com.standin.drone.VideoStandIn.concat;
import static com.standin.drone.VideoStandIn.idr;
import static com.standin.drone.VideoStandIn.pFrame;
import static com.standin.drone.VideoStandIn.pps;
import static com.standin.drone.VideoStandIn.sps;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;

import com.alretra.decode.DataReceive;
import com.alretra.decode.DecodeThread;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.activities.Alretra2AoAActivity;
import com.alretra.drone.activities.home.FirstOpenAppActivity;
import com.alretra.drone.activities.home.NewSelectTableActivity;
import com.alretra.drone.usbmuxd.usb.AlretraUSBServices;
import com.briverel.hubsanlib.commonutils.rxusb.ConnectStatus;
import com.MAVLink.common.msg_heartbeat;
import com.bridalor.drone.AlretraDroneInterfaces;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The USB accessory link as the program opens it: agreeing to the privacy policy starts the USB
 * client, the remote's frames (read through Robolectric's accessory) bring MAVLink to the MAVLink
 * receiver and video to the decoder's queue; a detached accessory closes the link and, plugged in
 * again, the accessory screen reopens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AlretraDroneApplication.class)
public class UsbLinkTest {

    /** The accessory's framing: "F0E1", type digit, 5-digit length, 3-digit number, data, "1E0F". */
    private static byte[] frame(int type, int number, byte[] data) {
        // For example, type 1, number 7 and 1234 data bytes give the header "F0E1101234007", which
        // is 13 bytes, followed by the data and a 4-byte trailer. Data over 99999 bytes, or a
        // number over 999, would widen the header.
        byte[] head = String.format("F0E1%d%05d%03d", type, data.length, number).getBytes(StandardCharsets.US_ASCII);
        return concat(head, data, "1E0F".getBytes(StandardCharsets.US_ASCII));
    }

    /** Flight screens of earlier tests may leave their decode thread running; it would empty the video queue. */
    @Before
    public void stopLeftDecodeThreads() throws InterruptedException {
        // Every live thread is scanned because a leftover decode thread is reachable only this
        // way. The interrupt ends any sleep or wait it is blocked in, and join waits up to 1 s for
        // it to end.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof DecodeThread) {
                ((DecodeThread) t).stopThread();
                t.interrupt();
                t.join(1000);
            }
        }
        // The queue is cleared only after those threads have stopped, so nothing they add stays
        // behind.
        DataReceive.mOutputDatasQueue.clear();
    }

    @Test
    public void consentOpensTheAccessoryLinkWhichCarriesMavlinkAndVideoUntilDetached() throws Exception {
        AlretraDroneApplication app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
        UsbManager usb = (UsbManager) app.getSystemService(Context.USB_SERVICE);
        UsbAccessory accessory = new UsbAccessory("maker", "android.hubsanaoa2", "remote", "1.0", "", "99999999");
        // The accessory is attached and granted in advance, so the app can open it without asking
        // for permission.
        shadowOf(usb).setAttachedUsbAccessory(accessory);
        shadowOf(usb).grantPermission(accessory);
        // One heartbeat, encoded to its wire bytes, is sent below as frame type 3.
        byte[] mavlink = new msg_heartbeat().pack().encodePacket();
        // Copy-on-write lists let the listener add entries from whichever thread delivers events
        // while this test thread reads them.
        List<Object> mavlinkEvents = new CopyOnWriteArrayList<>();
        List<Object> usbStatus = new CopyOnWriteArrayList<>();
        app.drone.events.addDroneListener((event, drone, data) -> {
            if (event == AlretraDroneInterfaces.DroneEventsType.ALRETRA_HAVE_MAVLINK_MSG) mavlinkEvents.add(event);
            // The status data is kept so that the reattach step can wait for the value 1 among the
            // entries.
            if (event == AlretraDroneInterfaces.DroneEventsType.ALRETRA_USB_CONNECTED_STATUS) usbStatus.add(data);
        });
        // An SPS, a PPS and an IDR joined together, sent as frame type 1. The queue must later
        // hold exactly these bytes.
        byte[] video = concat(sps(1280, 720), pps(), idr(3000, 1));
        Path side = RuntimeEnvironment.getTempDirectory().createIfNotExists("usb-accessory").resolve("usb-accessory-file");
        // The MAVLink frame comes first and the video frame second, and both carry the number 1.
        Files.write(side, concat(frame(3, 1, mavlink), frame(1, 1, video)));
        // The queue is cleared again just before the link opens, so the peek below sees this
        // test's video first.
        DataReceive.mOutputDatasQueue.clear();
        // The flight screen's video view turns decoding on once it has a surface.
        DataReceive.getInstance().setIsNeedDecoding(true);
        // What Android does on bindService: hand the bound service's binder to the connection.
        AlretraUSBServices service = Robolectric.setupService(AlretraUSBServices.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, AlretraUSBServices.class),
                new ComponentName(app, AlretraUSBServices.class), service.onBind(null));

        // The first-open screen: the person agrees to the terms.
        FirstOpenAppActivity first = Robolectric.buildActivity(FirstOpenAppActivity.class,
                new Intent(app, FirstOpenAppActivity.class).putExtra("type", 0)).setup().get();
        // Runs the screen's queued start-up tasks before the click.
        shadowOf(Looper.getMainLooper()).idle();
        first.findViewById(R.id.tvYetTermsExplain).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // waitFor keeps running the main looper while the link reads the file, and it fails after
        // 5 s.
        waitFor(() -> !mavlinkEvents.isEmpty());
        waitFor(() -> !DataReceive.mOutputDatasQueue.isEmpty());
        // A false mIsStoped means the link is running.
        assertFalse(ConnectStatus.mIsStoped);
        assertTrue(app.drone.airConnectionStatus.isUSBConnect());
        // peek leaves the entry in place. The entry must be the whole video payload, with the
        // header and trailer removed.
        assertArrayEquals(video, DataReceive.mOutputDatasQueue.peek());

        // The home screen the consent leads to listens to the link's status.
        StorageManager storage = app.getSystemService(StorageManager.class);
        // A mounted primary volume is registered before the home screen is built, since the home
        // screen is set up right after.
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(),
                "Internal storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).build());
        // The consent click started the home screen, and its intent is read here so that exactly
        // that screen is built.
        Intent home = shadowOf(first).getNextStartedActivity();
        assertEquals(NewSelectTableActivity.class.getName(), home.getComponent().getClassName());
        Robolectric.buildActivity(NewSelectTableActivity.class, home).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // The detach broadcast is sent only once the home screen is listening, and it must set
        // mIsStoped.
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_ACCESSORY_DETACHED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ConnectStatus.mIsStoped);

        // Plugged in again, the system starts the accessory screen, which reopens the link.
        usbStatus.clear();
        // The status list was cleared first, so the wait below counts only statuses sent by the
        // reopened link.
        Alretra2AoAActivity aoa = Robolectric.buildActivity(Alretra2AoAActivity.class,
                new Intent(UsbManager.ACTION_USB_ACCESSORY_ATTACHED)).setup().get();
        // Waits until the value 1 has been sent again since the clear.
        waitFor(() -> usbStatus.contains(1));
        assertFalse(ConnectStatus.mIsStoped);
        assertTrue(aoa.isFinishing());
        // The accessory here is a file: at its end the link's reader would spin for the rest of the run.
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_ACCESSORY_DETACHED));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // Decoding is a static flag, so if it stayed on it would carry over into the tests that
        // follow.
        DataReceive.getInstance().setIsNeedDecoding(false);
    }

    @Test
    public void frameSplitAcrossReadsIsJoined() {
        // The service is set up without binding or an accessory, and its engine is fed by hand.
        AlretraUSBServices service = Robolectric.setupService(AlretraUSBServices.class);
        DataReceive.mOutputDatasQueue.clear();
        DataReceive.getInstance().setIsNeedDecoding(true);
        // The P frame makes the payload longer, so the first 1000 bytes end partway through the
        // frame.
        byte[] video = concat(sps(1280, 720), pps(), idr(3000, 1), pFrame(200, 2));
        byte[] framed = frame(1, 7, video);
        // The first piece is incomplete, so the engine must keep it and queue nothing yet.
        service.mDataEngine.uncodedata(Arrays.copyOfRange(framed, 0, 1000), 0, 1000, 1);
        assertTrue(DataReceive.mOutputDatasQueue.isEmpty());
        // The rest is passed from offset 0 with its own length. The engine joins it to the kept
        // bytes and queues only the data between the header and the trailer.
        service.mDataEngine.uncodedata(Arrays.copyOfRange(framed, 1000, framed.length), 0, framed.length - 1000, 1);
        assertArrayEquals(video, DataReceive.mOutputDatasQueue.peek());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Sets a 5 s limit. Each turn runs the main looper's due tasks and then sleeps 20 ms so
        // other threads can work, and the assertion fails with "timed out" once the limit passes.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
