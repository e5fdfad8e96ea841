// Stand-in for ShareSDK (MobTech, cn.sharesdk), which no registry serves: the Youtube platform.
package cn.sharesdk.youtube;

import cn.sharesdk.framework.Platform;

public class Youtube extends Platform {
    public static final String NAME = "Youtube";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String[] getPackages() {
        return new String[]{"com.google.android.youtube"};
    }
}
