/*
 * Callbacks from IndicatorSeekBar: one for each value change, and one each for the start and end
 * of a touch drag.
 */
package com.briverel.hubsanlib.commonwidget.indicatorseekbar;

public interface OnSeekChangeListener {
    /** 进度变化时（拖动或 setProgress） */
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
