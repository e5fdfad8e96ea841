/*
 * Holds one MaterialHeader built at construction; the getter returns that same instance every
 * time, so each refresh layout needs its own holder.
 */
package com.briverel.hubsanlib.commonwidget.refresh;

import android.content.Context;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * 下拉刷新头：首页等列表统一使用的 Material 风格刷新头。
 */
public class RefreshHeaderView {
    private final MaterialHeader headerAlretraHome;

    public RefreshHeaderView(Context context) {
        headerAlretraHome = new MaterialHeader(context);
    }

    public RefreshHeader getHeaderAlretraHome() {
        return headerAlretraHome;
    }
}
