package com.alretra.drone.alretraDrone.view.waypoint;

import static com.alretra.drone.FlightStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.MAVLink.common.msg_mission_item;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.FlightStart;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.bean.Common;
import com.alretra.drone.alretraDrone.variables.mission.waypoints.AirWaypointh;
import com.alretra.drone.alretraDrone.view.airmap.AirMapBoxFragment;
import com.alretra.drone.alretraDrone.view.widgets.H501MCommonDialog;
import com.alretra.drone.h517A.H517AActivity;
import com.alretra.drone.widgets.SeekBarWithText.SeekBarWithText;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.MapView;
import com.mapbox.maps.ScreenCoordinate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * Waypoint missions on the H517A flight screen, with the drone stand-in on 127.0.0.1: a mission
 * saved when the drone takes it, listed in the map drawer's waypoint list, loaded back onto the
 * map and deleted from the list; a waypoint's height, speed and stay time set in its detail panel
 * and uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class WaypointMissionTest {
    private static final double LAT = 22.5431, LON = 114.0579;
    private FlightStart start;
    private AlretraDroneApplication app;
    private ActivityController<H517AActivity> controller;
    private H517AActivity screen;
    private AirMapBoxFragment map;

    @Before
    public void startFlightScreen() throws Exception {
        start = new FlightStart(LAT, LON, null);
        app = start.app;
        controller = Robolectric.buildActivity(H517AActivity.class).setup();
        screen = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = screen.getSupportFragmentManager().findFragmentById(R.id.mapview);
        map = (AirMapBoxFragment) host.getChildFragmentManager().findFragmentById(R.id.editmapview);
        map.getMapboxMap().setCamera(new CameraOptions.Builder().center(Point.fromLngLat(LON, LAT)).zoom(16.0).build());
        screen.editorToolChanged(Common.EditorTools.MARKER);
        // The drone's link is up and its GPS reported (the upload refuses a weak GPS) before any waypoint goes to it.
        waitFor(() -> app.drone.airConnectionStatus.isAirConnection() && app.drone.airGPS.isGpsSignalGood());
    }

    @Test
    public void uploadedMissionIsSavedListedLoadedBackAndDeleted() throws Exception {
        tap(Point.fromLngLat(LON + 0.001, LAT));
        tap(Point.fromLngLat(LON - 0.001, LAT));
        screen.editorToolChanged(Common.EditorTools.uploadWaypoint);
        // The drone asks for each next waypoint; once it has both, the mission is saved. (The screen sends a
        // waypoint again when no request came within its 100 ms tick, so the drone may get one twice.)
        waitFor(() -> missionItems().stream().map(item -> item.seq).distinct().count() == 2);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        app.getAirMission().clear();

        // The map drawer's waypoint list shows the saved mission; a tap loads it back.
        screen.isOpenDrawer(true, true);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment drawer = screen.getSupportFragmentManager().findFragmentById(R.id.sliding_drawer_content);
        drawer.getView().findViewById(R.id.llWaypointList).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = drawer.getView().findViewById(R.id.list_waypoints);
        waitFor(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, app.getAirMission().getWaypointNumber());
        assertEquals(LON + 0.001, ((AirWaypointh) app.getAirMission().getItems().get(0)).getCoordinate().longitude(), 1e-5);

        // A long press on the row and OK in the dialog delete the saved mission.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(-1, app.getCurrentAirline().getAirline_id());
    }

    @Test
    public void valuesSetInTheWaypointPanelGoIntoTheUpload() throws Exception {
        tap(Point.fromLngLat(LON + 0.001, LAT));
        // A tap on the waypoint's marker opens its panel.
        tap(Point.fromLngLat(LON + 0.001, LAT));
        assertEquals(1, app.getAirMission().getWaypointNumber());
        View panel = screen.getSupportFragmentManager().findFragmentById(R.id.containerItemDetail).getView();
        ((SeekBarWithText) panel.findViewById(R.id.altitudeView)).setValue(80);
        ((SeekBarWithText) panel.findViewById(R.id.waypointSpeed)).setValue(8);
        ((SeekBarWithText) panel.findViewById(R.id.waypointDelay)).setValue(10);

        screen.editorToolChanged(Common.EditorTools.uploadWaypoint);
        waitFor(() -> !missionItems().isEmpty());
        msg_mission_item sent = missionItems().get(0);
        assertEquals(80f, sent.z, 0f);
        assertEquals(80f, sent.param2, 0f);
        assertEquals(10f, sent.param1, 0f);
    }

    /** The waypoint dialog's return-height slider starts at the stored height, above 100 m too. */
    @Test
    public void waypointDialogSliderStartsAtTheReturnHeightGiven() {
        H501MCommonDialog dialog = new H501MCommonDialog(screen, "", "", "", "", 0, 0, H501MCommonDialog.WayPointMode, 150);
        dialog.show(screen);
        assertEquals(150, ((SeekBar) dialog.findViewById(R.id.progressHeight)).getProgress());
        dialog.dismiss();
    }

    private void tap(Point point) {
        MapView view = map.getMapView();
        ScreenCoordinate p = map.getMapboxMap().pixelForCoordinate(point);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, (float) p.getX(), (float) p.getY(), 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, (float) p.getX(), (float) p.getY(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private List<msg_mission_item> missionItems() {
        return start.received(msg_mission_item.class, 0);
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        if (start != null) start.close();
    }
}
