/*
 * The WeChat API object is created in onCreate and parses each incoming intent, calling back
 * onResp. onResp keeps only payment responses and routes each one to one of three abstract hooks
 * that subclasses implement.
 */
package com.alretra.drone.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The activity WeChat opens with the result of a payment: it hands the intent to the WeChat API
 * and sorts the pay response into success (errCode 0), cancel (-2) or failure (anything else).
 */
public abstract class WXPayEntryActBase extends Activity implements IWXAPIEventHandler {
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the newer intent so getIntent returns it, then lets the API parse it as onCreate
        // does.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any response other than a payment closes the activity at once.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            finish();
            return;
        }
        // Payment responses do not finish the activity here; the hooks decide when it closes.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            paySuccess(resp);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            payCancle(resp);
        } else {
            payFail(resp);
        }
    }

    public abstract void paySuccess(BaseResp resp);

    public abstract void payFail(BaseResp resp);

    public abstract void payCancle(BaseResp resp);
}
