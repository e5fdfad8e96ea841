/*
 * Inflates a layout resource whose name does not follow this class name, and binds its root
 * LinearLayout, a NoScrollGridView and a NoScrollListView into public final fields. inflate
 * delegates to bind, which finds the grid and then the list by ID. Only after both are found does
 * it call the private constructor, so both child fields are always set.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;
import com.quaneno.widgets.NoScrollGridView;
import com.quaneno.widgets.NoScrollListView;

public final class AlretraTvCenterArtworkFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final NoScrollGridView tvCenterArtworkGridView;
    @NonNull
    public final NoScrollListView tvCenterArtworkListview;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private AlretraTvCenterArtworkFragmentBinding(@NonNull LinearLayout rootView, @NonNull NoScrollGridView tvCenterArtworkGridView, @NonNull NoScrollListView tvCenterArtworkListview) {
        this.rootView = rootView;
        this.tvCenterArtworkGridView = tvCenterArtworkGridView;
        this.tvCenterArtworkListview = tvCenterArtworkListview;
    }

    @NonNull
    public static AlretraTvCenterArtworkFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AlretraTvCenterArtworkFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is left to the following lines so the inflater returns the new root rather
        // than the parent. viewGroup must be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.quaneno_center_artwork_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static AlretraTvCenterArtworkFragmentBinding bind(@NonNull View view) {
        // The grid is looked up first. If it is absent, the list is never searched and the
        // exception names tvCenterArtworkGridView, even when the list is also missing.
        int i = R.id.tvCenterArtworkGridView;
        NoScrollGridView noScrollGridView = (NoScrollGridView) view.findViewById(R.id.tvCenterArtworkGridView);
        if (noScrollGridView != null) {
            i = R.id.tvCenterArtworkListview;
            NoScrollListView noScrollListView = (NoScrollListView) view.findViewById(R.id.tvCenterArtworkListview);
            if (noScrollListView != null) {
                return new AlretraTvCenterArtworkFragmentBinding((LinearLayout) view, noScrollGridView, noScrollListView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
