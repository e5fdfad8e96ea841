/*
 * Callback for a short slide that passes a float amount; the show-state callback is optional and
 * does nothing by default.
 */
package com.peltalin.widgets.slidebottom;

public interface ShortSlideListener {
    void onShortSlide(float slide);

    default void onShortSlideisShow(boolean isShow) {
    }
}
