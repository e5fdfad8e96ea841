/*
 * Walks the no-fly unlock application from the home tabs to the list, through the create screen
 * and the map screen, against a ServerStandIn server. It does so once for a polygon area and once
 * for a circle, and checks the created row and the record the list holds. applyFor does the shared
 * walk: certificate photo, an area from the caller's drawing, dates, height and reason, submit,
 * and the reloaded list's first row. It leaves the list screen in the list field, from which the
 * tests read the record. A third test submits without an area on a create screen built alone.
 * name, tap, idle and waitFor are the small steps they use; only waitFor also lets real time pass.
 */
package com.alretra.drone.activities.noFlyCancel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.os.storage.StorageManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.activities.bean.NoFlyApplyRecordBean;
import com.alretra.drone.activities.home.NewSelectTableActivity;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.bean.CommonUrl;
import com.briverel.hubsanlib.commonwidget.WaitDialog;
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapView;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.ScreenCoordinate;
import com.mapbox.turf.TurfConstants;
import com.mapbox.turf.TurfMeasurement;
import com.standin.server.ServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * The no-fly unlock application's create screen, signed in, against the server stand-in: an
 * application with an area drawn on the map (a polygon whose corners, edited in the area dialog, reach the
 * server, or a circle whose centre and radius do) is sent and shows in the list; one with no area is refused and the screen stays.
 */
@RunWith(RobolectricTestRunner.class)
public class NoFlyCancelApplyCreateTest {
    private ServerStandIn server;
    private AlretraDroneApplication app;
    /**
     * Set by applyFor and read by the tests after it returns; the refusal test never sets it.
     */
    private NoFlyCancelApplyActivity list;

    @Before
    public void signedIn() throws Exception {
        server = ServerStandIn.start(0);
        // Set before the application initialises and cleared in stopServer, so each test points
        // the app at its own server.
        System.setProperty(CommonUrl.SERVER_URL, server.url());
        app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
        // What the first-open screen runs once the user accepts the privacy policy.
        app.onCreateFun();
        app.initAfter();
        // Stored as the signed-in user, with id and e-mail, for every test.
        PreferencesUtils.getInstance().putString("USERBEAN", "{\"id\":\"7\",\"email\":\"pilot@example.com\"}");
        // A tap an earlier test made last is no double tap of this one's.
        AntiShake.check(null);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(CommonUrl.SERVER_URL);
    }

    @Test
    public void createdApplicationShowsInTheList() throws Exception {
        // The area: four corners tapped on the map; in the edit dialog it is named, the third corner's latitude is typed
        // anew and the second corner deleted.
        float[][] taps = {{100, 100}, {200, 100}, {200, 200}, {100, 200}};
        Point[] drawn = new Point[taps.length];
        View row = applyFor(map -> {
            View mapView = map.findViewById(R.id.airMap);
            for (int i = 0; i < taps.length; i++) {
                tap(mapView, taps[i][0], taps[i][1]);
                // The coordinate under each tap is read from the map after the tap, giving the
                // exact values the sent corners are compared with.
                drawn[i] = ((MapView) mapView).getMapboxMap().coordinateForPixel(new ScreenCoordinate(taps[i][0], taps[i][1]));
            }
            name(map, "Orchard", dialog -> {
                RecyclerView corners = dialog.findViewById(R.id.recycler);
                ((EditText) corners.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.latEdit)).setText("22.5");
                // The latitude is typed before the deletion: deleting row 1 first would move the
                // fourth corner into row 2.
                corners.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.deleteBtn).performClick();
                // Lets the deletion's list update run before the name is typed.
                idle(100);
            });
        });
        assertEquals("区域名称：Orchard", ((TextView) row.findViewById(R.id.areaName)).getText().toString());
        assertEquals("待审核", ((TextView) row.findViewById(R.id.status)).getText().toString());
        // Only the shape of the date is checked, as yyyy-MM-dd HH:mm:ss after its label, since it
        // depends on the moment of sending.
        assertTrue(((TextView) row.findViewById(R.id.applyDate)).getText().toString().matches("申请时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        NoFlyApplyRecordBean.DataBeanX.DataBean sent = list.getRecordBean().getData().get(0);
        // The map snapshot was uploaded and its server path stored with the record.
        assertTrue(sent.getAddress_image().contains("/uploads/"));
        assertEquals(1, sent.getCertificate_file().size());
        // The corners sent are the ones the rows showed: the first, the third with its new latitude, the fourth.
        String[] corners = sent.getPoints().replaceAll("[\\[\\]\"]", "").split(",");
        double[] expected = {drawn[0].latitude(), drawn[0].longitude(), 22.5, drawn[2].longitude(),
                drawn[3].latitude(), drawn[3].longitude()};
        // Six values show the deleted corner is gone; each value is compared to within 1e-6
        // degrees.
        assertEquals(expected.length, corners.length);
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], Double.parseDouble(corners[i]), 1e-6);
        }
    }

    @Test
    public void circleAreaSendsItsCentreAndRadius() throws Exception {
        // A circle: its centre tapped, then a point on its edge; named in the edit dialog, which shows its centre and radius.
        Point[] drawn = new Point[2];
        View row = applyFor(map -> {
            View mapView = map.findViewById(R.id.airMap);
            map.findViewById(R.id.paintCircleBtn).performClick();
            // The first tap in circle mode sets the centre.
            tap(mapView, 100, 100);
            // The edit waits for the edge, as the confirm does.
            map.findViewById(R.id.editBtn).performClick();
            // With only the centre set, edit opens no dialog.
            assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            // This tap, 80 pixels right of the centre, fixes the edge and with it the radius.
            tap(mapView, 180, 100);
            MapboxMap mapboxMap = ((MapView) mapView).getMapboxMap();
            drawn[0] = mapboxMap.coordinateForPixel(new ScreenCoordinate(100, 100));
            drawn[1] = mapboxMap.coordinateForPixel(new ScreenCoordinate(180, 100));
            name(map, "Pond", dialog -> { });
        });
        assertEquals("区域名称：Pond", ((TextView) row.findViewById(R.id.areaName)).getText().toString());
        NoFlyApplyRecordBean.DataBeanX.DataBean sent = list.getRecordBean().getData().get(0);
        assertEquals("circle", sent.getType());
        String[] centre = sent.getCenter().split(",");
        assertEquals(drawn[0].latitude(), Double.parseDouble(centre[0]), 1e-6);
        assertEquals(drawn[0].longitude(), Double.parseDouble(centre[1]), 1e-6);
        // The expected radius is the great-circle distance from centre to edge in metres; the sent
        // radius may differ by 0.5 %, for example 5 m on a 1000 m radius.
        double radius = TurfMeasurement.distance(drawn[0], drawn[1], TurfConstants.UNIT_METERS);
        assertEquals(radius, sent.getRadius(), radius / 200);
    }

    /**
     * From the home tabs, an application with a certificate and the area that draw makes on the map, handed back with
     * the map's snapshot; its row in the list once that reloads from the server.
     */
    private View applyFor(Consumer<NoFlyCancelApplyMapActivity> draw) throws Exception {
        // The home tabs (the phone's storage volume they move old logs under; the day's flight tips closed),
        // then the service tab, its online-service page and the no-fly tile open the list; its add button opens the create screen.
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary",
                Environment.getExternalStorageDirectory(), "Internal storage", Process.myUserHandle(),
                Environment.MEDIA_MOUNTED).setIsPrimary(true).build());
        NewSelectTableActivity home = Robolectric.buildActivity(NewSelectTableActivity.class).setup().get();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        // Consuming the tips intent here lets the later getNextStartedActivity calls return the
        // screens opened by this walk.
        shadowOf(home).getNextStartedActivity();
        // Each tap gets 100 ms of looper time so the new tab or page is shown before its child
        // view is tapped.
        home.findViewById(R.id.alretraMainTableFaqRoot).performClick();
        idle(100);
        home.findViewById(R.id.layoutOnlineService).performClick();
        idle(100);
        home.findViewById(R.id.rlNoFlyCancelApply).performClick();
        list = Robolectric.buildActivity(NoFlyCancelApplyActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Adding first shows a dialog, and its sure button opens the create screen.
        list.findViewById(R.id.addApply).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sureBtn).performClick();
        NoFlyCancelApplyCreateActivity create = Robolectric.buildActivity(NoFlyCancelApplyCreateActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();

        // The certificate: a photo picked from the album, uploaded.
        File photo = new File(app.getCacheDir(), "licence.png");
        // A real 40×40 PNG in the cache directory serves as the certificate photo.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The media permissions are granted up front, so the album pick goes ahead without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO);
        create.findViewById(R.id.uploadFileBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPhotoSelectPic).performClick();
        idle(100);
        // The album is answered directly, with the photo's file URI as the result data.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        RecyclerView files = create.findViewById(R.id.fileRecycler);
        // waitFor lets real time pass until the file list shows the one photo.
        waitFor(() -> files.getAdapter().getItemCount() == 1);

        // The area, handed back with the map's snapshot.
        create.findViewById(R.id.choiceArea).performClick();
        Intent toMap = shadowOf(create).getNextStartedActivityForResult().intent;
        NoFlyCancelApplyMapActivity map = Robolectric.buildActivity(NoFlyCancelApplyMapActivity.class, toMap).setup().get();
        // The caller's drawing runs on the map screen before it is submitted.
        draw.accept(map);
        map.findViewById(R.id.submitBtn).performClick();
        idle(100);
        // The map's result code and intent, as it set them, are handed back to the create screen
        // by hand.
        shadowOf(create).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // The create screen shows a WaitDialog while it handles the returned area; that dialog
        // closing marks the area as ready.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof WaitDialog && !ShadowDialog.getLatestDialog().isShowing());

        // The dates from the picker, height and reason typed in; then submit.
        create.findViewById(R.id.startTime).performClick();
        // Confirming the picker without changes keeps the date it starts with.
        ShadowDialog.getLatestDialog().findViewById(R.id.sureBtn).performClick();
        create.findViewById(R.id.endTime).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sureBtn).performClick();
        ((EditText) create.findViewById(R.id.heightEdit)).setText("120");
        ((EditText) create.findViewById(R.id.reasonEdit)).setText("Orchard survey");
        create.findViewById(R.id.submitBtn).performClick();
        // The create screen finishing after submit marks the application as sent.
        waitFor(create::isFinishing);

        // The list reloads from the server: the application waits for review, with its area's snapshot.
        RecyclerView records = list.findViewById(R.id.recyclerView);
        waitFor(() -> records.getAdapter().getItemCount() == 1);
        // Laid out by hand so the first row's view holder exists.
        records.measure(0, 0);
        records.layout(0, 0, 1200, 2000);
        return records.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void applicationWithoutAnAreaIsRefused() throws Exception {
        // Built on its own, with no home path, intent or map result, so no area is chosen.
        NoFlyCancelApplyCreateActivity create = Robolectric.buildActivity(NoFlyCancelApplyCreateActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.heightEdit)).setText("120");
        ((EditText) create.findViewById(R.id.reasonEdit)).setText("Orchard survey");
        create.findViewById(R.id.submitBtn).performClick();
        // 200 ms of looper time lets the refusal's toast appear.
        idle(200);
        assertEquals("请选择区域", ShadowToast.getTextOfLatestToast());
        // The create screen stays open, so an area can still be chosen.
        assertFalse(create.isFinishing());
    }

    /** The area's name typed in the map's edit dialog, after the edit given; OK closes the dialog. */
    private static void name(NoFlyCancelApplyMapActivity map, String name, Consumer<Dialog> edit) {
        map.findViewById(R.id.editBtn).performClick();
        // The dialog opened by edit is the latest one; 100 ms of looper time lets its corner rows
        // bind before the edit runs.
        Dialog dialog = ShadowDialog.getLatestDialog();
        idle(100);
        edit.accept(dialog);
        ((EditText) dialog.findViewById(R.id.areaNameEdit)).setText(name);
        dialog.findViewById(R.id.sureBtn).performClick();
        // OK copies the name onto the map screen and closes the dialog.
        assertEquals(name, ((TextView) map.findViewById(R.id.areaName)).getText().toString());
        assertFalse(dialog.isShowing());
    }

    private static void tap(View view, float x, float y) {
        // Down and up share one position and are 50 ms apart, so the map receives a plain tap.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // 400 ms of looper time lets the map handle the tap before the next step.
        idle(400);
    }

    /**
     * Advances simulated time on the main looper only; no thread sleeps.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Polls the condition with a 10-second real-time limit. Each round advances the main looper 50
     * ms and sleeps 20 ms, so work on other threads, such as server calls, can progress. A
     * condition already true returns at once; one that never holds fails with "timed out".
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(50);
            Thread.sleep(20);
        }
    }
}
