/*
 * Runs the whole no-fly data update. The server is given one forbidden-area file, the home screen
 * is built so it fetches the file list, and H717AActivity is opened for a drone on USB. The test
 * waits for the update dialog and follows its intent to AirForbidDataUpdateActivity. There it taps
 * the button once to download and once more to send, then checks the date the drone recorded for
 * the file. waitLong drives the main looper through the long waits. tearDown stops the activity,
 * the session and the server, and clears the URL property the test set.
 */
package com.alretra.drone.h717A.firwareUpdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.widget.TextView;

import com.alretra.drone.FlightStart;
import com.alretra.drone.R;
import com.alretra.drone.activities.home.NewSelectTableActivity;
import com.alretra.drone.h717A.H717AActivity;
import com.briverel.hubsanlib.commonutils.Constants;
import com.briverel.hubsanlib.commonutils.SharePerUtils;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;
import com.bridalor.drone.bean.CommonUrl;
import com.standin.server.ServerStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The H717 flight screen's no-fly data update on the drone stand-in: after its firmware checks the
 * screen asks the drone the date of each forbidden-area file the home screen fetched from the
 * server stand-in, offers the newer ones, and the update screen downloads them and sends them to
 * the drone, which checks each file's MD5, with progress and result.
 */
@RunWith(RobolectricTestRunner.class)
public class AirForbidDataUpdateTest {
    private ServerStandIn server;
    private FlightStart start;
    private ActivityController<H717AActivity> flight;

    @Test
    public void newerForbiddenAreasReachTheDrone() throws Exception {
        server = ServerStandIn.start(0);
        // Points CommonUrl.SERVER_URL at this server; tearDown clears the property again.
        System.setProperty(CommonUrl.SERVER_URL, server.url());
        StringBuilder padding = new StringBuilder();
        while (padding.length() < 16 * 1024) padding.append(' '); // larger than a silent update
        // The file gets a date of its own, and the final assert expects the drone to hold that
        // same date.
        server.addForbidArea("cn_1.json", "2026-01-01 00:00:00",
                "{\"polygon\":[{\"points\":[\"22.54,114.05\",\"22.55,114.05\",\"22.55,114.06\"],\"area_number\":\"A1\"}]}" + padding);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(), "Internal storage",
                        Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).build());
        // Privacy consent is recorded before any activity is built.
        SharePerUtils.setSharedBoolean(Constants.AGREE_PRIVACY_PERMISSIONS, true);
        start = new FlightStart(22.5431, 114.0579, "H817D");
        // An activated drone (the stand-in's default) on its USB link: the screen then runs its update checks.
        start.standIn.overUsb = true;
        // Building the home activity is what fetches the forbidden-area list; the activity itself
        // is not kept.
        Robolectric.buildActivity(NewSelectTableActivity.class).setup();
        // The select mode is set directly, as the model selection would set it before opening the
        // flight screen.
        start.app.drone.airBaseParameters.setAirSelectMode("H817D");
        flight = Robolectric.buildActivity(H717AActivity.class).setup();

        // The screen's checks run one after another, 3 s apart; the last one offers the no-fly data.
        String title = flight.get().getString(R.string.forbid_data_update);
        // The dialog is matched on its title, since the latest dialog may be a CommonDialog from
        // one of the earlier checks.
        waitLong(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && title.equals(((CommonDialog) ShadowDialog.getLatestDialog()).getDialogData().title));
        ((CommonDialog) ShadowDialog.getLatestDialog()).getDialogData().rightBtn.performClick();
        // The right button starts the update activity. Its intent is then used to build that
        // activity, so any extras carry over.
        Intent next = shadowOf(flight.get()).getNextStartedActivity();
        assertEquals(AirForbidDataUpdateActivity.class.getName(), next.getComponent().getClassName());
        AirForbidDataUpdateActivity update = Robolectric.buildActivity(AirForbidDataUpdateActivity.class, next).setup().get();

        TextView button = update.findViewById(R.id.fDownLoad);
        // First the files are downloaded from the server, then sent to the drone.
        assertEquals(update.getString(R.string.h517_fw_15_2), button.getText().toString());
        button.performClick();
        waitLong(() -> update.getString(R.string.h517_fw_4).contentEquals(button.getText()));
        Thread.sleep(600); // the button takes one tap in half a second
        button.performClick();
        TextView progress = update.findViewById(R.id.progressText);
        waitLong(() -> "100%".contentEquals(progress.getText()));
        // The drone's record of the file holds the date the server was given, which ties the sent
        // file to the one added.
        assertEquals("2026-01-01 00:00:00", start.standIn.noFlyFiles.get("cn_1.json"));
    }

    /**
     * Runs the main looper in step with the clock (the screen's checks are seconds apart, and the
     * drone's heartbeats must keep arriving within its 3 s timeout); fails after 40 s.
     */
    private static void waitLong(BooleanSupplier condition) throws InterruptedException {
        // 400 rounds of 100 ms make the 40 s limit. The condition is checked before any waiting,
        // so one that is already true returns at once.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 400);
            // idleFor advances the looper clock and runs whatever is due. The real sleep gives
            // background threads, such as the network and drone link, time in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    @After
    public void tearDown() throws Exception {
        if (flight != null) flight.pause().stop().destroy();
        if (start != null) start.close();
        if (server != null) server.stop();
        System.clearProperty(CommonUrl.SERVER_URL);
    }
}
