/*
 * Wraps one row of the language list. inflate builds R.layout.change_langeuage_item under a
 * RelativeLayout root, and bind finds its single TextView. With only one lookup there is no
 * missingId bookkeeping, and the ID goes straight to the error path.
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

public final class ChangeLangeuageItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView itemText;

    private ChangeLangeuageItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemText) {
        this.rootView = rootView;
        this.itemText = itemText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangeLangeuageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangeLangeuageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the row layout params from that parent.
        // addView runs only when attachToParent is true, and then it needs a non-null parent.
        View view = inflater.inflate(R.layout.change_langeuage_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static ChangeLangeuageItemBinding bind(@NonNull View rootView) {
        TextView itemText = rootView.findViewById(R.id.item_text);
        if (itemText != null) {
            // The cast requires the row root to be a RelativeLayout; otherwise it throws
            // ClassCastException.
            return new ChangeLangeuageItemBinding((RelativeLayout)rootView, itemText);
        }

        // Reached only when item_text is absent. The exception message carries the view's full
        // resource name.
        String resourceName = rootView.getResources().getResourceName(R.id.item_text);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
