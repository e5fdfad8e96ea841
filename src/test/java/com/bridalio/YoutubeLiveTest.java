/*
 * Runs one long scenario over two flight screens. It prepares the host, starts YouTubeStandIn and
 * IngestStandIn, and feeds frames into the USB data engine from a background thread. It then
 * makes, streams and ends a broadcast on each screen through broadcast(). The servers, the feeder
 * thread and notices, which is filled from every LiveResultBus result, are shared across these
 * steps. waitFor runs the main looper with a 60 s limit because the broadcast's network and
 * encoding work runs off the main thread. tearDown stops the feeder before cancelling FFmpeg and
 * stopping the servers, and it closes FlightStart last.
 */
package com.bridalio;

import static com.standin.drone.VideoStandIn.concat;
import static com.standin.drone.VideoStandIn.picture;
import static com.standin.drone.VideoStandIn.pps;
import static com.standin.drone.VideoStandIn.sps;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alretra.drone.FlightStart;
import com.alretra.drone.R;
import com.alretra.drone.h517A.H517AActivity;
import com.alretra.drone.h517A.view.setting.DroneSettingActivity;
import com.alretra.drone.h517A.view.setting.DroneSettingsTest;
import com.alretra.drone.h717A.H717AActivity;
import com.alretra.drone.h717A.bean.LiveResultBus;
import com.alretra.drone.usbmuxd.muxdprotocol.DataEngine;
import com.alretra.drone.usbmuxd.usb.AlretraUSBServices;
import com.bridalio.activity.YoutubeSettingActivity;
import com.bridalio.dialog.OpenAudioDialog;
import com.bridalio.dialog.YoutobeHelpDialog;
import com.bridalio.utils.YoutubeLoginUtils;
import com.briverel.hubsanlib.commonutils.Constants;
import com.briverel.hubsanlib.commonutils.SharePerUtils;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.api.services.youtube.model.LiveBroadcast;
import com.standin.google.PlayServicesStandIn;
import com.standin.youtube.IngestStandIn;
import com.standin.youtube.YouTubeStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.disposables.Disposable;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Live streaming to YouTube from the flight screens, on a host with Play services and a Google
 * account (PlayServicesStandIn), the YouTube API stand-in (setting alretra.youtube.url) and its
 * ingest stand-in. On the H517A screen: the settings' YouTube entry shows the help, whose sign-in
 * opens Google's account chooser; with the chosen account the live settings open and show it; an
 * empty title is refused; a public broadcast is made, the video the remote brings over USB reaches
 * the ingest, the broadcast goes live with the live indicator on, and ending it in the live dialog
 * completes it and turns the indicator off. Then the same on the H817D screen (H717AActivity),
 * signed in already, with an unlisted broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class YoutubeLiveTest {
    private static final String ACCOUNT = "pilot@example.com";
    private static final String TOKEN = "ya29.pilot-token";

    private FlightStart start;
    private IngestStandIn ingest;
    private YouTubeStandIn api;
    /**
     * Volatile, so the feeder thread sees tearDown's false and leaves its loop.
     */
    private volatile boolean feeding = true;
    private Thread remote;
    /** What the flight screens are told of the live stream. */
    private final List<String> notices = new CopyOnWriteArrayList<>();
    private Disposable told;

    @Test
    public void signInCreateBroadcastsStreamTheVideoAndEndThem() throws Exception {
        start = new FlightStart(22.5431, 114.0579, "H517A");
        // Consent is stored in advance so the screens start without asking for it.
        SharePerUtils.setSharedBoolean(Constants.AGREE_PRIVACY_PERMISSIONS, true);
        // The phone: Play services installed, a Google account whose sign-in gives a token the API takes.
        PackageInfo gms = new PackageInfo();
        gms.packageName = PlayServicesStandIn.GMS;
        // The version code is set to the one the Play services library requires, so the installed
        // package meets it.
        gms.setLongVersionCode(GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        shadowOf(start.app.getPackageManager()).installPackage(gms);
        Account account = new Account(ACCOUNT, "com.google");
        shadowOf(AccountManager.get(start.app)).addAccount(account);
        // The token is cached for this account and scope, and the API server below accepts exactly
        // this token.
        AccountManager.get(start.app).setAuthToken(account, "oauth2: https://www.googleapis.com/auth/youtube", TOKEN);
        // Granted in advance, so no permission prompt comes up during the flow.
        shadowOf(start.app).grantPermissions(Manifest.permission.GET_ACCOUNTS, Manifest.permission.RECORD_AUDIO);
        // Opening a socket on port 0 finds a free port. The socket is closed at the end of the
        // block, leaving the port for IngestStandIn.
        try (ServerSocket free = new ServerSocket(0)) {
            ingest = new IngestStandIn(free.getLocalPort());
        }
        // The API server takes any free port, and getPort reads it back to build the URL.
        api = new YouTubeStandIn(0, ingest).start();
        api.acceptToken(TOKEN);
        api.addChannel("GoogleDevelopers", "Google for Developers");
        System.setProperty(YoutubeLoginUtils.API_URL, "http://127.0.0.1:" + api.getPort() + "/");
        // Every result goes into notices. broadcast() clears the list and then waits for the live
        // text to appear in it.
        told = RxBus.getDefault().toObservableSticky(LiveResultBus.class).subscribe(e -> notices.add(e.getResult()));
        // The remote's video over USB: key frames of the video stand-in, 25 a second.
        DataEngine usb = Robolectric.setupService(AlretraUSBServices.class).mDataEngine;
        // Each pass wraps one picture numbered n in a type-1 frame. n modulo 1000 keeps the number
        // at three digits, and the 40 ms sleep gives about 25 frames a second. An interrupt ends
        // the thread.
        remote = new Thread(() -> {
            for (int n = 0; feeding; n++) {
                byte[] video = concat(sps(160, 96), pps(), picture(160, 96, n));
                byte[] frame = concat(String.format("F0E11%05d%03d", video.length, n % 1000).getBytes(StandardCharsets.US_ASCII),
                        video, "1E0F".getBytes(StandardCharsets.US_ASCII));
                // The frames are fed from this thread while the screens run on the main looper.
                usb.uncodedata(frame, 0, frame.length, 1);
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        remote.start();

        ActivityController<H517AActivity> h517 = Robolectric.buildActivity(H517AActivity.class).setup();
        openYoutube(h517.get());
        YoutobeHelpDialog help = (YoutobeHelpDialog) shownDialog(YoutobeHelpDialog.class);
        // Goes to the next help page, then presses sign-in, which starts the account chooser.
        help.findViewById(R.id.help_nextpage).performClick();
        help.findViewById(R.id.youtube_help_login).performClick();
        // Google's account chooser opens; the person picks the phone's account.
        waitFor(() -> shadowOf(h517.get()).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(h517.get()).getNextStartedActivity();
        assertEquals("com.google.android.gms.common.account.CHOOSE_ACCOUNT", chooser.getAction());
        // Answers the chooser as if the account had been picked, after which the screen opens the
        // live settings.
        shadowOf(h517.get()).receiveResult(chooser, Activity.RESULT_OK, new Intent()
                .putExtra(AccountManager.KEY_ACCOUNT_NAME, ACCOUNT).putExtra(AccountManager.KEY_ACCOUNT_TYPE, "com.google"));
        LiveBroadcast first = broadcast(h517.get(), R.id.check_privacy_real, "Over the bay", true);
        assertEquals("public", first.getStatus().getPrivacyStatus());
        // The first screen is destroyed before the second one is built.
        h517.pause().stop().destroy();

        // The H817D's screen: the same sign-in, already chosen, opens the live settings at once.
        start.app.drone.airBaseParameters.setAirSelectMode("H817D");
        ActivityController<H717AActivity> h717 = Robolectric.buildActivity(H717AActivity.class).setup();
        openYoutube(h717.get());
        LiveBroadcast second = broadcast(h717.get(), R.id.check_user_real, "Along the coast", false);
        assertEquals("unlisted", second.getStatus().getPrivacyStatus());
        // One broadcast was made on each screen.
        assertEquals(2, api.broadcasts().size());
        h717.pause().stop().destroy();
    }

    /** Settings, other, live streaming, YouTube: the settings close and the flight screen signs in. */
    private void openYoutube(Activity screen) throws Exception {
        DroneSettingActivity settings = DroneSettingsTest.openSettings(start, screen).get();
        settings.findViewById(R.id.otherSettingsRBtn).performClick();
        // Runs queued tasks so the other-settings page is in place before its items are clicked.
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.livestreaming).performClick();
        settings.findViewById(R.id.livestream_youtube).performClick();
        assertTrue(settings.isFinishing());
    }

    /**
     * On the live settings the sign-in opens: the account shown, an empty title refused, then a
     * broadcast with this privacy and title made and live with the video; ended from the live dialog.
     */
    private LiveBroadcast broadcast(Activity screen, int privacy, String title, boolean firstOnApi) throws Exception {
        YoutubeSettingActivity page = FlightStart.opened(screen, YoutubeSettingActivity.class);
        assertEquals(ACCOUNT, ((TextView) page.findViewById(R.id.text_account)).getText().toString());
        // The count taken here is where the new broadcast will appear, used as an index below.
        int before = api.broadcasts().size();
        notices.clear();
        // The dialog count lets the check below show that the empty-title attempt opened no
        // dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        page.findViewById(privacy).performClick();
        // The title is still empty at this click, so the page must neither finish nor show a
        // dialog.
        page.findViewById(R.id.text_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        ((EditText) page.findViewById(R.id.edit_title)).setText(title);
        page.findViewById(R.id.text_start).performClick();
        // The page finishes once the broadcast has been made.
        waitFor(page::isFinishing);
        assertEquals(before + 1, api.broadcasts().size());
        LiveBroadcast made = api.broadcasts().get(before);
        assertEquals(title, made.getSnippet().getTitle());
        View live = screen.findViewById(R.id.liveOpt);
        // liveOpt being selected is the live indicator on the flight screen.
        waitFor(live::isSelected);
        // The video reaches the ingest and the broadcast goes live.
        String key = api.streamOf(made).getCdn().getIngestionInfo().getStreamName();
        String living = screen.getString(R.string.Living_living);
        // Waits for three things at once: frames have reached the ingest, the broadcast's life
        // cycle is "live", and the flight screen has been told it is live.
        waitFor(() -> ingest.frames(key) > 0 && "live".equals(made.getStatus().getLifeCycleStatus()) && notices.contains(living));

        // Clicking the indicator opens the live dialog, whose close button ends the broadcast.
        live.performClick();
        OpenAudioDialog dialog = (OpenAudioDialog) shownDialog(OpenAudioDialog.class);
        dialog.findViewById(R.id.live_live_close).performClick();
        waitFor(() -> !live.isSelected());
        assertEquals("complete", made.getStatus().getLifeCycleStatus());
        // After the broadcast ends, the ingest must no longer be receiving on that key.
        assertFalse(ingest.receiving(key));
        return made;
    }

    private static Dialog shownDialog(Class<? extends Dialog> type) throws InterruptedException {
        // Both the type and isShowing are checked, because the latest dialog may still be an
        // earlier one.
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Runs the main looper while the broadcast's threads, FFmpeg and the stand-ins work; fails after 60 s. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // idleFor moves the looper's clock forward 50 ms on every turn, so delayed tasks run
            // as well as due ones.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    @After
    public void tearDown() throws Exception {
        feeding = false;
        // Waits up to 2 s for the feeder to leave its loop before the servers stop.
        if (remote != null) remote.join(2000);
        // Cancels any FFmpeg run the stream left going.
        com.arthenica.mobileffmpeg.FFmpeg.cancel();
        if (told != null) told.dispose();
        if (api != null) api.stop();
        System.clearProperty(YoutubeLoginUtils.API_URL);
        // FlightStart is closed last, after everything that uses its app has stopped.
        if (start != null) start.close();
    }
}
