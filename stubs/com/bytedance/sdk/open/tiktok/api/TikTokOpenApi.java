// Stand-in for the TikTok OpenSDK (com.bytedance.sdk.open.tiktok), which no registry serves:
// reads the TikTok app's answer from the intent that started the handler activity. The answer
// carries "_bytedance_params_error_code" (0 success, -2 cancelled) and "_bytedance_params_error_msg".
package com.bytedance.sdk.open.tiktok.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.tiktok.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.tiktok.common.model.BaseResp;

public class TikTokOpenApi {
    private final Activity activity;

    public TikTokOpenApi(Activity activity) {
        this.activity = activity;
    }

    /** Passes the answer in intent to handler; false (and onErrorIntent) when it carries none. */
    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (handler == null) {
            return false;
        }
        if (extras == null || !extras.containsKey("_bytedance_params_error_code")) {
            handler.onErrorIntent(intent);
            return false;
        }
        // Always a plain BaseResp, while the TikTok OpenSDK passes a response of the request's own
        // type, such as a share response.
        BaseResp resp = new BaseResp();
        resp.errorCode = extras.getInt("_bytedance_params_error_code");
        resp.errorMsg = extras.getString("_bytedance_params_error_msg");
        handler.onResp(resp);
        return true;
    }
}
