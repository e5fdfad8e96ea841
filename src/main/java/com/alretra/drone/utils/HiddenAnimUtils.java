/*
 * newInstance stores the panel, its arrow and the open height, and each toggle reads the panel's
 * visibility to choose a direction, so visibility is the only state kept between calls. Opening
 * makes the panel visible at once and grows it from 0. Closing shrinks it from its current height
 * and sets GONE only when the animation ends.
 */
package com.alretra.drone.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Opens or closes a settings panel by animating its height between 0 and the height it was
 * measured at, and turns its arrow to match.
 */
public class HiddenAnimUtils {

    /**
     * The arrow turn and the height change both last this many milliseconds, so they finish
     * together.
     */
    private static final long DURATION = 300;

    private final View hideView;
    private final View down;
    private final int height;

    private HiddenAnimUtils(Context context, View hideView, View down, int height) {
        this.hideView = hideView;
        this.down = down;
        this.height = height;
    }

    public static HiddenAnimUtils newInstance(Context context, View hideView, View down, int height) {
        return new HiddenAnimUtils(context, hideView, down, height);
    }

    /** Closes the panel when it is shown, opens it otherwise; rotateArrow also turns the arrow. */
    public void toggle(boolean rotateArrow) {
        if (hideView == null) {
            return;
        }
        // Anything other than VISIBLE (INVISIBLE or GONE) counts as closed, so the call opens the
        // panel.
        boolean open = hideView.getVisibility() != View.VISIBLE;
        if (rotateArrow && down != null) {
            down.animate().rotation(open ? 180f : 0f).setDuration(DURATION).start();
        }
        if (open) {
            hideView.setVisibility(View.VISIBLE);
            animateHeight(0, height, false);
        } else {
            // Starting from the live height rather than the stored one lets a close begin smoothly
            // even when the panel was laid out at another height.
            animateHeight(hideView.getHeight(), 0, true);
        }
    }

    private void animateHeight(int from, int to, boolean hideAtEnd) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> {
            // Each frame writes the animated value into the layout params; a view without params
            // keeps its size.
            ViewGroup.LayoutParams params = hideView.getLayoutParams();
            if (params != null) {
                params.height = (int) a.getAnimatedValue();
                hideView.setLayoutParams(params);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (hideAtEnd) {
                    hideView.setVisibility(View.GONE);
                }
            }
        });
        animator.start();
    }
}
