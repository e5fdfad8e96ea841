// Stand-in for ShareSDK (MobTech, cn.sharesdk), which no registry serves: the Douyin platform.
package cn.sharesdk.douyin;

import cn.sharesdk.framework.Platform;

public class Douyin extends Platform {
    public static final String NAME = "Douyin";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String[] getPackages() {
        return new String[]{"com.ss.android.ugc.aweme"};
    }
}
