// Stand-in for ShareSDK (MobTech, cn.sharesdk), which no registry serves: the QZone platform.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String[] getPackages() {
        return new String[]{"com.tencent.mobileqq", "com.qzone"};
    }
}
