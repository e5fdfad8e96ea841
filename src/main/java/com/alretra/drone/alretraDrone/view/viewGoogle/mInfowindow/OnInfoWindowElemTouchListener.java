/*
 * Turns touches on one button inside a Google info window into a pressed look and a delayed click.
 * A down inside the button sets the pressed background, and an up inside it schedules the click.
 * Leaving the button, or a cancel, ends the press without a click. Subclasses set the marker
 * through setMarker and receive the click in onClickConfirmed.
 */
package com.alretra.drone.alretraDrone.view.viewGoogle.mInfowindow;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.Marker;

/**
 * Touch listener of a button inside a Google info window (touches reach it through CustomLayout):
 * shows the pressed background while held, and on release inside the button confirms the click
 * for the marker whose window is shown. The window is drawn again after each change so the new
 * background shows.
 */
public abstract class OnInfoWindowElemTouchListener implements View.OnTouchListener {
    private final View view;
    private final Drawable bgDrawableNormal;
    private final Drawable bgDrawablePressed;
    /**
     * A main-thread handler, so the delayed click and its background change run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Marker marker;
    private boolean pressed = false;

    public OnInfoWindowElemTouchListener(View view, Drawable bgDrawableNormal, Drawable bgDrawablePressed) {
        this.view = view;
        this.bgDrawableNormal = bgDrawableNormal;
        this.bgDrawablePressed = bgDrawablePressed;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The bounds are the button's own size, so event coordinates must be relative to the
        // button.
        if (0 <= event.getX() && event.getX() <= view.getWidth() && 0 <= event.getY() && event.getY() <= view.getHeight()) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    startPress();
                    break;
                case MotionEvent.ACTION_UP:
                    // Shortly after, so the pressed look is seen before the click acts.
                    handler.postDelayed(confirmClickRunnable, 150);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    endPress();
                    break;
                default:
                    break;
            }
        } else {
            // Moved off the button: no click.
            endPress();
        }
        // Never consumes the event, so the button's own touch handling still runs.
        return false;
    }

    private void startPress() {
        if (!pressed) {
            pressed = true;
            // A new press cancels any click still waiting from the last release.
            handler.removeCallbacks(confirmClickRunnable);
            view.setBackground(bgDrawablePressed);
            if (marker != null) {
                // Redraws the window's picture so the new background shows; with no marker set,
                // the window is not redrawn.
                marker.showInfoWindow();
            }
        }
    }

    private boolean endPress() {
        if (pressed) {
            pressed = false;
            handler.removeCallbacks(confirmClickRunnable);
            view.setBackground(bgDrawableNormal);
            if (marker != null) {
                marker.showInfoWindow();
            }
            return true;
        }
        return false;
    }

    private final Runnable confirmClickRunnable = new Runnable() {
        @Override
        public void run() {
            // Fires only if the press is still on, so a move off the button or a cancel within the
            // 150 ms stops the click.
            if (endPress()) {
                onClickConfirmed(view, marker);
            }
        }
    };

    /** The button was pressed and released inside it, for this marker. */
    protected abstract void onClickConfirmed(View v, Marker marker);
}
