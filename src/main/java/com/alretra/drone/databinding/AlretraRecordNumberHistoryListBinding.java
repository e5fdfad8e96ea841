/*
 * Binds R.layout.alretra_record_number_history_list, whose LinearLayout root holds a NiceSpinner,
 * two TextViews, a ListView and an inner LinearLayout. The inflate methods create the tree and
 * pass it to bind. Bind looks up the five children by ID in a fixed order and builds the instance
 * only if all are found. Otherwise it throws, naming the first ID that could not be resolved.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

import org.angmarch.views.NiceSpinner;

public final class AlretraRecordNumberHistoryListBinding implements ViewBinding {
    /**
     * Outer LinearLayout, separate from the child recordNumberListExit, which is also a
     * LinearLayout but is found by ID.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NiceSpinner dateSpinner;

    @NonNull
    public final TextView recordInput;

    @NonNull
    public final ListView recordNumberList;

    @NonNull
    public final LinearLayout recordNumberListExit;

    @NonNull
    public final TextView recordTotal;

    private AlretraRecordNumberHistoryListBinding(@NonNull LinearLayout rootView,
            @NonNull NiceSpinner dateSpinner, @NonNull TextView recordInput,
            @NonNull ListView recordNumberList, @NonNull LinearLayout recordNumberListExit,
            @NonNull TextView recordTotal) {
        this.rootView = rootView;
        this.dateSpinner = dateSpinner;
        this.recordInput = recordInput;
        this.recordNumberList = recordNumberList;
        this.recordNumberListExit = recordNumberListExit;
        this.recordTotal = recordTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlretraRecordNumberHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, leaving attachment to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlretraRecordNumberHistoryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.alretra_record_number_history_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlretraRecordNumberHistoryListBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a failure it holds exactly the ID that returned null.
        int id;
        missingId: {
            id = R.id.date_spinner;
            NiceSpinner dateSpinner = rootView.findViewById(R.id.date_spinner);
            if (dateSpinner != null) {
                id = R.id.record_input;
                TextView recordInput = rootView.findViewById(R.id.record_input);
                if (recordInput != null) {
                    id = R.id.recordNumberList;
                    ListView recordNumberList = rootView.findViewById(R.id.recordNumberList);
                    if (recordNumberList != null) {
                        id = R.id.recordNumberListExit;
                        LinearLayout recordNumberListExit = rootView.findViewById(R.id.recordNumberListExit);
                        if (recordNumberListExit != null) {
                            id = R.id.record_total;
                            TextView recordTotal = rootView.findViewById(R.id.record_total);
                            if (recordTotal != null) {
                                // Reached only with all five views present. The cast requires
                                // rootView to be a LinearLayout.
                                return new AlretraRecordNumberHistoryListBinding((LinearLayout) rootView, dateSpinner, recordInput, recordNumberList, recordNumberListExit, recordTotal);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if date_spinner and record_input resolve but recordNumberList does not, the
        // message names the recordNumberList resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
