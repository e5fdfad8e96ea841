// Stand-in for the WeChat legacy SDK (libammsdk, com.tencent.mm.sdk), which no registry serves:
// the WeChat API handle, with the members its one caller (Main2Activity) uses.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Only these two members exist here, while the real legacy IWXAPI also has others such as
 * handleIntent and isWXAppInstalled.
 */
public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);
}
