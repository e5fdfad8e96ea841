/*
 * Signs an OQC operator in from the home tabs and follows the two factory screens that open
 * afterwards: the aircraft check and the serial-number entry. Both run against the ServerStandIn
 * server and a linked DroneStandIn aircraft. HomeStart supplies the server, the application and an
 * open home screen, and closes them all in stop. signIn is the shared path from a home entry
 * through the login screen to its target. In the entry test, the aircraft's reports are handed
 * straight to the app's MAVLink handler, and indexOf finds the written serial number in the bytes
 * the aircraft received.
 */
package com.alretra.drone.activities.home;

import static com.alretra.drone.HomeStart.waitIdle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.MAVLink.common.msg_heartbeat;
import com.MAVLink.common.msg_param_value;
import com.MAVLink.common.msg_serial_control;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.HomeStart;
import com.alretra.drone.R;
import com.alretra.drone.activities.ScanCodeActivity;
import com.standin.drone.DroneStandIn;
import com.standin.server.ServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/** The factory screens an OQC operator reaches from the home tabs after signing in. */
@RunWith(RobolectricTestRunner.class)
public class OqcJobsTest {
    /**
     * Fifteen characters; the entry test appends one more to get a label the screen refuses as
     * malformed.
     */
    private static final String SN = "XYZB23051700012";
    private HomeStart start;
    private ServerStandIn server;
    private AlretraDroneApplication app;
    private NewSelectTableActivity home;

    @Before
    public void openHome() throws Exception {
        start = new HomeStart();
        server = start.server;
        app = start.app;
        home = start.open(false);
        // Registered after the home screen opens; both tests sign in with these credentials
        // through signIn.
        server.addUser("operator@example.com", "", "check1");
    }

    @After
    public void stop() throws Exception {
        start.close();
    }

    /** The check reads the connected aircraft's serial number, as the drone reports it, and records it on the server. */
    @Test
    public void oqcCheckRecordsTheAircraftsSerialNumber() throws Exception {
        DroneStandIn aircraft = new DroneStandIn(0, 22.5431, 114.0579);
        aircraft.setSerial(SN, true);
        // The aircraft is linked before the check screen opens, and the screen then shows the
        // number the aircraft reports.
        start.link(aircraft);
        OQCDetectActivity check = Robolectric.buildActivity(OQCDetectActivity.class,
                signIn(R.id.tvOQCDetect, OQCDetectActivity.class)).setup().get();
        TextView sn = check.findViewById(R.id.tvSNCode);
        // Waits until the aircraft's report has reached the screen's serial-number field.
        waitIdle(() -> SN.equals(sn.getText().toString()));

        // This tvOQCDetect is the check screen's own button, not the home entry with the same id.
        check.findViewById(R.id.tvOQCDetect).performClick();
        waitIdle(check::isFinishing);
        // The screen finishing and this toast together show that the check was sent and answered.
        assertEquals("check of " + SN + " recorded", ShadowToast.getTextOfLatestToast());
    }

    /** SN entry: a scanned number, once the server records it, is written to the connected aircraft and entered in the register. */
    @Test
    public void snEntryWritesTheSerialNumberToTheAircraft() throws Exception {
        // link returns the drone it was given; it is kept here to read the bytes the app sends it.
        DroneStandIn drone = start.link(new DroneStandIn(0, 22.5431, 114.0579));

        SnSetActivity entry = Robolectric.buildActivity(SnSetActivity.class,
                signIn(R.id.tvSNRegistrationAndEntry, SnSetActivity.class)).setup().get();
        // The reports are fed before scanning, so the screen knows the connected aircraft's number
        // and model when the scan arrives.
        aircraftReports();
        // The operator scans the aircraft's label; the number is looked up in the serial-number register.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        EditText number = entry.findViewById(R.id.inputSN);
        scan(entry, "SN:" + SN + "9"); // over 15 characters: refused as malformed
        assertEquals("", number.getText().toString());
        scan(entry, "SN:" + SN);
        assertEquals(SN, number.getText().toString());

        // Each wait below checks one outcome of the set: the server's toast, the number's bytes
        // reaching the aircraft, then the final toast.
        entry.findViewById(R.id.set).performClick();
        waitIdle(() -> ShadowToast.showedToast("check of " + SN + " recorded"));
        // The aircraft's received bytes are searched for the number wherever it sits among the
        // message framing.
        byte[] written = SN.getBytes(StandardCharsets.US_ASCII);
        waitIdle(() -> indexOf(drone.received(), written) >= 0);
        waitIdle(() -> ShadowToast.showedToast(SN + "写入设备成功，同步云端成功")); // entered in the register too
    }

    private static void scan(SnSetActivity entry, String label) {
        entry.findViewById(R.id.phoneSearch).performClick();
        // The scanner opens for a result; the test answers it with the label in the scanResult
        // extra instead of running a camera.
        Intent scan = shadowOf(entry).getNextStartedActivityForResult().intent;
        assertEquals(ScanCodeActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(entry).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("scanResult", label));
    }

    /** Taps the home's entry, signs the operator in, and returns the screen the sign-in opens. */
    private Intent signIn(int entry, Class<?> target) throws Exception {
        home.findViewById(entry).performClick();
        waitIdle(() -> shadowOf(home).peekNextStartedActivity() != null);
        OQCUserLoginActivity login = Robolectric.buildActivity(OQCUserLoginActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.etUserName)).setText("operator@example.com");
        ((EditText) login.findViewById(R.id.etPsw)).setText("check1");
        login.findViewById(R.id.tvLogin).performClick();
        // A successful sign-in finishes the login screen after it starts the target screen.
        waitIdle(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The aircraft as the link hands it to the app's message handler: heartbeat, serial number, a version. */
    private void aircraftReports() {
        msg_heartbeat heartbeat = new msg_heartbeat();
        heartbeat.sysid = 0x24;
        app.getMavLinkMsgHandler().receiveAirData(heartbeat);
        msg_serial_control sn = new msg_serial_control();
        byte[] text = SN.getBytes(StandardCharsets.UTF_8);
        // The number goes byte by byte into the message's data array, and count tells the handler
        // how many of those bytes are used: 15 here.
        for (int i = 0; i < text.length; i++) sn.data[i] = text[i];
        sn.count = (short) text.length;
        app.getMavLinkMsgHandler().receiveAirData(sn);
        msg_param_value model = new msg_param_value();
        // Nine bytes of the parameter name and five of the value are copied, the exact lengths of
        // ModelName and H517A; the rest of each array stays as constructed.
        System.arraycopy("ModelName".getBytes(StandardCharsets.US_ASCII), 0, model.param_id, 0, 9);
        System.arraycopy("H517A".getBytes(StandardCharsets.US_ASCII), 0, model.param_value2, 0, 5);
        app.getMavLinkMsgHandler().receiveAirData(model);
        shadowOf(Looper.getMainLooper()).idle(); // the drone's events reach the screens on the main thread
    }

    /**
     * Searches naively for part inside data and returns the first index where all of part matches,
     * or -1. For data {9,3,4,3,4} and part {3,4} it returns 1. The bound i + part.length <=
     * data.length keeps data[i + j] in range, and an empty part matches at 0.
     */
    private static int indexOf(byte[] data, byte[] part) {
        outer:
        for (int i = 0; i + part.length <= data.length; i++) {
            for (int j = 0; j < part.length; j++) {
                // A mismatch abandons this start index and moves the outer loop on to the next
                // one.
                if (data[i + j] != part[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
