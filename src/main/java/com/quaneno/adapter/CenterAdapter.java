/*
 * Serves a fixed list of fragments as ViewPager pages and builds a custom tab view, with a title
 * and an icon, for any position.
 */
package com.quaneno.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alretra.drone.R;

import java.util.ArrayList;
import java.util.List;

public class CenterAdapter extends FragmentPagerAdapter{

	private List<Fragment> list;

	public CenterAdapter(FragmentManager fm, List<Fragment> list) {
		super(fm);
		this.list = list;
		List<String> mDatas=new ArrayList();
		mDatas.add("");
	}

	/**
	 * Builds one tab from the title and icon at position; mDatas and IconImg must both have an
	 * entry there.
	 */
	public View getTabView(Activity activity,int position,List<String> mDatas,int[] IconImg) {

		View view = LayoutInflater.from(activity).inflate(R.layout.quaneno_custom_tab, null);
		TextView textview = view.findViewById(R.id.news_title);
		textview.setText(mDatas.get(position));
		ImageView imageView =view.findViewById(R.id.imageView_title);
		imageView.setImageResource(IconImg[position]);
		return view;
	}

	/**
	 * The empty body replaces the base class step that detaches the fragment, so pages moved out
	 * of range stay attached.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}

	@Override
	public Fragment getItem(int position) {
		return list.get(position);
	}

	@Override
	public int getCount() {
		return list.size();
	}

}
