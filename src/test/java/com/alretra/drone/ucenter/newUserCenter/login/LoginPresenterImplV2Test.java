/*
 * Signs a user in through LoginPresenterImplV2 against a ServerStandIn started for each test and
 * holding one registered user, then checks what the app stored and which screen it opened. setUp
 * points the app at the server through the CommonUrl.SERVER_URL system property, and tearDown
 * stops the server and clears the property, so no test reaches another test's server. signIn
 * builds the sign-in screen, empties its queue of started screens, posts the form and then runs
 * the main looper until a toast shows. The tests then read the preferences and the next started
 * activity.
 */
package com.alretra.drone.ucenter.newUserCenter.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alretra.drone.HomeStart;
import com.alretra.drone.activities.home.NewSelectTableActivity;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.bean.CommonUrl;
import com.standin.server.ServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;

/**
 * Signing in on the sign-in screen the app starts, through its presenter, against the server
 * stand-in: a registered user is signed in, the user and the decrypted token are kept and the home
 * screen opens; a wrong password keeps the user on the screen, signed out.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterImplV2Test {

    private ServerStandIn server;

    @Before
    public void setUp() throws Exception {
        // A phone has its storage: FileRecord, which the home screen reaches, fixes its folders on it once.
        HomeStart.addStorageVolume();
        // Port 0 lets the server take any free port, and url() gives the address that the property
        // below hands to the app.
        server = ServerStandIn.start(0);
        System.setProperty(CommonUrl.SERVER_URL, server.url());
        // "secret1" is the value that the successful test sends as its password.
        server.addUser("pilot@example.com", "", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(CommonUrl.SERVER_URL);
    }

    private LoginActivityV2 signIn(String password) throws Exception {
        LoginActivityV2 login = Robolectric.buildActivity(LoginActivityV2.class).setup().get();
        // Each call takes one intent off the queue, so this loop empties it. Without it, the later
        // checks would read a screen opened at start-up instead of the one the sign-in opened.
        while (shadowOf(login).getNextStartedActivity() != null) {
            // screens the sign-in screen opens by itself on start (first-run terms) are not the result
        }
        // These are the fields as the presenter posts them, and only the password changes between
        // tests.
        FormBody body = new FormBody.Builder()
                .add("username", "pilot@example.com").add("password", password)
                .add("deviceid", "test-device").add("country", "").add("apiver", "2").build();
        // Resetting here means the wait below ends only on a toast raised after this point.
        ShadowToast.reset();
        new LoginPresenterImplV2(login).onLogin(body);
        // Polls up to 500 times at 10 ms each, about 5 s, and runs the main looper's queued tasks
        // on every turn so that callbacks posted from the network thread can run. The loop stops
        // at the first toast or when the limit is reached, and the screen is returned either way.
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return login;
    }

    @Test
    public void registeredUserIsSignedInAndHomeOpens() throws Exception {
        LoginActivityV2 login = signIn("secret1");

        assertTrue(PreferencesUtils.getInstance().getString("USERBEAN", "").contains("pilot@example.com"));
        // Only the length of the stored token is checked (32 characters), not its content.
        assertEquals(32, PreferencesUtils.getInstance().getString("TOKEN", "").length());
        assertEquals(NewSelectTableActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordKeepsTheUserSignedOut() throws Exception {
        LoginActivityV2 login = signIn("wrong");

        // The empty default comes back only if nothing was stored under USERBEAN.
        assertEquals("", PreferencesUtils.getInstance().getString("USERBEAN", ""));
        // The queue was emptied in signIn, so null means the sign-in started no screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
