package com.alretra.drone.activities.noFlyCancel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.bean.CommonUrl;
import com.standin.server.ServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The no-fly unlock application's create screen, signed in, against the server stand-in: an
 * application with no area drawn is refused and the screen stays.
 */
@RunWith(RobolectricTestRunner.class)
public class NoFlyCancelApplyCreateTest {
    private ServerStandIn server;
    private AlretraDroneApplication app;

    @Before
    public void signedIn() throws Exception {
        server = ServerStandIn.start(0);
        System.setProperty(CommonUrl.SERVER_URL, server.url());
        app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
        // What the first-open screen runs once the user accepts the privacy policy.
        app.onCreateFun();
        app.initAfter();
        PreferencesUtils.getInstance().putString("USERBEAN", "{\"id\":\"7\",\"email\":\"pilot@example.com\"}");
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(CommonUrl.SERVER_URL);
    }

    @Test
    public void applicationWithoutAnAreaIsRefused() throws Exception {
        NoFlyCancelApplyCreateActivity create = Robolectric.buildActivity(NoFlyCancelApplyCreateActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.heightEdit)).setText("120");
        ((EditText) create.findViewById(R.id.reasonEdit)).setText("Orchard survey");
        create.findViewById(R.id.submitBtn).performClick();
        idle(200);
        assertEquals("请选择区域", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
