/*
 * Adds nothing to ViewPagerAdapter; page i shows the caller's view at index i.
 */
package com.alretra.drone.adapters;

import android.view.View;

import java.util.List;

/**
 * Pager of the study guide pages; each page is one prepared view.
 */
public class StudyGuideViewPagerAdapter extends ViewPagerAdapter {

    public StudyGuideViewPagerAdapter(List<View> views) {
        super(views);
    }
}
