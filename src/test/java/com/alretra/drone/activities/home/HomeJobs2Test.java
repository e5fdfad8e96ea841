package com.alretra.drone.activities.home;

import static com.alretra.drone.HomeStart.waitIdle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.HomeStart;
import com.alretra.drone.FlightStart;
import com.alretra.drone.R;
import com.alretra.drone.activities.ScanCodeActivity;
import com.alretra.drone.devMode.DevLoginActivity;
import com.alretra.drone.devMode.ForTestActivity;
import com.alretra.drone.h517A.H517AActivity;
import com.alretra.drone.usbmuxd.usb.AlretraUSBServices;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorbelix.InstructionsActivity;
import com.standin.server.ServerStandIn;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.nio.file.Files;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;

/** More jobs reached from the home tabs, after the consent step, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobs2Test {
    /**
     * Set up fresh for every test in openHome and released in closeHome.
     */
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
    }

    /** Leaving the home screen frees its model pictures without failing. */
    @After
    public void closeHome() {
        start.homeController.pause().stop().destroy();
        start.close();
    }

    /** A signed-in owner opens the case system, finds the case declared earlier and taps it to open its details. */
    @Test
    public void caseSystemListsTheOwnersCaseAndShowsItsDetails() throws Exception {
        // What a sign-in leaves stored, and a case this owner declared earlier.
        String user = "{\"code\":200,\"email\":\"owner@example.com\",\"token\":\"t\"}";
        // Both keys get the same user record, so a screen reading either one finds the signed-in
        // owner.
        PreferencesUtils.getInstance().putString("USERBEAN", user);
        PreferencesUtils.getInstance().putString("LOGING_USER_INFO", user);
        HttpURLConnection declare = (HttpURLConnection) new URL(server.url()
                + "/index/cases/app.html?product_id=1&email=owner@example.com&serial_number=SN123&description=motor").openConnection();
        declare.setRequestMethod("POST");
        // A 200 reply means the case is stored before the screens ask for it.
        assertEquals(200, declare.getResponseCode());

        // The service tab, its online-service page, the case tile.
        home.findViewById(R.id.alretraMainTableFaqRoot).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.layoutOnlineService).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.rlCaseSystem).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(CaseSystemHomeActivity.class.getName(), open.getComponent().getClassName());
        CaseSystemHomeActivity cases = Robolectric.buildActivity(CaseSystemHomeActivity.class, open).setup().get();
        RecyclerView list = cases.findViewById(R.id.rvCourseFsSource);
        waitIdle(() -> list.getAdapter().getItemCount() == 1);
        // Measured and laid out by hand so position 0 has a view holder;
        // findViewHolderForAdapterPosition returns null for rows that were never laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The row shows the case_description label followed by the description sent above,
        // "motor".
        assertEquals(cases.getString(R.string.case_description) + "motor", ((TextView) row.findViewById(R.id.tvCaseDescription)).getText().toString());
        // The case code must come from the server's record, not end in the text of a missing
        // value.
        assertFalse(((TextView) row.findViewById(R.id.tvCaseCode)).getText().toString().endsWith("null"));
        row.performClick();
        Intent details = shadowOf(cases).getNextStartedActivity();
        assertEquals(CaseDetailsActivity.class.getName(), details.getComponent().getClassName());

        // The row passes the case's id, 1 for the only case declared here; 0 is what getIntExtra
        // gives when the extra is absent.
        assertEquals(1, details.getIntExtra("id", 0));

        CaseDetailsActivity shown = Robolectric.buildActivity(CaseDetailsActivity.class, details).setup().get();
        // The details load from the server; a serial text ending in SN123 shows they arrived.
        waitIdle(() -> ((TextView) shown.findViewById(R.id.tvAircraftSnCode)).getText().toString().endsWith("SN123"));
        assertEquals(((TextView) row.findViewById(R.id.tvCaseCode)).getText().toString(),
                ((TextView) shown.findViewById(R.id.tvCaseCode)).getText().toString());
        assertEquals(shown.getString(R.string.case_description) + "motor", ((TextView) shown.findViewById(R.id.tvCaseDescription)).getText().toString());
    }

    /** The flight map's saved missions open from its drawer once the home screen has stored the server's configuration. */
    @Test
    public void savedMissionsOpenOnTheFlightMapAfterTheHome() throws Exception {
        // The home stores NOFLY_ZONE_TEST_ACCOUNT once the server's configuration is in, and the
        // flight map is opened only after that.
        waitIdle(() -> PreferencesUtils.getInstance().getString("NOFLY_ZONE_TEST_ACCOUNT", null) != null);
        FlightStart start = new FlightStart(22.5431, 114.0579, null);
        ActivityController<H517AActivity> flight = Robolectric.buildActivity(H517AActivity.class).setup();
        // Opens the side drawer so its fragment and the waypoint entry exist.
        flight.get().isOpenDrawer(true, true);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment drawer = flight.get().getSupportFragmentManager().findFragmentById(R.id.sliding_drawer_content);
        drawer.getView().findViewById(R.id.llWaypointList).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No missions are saved, so the opened list is empty.
        assertEquals(0, ((ListView) drawer.getView().findViewById(R.id.list_waypoints)).getAdapter().getCount());
        // The flight activity is destroyed before its start is closed.
        flight.pause().stop().destroy();
        start.close();
    }

    /** A dealer scans the aircraft's code on the registration screen and registers it with the server. */
    @Test
    public void dealerScansTheAircraftCodeAndRegistersIt() throws Exception {
        // The dealer account the sign-in below uses.
        server.addUser("dealer@example.com", "", "sell1");
        // What the server's configuration stores for a phone it lists as a dealer's.
        PreferencesUtils.getInstance().putBoolean("USER_TYPE_AGENT_DEVICE", true);
        // The record entry opens a dialog whose sales-channel item leads to the dealer sign-in.
        home.findViewById(R.id.alretraRecordEnter).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.salesChannelRegistration).performClick();
        waitIdle(() -> shadowOf(home).peekNextStartedActivity() != null);
        DealerRegistrationLoginActivity signIn = Robolectric.buildActivity(DealerRegistrationLoginActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) signIn.findViewById(R.id.etUserName)).setText("dealer@example.com");
        ((EditText) signIn.findViewById(R.id.etPsw)).setText("sell1");
        signIn.findViewById(R.id.tvLogin).performClick();
        // The sign-in screen finishing is the sign that sign-in succeeded and the registration
        // start is queued.
        waitIdle(signIn::isFinishing);
        DealerRegistrationActivity registration = Robolectric.buildActivity(DealerRegistrationActivity.class,
                shadowOf(signIn).getNextStartedActivity()).setup().get();

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Drains earlier for-result starts, so the peek below sees only the scan screen.
        while (shadowOf(registration).getNextStartedActivityForResult() != null) {
            // earlier starts of the sign-in
        }
        registration.findViewById(R.id.tvScan).performClick();
        waitIdle(() -> shadowOf(registration).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult scanning = shadowOf(registration).getNextStartedActivityForResult();
        assertEquals(ScanCodeActivity.class.getName(), scanning.intent.getComponent().getClassName());
        ScanCodeActivity scan = Robolectric.buildActivity(ScanCodeActivity.class, scanning.intent).setup().get();
        // The camera's next preview frame shows the code on the aircraft's label.
        Camera camera = Camera.open();
        // The preview size matches the 320×240 frame built by frameShowing, which goes straight to
        // the scanner's frame callback.
        camera.getParameters().setPreviewSize(320, 240);
        ((ZBarView) scan.findViewById(R.id.zbarview)).onPreviewFrame(frameShowing("SN:XYZB2305170001", 320, 240), camera);
        // A decoded frame finishes the scan screen at once with its result.
        assertTrue(scan.isFinishing());
        shadowOf(registration).receiveResult(scanning.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        // From the label text SN:XYZB2305170001 only the serial shows, without the SN: prefix.
        assertEquals("XYZB2305170001", ((TextView) registration.findViewById(R.id.tvSNCode)).getText().toString());

        registration.findViewById(R.id.tvDealerRegistration).performClick();
        waitIdle(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog
                && "XYZB2305170001 registered".equals(((CommonDialog) ShadowDialog.getLatestDialog()).getDialogData().content));
    }

    /** The connection guide: with the remote linked over USB, the guide's last step slides in the finish panel. */
    @Test
    public void connectionGuideOverUsbEndsOnTheFinishPanel() throws Exception {
        // The remote is plugged in and allowed; the home screen's USB client binds the USB service, which opens it.
        UsbManager usb = app.getSystemService(UsbManager.class);
        // An accessory with these identifiers is reported as attached and permitted.
        UsbAccessory remote = new UsbAccessory("maker", "android.hubsanaoa2", "remote", "1.0", "", "99999999");
        shadowOf(usb).setAttachedUsbAccessory(remote);
        shadowOf(usb).grantPermission(remote);
        // Robolectric's UsbManager opens accessories on this file, so it must exist before the
        // service opens the remote.
        Files.write(RuntimeEnvironment.getTempDirectory().createIfNotExists("usb-accessory").resolve("usb-accessory-file"), new byte[0]);
        AlretraUSBServices service = Robolectric.setupService(AlretraUSBServices.class);
        // Robolectric does not create services on bind; this maps the bind intent to the binder of
        // the service set up above.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, AlretraUSBServices.class),
                new ComponentName(app, AlretraUSBServices.class), service.onBind(null));
        AlretraDroneApplication.mAVClient.startService();
        // Waits until the shared connection status reports USB connected.
        waitIdle(() -> app.drone.airConnectionStatus.isUSBConnect());
        try {
            // With the remote connected, the submit button starts the connection guide.
            home.findViewById(R.id.alretra_select_spriner_submit).performClick();
            waitIdle(() -> shadowOf(home).peekNextStartedActivity() != null);
            Intent guide = shadowOf(home).getNextStartedActivity();
            assertEquals(InstructionsActivity.class.getName(), guide.getComponent().getClassName());
            InstructionsActivity instructions = Robolectric.buildActivity(InstructionsActivity.class, guide).setup().get();
            instructions.findViewById(R.id.instructionConnectCourse).performClick();
            idle();
            instructions.findViewById(R.id.instructionOpenNext).performClick();
            idle();
            // The finish panel does not exist before the guide's last step.
            assertNull(instructions.findViewById(R.id.instructionConnOver));
            instructions.findViewById(R.id.instructionOver).performClick();
            idle();
            assertNotNull(instructions.findViewById(R.id.instructionConnOver));
        } finally {
            // Detaching in finally lets the USB side shut down even when an assertion fails, so it
            // is not left open for closeHome.
            app.sendBroadcast(new Intent(UsbManager.ACTION_USB_ACCESSORY_DETACHED));
            idle();
        }
    }

    /** Four long presses on the personal tab's test label open the developer sign-in; only the developer password opens the test settings. */
    @Test
    public void devModeOpensOnlyWithTheDeveloperPassword() throws Exception {
        // Opens the personal tab, where the intoTest label lives.
        home.findViewById(R.id.alretraMainTablePerRoot).performClick();
        idle();
        for (int i = 0; i < 4; i++) {
            home.findViewById(R.id.intoTest).performLongClick();
        }
        // The developer sign-in is started only after the fourth long press.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(DevLoginActivity.class.getName(), open.getComponent().getClassName());
        DevLoginActivity signIn = Robolectric.buildActivity(DevLoginActivity.class, open).setup().get();

        ((EditText) signIn.findViewById(R.id.lgpassword)).setText("guess");
        signIn.findViewById(R.id.loginBt).performClick();
        // The toast uses its own layout, so its text is read from that layout's text view.
        waitIdle(() -> ShadowToast.getLatestToast() != null);
        TextView shown = ShadowToast.getLatestToast().getView().findViewById(R.id.alretra_toast_name);
        assertEquals("\u5bc6\u7801\u9519\u8bef", shown.getText().toString());
        // A wrong password starts nothing.
        assertNull(shadowOf(signIn).getNextStartedActivity());

        ((EditText) signIn.findViewById(R.id.lgpassword)).setText("luca110");
        signIn.findViewById(R.id.loginBt).performClick();
        // The right password starts the test settings at once, with no wait.
        Intent settings = shadowOf(signIn).getNextStartedActivity();
        assertEquals(ForTestActivity.class.getName(), settings.getComponent().getClassName());
        // Building the settings screen checks that it opens without throwing.
        Robolectric.buildActivity(ForTestActivity.class, settings).setup();
    }

    /** With no developer password stored, an empty password does not open the test settings. */
    @Test
    public void devModeRefusesAnEmptyPasswordWhenNoneIsStored() throws Exception {
        // An empty stored password is the case tested: an empty entry must not match it.
        PreferencesUtils.getInstance().putString("DEV_DEVELOPER_PASSWORD", "");
        home.findViewById(R.id.alretraMainTablePerRoot).performClick();
        idle();
        for (int i = 0; i < 4; i++) {
            home.findViewById(R.id.intoTest).performLongClick();
        }
        Intent open = shadowOf(home).getNextStartedActivity();
        DevLoginActivity signIn = Robolectric.buildActivity(DevLoginActivity.class, open).setup().get();

        ((EditText) signIn.findViewById(R.id.lgpassword)).setText("");
        signIn.findViewById(R.id.loginBt).performClick();
        // Nothing is started, so an empty entry never opens the settings.
        assertNull(shadowOf(signIn).getNextStartedActivity());
    }

    /** A camera preview frame (NV21: luminance first) of a QR code on white. */
    private static byte[] frameShowing(String text, int width, int height) throws Exception {
        // Encodes the text as a 200×200 matrix, where true marks a dark module.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        // NV21 holds width×height luminance bytes followed by half as many chroma bytes:
        // 320×240×3/2 = 115,200 bytes, of which the first 76,800 are luminance.
        byte[] frame = new byte[width * height * 3 / 2];
        // 255 everywhere makes the luminance plane white.
        Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                if (code.get(x, y)) {
                    // Dark modules become luminance 0, shifted 60 across and 20 down, so in a
                    // 320×240 frame the code spans x 60 to 259 and y 20 to 219, fully inside.
                    frame[(y + 20) * width + x + 60] = 0;
                }
            }
        }
        return frame;
    }

    private static void idle() {
        // Advances the main looper's clock by 500 ms and runs everything due by then, so delayed
        // steps such as the guide's panel slides can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
