/*
 * Starts a server with ServerStandIn.start(0) before each test and points the CommonUrl.SERVER_URL
 * system property at its url. It also reports external storage as mounted, and undoes the server
 * and property afterwards. The test writes one crash file into Configure.systemerror_filePath and
 * opens SystemActivity, then picks the row and presses the tell-us button. It polls until the file
 * is gone and the list is empty, then checks that the server counted one feedback.
 */
package com.lxj.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.bridalor.drone.bean.CommonUrl;
import com.briverel.hubsanlib.baseapp.BaseApplication;
import com.lxj.feedback.utils.Configure;
import com.standin.server.ServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileWriter;

/** The error list sends the crash log the user picked to the server and drops it from the phone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemActivityTest.TestApplication.class)
public class SystemActivityTest {

    /** The library's application, without its exit on terminate (Robolectric terminates it after each test). */
    public static class TestApplication extends BaseApplication {
        @Override
        public void onTerminate() {
        }
    }

    private ServerStandIn server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port; url() gives the address the app is pointed
        // at.
        server = ServerStandIn.start(0);
        System.setProperty(CommonUrl.SERVER_URL, server.url());
        // Storage is reported as mounted for code that checks the state before reading or writing
        // the crash folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(CommonUrl.SERVER_URL);
    }

    @Test
    public void pickedCrashLogIsUploadedAndRemoved() throws Exception {
        File dir = new File(Configure.systemerror_filePath);
        dir.mkdirs();
        File crash = new File(dir, "2026-12-14-crash.txt");
        try (FileWriter w = new FileWriter(crash)) {
            w.write("java.lang.IllegalStateException: gimbal lost");
        }

        ActivityController<SystemActivity> controller = Robolectric.buildActivity(SystemActivity.class).setup();
        SystemActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.lxj_system_listview);
        ListAdapter adapter = list.getAdapter();
        // Exactly one row: the crash file written above.
        assertEquals(1, adapter.getCount());

        // The user taps the row to pick it, then "tell us".
        View row = adapter.getView(0, null, list);
        // The click on lin_paren picks the row that the tell-us button then sends.
        row.findViewById(R.id.lin_paren).performClick();
        activity.getErrorTellUs().performClick();

        // The upload completes in real time. Each round sleeps 50 ms and runs the main looper's
        // posted work, up to 10 s, until the file is removed and the list is emptied.
        long end = System.currentTimeMillis() + 10000;
        while ((crash.exists() || adapter.getCount() != 0) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs anything posted after the loop's last round.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, server.feedbacks());
        assertFalse(crash.exists());
        assertEquals(0, adapter.getCount());
        // The activity is run down to destroy so nothing outlives the test.
        controller.pause().stop().destroy();
    }
}
