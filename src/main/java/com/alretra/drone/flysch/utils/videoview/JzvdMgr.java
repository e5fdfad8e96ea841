/*
 * Holds, in a single static slot, the player that Jzvd.startVideo last started. Jzvd.release
 * empties the slot when that same player is released.
 */
package com.alretra.drone.flysch.utils.videoview;

/**
 * Keeps the one player that is playing now.
 */
public class JzvdMgr {
    private static Jzvd currentJzvd;

    public static Jzvd getCurrentJzvd() {
        return currentJzvd;
    }

    public static void setCurrentJzvd(Jzvd jzvd) {
        currentJzvd = jzvd;
    }
}
