/*
 * Follows one forbidden area from a ServerStandIn over HTTP to a polygon on the flight map. The
 * test points CommonUrl.SERVER_URL at the server, registers an area file, adds a primary storage
 * volume and sets the privacy flag. It then opens NewSelectTableActivity, which fills the static
 * MapUtil.forbidBean. The flight screen is built only after that list is non-empty, and its first
 * polygon's first corner must equal the file's first point. tearDown clears the system property,
 * so later tests in the same JVM see no overridden URL.
 */
package com.alretra.drone.alretraDrone.view.airmap;

import static com.alretra.drone.FlightStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;

import androidx.fragment.app.Fragment;

import com.alretra.drone.FlightStart;
import com.alretra.drone.R;
import com.alretra.drone.activities.home.NewSelectTableActivity;
import com.alretra.drone.h517A.H517AActivity;
import com.bridalor.drone.bean.CommonUrl;
import com.briverel.hubsanlib.commonutils.Constants;
import com.briverel.hubsanlib.commonutils.SharePerUtils;
import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation;
import com.ralbeNia.utils.MapUtil;
import com.standin.server.ServerStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

/** The server's forbidden areas, fetched by the home screen, drawn on the flight screen's map. */
@RunWith(RobolectricTestRunner.class)
public class NoFlyAreasOnMapTest {
    private ServerStandIn server;
    private FlightStart start;

    @Test
    public void forbiddenAreaFromTheServerIsDrawnOnTheFlightMap() throws Exception {
        server = ServerStandIn.start(0);
        // Set before any activity is built, so the home screen's requests go to this server's
        // port.
        System.setProperty(CommonUrl.SERVER_URL, server.url());
        // Each point is a "lat,lon" string; the first one, 22.54,114.05, is the corner asserted at
        // the end.
        server.addForbidArea("cn_1.json", "2026-01-01 00:00:00",
                "{\"polygon\":[{\"points\":[\"22.54,114.05\",\"22.55,114.05\",\"22.55,114.06\"],\"area_number\":\"A1\"}]}");
        // Registers a mounted primary volume with Robolectric's StorageManager, so code asking for
        // the primary storage volume finds one.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(), "Internal storage",
                        Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).build());
        SharePerUtils.setSharedBoolean(Constants.AGREE_PRIVACY_PERMISSIONS, true);
        start = new FlightStart(22.5431, 114.0579, null);
        Robolectric.buildActivity(NewSelectTableActivity.class).setup();
        // Polls until the fetched list holds a polygon; the flight screen is built only
        // afterwards, so it draws from data already loaded.
        waitFor(() -> !MapUtil.forbidBean.getPolygon().isEmpty());

        H517AActivity screen = Robolectric.buildActivity(H517AActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = screen.getSupportFragmentManager().findFragmentById(R.id.mapview);
        AirMapBoxFragment map = (AirMapBoxFragment) host.getChildFragmentManager().findFragmentById(R.id.editmapview);
        waitFor(() -> !map.getPolygonAnnotationManager().getAnnotations().isEmpty());
        PolygonAnnotation area = map.getPolygonAnnotationManager().getAnnotations().get(0);
        // getPoints() is a list of rings, so [0][0] is the first point of the outer ring, expected
        // in the JSON's order.
        Point corner = area.getPoints().get(0).get(0);
        assertEquals(22.54, corner.latitude(), 1e-9);
        assertEquals(114.05, corner.longitude(), 1e-9);
    }

    @After
    public void tearDown() throws Exception {
        if (start != null) start.close();
        server.stop();
        System.clearProperty(CommonUrl.SERVER_URL);
    }
}
