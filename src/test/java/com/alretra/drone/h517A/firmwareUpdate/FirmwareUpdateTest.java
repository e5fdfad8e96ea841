/*
 * Drives the aircraft firmware update end to end under Robolectric. openUpdate publishes one
 * release on a local ServerStandIn, points the app at it, walks from the home screen through the
 * H717A flight screen and its settings' versions tab, and returns the FirmwareUpdateV2Activity
 * that the droneUpdate button launches. Each test then taps the fDownLoad button through its
 * states: download, then update. It checks the drone's installed files, a toast, or the failure
 * dialog. The fields are set by openUpdate and released by tearDown, which also clears the server
 * URL property so the next test starts clean.
 */
package com.alretra.drone.h517A.firmwareUpdate;

import static com.alretra.drone.FlightStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alretra.drone.FlightStart;
import com.alretra.drone.R;
import com.alretra.drone.activities.home.NewSelectTableActivity;
import com.alretra.drone.h517A.view.setting.DroneSettingActivity;
import com.alretra.drone.h717A.H717AActivity;
import com.briverel.hubsanlib.commonutils.Constants;
import com.briverel.hubsanlib.commonutils.SharePerUtils;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The aircraft's firmware update from the H717 flight screen's settings (versions tab), against the
 * server stand-in (the firmware list the home screen fetches, the file download) and the drone
 * stand-in (the versions it reports).
 */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateTest {
    /**
     * Set by openUpdate. Its url() becomes the app's server URL, so tearDown must stop it and
     * clear that property.
     */
    private ServerStandIn server;
    private FlightStart start;
    private ActivityController<H717AActivity> flight;

    @Test
    public void newerFirmwareIsDownloadedAndSentToTheDrone() throws Exception {
        // One 5000-byte entry named fc.bin. The size offered to the server is the length of the
        // whole zip, not 5000.
        byte[] zip = zip("fc.bin", new byte[5000]);
        // The declared size equals the real zip length, so the downloaded file passes its size
        // check.
        FirmwareUpdateV2Activity update = openUpdate("V2.0.0", zip, zip.length);
        TextView version = update.findViewById(R.id.fversion);
        // The release's version only appears once the firmware list has been fetched from the
        // server.
        waitFor(() -> "V2.0.0".contentEquals(version.getText()));
        // Download, then update: the file goes to the drone, which checks its MD5 and installs it.
        TextView button = update.findViewById(R.id.fDownLoad);
        // The first click downloads. The button switching to h517_fw_4 marks the download as done
        // and the update as offered.
        button.performClick();
        waitFor(() -> update.getString(R.string.h517_fw_4).contentEquals(button.getText()));
        // The same button, now in its update state, starts the transfer to the drone.
        button.performClick();
        TextView info = update.findViewById(R.id.info);
        waitFor(() -> update.getString(R.string.firmware_finish_tip1).contentEquals(info.getText()));
        // The drone records the zip's entry name (fc.bin), not the published file name fc.zip.
        assertEquals(Collections.singletonList("fc.bin"), start.standIn.firmwareInstalled);
    }

    @Test
    public void aDownloadThatFailsItsSizeCheckIsNotOffered() throws Exception {
        byte[] zip = zip("fc.bin", new byte[5000]);
        // (another release than the other test downloads: the app keeps downloaded releases by version)
        FirmwareUpdateV2Activity update = openUpdate("V2.0.1", zip, zip.length + 1);
        TextView button = update.findViewById(R.id.fDownLoad);
        // Before any download the button shows its download label, h517_fw_15_2.
        waitFor(() -> update.getString(R.string.h517_fw_15_2).contentEquals(button.getText()));
        button.performClick();
        String failure = update.getString(R.string.alretra_alretra_home_title_share_download_failure);
        waitFor(() -> ShadowToast.showedToast(failure));
        // The button keeps its download label, so the update step is never reached.
        assertEquals(update.getString(R.string.h517_fw_15_2), button.getText().toString());
    }

    @Test
    public void theDroneSwitchedOffDuringTheTransferEndsInTheFailureTip() throws Exception {
        byte[] zip = zip("fc.bin", new byte[5000]);
        FirmwareUpdateV2Activity update = openUpdate("V2.0.2", zip, zip.length);
        TextView button = update.findViewById(R.id.fDownLoad);
        waitFor(() -> update.getString(R.string.h517_fw_15_2).contentEquals(button.getText()));
        button.performClick();
        waitFor(() -> update.getString(R.string.h517_fw_4).contentEquals(button.getText()));
        // The drone goes off as the file's transfer begins.
        start.standIn.offAtFirmwareBegin = true;
        button.performClick();
        // The app must notice the lost link before the screen's timeout can run.
        waitFor(() -> !start.app.drone.airConnectionStatus.isAirConnection());
        // Past the screen's time limit for an update, it says the update failed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(490));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertTrue(shows(tip.getWindow().getDecorView(), update.getString(R.string.firmware_update_tips_5)));
        // Nothing reached the installer because the drone was off from the transfer's start.
        assertEquals(Collections.emptyList(), start.standIn.firmwareInstalled);
    }

    /** Whether a view of the tree shows this text. */
    private static boolean shows(View v, String text) {
        // Depth-first search. It compares text only, so a hidden TextView with this text also
        // counts.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private FirmwareUpdateV2Activity openUpdate(String release, byte[] zip, long declaredSize) throws Exception {
        // A fresh server per test, so no firmware list carries over between tests.
        server = ServerStandIn.start(0);
        // From here on, the app's requests for the firmware list and the file go to this server.
        System.setProperty(CommonUrl.SERVER_URL, server.url());
        // The release string is passed as both version values. declaredSize is what the server
        // announces, independently of the bytes it serves, which is what the size-check test
        // relies on.
        server.publishFirmware("H817D", release, "PlaneFlyControl", release, "fc.zip", zip, declaredSize);
        // Gives the app a mounted primary volume to store downloaded releases.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(), "Internal storage",
                        Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).build());
        // Marks the privacy permissions as already agreed, so the home screen starts as it does
        // after consent.
        SharePerUtils.setSharedBoolean(Constants.AGREE_PRIVACY_PERMISSIONS, true);
        start = new FlightStart(22.5431, 114.0579, "H817D");
        start.standIn.overUsb = true;
        // The home screen runs first because it is the one that fetches the firmware list from the
        // server.
        Robolectric.buildActivity(NewSelectTableActivity.class).setup();
        start.app.drone.airBaseParameters.setAirSelectMode("H817D");

        flight = Robolectric.buildActivity(H717AActivity.class).setup();
        H717AActivity screen = flight.get();
        // Waits until the drone has reported its model name, so the settings know which aircraft
        // they are for.
        waitFor(() -> screen.findViewById(R.id.settingBtn) != null
                && "ZinoMiniPro".equals(start.app.drone.airBaseParameters.getModelName()));
        screen.findViewById(R.id.settingBtn).performClick();
        // Robolectric records started intents instead of starting them, so each next screen is
        // built by hand from its intent.
        Intent next = shadowOf(screen).getNextStartedActivity();
        DroneSettingActivity settings = Robolectric.buildActivity(DroneSettingActivity.class, next).setup().get();
        settings.findViewById(R.id.otherSettingsRBtn).performClick();
        // Lets the tab switch's posted work run before the versions entry is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.versions).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView droneUpdate = settings.findViewById(R.id.droneUpdate);
        // The droneUpdate label switches to h517_fw_4 once the settings see a newer release for
        // the drone.
        waitFor(() -> settings.getString(R.string.h517_fw_4).contentEquals(droneUpdate.getText()));
        droneUpdate.performClick();
        Intent updateIntent = shadowOf(settings).getNextStartedActivity();
        assertEquals(FirmwareUpdateV2Activity.class.getName(), updateIntent.getComponent().getClassName());
        // The returned activity belongs to the test. tearDown only closes the flight screen, the
        // drone and the server.
        return Robolectric.buildActivity(FirmwareUpdateV2Activity.class, updateIntent).setup().get();
    }

    private static byte[] zip(String name, byte[] content) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The stream must be closed before toByteArray. Closing writes the zip's central
        // directory, and bytes read inside the try would be an incomplete zip.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(content);
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    @After
    public void tearDown() throws Exception {
        // Screen first, then the drone, then the server, each only if openUpdate got that far.
        if (flight != null) flight.pause().stop().destroy();
        if (start != null) start.close();
        if (server != null) server.stop();
        System.clearProperty(CommonUrl.SERVER_URL);
    }
}
