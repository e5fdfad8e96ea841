/*
 * Configures a WebView and loads a page by POSTing form-encoded account fields to a stored URL,
 * then handles page, certificate and JavaScript dialog events through two inner client classes.
 * Callers must call setWebView first, because the clients and loadURLInAndroid read the webView,
 * setting and activity fields it fills, and must call setmConn_url before loadURLInAndroid, which
 * posts to that URL. The web view client is created once and reused. Its onPageStarted reapplies
 * the settings on each load and blocks network images, and onPageFinished lifts that block.
 * JavaScript alert, confirm and prompt all show the same WebViewDialog with the message.
 */
package com.alretra.drone.ucenter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.dialogs.WebViewDialog;

public class WebViewSet {
    private Activity activity;
    private WebView webView;
    private WebSettings setting;
    private String example;
    private ThreeBean threeBean;
    private String mConn_url;

    /**
     * Keeps the view's settings object; later changes in the client callbacks go through this
     * stored reference, so the view passed here must be the one that loads the pages.
     */
    public void setWebView(WebView webView, Activity activity) {
        this.webView = webView;
        this.setting = webView.getSettings();
        this.activity = activity;
    }

    /**
     * Must follow setWebView and setmConn_url; it attaches both clients, turns off long-press
     * handling, builds the request body and posts it.
     */
    public void loadURLInAndroid() {
        webView.setHorizontalScrollbarOverlay(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.requestFocus();
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(getWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView's own long-press
                // handling, such as text selection, does not run.
                return true;
            }
        });
        // The stored uid passes through Rsa.decryptByPrivate, then Rsa.encryptByPublic, then
        // Rsa.rsaUrlEncode, and the result of that chain is what is posted, not the stored value.
        String uid = Rsa.rsaUrlEncode(Rsa.encryptByPublic(Rsa.decryptByPrivate(threeBean.getUid())));
        // A null email is replaced by the placeholder text email; other null fields are not
        // replaced, and those inserted as they are or through formEncode appear as the text null.
        if (threeBean.getEmail() == null) {
            threeBean.setEmail("email");
        }
        // Fields are joined as key=value pairs with '&'. The RSA-encrypted values go through
        // rsaUrlEncode and the user-entered email and username go through formEncode; the rest
        // are inserted as they are.
        String str_postcontent = "example=" + threeBean.getExample() + "&secret=" + new Secret().userSecret() + "&apiversion=" + threeBean.getApiversion() + "&format=" + threeBean.getApiformat() + "&lang="
                + threeBean.getLang() + "&email=" + formEncode(threeBean.getEmail()) + "&new_email=" + formEncode(threeBean.getNew_email()) + "&uid=" + uid + "&username=" + formEncode(threeBean.getUsername()) + "&password=" + Rsa.rsaUrlEncode(Rsa.encryptByPublic(threeBean.getPassword())) + "&new_password=" + Rsa.rsaUrlEncode(Rsa.encryptByPublic(threeBean.getNew_email())) + "&type=" + threeBean.getType() + "&device=android";
        LogX.e("--------退出----------------");
        // getBytes() uses the platform default charset, which is UTF-8 on Android.
        webView.postUrl(mConn_url, str_postcontent.getBytes());
    }

    /**
     * Percent-encodes a value as UTF-8 for a form body, so a space becomes a plus sign, e.g. a b
     * becomes a+b, and String.valueOf turns null into the text null. The catch branch returns the
     * raw text, but UTF-8 is a charset every Java platform must support, so it does not run in
     * practice.
     */
    private static String formEncode(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    /**
     * Attaches a fresh chrome client; does nothing if setWebView has not been called yet.
     */
    public void loadMyWebChromeClient() {
        if (webView != null) {
            webView.setWebChromeClient(new MyWebChromeClient());
        }
    }

    /**
     * Created lazily by getWebViewClient, so repeated calls return the same instance.
     */
    private MyWebViewClient myWebViewClient;

    public MyWebViewClient getWebViewClient() {
        if (myWebViewClient == null) {
            myWebViewClient = new MyWebViewClient();
        }
        return myWebViewClient;
    }

    public WebView getWebView() {
        return webView;
    }

    public void setmConn_url(String url) {
        mConn_url = url;
    }

    /**
     * The private constructor still lets the enclosing class create it, while other classes can
     * only get one through getWebViewClient.
     */
    public class MyWebViewClient extends WebViewClient {
        private MyWebViewClient() {
            super();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Lifts the image block set in onPageStarted once the page is done, so network images
            // load after the rest of the page.
            setting.setBlockNetworkImage(false);
        }

        /**
         * Runs at the start of every page load and reapplies the full set of settings each time;
         * it uses the stored setting field, so setWebView must have run.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            setting.setDefaultTextEncodingName("UTF-8");
            setting.setJavaScriptEnabled(true);
            setting.setCacheMode(WebSettings.LOAD_DEFAULT);
            webView.setInitialScale(1);
            setting.setSupportZoom(false);
            setting.setBuiltInZoomControls(false);
            setting.setDisplayZoomControls(false);
            setting.setCacheMode(WebSettings.LOAD_DEFAULT);
            setting.setDomStorageEnabled(true);
            // Network images are held back until onPageFinished clears this flag.
            setting.setBlockNetworkImage(true);
            setting.setSaveFormData(false);
            setting.setUseWideViewPort(true);
            setting.setLoadWithOverviewMode(true);
            setting.setDatabaseEnabled(true);
            setting.setRenderPriority(WebSettings.RenderPriority.HIGH);
            setting.setSupportMultipleWindows(false);
            setting.setJavaScriptCanOpenWindowsAutomatically(true);
            setting.setAllowFileAccess(false);
            setting.setTextZoom(100);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        /**
         * Asks the user whether to go on with a page whose certificate failed: continue calls
         * proceed and cancel calls cancel on the handler, and the load waits until one is chosen.
         * The dialog is shown only while the activity is not finishing, and any exception from
         * show is printed instead of thrown.
         */
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            CommonDialog dialog = new CommonDialog.BuilderType(activity).setDialogType(CommonDialog.Companion.getTITLE_TIPS())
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
                if (!activity.isFinishing()) {
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    }

    public class MyWebChromeClient extends WebChromeClient {

        /**
         * Shows the message in a WebViewDialog built on the application instance, with a newline
         * and two tabs in front. result.confirm() is called at once, so the script goes on without
         * waiting for the user, and returning true stops the WebView's own alert.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            final WebViewDialog webViewDialog = new WebViewDialog(AlretraDroneApplication.getInstance(), "\n\t\t" + message);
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
         * Shows the same dialog as onJsAlert; the confirm result is set at once, before the user
         * acts, and the return value comes from the base class.
         */
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            final WebViewDialog webViewDialog = new WebViewDialog(AlretraDroneApplication.getInstance(), "\n\t\t" + message);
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
            return super.onJsConfirm(view, url, message, result);
        }

        /**
         * Shows only the prompt message, not defaultValue; result.confirm() is called at once
         * without a value, and the return value comes from the base class.
         */
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
            final WebViewDialog webViewDialog = new WebViewDialog(AlretraDroneApplication.getInstance(), "\n\t\t" + message);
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
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }
}
