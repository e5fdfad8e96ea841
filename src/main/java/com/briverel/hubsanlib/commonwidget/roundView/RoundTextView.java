/*
 * Text view whose solid or gradient background gets a corner radius of half its height, giving
 * pill-shaped ends.
 */
package com.briverel.hubsanlib.commonwidget.roundView;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 圆角 TextView：纯色背景画成圆角（半径为高度的一半）。
 */
public class RoundTextView extends AppCompatTextView {
    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs on each size change. A ColorDrawable is swapped for a GradientDrawable of the same
        // color; for example, height 40 gives radius 20. Other backgrounds are left alone.
        Drawable bg = getBackground();
        if (bg instanceof ColorDrawable) {
            GradientDrawable round = new GradientDrawable();
            round.setColor(((ColorDrawable) bg).getColor());
            round.setCornerRadius(h / 2f);
            setBackground(round);
        } else if (bg instanceof GradientDrawable) {
            ((GradientDrawable) bg).setCornerRadius(h / 2f);
        }
    }
}
