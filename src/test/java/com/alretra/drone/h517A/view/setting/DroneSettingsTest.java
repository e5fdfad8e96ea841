package com.alretra.drone.h517A.view.setting;

import static com.alretra.drone.FlightStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.IxbeNex.common.msg_command_long;
import com.alretra.drone.FlightStart;
import com.alretra.drone.R;
import com.alretra.drone.h517A.H517AActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


/**
 * The drone settings as the H517A flight screen's head panel opens them (settingBtn), on the
 * drone stand-in: each tab opens with its head, the flight tab shows the certification the drone
 * reports in its heartbeat, and a changed setting (anti-flicker 50 Hz) reaches the drone.
 */
@RunWith(RobolectricTestRunner.class)
public class DroneSettingsTest {
    private FlightStart start;
    private ActivityController<H517AActivity> flight;
    private ActivityController<DroneSettingActivity> settings;

    @Test
    public void eachTabOpensShowsTheDroneAndSendsAChange() throws Exception {
        DroneSettingActivity page = openSettings();
        int[] tabs = {R.id.setCloundLay, R.id.remoteControlSettingsRBtn, R.id.batteryLay,
                R.id.mapSettingsRBtn, R.id.otherSettingsRBtn, R.id.flightParameterSettingsRBtn,
                R.id.relaysettingsRBtn};
        for (int tab : tabs) {
            page.findViewById(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(page.findViewById(R.id.settingClose));
            if (tab == R.id.flightParameterSettingsRBtn) {
                TextView certification = page.findViewById(R.id.otherAuthenticationStatus);
                assertEquals(page.getString(R.string.alretra_501_setting_other_equipment_certification_yes),
                        certification.getText().toString());
            }
        }
        // The relay tab is open: anti-flicker 50 Hz goes to the drone as camera parameter 39 = 2.
        page.findViewById(R.id.tvAntiFlicker50hz).performClick();
        waitFor(() -> start.received(msg_command_long.class, 0, m -> m.command == 180 && m.target_component == 39 && m.param1 == 2));
    }

    /** Starts the program up to the flight screen, then taps the head panel's settings button. */
    public static ActivityController<DroneSettingActivity> openSettings(FlightStart start,
            ActivityController<H517AActivity> flight) throws Exception {
        H517AActivity screen = flight.get();
        waitFor(() -> screen.findViewById(R.id.settingBtn) != null
                && start.app.drone.airRelayEquipmentCertification.isAirEquipmentCertification());
        screen.findViewById(R.id.settingBtn).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DroneSettingActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(DroneSettingActivity.class, next).setup();
    }

    private DroneSettingActivity openSettings() throws Exception {
        start = new FlightStart(22.5431, 114.0579, "H517A");
        flight = Robolectric.buildActivity(H517AActivity.class).setup();
        settings = openSettings(start, flight);
        return settings.get();
    }

    @After
    public void tearDown() throws Exception {
        if (settings != null) settings.pause().stop().destroy();
        if (flight != null) flight.pause().stop().destroy();
        if (start != null) start.close();
    }
}
