package com.elnotix.ui;

import static com.alretra.drone.FlightStart.opened;
import static com.alretra.drone.FlightStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;


import com.alretra.drone.FlightStart;
import com.alretra.drone.HomeStart;
import com.alretra.drone.R;
import com.alretra.drone.activities.base.BaseNetworkManager;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.h517A.H517AActivity;
import com.elnotix.bean.OptRecordBean;
import com.elnotix.file.FileRecord;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;

/**
 * Flights on the H517A screen with the drone stand-in are recorded (the drone's way, its
 * satellites, each flight's top speed and distance from its take-off point) and listed, newest first, by the personal tab's flight-records row.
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
        RecordActivity records = flyAndOpenRecords(140, 70);

        // Each recording sits in its own folder: nothing of it lies loose in the records folder.
        for (File f : new File(FileRecord.txtrecordFilePathNoLogin).listFiles()) {
            assertTrue(f.getName(), f.isDirectory() && new File(f, "flyMotor.txt").exists());
        }
        ListView list = records.findViewById(R.id.recordFlyList);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // The way is measured as the app measures it (1.2 x the straight line between GPS reports).
        assertEquals(84, distance(((OptRecordBean) list.getAdapter().getItem(0)).getFoot().getSumDis()), 6);
        assertEquals(168, distance(((OptRecordBean) list.getAdapter().getItem(1)).getFoot().getSumDis()), 6);
        assertEquals(84, distance(((TextView) records.findViewById(R.id.RecordMainListDis)).getText().toString()), 6);
        // Each record's top speed is the speed the drone reported on its own way (140 m in 5 s, then 70 m).
        assertEquals("14.0", ((OptRecordBean) list.getAdapter().getItem(0)).getFoot().getMaxSpeed());
        assertEquals("28.0", ((OptRecordBean) list.getAdapter().getItem(1)).getFoot().getMaxSpeed());
        assertEquals("28.0 m/s", ((TextView) records.findViewById(R.id.RecordMaxSpeed)).getText().toString());
        // The satellites the drone reported are kept with each position.
        File folder = ((OptRecordBean) list.getAdapter().getItem(0)).getRecordFile();
        assertEquals("12", FileRecord.getFileRecord().getFileJsonItem(folder.getAbsolutePath()).get(0).getGpsNum());
    }

    /**
     * A second flight's record opens on its details (distance, the track replayed to where it ends,
     * 70 m from where this flight took off) and its share page draws the track.
     */
    @Test
    public void recordOpensOnItsDetailsAndSharePage() throws Exception {
        RecordActivity records = flyAndOpenRecords(140, 70);
        ListView list = records.findViewById(R.id.recordFlyList);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // The person allows location and media when asked; the phone's geocoder knows no place there.
        shadowOf(start.app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        FormatRecordShowActivity details = opened(records, FormatRecordShowActivity.class);
        assertEquals(84, distance(((TextView) details.findViewById(R.id.recordShowAllDis)).getText().toString()), 6);
        SeekBar track = details.findViewById(R.id.recordShowSeekBar);
        waitFor(() -> track.getMax() >= 8);
        track.setProgress(track.getMax());
        assertEquals(String.format("%s,%s", Math.round(here * 1E7) / 1E7, LON),
                ((TextView) details.findViewById(R.id.recordShowAirLatLng)).getText().toString());
        assertEquals(70, distance(((TextView) details.findViewById(R.id.recordShowDis)).getText().toString()), 1);

        details.findViewById(R.id.recordShowShare).performClick();
        TextView shared = waitForView(details, R.id.shareTallDis);
        waitFor(() -> shared.getText().length() > 0);
        assertEquals(84, Double.parseDouble(shared.getText().toString().replace("m", "")), 6);
    }

    /** The share page's share, the phone online: the record's picture goes to the phone's share sheet, and the wait ends. */
    @Test
    public void sharePageSharesItsPictureAndEndsTheWait() throws Exception {
        // The app fixes its folders (Constants.ROOT) once per run from the first test's storage; the
        // phone's storage, and the roots FileProvider caches from it, are pointed there as on a phone.
        ShadowEnvironment.setExternalStorageDirectory(new File(Constants.ROOT).getParentFile().toPath());
        FlightStart.forgetFileProviderRoots();
        RecordActivity records = flyAndOpenRecords(140);
        ListView list = records.findViewById(R.id.recordFlyList);
        waitFor(() -> list.getAdapter().getCount() == 1);
        shadowOf(start.app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO);
        // The phone online: the program's network probe reaches this run's server.
        com.alretra.drone.ucenter.Config.APPversion_url = home.server.url() + "/app/version";
        BaseNetworkManager.getInstance().resetNetWork();
        waitFor(() -> BaseNetworkManager.getInstance().isNetworkConnected() == 2);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        FormatRecordShowActivity details = opened(records, FormatRecordShowActivity.class);
        details.findViewById(R.id.recordShowShare).performClick();
        waitFor(() -> details.findViewById(R.id.imgShare) != null && details.findViewById(R.id.imgShare).isShown());
        details.findViewById(R.id.imgShare).performClick();
        waitFor(() -> {
            Intent next = shadowOf(details).peekNextStartedActivity();
            return next != null && Intent.ACTION_CHOOSER.equals(next.getAction());
        });
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static TextView waitForView(FormatRecordShowActivity screen, int id) throws Exception {
        waitFor(() -> screen.findViewById(id) != null);
        return screen.findViewById(id);
    }

    /** Flies these ways (metres north) on the H517A screen, then opens the records from the home's personal tab. */
    private RecordActivity flyAndOpenRecords(int... ways) throws Exception {
        start = new FlightStart(LAT, LON, "H517A");
        HomeStart.addStorageVolume();
        HomeStart.noFlightRecords();
        ActivityController<H517AActivity> flight = Robolectric.buildActivity(H517AActivity.class).setup();
        waitFor(() -> {
            TextView level = flight.get().findViewById(R.id.alretraBatteryLevel);
            return level != null && "100%".contentEquals(level.getText());
        });
        for (int metres : ways) fly(metres);
        flight.pause().stop().destroy();
        return openRecords();
    }

    private static double distance(String shown) {
        return Double.parseDouble(shown.replace(" m", ""));
    }

    /** Takes off where the drone is, flies metres north in 5 s, lands and waits until the record is closed. */
    private void fly(int metres) throws Exception {
        start.standIn.flyTo(here, LON);
        double lat = here + metres * NORTH;
        here = lat;
        // It hovers until the record holds where it took off.
        waitFor(() -> start.app.mTrackUtil.isRecordRunning() && start.app.mTrackUtil.idxValue >= 1);
        start.standIn.flyOver(lat, LON, metres / 5.0);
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
        // The roots FileProvider cached from this test's storage would outlive it, and a later
        // test's files lie elsewhere.
        FlightStart.forgetFileProviderRoots();
    }
}
