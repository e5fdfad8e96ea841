/*
 * Binds a section header with a selection button and a date text, both required, on a LinearLayout
 * root. inflate() builds the header without letting the inflater attach it and then calls bind().
 * bind() checks the button first and then the date text. It returns a complete binding or throws
 * for the first id that is absent.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

/**
 * Binds the header R.layout.alretra_shar_sticky_grid_header_air, whose root is a LinearLayout.
 * Unlike the old air header, it also requires selectListItemBtn.
 */
public final class AlretraSharStickyGridHeaderAirBinding implements ViewBinding {
    @NonNull
    public final Button selectListItemBtn;
    @NonNull
    public final TextView tvDateAir;
    /**
     * This is the header root passed to bind(); it is returned by getRoot() and typed as
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    private AlretraSharStickyGridHeaderAirBinding(@NonNull LinearLayout rootView, @NonNull Button selectListItemBtn, @NonNull TextView tvDateAir) {
        this.rootView = rootView;
        this.selectListItemBtn = selectListItemBtn;
        this.tvDateAir = tvDateAir;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlretraSharStickyGridHeaderAirBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlretraSharStickyGridHeaderAirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand below, so bind() always receives the header root rather than
        // the container. attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.alretra_shar_sticky_grid_header_air, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlretraSharStickyGridHeaderAirBinding bind(@NonNull View rootView) {
        // id starts at the button's id and moves to tvDateAir only after the button is found. A
        // header without the button is therefore reported as missing selectListItemBtn, even if
        // its date text is also absent.
        int id = R.id.selectListItemBtn;
        Button selectListItemBtn = (Button) rootView.findViewById(R.id.selectListItemBtn);
        if (selectListItemBtn != null) {
            id = R.id.tvDateAir;
            TextView tvDateAir = (TextView) rootView.findViewById(R.id.tvDateAir);
            if (tvDateAir != null) {
                // The LinearLayout cast happens only after both children exist, so a root of
                // another type fails here with ClassCastException.
                return new AlretraSharStickyGridHeaderAirBinding((LinearLayout) rootView, selectListItemBtn, tvDateAir);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
