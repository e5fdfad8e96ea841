/*
 * Binds the h501m_test2 layout, whose root is a FrameLayout, to a holder with two views. The root
 * serves as both rootView and container, and start is the only child looked up by ID; when it is
 * absent, bind throws a NullPointerException naming the resource.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

public final class H501mTest2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final Button start;

    private H501mTest2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
            @NonNull Button start) {
        this.rootView = rootView;
        this.container = container;
        this.start = start;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static H501mTest2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H501mTest2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching happens in the addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.h501m_test2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static H501mTest2Binding bind(@NonNull View rootView) {
        // container is the root itself, cast rather than looked up, so a root of another type
        // throws ClassCastException before start is checked.
        FrameLayout container = (FrameLayout) rootView;

        int id = R.id.start;
        Button start = rootView.findViewById(id);
        if (start == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new H501mTest2Binding((FrameLayout) rootView, container, start);
    }
}
