/*
 * Places inflated tabs in one horizontal LinearLayout inside the scroll view and keeps currentTab
 * in sync with a ViewPager2 both ways. A tab click moves the pager, and the pager's page-selected
 * callback moves the tab. Each change reapplies bold text and the selected state to every tab and
 * redraws the indicator, which onDraw paints under the middle half of the current tab.
 * setViewPager builds the tabs; until it is called, no indicator is drawn.
 */
package com.briverel.hubsanlib.commonwidget.flycotab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.briverel.hubsanlib.databinding.LayoutTabBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 跟随 ViewPager2 的滑动标签栏：点击标签切换页面，翻页时选中对应标签，选中标签下画指示线。
 */
public class SlidingTabV2Layout extends HorizontalScrollView {
    private final LinearLayout container;
    private final List<LayoutTabBinding> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager2 viewPager;
    private float tabWidthPx;
    private int currentTab;

    public SlidingTabV2Layout(Context context) {
        this(context, null);
    }

    public SlidingTabV2Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the container stretch to the viewport width, so weighted tabs fill the bar when
        // they fit.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Ensures onDraw runs, since the indicator is painted there.
        setWillNotDraw(false);
        container = new LinearLayout(context);
        // All tabs live in this single child, as a scroll view holds only one direct child.
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.parseColor("#FF222222"));
    }

    /** 每个标签的宽度（像素）；0 为平分 */
    public void setTabWidthPx(float tabWidthPx) {
        this.tabWidthPx = tabWidthPx;
        for (LayoutTabBinding tab : tabs) applyWidth(tab);
    }

    public void setViewPager(ViewPager2 viewPager, List<String> titles) {
        this.viewPager = viewPager;
        container.removeAllViews();
        tabs.clear();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            // Inflated unattached; params come from applyWidth before the tab is added.
            LayoutTabBinding tab = LayoutTabBinding.inflate(LayoutInflater.from(getContext()), container, false);
            tab.tvTabTitle.setText(titles.get(i));
            // The message tip in each tab starts hidden.
            tab.rtvMsgTip.setVisibility(View.GONE);
            // A click goes through setCurrentTab, which moves the pager; the pager callback then
            // sets the same index again.
            tab.getRoot().setOnClickListener(v -> setCurrentTab(position));
            tabs.add(tab);
            applyWidth(tab);
            container.addView(tab.getRoot());
        }
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Pager swipes update the tab without calling setCurrentItem back.
                currentTab = position;
                updateTabSelection();
            }
        });
        // Applies the selection now, before any page callback arrives.
        updateTabSelection();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        // Skips the pager call when it already shows this page, which also stops a loop with
        // onPageSelected; false switches pages without smooth scrolling.
        if (viewPager != null && viewPager.getCurrentItem() != currentTab) {
            viewPager.setCurrentItem(currentTab, false);
        }
        updateTabSelection();
    }

    private void applyWidth(LayoutTabBinding tab) {
        // A positive width fixes each tab in pixels; 0 gives each tab an equal weight share.
        LinearLayout.LayoutParams lp = tabWidthPx > 0
                ? new LinearLayout.LayoutParams((int) tabWidthPx, ViewGroup.LayoutParams.MATCH_PARENT)
                : new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        tab.getRoot().setLayoutParams(lp);
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabs.size(); i++) {
            boolean selected = i == currentTab;
            tabs.get(i).tvTabTitle.setTypeface(Typeface.DEFAULT, selected ? Typeface.BOLD : Typeface.NORMAL);
            // Marks the whole tab view selected, for any selector-based styling in its layout.
            tabs.get(i).getRoot().setSelected(selected);
        }
        // Redraws so the indicator moves to the new tab.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn when there are no tabs or the index is out of range.
        if (currentTab < 0 || currentTab >= tabs.size()) return;
        View tab = tabs.get(currentTab).getRoot();
        // Indicator thickness is 2dp.
        float height = 2 * getResources().getDisplayMetrics().density;
        // Covers the middle half of the tab along the bottom edge: a 200px tab at left 400 gives
        // 450 to 550.
        canvas.drawRect(tab.getLeft() + tab.getWidth() / 4f, getHeight() - height,
                tab.getRight() - tab.getWidth() / 4f, getHeight(), indicatorPaint);
    }
}
