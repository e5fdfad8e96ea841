/*
 * Covers the H517A mode list end to end. Each test opens H517AActivity through FlightStart;
 * openFlyingScreen also waits until the motors run and the altitude passes 5 m. The test then
 * picks one mode with chooseMode, which opens the mode dialog and clicks the row at that mode's
 * index in FuntionModes. It clicks through the mode's dialog or panel and proves the outcome
 * either by a text findText locates on screen or by a message that start.received has logged.
 * commandSent and lineActions both scan that same log. start and controller are built anew in
 * every test and released by tearDown, activity first, then the link.
 */
package com.alretra.drone.h517A;

import static com.alretra.drone.FlightStart.findText;
import static com.alretra.drone.FlightStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.MAVLink.common.msg_command_long;
import com.MAVLink.common.msg_servo_output_raw;
import com.alretra.drone.FlightStart;
import com.alretra.drone.HomeStart;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.bean.FuntionModes;
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseFollowTypeDialog;
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseWaypointTypeDialog;
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.LineModeDialogFragment;
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.OriginalityGuideDialog;
import com.alretra.drone.dialogs.CustomDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The H517A flight screen's mode list (the mode button of ModeFragment) on the drone stand-in,
 * whose quad status reports the motors and the flight mode: a mode that needs a flying drone is
 * refused on the ground; the waypoint mode asks for its kind and opens the waypoint planning; the
 * time-lapse's free mode starts on the drone. With the drone flying (20 m up), surround, follow,
 * the shooting mode, originality's helix and line each open their panel and send their command.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightModesTest {
    /**
     * Holds the app, start.standIn and the log of received messages; openFlightScreen sets it.
     */
    private FlightStart start;
    private ActivityController<H517AActivity> controller;

    @Test
    public void surroundIsRefusedWhileTheMotorsAreStopped() throws Exception {
        H517AActivity screen = openFlightScreen();
        // Only openFlightScreen runs here, so the motors stay stopped and the refusal shows as the
        // alretra_501_open_fly tip rather than a panel.
        chooseMode(screen, "SURROUND");
        String tip = screen.getString(R.string.alretra_501_open_fly);
        waitFor(() -> findText(screen.getWindow().getDecorView(), tip) != null);
    }

    @Test
    public void waypointAsksForItsKindAndOpensThePlanning() throws Exception {
        H517AActivity screen = openFlightScreen();
        chooseMode(screen, "WAYPOINT");
        // The kind is asked in its own dialog; until that shows, getLatestDialog can still return
        // the mode list, so the wait is on this class.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof H501MChooseWaypointTypeDialog);
        Dialog kind = ShadowDialog.getLatestDialog();
        // Tapping waypointWriteLay is proven only by the alretra_501_notify_map_szie tip
        // appearing, not by a started activity.
        kind.findViewById(R.id.waypointWriteLay).performClick();
        String tip = screen.getString(R.string.alretra_501_notify_map_szie);
        waitFor(() -> findText(screen.getWindow().getDecorView(), tip) != null);
    }

    @Test
    public void timeLapseFreeModeStartsOnTheDrone() throws Exception {
        H517AActivity screen = openFlightScreen();
        chooseMode(screen, "DELAYCAM");
        // freeMode may not exist until the time-lapse panel is inflated, hence the null check
        // before isShown.
        waitFor(() -> screen.findViewById(R.id.freeMode) != null && screen.findViewById(R.id.freeMode).isShown());
        screen.findViewById(R.id.freeMode).performClick();
        // The free mode's tip, then its panel with the start button.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog && ShadowDialog.getLatestDialog().isShowing());
        // The tip dialog's positiveButton is what leads on to the panel holding GOText.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        waitFor(() -> screen.findViewById(R.id.GOText).isShown());
        screen.findViewById(R.id.GOText).performClick();
        // COMMAND_LONG 180 to the time-lapse component (16) of the camera.
        waitFor(() -> start.received(msg_command_long.class, 0, c -> c.command == 180 && c.target_component == 16));
    }

    @Test
    public void surroundOnAFlyingDroneCirclesWhereItWas() throws Exception {
        H517AActivity screen = openFlyingScreen();
        chooseMode(screen, "SURROUND");
        waitFor(() -> screen.findViewById(R.id.nextOne) != null && screen.findViewById(R.id.nextOne).isShown());
        screen.findViewById(R.id.currentPlace).performClick(); // the centre: where the drone is now
        start.standIn.flyTo(LAT + 0.0002, LON); // 22 m north of it
        // Waits until the app's GPS latitude matches the moved drone within 1e-6 degrees, about
        // 0.1 m, so nextOne is tapped after the new position is known.
        waitFor(() -> Math.abs(start.app.drone.airGPS.getAirLat() - (LAT + 0.0002)) < 1e-6);
        screen.findViewById(R.id.nextOne).performClick();
        waitFor(() -> screen.findViewById(R.id.startSurround).isShown());
        screen.findViewById(R.id.startSurround).performClick();
        // The surround start shows as a COMMAND_LONG with command 18 in the received log.
        waitFor(() -> commandSent(18) != null);
    }

    @Test
    public void followOnAFlyingDroneFollowsThePhone() throws Exception {
        H517AActivity screen = openFlyingScreen();
        // The phone's position, as the model selection starts it: a fix of 10 satellites 33 m south of the drone.
        shadowOf(start.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        start.app.drone.gpsManager.openLocation();
        Location phone = new Location(LocationManager.GPS_PROVIDER);
        phone.setLatitude(LAT - 0.0003);
        phone.setLongitude(LON);
        phone.setTime(System.currentTimeMillis());
        Bundle extras = new Bundle();
        extras.putInt("satellites", 10);
        phone.setExtras(extras);
        // simulateLocation hands the fix to the listeners registered on the app's LocationManager.
        shadowOf(start.app.getSystemService(LocationManager.class)).simulateLocation(phone);
        chooseMode(screen, "FOLLOW");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof H501MChooseFollowTypeDialog);
        // In the follow-kind dialog waypointWriteLay leads to the follow panel; waypointHisLay in
        // the same dialog leads to the shooting mode, as the next test uses.
        ShadowDialog.getLatestDialog().findViewById(R.id.waypointWriteLay).performClick();
        waitFor(() -> screen.findViewById(R.id.nomalFllow) != null && screen.findViewById(R.id.nomalFllow).isShown());
        start.standIn.flyTo(LAT, LON); // its next position: the panel reads height and distance from it
        // Half a second of real time lets the drone's next position arrive over the link before
        // the panel reads it.
        Thread.sleep(500);
        // The panel ignores a tap within a second of the last one (of any panel).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // leftBtn belongs to the fragment in modeDialogView, so it is looked up under that
        // fragment's view.
        screen.getSupportFragmentManager().findFragmentById(R.id.modeDialogView).requireView().findViewById(R.id.leftBtn).performClick();
        // COMMAND_LONG 191: follow on (param1 1), of the panel's kind (param2 2).
        waitFor(() -> commandSent(191) != null);
        // commandSent returns the first 191 sent, so the parameter checks apply to that first one.
        msg_command_long follow = commandSent(191);
        assertEquals(1f, follow.param1, 0f);
        assertEquals(2f, follow.param2, 0f);
    }

    @Test
    public void shootingModeOnAFlyingDroneAsksForTheTarget() throws Exception {
        H517AActivity screen = openFlyingScreen();
        // Messages already logged are counted first, so the wait below needs a new one, not one
        // sent while the screen started.
        int gimbalBefore = start.received(msg_servo_output_raw.class, 0).size();
        chooseMode(screen, "FOLLOW");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof H501MChooseFollowTypeDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.waypointHisLay).performClick();
        // The guide is left open; the gimbal message is expected while it shows.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof OriginalityGuideDialog && ShadowDialog.getLatestDialog().isShowing());
        // The gimbal's direction goes to the drone first (SERVO_OUTPUT_RAW).
        waitFor(() -> start.received(msg_servo_output_raw.class, 0).size() > gimbalBefore);
    }

    @Test
    public void originalityOnAFlyingDroneStartsTheHelix() throws Exception {
        H517AActivity screen = openFlyingScreen();
        chooseMode(screen, "ORIGINALITY");
        // Both the fragment and its view must exist before requireView can be called without
        // throwing.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.originalityLay) != null
                && screen.getSupportFragmentManager().findFragmentById(R.id.originalityLay).getView() != null);
        View menu = screen.getSupportFragmentManager().findFragmentById(R.id.originalityLay).requireView();
        menu.findViewById(R.id.helixCamera).performClick();
        waitFor(() -> menu.findViewById(R.id.helixGO).isShown());
        menu.findViewById(R.id.helixGO).performClick();
        // COMMAND_LONG 203: its speed (param7 3) and angle (2) set, then the helix starts (1).
        waitFor(() -> start.received(msg_command_long.class, 0, m -> m.command == 203 && m.param7 == 1));
    }

    @Test
    public void lineOnAFlyingDroneShowsThenFliesItsLine() throws Exception {
        H517AActivity screen = openFlyingScreen();
        chooseMode(screen, "LINE");
        // Waiting for both the LineModeDialogFragment and a shown showLine keeps the click from
        // landing on a panel still being set up.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.modeDialogView) instanceof LineModeDialogFragment
                && screen.findViewById(R.id.showLine) != null && screen.findViewById(R.id.showLine).isShown());
        screen.findViewById(R.id.showLine).performClick();
        // COMMAND_LONG 252: param1 3 the preview, then 1 the start.
        waitFor(() -> lineActions().contains(3f) && screen.findViewById(R.id.startLine) != null && screen.findViewById(R.id.startLine).isShown());
        screen.findViewById(R.id.startLine).performClick();
        waitFor(() -> lineActions().contains(1f));
    }

    @Test
    public void lineSpeedTakesAFractionWhileItIsTyped() throws Exception {
        H517AActivity screen = openFlyingScreen();
        chooseMode(screen, "LINE");
        waitFor(() -> screen.findViewById(R.id.showSpeed) != null && screen.findViewById(R.id.showSpeed).isShown());
        // showSpeed is read as an EditText so its text can be set and read back.
        android.widget.EditText speed = screen.findViewById(R.id.showSpeed);
        // The field holds only the decimal point on the way to, say, ".5"; it is left as typed.
        speed.setText(".");
        assertEquals(".", speed.getText().toString());
    }

    /**
     * Collects param1 of every COMMAND_LONG 252 in arrival order; repeats are kept, so contains
     * only asks whether that action was ever sent.
     */
    private java.util.List<Float> lineActions() {
        java.util.List<Float> actions = new java.util.ArrayList<>();
        for (msg_command_long m : start.received(msg_command_long.class, 0)) {
            if (m.command == 252) actions.add(m.param1);
        }
        return actions;
    }

    /**
     * Both open helpers use these coordinates, so flyTo(LAT, LON) keeps the drone over the point
     * where the screen opened.
     */
    private static final double LAT = 22.5431, LON = 114.0579;

    /** The flight screen with the drone flying (motors running) where the screen opened. */
    private H517AActivity openFlyingScreen() throws Exception {
        HomeStart.addStorageVolume(); // the flight's record starts with the motors
        H517AActivity screen = openFlightScreen();
        start.standIn.flyTo(LAT, LON);
        // The 5 m bar only requires the drone to be clearly airborne; the climb itself goes
        // higher.
        waitFor(() -> start.app.drone.airHeartBeat.isMotorRunning() && start.app.drone.airBaseParameters.getAltitude() > 5);
        return screen;
    }

    /** The first COMMAND_LONG of this command the stand-in received, or null. */
    private msg_command_long commandSent(int command) {
        // Scans the log in arrival order and returns the first match.
        for (msg_command_long m : start.received(msg_command_long.class, 0)) {
            if (m.command == command) return m;
        }
        return null;
    }

    /** Starts the program up to the H517A flight screen, with the stand-in's quad status read. */
    private H517AActivity openFlightScreen() throws Exception {
        start = new FlightStart(LAT, LON, "H517A");
        controller = Robolectric.buildActivity(H517AActivity.class).setup();
        H517AActivity screen = controller.get();
        // The quad status reports the motors and the flight mode, so no mode is chosen before it
        // is read.
        waitFor(() -> start.app.drone.airMode.getQuad_status() != null);
        return screen;
    }

    /** Opens the mode list with the screen's mode button and taps the mode of this id. */
    private static void chooseMode(H517AActivity screen, String modeId) throws Exception {
        // alretraMenuRockerBtnOpen is the screen's mode button; it opens the dialog holding
        // modeTypeList.
        screen.findViewById(R.id.alretraMenuRockerBtnOpen).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.modeTypeList);
        // The list shows the screen's modes in the order FuntionModes gives them.
        java.util.List<FuntionModes> modes = new FuntionModes(screen).getFunctionModes();
        for (int i = 0; i < modes.size(); i++) {
            if (modeId.equals(modes.get(i).getModeId())) {
                shadowOf(list).performItemClick(i);
                return;
            }
        }
        // Reached only when no row matches; modeId is never null here, so this always fails with
        // the message "no mode " and the id.
        assertNull("no mode " + modeId, modeId);
    }

    @After
    public void tearDown() throws Exception {
        // The activity goes down before start.close(), so the screen stops using the link before
        // the link closes.
        if (controller != null) controller.pause().stop().destroy();
        if (start != null) start.close();
    }
}
