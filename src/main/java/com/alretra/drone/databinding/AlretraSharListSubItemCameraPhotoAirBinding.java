/*
 * Wraps one inflated photo or video list item and exposes its seven required child views as typed
 * final fields. Callers either inflate the layout through an inflate() overload, which hands the
 * new root to bind(), or pass an existing root straight to bind(). bind() looks each child up by
 * id in a fixed order and builds the instance only when every one is found; otherwise it throws,
 * so no partly bound object can exist. All fields are final, so each view reference stays fixed
 * for the life of the binding.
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
import com.alretra.drone.widgets.ProcessImageView;

/**
 * Binds the views of R.layout.alretra_shar_list_sub_item_camera_photo_air. All seven child fields
 * are non-null once an instance exists, because bind() is the only path to the private
 * constructor.
 */
public final class AlretraSharListSubItemCameraPhotoAirBinding implements ViewBinding {
    /**
     * Declared as the project's own ProcessImageView, so the cast in bind() fails with
     * ClassCastException if the layout puts a different view class under this id.
     */
    @NonNull
    public final ProcessImageView alretraDownloadProgress;
    @NonNull
    public final CheckBox alretraVideoCheckboxAir;
    @NonNull
    public final ImageView alretraVideoImageviewBgAir;
    @NonNull
    public final ImageView alretraVideoPlayImageAir;
    @NonNull
    public final ImageView alretraVideoPlayIsDownload;
    @NonNull
    public final TextView alretraVideoPlayProgress;
    @NonNull
    public final TextView alretraVideoPlayTimeAir;
    /**
     * Holds the view given to bind(), which is the layout root itself rather than one of the
     * children found by id; it is reachable only through getRoot().
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Parameters follow the root and then the order in which bind() resolves the children.
     */
    private AlretraSharListSubItemCameraPhotoAirBinding(@NonNull FrameLayout rootView, @NonNull ProcessImageView alretraDownloadProgress, @NonNull CheckBox alretraVideoCheckboxAir, @NonNull ImageView alretraVideoImageviewBgAir, @NonNull ImageView alretraVideoPlayImageAir, @NonNull ImageView alretraVideoPlayIsDownload, @NonNull TextView alretraVideoPlayProgress, @NonNull TextView alretraVideoPlayTimeAir) {
        this.rootView = rootView;
        this.alretraDownloadProgress = alretraDownloadProgress;
        this.alretraVideoCheckboxAir = alretraVideoCheckboxAir;
        this.alretraVideoImageviewBgAir = alretraVideoImageviewBgAir;
        this.alretraVideoPlayImageAir = alretraVideoPlayImageAir;
        this.alretraVideoPlayIsDownload = alretraVideoPlayIsDownload;
        this.alretraVideoPlayProgress = alretraVideoPlayProgress;
        this.alretraVideoPlayTimeAir = alretraVideoPlayTimeAir;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlretraSharListSubItemCameraPhotoAirBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater gets no container to build layout params from, and the new
        // root is left unattached.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * view.
     */
    @NonNull
    public static AlretraSharListSubItemCameraPhotoAirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. That way it returns the item's own root rather
        // than the parent, and bind() can search that root. The parent is still passed so that
        // layout params suit that container.
        View root = inflater.inflate(R.layout.alretra_shar_list_sub_item_camera_photo_air, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlretraSharListSubItemCameraPhotoAirBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so a null result falls straight
        // through to the throw with that id. For example, if the progress view and check box are
        // found but the background image is not, id is R.id.alretraVideoImageviewBgAir at the
        // throw. Only that first missing view is named, and the later ids are never searched.
        int id = R.id.alretraDownloadProgress;
        ProcessImageView alretraDownloadProgress = (ProcessImageView) rootView.findViewById(R.id.alretraDownloadProgress);
        if (alretraDownloadProgress != null) {
            id = R.id.alretraVideoCheckboxAir;
            CheckBox alretraVideoCheckboxAir = (CheckBox) rootView.findViewById(R.id.alretraVideoCheckboxAir);
            if (alretraVideoCheckboxAir != null) {
                id = R.id.alretraVideoImageviewBgAir;
                ImageView alretraVideoImageviewBgAir = (ImageView) rootView.findViewById(R.id.alretraVideoImageviewBgAir);
                if (alretraVideoImageviewBgAir != null) {
                    id = R.id.alretraVideoPlayImageAir;
                    ImageView alretraVideoPlayImageAir = (ImageView) rootView.findViewById(R.id.alretraVideoPlayImageAir);
                    if (alretraVideoPlayImageAir != null) {
                        id = R.id.alretraVideoPlayIsDownload;
                        ImageView alretraVideoPlayIsDownload = (ImageView) rootView.findViewById(R.id.alretraVideoPlayIsDownload);
                        if (alretraVideoPlayIsDownload != null) {
                            id = R.id.alretraVideoPlayProgress;
                            TextView alretraVideoPlayProgress = (TextView) rootView.findViewById(R.id.alretraVideoPlayProgress);
                            if (alretraVideoPlayProgress != null) {
                                id = R.id.alretraVideoPlayTimeAir;
                                TextView alretraVideoPlayTimeAir = (TextView) rootView.findViewById(R.id.alretraVideoPlayTimeAir);
                                if (alretraVideoPlayTimeAir != null) {
                                    // The root is cast only after all children are found. A root
                                    // that is not a FrameLayout therefore fails here with
                                    // ClassCastException rather than with the missing-view
                                    // exception.
                                    return new AlretraSharListSubItemCameraPhotoAirBinding((FrameLayout) rootView, alretraDownloadProgress, alretraVideoCheckboxAir, alretraVideoImageviewBgAir, alretraVideoPlayImageAir, alretraVideoPlayIsDownload, alretraVideoPlayProgress, alretraVideoPlayTimeAir);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full package:type/name form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
