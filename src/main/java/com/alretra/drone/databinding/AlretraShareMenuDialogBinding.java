/*
 * Inflates the alretra_share_menu_dialog layout and holds typed references to its root
 * LinearLayout and its single NoScrollGridView child. Both inflate overloads pass the new view to
 * bind. bind finds the child by ID and is the only caller of the private constructor, so every
 * instance has both fields set.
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
import com.quaneno.widgets.NoScrollGridView;

public final class AlretraShareMenuDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final NoScrollGridView nogvShareMenuList;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private AlretraShareMenuDialogBinding(@NonNull LinearLayout rootView, @NonNull NoScrollGridView nogvShareMenuList) {
        this.rootView = rootView;
        this.nogvShareMenuList = nogvShareMenuList;
    }

    @NonNull
    public static AlretraShareMenuDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AlretraShareMenuDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching happens on the next lines, so viewGroup must be non-null whenever
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.alretra_share_menu_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static AlretraShareMenuDialogBinding bind(@NonNull View view) {
        NoScrollGridView noScrollGridView = (NoScrollGridView) view.findViewById(R.id.nogvShareMenuList);
        if (noScrollGridView != null) {
            // The cast assumes the bound view is itself the layout's root LinearLayout; any other
            // view fails here with ClassCastException.
            return new AlretraShareMenuDialogBinding((LinearLayout) view, noScrollGridView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.nogvShareMenuList)));
    }
}
