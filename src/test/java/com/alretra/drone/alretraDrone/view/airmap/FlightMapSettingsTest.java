/*
 * Before every test, starts the flight screen over a drone connection from FlightStart and finds
 * the AirMapBoxFragment nested in the screen's mapview fragment, then waits for its style to load.
 * Each test drives the screen with clicks and touches, running the main looper after each so that
 * posted work completes. It then reads back style URIs, annotations and saved preferences.
 * drawer() toggles the left slide button, so every call flips the drawer open or shut. tearDown
 * destroys the activity before closing the connection.
 */
package com.alretra.drone.alretraDrone.view.airmap;

import static com.alretra.drone.FlightStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.os.storage.StorageManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alretra.drone.FlightStart;
import com.alretra.drone.R;
import com.alretra.drone.h517A.H517AActivity;
import com.alretra.drone.h517A.view.setting.DroneSettingActivity;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.ScreenCoordinate;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation;
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.time.Duration;
import java.util.List;

/**
 * The flight screen's map beyond the drone and its home: the map type chosen in the side drawer,
 * the drone's track as it flies, and an alternate landing point set on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightMapSettingsTest {
    private static final double LAT = 22.5431, LON = 114.0579;
    private FlightStart start;
    private ActivityController<H517AActivity> controller;
    private H517AActivity screen;
    private AirMapBoxFragment map;

    @Before
    public void startFlightScreen() throws Exception {
        start = new FlightStart(LAT, LON, null);
        controller = Robolectric.buildActivity(H517AActivity.class).setup();
        screen = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = screen.getSupportFragmentManager().findFragmentById(R.id.mapview);
        map = (AirMapBoxFragment) host.getChildFragmentManager().findFragmentById(R.id.editmapview);
        // Later checks read the style's URI, so each one first waits for a non-null style.
        waitFor(() -> map.getMapboxMap().getStyle() != null);
    }

    @Test
    public void mapTypeChosenInTheDrawerRestylesTheMapAndIsKept() throws Exception {
        click(drawer(), R.id.alretraMapSatellite);
        waitFor(() -> map.getMapboxMap().getStyle() != null);
        assertEquals("mapbox://styles/mapbox/satellite-v9", map.getMapboxMap().getStyle().getStyleURI());
        // The choice is also saved as an int preference: 2 is what this button stores, and reading
        // back the default 1 would mean nothing was written.
        assertEquals(2, PreferencesUtils.getInstance().getInt(Constants.H517A_MAP_MODE, 1));
        click(screen.findViewById(R.id.slideButtonLeft)); // closes the drawer
        // This drawer() call opens the drawer again, and the satellite entry must still show as
        // selected.
        assertTrue(drawer().findViewById(R.id.alretraMapSatellite).isSelected());

        // The head bar's map entry opens the map settings; their type applies once the flight screen is back.
        click(screen.findViewById(R.id.topOne));
        // The head-bar click only records the intent, which is replayed here to build the settings
        // activity.
        ActivityController<DroneSettingActivity> settings =
                Robolectric.buildActivity(DroneSettingActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        click(settings.get().findViewById(R.id.mapModeSpiner));
        // The spinner opens a popup window, so its list is reached through the application
        // shadow's latest popup.
        ListView types = shadowOf(start.app).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        // Position 2 and id 2 pick the third map type.
        types.performItemClick(null, 2, 2);
        settings.pause().stop().destroy();
        // The flight screen picks up the new type on resume, so the style is awaited only after
        // the pause and resume.
        controller.pause().resume();
        waitFor(() -> map.getMapboxMap().getStyle() != null);
        assertEquals("mapbox://styles/mapbox/satellite-streets-v11", map.getMapboxMap().getStyle().getStyleURI());
    }

    @Test
    public void theDronesTrackIsDrawnAsItFliesAndTheDrawerClearsIt() throws Exception {
        // The flight record that starts with the motors is kept on the phone's storage.
        shadowOf(start.app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary",
                Environment.getExternalStorageDirectory(), "Internal storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).build());
        // This is the list the drone parameters keep, not a copy; the waits below read its size
        // directly.
        List<Point> track = start.app.drone.airBaseParameters.getAirTrajectoryPoints();
        start.standIn.flyTo(LAT, LON); // takes off where it stands
        // The first report at the take-off spot gives one point, but trackLine() needs a second
        // point before it finds a line.
        waitFor(() -> track.size() == 1);
        // The wait below passes once a line starting at the origin ends at the new latitude,
        // within 1e-6 degrees.
        start.standIn.flyTo(LAT + 0.001, LON);
        // The line is drawn on to where the drone flew.
        waitFor(() -> trackLine() != null && Math.abs(trackLine().getPoints().get(trackLine().getPoints().size() - 1).latitude() - (LAT + 0.001)) < 1e-6);

        // After the click's 200 ms idle, no line may start at the origin any more.
        click(drawer(), R.id.llClearTrajectory);
        assertNull(trackLine());
    }

    @Test
    public void alternatePointSetByLongPressIsShownAndListed() throws Exception {
        // Centres the camera on the drone at zoom 16, so the point 0.001 degrees east has a screen
        // pixel to press.
        map.getMapboxMap().setCamera(new CameraOptions.Builder().center(Point.fromLngLat(LON, LAT)).zoom(16.0).build());
        ScreenCoordinate p = map.getMapboxMap().pixelForCoordinate(Point.fromLngLat(LON + 0.001, LAT));
        long t = SystemClock.uptimeMillis();
        // Down and up at the same pixel, 1000 ms apart, with the looper advanced in between, make
        // the gesture a long press rather than a tap.
        map.getMapView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, (float) p.getX(), (float) p.getY(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        map.getMapView().dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, (float) p.getX(), (float) p.getY(), 0));
        // The tip over the new point: confirm.
        click(map.getMapView(), R.id.call_LL);
        // The alternate latitude is saved as a string preference; "0" is only the fallback when
        // nothing was stored.
        assertEquals(LAT, Double.parseDouble(PreferencesUtils.getInstance().getString("ALTERNATE_LAT", "0")), 1e-6);
        assertTrue(marker(LAT, LON + 0.001) != null);

        View drawer = drawer();
        click(drawer, R.id.llAlternateLanding);
        RecyclerView list = drawer.findViewById(R.id.rvAlternateLanding);
        // The alternate-landing list holds exactly the one point just set.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Each call clicks the slide button, so it opens a closed drawer and closes an open one;
     * callers only need the drawer fragment's view, which exists either way.
     */
    private View drawer() {
        click(screen.findViewById(R.id.slideButtonLeft));
        return screen.getSupportFragmentManager().findFragmentById(R.id.sliding_drawer_content).getView();
    }

    private void click(View parent, int id) {
        click(parent.findViewById(id));
    }

    /**
     * Every click is followed by 200 ms of main-looper time, so posted work and short animations
     * finish before the next check.
     */
    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /**
     * The track is told apart from other polylines by having more than one point and starting at
     * the drone's origin, within 1e-6 degrees.
     */
    private PolylineAnnotation trackLine() {
        for (PolylineAnnotation line : map.getPolylineAnnotationManager().getAnnotations()) {
            Point first = line.getPoints().get(0);
            if (line.getPoints().size() > 1 && Math.abs(first.latitude() - LAT) < 1e-6 && Math.abs(first.longitude() - LON) < 1e-6) return line;
        }
        return null;
    }

    /**
     * Returns the first point marker within 1e-6 degrees of lat and lon, or null.
     */
    private PointAnnotation marker(double lat, double lon) {
        for (PointAnnotation a : map.getPointAnnotationManager().getAnnotations()) {
            if (Math.abs(a.getPoint().latitude() - lat) < 1e-6 && Math.abs(a.getPoint().longitude() - lon) < 1e-6) return a;
        }
        return null;
    }

    @After
    public void tearDown() throws Exception {
        // The activity is torn down first, then the connection it was started on.
        if (controller != null) controller.pause().stop().destroy();
        if (start != null) start.close();
    }
}
