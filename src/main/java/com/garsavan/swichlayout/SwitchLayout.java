/*
 * Every public method builds its animation and passes it to start. start gives the animation its
 * duration and interpolator and starts it on the view at once.
 */
package com.garsavan.swichlayout;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * Entry animations for views: each starts on the view at once and is returned (so a listener can
 * be set on it). A null interpolator means decelerate.
 */
public class SwitchLayout {

    /**
     * fillAfter is left unset, so the animation keeps no end state once done and the view then
     * shows as laid out.
     */
    private static Animation start(View view, Animation animation, Interpolator interpolator, long duration) {
        animation.setDuration(duration);
        animation.setInterpolator(interpolator != null ? interpolator : new DecelerateInterpolator());
        view.startAnimation(animation);
        return animation;
    }

    /** Slides the view in from its right (one view width away) to its place. */
    public static Animation getSlideFromRight(View view, Interpolator interpolator, long duration) {
        // RELATIVE_TO_SELF 1f means one view width, e.g. a 300 px wide view starts 300 px right of
        // its place.
        return start(view, new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f), interpolator, duration);
    }

    /** Slides the view in from its left (one view width away) to its place. */
    public static Animation getSlideFromLeft(View view, Interpolator interpolator, long duration) {
        return start(view, new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f), interpolator, duration);
    }

    /** Fades the view in from transparent. */
    public static Animation getFadingIn(View view, long duration) {
        // Always decelerates, as no interpolator is passed.
        return start(view, new AlphaAnimation(0f, 1f), null, duration);
    }

    /**
     * Grows the view from its top-left corner to full size, or shrinks it into that corner when
     * reverse is true.
     */
    public static Animation ScaleBigLeftTop(View view, boolean reverse, Interpolator interpolator, long duration) {
        // e.g. reverse false scales from 0 to 1 on both axes; reverse true scales from 1 to 0.
        float from = reverse ? 1f : 0f;
        float to = reverse ? 0f : 1f;
        // A pivot of (0, 0) relative to the view keeps its top-left corner fixed while it scales.
        return start(view, new ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f), interpolator, duration);
    }
}
