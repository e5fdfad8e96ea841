package com.alretra.drone.h717A;

import static com.alretra.drone.FlightStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.MAVLink.common.msg_command_long;
import com.alretra.drone.FlightStart;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.bean.Common;
import com.alretra.drone.h517A.common.H517Constant;
import com.mapbox.geojson.Point;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.StorageVolumeBuilder;

/**
 * The H717 flight screen on the drone's direct line (here the drone stand-in on 127.0.0.1): a
 * return request of type 21 (as the remote asks it) goes out to the drone as a return to the
 * take-off point, recorded as the user's return-home action; the top bar shows the telemetry the
 * drone sends; a map tap with the waypoint tool adds a waypoint.
 */
@RunWith(RobolectricTestRunner.class)
public class H717AReturnHomeTest {
    private FlightStart start;
    private ActivityController<H717AActivity> controller;

    @Test
    public void returnRequest21ReachesTheDroneAsReturnToStartPoint() throws Exception {
        H717APresenter presenter = openScreenOnTheStandIn().hpresenter;
        // A return is asked of a flying drone: the screen cancels returns when the motors stop.
        start.standIn.flyTo(22.5431, 114.0579);
        waitFor(() -> presenter.getDrone().airHeartBeat.isMotorRunning());
        presenter.startReturnBack(21);

        int startPoint = H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_STARTFLY_POINT.getValue();
        // A COMMAND_LONG 20 (return to launch) of that return type.
        waitFor(() -> start.received(msg_command_long.class, 0, m -> m.command == 20 && m.param1 == startPoint));
        assertEquals(21, presenter.getDrone().airMode.getCurrentBackType());
        assertTrue(presenter.getDrone().airMode.isUserReturnBackTag());
        assertEquals(H517Constant.UserAction.UA_ReturnToHome.getValue(), H517Constant.INSTANCE.getCUserAction());
    }

    /** The return dialog refuses "my location" on a phone fix worse than 30 m: the take-off point stays chosen and shown. */
    @Test
    public void returnDialogRefusingMyLocationKeepsTheTakeOffPointChosen() throws Exception {
        H717APresenter presenter = openScreenOnTheStandIn().hpresenter;
        start.standIn.flyTo(22.5431, 114.0579);
        waitFor(() -> presenter.getDrone().airHeartBeat.isMotorRunning()
                && presenter.getDrone().airRelayEquipmentCertification.isAirEquipmentCertification());
        presenter.option(Common.EditorTools.UnLock);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.alretraMobilePoint) != null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.alretraTakeoffPoint).performClick();
        start.app.getLocalLatLon().setLocationAccuracy(50f);
        dialog.findViewById(R.id.alretraMobilePoint).performClick();
        assertFalse(((RadioButton) dialog.findViewById(R.id.alretraMobilePoint)).isChecked());
        assertTrue(((RadioButton) dialog.findViewById(R.id.alretraTakeoffPoint)).isChecked());
    }

    @Test
    public void topBarShowsTheSatellitesAndPackVoltageTheDroneReports() throws Exception {
        H717AActivity screen = openScreenOnTheStandIn();
        // The stand-in's GPS sees 12 satellites; its full pack holds 12.60 V (as the H517A's status list shows it).
        waitFor(() -> {
            TextView satellites = screen.findViewById(R.id.airGPSSignal);
            return satellites != null && "12".contentEquals(satellites.getText());
        });
        waitFor(() -> {
            TextView voltage = screen.findViewById(R.id.batteryV);
            return voltage != null && "12.6V".contentEquals(voltage.getText());
        });
    }

    /** The motors start: the screen begins the flight record, which notes the smart battery's version the drone reported. */
    @Test
    public void motorsStartingBeginTheFlightRecordWithTheBatteryVersion() throws Exception {
        openScreenOnTheStandIn();
        shadowOf(start.app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary",
                Environment.getExternalStorageDirectory(), "Internal storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).build());
        waitFor(() -> start.app.drone.airBaseParameters.getBatteryVersion() != null);
        start.standIn.flyTo(22.5431, 114.0579);
        waitFor(() -> start.app.getMTrackUtil().recordRunning);
    }

    /** With the waypoint tool chosen, a tap that the map hands to the screen adds a waypoint to the mission. */
    @Test
    public void mapTapWithTheWaypointToolAddsAWaypoint() throws Exception {
        H717AActivity screen = openScreenOnTheStandIn();
        screen.editorToolChanged(Common.EditorTools.MARKER);
        screen.onMapClick(Point.fromLngLat(114.0589, 22.5431));
        assertEquals(1, start.app.getAirMission().getWaypointNumber());
    }

    /** Starts the drone stand-in and opens the H717 flight screen on it, as the app does after consent. */
    private H717AActivity openScreenOnTheStandIn() throws Exception {
        // H817D: what the model selection (NewSelectTableActivity) sets before it opens this screen.
        start = new FlightStart(22.5431, 114.0579, "H817D");
        controller = Robolectric.buildActivity(H717AActivity.class).setup();
        return controller.get();
    }

    @After
    public void tearDown() throws Exception {
        // Leaving the screen ends what it started (the flight record among them).
        if (controller != null) controller.pause().stop().destroy();
        if (start != null) start.close();
    }

}
