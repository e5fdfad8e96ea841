/*
 * Gives typed access to the product_select_item layout: an inner RelativeLayout, an ImageView and
 * a TextView under a RelativeLayout root. inflate builds the tree and delegates to bind, which
 * finds the three children in order and throws at the first missing one. If all are found, the
 * private constructor stores them in final fields.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ProductSelectItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout itemLay;

    @NonNull
    public final ImageView itemPic;

    @NonNull
    public final TextView showName;

    private ProductSelectItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout itemLay,
            @NonNull ImageView itemPic, @NonNull TextView showName) {
        this.rootView = rootView;
        this.itemLay = itemLay;
        this.itemPic = itemPic;
        this.showName = showName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards keeps the return value
        // as the layout root, whether or not a parent is given.
        View root = inflater.inflate(R.layout.product_select_item, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, since addView is called on it without a
            // check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductSelectItemBinding bind(@NonNull View rootView) {
        int id;
        missingId : {
            // A break from any check skips the return and lands on the throw below, with id set to
            // the ID just tried.
            id = R.id.item_lay;
            RelativeLayout itemLay = ViewBindings.findChildViewById(rootView, id);
            if (itemLay == null) {
                break missingId;
            }

            id = R.id.item_pic;
            ImageView itemPic = ViewBindings.findChildViewById(rootView, id);
            if (itemPic == null) {
                break missingId;
            }

            id = R.id.showName;
            TextView showName = ViewBindings.findChildViewById(rootView, id);
            if (showName == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null, which is what lets the fields
            // carry @NonNull. The cast expects a RelativeLayout root.
            return new ProductSelectItemBinding((RelativeLayout) rootView, itemLay, itemPic, showName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
