/*
 * Shows a terms page in an embedded WebView. initWidget reads the URL and term type from the
 * launching intent and shows a wait indicator. show() then configures the WebView, loads the URL
 * and attaches clients that hide the indicator at full progress and put an inline message in place
 * of a page that fails to load. The on-screen back button and the hardware back key follow the
 * same history rule, and leaving through that rule removes all cookies before the activity
 * finishes.
 */
package com.alretra.drone.ucenter.newUserCenter;

import android.content.DialogInterface;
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
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;
import com.alretra.drone.R;
import com.alretra.drone.databinding.ActivityUpdateWebTermBinding;

public class WebUpdateActivity extends BaseActivity<BasePresenter, ActivityUpdateWebTermBinding> {
    /**
     * Read once from the "termUrl" extra and passed unchanged to loadUrl; it is null if the extra
     * is absent.
     */
    private String url;
    /**
     * Only "term_us" and "term_private" produce a title; any other value, including null, leaves
     * the title blank.
     */
    private String termType;

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.changStatusIconCollor(this, false);
    }

    @Override
    public void initWidget() {
        initBar(mVBind.llUpdateWebTerm);
        url = getIntent().getStringExtra("termUrl");
        termType = getIntent().getStringExtra("termType");
        // The wait indicator stays visible until MyWebChromeClient reports progress 100.
        showWait(true);
        show();
        mVBind.webBack.setOnClickListener(v -> {
            // Goes back only when at least two earlier pages exist. With history [A, B] and B
            // showing, canGoBackOrForward(-2) is false, so the activity clears cookies and closes
            // instead of returning to A.
            if (mVBind.web.canGoBack() && mVBind.web.canGoBackOrForward(-2)) {
                mVBind.web.goBack();
            } else {
                clearWebViewCache();
                finish();
            }
        });
        if ("term_us".equals(termType)) {
            mVBind.alretraWebViewTitle.setText(getString(R.string.h_terms5));
        } else if ("term_private".equals(termType)) {
            mVBind.alretraWebViewTitle.setText(getString(R.string.h_terms6));
        } else {
            mVBind.alretraWebViewTitle.setText("");
        }
    }

    public void show() {
        WebSettings setting = mVBind.web.getSettings();
        mVBind.web.getSettings().setLoadsImagesAutomatically(true);
        // Replaces the whole default user agent with the single word "android".
        mVBind.web.getSettings().setUserAgentString("android");
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(false);
        mVBind.web.requestFocus();
        mVBind.web.setHorizontalScrollBarEnabled(false);
        mVBind.web.setVerticalScrollBarEnabled(false);
        mVBind.web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        setting.setDefaultTextEncodingName("UTF-8");
        // Every load goes to the network and bypasses the HTTP cache.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Scale 1, together with the wide viewport and overview mode set below, makes the page
        // open zoomed out to fit the screen width.
        mVBind.web.setInitialScale(1);
        setting.setSupportZoom(false);
        setting.setBuiltInZoomControls(false);
        setting.setDisplayZoomControls(false);
        setting.setBlockNetworkImage(false);

        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        // 启动数据库
        setting.setDatabaseEnabled(true);
        // 设置渲染优先级为HIGH
        setting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 不支持多窗口
        setting.setSupportMultipleWindows(false);
        // 允许JS自动打开窗口
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setAllowFileAccess(false);
        // Fixes text at 100% so the system font scale does not resize the page text.
        setting.setTextZoom(100);

        // 加载url
        loadMyUrl(url);

        LogX.e("load url：" + url);
        mVBind.web.setWebChromeClient(new MyWebChromeClient());
        mVBind.web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Once a page finishes, images are loaded automatically and network images are
                // unblocked, whatever these settings were during the load.
                if (!mVBind.web.getSettings().getLoadsImagesAutomatically()) {
                    mVBind.web.getSettings().setLoadsImagesAutomatically(true);
                }
                mVBind.web.getSettings().setBlockNetworkImage(false);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The failed page is replaced in the same WebView by this static notice, so the
                // user sees a message instead of the browser's error page.
                String html = "<div align=\"center\"><br><span style=\"color:#242424;display:block;padding-top:50px\">Data loading failure,please check network...</span></div>";
                view.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            }

            @Override
            public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
                CommonDialog dialog = new CommonDialog.BuilderType(getActivity()).setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                        .setTitle(R.string.warm_tip).setContent(R.string.notification_error_ssl_cert_invalid)
                        .setLeftButton("continue", (dialogInterface, i) -> {
                            handler.proceed();
                            dialogInterface.dismiss();
                        }).setRightButton("cancel", (dialogInterface, i) -> {
                            handler.cancel();
                            dialogInterface.dismiss();
                        }).setDisListener(dialogInterface -> {

                        }).build();
                try {
                    if (!isFinishing()) {
                        dialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Only the exact value 100 hides the indicator, so a load that stops before 100 leaves
            // it on screen.
            if (newProgress == 100) {
                showWait(false);
            }
        }
    }

    private void loadMyUrl(String url) {
        mVBind.web.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is handled here only when history exists, and then it follows the same two-step
        // rule as the back button. With no history the base class handles the key and cookies are
        // not cleared.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mVBind.web.canGoBack()) {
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
    public boolean isUseFullScreenMode() {
        return true;
    }

    /**
     * Removes every cookie held by the process-wide CookieManager, so later WebViews in the app
     * start without this page's session. The WebView cache is not touched.
     */
    public void clearWebViewCache() {
        //创建CookieSyncManager
        CookieSyncManager.createInstance(this);
        //清除cookie即可
        CookieManager.getInstance().removeAllCookie();
    }

    @Override
    public BasePresenter initPreData() {
        // No presenter is used, so the base class receives null.
        return null;
    }

}
