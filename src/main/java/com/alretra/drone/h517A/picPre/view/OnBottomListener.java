/*
 * Declares one no-argument callback, onBottom, which implementers supply for callers to invoke.
 */
package com.alretra.drone.h517A.picPre.view;

public interface OnBottomListener {
    public void onBottom();
}
