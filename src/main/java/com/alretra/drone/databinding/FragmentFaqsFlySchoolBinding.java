/*
 * Binds the fragment_faqs_fly_school layout to three typed fields: its root RelativeLayout, a
 * RecyclerView and a SmartRefreshLayout. Instances are produced through inflate or bind, and
 * binding throws a NullPointerException naming the first required id that is not found.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding class for R.layout.fragment_faqs_fly_school
 */
public final class FragmentFaqsFlySchoolBinding implements ViewBinding {

    /**
     * Same object as rlFaqsFlySchool, because bind casts the one root view for both.
     */
    @NonNull
    private final RelativeLayout rootView;

    // ---- other views ----
    @NonNull
    public final RelativeLayout rlFaqsFlySchool;

    @NonNull
    public final RecyclerView rvFaqsFlySchool;

    @NonNull
    public final SmartRefreshLayout srlFaqsFlySchool;

    private FragmentFaqsFlySchoolBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlFaqsFlySchool,
            @NonNull RecyclerView rvFaqsFlySchool,
            @NonNull SmartRefreshLayout srlFaqsFlySchool) {
        this.rootView = rootView;
        this.rlFaqsFlySchool = rlFaqsFlySchool;
        this.rvFaqsFlySchool = rvFaqsFlySchool;
        this.srlFaqsFlySchool = srlFaqsFlySchool;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFaqsFlySchoolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFaqsFlySchoolBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Passing false keeps the returned view as the layout root, which bind expects. Attaching
        // to root is done manually below.
        View view = inflater.inflate(R.layout.fragment_faqs_fly_school, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentFaqsFlySchoolBinding bind(@NonNull View view) {
        RelativeLayout rlFaqsFlySchool;
        RecyclerView rvFaqsFlySchool;
        SmartRefreshLayout srlFaqsFlySchool;

        // The cast happens before the labeled block, so a root that is not a RelativeLayout throws
        // ClassCastException before any child lookup.
        rlFaqsFlySchool = (RelativeLayout) view;

        int id;
        missingId: {
        id = R.id.rvFaqsFlySchool;
        rvFaqsFlySchool = ViewBindings.findChildViewById(view, id);
        if (rvFaqsFlySchool == null) {
            break missingId;
        }

        // Only two children are looked up, so the failure message can name only rvFaqsFlySchool or
        // srlFaqsFlySchool, whichever is checked first and missing.
        id = R.id.srlFaqsFlySchool;
        srlFaqsFlySchool = ViewBindings.findChildViewById(view, id);
        if (srlFaqsFlySchool == null) {
            break missingId;
        }

        return new FragmentFaqsFlySchoolBinding(
                (RelativeLayout) view,
                rlFaqsFlySchool,
                rvFaqsFlySchool,
                srlFaqsFlySchool);
        }
        // id is left at the last attempted lookup. For example, if rvFaqsFlySchool resolves and
        // srlFaqsFlySchool does not, the message names srlFaqsFlySchool.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
