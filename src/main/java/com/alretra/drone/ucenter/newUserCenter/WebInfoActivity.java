/*
 * Shows the page from the "url" extra in a full-screen WebView that has no JavaScript bridge and
 * no file input. Each "synUrl" extra is loaded in a detached WebView, then after a 2 second delay
 * show() configures the main WebView and loads the page. The toolbar back button and the back key
 * step back through WebView history. The close button and the last back step remove all cookies
 * and finish, and a load error replaces the page with an inline notice instead of closing.
 */
package com.alretra.drone.ucenter.newUserCenter;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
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
import com.alretra.drone.databinding.ActivityWebInfoBinding;

import java.util.ArrayList;

public class WebInfoActivity extends BaseActivity<BasePresenter, ActivityWebInfoBinding> {

    private String url;
    /**
     * Overwritten by the "synUrl" extra in initWidget; it is null when the extra is absent, which
     * the loop checks.
     */
    private ArrayList<String> synUrl = new ArrayList<>();

    @Override
    public BasePresenter initPreData() {
        return null;
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.changStatusIconCollor(this, false);
    }

    @Override
    public boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initWidget() {
        initBar(mVBind.llWebInfo);
        url = getIntent().getStringExtra("url");
        synUrl = getIntent().getStringArrayListExtra("synUrl");
        showWait(true);
        // Each extra URL loads in its own WebView that is never added to the layout, but it shares
        // the app-wide cookie store with the main WebView loaded 2 seconds later.
        if (synUrl != null && synUrl.size() > 0) {
            for (int i = 0; i < synUrl.size(); i++) {
                WebView webView = new WebView(this);
                webView.loadUrl(synUrl.get(i));
            }
        }
        //延迟2秒后加载页面
            thandler.postDelayed(tRunnable, 2000);

        // Unlike the back key, this button also closes the screen when there is no history. It
        // steps back only when history is two steps deep: after A then B it closes at B rather
        // than returning to A, and cookies are removed first.
        mVBind.webBack.setOnClickListener(v -> {
            if (mVBind.web.canGoBack() && mVBind.web.canGoBackOrForward(-2)) {
                mVBind.web.goBack();//返回上一页面
            } else {

                //清除Cookie
                clearWebViewCache();

                finish();
            }
        });

        // Always removes all cookies and finishes, whatever the history.
        mVBind.webClose.setOnClickListener(v -> {

            //清除Cookie
            clearWebViewCache();

            finish();
        });
    }

    int count = 0;
    Handler thandler = new Handler(Looper.getMainLooper());
    /**
     * Posted once on the main looper; it runs show() and bumps count.
     */
    Runnable tRunnable = () -> {
        show();
        count++;
    };

    @SuppressLint("AddJavascriptInterface")
    @SuppressWarnings("all")
    public void show() {
        WebSettings webSettings = mVBind.web.getSettings();
        mVBind.web.getSettings().setLoadsImagesAutomatically(true);
        // Replaces the whole user agent string with "android".
        mVBind.web.getSettings().setUserAgentString("android");
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(false);
        mVBind.web.requestFocus();
        mVBind.web.setHorizontalScrollBarEnabled(false);
        mVBind.web.setVerticalScrollBarEnabled(false);
        mVBind.web.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("UTF-8");
        //缓存相关
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 设置浏览器不加载缓存
        // An initial scale of 1 together with wide viewport and overview mode fits the page to the
        // screen width.
        mVBind.web.setInitialScale(1);
        webSettings.setSupportZoom(false);//设置webview是否支持缩放
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        // Network images are blocked while loading and unblocked in onPageFinished, so the page
        // text renders before its images are fetched.
        webSettings.setBlockNetworkImage(true);//是否阻止网络图像
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Local file access stays off, unlike in NTWebInfoActivity.
        webSettings.setAllowFileAccess(false);//禁止访问文件
        webSettings.setTextZoom(100);

        mVBind.web.loadUrl(url);
        mVBind.web.setWebChromeClient(new MyWebChromeClient());
        mVBind.web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (!mVBind.web.getSettings().getLoadsImagesAutomatically()) {

                    mVBind.web.getSettings().setLoadsImagesAutomatically(true);
                }
                mVBind.web.getSettings().setBlockNetworkImage(false);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // A load error swaps in a short inline HTML notice in place of the page, and the
                // screen stays open.
                view.loadDataWithBaseURL(null, "<div align=\"center\"><br><span style=\"color:#242424;display:block;padding-top:50px\">Data loading failure,please check network...</span></div>", "text/html", "utf-8", null);

            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError e) {
                // On a certificate error the user chooses: "continue" calls proceed() and "cancel"
                // calls cancel(). The dialog is shown only while the activity is not finishing.
                CommonDialog commonDialog = new CommonDialog.BuilderType(getActivity()).setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                        .setTitle(R.string.warm_tip)
                        .setContent(R.string.notification_error_ssl_cert_invalid)
                        .setLeftButton("continue", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                handler.proceed();
                                dialog.dismiss();
                            }
                        })
                        .setRightButton("cancel", new DialogInterface.OnClickListener() {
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
                    if(!isFinishing()){
                        commonDialog.show();
                    }
                }catch (Exception exception){
                    exception.printStackTrace();
                }


            }

        });
    }

    private void loadMyUrl(String url) {
        mVBind.web.loadUrl(url);
    }


    @SuppressLint("MissingSuperCall")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is taken only while the WebView has history; the two-step rule is the same as the
        // toolbar back button, and without history the key gets the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mVBind.web.canGoBack()) {
            if (mVBind.web.canGoBack() && mVBind.web.canGoBackOrForward(-2)) {
                mVBind.web.goBack();//返回上一页面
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
        // The WebView is destroyed before super.onDestroy().
        mVBind.web.destroy();
        super.onDestroy();
    }

    /**
     * Removes every cookie in the app-wide CookieManager; the WebView cache itself is left as it
     * is.
     */
    public void clearWebViewCache() {
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
    }


    private class MyWebChromeClient extends WebChromeClient {


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Hides the spinner shown in initWidget once loading reaches 100.
            if (newProgress == 100) {
                showWait(false);
            }
        }

    }
}
