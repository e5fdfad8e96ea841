/*
 * Two Robolectric tests point the app's drone link at local TCP servers on loopback and check that
 * it connects. Each test follows the same steps. It sets CommonUrl.alretraHeadPort, runs the
 * application's onCreateFun, and registers the MAVLinkService binder with the shadow application.
 * Only then does it call startDirectL. The first test waits for telemetry in the drone state, then
 * checks that a photo command and the joystick packet arrive at standIn byte for byte. The second
 * delays accepting connections to force the app to retry. waitFor idles the main looper while
 * polling, and tearDown stops the joystick thread, the binding and standIn.
 */
package com.bridalor.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;

import com.MAVLink.common.msg_command_long;
import com.MAVLink.common.msg_manual_control;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.h517A.common.H517Constant;
import com.bridalor.application.AlretraHandleMessageApp;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonUrl;
import com.standin.drone.DroneStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The drone link as the flight screen starts it, against the drone stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class DroneLinkTest {
    private DroneStandIn standIn;
    private AlretraHandleMessageApp app;

    @Test
    public void telemetryReachesTheDroneStateAndCommandsReachTheDroneByteExact() throws Exception {
        // Only the port is changed by these tests, so the head IP must already be loopback.
        assertEquals("127.0.0.1", CommonUrl.alretraHeadIp);
        standIn = new DroneStandIn(0, 22.5431, 114.0579);
        standIn.start();
        // The port is read back after start, so this line must follow standIn.start().
        CommonUrl.alretraHeadPort = String.valueOf(standIn.getPort());

        app = (AlretraHandleMessageApp) RuntimeEnvironment.getApplication();
        // What the first-open screen runs once the user accepts the privacy policy, before any link.
        ((AlretraDroneApplication) app).onCreateFun();
        // What Android does on bindService: hand the bound service's binder to the connection.
        MAVLinkService service = Robolectric.buildService(MAVLinkService.class).create().get();
        // The binder is registered before startDirectL, so any bindService made while the link
        // starts receives this service.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MAVLinkService.class), service.onBind(null));
        // The list is synchronized because the listener may add events from a thread other than
        // the test thread.
        List<AlretraDroneInterfaces.DroneEventsType> seen = Collections.synchronizedList(new ArrayList<>());
        app.drone.events.addDroneListener((event, drone, extras) -> seen.add(event));

        app.drone.mavLinkClient.startDirectL();
        // A nonzero yaw shows that telemetry was parsed into the drone state; a real yaw of
        // exactly 0 would look the same as no data.
        waitFor(() -> app.drone.attitude.getOriginalYaw() != 0);
        assertTrue(seen.contains(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HAVE_MAVLINK_MSG));

        app.drone.sendMsgAPIH517A.sendPhotograph();
        msg_command_long photo = new msg_command_long();
        photo.command = 2;
        photo.param1 = 1;
        photo.target_system = 1;
        photo.target_component = 100;
        photo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        // The expected frame is built separately with the same command, param1, targets and system
        // id, so a match checks both these fields and the MAVLink framing.
        byte[] expected = photo.pack().encodePacket();
        // The search covers every byte standIn has received so far, so the frame may sit anywhere
        // among other traffic.
        waitFor(() -> indexOf(standIn.received(), expected) >= 0);

        // The flight screen's joystick thread sends the centred sticks over UDP.
        app.getmUDPthread().startSendJoystickThread();
        msg_manual_control sticks = new msg_manual_control();
        // Only z is set; x, y, r and buttons keep their default 0.
        sticks.z = 500;
        byte[] centred = sticks.pack().encodePacket();
        waitFor(() -> indexOf(standIn.received(), centred) >= 0);
    }

    @Test
    public void theLinkComesUpWhenTheDronesHandshakeIsSlow() throws Exception {
        // A drone whose queue of connections is full at first: the app's first handshake goes
        // unanswered and is sent again about a second later, as on a slow wireless link.
        try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
             Socket queued1 = new Socket("127.0.0.1", slow.getLocalPort());
             Socket queued2 = new Socket("127.0.0.1", slow.getLocalPort())) {
            CommonUrl.alretraHeadPort = String.valueOf(slow.getLocalPort());
            app = (AlretraHandleMessageApp) RuntimeEnvironment.getApplication();
            ((AlretraDroneApplication) app).onCreateFun();
            MAVLinkService service = Robolectric.buildService(MAVLinkService.class).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(
                    new ComponentName(app, MAVLinkService.class), service.onBind(null));

            app.drone.mavLinkClient.startDirectL();
            // Idling runs any work that startDirectL posted to the main thread before the test
            // sleeps.
            shadowOf(Looper.getMainLooper()).idle();
            // The pause gives the app's first attempt time to arrive while the queue is still
            // full.
            Thread.sleep(300);
            // Accepting and closing both queued clients empties the queue, so the app's retry can
            // be accepted next.
            slow.accept().close();
            slow.accept().close();
            // With a 5 s timeout, accept throws instead of hanging if no retry arrives.
            slow.setSoTimeout(5000);
            try (Socket drone = slow.accept()) {
                // The socket stays open but sends nothing; the test needs only the connection to
                // report connected.
                waitFor(service.getConnection()::isConnected);
            }
        }
    }

    @After
    public void tearDown() throws Exception {
        // app stays null if a test fails before assigning it, and standIn is null in the
        // slow-handshake test.
        if (app != null) {
            app.getmUDPthread().stopSendJoystickThread();
            app.drone.mavLinkClient.stopBindService();
        }
        if (standIn != null) standIn.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is checked before each idle, so a condition that never holds fails after
        // about 5 s.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Returns the first offset where part occurs, or -1. For data {1,2,3,4} and part {3,4},
     * offsets 0 and 1 mismatch and 2 is returned. An empty part matches at 0.
     */
    private static int indexOf(byte[] data, byte[] part) {
        outer:
        for (int i = 0; i + part.length <= data.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
