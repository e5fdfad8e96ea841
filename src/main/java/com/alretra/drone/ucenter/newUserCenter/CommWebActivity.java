/*
 * Shows a web page on its own screen, taking the URL and the title text from intent extras, with a
 * title bar whose back button follows the same history rule as the hardware back key. initWidget
 * sets up the title, turns on the wait indicator and calls show. show configures the WebView,
 * starts loading, and attaches a chrome client that hides the indicator, plus a view client for
 * finished pages, load errors and certificate errors. When either back path closes the screen
 * itself it removes all cookies first; a back key with no history goes to the default handling,
 * which does not.
 */
package com.alretra.drone.ucenter.newUserCenter;

import android.content.DialogInterface;
import android.net.http.SslError;
import android.text.TextUtils;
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
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;
import com.alretra.drone.R;
import com.alretra.drone.databinding.ActCommWebBinding;

public class CommWebActivity extends BaseActivity<BasePresenter, ActCommWebBinding> {
    private String url = "";
    private String title = "";
    /**
     * Returns null, so the screen runs without a presenter.
     */
    @Override
    public BasePresenter initPreData() {
        return null;
    }

    @Override
    public void initWidget() {
        // Missing or empty extras become empty strings, so the title bar and loadUrl are not given
        // null.
        url = getIntent().getStringExtra("ALRETRA_COMM_WEB_URL");
        title = getIntent().getStringExtra("ALRETRA_COMM_WEB_TITLE");
        if (TextUtils.isEmpty(url))url = "";
        if (TextUtils.isEmpty(title))title = "";

        initTitle();
        // The wait indicator is cleared only when progress reaches 100, in MyWebChromeClient.
        showWait(true);
        show();
    }
    private void initTitle(){
        mVBind.ntbCommWeb.setNtbWhiteBg(true);
        mVBind.ntbCommWeb.setTitleText(title);
        mVBind.ntbCommWeb.setOnBackListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Going back in page history needs at least two steps back. With history A, B, C
                // at C it returns to B, but at B with history A, B canGoBackOrForward(-2) is
                // false, so the screen clears cookies and closes instead of showing A.
                if (mVBind.webContent.canGoBack()
                        && mVBind.webContent.canGoBackOrForward(-2)) {
                    mVBind.webContent.goBack();
                }else {
                    clearWebViewCache();
                    finish();
                }

            }
        });
    }
    public void show() {
        final WebSettings webSettings = mVBind.webContent.getSettings();
        mVBind.webContent.getSettings().setLoadsImagesAutomatically(true);
        // The whole user agent string is replaced, not appended to, so pages see only this text.
        mVBind.webContent.getSettings().setUserAgentString("android");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(false);
        mVBind.webContent.requestFocus();
        mVBind.webContent.setHorizontalScrollBarEnabled(false);
        mVBind.webContent.setVerticalScrollBarEnabled(false);
        mVBind.webContent.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);


        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setCacheMode(2);
        mVBind.webContent.setInitialScale(1);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setTextZoom(100);
        loadMyUrl(url);
        LogX.e("load url：" + url);

        mVBind.webContent.setWebChromeClient(new MyWebChromeClient());
        mVBind.webContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Once a page finishes, turns automatic image loading back on if it was off and
                // unblocks network images.
                if (!webSettings.getLoadsImagesAutomatically()) {
                    webSettings.setLoadsImagesAutomatically(true);
                }
                webSettings.setBlockNetworkImage(false);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Replaces the view's content with a short inline HTML notice in place of the
                // failed page.
                view.loadDataWithBaseURL(null, "<div align=\"center\"><br>" +
                        "<span style=\"color:#242424;display:block;padding-top:50px\">" +
                        "Data loading failure,please check network...</span></div>", "text/html", "utf-8", null);
            }
            // Same choice as in WebViewSet: continue calls proceed and cancel calls cancel on the
            // handler. The dialog is shown only while this activity is not finishing, and errors
            // from show are printed.
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                CommonDialog dialog = new CommonDialog.BuilderType(getActivity()).setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                        .setTitle(R.string.warm_tip)
                        .setContent(R.string.notification_error_ssl_cert_invalid)
                        .setLeftButton("continue", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                handler.proceed();
                                dialogInterface.dismiss();
                            }
                        })
                        .setRightButton("cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                handler.cancel();
                                dialogInterface.dismiss();
                            }
                        })
                        .setDisListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {

                            }
                        })
                        .build();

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
    private void loadMyUrl(String url) {
        mVBind.webContent.loadUrl(url);
    }
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                showWait(false);
            }
        }
    }
    /**
     * The back key is taken over only when the WebView has history, and then the same two-step
     * rule as the title bar applies; returning true stops the default back handling. With no
     * history the base class handles the key, and cookies are not cleared.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && mVBind.webContent.canGoBack()) {
            if (mVBind.webContent.canGoBack()
                    && mVBind.webContent.canGoBackOrForward(-2)) {
                mVBind.webContent.goBack();
            } else {
                clearWebViewCache();
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Removes every cookie held by the app-wide CookieManager; the page cache itself is left as it
     * is.
     */
    public void clearWebViewCache() {
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
    }



}
