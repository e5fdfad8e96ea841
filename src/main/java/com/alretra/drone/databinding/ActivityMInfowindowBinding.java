/*
 * Wraps the info-window layout, whose root is a CustomLayout. inflate builds
 * R.layout.activity_m_infowindow and bind wraps the root without looking up any child, so bind
 * cannot fail for a missing view.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.viewGoogle.mInfowindow.CustomLayout;

import java.util.Objects;

public final class ActivityMInfowindowBinding implements ViewBinding {
    @NonNull
    private final CustomLayout rootView;

    @NonNull
    public final CustomLayout mapRelativeLayout;

    private ActivityMInfowindowBinding(@NonNull CustomLayout rootView, @NonNull CustomLayout mapRelativeLayout) {
        this.rootView = rootView;
        this.mapRelativeLayout = mapRelativeLayout;
    }

    @Override
    @NonNull
    public CustomLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMInfowindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMInfowindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. addView does the attaching and needs a
        // non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.activity_m_infowindow, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static ActivityMInfowindowBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        CustomLayout customLayout = (CustomLayout)rootView;
        // Both fields refer to the same root object, so mapRelativeLayout and getRoot() return one
        // view. A root that is not a CustomLayout throws ClassCastException at the cast.
        return new ActivityMInfowindowBinding(customLayout, customLayout);
    }
}
