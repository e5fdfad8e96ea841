/*
 * Four callbacks: a vertical move by deltaY, a down event, focus at x and y, and a full-screen
 * gesture.
 */
package com.alretra.drone.alretraDrone.view.widgets;

public interface CloundMoveListener {
    void OnMoved(float deltaY);
    void OnDown();
    void focusShow(float x,float y);
    void fullScreenGesture();
}
