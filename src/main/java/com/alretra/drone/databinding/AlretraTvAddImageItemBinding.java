/*
 * Inflates a layout resource whose name does not follow this class name, and binds its root
 * LinearLayout and two ImageView children. bind looks up tvAddIamge and then tvAddIamgeCheckbox,
 * and creates the instance only when both are found.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

public final class AlretraTvAddImageItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView tvAddIamge;
    @NonNull
    public final ImageView tvAddIamgeCheckbox;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private AlretraTvAddImageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView tvAddIamge, @NonNull ImageView tvAddIamgeCheckbox) {
        this.rootView = rootView;
        this.tvAddIamge = tvAddIamge;
        this.tvAddIamgeCheckbox = tvAddIamgeCheckbox;
    }

    @NonNull
    public static AlretraTvAddImageItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AlretraTvAddImageItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating without attaching keeps the new root as the returned view, so bind can cast
        // it. The manual addView then attaches it when asked, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.quaneno_add_image_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static AlretraTvAddImageItemBinding bind(@NonNull View view) {
        // i is set to each ID just before its lookup. For example, if tvAddIamgeCheckbox is
        // missing, i already equals that ID when the chain falls through, and the exception names
        // it.
        int i = R.id.tvAddIamge;
        ImageView imageView = (ImageView) view.findViewById(R.id.tvAddIamge);
        if (imageView != null) {
            i = R.id.tvAddIamgeCheckbox;
            ImageView imageView2 = (ImageView) view.findViewById(R.id.tvAddIamgeCheckbox);
            if (imageView2 != null) {
                return new AlretraTvAddImageItemBinding((LinearLayout) view, imageView, imageView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
