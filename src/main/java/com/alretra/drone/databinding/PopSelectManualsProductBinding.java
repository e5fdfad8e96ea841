/*
 * Binds the pop_select_manuals_product layout, whose LinearLayout root holds one RecyclerView,
 * into an object with typed fields. inflate builds the tree and hands it to bind, which does the
 * single lookup and either returns the binding or throws, naming the missing ID.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class PopSelectManualsProductBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llRootView;

    @NonNull
    public final RecyclerView rvSelectManualsProduct;

    private PopSelectManualsProductBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRootView,
            @NonNull RecyclerView rvSelectManualsProduct) {
        this.rootView = rootView;
        this.llRootView = llRootView;
        this.rvSelectManualsProduct = rvSelectManualsProduct;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopSelectManualsProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopSelectManualsProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false lets parent only provide layout params. Attaching is done by hand, so the
        // returned view is the layout root that bind expects.
        View root = inflater.inflate(R.layout.pop_select_manuals_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopSelectManualsProductBinding bind(@NonNull View rootView) {
        int id;
        missingId : {
            // llRootView is the root view cast, so it and getRoot return the same object. A root
            // of another type throws ClassCastException here, before any lookup.
            LinearLayout llRootView = (LinearLayout) rootView;

            id = R.id.rv_select_manuals_product;
            RecyclerView rvSelectManualsProduct = ViewBindings.findChildViewById(rootView, id);
            if (rvSelectManualsProduct == null) {
                break missingId;
            }

            return new PopSelectManualsProductBinding((LinearLayout) rootView, llRootView, rvSelectManualsProduct);
        }
        // Only the RecyclerView lookup can break out of the block, so id here is always that
        // view's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
