/*
 * Runs as a BaseActivity with no presenter, so all of its work happens in initWidget: it reads the
 * two extras, sets the title, sets up the WebView and loads the page once. The title-bar back
 * button and the hardware back key use the same history check. The WebViewClient keeps followed
 * links inside this WebView, so that history has entries to step back through.
 */
package com.alretra.drone.ucenter.newUserCenter;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.databinding.ActivityWebTermBinding;

/**
 * Shows a terms or help page: the URL comes in the "termUrl" extra and the title in "termTitle".
 * Back steps through the page history first and closes the screen when there is none.
 */
public class WebTermActivity extends BaseActivity<BasePresenter, ActivityWebTermBinding> {
    private String termUrl = "";
    private String termTitle = "";

    @Override
    public BasePresenter initPreData() {
        // No presenter: the screen only shows a page and keeps no data beyond its two strings.
        return null;
    }

    @Override
    public void initWidget() {
        termUrl = getIntent().getStringExtra("termUrl");
        termTitle = getIntent().getStringExtra("termTitle");
        // TextUtils.isEmpty is true for null as well as "", so a missing extra ends up as an empty
        // string rather than null.
        if (TextUtils.isEmpty(termUrl)) termUrl = "";
        if (TextUtils.isEmpty(termTitle)) termTitle = "";
        mVBind.alretraWebViewTitle.setText(termTitle);
        mVBind.webBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackOrFinish();
            }
        });
        WebSettings webSettings = mVBind.web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setAllowFileAccess(false);
        mVBind.web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView,
                // which adds each page to the history that goBackOrFinish and onKeyDown step
                // through.
                view.loadUrl(url);
                return true;
            }
        });
        LogX.e("load term url：" + termUrl);
        mVBind.web.loadUrl(termUrl);
    }

    private void goBackOrFinish() {
        if (mVBind.web.canGoBack()) {
            mVBind.web.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mVBind.web.canGoBack()) {
            mVBind.web.goBack();
            return true;
        }
        // With no history left, or for any other key, the default handling applies.
        return super.onKeyDown(keyCode, event);
    }
}
