/*
 * Keeps direct references to the views of R.layout.alretra_fragment_editor_detail_waypoint so
 * callers can skip repeated lookups. Both inflate methods build the view tree and pass its root to
 * bind. Bind finds eleven child views by ID and hands them, with the root, to the private
 * constructor, and getRoot returns that root. Every field is final and set once, so an instance
 * stays tied to the one tree it was bound to. If any required child is absent, bind throws instead
 * of returning a partly filled object.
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

import me.dreamheart.autoscalinglayout.ASRelativeLayout;

public final class AlretraFragmentEditorDetailWaypointBinding implements ViewBinding {
    @NonNull
    private final ASRelativeLayout rootView;

    @NonNull
    public final TextView DistanceLabel;

    @NonNull
    public final TextView DistanceValue;

    @NonNull
    public final TextView WaypointIndex;

    @NonNull
    public final TextView WaypointType;

    @NonNull
    public final SeekBarWithText altitudeView;

    @NonNull
    public final TextView alretraFlySpeedText;

    @NonNull
    public final SpinnerSelfSelect spinnerWaypointType;

    @NonNull
    public final View titleDiv;

    @NonNull
    public final RelativeLayout titleRect;

    @NonNull
    public final SeekBarWithText waypointDelay;

    @NonNull
    public final SeekBarWithText waypointSpeed;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * a non-null view found under the same root.
     */
    private AlretraFragmentEditorDetailWaypointBinding(@NonNull ASRelativeLayout rootView,
            @NonNull TextView DistanceLabel, @NonNull TextView DistanceValue, @NonNull TextView WaypointIndex,
            @NonNull TextView WaypointType, @NonNull SeekBarWithText altitudeView,
            @NonNull TextView alretraFlySpeedText, @NonNull SpinnerSelfSelect spinnerWaypointType,
            @NonNull View titleDiv, @NonNull RelativeLayout titleRect, @NonNull SeekBarWithText waypointDelay,
            @NonNull SeekBarWithText waypointSpeed) {
        this.rootView = rootView;
        this.DistanceLabel = DistanceLabel;
        this.DistanceValue = DistanceValue;
        this.WaypointIndex = WaypointIndex;
        this.WaypointType = WaypointType;
        this.altitudeView = altitudeView;
        this.alretraFlySpeedText = alretraFlySpeedText;
        this.spinnerWaypointType = spinnerWaypointType;
        this.titleDiv = titleDiv;
        this.titleRect = titleRect;
        this.waypointDelay = waypointDelay;
        this.waypointSpeed = waypointSpeed;
    }

    @Override
    @NonNull
    public ASRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlretraFragmentEditorDetailWaypointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlretraFragmentEditorDetailWaypointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed so the inflater can build layout params for the root from its XML
        // attributes. attachToRoot stays false so that attaching is decided by the flag check that
        // follows.
        View root = inflater.inflate(R.layout.alretra_fragment_editor_detail_waypoint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlretraFragmentEditorDetailWaypointBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup being tried. When a lookup fails, it still names that view,
        // and the error message relies on this.
        int id;
        missingId: {
            id = R.id.DistanceLabel;
            TextView DistanceLabel = rootView.findViewById(R.id.DistanceLabel);
            if (DistanceLabel != null) {
                id = R.id.DistanceValue;
                TextView DistanceValue = rootView.findViewById(R.id.DistanceValue);
                if (DistanceValue != null) {
                    id = R.id.WaypointIndex;
                    TextView WaypointIndex = rootView.findViewById(R.id.WaypointIndex);
                    if (WaypointIndex != null) {
                        id = R.id.WaypointType;
                        TextView WaypointType = rootView.findViewById(R.id.WaypointType);
                        if (WaypointType != null) {
                            id = R.id.altitudeView;
                            SeekBarWithText altitudeView = rootView.findViewById(R.id.altitudeView);
                            if (altitudeView != null) {
                                id = R.id.alretraFlySpeedText;
                                TextView alretraFlySpeedText = rootView.findViewById(R.id.alretraFlySpeedText);
                                if (alretraFlySpeedText != null) {
                                    id = R.id.spinnerWaypointType;
                                    SpinnerSelfSelect spinnerWaypointType = rootView.findViewById(R.id.spinnerWaypointType);
                                    if (spinnerWaypointType != null) {
                                        // The resource IDs for this view and the next use
                                        // underscores while the fields use camel case. The lookup
                                        // must use the resource name as declared.
                                        id = R.id.title_div;
                                        View titleDiv = rootView.findViewById(R.id.title_div);
                                        if (titleDiv != null) {
                                            id = R.id.title_rect;
                                            RelativeLayout titleRect = rootView.findViewById(R.id.title_rect);
                                            if (titleRect != null) {
                                                id = R.id.waypointDelay;
                                                SeekBarWithText waypointDelay = rootView.findViewById(R.id.waypointDelay);
                                                if (waypointDelay != null) {
                                                    id = R.id.waypointSpeed;
                                                    SeekBarWithText waypointSpeed = rootView.findViewById(R.id.waypointSpeed);
                                                    if (waypointSpeed != null) {
                                                        // Reached only when all eleven lookups succeeded.
                                                        // The cast requires rootView itself to be an
                                                        // ASRelativeLayout, otherwise a ClassCastException
                                                        // is thrown here.
                                                        return new AlretraFragmentEditorDetailWaypointBinding((ASRelativeLayout) rootView, DistanceLabel, DistanceValue, WaypointIndex, WaypointType, altitudeView, alretraFlySpeedText, spinnerWaypointType, titleDiv, titleRect, waypointDelay, waypointSpeed);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Runs only when some lookup returned null. It leaves the labeled block and falls
            // through to the error path below it.
            break missingId;
        }
        // Example: if DistanceLabel, DistanceValue and WaypointIndex are found but WaypointType is
        // not, id was last set to R.id.WaypointType, so the exception names that resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
