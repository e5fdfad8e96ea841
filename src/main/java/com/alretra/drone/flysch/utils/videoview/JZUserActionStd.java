/*
 * Adds action codes 101 to 105 for the standard player's clicks to those in JZUserAction.
 */
package com.alretra.drone.flysch.utils.videoview;

public interface JZUserActionStd extends JZUserAction {
    int ON_CLICK_START_THUMB = 101;
    int ON_CLICK_BLANK = 102;
    int ON_CLICK_START_WIFIDIALOG = 103;
    int ON_CLICK_START_CONTAINER = 104;
    int ON_CLICK_BACK = 105;
}
