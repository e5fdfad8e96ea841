package com.alretra.drone.RID;

import static com.alretra.drone.FlightStart.opened;
import static com.alretra.drone.FlightStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alretra.drone.FlightStart;
import com.alretra.drone.R;
import com.alretra.drone.RID.ui.JaRIDLoginActivity;
import com.alretra.drone.RID.ui.RIDOperatorImportActivity;
import com.alretra.drone.h517A.H517AActivity;
import com.alretra.drone.h517A.view.setting.DroneSettingActivity;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.bean.CommonUrl;
import com.standin.server.ServerStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Remote ID from the flight screen's settings, with an aircraft whose broadcast module the drone
 * stand-in plays: the module's info, the operator-ID import (EU) and the Japanese registration.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteIdTest {
    private static final String RID_SN = "1581F5BKD225400B0001";
    private FlightStart start;
    private ActivityController<H517AActivity> controller;
    /**
     * Started only by the Japanese test and null otherwise, which tearDown checks before stopping
     * it.
     */
    private ServerStandIn server;

    /** The flight screen of an RID-fitted aircraft flown in the person's country; settings, then its RID page. */
    private DroneSettingActivity openRidPage(String country) throws Exception {
        // Stored before the flight screen is built; the two tests pass DE and JP and then open the
        // import row for that region.
        PreferencesUtils.getInstance().putString(Constants.ALRETRA_COUNTRY_NAME, country);
        start = new FlightStart(22.5431, 114.0579, "H517A");
        // The module is added before the flight activity is built, so it is present from the first
        // link.
        start.standIn.withRidModule(RID_SN);
        controller = Robolectric.buildActivity(H517AActivity.class).setup();
        return reopenRidPage();
    }

    /** From the flight screen: its settings, then their RID page once the module's info is there. */
    private DroneSettingActivity reopenRidPage() throws Exception {
        H517AActivity screen = controller.get();
        // The settings button may not exist yet right after setup, so the click waits until
        // findViewById finds it.
        waitFor(() -> screen.findViewById(R.id.settingBtn) != null);
        screen.findViewById(R.id.settingBtn).performClick();
        DroneSettingActivity settings = opened(screen, DroneSettingActivity.class);
        // performClick would fire on a hidden view as well, so this wait is what checks that the
        // RID row is actually shown.
        waitFor(() -> settings.findViewById(R.id.llRemotelyRID).getVisibility() == View.VISIBLE);
        settings.findViewById(R.id.llRemotelyRID).performClick();
        waitFor(() -> settings.findViewById(R.id.tvRIDSNCode) != null
                && RID_SN.contentEquals(((TextView) settings.findViewById(R.id.tvRIDSNCode)).getText())
                && "RID-S1".contentEquals(((TextView) settings.findViewById(R.id.tvRIDModelName)).getText()));
        return settings;
    }

    /** Job: in the EU the operator ID is imported into the module and shown on the reopened RID page; a too short one is refused before sending. */
    @Test
    public void operatorIdIsImportedIntoTheModule() throws Exception {
        DroneSettingActivity settings = openRidPage("DE");
        settings.findViewById(R.id.llOperatorImport).performClick();
        RIDOperatorImportActivity importing = opened(settings, RIDOperatorImportActivity.class);
        View done = importing.findViewById(R.id.rlImportSuc);
        // The success panel starts GONE, so its later turn to VISIBLE marks the import and not the
        // layout.
        assertEquals(View.GONE, done.getVisibility());

        ((EditText) importing.findViewById(R.id.etOperatorID)).setText("FIN1");
        importing.findViewById(R.id.tvRIDImportNow).performClick();
        // Asserted right after the click with no wait, so the refusal must come from the click
        // handler itself, before anything reaches the module.
        assertEquals(importing.getString(R.string.rid_operator_id_correctenter), ShadowToast.getTextOfLatestToast());

        ((EditText) importing.findViewById(R.id.etOperatorID)).setText("FIN87astrdge12k8");
        importing.findViewById(R.id.tvRIDImportNow).performClick();
        waitFor(() -> done.getVisibility() == View.VISIBLE);
        assertEquals("FIN87astrdge12k8", start.standIn.ridOperatorId());

        // Both closed and the settings opened again: the RID page shows the ID the module now holds.
        importing.finish();
        settings.finish();
        // reopenRidPage reuses the same flight activity and clicks its settings button again,
        // giving a fresh settings screen that has to read the ID back from the module.
        DroneSettingActivity again = reopenRidPage();
        waitFor(() -> "FIN87astrdge12k8".contentEquals(((TextView) again.findViewById(R.id.tdRIDOperatorID)).getText()));
    }

    /** Job: in Japan the module's serial number's registration is fetched and written; unregistered, nothing is written. */
    @Test
    public void japaneseRegistrationIsWrittenIntoTheModule() throws Exception {
        // This test's own server; its URL property is set before openRidPage builds any screen.
        server = ServerStandIn.start(0);
        System.setProperty(CommonUrl.SERVER_URL, server.url());
        DroneSettingActivity settings = openRidPage("JP");
        settings.findViewById(R.id.llJARIDImport).performClick();
        JaRIDLoginActivity login = opened(settings, JaRIDLoginActivity.class);
        // The login screen shows the serial read from the module.
        assertEquals(RID_SN, ((TextView) login.findViewById(R.id.tvDroneSN)).getText().toString());

        // Clears earlier toasts, so the wait below can match only a toast from this click.
        ShadowToast.reset();
        login.findViewById(R.id.tvRemoteIdLogin).performClick();
        // With nothing registered for the serial yet, the lookup ends in the data-error toast.
        waitFor(() -> ShadowToast.showedToast(login.getString(R.string.rid_operator_data_error)));

        // Registering between the two clicks is the only change, so the second click's success
        // comes from the lookup.
        server.registerRidJp(RID_SN, "JU0123456789AB");
        login.findViewById(R.id.tvRemoteIdLogin).performClick();
        waitFor(() -> login.findViewById(R.id.rlImportSuc).getVisibility() == View.VISIBLE);
        assertEquals("JU0123456789AB", start.standIn.ridOperatorId());
    }

    @After
    public void tearDown() throws Exception {
        // Each step is guarded because a test can fail before that object was made.
        if (controller != null) controller.pause().stop().destroy();
        if (start != null) start.close();
        if (server != null) server.stop();
        System.clearProperty(CommonUrl.SERVER_URL);
    }
}
