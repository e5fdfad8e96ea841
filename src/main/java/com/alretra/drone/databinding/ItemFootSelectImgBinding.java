/*
 * Binds item_foot_select_img, a LinearLayout root with one required RelativeLayout child,
 * rl_addImg. inflate creates the views and passes the root to bind. bind finds that child by id,
 * casts the root and builds the holder. If the child is absent, bind throws and names its id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ItemFootSelectImgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlAddImg;

    private ItemFootSelectImgBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlAddImg) {
        this.rootView = rootView;
        this.rlAddImg = rlAddImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFootSelectImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFootSelectImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and attaching is done by hand below. So parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_foot_select_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFootSelectImgBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            id = R.id.rl_addImg;
            // A view with this id but of a class other than RelativeLayout fails the cast on
            // assignment with ClassCastException. It never reaches the missing-id path.
            RelativeLayout rlAddImg = ViewBindings.findChildViewById(rootView, id);
            if (rlAddImg == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, even after the
            // child was found.
            return new ItemFootSelectImgBinding((LinearLayout) rootView, rlAddImg);
        }
        // Reached only through break missingId. id can only hold R.id.rl_addImg, and
        // getResourceName returns it in package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
