/*
 * Gives callers typed access to seven views of one layout: three labels, a SeekBarWithText, a
 * SpinnerSelfSelect, a divider and a header container. inflate passes the detached root to bind,
 * and bind looks up each ID in turn and either builds the binding or throws for the first missing
 * one.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;
import com.alretra.drone.widgets.SeekBarWithText.SeekBarWithText;
import com.alretra.drone.widgets.spinners.SpinnerSelfSelect;

/**
 * Holds typed references to the seven views of layout alretra_fragment_editor_detail_roi, under a
 * RelativeLayout root. Capitalised field names follow their resource IDs as written.
 */
public final class AlretraFragmentEditorDetailRoiBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView DistanceLabel;

    @NonNull
    public final TextView WaypointIndex;

    @NonNull
    public final TextView WaypointType;

    @NonNull
    public final SeekBarWithText altitudeView;

    @NonNull
    public final SpinnerSelfSelect spinnerWaypointType;

    /**
     * Held as a plain View, so any view class under title_div satisfies bind.
     */
    @NonNull
    public final View titleDiv;

    @NonNull
    public final RelativeLayout titleRect;

    /**
     * Private; bind is the only caller and passes the seven views in this order.
     */
    private AlretraFragmentEditorDetailRoiBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView DistanceLabel, @NonNull TextView WaypointIndex,
            @NonNull TextView WaypointType, @NonNull SeekBarWithText altitudeView,
            @NonNull SpinnerSelfSelect spinnerWaypointType, @NonNull View titleDiv,
            @NonNull RelativeLayout titleRect) {
        this.rootView = rootView;
        this.DistanceLabel = DistanceLabel;
        this.WaypointIndex = WaypointIndex;
        this.WaypointType = WaypointType;
        this.altitudeView = altitudeView;
        this.spinnerWaypointType = spinnerWaypointType;
        this.titleDiv = titleDiv;
        this.titleRect = titleRect;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlretraFragmentEditorDetailRoiBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlretraFragmentEditorDetailRoiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root, not parent, which bind needs; a
        // supplied parent still informs the root's layout params.
        View root = inflater.inflate(R.layout.alretra_fragment_editor_detail_roi, parent, false);
        // Requires a non-null parent when true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlretraFragmentEditorDetailRoiBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up; on a break it is the first one missing, and no later ID
        // is checked.
        int id;
        missingId: {
            id = R.id.DistanceLabel;
            TextView DistanceLabel = (TextView) rootView.findViewById(id);
            if (DistanceLabel == null) {
                break missingId;
            }

            id = R.id.WaypointIndex;
            TextView WaypointIndex = (TextView) rootView.findViewById(id);
            if (WaypointIndex == null) {
                break missingId;
            }

            id = R.id.WaypointType;
            TextView WaypointType = (TextView) rootView.findViewById(id);
            if (WaypointType == null) {
                break missingId;
            }

            id = R.id.altitudeView;
            // SeekBarWithText is a custom widget; the layout must declare it or a subclass under
            // altitudeView, or the cast throws ClassCastException.
            SeekBarWithText altitudeView = (SeekBarWithText) rootView.findViewById(id);
            if (altitudeView == null) {
                break missingId;
            }

            id = R.id.spinnerWaypointType;
            SpinnerSelfSelect spinnerWaypointType = (SpinnerSelfSelect) rootView.findViewById(id);
            if (spinnerWaypointType == null) {
                break missingId;
            }

            // Underscored IDs map to camelCase fields: title_div becomes titleDiv, and title_rect
            // becomes titleRect.
            id = R.id.title_div;
            // There is no cast here, so only absence, never the view's class, can fail this step.
            View titleDiv = rootView.findViewById(id);
            if (titleDiv == null) {
                break missingId;
            }

            id = R.id.title_rect;
            RelativeLayout titleRect = (RelativeLayout) rootView.findViewById(id);
            if (titleRect == null) {
                break missingId;
            }

            // rootView must itself be a RelativeLayout for this cast to succeed.
            return new AlretraFragmentEditorDetailRoiBinding((RelativeLayout) rootView, DistanceLabel,
                    WaypointIndex, WaypointType, altitudeView, spinnerWaypointType, titleDiv,
                    titleRect);
        }
        // Reached only by a break; for a missing header the message ends with a name of the form
        // package:id/title_rect.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
