/*
 * Drives the flight screen over the drone connection FlightStart sets up, opens the time-lapse
 * panel through the flight-mode menu, and checks the map after the drone reports a centre point.
 * The map is nested: the screen's mapview fragment hosts AirMapBoxFragment as a child, and the
 * test reads that fragment's point and polyline managers. waitFor polls conditions because drone
 * messages arrive asynchronously. tearDown destroys the activity before closing the FlightStart.
 */
package com.alretra.drone.alretraDrone.view.airmap;

import static com.alretra.drone.FlightStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.alretra.drone.FlightStart;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.bean.Common;
import com.alretra.drone.h517A.H517AActivity;
import com.bridalor.drone.AlretraDrone;
import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation;
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The time-lapse centre on the flight map: with the surround time-lapse panel open, the drone's
 * centre (drone stand-in) is drawn as a line from the drone to an end marker.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraCoordinatesTest {
    /**
     * The drone's reported position; the drone marker and the start of the centre line are both
     * matched against it.
     */
    private static final double LAT = 22.5431, LON = 114.0579;
    private FlightStart start;
    private ActivityController<H517AActivity> controller;

    @Test
    public void surroundTimeLapseCentreIsDrawnFromTheDrone() throws Exception {
        start = new FlightStart(LAT, LON, "H517A");
        AlretraDrone drone = start.app.drone;
        controller = Robolectric.buildActivity(H517AActivity.class).setup();
        H517AActivity screen = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = screen.getSupportFragmentManager().findFragmentById(R.id.mapview);
        AirMapBoxFragment map = (AirMapBoxFragment) host.getChildFragmentManager().findFragmentById(R.id.editmapview);
        // Waits until the drone marker sits at LAT, LON and the air link is up, so the camera
        // values and menus below act on a connected drone.
        waitFor(() -> marker(map, LAT, LON) != null && drone.airConnectionStatus.isAirConnection());
        // The camera's card and its 1080P 30fps video, as the drone reports them.
        drone.sdCardStatus.setSDCardStatus(16000f, (short) 1, 8000f);
        drone.hCamera.resolution = 4;

        // Flight-mode menu, "time-lapse", then the panel's surround mode (it asks for the radius).
        screen.editorToolChanged(Common.EditorTools.MODE);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog menu = ShadowDialog.getLatestDialog();
        ListView list = menu.findViewById(R.id.modeTypeList);
        // Position 1 and id 1 both select the second entry in the menu list.
        list.performItemClick(list, 1, 1); // H517A: NORMAL, DELAYCAM, ...
        // Running the main looper lets the fragment transaction posted by the menu click finish
        // before the panel is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment panel = screen.getSupportFragmentManager().findFragmentById(R.id.delayCamLay);
        panel.getView().findViewById(R.id.tvSurroundMode).performClick();

        // The centre arrives as a drone message and its marker may be drawn later, so the test
        // waits for that point first.
        start.standIn.sendTimeLapseCentre(22.5450, 114.0600);
        waitFor(() -> marker(map, 22.5450, 114.0600) != null);
        // A matching line has exactly two points, starting at the drone's latitude and ending at
        // the reported centre; only latitudes are compared, within 1e-5 degrees, about a metre.
        boolean line = false;
        for (PolylineAnnotation l : map.getPolylineAnnotationManager().getAnnotations()) {
            List<Point> p = l.getPoints();
            line |= p.size() == 2 && Math.abs(p.get(1).latitude() - 22.5450) < 1e-5
                    && Math.abs(p.get(0).latitude() - LAT) < 1e-5;
        }
        assertEquals(true, line);
    }

    /**
     * Returns the first point annotation within 1e-5 degrees of both lat and lon, or null; it
     * serves both as a wait condition and as a lookup.
     */
    private static PointAnnotation marker(AirMapBoxFragment map, double lat, double lon) {
        for (PointAnnotation a : map.getPointAnnotationManager().getAnnotations()) {
            Point p = a.getPoint();
            if (Math.abs(p.latitude() - lat) < 1e-5 && Math.abs(p.longitude() - lon) < 1e-5) return a;
        }
        return null;
    }

    @After
    public void tearDown() throws Exception {
        // The null checks cover a failure before either field was set; the screen is torn down
        // before the connection it uses is closed.
        if (controller != null) controller.pause().stop().destroy();
        if (start != null) start.close();
    }
}
