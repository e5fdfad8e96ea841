/*
 * Wraps the item_flying_school_picture layout, whose root ImageView is also its only bound view.
 * inflate passes the inflated root to bind, which casts it once and stores the same object in both
 * fields.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

public final class ItemFlyingSchoolPictureBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView imgFlyingSchoolPicture;

    private ItemFlyingSchoolPictureBinding(@NonNull ImageView rootView,
            @NonNull ImageView imgFlyingSchoolPicture) {
        this.rootView = rootView;
        this.imgFlyingSchoolPicture = imgFlyingSchoolPicture;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFlyingSchoolPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFlyingSchoolPictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_flying_school_picture, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true. A null parent then throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFlyingSchoolPictureBinding bind(@NonNull View rootView) {
        // Casting null would succeed and leave both fields null. This check rejects a null root
        // with the message rootView instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root serves as the bound view, so imgFlyingSchoolPicture and getRoot() return the
        // same ImageView. A root of any other class throws ClassCastException here.
        ImageView imgFlyingSchoolPicture = (ImageView) rootView;

        return new ItemFlyingSchoolPictureBinding((ImageView) rootView, imgFlyingSchoolPicture);
    }
}
