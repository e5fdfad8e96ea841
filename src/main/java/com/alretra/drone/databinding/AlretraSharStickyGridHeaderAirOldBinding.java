/*
 * Binds the older air section header, which holds just a date text on a LinearLayout root.
 * inflate() creates the header unattached, adds it to the parent only when asked, and hands the
 * root to bind(). bind() either wraps the found date view or throws, naming tvDateAir.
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
 * Binds R.layout.alretra_shar_sticky_grid_header_air_old, which has only the date text. No tracking
 * variable is needed because there is a single required view.
 */
public final class AlretraSharStickyGridHeaderAirOldBinding implements ViewBinding {
    @NonNull
    public final TextView tvDateAir;
    @NonNull
    private final LinearLayout rootView;

    private AlretraSharStickyGridHeaderAirOldBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDateAir) {
        this.rootView = rootView;
        this.tvDateAir = tvDateAir;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlretraSharStickyGridHeaderAirOldBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root has no container-specific layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlretraSharStickyGridHeaderAirOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping the inflater's attach flag false makes it return the header root that bind()
        // searches. A true attachToParent still needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.alretra_shar_sticky_grid_header_air_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlretraSharStickyGridHeaderAirOldBinding bind(@NonNull View rootView) {
        // findViewById searches the root and its descendants. The cast fails with
        // ClassCastException if the view under this id is not a TextView.
        TextView tvDateAir = (TextView) rootView.findViewById(R.id.tvDateAir);
        if (tvDateAir != null) {
            // The root has to be a LinearLayout, or this cast throws even though the date text was
            // found.
            return new AlretraSharStickyGridHeaderAirOldBinding((LinearLayout) rootView, tvDateAir);
        }
        // Only one lookup can fail, so the id for the message is written in directly.
        String missingId = rootView.getResources().getResourceName(R.id.tvDateAir);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
