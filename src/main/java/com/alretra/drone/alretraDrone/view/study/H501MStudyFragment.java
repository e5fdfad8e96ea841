/*
 * Shows a swipeable three-image study guide and records when the user finishes it. initView picks
 * the image set from the lunar setting or the app language, then gives it to a roll view pager
 * through an inner adapter. The finish button is revealed only on the last page. Clicking the
 * finish control stores a first-start flag chosen by the drone's selected mode, then calls back
 * the host, which must implement OnStudyVoerListener.
 */
package com.alretra.drone.alretraDrone.view.study;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.adapters.StudyGuideViewPagerAdapter;
import com.alretra.drone.databinding.AlretraStudyFragmentBinding;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.language.AppLanguageUtils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import java.util.ArrayList;

public class H501MStudyFragment extends Fragment {
    private AlretraDroneApplication app;
    private AlretraDrone drone;
    private StudyGuideViewPagerAdapter vpAdapter;
    private ArrayList<View> views = new ArrayList<>();
    private boolean isLast = true;
    /**
     * Drawable IDs of the guide pages, set in initView. Both the adapter and the last-page check
     * read its length, so it must be filled before the pager asks for views.
     */
    private int[] pics;

    private OnStudyVoerListener onStudyVoerListener;
    private AlretraStudyFragmentBinding mVBind = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's own layout inflater rather than the one passed in, and does
        // not attach to container, because the fragment host adds the returned root itself.
        mVBind = AlretraStudyFragmentBinding.inflate(getLayoutInflater(), container, false);
        return mVBind.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before the click listener is set, so drone is already assigned when the
        // click handler reads its mode.
        initView();
        mVBind.alretraStudyOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                    学习引导已完成
                if(drone.airBaseParameters.getAirSelectMode().equals("H507E")){
                    PreferencesUtils.getInstance().putInt("ALRETRA_FIRST_H507E_START",1);
                }else {
                    PreferencesUtils.getInstance().putInt("ALRETRA_FIRST_501_START",1);
                }
                // The host is notified only after the flag is written, so preferences already mark
                // the guide as done when the host reacts.
                onStudyVoerListener.onStudyOver();
            }
        });
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Below API level M this Activity overload also assigns the listener, and the Context
        // overload assigns it too. Both paths need the host activity to implement
        // OnStudyVoerListener, or the cast throws ClassCastException.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            onStudyVoerListener = (OnStudyVoerListener) activity;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        onStudyVoerListener = (OnStudyVoerListener) context;
    }

    protected void initView() {
        app = (AlretraDroneApplication) AlretraApplication.getApplication();
        drone = app.drone;
        // The lunar setting uses the untagged image set. Otherwise the language string's suffix
        // selects a localized set; for example "zh" matches none of the five suffixes and falls to
        // the English set in the final else.
        if (Utils.isLunarSetting()){

            pics = new int[]{R.drawable.h501m_study_one,R.drawable.h501m_study_two,R.drawable.h501m_study_three};

        }else {
            String language = AppLanguageUtils.getAppLanguage(getActivity());
            if (language.endsWith("en")){
                pics = new int[]{R.drawable.h501m_study_one_en,R.drawable.h501m_study_two_en,R.drawable.h501m_study_three_en};
            }else if (language.endsWith("ja")){
                pics = new int[]{R.drawable.h501m_study_one_ja,R.drawable.h501m_study_two_ja,R.drawable.h501m_study_three_ja};
            }else if (language.endsWith("ru")){
                pics = new int[]{R.drawable.h501m_study_one_ru,R.drawable.h501m_study_two_ru,R.drawable.h501m_study_three_ru};
            }else if (language.endsWith("fr")){
                pics = new int[]{R.drawable.h501m_study_one_fr,R.drawable.h501m_study_two_fr,R.drawable.h501m_study_three_fr};
            }else if (language.endsWith("de")){
                pics = new int[]{R.drawable.h501m_study_one_de,R.drawable.h501m_study_two_de,R.drawable.h501m_study_three_de};
            }else {
                pics = new int[]{R.drawable.h501m_study_one_en,R.drawable.h501m_study_two_en,R.drawable.h501m_study_three_en};

            }
        }
        mVBind.rollViewPager.setAdapter(new TestNormalAdapter());
        // Page dots are drawn in the ground_speed_units color and white. The bottom hint padding
        // of 60 lifts them above the pager's lower edge.
        mVBind.rollViewPager.setHintView(new ColorPointHintView(app, app.getResources().getColor(R.color.ground_speed_units), Color.WHITE));
        mVBind.rollViewPager.setHintPadding(5,0,5,60);
        mVBind.rollViewPager.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three pictures the finish button shows only at position 2, and swiping back
                // to an earlier page hides it again.
                if (position == (pics.length - 1)) {
                    mVBind.alretraStudyShowBtn.setVisibility(View.VISIBLE);
                } else {
                    mVBind.alretraStudyShowBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    private class TestNormalAdapter extends StaticPagerAdapter {
        @Override
        public View getView(ViewGroup container, int position) {
            // Each page is a new ImageView holding pics[position] and filling the container
            // height. Position stays within 0 to pics.length - 1 because getCount returns that
            // length.
            ImageView view = new ImageView(container.getContext());
            view.setImageResource(pics[position]);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

            return view;
        }

        @Override
        public int getCount() {
            return pics.length;
        }
    }

    /**
     * 学习引导 完成后接口
     */
    public interface OnStudyVoerListener {
        /**
         * Invoked on each click of the finish control, after the first-start flag is saved.
         */
        void onStudyOver();
    }
}
