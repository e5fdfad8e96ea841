/*
 * Receives the intent that brings the user back after a TikTok request, hands it to the TikTok
 * open API for parsing, and passes any response on to a.a(). No layout is set; onResp and
 * onErrorIntent each end with finish(), so the activity closes right after a result or a bad
 * intent.
 */
package cn.sharesdk.tiktok.tiktokapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.sharesdk.framework.utils.SSDKLog;
import cn.sharesdk.tiktok.a;

import com.bytedance.sdk.open.tiktok.TikTokOpenApiFactory;
import com.bytedance.sdk.open.tiktok.api.TikTokOpenApi;
import com.bytedance.sdk.open.tiktok.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.tiktok.common.model.BaseReq;
import com.bytedance.sdk.open.tiktok.common.model.BaseResp;

public class TikTokHandlerActivity extends Activity implements IApiEventHandler{
    private TikTokOpenApi tikTokOpenApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tikTokOpenApi = TikTokOpenApiFactory.create(this);
        // handleIntent reads the launching intent and calls back onResp, onReq or onErrorIntent on
        // this activity, so this must run after the API object is created.
        tikTokOpenApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Any failure while forwarding the response is logged and swallowed so that finish() is
        // still reached.
        try {
            a.a().a(baseResp);
        } catch(Throwable throwable) {
            SSDKLog.b().d(throwable);
        }
        finish();
    }

    @Override
    public void onErrorIntent(Intent intent) {
        SSDKLog.b().d("TikTokHandlerActivity onErrorIntent");
        finish();
    }
}
