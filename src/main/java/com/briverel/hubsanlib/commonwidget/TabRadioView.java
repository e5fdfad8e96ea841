/*
 * Makes a clickable RelativeLayout that, when enabled, shrinks while pressed and grows back on
 * release. Scale rate, duration and the on/off flag come from the trb_ XML attributes. Two
 * AnimatorSets built from those values scale X and Y together. onTouchEvent starts the press set
 * on ACTION_DOWN and the release set on ACTION_UP or ACTION_CANCEL, then hands the event on to the
 * normal click handling. Changing the rate or the duration rebuilds both sets.
 */
package com.briverel.hubsanlib.commonwidget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.briverel.hubsanlib.R;

public class TabRadioView extends RelativeLayout {


    /**
     * Pressed target scale: 0.75 shrinks the view to three quarters of its size.
     */
    private static final float DEFAULT_SCALE_RATE = 0.75f;
    /**
     * Default length in milliseconds of each animation.
     */
    private static final int DEFAULT_DURATION = 200;
    private static final int DEFAULT_DRAWABLE_SIZE = -1;
    private float scaleRate;
    private long duration;
    private boolean enableAnimation;
    private Animator releasedAnimator;
    private Animator pressedAnimator;

    public TabRadioView(Context context) {
        this(context,null);
    }

    public TabRadioView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TabRadioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttrs(context, attrs);
        init();
    }


    /**
     * Missing attributes fall back to 0.75, 200 ms and animation off; the TypedArray is recycled
     * once all values are read.
     */
    private void parseAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.TabRadioView);

        scaleRate = a.getFloat(R.styleable.TabRadioView_trb_scale_rate,DEFAULT_SCALE_RATE);
        duration = a.getInteger(R.styleable.TabRadioView_trb_duration, DEFAULT_DURATION);
        enableAnimation = a.getBoolean(R.styleable.TabRadioView_trb_enable_animation, false);
        a.recycle();
    }


    /**
     * Animators are built here from the scale rate and duration read at inflation time; the
     * setters rebuild them.
     */
    private void init() {
        // Without clickable, View.onTouchEvent would not consume ACTION_DOWN, so the matching
        // ACTION_UP would never arrive and the release animation would not play.
        setClickable(true);
        setFocusable(true);
        pressedAnimator = getAnimator(true);
        releasedAnimator = getAnimator(false);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The running check keeps a new DOWN from restarting a press animation that is
                // already in progress.
                if (this.enableAnimation && !pressedAnimator.isRunning())
                    pressedAnimator.start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // ACTION_UP and ACTION_CANCEL both run the release animation.
                if (this.enableAnimation && !releasedAnimator.isRunning())
                    releasedAnimator.start();
                break;
            default:
                break;
        }
        // Returning the super result keeps the standard pressed state and click dispatch.
        return super.onTouchEvent(event);
    }


    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    /**
     * pressed=true animates from 1 to scaleRate (1 to 0.75 by default) and false from scaleRate
     * back to 1; both have explicit start values, so the release always starts at scaleRate rather
     * than at the current scale.
     */
    private Animator getAnimator(boolean pressed) {
        return getDefaultScaleAnimator(pressed ? 1f : scaleRate,
                pressed ? scaleRate : 1f,
                duration);
    }


    private Animator getDefaultScaleAnimator(float from, float to, long animDuration) {
        AnimatorSet scaleAnimator = new AnimatorSet();
        // The property names resolve to setScaleX and setScaleY on this view by reflection, and
        // playing both with() keeps the scaling uniform.
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(this, "ScaleX", from, to);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(this, "ScaleY", from, to);
        scaleAnimator.play(objectAnimatorX).with(objectAnimatorY);
        // A duration set on the AnimatorSet applies to both child animators.
        scaleAnimator.setDuration(animDuration);
        scaleAnimator.setTarget(this);
        return scaleAnimator;
    }


    /**
     * Rebuilds the animators so the new duration takes effect.
     */
    public void setDuration(long duration) {
        this.duration = duration;
        pressedAnimator = getAnimator(true);
        releasedAnimator = getAnimator(false);
    }


    /**
     * Only gates the starts in onTouchEvent; the animators themselves are not rebuilt.
     */
    public void setEnableAnimation(boolean enableAnimate) {
        this.enableAnimation = enableAnimate;
    }

    /**
     * Like setDuration, this rebuilds the animators so the new rate takes effect.
     */
    public void setScaleRate(float scaleRate) {
        this.scaleRate = scaleRate;
        pressedAnimator = getAnimator(true);
        releasedAnimator = getAnimator(false);
    }
}
