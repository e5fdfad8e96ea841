/*
 * Builds one inflated segment per title in this horizontal row and restyles every segment whenever
 * the current position changes. Clicks go through setCurrentTab before the listener hears of them,
 * so the listener sees the new state; a click on the current segment only reports a reselect.
 * Every segment is either a fixed number of dp wide or an equal weight share, and changing the
 * width reapplies params to the existing segments.
 */
package com.briverel.hubsanlib.commonwidget.flycotab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.briverel.hubsanlib.commonwidget.flycotab.listener.OnTabSelectListener;
import com.briverel.hubsanlib.databinding.LayoutTabSegmentBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 分段选择：一排等宽（或 tabWidth dp 宽）的标签，选中的一段有实心背景。
 */
public class SegmentTabLayout extends LinearLayout {
    private final List<LayoutTabSegmentBinding> tabs = new ArrayList<>();
    private float tabWidth;
    /**
     * Index of the highlighted segment; it starts at 0 and is kept across setTabData, so a new
     * list highlights the same position.
     */
    private int currentTab;
    private OnTabSelectListener listener;
    /**
     * Dark fill of the selected segment, also used as the text colour of unselected ones.
     */
    private final int selectedColor = Color.parseColor("#FF222222");

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** 每段宽度，单位 dp；0 为平分 */
    public void setTabWidth(float tabWidth) {
        this.tabWidth = tabWidth;
        for (LayoutTabSegmentBinding tab : tabs) applyWidth(tab);
    }

    public float getTabWidth() {
        return tabWidth;
    }

    public void setTabData(List<String> titles) {
        // Old segments are discarded first, so repeated calls rebuild the row instead of appending
        // to it.
        removeAllViews();
        tabs.clear();
        for (int i = 0; i < titles.size(); i++) {
            // Copied into a final local, so each click listener keeps its own position.
            final int position = i;
            // Inflated unattached; applyWidth sets its params before addView.
            LayoutTabSegmentBinding tab = LayoutTabSegmentBinding.inflate(LayoutInflater.from(getContext()), this, false);
            tab.tvTabTitle.setText(titles.get(i));
            tab.getRoot().setOnClickListener(v -> {
                if (currentTab != position) {
                    setCurrentTab(position);
                    if (listener != null) listener.onTabSelect(position);
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            });
            tabs.add(tab);
            applyWidth(tab);
            addView(tab.getRoot());
        }
        updateTabSelection();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Programmatic selection never notifies the listener; a position with no segment leaves every
     * segment unselected.
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void applyWidth(LayoutTabSegmentBinding tab) {
        // Example: 80dp at density 2 becomes 160px; 0 or less gives a zero-width share with weight
        // 1.
        LayoutParams lp = tabWidth > 0
                ? new LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabWidth, getResources().getDisplayMetrics()), ViewGroup.LayoutParams.MATCH_PARENT)
                : new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        tab.getRoot().setLayoutParams(lp);
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabs.size(); i++) {
            LayoutTabSegmentBinding tab = tabs.get(i);
            boolean selected = i == currentTab;
            // A fresh drawable for each segment, so changing one segment's fill never alters
            // another.
            GradientDrawable bg = new GradientDrawable();
            // Corner radius of 4dp, converted to pixels.
            bg.setCornerRadius(getResources().getDisplayMetrics().density * 4);
            bg.setColor(selected ? selectedColor : Color.TRANSPARENT);
            tab.getRoot().setBackground(bg);
            tab.tvTabTitle.setTextColor(selected ? Color.WHITE : selectedColor);
            tab.tvTabTitle.setTypeface(Typeface.DEFAULT, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
