/*
 * Binds R.layout.alretra_record_share_grideview_item, a LinearLayout root with one ImageView and
 * one TextView. Inflate builds the tree and bind checks both children by ID, then wraps them in an
 * immutable object whose root comes from getRoot. If either child is missing, bind throws an
 * exception naming it.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

public final class AlretraRecordShareGrideviewItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView shareItemIcon;

    @NonNull
    public final TextView shareItemName;

    private AlretraRecordShareGrideviewItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView shareItemIcon, @NonNull TextView shareItemName) {
        this.rootView = rootView;
        this.shareItemIcon = shareItemIcon;
        this.shareItemName = shareItemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlretraRecordShareGrideviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attachment, so the caller decides where the returned root
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlretraRecordShareGrideviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.alretra_record_share_grideview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlretraRecordShareGrideviewItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.shareItemIcon;
            ImageView shareItemIcon = rootView.findViewById(R.id.shareItemIcon);
            if (shareItemIcon != null) {
                id = R.id.shareItemName;
                TextView shareItemName = rootView.findViewById(R.id.shareItemName);
                if (shareItemName != null) {
                    // Both children were found. The cast requires rootView to be this layout's
                    // LinearLayout root.
                    return new AlretraRecordShareGrideviewItemBinding((LinearLayout) rootView, shareItemIcon, shareItemName);
                }
            }
            break missingId;
        }
        // If only shareItemName is missing, id was last set to R.id.shareItemName, so the
        // exception message names that resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
