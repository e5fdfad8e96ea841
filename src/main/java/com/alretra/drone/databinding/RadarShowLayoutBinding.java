/*
 * Exposes the views of the radar_show_layout layout through final typed fields: a FrameLayout root
 * holding an ImageView, a RelativeLayout and three FrameLayouts. The tree comes from inflate,
 * which delegates to bind, or from bind called on a root inflated elsewhere. bind looks up each of
 * the five children by ID and either builds the binding or throws a NullPointerException naming
 * the first missing ID.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class RadarShowLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgRadarFrame;

    @NonNull
    public final RelativeLayout keepoutReal;

    @NonNull
    public final FrameLayout radarFrame;

    @NonNull
    public final FrameLayout radarFrame2;

    @NonNull
    public final FrameLayout radarFrame3;

    private RadarShowLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgRadarFrame,
            @NonNull RelativeLayout keepoutReal, @NonNull FrameLayout radarFrame, @NonNull FrameLayout radarFrame2,
            @NonNull FrameLayout radarFrame3) {
        this.rootView = rootView;
        this.imgRadarFrame = imgRadarFrame;
        this.keepoutReal = keepoutReal;
        this.radarFrame = radarFrame;
        this.radarFrame2 = radarFrame2;
        this.radarFrame3 = radarFrame3;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadarShowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor sized by a container's layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadarShowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. The root is attached by hand
        // afterwards, so the inflater returns the layout root and not the parent.
        View root = inflater.inflate(R.layout.radar_show_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadarShowLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId : {
            // The labeled block gives failures a single exit: each null check breaks out with id
            // still naming the view just sought.
            id = R.id.imgRadarFrame;
            ImageView imgRadarFrame = ViewBindings.findChildViewById(rootView, id);
            if (imgRadarFrame == null) {
                break missingId;
            }

            id = R.id.keepout_real;
            RelativeLayout keepoutReal = ViewBindings.findChildViewById(rootView, id);
            if (keepoutReal == null) {
                break missingId;
            }

            id = R.id.radar_frame;
            FrameLayout radarFrame = ViewBindings.findChildViewById(rootView, id);
            if (radarFrame == null) {
                break missingId;
            }

            // The three frame IDs differ only by suffix. Each must exist on its own, and a missing
            // one is reported by its own name.
            id = R.id.radar_frame_2;
            FrameLayout radarFrame2 = ViewBindings.findChildViewById(rootView, id);
            if (radarFrame2 == null) {
                break missingId;
            }

            id = R.id.radar_frame_3;
            FrameLayout radarFrame3 = ViewBindings.findChildViewById(rootView, id);
            if (radarFrame3 == null) {
                break missingId;
            }

            // The cast expects a FrameLayout root, matching getRoot's return type.
            return new RadarShowLayoutBinding((FrameLayout) rootView, imgRadarFrame, keepoutReal, radarFrame,
                    radarFrame2, radarFrame3);
        }
        // Only a break reaches here, since a successful bind returns inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
