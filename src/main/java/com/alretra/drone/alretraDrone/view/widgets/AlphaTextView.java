/*
 * Text view that blinks by fading its alpha between 0.8 and 0 about once a second. A Timer thread
 * fires every second and posts an empty message to a main-looper Handler, which flips isshow and
 * starts the matching fade, so animations always run on the UI thread. startAnimation begins the
 * cycle and destroyAlphaTextView must be called to stop the timer and drop pending messages.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.AlphaAnimation;

import java.util.Timer;
import java.util.TimerTask;

public class AlphaTextView extends androidx.appcompat.widget.AppCompatTextView {

    public AlphaTextView(Context context) {
        super(context);
    }

    public AlphaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    Timer mTimer = null;
    TimerTask blinkTask;
    Boolean isshow = false;
    /**
     * Bound to the main looper so the timer thread never touches the view directly; each message
     * alternates hide and show, with the first tick hiding because isshow starts false.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            isshow = !isshow;
            if (isshow) {
                setHideAnimation();
            } else {
                setShowAnimation();
            }

        }
    };

    /**
     * Calling this again while running schedules nothing new, because blinkTask is only created when
     * it is null.
     */
    public void startAnimation() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (blinkTask == null) {
            blinkTask = new TimerTask() {
                public void run() {
                    Log.e("Timer", "Timer");
                    mHandler.sendEmptyMessage(1);
                }
            };
            // First tick after one second, then every second; each fade lasts 400 ms, so the view
            // rests at its end alpha for about 600 ms between fades.
            mTimer.schedule(blinkTask, 1000, 1000);
        }


    }

    AlphaAnimation mHideAnimation, mShowAnimation;

    private void setHideAnimation() {
        // Cancelling the previous fade first keeps a late tick from leaving two alpha animations
        // fighting.
        if (mHideAnimation != null) {
            mHideAnimation.cancel();
        }
        mHideAnimation = new AlphaAnimation(0.8f, 0.0f);
        mHideAnimation.setDuration(400);
        // setFillAfter keeps the end alpha after the 400 ms fade, otherwise the text would snap
        // back to full opacity.
        mHideAnimation.setFillAfter(true);
        this.startAnimation(mHideAnimation);
    }

    private void setShowAnimation() {
        if (mShowAnimation != null) {
            mShowAnimation.cancel();
        }
        mShowAnimation = new AlphaAnimation(0.0f, 0.8f);
        mShowAnimation.setDuration(400);
        mShowAnimation.setFillAfter(true);
        this.startAnimation(mShowAnimation);
    }

    public void destroyAlphaTextView() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (blinkTask != null) {
            blinkTask.cancel();
            blinkTask = null;
        }
        // Drops any tick already queued by the timer so no fade starts after teardown.
        mHandler.removeCallbacksAndMessages(null);
    }
}
