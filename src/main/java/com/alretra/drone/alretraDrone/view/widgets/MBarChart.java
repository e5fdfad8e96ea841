/*
 * Draws one bar slot per entry of the channel list and matches each channel to the first reading
 * whose param_id equals it. Both setters copy the caller's list into the view and redraw, so the
 * order of calls doesn't matter and later changes to the caller's list aren't seen until a setter
 * is called again. Heights are scaled to the largest param_count among all readings, including
 * readings for channels that are not in the list.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.bridalor.drone.bean.WifiISignalBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bar chart of the relay's Wi-Fi channel survey: one bar per channel, in the order of
 * setChannalNumbers, its height the reading reported for that channel (param_count, scaled to the
 * largest), the channel in use (param_value 1) highlighted, and the channel number under each bar.
 * Channels with no reading show no bar.
 */
public class MBarChart extends View {
    private final List<Integer> channalNumbers = new ArrayList<>();
    private final List<WifiISignalBean> data = new ArrayList<>();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MBarChart(Context context) {
        this(context, null);
    }

    public MBarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barPaint.setColor(Color.WHITE);
        selectPaint.setColor(Color.GREEN);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(24);
    }

    public void setChannalNumbers(List<Integer> numbers) {
        channalNumbers.clear();
        if (numbers != null) {
            channalNumbers.addAll(numbers);
        }
        invalidate();
    }

    public void setData(List<WifiISignalBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        invalidate();
    }

    private WifiISignalBean readingOf(int channal) {
        for (WifiISignalBean bean : data) {
            // First match wins, so a later reading with a duplicate param_id is ignored.
            if (bean != null && bean.param_id == channal) {
                return bean;
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = channalNumbers.size();
        if (n == 0 || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        // Starting at 1 keeps the division by max defined when every count is 0 or negative.
        int max = 1;
        for (WifiISignalBean bean : data) {
            if (bean != null) max = Math.max(max, bean.param_count);
        }
        float slot = getWidth() / (float) n;
        // A strip of 1.5 text sizes (36 px at the 24 px set above) is kept below the bars for the
        // labels.
        float textHeight = textPaint.getTextSize() * 1.5f;
        float chartHeight = getHeight() - textHeight;
        for (int i = 0; i < n; i++) {
            int channal = channalNumbers.get(i);
            float cx = slot * i + slot / 2f;
            WifiISignalBean bean = readingOf(channal);
            if (bean != null && bean.param_count > 0) {
                // Scaled against the tallest reading: with counts 10 and 40, max is 40, so the bar
                // for 10 rises a quarter of chartHeight.
                float top = chartHeight * (1 - bean.param_count / (float) max);
                // Each bar is half the slot wide and centred in it.
                canvas.drawRect(cx - slot / 4f, top, cx + slot / 4f, chartHeight,
                        bean.param_value == 1 ? selectPaint : barPaint);
            }
            // The label is drawn even for channels with no bar.
            canvas.drawText(String.valueOf(channal), cx, getHeight() - textPaint.getTextSize() / 4f, textPaint);
        }
    }
}
