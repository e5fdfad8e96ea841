/*
 * Checks that the Robolectric application is AlretraDroneApplication, registered as
 * AlretraApplication's singleton and holding a drone from construction, and that onCreateFun with
 * consent stored builds the DAO, mission, ThreeBean and network probe. The second test feeds one
 * msg_heartbeat through the MAVLink handler twice, idling the main looper after each pass so
 * posted work runs. Only the sysid whose upper nibble is 2 must change the motor and connection
 * state and fire ALRETRA_HEARTBEAT.
 */
package com.alretra.drone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.MAVLink.common.msg_heartbeat;
import com.alretra.drone.utils.APPSetting;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.briverel.hubsanlib.commonutils.SharePerUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The program's start: the Application the manifest names, the objects it builds, the drone it holds. */
@RunWith(RobolectricTestRunner.class)
public class AlretraDroneApplicationTest {

    @Test
    public void theManifestsApplicationStartsAndBuildsItsObjects() {
        AlretraDroneApplication app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
        assertSame(app, AlretraApplication.getApplication());
        assertNotNull(app.drone);

        // With the privacy policy accepted, the start builds the rest.
        SharePerUtils.setSharedBoolean(com.briverel.hubsanlib.commonutils.Constants.AGREE_PRIVACY_PERMISSIONS, true);
        app.onCreateFun();
        assertNotNull(app.getDao());
        assertNotNull(app.getAirMission());
        assertNotNull(app.getThreeBean());
        assertNotNull(app.getTestNetworkAvailable());
    }

    @Test
    public void aHeartbeatFromTheAircraftReachesTheDroneAndItsListeners() {
        AlretraDroneApplication app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
        List<AlretraDroneInterfaces.DroneEventsType> seen = new ArrayList<>();
        // The listener records every event type, so the later contains checks show whether
        // ALRETRA_HEARTBEAT was fired at all.
        app.drone.events.addDroneListener((event, drone, extras) -> seen.add(event));

        // The sender type is the upper nibble of sysid: 3 (0x35) is the flight controller, whose
        // heartbeat is not the aircraft's link heartbeat; 2 (0x24) is the video board, which is.
        msg_heartbeat heartbeat = new msg_heartbeat();
        heartbeat.sysid = 0x35;
        heartbeat.base_mode = (short) 0x80; // armed: motors running
        app.getMavLinkMsgHandler().receiveAirData(heartbeat);
        // Idling runs whatever the handler posted to the main looper. Without it the asserts could
        // read state before the heartbeat is applied.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app.drone.airHeartBeat.isMotorRunning());
        assertFalse(seen.contains(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT));

        // The same message object is reused with only sysid changed: 0x24 >> 4 is 2, so base_mode
        // 0x80 now counts.
        heartbeat.sysid = 0x24;
        app.getMavLinkMsgHandler().receiveAirData(heartbeat);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(app.drone.airHeartBeat.isMotorRunning());
        assertTrue(app.drone.airConnectionStatus.isAirConnection());
        assertTrue(seen.contains(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT));
        // The heartbeat came through receiveAirData, and APPSetting.isUSBConnect stays false.
        assertEquals(false, APPSetting.isUSBConnect);
    }
}
