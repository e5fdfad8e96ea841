package com.alretra.drone.alretraDrone.view.widgets.joystick;

/**
 * Events of an H501mJoystickView. pan and tilt run from -10 to 10; tilt is positive downwards, as
 * on the screen.
 */
public interface JoystickMovedListener {
    void OnMoved(float pan, float tilt);

    void OnReleased();

    void OnReturnedToCenter();

    void OnTouch();
}
