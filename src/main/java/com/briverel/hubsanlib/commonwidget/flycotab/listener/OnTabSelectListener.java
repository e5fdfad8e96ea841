/*
 * Callback pair: onTabSelect for a newly chosen tab, onTabReselect when the current tab is tapped
 * again.
 */
package com.briverel.hubsanlib.commonwidget.flycotab.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
