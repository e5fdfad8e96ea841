/*
 * Binds R.layout.alretra_record_number_history_list_item, a LinearLayout root with two required
 * TextViews. Inflate creates the tree and bind resolves both children by ID before constructing
 * the instance. If either child is absent, bind throws an exception naming that child's ID.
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

public final class AlretraRecordNumberHistoryListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView recordAirMaxHeight;

    @NonNull
    public final TextView recordDate;

    private AlretraRecordNumberHistoryListItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView recordAirMaxHeight, @NonNull TextView recordDate) {
        this.rootView = rootView;
        this.recordAirMaxHeight = recordAirMaxHeight;
        this.recordDate = recordDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlretraRecordNumberHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned unattached, with no container-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlretraRecordNumberHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.alretra_record_number_history_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlretraRecordNumberHistoryListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recordAirMaxHeight;
            TextView recordAirMaxHeight = rootView.findViewById(R.id.recordAirMaxHeight);
            if (recordAirMaxHeight != null) {
                id = R.id.recordDate;
                TextView recordDate = rootView.findViewById(R.id.recordDate);
                if (recordDate != null) {
                    // The root must be a LinearLayout, or this cast throws even when both children
                    // were found.
                    return new AlretraRecordNumberHistoryListItemBinding((LinearLayout) rootView, recordAirMaxHeight, recordDate);
                }
            }
            break missingId;
        }
        // id holds whichever of the two IDs failed, so the message names that resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
