/*
 * Binds the fragment_course_fly_school layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which finds a ViewPager2 and a SegmentTabLayout beneath it and throws
 * if either is missing. The root RelativeLayout is stored twice: as the private root returned by
 * getRoot and as the public rlCourseFlySchoolRoot field, so both refer to the same object.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.briverel.hubsanlib.commonwidget.flycotab.SegmentTabLayout;
import com.alretra.drone.R;

public final class FragmentCourseFlySchoolBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ViewPager2 novpCourseFlySchool;
    public final RelativeLayout rlCourseFlySchoolRoot;
    public final SegmentTabLayout stlCourseFlySchool;

    private FragmentCourseFlySchoolBinding(RelativeLayout relativeLayout, ViewPager2 viewPager2, RelativeLayout relativeLayout2, SegmentTabLayout segmentTabLayout) {
        this.rootView = relativeLayout;
        this.novpCourseFlySchool = viewPager2;
        this.rlCourseFlySchoolRoot = relativeLayout2;
        this.stlCourseFlySchool = segmentTabLayout;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentCourseFlySchoolBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent can still supply layout params, then attaches
     * by hand only when z is true. In that case viewGroup must be non-null, because addView is
     * called on it.
     */
    public static FragmentCourseFlySchoolBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.fragment_course_fly_school, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * The ViewPager2 is looked up first and the tab layout second. id always holds the ID being
     * searched, so the exception names the first view that was not found.
     */
    public static FragmentCourseFlySchoolBinding bind(View view) {
        int id = R.id.novpCourseFlySchool;
        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, id);
        if (viewPager2 != null) {
            RelativeLayout relativeLayout = (RelativeLayout) view;
            int tabLayoutId = R.id.stlCourseFlySchool;
            SegmentTabLayout segmentTabLayout = (SegmentTabLayout) ViewBindings.findChildViewById(view, tabLayoutId);
            if (segmentTabLayout != null) {
                return new FragmentCourseFlySchoolBinding(relativeLayout, viewPager2, relativeLayout, segmentTabLayout);
            }
            // Reached only when the tab layout is missing, so the message names stlCourseFlySchool
            // rather than the pager.
            id = tabLayoutId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
