/*
 * Runs SamApi.OQCLogin against a local HTTP server and checks what its OkHttpUtil.OnDataListener
 * is told. setUp points the server-URL system property at the server and registers the operator,
 * and tearDown undoes both. signIn() records the url and the body, or a failure marker, in a
 * shared two-slot array. It then polls the main looper until the second slot is set.
 */
package com.alretra.drone.alretraDrone.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bridalor.drone.bean.CommonUrl;
import com.standin.server.ServerStandIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Headers;
import okhttp3.Response;

/**
 * An OQC sign-in through SamApi reaches the server and hands the answer to the listener together
 * with the address the screens route answers by; when no server answers, the listener's failure
 * branch is told.
 */
@RunWith(RobolectricTestRunner.class)
public class SamApiTest {

    private ServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start(0);
        System.setProperty(CommonUrl.SERVER_URL, server.url());
        server.addUser("operator@example.com", "", "check1");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(CommonUrl.SERVER_URL);
    }

    /** Signs in and waits (running the main looper) for what the listener is told: url, then answer or "failure". */
    private String[] signIn() throws Exception {
        // Slot 0 holds the url that either branch is given, and slot 1 holds the body or
        // "failure"; the wait loop checks only slot 1.
        final String[] told = new String[2];
        SamApi.OQCLogin(null, new OkHttpUtil.OnDataListener() {
            @Override
            public void onFailure(String url, String error) {
                told[0] = url;
                told[1] = "failure";
            }

            @Override
            public void onResponse(String url, String json, Headers headers, Response response) {
                told[0] = url;
                told[1] = json;
            }
        }, "operator@example.com", "check1");
        // About five seconds at most: 500 rounds of a 10 ms sleep, each followed by running the
        // tasks queued on the main looper.
        for (int i = 0; i < 500 && told[1] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("the listener was not called", told[1]);
        return told;
    }

    @Test
    public void operatorSignInAnswersWithTheAddressTheScreenRoutesOn() throws Exception {
        String[] told = signIn();

        // The url handed back is this fixed address, not the local server's, so screens can route
        // the answer the same way whichever server replied.
        assertEquals("https://after-sale.example/index/oqc_login/login.html", told[0]);
        JSONObject answer = new JSONObject(told[1]);
        // Success here is code 1 with the token nested under data, unlike HubApi's flat answer
        // with code 200.
        assertEquals(1, answer.getInt("code"));
        assertEquals(32, answer.getJSONObject("data").getString("token").length());
    }

    @Test
    public void noServerReachesTheFailureBranch() throws Exception {
        // With the server stopped before the call, nothing listens at the configured address, so
        // the request fails and onFailure fills slot 1.
        server.stop();

        assertEquals("failure", signIn()[1]);
    }
}
