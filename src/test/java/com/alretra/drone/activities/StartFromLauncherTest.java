/*
 * Follows a first start with real clicks and the main looper's clock. The welcome screen is built
 * and four seconds are run, so its countdown starts the terms screen with type 0. Agreeing stores
 * the privacy consent and starts the home, whose five-page pager the FAQ tab then switches. The
 * second test opens the terms screen with type 0 directly and refuses through the dialog's right
 * button, expecting the screen to finish, no consent stored and nothing started. Each screen is
 * built from the intent the one before it started, so extras pass along as the system would hand
 * them over.
 */
package com.alretra.drone.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager2.widget.ViewPager2;

import com.alretra.drone.R;
import com.alretra.drone.activities.home.FirstOpenAppActivity;
import com.alretra.drone.activities.home.NewSelectTableActivity;
import com.alretra.drone.utils.Utils;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.time.Duration;

/**
 * The start as a person meets it: the launcher's welcome screen counts down, a first open shows
 * the terms, agreeing leads to the home tabs and refusing leaves the app.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFromLauncherTest {

    @Test
    public void welcomeThenTermsThenHomeTabs() {
        // The home screen moves old flight logs under the phone's storage volume; Robolectric has none until one is added.
        StorageManager storage = RuntimeEnvironment.getApplication().getSystemService(StorageManager.class);
        // Added unconditionally, unlike HomeStart.addStorageVolume, which first checks whether a
        // volume already exists.
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(),
                "Internal storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).build());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Four seconds of the held clock let the countdown's delayed tasks run; by then the splash
        // must have started the terms screen and be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        Intent terms = shadowOf(welcome).getNextStartedActivity();
        assertEquals(FirstOpenAppActivity.class.getName(), terms.getComponent().getClassName());
        // -1 as the default tells a missing extra apart from the expected 0.
        assertEquals(0, terms.getIntExtra("type", -1));
        assertTrue(welcome.isFinishing());

        FirstOpenAppActivity first = Robolectric.buildActivity(FirstOpenAppActivity.class, terms).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // performClick calls the listener directly, without the size, position or hit checks that
        // PhoneScreenWalkTest makes.
        first.findViewById(R.id.tvYetTermsExplain).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Consent is read back through Utils, so the click must have stored it by the time the
        // home is started.
        assertTrue(Utils.isAgreePrivacyPolicy());
        Intent home = shadowOf(first).getNextStartedActivity();
        assertEquals(NewSelectTableActivity.class.getName(), home.getComponent().getClassName());

        NewSelectTableActivity table = Robolectric.buildActivity(NewSelectTableActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 tabs = table.findViewById(R.id.alretraMainTableViewPager);
        assertEquals(5, tabs.getAdapter().getItemCount());
        // The home opens on page 0; the FAQ tab must then move it to page 3.
        assertEquals(0, tabs.getCurrentItem());
        table.findViewById(R.id.alretraMainTableFaqRoot).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, tabs.getCurrentItem());
    }

    @Test
    public void refusingTheTermsLeavesWithoutHome() {
        // Built by hand with type 0, the value the welcome screen passes, so refusal is tested
        // without the countdown.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FirstOpenAppActivity.class).putExtra("type", 0);
        FirstOpenAppActivity first = Robolectric.buildActivity(FirstOpenAppActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        first.findViewById(R.id.tvConsiderForNow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommonDialog ask = (CommonDialog) ShadowDialog.getLatestDialog();
        // Unlike the walk test, where the left button only closes the dialog and the terms stay,
        // the right button here ends the screen.
        ask.getDialogData().rightBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(first.isFinishing());
        assertFalse(Utils.isAgreePrivacyPolicy());
        // Null means no activity at all was started, so the home cannot have been opened.
        assertNull(shadowOf(first).getNextStartedActivity());
    }
}
