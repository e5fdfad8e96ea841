/*
 * Binds the older SD-card variant of the list item: a check box, a background image, a play image
 * and a time text, each required. The inflate() overloads create the layout and then defer to
 * bind(), which resolves the four ids in sequence. bind() constructs the object only once every
 * lookup succeeds, and otherwise throws, naming the first absent view.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

/**
 * Binds R.layout.alretra_shar_list_sub_item_camera_photo_sdcard_old. Its ids have no "Air" suffix,
 * so it cannot bind the air item layouts, and those bindings cannot bind this one.
 */
public final class AlretraSharListSubItemCameraPhotoSdcardOldBinding implements ViewBinding {
    @NonNull
    public final CheckBox alretraVideoCheckbox;
    @NonNull
    public final ImageView alretraVideoImageviewBg;
    @NonNull
    public final ImageView alretraVideoPlayImage;
    @NonNull
    public final TextView alretraVideoPlayTime;
    /**
     * This is the layout root handed to bind(), cast to FrameLayout and exposed through getRoot().
     */
    @NonNull
    private final FrameLayout rootView;

    private AlretraSharListSubItemCameraPhotoSdcardOldBinding(@NonNull FrameLayout rootView, @NonNull CheckBox alretraVideoCheckbox, @NonNull ImageView alretraVideoImageviewBg, @NonNull ImageView alretraVideoPlayImage, @NonNull TextView alretraVideoPlayTime) {
        this.rootView = rootView;
        this.alretraVideoCheckbox = alretraVideoCheckbox;
        this.alretraVideoImageviewBg = alretraVideoImageviewBg;
        this.alretraVideoPlayImage = alretraVideoPlayImage;
        this.alretraVideoPlayTime = alretraVideoPlayTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlretraSharListSubItemCameraPhotoSdcardOldBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlretraSharListSubItemCameraPhotoSdcardOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag means the inflater returns the item root itself, which bind() needs. Any
        // attaching to the container happens only through the explicit addView below, and a
        // non-null parent is required when attachToParent is true.
        View root = inflater.inflate(R.layout.alretra_shar_list_sub_item_camera_photo_sdcard_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlretraSharListSubItemCameraPhotoSdcardOldBinding bind(@NonNull View rootView) {
        // id tracks the view being searched at each step. If the check box and background image
        // resolve but the play image does not, id is R.id.alretraVideoPlayImage when control
        // reaches the throw, and the time text is never searched.
        int id = R.id.alretraVideoCheckbox;
        CheckBox alretraVideoCheckbox = (CheckBox) rootView.findViewById(R.id.alretraVideoCheckbox);
        if (alretraVideoCheckbox != null) {
            id = R.id.alretraVideoImageviewBg;
            ImageView alretraVideoImageviewBg = (ImageView) rootView.findViewById(R.id.alretraVideoImageviewBg);
            if (alretraVideoImageviewBg != null) {
                id = R.id.alretraVideoPlayImage;
                ImageView alretraVideoPlayImage = (ImageView) rootView.findViewById(R.id.alretraVideoPlayImage);
                if (alretraVideoPlayImage != null) {
                    id = R.id.alretraVideoPlayTime;
                    TextView alretraVideoPlayTime = (TextView) rootView.findViewById(R.id.alretraVideoPlayTime);
                    if (alretraVideoPlayTime != null) {
                        // The root must itself be a FrameLayout; otherwise this cast throws
                        // ClassCastException even though every child was found.
                        return new AlretraSharListSubItemCameraPhotoSdcardOldBinding((FrameLayout) rootView, alretraVideoCheckbox, alretraVideoImageviewBg, alretraVideoPlayImage, alretraVideoPlayTime);
                    }
                }
            }
        }
        // This line is reached only when some lookup returned null, and id then names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
