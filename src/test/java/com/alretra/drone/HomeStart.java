package com.alretra.drone;

import static com.alretra.drone.FlightStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;

import com.alretra.drone.activities.home.NewSelectTableActivity;
import com.bridalor.drone.bean.CommonUrl;
import com.bridalor.service.MAVLinkService;
import com.briverel.hubsanlib.commonutils.Constants;
import com.briverel.hubsanlib.commonutils.SharePerUtils;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.elnotix.file.FileRecord;
import com.lorbelix.FlyTipsWebActivity;
import com.standin.drone.DroneStandIn;
import com.standin.server.ServerStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Brings the program up to its home tabs as it runs after the consent step, against the server
 * stand-in on 127.0.0.1 (setting alretra.server.url), with the phone's storage volume in place.
 * The day's first start shows the flight tips over the home tabs: tips holds what it started.
 * Also a wait that runs the home's due work with the looper's clock held, and a drone stand-in linked.
 */
public final class HomeStart implements AutoCloseable {
    /**
     * Started by the constructor and stopped by close(), whether or not a drone was linked.
     */
    public final ServerStandIn server;
    public final AlretraDroneApplication app;
    /**
     * Set by open(); null until then.
     */
    public NewSelectTableActivity home;
    /** The home's lifecycle, for tests that leave the home screen. */
    public ActivityController<NewSelectTableActivity> homeController;
    /**
     * The intent the home started, taken off the shadow's queue by open(), so later
     * getNextStartedActivity calls see only what came after it.
     */
    public Intent tips;
    /**
     * Non-null only after link(); close() checks it to decide whether there is a link to undo.
     */
    private DroneStandIn drone;

    public HomeStart() throws Exception {
        server = ServerStandIn.start(0);
        System.setProperty(CommonUrl.SERVER_URL, server.url());
        app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
        addStorageVolume();
    }

    /** Robolectric has no storage volume until one is added; FileRecord's and the home's paths start from it. */
    public static void addStorageVolume() {
        StorageManager storage = RuntimeEnvironment.getApplication().getSystemService(StorageManager.class);
        // Returns early when a volume is already there, so a test that calls this again after the
        // constructor does not add a second primary volume.
        if (!storage.getStorageVolumes().isEmpty()) return;
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(),
                "Internal storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).build());
    }

    /**
     * A phone with no flight records yet. FileRecord fixes its folders once per test process, so
     * the records of earlier tests would stay there.
     */
    public static void noFlightRecords() {
        deleteAll(new File(FileRecord.txtrecordFilePath));
    }

    /**
     * Depth first: a folder's contents go before the folder itself, because delete() fails on a
     * non-empty directory. listFiles() returns null for a plain file or a missing path, so both
     * cases end in a single delete() whose result is ignored.
     */
    private static void deleteAll(File f) {
        File[] inside = f.listFiles();
        if (inside != null) for (File g : inside) deleteAll(g);
        f.delete();
    }

    /** Opens the home tabs (after the first-open screen's consent calls, unless a flight start made them). */
    public NewSelectTableActivity open(boolean consented) throws Exception {
        // Consent is stored in both cases, so the home built below always finds the privacy terms
        // agreed.
        SharePerUtils.setSharedBoolean(Constants.AGREE_PRIVACY_PERMISSIONS, true);
        // Without a prior consent flow, the application's two post-consent calls run here, in this
        // order; with consented true, an earlier step of the caller has already made them.
        if (!consented) {
            app.onCreateFun();
            app.initAfter();
        }
        // Clears sticky events left on the shared bus by earlier steps or tests, so the new home
        // starts without them.
        RxBus.getDefault().removeAllStickyEvents();
        // As in a new process: an earlier test's home may have left its half-second tips check pending, which would
        // mark today's tips shown before this home looks.
        com.briverel.hubsanlib.commonutils.rx.RxTimerUtil.cancel("NewSelectModelsFragment_1");
        homeController = Robolectric.buildActivity(NewSelectTableActivity.class).setup();
        home = homeController.get();
        // Waits until the home has queued a started activity, since it may be started after
        // setup() returns.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        tips = shadowOf(home).getNextStartedActivity();
        // The first screen the home starts must be the tips screen; any other screen fails open().
        assertEquals(FlyTipsWebActivity.class.getName(), tips.getComponent().getClassName());
        return home;
    }

    /** Runs the main looper's due work, its clock held, until the condition holds; fails after 10 s. */
    public static void waitIdle(BooleanSupplier condition) throws InterruptedException {
        // Passes the main looper's idle() as the step run between checks; idle() runs only tasks
        // already due and does not move the clock, so delayed tasks fire only if something else
        // advances it.
        FlightStart.waitUntil(condition, 10000, () -> shadowOf(Looper.getMainLooper()).idle());
    }

    /** Links the program to this drone stand-in on the direct line as a flight screen links it (startDirectL), until close(). */
    public DroneStandIn link(DroneStandIn standIn) throws Exception {
        drone = standIn;
        standIn.start();
        CommonUrl.alretraHeadPort = String.valueOf(standIn.getPort());
        MAVLinkService service = Robolectric.buildService(MAVLinkService.class).create().get();
        // Robolectric does not start a service on bindService, so the shadow application is told
        // to hand this service's binder to any bind for MAVLinkService.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MAVLinkService.class), service.onBind(null));
        app.drone.mavLinkClient.startDirectL();
        waitIdle(() -> app.drone.attitude.getOriginalYaw() != 0);
        return standIn;
    }

    @Override
    public void close() {
        if (drone != null) {
            app.drone.mavLinkClient.stopBindService();
            try {
                drone.stop();
            } catch (IOException e) {
                // Wrapped unchecked because this close() declares no exceptions.
                throw new java.io.UncheckedIOException(e);
            }
        }
        // Runs even when no drone was linked, so every HomeStart leaves the property cleared.
        server.stop();
        System.clearProperty(CommonUrl.SERVER_URL);
    }
}
