/*
 * Shows a WebView whose page is chosen by the "one" intent extra. Some values load a fixed or
 * passed URL, others POST form data, and "3" and "4" first ask a user-center service for the
 * target URL. For those two, mRunnable runs doPost on the UcenterThread with this activity as its
 * UCenterCallBack, and getResult stores the returned URL in mallurl and sends message 1 to
 * mHandler, which builds the POST body and loads the page on the main thread. A wait overlay shows
 * load progress and is hidden at 100 percent or on tap, while stopRegisterTime cancels the
 * repeating Timer that startRegisterTimerTask starts. Case "8" also schedules finishRunnable,
 * which closes the screen after 10 seconds unless loading completes first.
 */
package com.alretra.drone.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.databinding.AlretraPersonUcenterWebviewBinding;
import com.alretra.drone.dialogs.WebViewDialog;
import com.alretra.drone.ucenter.Config;
import com.alretra.drone.ucenter.Rsa;
import com.alretra.drone.ucenter.RsaMallForum;
import com.alretra.drone.ucenter.Secret;
import com.alretra.drone.ucenter.UCenterCallBack;
import com.alretra.drone.ucenter.UcPreserter;
import com.alretra.drone.ucenter.UserBean;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.AlretraToast;
import com.alretra.drone.utils.UcenterThread;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;

import java.util.Timer;
import java.util.TimerTask;

public class AlretraUcenterWebviewActivity extends BaseActivity<BasePresenter, AlretraPersonUcenterWebviewBinding> implements UCenterCallBack {

    /**
     * Created in initView and added to alretraWebViewLay; onDestroy destroys it and sets it to
     * null.
     */
    private WebView webView;
    private AlretraDroneApplication app;
    /**
     * Every branch in initView, getResult, the click listener and onProgressChanged calls equals
     * on this value with no null check, so the "one" extra must be present.
     */
    private String intentOne;
    public String postDate;
    /**
     * mallurl receives the target URL from getResult, which is the forum URL for every value but
     * "3"; mHandler overwrites uId with its encrypted form.
     */
    private String uId, userName, userEmail, mallurl;
    private UcPreserter ucPreserter;
    private UcenterThread ucenterThread;

    /**
     * Owned by startRegisterTimerTask and stopRegisterTime; start calls stop first, so at most one
     * timer and task pair is alive at a time.
     */
    private Timer webviewTimer;
    private TimerTask webviewTimerTask;
    /**
     * Bound to the main looper and used only to post or remove finishRunnable.
     */
    private Handler finishHandler = new Handler(Looper.getMainLooper());

    private AlretraDrone drone;

    /**
     * Runs on the UcenterThread, so the network request in doPost stays off the main thread.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            app.getHttpThread().doPost(AlretraUcenterWebviewActivity.this);
        }
    };

    /**
     * Bound to the main looper, so the WebView calls it makes run on the UI thread, as WebView
     * requires.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 1 comes from getResult. Both branches encrypt uId with RsaMallForum's
                // public key and URL-encode it, then build the body with the four-argument
                // overload that also takes the email and the fetched URL.
                case 1:
                    if (intentOne.equals("3")) {
                        uId = Rsa.rsaUrlEncode(RsaMallForum.encryptByPublic(uId));
                        postDate = ucPreserter.getMallUrl(uId, userName, userEmail, mallurl);
                    } else {
                        uId = Rsa.rsaUrlEncode(RsaMallForum.encryptByPublic(uId));

                        postDate = ucPreserter.getForumUrl(uId, userName, userEmail, mallurl);
                    }
                    // Any exception from getBytes or postUrl is only printed, and the page stays
                    // unloaded.
                    try {
                        webView.postUrl(mallurl, postDate.getBytes());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private View.OnClickListener onclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tapping the overlay hides it and stops the timer; in case "8" the tap also closes
            // the screen, because that case has no other visible content.
            if (v == mVBind.alretraWebviewWaitDialog) {
                mVBind.alretraWebviewWaitDialog.setVisibility(View.GONE);
                stopRegisterTime();
                if (intentOne.equals("8")) {
                    finish();
                }
            } else if (v == mVBind.alretraUcenterWebviewHomeBack) {
                // The back control first steps back through WebView history. Only when there is no
                // history does it return RESULT_OK with a "result" extra and close.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    mVBind.alretraWebviewWaitDialog.setVisibility(View.GONE);
                    stopRegisterTime();
                    Intent intent = new Intent();
                    intent.putExtra("result", "result");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else if (v == mVBind.alretraUcenterWebviewFinish) {
                finish();
            }
        }
    };

    /**
     * 用于设置webview网页超时的时候，设置超时，自动finish，退出页面
     */
    private Runnable finishRunnable=new Runnable() {
        @Override
        public void run() {
          // Removing its own pending post before finish leaves no second copy queued on
          // finishHandler.
          finishHandler.removeCallbacks(finishRunnable);
          AlretraUcenterWebviewActivity.this.finish();
        }

    };

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.changStatusIconCollor(this, false);
    }

    @Override
    public void initWidget() {
        initBar(mVBind.alretraWebViewFragment);
        app = (AlretraDroneApplication) AlretraDroneApplication.getApplication();
        drone = app.drone;
        ucenterThread = new UcenterThread();
        // app must be assigned before initView, which reads the web view settings and beans from
        // it.
        initView();
    }

    /**
     * Reads the extra, builds the WebView and configures it through app.getWebViewSet(), then
     * picks one branch. Click listeners are attached after the branch, so every case gets them.
     */
    private void initView() {

        Intent intent = getIntent();
        intentOne = intent.getStringExtra("one");
        webView = new WebView(this);
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mVBind.alretraWebViewLay.addView(webView);
        app.getWebViewSet().setWebView(webView, this);
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setWebViewClient(app.getWebViewSet().getWebViewClient());
        ucPreserter = new UcPreserter();
        uId = PreferencesUtils.getInstance().getString("login_user_id", "");
        userName = PreferencesUtils.getInstance().getString("login_user_name", "");
        userEmail = PreferencesUtils.getInstance().getString("login_user_email", "");
        LogX.e("intentOne:" + intentOne + "    ,uId:" + uId + "    ,userName:" + userName);
        // In cases "3" and "4" the request is posted only when a user name is stored. With an
        // empty name nothing is loaded here, yet the overlay and timer still start.
        if (intentOne.equals("3")) {
            if (!userName.equals("")) {
                // This call's result is not kept; the POST body is built later in mHandler.
                ucPreserter.getMallUrl(uId, userName);
                ucenterThread.post(mRunnable);
            }
            startRegisterTimerTask();
            mVBind.alretraWebViewTitle.setText(getResources().getString(R.string.alretra_person_mall_buttom));
        } else if (intentOne.equals("4")) {
            if (!userName.equals("")) {
                ucPreserter.getForumUrl(uId, userName);
                ucenterThread.post(mRunnable);
            }
            startRegisterTimerTask();
            mVBind.alretraWebViewTitle.setText(getResources().getString(R.string.alretra_person_forum_buttom));
        } else if (intentOne.equals("5") || intentOne == "5") {
            startRegisterTimerTask();
            String url = app.getGsonBean().getPassword_forgotten_url();
            postDate = ucPreserter.getForget(app.getGsonBean().getEmail());
            webView.postUrl(url, postDate.getBytes());
        } else if (intentOne.equals("0") || intentOne == "0") {
            startRegisterTimerTask();
            webView.loadUrl(Constants.alretra_501_mall_url);
        } else if (intentOne.equals("1") || intentOne == "1") {
            startRegisterTimerTask();
            webView.loadUrl(Constants.alretra_507_mall_url);
        } else if (intentOne.equals("2") || intentOne == "2") {
            startRegisterTimerTask();
            String msgUrl = intent.getStringExtra("Msgurl");
            webView.loadUrl(msgUrl);
        } else if (intentOne.equals("501m") || intentOne == "501m") {
            startRegisterTimerTask();
            webView.loadUrl(Constants.alretra_501m_mall_url);
        } else if (intentOne.equals("6") || intentOne == "6") {
            startRegisterTimerTask();
            String url = intent.getStringExtra("url");
            String paramet = intent.getStringExtra("paramet");
            webView.postUrl(url, paramet.getBytes());
        } else if (intentOne.equals("7") || intentOne == "7") {
            startRegisterTimerTask();
            String url = intent.getStringExtra("url");
            String paramet = intent.getStringExtra("paramet");
            webView.postUrl(url, paramet.getBytes());
        } else if (intentOne.equals("8") || intentOne == "8") {
            mVBind.alretraWebViewFragment.setVisibility(View.GONE);
            String uId = app.getThreeBean().getUid();
            uId = Rsa.decryptByPrivate(uId);
            uId = Rsa.encryptByPublic(uId);
            uId = Rsa.rsaUrlEncode(uId);
            mVBind.alretraWebviewWaitDialog.setVisibility(View.VISIBLE);
            if (app.getThreeBean().getEmail() == null) {
                app.getThreeBean().setEmail("email");
            }
            String threeUrl = "example=" + app.getThreeBean().getExample() + "" +
                    "&secret=" + new Secret().userSecret() + "" +
                    "&apiversion=" + Config.user_apiversion + "" +
                    "&uid=" + uId + "" +
                    "&username=" + app.getThreeBean().getUsername() + "" +
                    "&code=" + app.getThreeBean().getCode() + "" +
                    "&email=" + app.getThreeBean().getEmail() + "&device=android";
            webView.postUrl(app.getThreeBean().getUrl(), threeUrl.getBytes());
            // 10 * 1000 = 10000 ms; onProgressChanged cancels this when loading reaches 100
            // percent first.
            finishHandler.postDelayed(finishRunnable,10*1000);
        }
        mVBind.alretraUcenterWebviewHomeBack.setOnClickListener(onclickListener);
        mVBind.alretraWebviewWaitDialog.setOnClickListener(onclickListener);
        mVBind.alretraUcenterWebviewFinish.setOnClickListener(onclickListener);
    }

    public static AlretraUcenterWebviewActivity instance = null;

    public static synchronized AlretraUcenterWebviewActivity getInstance() {
        if (instance == null) {
            instance = new AlretraUcenterWebviewActivity();
        }
        return instance;
    }

    /**
     * Parses the JSON reply into UserBean and continues only when parsing gives an object whose
     * code is not 0. defaultMes is only logged. Sending message 1 through mHandler moves the page
     * load onto the main thread, whichever thread calls this method.
     */
    @Override
    public void getResult(String result) {
        Gson gson = new Gson();
        UserBean userBean = gson.fromJson(result, UserBean.class);
        if (userBean != null && userBean.code != 0) {
            String defaultMes = ucPreserter.processingInfo(userBean, userBean.code);
            if (intentOne.equals("3")) {
                LogX.e("mallurl:" + userBean.data.mallurl + " ,resultValue:" + defaultMes);
                mallurl = userBean.data.mallurl;
            } else {
                LogX.e("forumurl:" + userBean.data.forumurl + " ,resultValue:" + defaultMes);
                mallurl = userBean.data.forumurl;
            }
            Message msg = mHandler.obtainMessage();
            if (msg != null) {
                msg.what = 1;
                mHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Shows the message as a toast with the application context, so it does not depend on this
     * activity being alive.
     */
    public void commNotify(String msg, int error) {
        AlretraToast.getAlretraToast().showToastMessage(AlretraDroneApplication.getApplication(), msg, error);
    }

    class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            final WebViewDialog webViewDialog = new WebViewDialog(AlretraUcenterWebviewActivity.this, "\n\t\t" + message);
            webViewDialog.show();
            webViewDialog.setClicklistener(new WebViewDialog.OnCommonClickListenerInterface() {
                @Override
                public void doConfirm() {
                    webViewDialog.dismiss();
                }

                @Override
                public void doCancel() {

                }
            });
            result.confirm();
            return true;
        }

        /**
         * 用于获取进度变化
         *
         * @param view     webview对象
         * @param newProgress      进度
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            LogX.e("newProgress:" + newProgress);
            // At 100 percent the overlay hides and the timer stops. In case "8" the pending
            // timeout is removed and the screen closes, so finishRunnable fires only when loading
            // has not finished within 10 seconds.
            mVBind.alretraWebViewtext.setText(newProgress + "%");
            if (newProgress == 100) {
                mVBind.alretraWebviewWaitDialog.setVisibility(View.GONE);
                stopRegisterTime();
                if (intentOne=="8"||intentOne.equals("8")) {
                    LogX.e("newProgress    finish:");
                    finishHandler.removeCallbacks(finishRunnable);
                    AlretraUcenterWebviewActivity.this.finish();
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

    }

    /**
     * Shows the overlay and replaces any running timer. The task first fires 8000 ms after the
     * call, then every 1000 ms, each time sending message 2 to mHandler. Started at t = 0, it
     * fires at 8 s, 9 s, 10 s and so on until stopRegisterTime.
     */
    public void startRegisterTimerTask() {
        mVBind.alretraWebviewWaitDialog.setVisibility(View.VISIBLE);
        stopRegisterTime();
        webviewTimer = new Timer();
        webviewTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = mHandler.obtainMessage();
                if (msg != null) {
                    msg.what = 2;
                    mHandler.sendMessage(msg);
                }
            }
        };
        webviewTimer.schedule(webviewTimerTask, 8 * 1000, 1000);
    }

    /**
     * Cancels and nulls both fields, so it can be called when nothing runs, and a second call does
     * nothing.
     */
    public void stopRegisterTime() {
        if (webviewTimer != null) {
            webviewTimer.cancel();
            webviewTimer = null;
        }
        if (webviewTimerTask != null) {
            webviewTimerTask.cancel();
            webviewTimerTask = null;
        }
    }

    // 设置回退
    // 覆盖Activity类的onKeyDown(int keyCoder, KeyEvent event)方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only when the WebView has history to step back through;
        // otherwise the default handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) { // 表示按返回键 时的操作
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                mVBind.alretraWebviewWaitDialog.setVisibility(View.VISIBLE);
                stopRegisterTime();
                Intent intent = new Intent();
                intent.putExtra("result", "result");
                setResult(RESULT_OK, intent);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the lifecycle on so the WebView resumes along with the activity; onPause below
        // does the reverse.
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removing finishRunnable first keeps it from calling finish on a destroyed activity. The
        // WebView is then torn down, the container cleared, the UcenterThread ended with
        // destoeyThread and the timer cancelled.
        finishHandler.removeCallbacks(finishRunnable);
        if (webView != null) {
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        mVBind.alretraWebViewLay.removeAllViews();
        ucenterThread.destoeyThread();
        stopRegisterTime();
        super.onDestroy();
    }

    /**
     * Acts on the static instance field, not on this activity, and does nothing while it is null.
     */
    public void finishWebView() {
        if (instance != null) {
            instance.finish();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean isUseFullScreenMode() {
        // Requests full-screen mode from BaseActivity; initPreData below returns null because this
        // screen uses no presenter.
        return true;
    }

    @Override
    public BasePresenter initPreData() {
        return null;
    }
}
