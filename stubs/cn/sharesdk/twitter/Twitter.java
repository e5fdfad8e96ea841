// Stand-in for ShareSDK (MobTech, cn.sharesdk), which no registry serves: the Twitter platform.
package cn.sharesdk.twitter;

import cn.sharesdk.framework.Platform;

public class Twitter extends Platform {
    public static final String NAME = "Twitter";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String[] getPackages() {
        return new String[]{"com.twitter.android"};
    }
}
