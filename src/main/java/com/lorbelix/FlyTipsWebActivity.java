/*
 * Shows a full-screen WebView with a bundled flight-tips HTML page chosen by the app's language.
 * When started with the extra "from" equal to "index", the confirm button stays disabled behind a
 * countdown that a Timer drives, with each tick posted to the UI thread. Both the confirm and
 * close buttons remove all WebView cookies and then finish. The WebView follows the activity's
 * resume and pause, and in onDestroy it is destroyed and the timer cancelled.
 */
package com.lorbelix;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;
import com.alretra.drone.R;
import com.alretra.drone.databinding.ActivityWebFlyTipBinding;
import com.alretra.drone.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

public class FlyTipsWebActivity extends BaseActivity<BasePresenter, ActivityWebFlyTipBinding> {
    /**
     * Seconds left on the countdown, decremented on the timer thread and shown on the UI thread.
     * From 4 with ticks at 200, 1200, 2200 and 3200 ms it shows 3, 2, 1, 0, and the button is
     * enabled on the fourth tick.
     */
    private int count = 4;
    private String from;
    private Timer timer;
    private TimerTask timerTask;

    @Override
    public BasePresenter initPreData() {
        return null;
    }

    @Override
    public boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.changStatusIconCollor(this, true);
    }

    @Override
    public void initWidget() {
        initBar(mVBind.rlWebInfo);
        from = getIntent().getStringExtra("from");
        // The literal goes first so a missing extra (null) simply skips the countdown.
        if ("index".equals(from)) {
            mVBind.timeClock.setVisibility(View.VISIBLE);
            // Disabled and dimmed until the countdown reaches zero.
            mVBind.iKnow.setEnabled(false);
            mVBind.iKnow.setAlpha(0.7f);
            startTimer();
        }
        show();
        mVBind.iKnow.setOnClickListener(v -> {
            clearWebViewCache();
            finish();
        });
        mVBind.webClose.setOnClickListener(v -> {
            clearWebViewCache();
            finish();
        });
    }

    private void startTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                count--;
                FlyTipsWebActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mVBind.timeClock.setText(count + "");
                        if (count <= 0) {
                            // Cancelling from the UI runnable stops further ticks; the label is
                            // hidden and the button restored at the same time.
                            timer.cancel();
                            mVBind.timeClock.setVisibility(View.GONE);
                            mVBind.iKnow.setEnabled(true);
                            mVBind.iKnow.setAlpha(1f);
                        }
                    }
                });
            }
        };
        // First tick after 200 ms, then one every 1000 ms.
        timer.schedule(timerTask, 200, 1000);
    }

    public void show() {
        WebSettings set = mVBind.web.getSettings();
        // Auto-loading stays on, but network images are blocked below until onPageFinished, so
        // text renders first.
        mVBind.web.getSettings().setLoadsImagesAutomatically(true);
        mVBind.web.getSettings().setUserAgentString("android");
        set.setJavaScriptEnabled(true);
        set.setDomStorageEnabled(false);
        mVBind.web.requestFocus();
        mVBind.web.setHorizontalScrollBarEnabled(false);
        mVBind.web.setVerticalScrollBarEnabled(false);
        mVBind.web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        set.setDefaultTextEncodingName("UTF-8");
        // No cache is used, so each visit reloads the bundled page.
        set.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mVBind.web.setInitialScale(1);
        set.setSupportZoom(false);
        set.setBuiltInZoomControls(false);
        set.setDisplayZoomControls(false);
        // images are unblocked once the page has finished loading
        set.setBlockNetworkImage(true);
        set.setUseWideViewPort(true);
        set.setLoadWithOverviewMode(true);
        set.setDatabaseEnabled(true);
        set.setRenderPriority(WebSettings.RenderPriority.HIGH);

        set.setSupportMultipleWindows(false);
        set.setJavaScriptCanOpenWindowsAutomatically(true);
        set.setAllowFileAccess(false);
        set.setTextZoom(100);

        loadMyUrl();
        mVBind.web.setWebChromeClient(new MyWebChromeClient());
        mVBind.web.setWebViewClient(new CustomWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Turns image auto-loading back on if something disabled it, then lifts the
                // network-image block set in show().
                if (!mVBind.web.getSettings().getLoadsImagesAutomatically()) {
                    mVBind.web.getSettings().setLoadsImagesAutomatically(true);
                }
                mVBind.web.getSettings().setBlockNetworkImage(false);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // A failed load is replaced by an inline HTML notice with no base URL, so the page
                // shows a message instead of the platform error page.
                view.loadDataWithBaseURL(null, "<div align=\"center\"><br><span" + " style=\"color:#242424;display:block;padding-top:50px\">" + "Data loading failure,please check network..." + "</span></div>", "text/html", "utf-8", null);
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // On a certificate error the user chooses: continue calls handler.proceed() and
                // loads anyway, cancel calls handler.cancel(); either button dismisses the dialog,
                // and the dismiss listener does nothing.
                CommonDialog dialog = new CommonDialog.BuilderType(getActivity()).setDialogType(CommonDialog.Companion.getTITLE_TIPS()).setTitle(R.string.warm_tip).setContent(R.string.notification_error_ssl_cert_invalid).setLeftButton("continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.proceed();
                        dialog.dismiss();
                    }
                }).setRightButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                        dialog.dismiss();
                    }
                }).setDisListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                }).build();
                try {
                    // The dialog is shown only while the activity is not finishing, and any
                    // exception from show() is caught and logged.
                    if (!isFinishing()) {
                        dialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadMyUrl() {
        // Simplified Chinese and Traditional Chinese get their own asset pages; every other
        // setting falls back to English.
        if (Utils.isLunarCnSetting()) {
            mVBind.web.loadUrl("file:android_asset/fly_tip_cn.html");
        } else if (Utils.isLunarTwSetting()) {
            mVBind.web.loadUrl("file:android_asset/fly_tip_cn_hant.html");
        } else {
            mVBind.web.loadUrl("file:android_asset/fly_tip_en.html");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is taken over only when the WebView has history. It steps back only when two steps
        // back exist; with just one step, e.g. one link followed from the first page, the cookies
        // are cleared and the activity closes instead.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK && mVBind.web.canGoBack()) {
            if (mVBind.web.canGoBack() && mVBind.web.canGoBackOrForward(-2)) {
                mVBind.web.goBack();
            } else {
                clearWebViewCache();
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVBind.web.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVBind.web.onPause();
    }

    @Override
    protected void onDestroy() {
        mVBind.web.destroy();
        // Cancelling here stops the countdown from ticking after the activity is gone, when it was
        // never allowed to reach zero.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Removes all WebView cookies.
     */
    public void clearWebViewCache() {
        // CookieSyncManager is initialised first, as older platforms require before CookieManager
        // can be used.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
    }

    /**
     * Hides the waiting indicator once the page is fully loaded.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The waiting indicator from the base class is hidden only when progress reaches 100.
            if (newProgress == 100) {
                showWait(false);
            }
        }
    }

    /**
     * Opens clicked links in an external viewer.
     */
    private class CustomWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link the page navigates to is handed to an external ACTION_VIEW intent, and
            // returning true keeps the WebView from loading it itself.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        }
    }

}
