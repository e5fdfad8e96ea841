/*
 * Supplies a view pager with a fixed set of pages. Page i shows the i-th fragment of the list
 * given at construction, so the list's order is the page order and its size is the page count.
 */
package com.alretra.drone.share.newManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the album screen: one per fragment of the list (phone album, drone album).
 */
public class ListFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public ListFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Only the page on screen is moved to resumed; the other pages' fragments stay at most
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
