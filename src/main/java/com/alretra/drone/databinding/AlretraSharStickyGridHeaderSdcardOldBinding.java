/*
 * Binds the older SD-card section header, a LinearLayout root holding one required date text. Both
 * inflate() paths end in bind(), which returns the binding when the date view is found and
 * otherwise throws a NullPointerException that names its resource.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

/**
 * Binds R.layout.alretra_shar_sticky_grid_header_sdcard_old. It uses tvDate rather than tvDateAir,
 * so it cannot bind the air header layouts.
 */
public final class AlretraSharStickyGridHeaderSdcardOldBinding implements ViewBinding {
    @NonNull
    public final TextView tvDate;
    @NonNull
    private final LinearLayout rootView;

    private AlretraSharStickyGridHeaderSdcardOldBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root that bind() received and cast.
        return rootView;
    }

    @NonNull
    public static AlretraSharStickyGridHeaderSdcardOldBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates without any container, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlretraSharStickyGridHeaderSdcardOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's attach flag stays false, so bind() gets the header root rather than the
        // parent. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.alretra_shar_sticky_grid_header_sdcard_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlretraSharStickyGridHeaderSdcardOldBinding bind(@NonNull View rootView) {
        // The lookup is by tvDate, so a layout that only declares tvDateAir ends in the exception
        // below.
        TextView tvDate = (TextView) rootView.findViewById(R.id.tvDate);
        if (tvDate != null) {
            // The cast to LinearLayout runs after the child is found and throws ClassCastException
            // for any other root type.
            return new AlretraSharStickyGridHeaderSdcardOldBinding((LinearLayout) rootView, tvDate);
        }
        // The name is resolved only on the failure path, producing the full package:type/name form
        // for the message.
        String missingId = rootView.getResources().getResourceName(R.id.tvDate);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
