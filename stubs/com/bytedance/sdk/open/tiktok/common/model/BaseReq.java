// Stand-in for the TikTok OpenSDK (com.bytedance.sdk.open.tiktok), which no registry serves:
// a request from the TikTok app.
package com.bytedance.sdk.open.tiktok.common.model;

public class BaseReq {
}
