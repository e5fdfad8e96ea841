// Stand-in for ShareSDK (MobTech, cn.sharesdk), which no registry serves: the Tiktok platform.
package cn.sharesdk.tiktok;

import cn.sharesdk.framework.Platform;

public class Tiktok extends Platform {
    public static final String NAME = "Tiktok";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String[] getPackages() {
        return new String[]{"com.zhiliaoapp.musically", "com.ss.android.ugc.trill"};
    }
}
