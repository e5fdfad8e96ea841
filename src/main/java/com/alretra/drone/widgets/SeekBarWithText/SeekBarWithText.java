/*
 * A vertical layout with a TextView above a SeekBar, where value = progress * inc + min.
 * setMinMaxInc sets the number of steps and setValue converts a value back into a step. Every
 * progress change refreshes the one-decimal text before calling the listener, which reads the
 * result through getValue.
 */
package com.alretra.drone.widgets.SeekBarWithText;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import java.util.Locale;

/**
 * A slider for a number between min and max in steps of inc, with the value written above it.
 * The listener hears every change, whether made by the user or by setValue.
 */
public class SeekBarWithText extends LinearLayout implements OnSeekBarChangeListener {

    public interface OnTextSeekBarChangedListener {
        void onSeekBarChanged();
    }

    private final TextView textView;
    private final SeekBar seekBar;
    private double min = 0;
    private double inc = 1;
    private OnTextSeekBarChangedListener listener;

    public SeekBarWithText(Context context) {
        this(context, null);
    }

    public SeekBarWithText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        textView = new TextView(context);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(this);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        updateText();
    }

    public void setMinMaxInc(double min, double max, double inc) {
        this.min = min;
        this.inc = inc;
        // Number of steps: for example, min 0.5, max 3.0 and inc 0.1 give 25, so progress 0..25
        // covers 0.5..3.0.
        seekBar.setMax((int) Math.round((max - min) / inc));
        updateText();
    }

    public double getValue() {
        // For example, progress 7 with inc 0.1 and min 0.5 gives 1.2, subject to floating-point
        // rounding.
        return seekBar.getProgress() * inc + min;
    }

    /** Moves the slider to the step nearest the value (within min..max). */
    public void setValue(double value) {
        // Rounds to the nearest step; for example, 1.26 with min 0.5 and inc 0.1 gives 7.6, then
        // 8, shown as 1.3. SeekBar clamps progress to 0..max.
        seekBar.setProgress((int) Math.round((value - min) / inc));
        // onProgressChanged refreshes the text only when progress actually changes, so this call
        // covers setting the same step again.
        updateText();
    }

    public void setOnChangedListener(OnTextSeekBarChangedListener listener) {
        this.listener = listener;
    }

    private void updateText() {
        // One decimal in the device locale, so an inc finer than 0.1 shows rounded and the
        // separator may be a comma.
        textView.setText(String.format(Locale.getDefault(), "%.1f", getValue()));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        updateText();
        if (listener != null) {
            // The listener receives no value; getValue is already up to date when it is called.
            listener.onSeekBarChanged();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
