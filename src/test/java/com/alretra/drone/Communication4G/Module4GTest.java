package com.alretra.drone.Communication4G;

import static com.alretra.drone.FlightStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.alretra.drone.FlightStart;
import com.alretra.drone.R;
import com.alretra.drone.h717A.H717AActivity;
import com.bridalor.drone.bean.CommonUrl;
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
    private static final String IMEI = "861234567890123";
    private FlightStart start;
    private ActivityController<H717AActivity> controller;
    private ServerStandIn server;

    /** Job: the module's IMEI and the server's record of it give the dialog its expiry; its RTM sign-in gets a token; a renewal ordered stays unpaid. */
    @Test
    public void moduleInfoShowsItsExpiryAndItsRenewalStaysUnpaid() throws Exception {
        server = ServerStandIn.start(0);
        System.setProperty(CommonUrl.SERVER_URL, server.url());
        // Ten days left: the dialog offers the renewal.
        String expires = LocalDateTime.now().plusDays(10).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        server.add4GModule(IMEI, expires);
        start = new FlightStart(22.5431, 114.0579, "H817D");
        start.standIn.with4GModule(IMEI);
        controller = Robolectric.buildActivity(H717AActivity.class).setup();
        H717AActivity screen = controller.get();
        waitFor(() -> start.app.drone.air4GData.getModule4GRenewBean() != null && start.standIn.rtmToken() != null);
        assertEquals(IMEI, start.app.drone.air4GData.getIMEI());
        // The module's RTM channel got the server's token (RTM sign-in).
        assertTrue(start.standIn.rtmToken().startsWith("006"));

        screen.findViewById(R.id.ll4GModule).performClick();
        Dialog module = ShadowDialog.getLatestDialog();
        TextView expiry = module.findViewById(R.id.tv4GExpirationTime);
        assertEquals(View.VISIBLE, expiry.getVisibility());
        assertTrue(expiry.getText().toString().startsWith(expires.substring(0, 4)));

        module.findViewById(R.id.tv4GRenewBtn).performClick();
        View buy = ShadowDialog.getLatestDialog().findViewById(R.id.tvBuyNow);
        waitFor(buy::hasOnClickListeners);
        buy.performClick();
        waitFor(() -> !module.isShowing());
        assertEquals(1, server.orders4G());
        assertEquals(expires, start.app.drone.air4GData.getModule4GRenewBean().getData().getExpireTime());
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        if (start != null) start.close();
        if (server != null) server.stop();
        System.clearProperty(CommonUrl.SERVER_URL);
    }
}
