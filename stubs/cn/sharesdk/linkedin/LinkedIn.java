// Stand-in for ShareSDK (MobTech, cn.sharesdk), which no registry serves: the LinkedIn platform.
package cn.sharesdk.linkedin;

import cn.sharesdk.framework.Platform;

public class LinkedIn extends Platform {
    public static final String NAME = "LinkedIn";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String[] getPackages() {
        return new String[]{"com.linkedin.android"};
    }
}
