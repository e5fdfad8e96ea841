package com.alretra.drone.usbmuxd;

import static com.standin.drone.VideoStandIn.concat;
import static com.standin.drone.VideoStandIn.idr;
import static com.standin.drone.VideoStandIn.pFrame;
import static com.standin.drone.VideoStandIn.pps;
import static com.standin.drone.VideoStandIn.sps;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import com.alretra.decode.DataReceive;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.usbmuxd.usb.AlretraUSBServices;
import com.briverel.hubsanlib.commonutils.rxusb.ConnectStatus;
import com.IxbeNex.common.msg_heartbeat;
import com.bridalor.drone.AlretraDroneInterfaces;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The USB accessory link: the remote's frames, read through Robolectric's accessory, bring
 * MAVLink to the MAVLink receiver and video to the decoder's queue; a detached accessory closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AlretraDroneApplication.class)
public class UsbLinkTest {

    /** The accessory's framing: "F0E1", type digit, 5-digit length, 3-digit number, data, "1E0F". */
    private static byte[] frame(int type, int number, byte[] data) {
        byte[] head = String.format("F0E1%d%05d%03d", type, data.length, number).getBytes(StandardCharsets.US_ASCII);
        return concat(head, data, "1E0F".getBytes(StandardCharsets.US_ASCII));
    }

    @Test
    public void accessoryCarriesMavlinkAndVideoUntilDetached() throws Exception {
        AlretraDroneApplication app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
        UsbManager usb = (UsbManager) app.getSystemService(Context.USB_SERVICE);
        UsbAccessory accessory = new UsbAccessory("maker", "android.hubsanaoa2", "remote", "1.0", "", "99999999");
        shadowOf(usb).setAttachedUsbAccessory(accessory);
        shadowOf(usb).grantPermission(accessory);
        byte[] mavlink = new msg_heartbeat().pack().encodePacket();
        List<Object> mavlinkEvents = new CopyOnWriteArrayList<>();
        app.drone.events.addDroneListener((event, drone, data) -> {
            if (event == AlretraDroneInterfaces.DroneEventsType.ALRETRA_HAVE_MAVLINK_MSG) mavlinkEvents.add(event);
        });
        byte[] video = concat(sps(1280, 720), pps(), idr(3000, 1));
        Path side = RuntimeEnvironment.getTempDirectory().createIfNotExists("usb-accessory").resolve("usb-accessory-file");
        Files.write(side, concat(frame(3, 1, mavlink), frame(1, 1, video)));
        DataReceive.mOutputDatasQueue.clear();
        DataReceive.getInstance().setIsNeedDecoding(true);

        AlretraUSBServices service = Robolectric.setupService(AlretraUSBServices.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, AlretraUSBServices.class),
                new ComponentName(app, AlretraUSBServices.class), service.onBind(null));
        // As on agreeing to the privacy policy (FirstOpenAppActivity): the app's set-up, then the USB client.
        app.onCreateFun();
        app.mAlretraUSBClient.startService();
        shadowOf(Looper.getMainLooper()).idle();

        long end = System.currentTimeMillis() + 5000;
        while ((mavlinkEvents.isEmpty() || DataReceive.mOutputDatasQueue.isEmpty()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(ConnectStatus.mIsStoped);
        assertFalse(mavlinkEvents.isEmpty());
        assertArrayEquals(video, DataReceive.mOutputDatasQueue.peek());

        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_ACCESSORY_DETACHED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ConnectStatus.mIsStoped);
    }

    @Test
    public void frameSplitAcrossReadsIsJoined() {
        AlretraUSBServices service = Robolectric.setupService(AlretraUSBServices.class);
        DataReceive.mOutputDatasQueue.clear();
        DataReceive.getInstance().setIsNeedDecoding(true);
        byte[] video = concat(sps(1280, 720), pps(), idr(3000, 1), pFrame(200, 2));
        byte[] framed = frame(1, 7, video);
        service.mDataEngine.uncodedata(Arrays.copyOfRange(framed, 0, 1000), 0, 1000, 1);
        assertTrue(DataReceive.mOutputDatasQueue.isEmpty());
        service.mDataEngine.uncodedata(Arrays.copyOfRange(framed, 1000, framed.length), 0, framed.length - 1000, 1);
        assertArrayEquals(video, DataReceive.mOutputDatasQueue.peek());
    }
}
