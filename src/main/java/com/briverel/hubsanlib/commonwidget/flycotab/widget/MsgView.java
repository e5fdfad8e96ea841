/*
 * Text badge that rebuilds its red background on every size change, so the corner radius always
 * matches the current height.
 */
package com.briverel.hubsanlib.commonwidget.flycotab.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Tab 上的未读消息提示：红色圆角背景、白色居中文字。
 */
public class MsgView extends AppCompatTextView {
    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#FFF63130"));
        // A radius of half the height fully rounds the ends: a 20px-tall badge gets 10px corners
        // and becomes a circle when its width equals its height.
        bg.setCornerRadius(h / 2f);
        setBackground(bg);
    }
}
