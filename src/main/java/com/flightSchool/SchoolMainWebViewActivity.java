/*
 * Hosts the flight school site in a WebView, keeps every link inside that WebView, and maps the
 * back key onto the page history.
 */
package com.flightSchool;

import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alretra.drone.R;
import com.alretra.drone.databinding.AlretraSchoolMainWebviewBinding;
import com.bridalor.drone.bean.CommonUrl;
import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;

/**
 * The flight school web pages, opened from the personal centre. Links stay in the page; back goes
 * back through the pages, then closes the screen.
 */
public class SchoolMainWebViewActivity extends BaseActivity<BasePresenter, AlretraSchoolMainWebviewBinding> {

    @Override
    public BasePresenter initPreData() {
        // No presenter: the screen only shows the web page.
        return null;
    }

    @Override
    public void initWidget() {
        mVBind.schoolAirTitleName.setText(R.string.app_name);
        mVBind.schoolTitleBack.setOnClickListener(v -> finish());
        WebSettings settings = mVBind.schoolWebView.getSettings();
        // Script and DOM storage are turned on so the web pages can run.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mVBind.schoolWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads in this WebView; returning true stops the system from handing
                // the link to another app.
                view.loadUrl(url);
                return true;
            }
        });
        mVBind.schoolWebView.loadUrl(CommonUrl.serverUrl() + "/school/");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves the screen only once the page history is used up.
        if (keyCode == KeyEvent.KEYCODE_BACK && mVBind.schoolWebView.canGoBack()) {
            mVBind.schoolWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
