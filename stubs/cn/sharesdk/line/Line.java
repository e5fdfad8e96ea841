// Stand-in for ShareSDK (MobTech, cn.sharesdk), which no registry serves: the Line platform.
package cn.sharesdk.line;

import cn.sharesdk.framework.Platform;

public class Line extends Platform {
    public static final String NAME = "Line";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String[] getPackages() {
        return new String[]{"jp.naver.line.android"};
    }
}
