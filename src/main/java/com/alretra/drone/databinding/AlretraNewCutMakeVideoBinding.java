/*
 * Wraps the root of R.layout.alretra_new_cut_make_video together with its single required child, a
 * RelativeLayout. Inflate builds the tree and bind checks for that child before constructing the
 * object that getRoot exposes.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

public final class AlretraNewCutMakeVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout alretraShearRedLineRelative;

    private AlretraNewCutMakeVideoBinding(@NonNull FrameLayout rootView,
            @NonNull RelativeLayout alretraShearRedLineRelative) {
        this.rootView = rootView;
        this.alretraShearRedLineRelative = alretraShearRedLineRelative;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlretraNewCutMakeVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the caller is left to add getRoot to a container
        // later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlretraNewCutMakeVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.alretra_new_cut_make_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlretraNewCutMakeVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.alretraShearRedLineRelative;
            RelativeLayout alretraShearRedLineRelative = rootView.findViewById(R.id.alretraShearRedLineRelative);
            if (alretraShearRedLineRelative != null) {
                // The root must be a FrameLayout, or this cast throws ClassCastException even
                // though the child was found.
                return new AlretraNewCutMakeVideoBinding((FrameLayout) rootView, alretraShearRedLineRelative);
            }
            break missingId;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
