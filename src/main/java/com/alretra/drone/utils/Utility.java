/*
 * Each sound plays once. playSound makes a fresh MediaPlayer per call and frees it on completion,
 * while the low-battery warning keeps one static player so a request made during playback is
 * dropped.
 */
package com.alretra.drone.utils;

import android.content.Context;
import android.media.MediaActionSound;
import android.media.MediaPlayer;

/** The app's sounds: voice prompts and camera clicks from its raw resources. */
public class Utility {

    private static MediaPlayer lowBatteryPlayer;

    /** Plays the raw sound once; the player is released when it finishes. */
    public static void playSound(Context context, int rawRes) {
        if (context == null) {
            return;
        }
        MediaPlayer player = MediaPlayer.create(context, rawRes);
        if (player == null) {
            return;
        }
        // The completion callback is the only place this player is released, so it lives until the
        // sound ends.
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }

    /** The system's shutter sound. */
    public static void playSoundSystemCameraClick(Context context) {
        MediaActionSound sound = new MediaActionSound();
        sound.play(MediaActionSound.SHUTTER_CLICK);
    }

    /** The low-battery warning; a warning still playing is not started again. */
    public static synchronized void playSoundLowBattery(Context context, int rawRes) {
        if (context == null || (lowBatteryPlayer != null && lowBatteryPlayer.isPlaying())) {
            return;
        }
        // A finished player is released before a new one replaces it, so only one warning player
        // exists at a time.
        if (lowBatteryPlayer != null) {
            lowBatteryPlayer.release();
        }
        // create returns null when the resource can't be played; the next call then starts with no
        // player to check.
        lowBatteryPlayer = MediaPlayer.create(context, rawRes);
        if (lowBatteryPlayer != null) {
            lowBatteryPlayer.start();
        }
    }
}
