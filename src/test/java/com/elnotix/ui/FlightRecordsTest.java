package com.elnotix.ui;

import static com.alretra.drone.FlightStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.alretra.drone.FlightStart;
import com.alretra.drone.HomeStart;
import com.alretra.drone.R;
import com.alretra.drone.h517A.H517AActivity;
import com.elnotix.bean.OptRecordBean;
import com.elnotix.file.FileRecord;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

/**
 * Flights on the H517A screen with the drone stand-in are recorded (the drone's way, its
 * satellites) and listed, newest first, by the personal tab's flight-records row.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightRecordsTest {
    private static final double LAT = 22.5431;
    private static final double LON = 114.0579;
    /** Degrees of latitude per metre. */
    private static final double NORTH = 1 / 111320.0;

    private FlightStart start;
    private HomeStart home;
    private double here = LAT;

    @Test
    public void twoFlightsAreListedWithTheirDistances() throws Exception {
        start = new FlightStart(LAT, LON, "H517A");
        HomeStart.addStorageVolume();
        HomeStart.noFlightRecords();
        ActivityController<H517AActivity> flight = Robolectric.buildActivity(H517AActivity.class).setup();
        waitFor(() -> {
            TextView level = flight.get().findViewById(R.id.alretraBatteryLevel);
            return level != null && "100%".contentEquals(level.getText());
        });
        fly(140);
        fly(70);
        flight.pause().stop().destroy();

        // Each recording sits in its own folder: nothing of it lies loose in the records folder.
        for (File f : new File(FileRecord.txtrecordFilePathNoLogin).listFiles()) {
            assertTrue(f.getName(), f.isDirectory() && new File(f, "flyMotor.txt").exists());
        }

        RecordActivity records = openRecords();
        ListView list = records.findViewById(R.id.recordFlyList);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // The way is measured as the app measures it (1.2 x the straight line between GPS reports).
        assertEquals(84, distance(((OptRecordBean) list.getAdapter().getItem(0)).getFoot().getSumDis()), 6);
        assertEquals(168, distance(((OptRecordBean) list.getAdapter().getItem(1)).getFoot().getSumDis()), 6);
        assertEquals(84, distance(((TextView) records.findViewById(R.id.RecordMainListDis)).getText().toString()), 6);
        // The satellites the drone reported are kept with each position.
        File folder = ((OptRecordBean) list.getAdapter().getItem(0)).getRecordFile();
        assertEquals("12", FileRecord.getFileRecord().getFileJsonItem(folder.getAbsolutePath()).get(0).getGpsNum());
    }

    private static double distance(String shown) {
        return Double.parseDouble(shown.replace(" m", ""));
    }

    /** Takes off where the drone is, flies metres north at 30 m/s, lands and waits until the record is closed. */
    private void fly(int metres) throws Exception {
        start.standIn.flyTo(here, LON);
        double lat = here + metres * NORTH;
        here = lat;
        // It hovers until the record holds where it took off.
        waitFor(() -> start.app.mTrackUtil.isRecordRunning() && start.app.mTrackUtil.idxValue >= 1);
        start.standIn.flyOver(lat, LON, 30);
        waitFor(() -> start.app.drone.airGPS.getAirLat() == Math.round(lat * 1E7) / 1E7);
        waitFor(() -> start.app.mTrackUtil.idxValue >= 3);
        start.standIn.land();
        waitFor(() -> !start.app.drone.airHeartBeat.isMotorRunning());
        // The screen closes the record 10 s after the motors stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> !start.app.mTrackUtil.isRecordRunning());
    }

    /** The home screen's personal tab, its flight-records row. */
    private RecordActivity openRecords() throws Exception {
        home = new HomeStart();
        home.open(true);
        home.home.findViewById(R.id.alretraMainTablePerRoot).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        home.home.findViewById(R.id.flyRecordLay).performClick();
        Intent intent = shadowOf(home.home).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RecordActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        if (start != null) start.close();
        if (home != null) home.close();
    }
}
