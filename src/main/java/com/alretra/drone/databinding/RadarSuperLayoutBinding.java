/*
 * Wraps the radar_super_layout layout in an object with one final field per view: a FrameLayout
 * root holding a LinearLayout, an inner FrameLayout and an ImageView. inflate builds the tree from
 * the layout resource and hands it to bind. bind checks each of the three children and either
 * builds the binding or throws with the name of the missing one.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class RadarSuperLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout planeHead;

    @NonNull
    public final FrameLayout planeHeadFrame;

    @NonNull
    public final ImageView planeHeadLight;

    private RadarSuperLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout planeHead,
            @NonNull FrameLayout planeHeadFrame, @NonNull ImageView planeHeadLight) {
        this.rootView = rootView;
        this.planeHead = planeHead;
        this.planeHeadFrame = planeHeadFrame;
        this.planeHeadLight = planeHeadLight;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadarSuperLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout params by a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadarSuperLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here, plus the manual addView below, makes inflate return the layout root
        // in both cases. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.radar_super_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadarSuperLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId : {
            // Lookups stop at the first null, so when several views are missing, only the earliest
            // in this order is reported.
            id = R.id.plane_head;
            LinearLayout planeHead = ViewBindings.findChildViewById(rootView, id);
            if (planeHead == null) {
                break missingId;
            }

            id = R.id.plane_head_frame;
            FrameLayout planeHeadFrame = ViewBindings.findChildViewById(rootView, id);
            if (planeHeadFrame == null) {
                break missingId;
            }

            id = R.id.plane_head_light;
            ImageView planeHeadLight = ViewBindings.findChildViewById(rootView, id);
            if (planeHeadLight == null) {
                break missingId;
            }

            // The root is cast, not searched for, so the layout's top element must be a
            // FrameLayout.
            return new RadarSuperLayoutBinding((FrameLayout) rootView, planeHead, planeHeadFrame, planeHeadLight);
        }
        // id still holds the ID of the failed lookup, because it is assigned just before each
        // search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
