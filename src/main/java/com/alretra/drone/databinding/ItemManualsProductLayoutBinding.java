/*
 * Binds item_manuals_product_layout, a RelativeLayout root with one required TextView,
 * tv_manuals_product_name. inflate creates the view tree and passes the root to bind. bind finds
 * the text view by id, casts the root and builds the holder. If the text view is absent, bind
 * throws and names its id.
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
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ItemManualsProductLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvManualsProductName;

    private ItemManualsProductLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvManualsProductName) {
        this.rootView = rootView;
        this.tvManualsProductName = tvManualsProductName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemManualsProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The inflated root is not attached to anything and has no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemManualsProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent but never attached by the inflater. It is added
        // below only when attachToParent is true, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.item_manuals_product_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemManualsProductLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            id = R.id.tv_manuals_product_name;
            // The result is cast to TextView on assignment. An element with this id but another
            // class throws ClassCastException instead of breaking.
            TextView tvManualsProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvManualsProductName == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a RelativeLayout.
            return new ItemManualsProductLayoutBinding((RelativeLayout) rootView,
                    tvManualsProductName);
        }
        // Only one id is checked, so this always reports tv_manuals_product_name in
        // package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
