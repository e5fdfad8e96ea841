/*
 * Sends a presenter's HTTP call to a JDK HttpServer on a free local port, whose address is given
 * through the alretra.server.url system property. FlySchoolPresenter builds the Retrofit service
 * from HttpUtil and passes the Observable to BasePresenter's mManager with the activity's
 * lifecycle provider. It stores whatever onNext or onError delivers. request polls up to 250 times
 * at 20 ms, idling the main looper each time so callbacks posted there arrive. The status field
 * chooses the HTTP code, while the body is always the same JSON.
 */
package com.briverel.hubsanlib.basemvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.briverel.hubsanlib.base.BaseActivityTest;
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean;
import com.briverel.hubsanlib.basemvp.exception.ApiException;
import com.briverel.hubsanlib.basemvp.network.HttpUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.http.GET;

/**
 * A presenter's request (Retrofit service from HttpUtil, run by BasePresenter's HttpManager) reaches
 * the configured server and hands the parsed answer to its observer on the main thread; an HTTP
 * error reaches the observer's error branch as an ApiException with the status code.
 */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterHttpTest {

    /**
     * The path must match the server's context, or the JDK server answers 404.
     */
    public interface FlySchoolApi {
        @GET("index/api/flySchool")
        Observable<BaseResponseBean<String>> flySchool();
    }

    static class FlySchoolPresenter extends BasePresenter {
        /**
         * Both stay null until a callback fires; request treats two nulls as "not finished yet".
         */
        Object result;
        Throwable error;

        FlySchoolPresenter(Context context) {
            super(context);
        }

        void load() {
            FlySchoolApi api = new HttpUtil().getRetrofitInstance().create(FlySchoolApi.class);
            mManager.http(api.flySchool(), this.<BaseResponseBean<String>>getLifecycleProvider(),
                    new Observer<BaseResponseBean<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseResponseBean<String> entity) {
                            result = entity;
                        }

                        @Override
                        public void onError(Throwable e) {
                            error = e;
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    private HttpServer server;
    /**
     * The handler reads this on every request, so a test sets it before calling request. It starts
     * at 200 for each test because JUnit makes a new instance per test.
     */
    private int status = 200;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below; backlog 0 means the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/index/api/flySchool", exchange -> {
            // data is a plain string to match BaseResponseBean<String>.
            byte[] body = "{\"code\":200,\"message\":\"ok\",\"data\":\"Lesson 1\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // Every status is sent with the same valid JSON body, so the error test shows that the
            // status alone leads to the error branch.
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Set in @Before, so every request built by load sees this server's address.
        System.setProperty("alretra.server.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Cleared so no later test inherits an address that points at a stopped server.
        System.clearProperty("alretra.server.url");
    }

    private FlySchoolPresenter request() throws InterruptedException {
        // The presenter gets an activity that has been created and resumed as its context.
        BaseActivityTest.Screen screen = Robolectric.buildActivity(BaseActivityTest.Screen.class).setup().get();
        FlySchoolPresenter presenter = new FlySchoolPresenter(screen);
        presenter.load();
        // Stops at the first callback or after about 5 s; if neither fires, the asserts fail on
        // the nulls instead of hanging.
        for (int i = 0; i < 250 && presenter.result == null && presenter.error == null; i++) {
            Thread.sleep(20);
            // Sleeping first gives the background call time to finish; idling then delivers
            // anything posted to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return presenter;
    }

    @Test
    public void answerReachesTheObserverParsed() throws Exception {
        FlySchoolPresenter presenter = request();

        assertNull(presenter.error);
        BaseResponseBean<?> answer = (BaseResponseBean<?>) presenter.result;
        assertNotNull(answer);
        assertEquals(200, answer.getCode());
        assertEquals("Lesson 1", answer.getData());
    }

    @Test
    public void httpErrorReachesTheErrorBranch() throws Exception {
        // Must be set before request, because the handler reads it when the call arrives.
        status = 500;
        FlySchoolPresenter presenter = request();

        assertNull(presenter.result);
        assertTrue(presenter.error instanceof ApiException);
        // The HTTP status is carried as the ApiException's code.
        assertEquals(500, ((ApiException) presenter.error).getCode());
    }
}
