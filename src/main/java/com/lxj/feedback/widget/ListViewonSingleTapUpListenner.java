/*
 * Callback whose single method reports a single tap to the implementer.
 */
package com.lxj.feedback.widget;

public interface ListViewonSingleTapUpListenner {

    public void onSingleTapUp();

}
