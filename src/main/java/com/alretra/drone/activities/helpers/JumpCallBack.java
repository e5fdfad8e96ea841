/*
 * Single-method callback for notifying a caller that a jump should happen.
 */
package com.alretra.drone.activities.helpers;

public interface JumpCallBack {
    void onJump();
}
