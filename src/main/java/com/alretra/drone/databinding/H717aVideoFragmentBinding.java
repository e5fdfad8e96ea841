/*
 * Binds the h717a_video_fragment layout: a RelativeLayout root with two ImageView fields, two
 * RelativeLayout containers, a SurfaceView and a TextureView. Callers get an instance from inflate
 * or bind. bind checks the six ids in order and either throws naming the first missing one or
 * stores every view in final fields through the private constructor.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H717aVideoFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is typed RelativeLayout by the cast in bind, the same class as the
     * two container fields.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView default4GBg;

    @NonNull
    public final ImageView defaultUSBBg;

    @NonNull
    public final RelativeLayout fl4GRootLayout;

    @NonNull
    public final RelativeLayout flUSBRootLayout;

    @NonNull
    public final SurfaceView sv4GVideoLayout;

    @NonNull
    public final TextureView tvUSBVideoLayout;

    /**
     * Private, so bind's lookups are the only route in. The two ImageView and two RelativeLayout
     * parameters come in adjacent pairs, so their order must match the call in bind exactly.
     */
    private H717aVideoFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView default4GBg,
            @NonNull ImageView defaultUSBBg, @NonNull RelativeLayout fl4GRootLayout,
            @NonNull RelativeLayout flUSBRootLayout, @NonNull SurfaceView sv4GVideoLayout,
            @NonNull TextureView tvUSBVideoLayout) {
        this.rootView = rootView;
        this.default4GBg = default4GBg;
        this.defaultUSBBg = defaultUSBBg;
        this.fl4GRootLayout = fl4GRootLayout;
        this.flUSBRootLayout = flUSBRootLayout;
        this.sv4GVideoLayout = sv4GVideoLayout;
        this.tvUSBVideoLayout = tvUSBVideoLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static H717aVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and attaches by hand only when asked. A null parent is
     * allowed only when attachToParent is false.
     */
    @NonNull
    public static H717aVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.h717a_video_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static H717aVideoFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is set before each lookup so that a break reports this exact view.
            // findChildViewById returns null for a root that is not a ViewGroup, which makes this
            // first id the one reported.
            id = R.id.default4GBg;
            ImageView default4GBg = ViewBindings.findChildViewById(rootView, id);
            if (default4GBg == null) {
                break missingId;
            }

            id = R.id.defaultUSBBg;
            ImageView defaultUSBBg = ViewBindings.findChildViewById(rootView, id);
            if (defaultUSBBg == null) {
                break missingId;
            }

            id = R.id.fl4GRootLayout;
            RelativeLayout fl4GRootLayout = ViewBindings.findChildViewById(rootView, id);
            if (fl4GRootLayout == null) {
                break missingId;
            }

            id = R.id.flUSBRootLayout;
            RelativeLayout flUSBRootLayout = ViewBindings.findChildViewById(rootView, id);
            if (flUSBRootLayout == null) {
                break missingId;
            }

            id = R.id.sv4GVideoLayout;
            // SurfaceView and TextureView are separate View subclasses, neither extending the
            // other. Swapping them in the layout therefore throws ClassCastException at these
            // assignments, not the missing-view exception.
            SurfaceView sv4GVideoLayout = ViewBindings.findChildViewById(rootView, id);
            if (sv4GVideoLayout == null) {
                break missingId;
            }

            id = R.id.tvUSBVideoLayout;
            TextureView tvUSBVideoLayout = ViewBindings.findChildViewById(rootView, id);
            if (tvUSBVideoLayout == null) {
                break missingId;
            }

            // Runs only after all six lookups succeed. A root of a class other than RelativeLayout
            // fails at this cast.
            return new H717aVideoFragmentBinding((RelativeLayout) rootView, default4GBg, defaultUSBBg,
                    fl4GRootLayout, flUSBRootLayout, sv4GVideoLayout, tvUSBVideoLayout);
        }
        // For example, if fl4GRootLayout is absent, the block is left with id equal to
        // R.id.fl4GRootLayout. The exception then names it, whatever else is missing later.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
