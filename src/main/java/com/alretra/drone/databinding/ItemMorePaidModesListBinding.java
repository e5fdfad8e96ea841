/*
 * Binds item_more_paid_modes_list, a LinearLayout root with four required children: a selection
 * image, a name text, a price text and a purchased text. inflate creates the tree and passes its
 * root to bind. bind resolves the children in declaration order and constructs the holder once all
 * four are found. Any missing child stops bind with an error naming that id, so a holder always
 * has all four references.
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
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ItemMorePaidModesListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView tvModeName;

    @NonNull
    public final TextView tvModePrice;

    @NonNull
    public final TextView tvPurchased;

    private ItemMorePaidModesListBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivSelect, @NonNull TextView tvModeName,
            @NonNull TextView tvModePrice, @NonNull TextView tvPurchased) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.tvModeName = tvModeName;
        this.tvModePrice = tvModePrice;
        this.tvPurchased = tvPurchased;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMorePaidModesListBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached root with no parent layout params. The caller must add it to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMorePaidModesListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent and attachToRoot false gives the root layout params from parent.
        // Attaching is left to the check below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_more_paid_modes_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMorePaidModesListBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // Checks run in the order ivSelect, tvModeName, tvModePrice, tvPurchased. For example, if
        // tvModePrice and tvPurchased are both absent, id equals R.id.tvModePrice at the break,
        // and only that name appears in the message.
        missingId: {
            id = R.id.ivSelect;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.tvModeName;
            TextView tvModeName = ViewBindings.findChildViewById(rootView, id);
            if (tvModeName == null) {
                break missingId;
            }

            id = R.id.tvModePrice;
            TextView tvModePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvModePrice == null) {
                break missingId;
            }

            id = R.id.tvPurchased;
            TextView tvPurchased = ViewBindings.findChildViewById(rootView, id);
            if (tvPurchased == null) {
                break missingId;
            }

            // Runs only after all four lookups succeed. A root that is not a LinearLayout throws
            // ClassCastException here.
            return new ItemMorePaidModesListBinding((LinearLayout) rootView, ivSelect, tvModeName,
                    tvModePrice, tvPurchased);
        }
        // getResourceName returns package:id/name, which is appended after the fixed message
        // prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
