/*
 * Inflates the alretra_smb_image_item layout and binds its root RelativeLayout and two ImageView
 * children into public final fields. bind looks both children up by ID, first alretra_item_select
 * and then alretraItemSmb. It builds the instance only when both exist; inflate just creates the
 * view and delegates to bind.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

public final class AlretraSmbImageItemBinding implements ViewBinding {
    @NonNull
    public final ImageView alretraItemSelect;
    @NonNull
    public final ImageView alretraItemSmb;
    @NonNull
    private final RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private AlretraSmbImageItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView alretraItemSelect, @NonNull ImageView alretraItemSmb) {
        this.rootView = rootView;
        this.alretraItemSelect = alretraItemSelect;
        this.alretraItemSmb = alretraItemSmb;
    }

    @NonNull
    public static AlretraSmbImageItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AlretraSmbImageItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is done by hand after inflating so that bind receives the new root, not the
        // parent the inflater would return if it attached. viewGroup must be non-null when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.alretra_smb_image_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static AlretraSmbImageItemBinding bind(@NonNull View view) {
        // The resource ID is alretra_item_select while the field is alretraItemSelect; renaming
        // either side of that pair must keep them matched.
        int i = R.id.alretra_item_select;
        ImageView imageView = (ImageView) view.findViewById(R.id.alretra_item_select);
        if (imageView != null) {
            // Updating i before each lookup lets the single throw below name whichever ID was
            // missing. If the first image is absent, the second is never looked up.
            i = R.id.alretraItemSmb;
            ImageView imageView2 = (ImageView) view.findViewById(R.id.alretraItemSmb);
            if (imageView2 != null) {
                return new AlretraSmbImageItemBinding((RelativeLayout) view, imageView, imageView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
