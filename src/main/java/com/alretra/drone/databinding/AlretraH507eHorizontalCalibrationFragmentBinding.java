/*
 * Binds the calibration fragment's root FrameLayout to its text view, button frame and
 * RollPagerView, so callers hold typed references instead of repeating id lookups. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up each required child and
 * either constructs the binding or throws, naming the first id it could not find.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.jude.rollviewpager.RollPagerView;

public final class AlretraH507eHorizontalCalibrationFragmentBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView alretraHorizontalCalibrationOver;

    @NonNull
    public final FrameLayout alretraHorizontalCalibrationShowBtn;

    @NonNull
    public final RollPagerView rollViewPager;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private AlretraH507eHorizontalCalibrationFragmentBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull FrameLayout frameLayout2, @NonNull RollPagerView rollPagerView) {
        this.rootView = frameLayout;
        this.alretraHorizontalCalibrationOver = textView;
        this.alretraHorizontalCalibrationShowBtn = frameLayout2;
        this.rollViewPager = rollPagerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AlretraH507eHorizontalCalibrationFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AlretraH507eHorizontalCalibrationFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup group, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.alretra_h507e_horizontal_calibration_fragment, group, false);
        if (z) {
            group.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static AlretraH507eHorizontalCalibrationFragmentBinding bind(@NonNull View view) {
        // Each id is stored before its lookup so the exception names the child that failed. For
        // example, with only the pager absent, id is still R.id.roll_view_pager when the throw is
        // reached.
        int id = R.id.alretraHorizontalCalibrationOver;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.alretraHorizontalCalibrationShowBtn;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = R.id.roll_view_pager;
                RollPagerView rollPagerView = (RollPagerView) ViewBindings.findChildViewById(view, id);
                if (rollPagerView != null) {
                    // This cast requires the layout's top element to be a FrameLayout; any other
                    // root type throws ClassCastException here, after all three children were
                    // found.
                    return new AlretraH507eHorizontalCalibrationFragmentBinding((FrameLayout) view, textView, frameLayout, rollPagerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
