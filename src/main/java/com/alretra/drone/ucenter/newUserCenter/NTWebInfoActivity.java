/*
 * Hosts a full-screen WebView that opens the page passed in the "url" extra and links that page to
 * native scanning, image picking and image upload. When the activity starts, each "synUrl" extra
 * is loaded in its own WebView, and show() runs two seconds later to set up and load the main
 * WebView. The page calls into the activity through the "android" JavaScript object. Native
 * results go back into the page through evaluateJavascript calls to saomiaoExpress(...) for scans
 * and addImage(...) for uploaded images. filesPathCallback, loadTimes and maxLoadTimes are shared
 * between the chrome client, the picker result callback and the upload listener.
 */
package com.alretra.drone.ucenter.newUserCenter;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.aliyun.vod.common.utils.FileUtils;
import com.google.gson.Gson;
import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;
import com.alretra.drone.R;
import com.alretra.drone.activities.ScanCodeActivity;
import com.alretra.drone.activities.bean.CallBackImgUrlBean;
import com.alretra.drone.databinding.ActivityNtWebInfoBinding;
import com.alretra.drone.alretraDrone.api.OkHttpUtil;
import com.alretra.drone.utils.Utils;
import com.nanchen.compresshelper.CompressHelper;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.Headers;
import okhttp3.Response;

public class NTWebInfoActivity extends BaseActivity<BasePresenter, ActivityNtWebInfoBinding> {

    private String url;
    private ArrayList<String> synUrl = new ArrayList<>();
    /**
     * Set by onShowFileChooser and answered either in openCustomServiceProcess or in the picker
     * result. Reset to null after a cancelled or refused pick.
     */
    private ValueCallback<Uri[]> filesPathCallback;
    /**
     * Counts the upload calls started for the current pick. Reset to 0 each time a picker result
     * comes back.
     */
    private int loadTimes = 0;
    /**
     * Number of images in the current pick. uploadImageFile hides the wait indicator only once
     * loadTimes has reached this value.
     */
    private int maxLoadTimes = 0;
    private ActivityResultLauncher<Intent> registerActivity = null;
    private ActivityResultLauncher<Intent> registerCSPActivity = null;
    @Override
    public BasePresenter initPreData() {
        return null;
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.changStatusIconCollor(getActivity(), true);
    }

    @Override
    public boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initWidget() {
        initBar(mVBind.llWebInfo);
        // Read before the two-second delay below, because show() passes this value straight to
        // loadMyUrl.
        url = getIntent().getStringExtra("url");
        synUrl = getIntent().getStringArrayListExtra("synUrl");
        showWait(true);
        // Each extra URL is loaded in a new WebView that is neither attached nor kept. A null or
        // empty list skips this step.
        if (synUrl != null && synUrl.size() > 0) {
            for (int i = 0; i < synUrl.size(); i++) {
                WebView webView = new WebView(this);
                LogX.e("WebInfoActivity webView url = " + url);
                webView.loadUrl(synUrl.get(i));
            }
        }
        //延迟2秒后加载页面
        thandler.postDelayed(tRunnable, 2000);

        // 1.获取注册的调用
        registerActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // A cancelled scan or one with no data does nothing, so the page gets no callback.
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                String scanResult = result.getData().getStringExtra("scanResult");
                mVBind.web.post(new Runnable() {
                    @Override
                    public void run() {
                        // JSONObject.quote turns the text into a quoted, escaped JavaScript string
                        // literal. A missing extra becomes the text "null" through String.valueOf.
                        String s = "saomiaoExpress(" + JSONObject.quote(String.valueOf(scanResult)) + ")";
                        mVBind.web.evaluateJavascript(s, null);
                    }
                });
            }
        });

        registerCSPActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // On success the pending file-chooser callback first gets an empty array, and the
                // pictures are then uploaded and delivered through addImage instead.
                if (result.getResultCode() == RESULT_OK) {
                    filesPathCallback.onReceiveValue(new Uri[]{});
                    if (result.getData() != null) {
                        showWait(true);
                        loadTimes = 0;//初始化
                        ClipData clipData = result.getData().getClipData();
                        if (clipData != null) {
                            final File[] files = new File[clipData.getItemCount()];
                            // For several images, the counter target is the item count, and
                            // loadTimes rises once per upload call in the delayed loop. For
                            // example, three picked images leave maxLoadTimes at 3 and loadTimes
                            // at 3 once the loop has run.
                            maxLoadTimes = clipData.getItemCount();
                            for (int i = 0; i < clipData.getItemCount(); i++) {//用户选择多张照片

                                ClipData.Item item = clipData.getItemAt(i);
                                Uri uri = item.getUri();
                                // 获取图片File
                                files[i] = CompressHelper.getDefault(NTWebInfoActivity.this).compressToFile(uriToFileApiQ(uri, NTWebInfoActivity.this));
                            }
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    for (int i = 0; i < files.length; i++) {
                                        uploadImageFile(files[i]);
                                        loadTimes++;
                                    }
                                }
                            }, 2000);
                        } else {//单张照片
                            // With a single image, loadTimes and maxLoadTimes are both 1 before
                            // the upload, so its first response hides the wait indicator.
                            loadTimes++;
                            maxLoadTimes = 1;
                            Uri uri = result.getData().getData();
                            File file = CompressHelper.getDefault(NTWebInfoActivity.this).compressToFile(uriToFileApiQ(uri, NTWebInfoActivity.this));
                            uploadImageFile(file);
                        }
                    }
                } else {
                    // A cancelled pick gives the page an empty array and clears the callback, so
                    // the WebView can open a chooser again.
                    if (filesPathCallback != null) {
                        filesPathCallback.onReceiveValue(new Uri[]{});
                        filesPathCallback = null;
                    }
                }
            }
        });
    }

    int count = 0;
    Handler thandler = new Handler(Looper.getMainLooper());
    /**
     * Runs once on the main looper, two seconds after initWidget, to configure the main WebView
     * and load the page.
     */
    Runnable tRunnable = () -> {
        show();
        count++;
    };

    @SuppressLint("AddJavascriptInterface")
    @SuppressWarnings("all")
    public void show() {
        WebSettings webSettings = mVBind.web.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        // 设置默认缩放方式尺寸
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("UTF-8");
        //允许访问内容提供者
        webSettings.setAllowContentAccess(true);
        // No-cache mode is set here and again a few lines down, so every load fetches from the
        // network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 设置浏览器不加载缓存
        webSettings.setBuiltInZoomControls(false);// 是否显示缩放按钮
        webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);

        mVBind.web.setWebChromeClient(new MyWebChromeClient());
        mVBind.web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String currentUrl = request.getUrl().toString();
                // A URL containing either of these markers means the page is done. Cookies are
                // cleared, the activity closes, and returning true stops the WebView from loading
                // that URL.
                if (currentUrl.contains("/index/index/index.html") || currentUrl.contains("?back=home")) {
                    clearWebViewCache();
                    finish();
                    return true;
                }
                // Any scheme that is not http(s) is never loaded by the WebView. It returns true
                // whether or not an app was launched.
                if (!currentUrl.startsWith("http") && !currentUrl.startsWith("https")) {
                    // App hand-off happens only when Utils.isFastClick("ToPay", 3000) returns
                    // false, so repeated taps inside that window are ignored.
                    if (!Utils.isFastClick("ToPay", 3000)) {
                        //判断是否是微信网页支付
                        if (currentUrl.startsWith("weixin:")) {
                            try {
                                // Opens the app-scheme link with ACTION_VIEW. If startActivity
                                // throws, for example because no app handles the scheme, a toast
                                // is shown instead.
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(currentUrl));
                                startActivity(intent);
                            } catch (Exception w) {
                                showShortToast("未检测到微信客户端，请安装后重试。");
                            }
                        } else if (currentUrl.startsWith("alipays:") || currentUrl.startsWith("alipay")) {
                            try {
                                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(currentUrl)));

                            } catch (Exception a) {
                                showShortToast("未检测到支付宝客户端，请安装后重试。");
                            }
                        }
                    }

                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Turns image loading back on once the page has finished, in case it was switched
                // off, and lifts any block on network images.
                if (!mVBind.web.getSettings().getLoadsImagesAutomatically()) {

                    mVBind.web.getSettings().setLoadsImagesAutomatically(true);
                }
                mVBind.web.getSettings().setBlockNetworkImage(false);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Any main load error shows a toast, removes all cookies and closes the screen
                // rather than showing an error page.
                showShortToast(R.string.load_fail);
                clearWebViewCache();
                finish();
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError e) {
                CommonDialog commonDialog = new CommonDialog.BuilderType(getActivity()).setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                        .setTitle(R.string.warm_tip)
                        .setContent(R.string.notification_error_ssl_cert_invalid)
                        .setLeftButton("ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Both dialog buttons cancel the handler, so a page with a
                                // certificate error never continues loading.
                                handler.cancel();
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
                    // The dialog is shown only while the activity is not finishing. A failure to
                    // show it is logged and ignored.
                    if (!isFinishing()) {
                        commonDialog.show();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }


            }


        });

        // Exposes this activity to page scripts as "android". Only methods marked
        // @JavascriptInterface, such as scan(), can be called from JavaScript.
        mVBind.web.addJavascriptInterface(this, "android");

        loadMyUrl(url);
    }

    @JavascriptInterface
    public void scan() {
        // Started from the page script. The scan result comes back through registerActivity's
        // callback in initWidget.
        if (registerActivity != null) {
            registerActivity.launch(new Intent(NTWebInfoActivity.this, ScanCodeActivity.class));
        }
    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Confirms every JavaScript alert at once without showing any UI, so page scripts
            // never block on alert().
            result.confirm();
            return true;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

            // Returning true below means this class owns the callback and must call it once,
            // either in openCustomServiceProcess or in the picker result.
            NTWebInfoActivity.this.filesPathCallback = filePathCallback;
            if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null) {
                // Only the first accept type is passed on to decide whether the picker opens.
                openCustomServiceProcess(fileChooserParams.getAcceptTypes()[0]);
            }
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The wait indicator shown in initWidget stays up until the page reports full
            // progress.
            if (newProgress == 100) {
                showWait(false);
            }
        }

    }


    private void loadMyUrl(String url) {
        mVBind.web.loadUrl(url);
    }


    @SuppressLint("MissingSuperCall")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK) && mVBind.web.canGoBack()) {
            // Goes back one page only if the history can also move two steps back. With just one
            // earlier entry, cookies are cleared and the activity closes instead.
            if (mVBind.web.canGoBack() && mVBind.web.canGoBackOrForward(-2)) {
                mVBind.web.goBack();//返回上一页面
            } else {
                clearWebViewCache();
                finish();
            }
            return true;
        }
        // Keys other than back, and back with no WebView history, are handled by the superclass.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the activity's resume and pause events on to the WebView so its page processing
        // follows the screen's lifecycle.
        mVBind.web.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        mVBind.web.onPause();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before both result launchers are unregistered, and
        // super.onDestroy runs last.
        mVBind.web.destroy();
        if (registerActivity != null) {
            registerActivity.unregister();
        }
        if (registerCSPActivity != null) {
            registerCSPActivity.unregister();
        }
        super.onDestroy();
    }

    public void clearWebViewCache() {
        // Removes all WebView cookies. It does not touch the HTTP cache, because show() already
        // turns caching off.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
    }


    private void openCustomServiceProcess(String acceptType) {

        if (TextUtils.isEmpty(acceptType) || !acceptType.equals("image/*")) {
            filesPathCallback.onReceiveValue(null);
            filesPathCallback = null;
            return;
        }
        Intent intent = new Intent();
        intent.setType("image/*");
        // Allows several images to be picked at once. The result then comes back as ClipData,
        // which the picker callback in initWidget handles.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setAction(Intent.ACTION_PICK);
        if (registerCSPActivity != null) {
            registerCSPActivity.launch(Intent.createChooser(intent, "Select Picture"));
        }
    }


    private void uploadImageFile(File file) {
        String requestUrl = "https://after-sale.vendor.example/index/activity/uploads.html";
        OkHttpUtil.uploadImageFile(requestUrl, file, "", new OkHttpUtil.OnDataListener() {
            @Override
            public void onResponse(String responseCode, String responseBody, Headers headers, Response response) {
                Gson gson = new Gson();
                // The response body is parsed into CallBackImgUrlBean, and the image URL inside it
                // is passed to the page's addImage function as a quoted string.
                CallBackImgUrlBean imgUrlBean = gson.fromJson(responseBody, CallBackImgUrlBean.class);
                String s = "addImage(" + JSONObject.quote(String.valueOf(imgUrlBean.getData().getUrl())) + ")";
                mVBind.web.evaluateJavascript(s, null);
                // The wait indicator closes only after every upload in the current pick has been
                // started, as counted by loadTimes against maxLoadTimes.
                if (loadTimes >= maxLoadTimes) {
                    showWait(false);
                }
            }

            @Override
            public void onFailure(String errorCadoe, String errorMsg) {
                // Any failed upload closes the wait indicator and shows a toast, even if other
                // uploads from the same pick are still running.
                showWait(false);
                showShortToast(R.string.quaneno_upload_failure);
            }
        });
    }

    /**
     * 判断Uri是文件还是在媒体库  兼容Android Q/10*/
    public static File uriToFileApiQ(Uri uri, Context context) {
        // Returns null for a null Uri, for a scheme that is neither file nor content, and when
        // copying fails with an IOException.
        File file = null;
        if (uri == null) {
            return file;
        }
        // A file Uri is used as it is, through its path, with no copy.
        if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            file = new File(uri.getPath());
        } else if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            //把文件保存到沙盒
            ContentResolver contentResolver = context.getContentResolver();
            // The milliseconds and the rounded random number between 1000 and 2000 are added
            // together as numbers before the dot is appended. For example, 1000000 ms and a random
            // value of 0.25 give 1000000 + 1250, which is the name "1001250.jpg" for a JPEG.
            String displayName = System.currentTimeMillis() + Math.round((Math.random() + 1) * 1000) + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri));
            try {
                InputStream is = contentResolver.openInputStream(uri);
                // The copy goes into the app's external Pictures directory, so it can be read
                // later without access to the original content provider.
                File cache = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath(), displayName);
                FileOutputStream fos = new FileOutputStream(cache);
                FileUtils.copyInputStreamToFile(is, cache);
                file = cache;
                fos.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

}
