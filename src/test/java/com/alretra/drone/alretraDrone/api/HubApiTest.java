/*
 * Runs HubApi.login against a local HTTP server started for each test, then checks the JSON the
 * callback receives. setUp points the server-URL system property at that server and installs a
 * FinalHttp client in ApiHttpClient before any call. tearDown stops the server and clears the
 * property, so later tests do not reach a closed port. login() turns the asynchronous callback
 * into a return value by polling the main looper until one of the two branches fills the shared
 * answer slot.
 */
package com.alretra.drone.alretraDrone.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.bean.CommonUrl;
import com.standin.server.ServerStandIn;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Sign-in through HubApi reaches the server (the stand-in, at the address the setting names) and
 * hands its answer to the screen's callback: a registered user gets an encrypted token the app can
 * read with the server's certificate; a wrong password is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AlretraApplication.class)
public class HubApiTest {

    private ServerStandIn server;

    @Before
    public void setUp() throws Exception {
        // Started on port 0, so its real address is read back through url() rather than fixed in
        // the test.
        server = ServerStandIn.start(0);
        System.setProperty(CommonUrl.SERVER_URL, server.url());
        ApiHttpClient.setHttpClient(new FinalHttp());
        server.addUser("pilot@example.com", "", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(CommonUrl.SERVER_URL);
    }

    /** Calls login and waits (running the main looper) for the text the callback receives. */
    private JSONObject login(String password) throws Exception {
        // A one-element array lets the anonymous callback store a result that the enclosing method
        // reads after the loop.
        final String[] answer = new String[1];
        HubApi.login("pilot@example.com", password, "US", "device-1", new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                answer[0] = s;
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // A failure is also turned into text, so it reaches the caller as a JSON parse
                // error rather than as a null.
                answer[0] = "failure " + errorNo;
            }
        });
        // Up to 500 rounds of 10 ms, about five seconds in all; each round gives the network
        // thread time, then runs any tasks posted to the main looper, where the callback may be
        // delivered.
        for (int i = 0; i < 500 && answer[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer reached the callback", answer[0]);
        return new JSONObject(answer[0]);
    }

    @Test
    public void registeredUserGetsATokenTheAppCanRead() throws Exception {
        JSONObject answer = login("secret1");

        assertEquals(200, answer.getInt("code"));
        assertEquals("pilot@example.com", answer.getString("email"));
        // The token arrives encrypted, and decrypting it with the public key must give exactly 32
        // characters.
        assertEquals(32, RsaSecret.decryptByPublic(answer.getString("token"), 20).length());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        JSONObject answer = login("guess");

        // A refused sign-in still reaches onSuccess as JSON, but with this code and no token
        // field.
        assertEquals(416, answer.getInt("code"));
        assertFalse(answer.has("token"));
    }
}
