/*
 * Runs each calibration from the drone settings against the simulated drone that FlightStart
 * provides. A test opens DroneSettingActivity from a flight screen through
 * DroneSettingsTest.openSettings and starts a calibration. It then waits for the msg_command_long
 * 241 with that calibration's param6 among the messages the drone received, and for the result
 * text. The controllers live in fields, so tearDown can close whichever screens a test created.
 */
package com.alretra.drone.h517A.view.setting;

import static com.alretra.drone.FlightStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.MAVLink.common.msg_command_long;
import com.alretra.drone.FlightStart;
import com.alretra.drone.R;
import com.alretra.drone.dialogs.EquipmentCertificationDialog;
import com.alretra.drone.h517A.H517AActivity;
import com.alretra.drone.h717A.H717AActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Calibrations from the drone settings (opened from the H517A flight screen; the advanced gimbal
 * calibration from the H717's) on the drone stand-in: the command 241 goes to the drone and the
 * screens follow its answers to their end.
 */
@RunWith(RobolectricTestRunner.class)
public class CalibrationsTest {
    /**
     * Set by each test, or by openSettings, before any screen is built.
     */
    private FlightStart start;
    private ActivityController<H517AActivity> flight;
    private ActivityController<H717AActivity> h717;
    private ActivityController<DroneSettingActivity> settings;

    @Test
    public void gimbalCalibrationEndsInTheFlightScreensSuccessTip() throws Exception {
        DroneSettingActivity page = openSettings(R.id.setCloundLay);
        page.findViewById(R.id.cCalibration).performClick();
        // The confirmation dialog's OK sends the gimbal calibration (param6 5) and closes the settings.
        ShadowDialog.getLatestDialog().findViewById(R.id.alretraCommonConfirm).performClick();
        // The offset 0 searches everything the drone has received since it started.
        waitFor(() -> start.received(msg_command_long.class, 0, m -> m.command == 241 && m.param6 == 5));
        String success = page.getString(R.string.alretra_zino_yuntai_calibration_success);
        // The settings close after the confirmation, so the success tip is looked for on the
        // flight screen's views.
        waitFor(() -> shows(flight.get().getWindow().getDecorView(), success));
    }

    @Test
    public void advancedGimbalCalibrationOfAnH717FollowsTheDroneToItsEnd() throws Exception {
        // The advanced gimbal settings are offered for the H717 family: its flight screen's settings.
        start = new FlightStart(22.5431, 114.0579, "H717D");
        h717 = Robolectric.buildActivity(H717AActivity.class).setup();
        H717AActivity screen = h717.get();
        settings = DroneSettingsTest.openSettings(start, screen);
        DroneSettingActivity page = settings.get();
        page.findViewById(R.id.setCloundLay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // isShown also requires every parent to be visible, so this proves the entry is offered on
        // this model.
        assertTrue(page.findViewById(R.id.rlCloudAdvancedSet).isShown());
        page.findViewById(R.id.rlCloudAdvancedSet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.cloudAdvancedCalibration).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        YuntaiCalibrationActivity gimbal = Robolectric.buildActivity(YuntaiCalibrationActivity.class, next).setup().get();
        gimbal.findViewById(R.id.startBtn).performClick();
        // target_component 1 is required as well, unlike the simpler gimbal test.
        waitFor(() -> start.received(msg_command_long.class, 0, m -> m.command == 241 && m.param6 == 5 && m.target_component == 1));
        TextView result = gimbal.findViewById(R.id.text2);
        waitFor(() -> gimbal.getString(R.string.alretra_zino_yuntai_calibration_success).contentEquals(result.getText()));
    }

    @Test
    public void imuCalibrationShowsTheDronesResult() throws Exception {
        DroneSettingActivity page = openSettings(R.id.flightParameterSettingsRBtn);
        page.findViewById(R.id.imuCalibration).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        IMUCalibrationActivity imu = Robolectric.buildActivity(IMUCalibrationActivity.class, next).setup().get();
        imu.findViewById(R.id.startBtn).performClick();
        waitFor(() -> start.received(msg_command_long.class, 0, m -> m.command == 241 && m.param6 == 7));
        TextView result = imu.findViewById(R.id.text2);
        waitFor(() -> imu.getString(R.string.alretra_calibration_success).contentEquals(result.getText()));
        // finishLay only becomes visible when the calibration has run to its end.
        assertEquals(View.VISIBLE, imu.findViewById(R.id.finishLay).getVisibility());

        // Once more, and the drone still asks for a calibration at the end: the screen says it failed.
        start.standIn.calibrationFails = true;
        imu.findViewById(R.id.close).performClick();
        // The same intent builds a fresh IMU screen, as reopening it from the settings would.
        IMUCalibrationActivity again = Robolectric.buildActivity(IMUCalibrationActivity.class, next).setup().get();
        again.findViewById(R.id.startBtn).performClick();
        TextView failed = again.findViewById(R.id.text2);
        waitFor(() -> again.getString(R.string.alretra_calibration_failed).contentEquals(failed.getText()));
    }

    @Test
    public void compassCalibrationRunsOnTheFlightScreenToItsEnd() throws Exception {
        DroneSettingActivity page = openSettings(R.id.flightParameterSettingsRBtn);
        page.findViewById(R.id.callCalibration_geomagnetic).performClick();
        // The settings close; back on the flight screen the calibration starts (param6 3).
        settings.pause().stop().destroy();
        settings = null;
        // Pausing and resuming brings the flight screen back to the front, as returning from the
        // settings does. That is where the compass calibration starts.
        flight.pause().resume();
        waitFor(() -> start.received(msg_command_long.class, 0, m -> m.command == 241 && m.param6 == 3));
        String success = page.getString(R.string.alretra_calibration_success);
        waitFor(() -> shows(flight.get().getWindow().getDecorView(), success));
    }

    @Test
    public void anUncertifiedDroneIsRefusedACalibration() throws Exception {
        DroneSettingActivity page = openSettings(R.id.setCloundLay);
        // The drone stops reporting certification, and the app must see that in its state before
        // the tap.
        start.standIn.certified = false;
        waitFor(() -> !start.app.drone.airRelayEquipmentCertification.isAirEquipmentCertification());
        page.findViewById(R.id.cCalibration).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        // An uncertified drone gets the EquipmentCertificationDialog screen instead of the
        // calibration.
        assertEquals(EquipmentCertificationDialog.class.getName(), next.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets any posted send run, so finding no command 241 at all is meaningful.
        assertEquals(false, start.received(msg_command_long.class, 0, m -> m.command == 241));
    }

    private DroneSettingActivity openSettings(int tab) throws Exception {
        // The H517A screen is the default, used by every test except the advanced gimbal one.
        start = new FlightStart(22.5431, 114.0579, "H517A");
        flight = Robolectric.buildActivity(H517AActivity.class).setup();
        settings = DroneSettingsTest.openSettings(start, flight.get());
        DroneSettingActivity page = settings.get();
        page.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** Whether a shown view of the tree has this text. */
    private static boolean shows(View v, String text) {
        // Compares text only, so a hidden TextView with this text also matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @After
    public void tearDown() throws Exception {
        // Settings first, then the flight screens, then the drone, each only if the test created
        // it.
        if (settings != null) settings.pause().stop().destroy();
        if (flight != null) flight.pause().stop().destroy();
        if (h717 != null) h717.pause().stop().destroy();
        if (start != null) start.close();
    }
}
