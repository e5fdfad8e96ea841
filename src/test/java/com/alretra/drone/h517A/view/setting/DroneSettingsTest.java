/*
 * Opens the drone settings from the flight screen's settingBtn through openSettings. That helper
 * waits for the drone's certification, taps the button and builds DroneSettingActivity from the
 * recorded intent. CalibrationsTest reuses it. The tab test visits every tab and then sends a
 * relay setting. The battery tests program a battery into the simulated drone and compare the
 * battery tab's texts through assertBattery. tearDown closes whichever controllers a test stored
 * in the fields.
 */
package com.alretra.drone.h517A.view.setting;

import static com.alretra.drone.FlightStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.MAVLink.common.msg_command_long;
import com.alretra.drone.FlightStart;
import com.alretra.drone.R;
import com.alretra.drone.h517A.H517AActivity;
import com.alretra.drone.h717A.H717AActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


/**
 * The drone settings as the H517A flight screen's head panel opens them (settingBtn), on the
 * drone stand-in: each tab opens with its head, the flight tab shows the certification the drone
 * reports in its heartbeat, a changed setting (anti-flicker 50 Hz) reaches the drone, and the
 * battery tab (on the H817D screen too) shows the battery the drone reports.
 */
@RunWith(RobolectricTestRunner.class)
public class DroneSettingsTest {
    /**
     * Set per test. tearDown closes it last, after the screens that use it.
     */
    private FlightStart start;
    private ActivityController<H517AActivity> flight;
    private ActivityController<H717AActivity> h717;
    private ActivityController<DroneSettingActivity> settings;

    @Test
    public void eachTabOpensShowsTheDroneAndSendsAChange() throws Exception {
        DroneSettingActivity page = openSettings();
        // The relay tab comes last, so it is still open for the anti-flicker tap after the loop.
        int[] tabs = {R.id.setCloundLay, R.id.remoteControlSettingsRBtn, R.id.batteryLay,
                R.id.mapSettingsRBtn, R.id.otherSettingsRBtn, R.id.flightParameterSettingsRBtn,
                R.id.relaysettingsRBtn};
        for (int tab : tabs) {
            page.findViewById(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Every tab keeps its head with the close button.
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

    /**
     * The battery tab shows the battery the drone reports, on the H817D screen (the H717 family's two
     * messages: two cells, mV) and on the H517A screen (one message: cells in 0.1 V, its capacity
     * shown 5 % higher); both show 0.9 of the temperature reading (30 °C: 27 °C).
     */
    @Test
    public void batteryTabOfTheH817DShowsTheBatteryTheDroneReports() throws Exception {
        // Taken before the drone starts, so the time since then bounds the flight time the drone
        // can report.
        long on = System.currentTimeMillis();
        start = new FlightStart(22.5431, 114.0579, "H817D");
        // Capacity 1800 mAh, reading 30, then two cells in mV. The pack shows their sum: 4150 +
        // 4120 = 8270 mV, shown as 8.27V.
        start.standIn.setBattery(1800, 30, 4150, 4120);
        h717 = Robolectric.buildActivity(H717AActivity.class).setup();
        assertBattery(batteryTab(h717.get()), on, "8.27V", "1800mah", "4.150V", "4.120V");
    }

    @Test
    public void batteryTabOfTheH517AShowsTheBatteryTheDroneReports() throws Exception {
        long on = System.currentTimeMillis();
        start = new FlightStart(22.5431, 114.0579, "H517A");
        // Four cells sum to 4.1 + 4.0 + 3.9 + 4.2 = 16.2V. Capacity 2000 × 1.05 = 2100, shown as
        // 2100mah.
        start.standIn.setBattery(2000, 30, 4100, 4000, 3900, 4200);
        flight = Robolectric.buildActivity(H517AActivity.class).setup();
        assertBattery(batteryTab(flight.get()), on, "16.2V", "2100mah", "4.1V", "4.0V", "3.9V", "4.2V");
    }

    private DroneSettingActivity batteryTab(Activity screen) throws Exception {
        DroneSettingActivity page = openSettings(start, screen).get();
        // Only the tab is tapped. assertBattery's wait covers the time the tab needs to show the
        // values.
        page.findViewById(R.id.batteryLay).performClick();
        return page;
    }

    /** Pack, capacity, 27 °C and cells as given; the time flown is the stand-in's time on, at most the time since on. */
    private static void assertBattery(DroneSettingActivity page, long on, String pack, String capacity, String... cells) throws Exception {
        // Waits for the pack voltage and for a flight time past 00:00, so every value comes from
        // the drone's report.
        waitFor(() -> pack.contentEquals(text(page, R.id.surplusTotalVoltage)) && !"00:00".equals(text(page, R.id.hasFlightTime)));
        assertEquals(capacity, text(page, R.id.surplusTotalPower));
        assertEquals("27°C", text(page, R.id.batteryTemperature));
        int[] cellTexts = {R.id.batteryOneText, R.id.batteryTwoText, R.id.batteryThreeText, R.id.batteryFourText};
        // Only as many cells as given are checked: two on the H817D, four on the H517A.
        for (int i = 0; i < cells.length; i++) assertEquals(cells[i], text(page, cellTexts[i]));
        String[] flown = text(page, R.id.hasFlightTime).split(":");
        // mm:ss turned into seconds, e.g. 01:05 is 65. Only an upper bound is checked, since the
        // exact time flown depends on timing.
        assertTrue(Integer.parseInt(flown[0]) * 60 + Integer.parseInt(flown[1]) <= (System.currentTimeMillis() - on) / 1000);
    }

    private static String text(DroneSettingActivity page, int id) {
        TextView view = page.findViewById(id);
        // A missing view yields "" rather than a NullPointerException, so a wait keeps polling
        // until the view exists.
        return view == null ? "" : view.getText().toString();
    }

    /** Once the flight screen knows the drone certified, taps its head panel's settings button. */
    public static ActivityController<DroneSettingActivity> openSettings(FlightStart start, Activity screen) throws Exception {
        // Both conditions are needed: the button must exist and the drone must report
        // certification before the settings open.
        waitFor(() -> screen.findViewById(R.id.settingBtn) != null
                && start.app.drone.airRelayEquipmentCertification.isAirEquipmentCertification());
        screen.findViewById(R.id.settingBtn).performClick();
        // Peeking does not consume the intent, so getNextStartedActivity below still finds it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DroneSettingActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(DroneSettingActivity.class, next).setup();
    }

    private DroneSettingActivity openSettings() throws Exception {
        start = new FlightStart(22.5431, 114.0579, "H517A");
        flight = Robolectric.buildActivity(H517AActivity.class).setup();
        settings = openSettings(start, flight.get());
        return settings.get();
    }

    @After
    public void tearDown() throws Exception {
        if (settings != null) settings.pause().stop().destroy();
        if (flight != null) flight.pause().stop().destroy();
        if (h717 != null) h717.pause().stop().destroy();
        if (start != null) start.close();
    }
}
