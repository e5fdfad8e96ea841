/*
 * Callback that receives a flag telling whether the navigation bar is shown.
 */
package com.alretra.drone.utils.immersionbar;

public interface OnNavigationBarListener {
    void onNavigationBarChange(boolean show);
}
