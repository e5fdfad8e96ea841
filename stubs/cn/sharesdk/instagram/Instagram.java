// Stand-in for ShareSDK (MobTech, cn.sharesdk), which no registry serves: the Instagram platform.
package cn.sharesdk.instagram;

import cn.sharesdk.framework.Platform;

public class Instagram extends Platform {
    public static final String NAME = "Instagram";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String[] getPackages() {
        return new String[]{"com.instagram.android"};
    }
}
