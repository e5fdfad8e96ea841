// Stand-in for ShareSDK (MobTech, cn.sharesdk), which no registry serves: the QQ platform.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String[] getPackages() {
        return new String[]{"com.tencent.mobileqq", "com.tencent.tim"};
    }
}
