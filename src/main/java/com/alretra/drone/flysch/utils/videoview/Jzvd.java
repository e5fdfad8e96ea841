/*
 * Plays one source per view and runs a small state machine. setUp stores the source and resets the
 * view to NORMAL. startVideo releases whichever player JzvdMgr holds, registers this one and adds
 * a fresh TextureView. When that view's surface becomes available, a MediaPlayer is created and
 * prepared asynchronously: PREPARING turns into PLAYING on prepare, AUTO_COMPLETE on completion,
 * or ERROR. Every state change goes through an onState* method, which subclasses override to
 * redraw their controls. They must call super so that currentState stays right.
 */
package com.alretra.drone.flysch.utils.videoview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

/**
 * A video player view: a TextureView fed by a MediaPlayer. setUp names the source, the screen
 * mode and extras handed back with each event; startVideo plays it. Only one player plays at a
 * time: starting one releases the one playing before (see JzvdMgr).
 */
public abstract class Jzvd extends FrameLayout implements TextureView.SurfaceTextureListener {
    public static final int SCREEN_WINDOW_NORMAL = 0;
    public static final int SCREEN_WINDOW_LIST = 1;
    public static final int SCREEN_WINDOW_FULLSCREEN = 2;
    public static final int SCREEN_WINDOW_TINY = 3;

    /**
     * The values are not contiguous, and getDuration compares with >=. Any new state must keep
     * PLAYING, PAUSE, AUTO_COMPLETE and ERROR as the highest values.
     */
    public static final int CURRENT_STATE_IDLE = -1;
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    public int currentState = CURRENT_STATE_IDLE;
    /**
     * Stays at -1 until setUp gives a screen mode.
     */
    public int currentScreen = -1;
    public Object[] objects = null;
    public String url;
    public String title;

    protected JZUserAction jzUserAction;
    protected TextureView textureView;
    protected FrameLayout textureViewContainer;
    protected MediaPlayer mediaPlayer;
    protected Surface surface;

    public Jzvd(Context context) {
        this(context, null);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each startVideo empties this container and adds a new TextureView to it. Controls that
        // subclasses add later are drawn above it.
        textureViewContainer = new FrameLayout(context);
        addView(textureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Releases the player that is playing, if any. */
    public static void releaseAllVideos() {
        Jzvd current = JzvdMgr.getCurrentJzvd();
        if (current != null) {
            current.release();
        }
    }

    /**
     * Handles the back key for the players: true when a player consumed it. This player has no
     * window of its own to leave, so nothing is consumed.
     */
    public static boolean backPress() {
        return false;
    }

    public void setJzUserAction(JZUserAction jzUserAction) {
        this.jzUserAction = jzUserAction;
    }

    public void setUp(String url, String title, int screen, Object... objects) {
        // When setUp is called again with the same source while this player is preparing, playing,
        // paused, completed or in error, it keeps running untouched. A different source, or an
        // idle or normal player, is reset.
        if (this.url != null && this.url.equals(url) && currentState != CURRENT_STATE_IDLE
                && currentState != CURRENT_STATE_NORMAL) {
            return;
        }
        // Only releases this player if it is the one registered as current. A player that is not
        // current holds no MediaPlayer to free.
        if (JzvdMgr.getCurrentJzvd() == this) {
            release();
        }
        this.url = url;
        this.title = title;
        this.currentScreen = screen;
        this.objects = objects;
        onStateNormal();
    }

    /** Starts playing the source given to setUp. */
    public void startVideo() {
        // Without a source, nothing starts and the state stays unchanged.
        if (url == null) {
            return;
        }
        Jzvd current = JzvdMgr.getCurrentJzvd();
        // This may be this very player: it is then released and restarted from scratch. This is
        // how restarting after completion or an error works.
        if (current != null) {
            current.release();
        }
        JzvdMgr.setCurrentJzvd(this);
        textureViewContainer.removeAllViews();
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        textureViewContainer.addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // Playback is not started here. It begins in onSurfaceTextureAvailable, once the new
        // TextureView has been laid out and has a surface.
        onStatePreparing();
    }

    public void pauseVideo() {
        if (mediaPlayer != null && currentState == CURRENT_STATE_PLAYING) {
            mediaPlayer.pause();
            onEvent(JZUserAction.ON_CLICK_PAUSE);
            onStatePause();
        }
    }

    public void resumeVideo() {
        if (mediaPlayer != null && currentState == CURRENT_STATE_PAUSE) {
            mediaPlayer.start();
            onEvent(JZUserAction.ON_CLICK_RESUME);
            onStatePlaying();
        }
    }

    public long getDuration() {
        // Returns 0 while preparing, since the MediaPlayer has no duration yet. Callers therefore
        // compute a progress of 0.
        return mediaPlayer != null && currentState >= CURRENT_STATE_PLAYING ? mediaPlayer.getDuration() : 0;
    }

    public long getCurrentPositionWhenPlaying() {
        return mediaPlayer != null && (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE)
                ? mediaPlayer.getCurrentPosition() : 0;
    }

    public void seekTo(long position) {
        if (mediaPlayer != null) {
            // The position is in milliseconds. The MediaPlayer takes it as an int.
            mediaPlayer.seekTo((int) position);
            onEvent(JZUserAction.ON_SEEK_POSITION);
        }
    }

    /** Stops playing and frees the MediaPlayer; the view goes back to its normal state. */
    public void release() {
        // The MediaPlayer is released before the Surface it draws on, and both are nulled. That
        // lets later calls see that nothing is playing.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        textureViewContainer.removeAllViews();
        textureView = null;
        // Only clears the shared slot while it still points here. That way another player that has
        // since started is never unregistered.
        if (JzvdMgr.getCurrentJzvd() == this) {
            JzvdMgr.setCurrentJzvd(null);
        }
        // Runs last, so that the subclass resets its controls after everything has been freed.
        onStateNormal();
    }

    protected void onEvent(int type) {
        if (jzUserAction != null && url != null) {
            jzUserAction.onEvent(type, url, currentScreen, objects == null ? new Object[0] : objects);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Each surface gets a new MediaPlayer. release frees both, which is why startVideo always
        // releases before rebuilding the view.
        surface = new Surface(surfaceTexture);
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setSurface(surface);
            // The prepared callback starts playback and moves the state to PLAYING. Before that,
            // pause and resume do nothing, because they check the state.
            mediaPlayer.setOnPreparedListener(mp -> {
                mp.start();
                onStatePlaying();
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                onEvent(JZUserAction.ON_AUTO_COMPLETE);
                onStateAutoComplete();
            });
            // Returning true marks the error as handled. The MediaPlayer then does not also call
            // the completion listener.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                onStateError();
                return true;
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A failure such as an unusable source in setDataSource also lands in the ERROR state.
            // In that case no event is sent.
            onStateError();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning true lets the TextureView release its SurfaceTexture itself once it is
        // destroyed.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    public void onStateNormal() {
        currentState = CURRENT_STATE_NORMAL;
    }

    public void onStatePreparing() {
        currentState = CURRENT_STATE_PREPARING;
    }

    public void onStatePlaying() {
        currentState = CURRENT_STATE_PLAYING;
    }

    public void onStatePause() {
        currentState = CURRENT_STATE_PAUSE;
    }

    public void onStateAutoComplete() {
        currentState = CURRENT_STATE_AUTO_COMPLETE;
    }

    public void onStateError() {
        currentState = CURRENT_STATE_ERROR;
    }
}
