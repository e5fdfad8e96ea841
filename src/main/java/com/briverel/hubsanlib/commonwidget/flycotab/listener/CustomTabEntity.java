/*
 * Supplies one tab's title and an icon for each selection state.
 */
package com.briverel.hubsanlib.commonwidget.flycotab.listener;

/**
 * 一个 Tab 的标题与选中/未选中图标。
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
