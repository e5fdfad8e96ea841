// Stand-in for ShareSDK (MobTech, cn.sharesdk), which no registry serves: the TikTok plugin's
// response dispatcher: hands the TikTok app's answer to the Tiktok platform's listener.
package cn.sharesdk.tiktok;

import com.bytedance.sdk.open.tiktok.common.model.BaseResp;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;

public class a {
    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    public void a(BaseResp resp) {
        Platform platform = ShareSDK.getPlatform(Tiktok.NAME);
        PlatformActionListener listener = platform == null ? null : platform.getPlatformActionListener();
        if (listener == null || resp == null) {
            return;
        }
        if (resp.isSuccess()) {
            listener.onComplete(platform, Platform.ACTION_SHARE, new HashMap<String, Object>());
        } else if (resp.isCancel()) {
            listener.onCancel(platform, Platform.ACTION_SHARE);
        } else {
            listener.onError(platform, Platform.ACTION_SHARE, new Throwable(resp.errorMsg));
        }
    }
}
