/*
 * A SoundPool holding the one beep works with a HandlerThread loop: the beep Runnable plays once
 * and reposts itself after the interval for the current level, so all timing runs on the
 * background thread. The level is the only state read across threads. Each change removes the
 * pending beep and posts a fresh one, so the new pace starts at once.
 */
package com.alretra.drone.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Handler;
import android.os.HandlerThread;

import com.alretra.drone.R;

/**
 * The obstacle warning beep, repeated faster the nearer the obstacle: level 1 (nearest) to 4
 * (farthest) set the pause between beeps, level 0 is silence. updateURI changes the level while
 * it plays; stop() ends it for good.
 */
public class PlaySoundCycles {

    /** Pause between beeps (ms) for levels 1..4. */
    private static final long[] INTERVALS = {150, 300, 600, 1000};

    private final SoundPool soundPool;
    private final int soundId;
    private final HandlerThread thread;
    private final Handler handler;
    /**
     * volatile because updateURI writes it on the caller's thread while the beep runnable reads it
     * on the handler thread.
     */
    private volatile int level;
    /**
     * Set on the handler thread when loading finishes; beeps that come due before that are silent
     * but keep the cycle going.
     */
    private boolean loaded;

    private final Runnable beep = new Runnable() {
        @Override
        public void run() {
            int current = level;
            // A level outside 1..4 ends the cycle because nothing is reposted, e.g. level 0
            // silences it.
            if (current < 1 || current > INTERVALS.length) {
                return;
            }
            if (loaded) {
                soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
            }
            // Level 2, for example, schedules the next beep 300 ms later (INTERVALS[1]).
            handler.postDelayed(this, INTERVALS[current - 1]);
        }
    };

    public PlaySoundCycles(Context context, int level) {
        soundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        thread = new HandlerThread("PlaySoundCycles");
        thread.start();
        handler = new Handler(thread.getLooper());
        // Status 0 means the sample loaded; posting moves the flag update onto the same thread
        // that reads it.
        soundPool.setOnLoadCompleteListener((pool, id, status) -> handler.post(() -> loaded = status == 0));
        soundId = soundPool.load(context, R.raw.radar_warning_beep_100, 1);
        updateURI(level);
    }

    /** The new distance level; a change restarts the beeping at the new pace. */
    public void updateURI(int level) {
        if (this.level == level) {
            return;
        }
        this.level = level;
        handler.removeCallbacks(beep);
        handler.post(beep);
    }

    public void stop() {
        level = 0;
        handler.removeCallbacksAndMessages(null);
        thread.quitSafely();
        soundPool.release();
    }
}
