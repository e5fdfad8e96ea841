/*
 * Callback contract with one no-argument method, onSingleTapUp, returning nothing.
 */
package com.alretra.drone.widgets.swipe;

public interface ListViewonSingleTapUpListenner {

    void onSingleTapUp();

}
