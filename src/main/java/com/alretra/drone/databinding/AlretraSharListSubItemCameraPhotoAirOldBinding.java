/*
 * Wraps the older air variant of the list item and exposes its check box, two images and time text
 * as required final fields. inflate() creates the layout and passes the root to bind(). bind()
 * resolves the four children in order and either returns a complete binding or throws for the
 * first id it could not find. The id names match four of the newer air item's ids, so the two
 * bindings read those views under the same names.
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
 * Binds R.layout.alretra_shar_list_sub_item_camera_photo_air_old. It shares four of its view ids
 * with the newer air item, but it has no download-progress, is-download or progress-text views.
 */
public final class AlretraSharListSubItemCameraPhotoAirOldBinding implements ViewBinding {
    @NonNull
    public final CheckBox alretraVideoCheckboxAir;
    @NonNull
    public final ImageView alretraVideoImageviewBgAir;
    @NonNull
    public final ImageView alretraVideoPlayImageAir;
    @NonNull
    public final TextView alretraVideoPlayTimeAir;
    /**
     * This is the inflated root, not a looked-up child; getRoot() returns it unchanged.
     */
    @NonNull
    private final FrameLayout rootView;

    private AlretraSharListSubItemCameraPhotoAirOldBinding(@NonNull FrameLayout rootView, @NonNull CheckBox alretraVideoCheckboxAir, @NonNull ImageView alretraVideoImageviewBgAir, @NonNull ImageView alretraVideoPlayImageAir, @NonNull TextView alretraVideoPlayTimeAir) {
        this.rootView = rootView;
        this.alretraVideoCheckboxAir = alretraVideoCheckboxAir;
        this.alretraVideoImageviewBgAir = alretraVideoImageviewBgAir;
        this.alretraVideoPlayImageAir = alretraVideoPlayImageAir;
        this.alretraVideoPlayTimeAir = alretraVideoPlayTimeAir;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlretraSharListSubItemCameraPhotoAirOldBinding inflate(@NonNull LayoutInflater inflater) {
        // A root inflated this way has no container, so it carries no parent-specific layout
        // params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlretraSharListSubItemCameraPhotoAirOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call so that bind() gets the item root instead of
        // the parent. A true attachToParent with a null parent fails at the addView call.
        View root = inflater.inflate(R.layout.alretra_shar_list_sub_item_camera_photo_air_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlretraSharListSubItemCameraPhotoAirOldBinding bind(@NonNull View rootView) {
        // The lookup order is check box, background image, play image, then time text. id is
        // updated before each lookup, so if, say, the play image is absent, the message names
        // alretraVideoPlayImageAir.
        int id = R.id.alretraVideoCheckboxAir;
        CheckBox alretraVideoCheckboxAir = (CheckBox) rootView.findViewById(R.id.alretraVideoCheckboxAir);
        if (alretraVideoCheckboxAir != null) {
            id = R.id.alretraVideoImageviewBgAir;
            ImageView alretraVideoImageviewBgAir = (ImageView) rootView.findViewById(R.id.alretraVideoImageviewBgAir);
            if (alretraVideoImageviewBgAir != null) {
                id = R.id.alretraVideoPlayImageAir;
                ImageView alretraVideoPlayImageAir = (ImageView) rootView.findViewById(R.id.alretraVideoPlayImageAir);
                if (alretraVideoPlayImageAir != null) {
                    id = R.id.alretraVideoPlayTimeAir;
                    TextView alretraVideoPlayTimeAir = (TextView) rootView.findViewById(R.id.alretraVideoPlayTimeAir);
                    if (alretraVideoPlayTimeAir != null) {
                        // The FrameLayout cast is applied last, after all four children are
                        // confirmed.
                        return new AlretraSharListSubItemCameraPhotoAirOldBinding((FrameLayout) rootView, alretraVideoCheckboxAir, alretraVideoImageviewBgAir, alretraVideoPlayImageAir, alretraVideoPlayTimeAir);
                    }
                }
            }
        }
        // The failure is reported as a NullPointerException whose message carries the resolved
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
