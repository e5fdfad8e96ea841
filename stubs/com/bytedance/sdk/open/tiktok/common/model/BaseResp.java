// Stand-in for the TikTok OpenSDK (com.bytedance.sdk.open.tiktok), which no registry serves:
// an answer of the TikTok app: errorCode 0 is success, -2 cancelled.
package com.bytedance.sdk.open.tiktok.common.model;

public class BaseResp {
    public int errorCode;
    public String errorMsg;

    public boolean isSuccess() {
        return errorCode == 0;
    }

    public boolean isCancel() {
        return errorCode == -2;
    }
}
