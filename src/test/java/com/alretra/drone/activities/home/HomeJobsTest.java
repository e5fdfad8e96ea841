/*
 * Drives the home tabs through Robolectric against a ServerStandIn server and checks where each
 * home job leads: picking a model and flying, the OQC and dealer sign-ins, activation of a linked
 * aircraft, and a forced app update. openHome prepares the application as it is after consent and
 * opens one home screen. It also consumes the flight-tips screen that home screen starts, so each
 * test's later checks of the next started activity see only what its own taps opened. activateAs
 * is shared by the two activation tests, which differ only in whether online was called first. It
 * leaves a flight screen and a FlightStart link in fields that stopServer tears down.
 */
package com.alretra.drone.activities.home;

import static com.alretra.drone.HomeStart.waitIdle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.FlightStart;
import com.alretra.drone.R;
import com.alretra.drone.dialogs.UpdateSoftDialog;
import com.alretra.drone.h517A.H517AActivity;
import com.alretra.drone.versionUpdate.APKUpdateService;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.bean.CommonUrl;
import com.briverel.hubsanlib.commonutils.Constants;
import com.briverel.hubsanlib.commonutils.SharePerUtils;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;
import com.lorbelix.FlyTipsWebActivity;
import com.lorbelix.InstructionsActivity;
import com.standin.server.ServerStandIn;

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
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.time.Duration;
import java.util.Collections;

/** The jobs that start on the home tabs, after the consent step, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Started fresh for every test; its URL is published through the CommonUrl.SERVER_URL system
     * property until stopServer clears it.
     */
    private ServerStandIn server;
    private AlretraDroneApplication app;
    private NewSelectTableActivity home;
    /**
     * Set only by activateAs and null in every other test, which is why stopServer checks it
     * before closing.
     */
    private FlightStart link;
    /**
     * The flight screen activateAs keeps resumed while the home screen reacts to the linked
     * aircraft; stopServer walks it through pause, stop and destroy.
     */
    private ActivityController<H517AActivity> flight;

    @Before
    public void openHome() throws Exception {
        // The property is set before onCreateFun and initAfter run, so anything they read from it
        // already points at this server.
        server = ServerStandIn.start(0);
        System.setProperty(CommonUrl.SERVER_URL, server.url());
        app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
        // The home screen moves old flight logs under the phone's storage volume; Robolectric has none until one is added.
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary",
                Environment.getExternalStorageDirectory(), "Internal storage", Process.myUserHandle(),
                Environment.MEDIA_MOUNTED).setIsPrimary(true).build());
        // What the first-open screen runs once the user accepts the privacy policy.
        SharePerUtils.setSharedBoolean(Constants.AGREE_PRIVACY_PERMISSIONS, true);
        app.onCreateFun();
        app.initAfter();
        // A fresh process: no model choice of an earlier test waits on the bus.
        RxBus.getDefault().removeAllStickyEvents();
        // setup takes the activity through create, start and resume, so the home screen's start-up
        // jobs begin here.
        home = Robolectric.buildActivity(NewSelectTableActivity.class).setup().get();
        // The day's first start shows the flight tips over the home tabs; the person closes them.
        waitIdle(() -> shadowOf(home).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the tips intent from the queue; without this, a test that
        // peeks for the next started activity would find the tips screen instead of the screen its
        // own tap opened.
        assertEquals(FlyTipsWebActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @After
    public void stopServer() throws Exception {
        // Each resource is released only if this test created it; the server stops last and the
        // property is cleared, so the next openHome sets its own URL.
        if (flight != null) flight.pause().stop().destroy();
        if (link != null) link.close();
        server.stop();
        System.clearProperty(CommonUrl.SERVER_URL);
    }

    /** Pick a model, start flying; unlinked, the connection guide leads into the model's flight screen. */
    @Test
    public void pickedModelLeadsThroughTheGuideIntoItsFlightScreen() throws Exception {
        home.findViewById(R.id.airName).performClick();
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductSelectDialogActivity.class.getName(), list.getComponent().getClassName());
        ProductSelectDialogActivity select = Robolectric.buildActivity(ProductSelectDialogActivity.class, list).setup().get();
        ListView products = select.findViewById(R.id.productList);
        products.performItemClick(null, 2, 2); // row 0 is the header: the second model
        // Gives the selection's posted work half a second of looper time before the chosen model
        // is read back from the drone parameters.
        idle();
        assertEquals("H517P", app.drone.airBaseParameters.getAirSelectMode());

        // With no aircraft linked, starting to fly opens the connection guide rather than the
        // flight screen.
        home.findViewById(R.id.alretra_select_spriner_submit).performClick();
        waitIdle(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent guide = shadowOf(home).getNextStartedActivity();
        assertEquals(InstructionsActivity.class.getName(), guide.getComponent().getClassName());
        InstructionsActivity instructions = Robolectric.buildActivity(InstructionsActivity.class, guide).setup().get();
        instructions.findViewById(R.id.instructionEnterMain).performClick();
        idle();
        // The explanation comes first; accepting it asks for location, which the person allows.
        ((CommonDialog) ShadowDialog.getLatestDialog()).getDialogData().rightBtn.performClick();
        // The request is read back from the shadow because Robolectric answers none by itself; the
        // grant and the result are then delivered by hand, as the system would deliver them.
        ShadowActivity.PermissionsRequest asked = shadowOf(instructions).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // Two grant codes are passed to match the two permissions this request is expected to
        // carry; only the first is checked by name above.
        instructions.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // This local Intent hides the flight field, so no flight screen is built and stopServer
        // finds nothing of this test's to destroy.
        Intent flight = shadowOf(instructions).getNextStartedActivity();
        assertEquals(H517AActivity.class.getName(), flight.getComponent().getClassName());
    }

    /** The OQC check asks an operator to sign in; a refused sign-in shows the server's reason. */
    @Test
    public void oqcCheckSignsTheOperatorInFirst() throws Exception {
        // Registers the operator with the password check1; the first attempt below deliberately
        // uses another password.
        server.addUser("operator@example.com", "", "check1");
        home.findViewById(R.id.tvOQCDetect).performClick();
        waitIdle(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(OQCUserLoginActivity.class.getName(), login.getComponent().getClassName());

        OQCUserLoginActivity signIn = Robolectric.buildActivity(OQCUserLoginActivity.class, login).setup().get();
        ((EditText) signIn.findViewById(R.id.etUserName)).setText("operator@example.com");
        ((EditText) signIn.findViewById(R.id.etPsw)).setText("wrong");
        signIn.findViewById(R.id.tvLogin).performClick();
        waitIdle(() -> ShadowToast.getLatestToast() != null);
        // The app's toast uses its own layout, so the message is read from the TextView inside the
        // toast's view rather than from a plain toast text.
        TextView shown = ShadowToast.getLatestToast().getView().findViewById(R.id.alretra_toast_name);
        assertEquals("wrong user name or password", shown.getText().toString());
        // A refused sign-in leaves the login screen open, so the second attempt runs on the same
        // screen.
        assertFalse(signIn.isFinishing());

        ((EditText) signIn.findViewById(R.id.etPsw)).setText("check1");
        signIn.findViewById(R.id.tvLogin).performClick();
        // The login screen finishing marks the accepted sign-in; it has then started the check
        // screen and kept a token in preferences.
        waitIdle(signIn::isFinishing);
        assertEquals(OQCDetectActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PreferencesUtils.getInstance().getString("OQC_Token", "").isEmpty());
    }

    /** On a dealer's phone the home menu's registration asks the dealer to sign in, then opens the registration. */
    @Test
    public void dealerRegistrationSignsTheDealerInFirst() throws Exception {
        server.addUser("dealer@example.com", "", "sell1");
        // What the server's configuration stores for a phone it lists as a dealer's.
        PreferencesUtils.getInstance().putBoolean("USER_TYPE_AGENT_DEVICE", true);
        home.findViewById(R.id.alretraRecordEnter).performClick();
        // The home menu opens as a dialog; with the dealer flag set, its registration entry is
        // expected to be visible.
        View registration = ShadowDialog.getLatestDialog().findViewById(R.id.salesChannelRegistration);
        assertEquals(View.VISIBLE, registration.getVisibility());
        registration.performClick();
        waitIdle(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(DealerRegistrationLoginActivity.class.getName(), login.getComponent().getClassName());

        DealerRegistrationLoginActivity signIn = Robolectric.buildActivity(DealerRegistrationLoginActivity.class, login).setup().get();
        ((EditText) signIn.findViewById(R.id.etUserName)).setText("dealer@example.com");
        ((EditText) signIn.findViewById(R.id.etPsw)).setText("sell1");
        signIn.findViewById(R.id.tvLogin).performClick();
        waitIdle(signIn::isFinishing);
        assertEquals(DealerRegistrationActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
    }

    /** Activation sends the aircraft's serial number and the owner's e-mail; the server's refusal is shown and the form stays. */
    @Test
    public void activationRefusedByTheServerKeepsTheForm() throws Exception {
        // With internet reported on the active network, the activation reaches the server, which
        // refuses it.
        online();
        ActivationActivity activation = activateAs("owner@example.com");

        String refused = activation.getString(R.string.login_email_tip2);
        // activateAs returns at the first toast, which need not be the refusal, so the test waits
        // for the refusal's text among all toasts shown.
        waitIdle(() -> ShadowToast.showedToast(refused));
        // The action button keeps its label and stays enabled: the form is not advanced after a
        // refusal.
        assertEquals(activation.getString(R.string.acti_text7), ((TextView) activation.findViewById(R.id.action)).getText().toString());
        assertTrue(activation.findViewById(R.id.action).isEnabled());
    }

    /** Without a network the activation says so and sends nothing. */
    @Test
    public void activationWithoutNetworkSaysSo() throws Exception {
        // No internet capability is added here, unlike the refusal test, so the activation is
        // expected to stop before sending.
        ActivationActivity activation = activateAs("owner@example.com");
        // activateAs has already waited for a toast, so the latest one can be read at once.
        assertEquals(activation.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }

    /**
     * A flight screen links to an aircraft not yet activated: the home screen opens activation for the
     * serial number the aircraft reports; the owner's e-mail is filled in and activated.
     */
    private ActivationActivity activateAs(String email) throws Exception {
        // Kept in the field so stopServer closes the link even when an assertion below fails.
        link = new FlightStart(22.5431, 114.0579, null);
        link.standIn.setSerial("XYZB2305170001234567", false);
        // The flight screen's own model, whose activation asks for no remote's serial number.
        link.standIn.modelName = com.bridalor.utils.AirType.H517AOfficialName;
        // Kept in the flight field so stopServer destroys this screen after the test.
        flight = Robolectric.buildActivity(H517AActivity.class).setup();
        // What the phone reports as its top task: the app's own, the flight screen in front.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, H517AActivity.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(top));
        // The home screen answers the linked, unactivated aircraft by opening activation; that
        // start is the one awaited here.
        waitIdle(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivationActivity.class.getName(), open.getComponent().getClassName());
        // The serial number given to the link is the one the app stores for activation.
        assertEquals("XYZB2305170001234567", app.drone.airBaseParameters.getActivationSN());
        // What the home's location lookup stores.
        PreferencesUtils.getInstance().putString(com.alretra.drone.utils.Constants.ALRETRA_COUNTRY_NAME, "US");
        ActivationActivity activation = Robolectric.buildActivity(ActivationActivity.class, open).setup().get();
        // The action button is tapped once before the e-mail is typed and once after; the second
        // tap, with the e-mail filled in, leads to the location dialog below.
        activation.findViewById(R.id.action).performClick();
        ((EditText) activation.findViewById(R.id.email)).setText(email);
        activation.findViewById(R.id.action).performClick();
        // The explanation comes first; accepting it asks for location, which the person allows.
        ((CommonDialog) ShadowDialog.getLatestDialog()).getDialogData().rightBtn.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activation).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        activation.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Returns at the first toast of any text; callers wait further for a specific message when
        // they need one.
        waitIdle(() -> ShadowToast.getTextOfLatestToast() != null);
        return activation;
    }

    /**
     * A model that needs a newer app than this one shows the forced update instead of opening;
     * its download ends in the package installer, given the downloaded file.
     */
    @Test
    public void modelNeedingNewerAppShowsTheUpdateInsteadOfOpening() throws Exception {
        // A newer app is published; the app, opened again online, asks the server for the newest app.
        byte[] apk = new byte[5000];
        // A fixed seed gives the same 5000 bytes on every run, and the last check compares the
        // installer's file with exactly these bytes.
        new java.util.Random(1).nextBytes(apk);
        server.publishApp("99999999", "fixes", apk);
        online();
        // A second home screen, opened after online, is the one whose start-up asks for the newest
        // app; the home screen from openHome stays alive beside it.
        ActivityController<NewSelectTableActivity> again = Robolectric.buildActivity(NewSelectTableActivity.class).setup();
        home = again.get();
        // Stored update information naming the published version shows that the start-up check has
        // finished.
        waitIdle(() -> PreferencesUtils.getInstance().getString("UPDATE_INFO", "").contains("99999999"));
        // What the server's configuration leaves stored for the model.
        String model = ((TextView) home.findViewById(R.id.airName)).getText().toString();
        PreferencesUtils.getInstance().putString("XHUBSAN2_ANDRIOD_UPGRATE", model + ":99999999_1");

        home.findViewById(R.id.alretra_select_spriner_submit).performClick();
        // Both home screens exist, so the dialog is matched to this one through its base context,
        // and it must also be showing.
        waitIdle(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof UpdateSoftDialog
                && ((ContextWrapper) d.getContext()).getBaseContext() == home && d.isShowing()));

        // Nothing was started: the update dialog stands in the way of the flight path.
        assertNull(shadowOf(home).getNextStartedActivity());
        // Update: the download runs in the app's download service, which the system binds.
        APKUpdateService service = Robolectric.buildService(APKUpdateService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, APKUpdateService.class),
                new ComponentName(app, APKUpdateService.class), service.onBind(null));
        UpdateSoftDialog update = (UpdateSoftDialog) ShadowDialog.getLatestDialog();
        update.findViewById(R.id.alretraUpdateConfirm).performClick();
        waitIdle(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer intent's data URI is opened through the content resolver; its bytes must
        // equal the published ones.
        try (java.io.InputStream in = app.getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(apk, in.readAllBytes());
        }
        // The second home screen is torn down here, in the test itself, because stopServer only
        // handles the fields.
        again.pause().stop().destroy();
    }

    /**
     * Reports the active network as having internet access, the state the online tests set up
     * before their requests go out.
     */
    private void online() {
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
    }

    /**
     * Advances the main looper by 500 ms of simulated time, running whatever is posted or delayed
     * within it; no real time passes.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
