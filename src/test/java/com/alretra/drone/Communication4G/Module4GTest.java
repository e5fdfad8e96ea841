/*
 * Exercises the 4G module dialog of H717AActivity against a ServerStandIn on a free port, whose
 * URL is passed through a system property. A FlightStart drone reports the module's IMEI. Each
 * test creates the server's record for the IMEI first, then the drone, then the screen, because
 * the screen queries both as it opens. The cases are: the expiry shown with an unpaid renewal
 * order, opening a registered module, online activation of an expired licence after a paid
 * renewal, and refusal for a module with no record. tearDown closes screen, drone link and server
 * and clears the property.
 */
package com.alretra.drone.Communication4G;

import static com.alretra.drone.FlightStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alretra.drone.FlightStart;
import com.alretra.drone.R;
import com.alretra.drone.activities.base.BaseNetworkManager;
import com.alretra.drone.h717A.H717AActivity;
import com.bridalor.drone.bean.CommonUrl;
import com.briverel.hubsanlib.commonutils.Constants;
import com.briverel.hubsanlib.commonutils.SharePerUtils;
import com.standin.server.ServerStandIn;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The 4G module from the H717 flight screen: the aircraft's module (drone stand-in) and its service (server stand-in). */
@RunWith(RobolectricTestRunner.class)
public class Module4GTest {
    /**
     * The IMEI the drone reports and the server records; this shared value links the two sides.
     */
    private static final String IMEI = "861234567890123";
    private FlightStart start;
    private ActivityController<H717AActivity> controller;
    private ServerStandIn server;

    /** Job: the module's IMEI and the server's record of it give the dialog its expiry; its RTM sign-in gets a token; a renewal ordered stays unpaid. */
    @Test
    public void moduleInfoShowsItsExpiryAndItsRenewalStaysUnpaid() throws Exception {
        // Port 0 lets the server take a free port, and url() gives where it actually listens.
        server = ServerStandIn.start(0);
        System.setProperty(CommonUrl.SERVER_URL, server.url());
        // Ten days left: the dialog offers the renewal.
        String expires = LocalDateTime.now().plusDays(10).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        server.add4GModule(IMEI, expires);
        start = new FlightStart(22.5431, 114.0579, "H817D");
        start.standIn.with4GModule(IMEI);
        controller = Robolectric.buildActivity(H717AActivity.class).setup();
        H717AActivity screen = controller.get();
        // Both must arrive: the renewal bean comes from the server's lookup by IMEI, and the RTM
        // token from the drone's sign-in.
        waitFor(() -> start.app.drone.air4GData.getModule4GRenewBean() != null && start.standIn.rtmToken() != null);
        assertEquals(IMEI, start.app.drone.air4GData.getIMEI());
        // The module's RTM channel got the server's token (RTM sign-in).
        assertTrue(start.standIn.rtmToken().startsWith("006"));

        screen.findViewById(R.id.ll4GModule).performClick();
        Dialog module = ShadowDialog.getLatestDialog();
        TextView expiry = module.findViewById(R.id.tv4GExpirationTime);
        assertEquals(View.VISIBLE, expiry.getVisibility());
        // Only the first four characters, the year, are compared, so the dialog is free to format
        // the rest.
        assertTrue(expiry.getText().toString().startsWith(expires.substring(0, 4)));

        assertEquals(View.VISIBLE, module.findViewById(R.id.tv4GRenewBtn).getVisibility());
        module.findViewById(R.id.tv4GRenewBtn).performClick();
        View buy = ShadowDialog.getLatestDialog().findViewById(R.id.tvBuyNow);
        // Clicked only once a listener is attached, because performClick on a view without one has
        // no effect.
        waitFor(buy::hasOnClickListeners);
        buy.performClick();
        waitFor(() -> !module.isShowing());
        // The order goes to the server on the program's own thread.
        waitFor(() -> server.orders4G() > 0);
        // Exactly one order: the wait above passes on the first one, and this assert rules out a
        // second.
        assertEquals(1, server.orders4G());
        // The expiry is unchanged after ordering, so the unpaid renewal left the record's original
        // date.
        assertEquals(expires, start.app.drone.air4GData.getModule4GRenewBean().getData().getExpireTime());
    }

    /** Job: Open in the module's dialog enables the module: the licence of its service reaches the drone, which reports it open. */
    @Test
    public void openEnablesTheModuleWithItsLicence() throws Exception {
        Dialog module = moduleDialog(true);
        // Years from its expiry: no renewal offered.
        assertEquals(View.GONE, module.findViewById(R.id.tv4GRenewBtn).getVisibility());
        pressOpen(module);
        waitFor(() -> start.standIn.mode4G() == 2);
        assertEquals(server.license4G(IMEI), start.standIn.license4G());
        // The Open view's selected state is waited for rather than asserted at once, since it
        // changes only after the drone's mode4G and licence do.
        waitFor(module.findViewById(R.id.tv4GOpen)::isSelected);
    }

    /** Job: a renewed module whose licence ran out: the drone reports it, the screen asks to activate it online, OK activates the renewal's key and the new licence reaches the drone. */
    @Test
    public void expiredLicenceOfARenewedModuleIsActivatedOnline() throws Exception {
        server = ServerStandIn.start(0);
        System.setProperty(CommonUrl.SERVER_URL, server.url());
        // The record expired a day ago, and the licence read next is the one the drone is set to
        // report as expired.
        server.add4GModule(IMEI, LocalDateTime.now().minusDays(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        String expired = server.license4G(IMEI);
        // Paid before the screen opens, so the activation the screen asks for finds a paid
        // renewal.
        server.payRenewal4G(IMEI);
        start = new FlightStart(22.5431, 114.0579, "H817D");
        start.standIn.with4GModule(IMEI);
        start.standIn.with4GLicenseExpired(expired);
        controller = Robolectric.buildActivity(H717AActivity.class).setup();
        String tip = controller.get().getString(R.string.online_activation_4g_tip);
        // The tip dialog is matched by its message text, not just by being the latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && tip.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString()));

        // rightButton is the dialog's OK, which starts the online activation.
        ShadowDialog.getLatestDialog().findViewById(R.id.rightButton).performClick();
        // Waits until the drone's licence differs from the expired one. That licence must then be
        // the server's current one, after exactly one activation.
        waitFor(() -> !expired.equals(start.standIn.license4G()));
        assertEquals(server.license4G(IMEI), start.standIn.license4G());
        assertEquals(1, server.activations4G());
    }

    /** Branch: a module the server has not activated (status 0) asks for its activation, which is refused: the drone gets no on/off. */
    @Test
    public void moduleNotActivatedIsNotSwitched() throws Exception {
        Dialog module = moduleDialog(false);
        pressOpen(module);
        // The server seeing the request is the last thing to wait on; the refusal itself changes
        // nothing observable.
        waitFor(() -> server.activations4G() == 1);
        // The refusal's answer is read and left without effect.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // No licence sent and mode4G still at 1 show that no switch command reached the drone.
        assertNull(start.standIn.license4G());
        assertEquals(1, start.standIn.mode4G());
        assertFalse(module.findViewById(R.id.tv4GOpen).isSelected());
    }

    /** The H717 screen on a drone with the module (registered with the server's service or not), its module dialog opened; the phone online. */
    private Dialog moduleDialog(boolean registered) throws Exception {
        server = ServerStandIn.start(0);
        System.setProperty(CommonUrl.SERVER_URL, server.url());
        // As in a new process: the network probe asks this run's server.
        com.alretra.drone.ucenter.Config.APPversion_url = CommonUrl.serverUrl() + "/app/version";
        // Without registered there is no record, which is the not-activated case.
        if (registered) server.add4GModule(IMEI, "2099-01-01 00:00:00");
        // The privacy policy accepted: the program then watches the phone's network.
        SharePerUtils.setSharedBoolean(Constants.AGREE_PRIVACY_PERMISSIONS, true);
        start = new FlightStart(22.5431, 114.0579, "H817D");
        start.standIn.with4GModule(IMEI);
        controller = Robolectric.buildActivity(H717AActivity.class).setup();
        // Waits for the server lookup and for the network manager to report 2, the online state
        // the method's description requires.
        waitFor(() -> start.app.drone.air4GData.getModule4GRenewBean() != null
                && BaseNetworkManager.getInstance().isNetworkConnected() == 2);
        controller.get().findViewById(R.id.ll4GModule).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Open, after the first-use tip that the process shows once. */
    private static void pressOpen(Dialog module) {
        module.findViewById(R.id.tv4GOpen).performClick();
        // A different latest dialog means the first-use tip appeared instead of the action. OK
        // dismisses it and Open is pressed again. Later in the same process the tip is not shown
        // and this branch is skipped.
        if (ShadowDialog.getLatestDialog() != module) {
            ShadowDialog.getLatestDialog().findViewById(R.id.rightButton).performClick();
            module.findViewById(R.id.tv4GOpen).performClick();
        }
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        if (start != null) start.close();
        if (server != null) server.stop();
        // Cleared so the next test's server URL is set fresh rather than inherited.
        System.clearProperty(CommonUrl.SERVER_URL);
    }

}
