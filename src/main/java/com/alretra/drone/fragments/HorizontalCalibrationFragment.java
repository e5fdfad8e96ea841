/*
 * Shows a two-image guide for horizontal calibration of the H507E in a RollViewPager with a dot
 * hint, and tells the host activity through OnH507EStudyVoerListener when the finish button is
 * tapped. The host must implement that interface, since onAttach casts it directly. initView picks
 * the images by UI language, and a page listener reveals a second button only on the last page.
 * The inner adapter turns each image id into an ImageView on demand.
 */
package com.alretra.drone.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.adapters.StudyGuideViewPagerAdapter;
import com.alretra.drone.databinding.AlretraH507eHorizontalCalibrationFragmentBinding;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import java.util.ArrayList;

public class HorizontalCalibrationFragment extends Fragment {
	private AlretraDroneApplication app;
	private AlretraDrone drone;
	private OnH507EStudyVoerListener onStudyVoerListener;
	private StudyGuideViewPagerAdapter vpAdapter;
	/**
	 * Stays null unless the drone's air select mode equals "H507E", and the adapter reads it
	 * without a check, so this fragment relies on that mode.
	 */
	private int[] pics;
	private ArrayList<View> views = new ArrayList<View>();
	private boolean isLast = true;
	private AlretraH507eHorizontalCalibrationFragmentBinding mVBind=null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mVBind=AlretraH507eHorizontalCalibrationFragmentBinding.inflate(getLayoutInflater(),container,false);
		return mVBind.getRoot();
	}

	@Override
	public void onViewCreated( View view,  Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView();
		// The listener was set in onAttach; tapping finish hands control back to the host.
		mVBind.alretraHorizontalCalibrationOver.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onStudyVoerListener.onH507EStudyOver();
			}
		});
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Both onAttach overloads cast the host to the listener, throwing ClassCastException if it
		// does not implement it; this one assigns only below API 23.
		if(Build.VERSION.SDK_INT<23)
			onStudyVoerListener = (OnH507EStudyVoerListener) activity;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		onStudyVoerListener = (OnH507EStudyVoerListener) context;
	}

	protected void initView() {
		app=(AlretraDroneApplication) AlretraApplication.getApplication();
		drone=app.drone;
		// A language code such as "zh" passes endsWith("zh") and selects the Chinese images; any
		// other, such as "en", gets the English ones.
		String language=AlretraApplication.getApplication().getResources().getConfiguration().locale.getLanguage();
		if (drone.airBaseParameters.getAirSelectMode().equals("H507E")) {
			if (language.endsWith("zh")) {
				pics=new int[]{R.drawable.alretra_h507e_horizontal_calibration_zh_one,R.drawable.alretra_h507e_horizontal_calibration_zh_two};
			}else{
				pics=new int[]{R.drawable.alretra_h507e_horizontal_calibration_en_one,R.drawable.alretra_h507e_horizontal_calibration_en_two};
			}
		}

		// These two colors are passed to the dot hint view: the themed ground_speed_units color
		// first, then white.
		int indexColor= ContextCompat.getColor(AlretraApplication.getApplication(),R.color.ground_speed_units);
		int sColor=Color.WHITE;
		mVBind.rollViewPager.setAdapter(new TestNormalAdapter());
		mVBind.rollViewPager.setHintView(new ColorPointHintView(app, indexColor, sColor));
		mVBind.rollViewPager.setHintPadding(5, 0, 5, 60);

		// The button is only shown on the last (second) guide page
		mVBind.rollViewPager.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageSelected(int i) {
				// Page index 1 is the second and last image in both language sets, so the button
				// shows there and is hidden on page 0.
				if(i == 1) {
					mVBind.alretraHorizontalCalibrationShowBtn.setVisibility(View.VISIBLE);
				}else {
					mVBind.alretraHorizontalCalibrationShowBtn.setVisibility(View.GONE);
				}
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});
	}

	public interface OnH507EStudyVoerListener {
		void onH507EStudyOver();
	}

	/**
	 * Creates a fresh ImageView for each position from pics; -2 and -1 are WRAP_CONTENT width and
	 * MATCH_PARENT height.
	 */
	private class TestNormalAdapter extends StaticPagerAdapter {
		@Override
		public View getView(ViewGroup container, int position) {
			ImageView imageView=new ImageView(container.getContext());
			imageView.setImageResource(pics[position]);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(-2, -1));
			return imageView;
		}

		@Override
		public int getCount() {
			// Page count equals the number of guide images, two when the H507E mode set pics.
			return pics.length;
		}
	}


}
