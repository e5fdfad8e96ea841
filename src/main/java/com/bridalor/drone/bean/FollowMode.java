/*
 * Holds the last follow type the drone reported, as the message handler stores it.
 */
package com.bridalor.drone.bean;

/**
 * Follow mode as the drone reports it (command 191: the follow type in param1).
 */
public class FollowMode {

    private int followType;

    public void setFollowType(int followType) {
        this.followType = followType;
    }
}
