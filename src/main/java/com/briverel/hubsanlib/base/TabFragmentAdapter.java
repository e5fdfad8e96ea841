/*
 * Shows a list of BaseFragment objects as ViewPager pages, using each fragment's root view as the
 * page object. instantiateItem adds a fragment to the FragmentManager when needed and attaches its
 * view, destroyItem only detaches that view, and setPrimaryItem runs initFristData once per
 * position before it switches menu and user-visible hints. List edits call notifyDataSetChanged,
 * which rebuilds every page.
 */
package com.briverel.hubsanlib.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.briverel.hubsanlib.commonutils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabFragmentAdapter extends FragmentStatePagerAdapter {

    private BaseFragment mCurrentPrimaryItem;
    private FragmentManager fm;
    private ArrayList<BaseFragment> fragmentList;
    private List<String> mTitles = new ArrayList<>();
    /**
     * Records whether initFristData has run for each list index; setPrimaryItem counts a missing
     * key as false.
     */
    private Map<Integer, Boolean> isFirstVisbles = new HashMap();

    public TabFragmentAdapter(FragmentManager fm, ArrayList<BaseFragment> fragmentList) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fm = fm;
        this.fragmentList = fragmentList;
        for (int i=0;i<fragmentList.size();i++){
            isFirstVisbles.put(i,false);
        }
    }


    public TabFragmentAdapter(FragmentManager fm, ArrayList<BaseFragment> fragmentList, List<String> titles) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fm = fm;
        this.mTitles = titles;
        this.fragmentList = fragmentList;
        for (int i=0;i<fragmentList.size();i++){
            isFirstVisbles.put(i,false);
        }
    }

    /**
     * 修改集合 刷新
     *
     * @param position
     * @param fragment
     */
    public void updateList(int position, BaseFragment fragment) {
        this.fragmentList.set(position, fragment);
        // Resetting the flag makes the replacement fragment run initFristData the next time its
        // position becomes primary.
        isFirstVisbles.put(position, false);
        notifyDataSetChanged();
    }

    /**
     * 添加刷新
     *
     * @param position
     * @param fragment
     */
    public void addList(int position, BaseFragment fragment) {
        this.fragmentList.add(position, fragment);
        notifyDataSetChanged();
    }

    /**
     * 添加刷新
     *
     * @param fragment
     */
    public void addList(BaseFragment fragment) {
        this.fragmentList.add(fragment);
        notifyDataSetChanged();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        BaseFragment fragment = fragmentList.get(position);
        // The first primary call for a position only runs initFristData; the hints are switched on
        // a later call for the same position.
        if (!Boolean.TRUE.equals(isFirstVisbles.get(position))) {
            isFirstVisbles.put(position,true);
            if (fragment instanceof BaseFragment) {
                fragment.initFristData();
            }
        } else {
            // Hints change only when the primary fragment differs, and the previous fragment is
            // hidden before the new one is shown.
            if (fragment != mCurrentPrimaryItem) {
                if (mCurrentPrimaryItem != null) {
                    mCurrentPrimaryItem.setMenuVisibility(false);
                    mCurrentPrimaryItem.setUserVisibleHint(false);
                }
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
                mCurrentPrimaryItem = fragment;
            }
        }
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public BaseFragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BaseFragment f = fragmentList.get(position);
        // The fragment is added without a container, tagged with its simple class name plus the
        // position (at index 2 the tag ends in 2). executePendingTransactions runs the add at
        // once, so getView below is set.
        if (!f.isAdded()) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(f, f.getClass().getSimpleName()+position);
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        if (f.getView().getParent() == null) {
            container.addView(f.getView());
        }
        return f.getView();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if(!CollectionUtils.isNullOrEmpty(mTitles)){
            return mTitles.get(position);
        }else {
            return "";
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is removed; the fragment stays added, so a later instantiateItem
        // reattaches the same view.
        container.removeView((View) object);
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and re-instantiate every current page.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This matches because instantiateItem returns the fragment's root view as the object.
        return view == object;
    }
}
