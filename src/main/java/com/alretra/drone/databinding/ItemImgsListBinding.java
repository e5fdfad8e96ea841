/*
 * Binds item_imgs_list, whose RelativeLayout root is also exposed as rlImgs next to one child
 * ImageView, ivImg. inflate passes the inflated root to bind. bind resolves ivImg by id and reuses
 * the root as rlImgs. If ivImg is absent, bind fails and names that id.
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
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ItemImgsListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivImg;

    /**
     * Holds the same object as rootView, so changes made through rlImgs apply to the view getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout rlImgs;

    private ItemImgsListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
            @NonNull RelativeLayout rlImgs) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.rlImgs = rlImgs;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImgsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImgsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.item_imgs_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImgsListBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            id = R.id.ivImg;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            // The root is cast to fill rlImgs, with no lookup. Only ivImg can be missing, so the
            // failure path can only report R.id.ivImg.
            RelativeLayout rlImgs = (RelativeLayout) rootView;

            return new ItemImgsListBinding((RelativeLayout) rootView, ivImg, rlImgs);
        }
        // id still holds R.id.ivImg when the break jumps here. The message therefore names that
        // entry in package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
