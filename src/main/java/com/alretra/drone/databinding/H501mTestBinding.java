/*
 * Binds the h501m_test layout to a holder of typed references: a toggle, a button, the
 * map_container layout and the root FrameLayout. inflate builds the tree, adds it to a parent if
 * asked, and hands it to bind. bind looks up the children in a fixed order and throws a
 * NullPointerException naming the first missing ID. The root is stored twice, as rootView and as
 * container.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

public final class H501mTestBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ToggleButton auto;

    @NonNull
    public final Button button;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout mapContainer;

    private H501mTestBinding(@NonNull FrameLayout rootView, @NonNull ToggleButton auto,
            @NonNull Button button, @NonNull FrameLayout container,
            @NonNull LinearLayout mapContainer) {
        this.rootView = rootView;
        this.auto = auto;
        this.button = button;
        this.container = container;
        this.mapContainer = mapContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static H501mTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H501mTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attaching is done by the addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.h501m_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static H501mTestBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so the error can name the missing one.
        int id;
        // A null result breaks out with id left at that lookup; reaching the return means auto,
        // button and map_container all exist.
        missingId: {
            id = R.id.auto;
            ToggleButton auto = rootView.findViewById(id);
            if (auto == null) {
                break missingId;
            }
            id = R.id.button;
            Button button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }
            // Cast rather than looked up, so a root that is not a FrameLayout throws
            // ClassCastException here, after auto and button were already found.
            FrameLayout container = (FrameLayout) rootView;
            id = R.id.map_container;
            LinearLayout mapContainer = rootView.findViewById(id);
            if (mapContainer == null) {
                break missingId;
            }
            return new H501mTestBinding((FrameLayout) rootView, auto, button, container,
                    mapContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
