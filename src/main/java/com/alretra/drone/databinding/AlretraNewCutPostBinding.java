/*
 * Binds R.layout.alretra_new_cut_post, a FrameLayout root with five required children: a
 * LinearLayout, an EditText, two ImageViews and an inner FrameLayout. Inflating goes through bind,
 * which resolves each child by ID in a fixed order and builds the instance only when all are
 * present. Otherwise it throws with the name of the first missing ID. The fields are final, so the
 * object mirrors one inflated tree for its whole life.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

public final class AlretraNewCutPostBinding implements ViewBinding {
    /**
     * Outer FrameLayout of the layout. It is distinct from selectPhotoFrameLayout, which is a
     * child found by ID.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout cutPostTitle;

    @NonNull
    public final EditText cutUploadEditText;

    @NonNull
    public final ImageView cutUploadIsOpen;

    @NonNull
    public final ImageView cutUploadVideoBgBg;

    @NonNull
    public final FrameLayout selectPhotoFrameLayout;

    private AlretraNewCutPostBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout cutPostTitle, @NonNull EditText cutUploadEditText,
            @NonNull ImageView cutUploadIsOpen, @NonNull ImageView cutUploadVideoBgBg,
            @NonNull FrameLayout selectPhotoFrameLayout) {
        this.rootView = rootView;
        this.cutPostTitle = cutPostTitle;
        this.cutUploadEditText = cutUploadEditText;
        this.cutUploadIsOpen = cutUploadIsOpen;
        this.cutUploadVideoBgBg = cutUploadVideoBgBg;
        this.selectPhotoFrameLayout = selectPhotoFrameLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlretraNewCutPostBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, which is the only combination of
        // this overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlretraNewCutPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the root keep the layout params its XML
        // asks for relative to that container, without adding it yet.
        View root = inflater.inflate(R.layout.alretra_new_cut_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlretraNewCutPostBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cutPostTitle;
            LinearLayout cutPostTitle = rootView.findViewById(R.id.cutPostTitle);
            if (cutPostTitle != null) {
                id = R.id.cutUploadEditText;
                EditText cutUploadEditText = rootView.findViewById(R.id.cutUploadEditText);
                if (cutUploadEditText != null) {
                    id = R.id.cutUploadIsOpen;
                    ImageView cutUploadIsOpen = rootView.findViewById(R.id.cutUploadIsOpen);
                    if (cutUploadIsOpen != null) {
                        id = R.id.cutUploadVideoBgBg;
                        ImageView cutUploadVideoBgBg = rootView.findViewById(R.id.cutUploadVideoBgBg);
                        if (cutUploadVideoBgBg != null) {
                            id = R.id.selectPhotoFrameLayout;
                            FrameLayout selectPhotoFrameLayout = rootView.findViewById(R.id.selectPhotoFrameLayout);
                            if (selectPhotoFrameLayout != null) {
                                // Only reached when every lookup returned a view. The outer cast
                                // expects rootView to be the FrameLayout root.
                                return new AlretraNewCutPostBinding((FrameLayout) rootView, cutPostTitle, cutUploadEditText, cutUploadIsOpen, cutUploadVideoBgBg, selectPhotoFrameLayout);
                            }
                        }
                    }
                }
            }
            // Leaving the labeled block here means at least one child was null, and id still holds
            // its ID.
            break missingId;
        }
        // Example: with cutPostTitle and cutUploadEditText present but cutUploadIsOpen absent, the
        // message names the cutUploadIsOpen resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
