/*
 * Drives the flight screen's map under Robolectric, over the drone link that FlightStart opens at
 * LAT, LON. The @Before builds the activity and idles the main looper so its fragments attach. It
 * then reaches AirMapBoxFragment as a child of the R.id.mapview fragment and waits until the
 * drone's reported position shows as a point annotation. Tests then either push MAVLink state into
 * app.drone or tap the MapView through tap(). They read back the map's annotation managers, or the
 * msg_mission_item messages that FlightStart recorded as received. tearDown checks for null, so it
 * still runs cleanly when setup failed part way.
 */
package com.alretra.drone.alretraDrone.view.airmap;

import static com.alretra.drone.FlightStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.MAVLink.common.msg_local_position_ned;
import com.MAVLink.common.msg_mission_item;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.FlightStart;
import com.alretra.drone.R;
import com.alretra.drone.h517A.H517AActivity;
import com.alretra.drone.alretraDrone.bean.Common;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.MapView;
import com.mapbox.maps.ScreenCoordinate;
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationDragListener;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The flight map as the flight screen hosts it, with the drone stand-in on 127.0.0.1: the drone and
 * its home point, and a waypoint mission added, edited and uploaded on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightMapTest {
    /**
     * The point FlightStart places the drone at. marker() matches against positions within 1e-5
     * degrees, and the taps are placed 0.001 degrees of longitude either side of it.
     */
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
        // Runs the posted fragment transactions and map setup, so the nested fragments exist
        // before findFragmentById looks for them.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = screen.getSupportFragmentManager().findFragmentById(R.id.mapview);
        // The map fragment is held by the child fragment manager of the R.id.mapview fragment, not
        // by the activity's own manager.
        map = (AirMapBoxFragment) host.getChildFragmentManager().findFragmentById(R.id.editmapview);
        // The drone's GPS position reaches the map as its marker.
        waitFor(() -> marker(LAT, LON) != null);
    }

    @Test
    public void flightMapShowsTheDroneAndItsHomePoint() throws Exception {
        // The drone reports its home point (LOCAL_POSITION_NED: y longitude, z latitude).
        msg_local_position_ned home = new msg_local_position_ned();
        // As floats, 114.0561 and 22.5420 round by a few millionths of a degree, which is well
        // inside marker()'s 1e-5 match.
        home.y = 114.0561f;
        home.z = 22.5420f;
        app.drone.airBaseParameters.setBaseValue(home);
        waitFor(() -> marker(22.5420, 114.0561) != null);
        // Exact counts are checked, so a marker added a second time for a repeated position report
        // would fail here.
        assertEquals(2, map.getPointAnnotationManager().getAnnotations().size());
        assertEquals(1, map.getPolylineAnnotationManager().getAnnotations().size());
    }

    @Test
    public void waypointsAddedOnTheMapAreEditedAndUploadedToTheDrone() throws Exception {
        // Centres the camera on the drone at zoom 16, so pixelForCoordinate in tap() puts the
        // ±0.001 degree points inside the view.
        map.getMapboxMap().setCamera(new CameraOptions.Builder().center(Point.fromLngLat(LON, LAT)).zoom(16.0).build());
        // The right panel's waypoint tool, then two taps on the map.
        screen.editorToolChanged(Common.EditorTools.MARKER);
        // Both points lie on empty map away from the drone marker, so with the MARKER tool each
        // tap adds one waypoint.
        tap(Point.fromLngLat(LON + 0.001, LAT));
        tap(Point.fromLngLat(LON - 0.001, LAT));
        assertEquals(2, app.airMission.getWaypointNumber());

        // The first waypoint's marker is dragged to a new place, as the map's drag gesture does.
        PointAnnotation first = null;
        // Picks the draggable annotation at the first waypoint's longitude, LON + 0.001; the drone
        // marker at LON cannot match.
        for (PointAnnotation a : map.getPointAnnotationManager().getAnnotations()) {
            if (a.isDraggable() && Math.abs(a.getPoint().longitude() - (LON + 0.001)) < 1e-5) first = a;
        }
        // Iterates over a copy in case a listener changes the list. Each listener gets start, move
        // and finish in the gesture's order, and the point is set before the drag call so the
        // listener reads the new position.
        for (OnPointAnnotationDragListener l : new ArrayList<>(map.getPointAnnotationManager().getDragListeners())) {
            l.onAnnotationDragStarted(first);
            first.setPoint(Point.fromLngLat(114.0600, 22.5450));
            l.onAnnotationDrag(first);
            l.onAnnotationDragFinished(first);
        }

        // The upload tool: the first waypoint goes to the drone (the next ones follow its requests).
        screen.editorToolChanged(Common.EditorTools.uploadWaypoint);
        // Only the first item is awaited, because later items go out only as the drone asks for
        // them.
        waitFor(() -> !missionItems().isEmpty());
        msg_mission_item sent = missionItems().get(0);
        assertEquals(1, sent.seq);
        assertEquals(2f, sent.param3, 0f);
        // The dragged position, not the tapped one, is what reaches the drone, with x as latitude
        // and y as longitude.
        assertEquals(22.5450, sent.x, 1e-4);
        assertEquals(114.0600, sent.y, 1e-4);
    }

    /**
     * Sends a down and an up at the same pixel 50 ms apart, which reads as a single tap. It then
     * advances the looper by 400 ms of virtual time so the map's tap handling has run before the
     * next call.
     */
    private void tap(Point point) {
        MapView view = map.getMapView();
        ScreenCoordinate p = map.getMapboxMap().pixelForCoordinate(point);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, (float) p.getX(), (float) p.getY(), 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, (float) p.getX(), (float) p.getY(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /**
     * Every msg_mission_item the drone side has received, counted from index 0 of FlightStart's
     * log.
     */
    private List<msg_mission_item> missionItems() {
        return start.received(msg_mission_item.class, 0);
    }

    /**
     * Returns the first point annotation within 1e-5 degrees in both axes, or null; the null
     * return is what waitFor polls on.
     */
    private PointAnnotation marker(double lat, double lon) {
        for (PointAnnotation a : map.getPointAnnotationManager().getAnnotations()) {
            Point p = a.getPoint();
            if (Math.abs(p.latitude() - lat) < 1e-5 && Math.abs(p.longitude() - lon) < 1e-5) return a;
        }
        return null;
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        if (start != null) start.close();
    }
}
