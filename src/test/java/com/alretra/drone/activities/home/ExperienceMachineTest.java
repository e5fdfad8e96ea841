package com.alretra.drone.activities.home;

import static com.alretra.drone.FlightStart.waitFor;
import static com.alretra.drone.HomeStart.waitIdle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.HomeStart;
import com.alretra.drone.R;
import com.alretra.drone.activities.dialog.BuyExperienceMachineDialog;
import com.alretra.drone.activities.dialog.BuyPaymentBalanceDialog;
import com.alretra.drone.equipmentManage.dialog.PayExpAirDialog;
import com.alretra.drone.ucenter.newUserCenter.CommWebActivity;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.standin.drone.DroneStandIn;
import com.standin.server.ServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The experience machine: a trial aircraft reports in on the home tabs; its terms, the buy dialog, an order left unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ExperienceMachineTest {
    /** A trial aircraft's serial number: its 12th character is '1'. */
    private static final String TRIAL_SN = "XYZB2305170100234567";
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
        // Drains the queued for-result starts, so the later peek sees only what the trial aircraft
        // triggers.
        while (shadowOf(home).getNextStartedActivityForResult() != null) {
            // the flight tips again, started for a result
        }
        // What Android reports as the running task: the home screen on top.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(home, NewSelectTableActivity.class);
        // With the task list reporting the home on top, any check of the running task finds the
        // home screen.
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(List.of(top));
    }

    @After
    public void closeHome() {
        start.homeController.pause().stop().destroy();
        start.close();
    }

    /** An activated trial aircraft waiting for its trial: the terms open; after them the owner buys it, and the order stays unpaid. */
    @Test
    public void trialAircraftShowsItsTermsAndItsOrderStaysUnpaid() throws Exception {
        String user = "{\"code\":200,\"email\":\"owner@example.com\",\"token\":\"t\"}";
        // Both keys get the same user record, so a screen reading either one finds the signed-in
        // owner.
        PreferencesUtils.getInstance().putString("USERBEAN", user);
        PreferencesUtils.getInstance().putString("LOGING_USER_INFO", user);
        reportTrialAircraft(1);

        // The terms open only after the aircraft reports in; peek leaves the start queued for the
        // get below.
        waitIdle(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult terms = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ExperienceMachineTermsActivity.class.getName(), terms.intent.getComponent().getClassName());
        ExperienceMachineTermsActivity read = Robolectric.buildActivity(ExperienceMachineTermsActivity.class, terms.intent).setup().get();
        read.findViewById(R.id.tvExperienceMachineNext).performClick();
        // While the tip row is unticked, Next does not finish the terms screen; ticking
        // llExperienceMachineNextTip lets the second tap finish it.
        assertFalse(read.isFinishing());
        read.findViewById(R.id.llExperienceMachineNextTip).performClick();
        read.findViewById(R.id.tvExperienceMachineNext).performClick();
        assertTrue(read.isFinishing());
        // Hands the terms screen's result code and intent back to the home, which goes on to the
        // buy dialog.
        shadowOf(home).receiveResult(terms.intent, shadowOf(read).getResultCode(), shadowOf(read).getResultIntent());

        waitIdle(() -> ShadowDialog.getLatestDialog() instanceof BuyExperienceMachineDialog);
        BuyExperienceMachineDialog buy = (BuyExperienceMachineDialog) ShadowDialog.getLatestDialog();
        buy.findViewById(R.id.llBuyFinalPaymentRoot).performClick();
        buy.findViewById(R.id.tvBuyNow).performClick();
        waitIdle(() -> ShadowDialog.getLatestDialog() instanceof PayExpAirDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirmPay).performClick();

        Intent pay = shadowOf(home).getNextStartedActivity();
        assertEquals(CommWebActivity.class.getName(), pay.getComponent().getClassName());
        try (InputStream page = new URL(pay.getStringExtra("ALRETRA_COMM_WEB_URL")).openStream()) {
            // No payment is made, so the order page still says unpaid.
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("unpaid"));
        }
    }

    /**
     * A trial that ended while the aircraft still reports it running: the app tells the aircraft
     * its trial ended; the balance prompt; without a signed-in owner its buy tap opens the sign-in
     * instead of an order.
     */
    @Test
    public void endedTrialAsksForSignInBeforeAnOrder() throws Exception {
        server.startTrial(TRIAL_SN, System.currentTimeMillis() - 40L * 24 * 3600 * 1000);
        reportTrialAircraft(2);
        waitIdle(() -> ShadowDialog.getLatestDialog() instanceof BuyPaymentBalanceDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvBuyNow).performClick();
        // No user is stored in this test, so Buy now starts the sign-in activity instead of an
        // order.
        assertEquals(Utils.loginActivityClass().getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Polls until the aircraft parameters report trial status 3.
        waitFor(() -> app.drone.airBaseParameters.getExpAircraftStatus() == 3);
    }

    /**
     * The activated trial aircraft in this trial state (the drone stand-in) links: it reports its
     * activation, the home asks for its serial number, which it reports with its trial state.
     */
    private void reportTrialAircraft(int trialState) throws Exception {
        DroneStandIn aircraft = new DroneStandIn(0, 22.5431, 114.0579);
        aircraft.setSerial(TRIAL_SN, true);
        aircraft.setTrial(trialState);
        start.link(aircraft);
    }
}
