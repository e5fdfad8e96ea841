/*
 * Value object passed to onSeeking, carrying the source seek bar and its rounded progress.
 */
package com.briverel.hubsanlib.commonwidget.indicatorseekbar;

/**
 * 一次进度变化的参数。
 */
public class SeekParams {
    public IndicatorSeekBar seekBar;
    /** 四舍五入后的整数进度 */
    public int progress;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
