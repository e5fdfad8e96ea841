// Stand-in for ShareSDK (MobTech, cn.sharesdk), which no registry serves: the Wechat platform.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String[] getPackages() {
        return new String[]{"com.tencent.mm"};
    }
}
