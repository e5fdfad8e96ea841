/*
 * Test activity that shows a layout and offers startPay, which issues a WeChat Pay request through
 * the WeChat SDK. startPay creates an API object and registers the app id with it. It then creates
 * a second API object for the same id, fills a PayReq with fixed partner, prepay, nonce, timestamp
 * and signature values, and sends the request through that second object.
 */
package com.alretra.drone.alretraDrone.test;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alretra.drone.R;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class Main2Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.h501m_test2);
    }

    public void startPay() {
        //step1: 创建微信api对象
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        //=================此处测试不用实际支付，可以理解为把微信的对象申请出来
        api = WXAPIFactory.createWXAPI(Main2Activity.this, "YOUR_WECHAT_APP_ID");

        //step2: 创建PayReq请求参数，然后发起请求
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = "YOUR_PARTNER_ID";
        req.prepayId = "1101000000140415649af9fc314aa427";
        req.packageValue = "Sign=WXPay";
        req.nonceStr = "1101000000140429eb40476f8896f4c9";
        req.timeStamp = "1398746574";
        req.sign = "YOUR_SIGN";

        api.sendReq(req);
    }
}
