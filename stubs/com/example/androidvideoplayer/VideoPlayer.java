// Stand-in for the native video player library com.example.androidvideoplayer (a JNI player
// shipped as .so files, served by no registry). It plays a file or URL with android.media.MediaPlayer
// on the surface it is given. Play state: 0 stopped, 1 playing, 2 paused; times in seconds.
package com.example.androidvideoplayer;

import android.media.MediaPlayer;
import android.view.Surface;

import java.io.IOException;

public class VideoPlayer {

    public static final int STATE_STOPPED = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;

    /** Set by the album screen while a shared video is being downloaded. */
    public boolean SHARE_DOWNLAOD_TAG = false;

    private MediaPlayer player;
    private Surface surface;
    private int playState = STATE_STOPPED;
    private boolean multi;
    private boolean noFrameSkip;

    /** Plays the file or URL from the start; a player already running is stopped first. */
    public void start(String uri) {
        stop();
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(uri);
            if (surface != null) {
                mp.setSurface(surface);
            }
            mp.setOnCompletionListener(m -> playState = STATE_STOPPED);
            mp.prepare();
            mp.start();
            player = mp;
            playState = STATE_PLAYING;
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            mp.release();
            playState = STATE_STOPPED;
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        playState = STATE_STOPPED;
    }

    public void pause() {
        if (player != null && playState == STATE_PLAYING) {
            player.pause();
            playState = STATE_PAUSED;
        }
    }

    public void resume() {
        if (player != null && playState == STATE_PAUSED) {
            player.start();
            playState = STATE_PLAYING;
        }
    }

    public int getPlayState() {
        return playState;
    }

    public int getCurrentTime() {
        return player == null ? 0 : player.getCurrentPosition() / 1000;
    }

    public int getDuration() {
        return player == null ? 0 : Math.max(0, player.getDuration() / 1000);
    }

    public void setCurrentTime(int seconds) {
        if (player != null) {
            player.seekTo(seconds * 1000);
        }
    }

    /** Where the current picture is, as the frame position (ms) of the playback. */
    public int getCurrentDataPointer() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        if (player != null) {
            player.setSurface(surface);
        }
    }

    /** The surface changed size; MediaPlayer scales by itself, so nothing else is to do. */
    public void surfaceChanged() {
        if (player != null && surface != null) {
            player.setSurface(surface);
        }
    }

    /** Decoding on several threads (kept for the native player; MediaPlayer chooses itself). */
    public void enableMulti(boolean enable) {
        multi = enable;
    }

    /** Show every frame rather than dropping late ones (kept for the native player). */
    public void enableNoFrameSkip(boolean enable) {
        noFrameSkip = enable;
    }
}
