/*
 * Binds the notify_view layout, whose root is the only bound view: bind casts it to LinearLayout
 * and stores it as both rootView and notifyView, with no child lookups.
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

public final class NotifyViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout notifyView;

    private NotifyViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout notifyView) {
        this.rootView = rootView;
        this.notifyView = notifyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotifyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotifyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notify_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotifyViewBinding bind(@NonNull View rootView) {
        // @NonNull does not stop a null at run time. Without this check, the casts below would
        // accept null and build a binding with both fields null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another class fails this cast with ClassCastException.
        LinearLayout notifyView = (LinearLayout) rootView;

        return new NotifyViewBinding((LinearLayout) rootView, notifyView);
    }
}
