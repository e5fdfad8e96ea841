/*
 * Receives WeChat payment results through the base-class callbacks and forwards each result to a
 * screen chosen by a static type value. Each callback logs the response and stores a result code
 * in the static WXYUANSHENGPEI. Unless OSUtils.isOppo() is true, it then calls jumpPayPage, and it
 * always finishes afterwards. jumpPayPage reads the static WXTYPE, so its value when the callback
 * runs decides the destination.
 */
package com.alretra.drone.wxapi;

import android.content.Intent;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.activities.home.ActivationActivity;
import com.alretra.drone.activities.home.NewSelectTableActivity;
import com.alretra.drone.equipmentManage.activity.ReplacementServiceActivity;
import com.alretra.drone.h717A.H717AActivity;
import com.elnotix.util.OSUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXPayEntryActivity extends WXPayEntryActBase {
    /**
     * Static selector read by jumpPayPage; the default -1 falls to the final else branch and opens
     * ReplacementServiceActivity.
     */
    public static int WXTYPE = -1;
    /**
     * Static result code written by the callbacks: 2 after success, 1 after failure, 0 after
     * cancel; it stays -1 until one runs.
     */
    public static int WXYUANSHENGPEI = -1;
    /**
     * Intent extra key under which jumpPayPage sends the WXYUANSHENGPEI result code.
     */
    public static final String INP_WX_PAY_TYPE = "WX_PAY_TYPE";
    public static final String INP_WX_PAY_SKU = "WX_PAY_SKU";

    @Override
    public void paySuccess(BaseResp resp) {
        LogX.e("WXPayEntryActivity :paySuccess    " + resp.toString());
        WXYUANSHENGPEI = 2;
        // When OSUtils.isOppo() is true no screen is started, and only the static result code is
        // recorded.
        if (!OSUtils.isOppo()) {
            jumpPayPage();
        }
        // Runs on both branches, so this entry activity closes after handling the response.
        finish();
    }

    @Override
    public void payFail(BaseResp resp) {
        LogX.e("WXPayEntryActivity :payFail    " + resp.toString());
        WXYUANSHENGPEI = 1;
        if (!OSUtils.isOppo()) {
            jumpPayPage();
        }
        finish();
    }

    @Override
    public void payCancle(BaseResp resp) {
        LogX.e("WXPayEntryActivity :payCancle    " + resp.toString());
        WXYUANSHENGPEI = 0;
        if (!OSUtils.isOppo()) {
            jumpPayPage();
        }
        finish();
    }

    /**
     * Maps WXTYPE to a destination: 0 or any unlisted value goes to ReplacementServiceActivity, 1
     * to ActivationActivity, 2–4 to NewSelectTableActivity and 5–7 to H717AActivity; for example,
     * WXTYPE 3 after a failed payment opens NewSelectTableActivity with extra 1.
     */
    private void jumpPayPage() {
        if (WXTYPE == 0) {
            Intent intent = new Intent(WXPayEntryActivity.this, ReplacementServiceActivity.class);
            intent.putExtra(INP_WX_PAY_TYPE, WXYUANSHENGPEI);
            startActivity(intent);
        } else if (WXTYPE == 1) {
            Intent intent = new Intent(WXPayEntryActivity.this, ActivationActivity.class);
            intent.putExtra(INP_WX_PAY_TYPE, WXYUANSHENGPEI);
            startActivity(intent);
        } else if (WXTYPE == 2) {
            Intent intent = new Intent(WXPayEntryActivity.this, NewSelectTableActivity.class);
            intent.putExtra(INP_WX_PAY_TYPE, WXYUANSHENGPEI);
            startActivity(intent);
        } else if (WXTYPE == 3) {
            Intent intent = new Intent(WXPayEntryActivity.this, NewSelectTableActivity.class);
            intent.putExtra(INP_WX_PAY_TYPE, WXYUANSHENGPEI);
            startActivity(intent);
        } else if (WXTYPE == 4) {
            Intent intent = new Intent(WXPayEntryActivity.this, NewSelectTableActivity.class);
            intent.putExtra(INP_WX_PAY_TYPE, WXYUANSHENGPEI);
            startActivity(intent);
        } else if (WXTYPE == 5) {
            Intent intent = new Intent(WXPayEntryActivity.this, H717AActivity.class);
            intent.putExtra(INP_WX_PAY_TYPE, WXYUANSHENGPEI);
            startActivity(intent);
        } else if (WXTYPE == 6) {
            Intent intent = new Intent(WXPayEntryActivity.this, H717AActivity.class);
            intent.putExtra(INP_WX_PAY_TYPE, WXYUANSHENGPEI);
            startActivity(intent);
        } else if (WXTYPE == 7) {
            Intent intent = new Intent(WXPayEntryActivity.this, H717AActivity.class);
            intent.putExtra(INP_WX_PAY_TYPE, WXYUANSHENGPEI);
            startActivity(intent);
        } else {
            Intent intent = new Intent(WXPayEntryActivity.this, ReplacementServiceActivity.class);
            intent.putExtra(INP_WX_PAY_TYPE, WXYUANSHENGPEI);
            startActivity(intent);
        }
    }
}
