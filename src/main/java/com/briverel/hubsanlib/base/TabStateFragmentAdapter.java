/*
 * ViewPager2 adapter over a fixed list of BaseFragment instances that are handed out as-is. Each
 * item's id is derived from its fragment's hashCode, so FragmentStateAdapter can tell which pages
 * survive when the list is changed and notifyDataSetChanged is called.
 */
package com.briverel.hubsanlib.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class TabStateFragmentAdapter extends FragmentStateAdapter {
  private ArrayList<BaseFragment> mFragList = new ArrayList<>();

  /**
   * The fragments are copied into an internal list, so later changes to the caller's list do not
   * reach the adapter; a null or empty list gives zero pages.
   */
  public TabStateFragmentAdapter(FragmentManager fragmentManager, ArrayList<BaseFragment> frag, Lifecycle lifecycle) {
    super(fragmentManager, lifecycle);
    mFragList.clear();
    if (frag != null && frag.size() > 0) {
      mFragList.addAll(frag);
    }

  }

  //更新指定位置
  public void updateList(int position, BaseFragment frag) {
    mFragList.set(position, frag);
    notifyDataSetChanged();
  }

  //添加-指定位置
  public void addList(int position, BaseFragment frag) {
    mFragList.add(position, frag);
    notifyDataSetChanged();
  }

  //添加-在最后面添加
  public void addList(BaseFragment frag) {
    mFragList.add(frag);
    notifyDataSetChanged();
  }

  @Override
  public long getItemId(int position) {
    // The id follows the fragment object, not its position, so moving or replacing a fragment
    // gives ViewPager2 a new id for that slot.
    return mFragList.get(position).hashCode();
  }

  @Override
  public boolean containsItem(long itemId) {
    for (BaseFragment frag : mFragList) {
      if (frag.hashCode() == itemId) {
        return true;
      }
    }
    return false;
  }

  @NonNull
  @Override
  public Fragment createFragment(int position) {
    return mFragList.get(position);
  }

  @Override
  public int getItemCount() {
    return mFragList.size();
  }
}
