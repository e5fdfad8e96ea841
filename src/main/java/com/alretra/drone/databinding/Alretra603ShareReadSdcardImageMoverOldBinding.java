/*
 * Gives callers typed access to seven views of one inflated layout through an immutable binding.
 * inflate hands the detached root to bind, which can also be used on an existing tree. bind checks
 * the IDs in declaration order and either builds the binding or throws NullPointerException for
 * the first one missing. Four of the seven fields are TextViews, so call sites tell them apart
 * only by name.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;
import com.alretra.drone.widgets.StickyGrid.StickyGridHeadersGridView;

/**
 * Holds typed references to the seven views of layout
 * alretra_603_share_read_sdcard_image_mover_old, under a FrameLayout root. Here
 * alretraDeletePicNumber is a TextView, so code using it must treat it as text.
 */
public final class Alretra603ShareReadSdcardImageMoverOldBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout alretraAirDialogLay;

    @NonNull
    public final TextView alretraCancelSelectPic;

    @NonNull
    public final TextView alretraDeletePicNumber;

    @NonNull
    public final TextView alretraSelectPicNumber;

    /**
     * Uses the app's StickyGridHeadersGridView; the layout's view under this ID must be that class
     * or a subclass.
     */
    @NonNull
    public final StickyGridHeadersGridView alretraShareGridView;

    @NonNull
    public final LinearLayout alretraVideoPhotoFrameLayout;

    @NonNull
    public final ProgressBar progressBar1;

    /**
     * Private so only bind creates instances; the four TextView arguments sit next to each other,
     * so their order here must match bind's call exactly.
     */
    private Alretra603ShareReadSdcardImageMoverOldBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout alretraAirDialogLay, @NonNull TextView alretraCancelSelectPic,
            @NonNull TextView alretraDeletePicNumber, @NonNull TextView alretraSelectPicNumber,
            @NonNull StickyGridHeadersGridView alretraShareGridView,
            @NonNull LinearLayout alretraVideoPhotoFrameLayout, @NonNull ProgressBar progressBar1) {
        this.rootView = rootView;
        this.alretraAirDialogLay = alretraAirDialogLay;
        this.alretraCancelSelectPic = alretraCancelSelectPic;
        this.alretraDeletePicNumber = alretraDeletePicNumber;
        this.alretraSelectPicNumber = alretraSelectPicNumber;
        this.alretraShareGridView = alretraShareGridView;
        this.alretraVideoPhotoFrameLayout = alretraVideoPhotoFrameLayout;
        this.progressBar1 = progressBar1;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Alretra603ShareReadSdcardImageMoverOldBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Alretra603ShareReadSdcardImageMoverOldBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate's return value as the layout root instead of parent, which
        // bind requires; parent only informs the root's layout params.
        View root = inflater.inflate(R.layout.alretra_603_share_read_sdcard_image_mover_old, parent,
                false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Alretra603ShareReadSdcardImageMoverOldBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up; after a break it is the first one found missing, since no
        // later ID is tried.
        int id;
        missingId: {
            id = R.id.alretraAirDialogLay;
            // findViewById searches rootView and its descendants; a view of a different class
            // under this ID throws ClassCastException at the cast.
            FrameLayout alretraAirDialogLay = (FrameLayout) rootView.findViewById(id);
            if (alretraAirDialogLay == null) {
                break missingId;
            }

            id = R.id.alretraCancelSelectPic;
            TextView alretraCancelSelectPic = (TextView) rootView.findViewById(id);
            if (alretraCancelSelectPic == null) {
                break missingId;
            }

            id = R.id.alretraDeletePicNumber;
            // This ID must name a TextView or a subclass of it for the cast to succeed.
            TextView alretraDeletePicNumber = (TextView) rootView.findViewById(id);
            if (alretraDeletePicNumber == null) {
                break missingId;
            }

            id = R.id.alretraSelectPicNumber;
            TextView alretraSelectPicNumber = (TextView) rootView.findViewById(id);
            if (alretraSelectPicNumber == null) {
                break missingId;
            }

            id = R.id.alretraShareGridView;
            StickyGridHeadersGridView alretraShareGridView = (StickyGridHeadersGridView) rootView.findViewById(id);
            if (alretraShareGridView == null) {
                break missingId;
            }

            id = R.id.alretraVideoPhotoFrameLayout;
            LinearLayout alretraVideoPhotoFrameLayout = (LinearLayout) rootView.findViewById(id);
            if (alretraVideoPhotoFrameLayout == null) {
                break missingId;
            }

            id = R.id.progressBar1;
            ProgressBar progressBar1 = (ProgressBar) rootView.findViewById(id);
            if (progressBar1 == null) {
                break missingId;
            }

            // rootView must itself be a FrameLayout for this cast to succeed.
            return new Alretra603ShareReadSdcardImageMoverOldBinding((FrameLayout) rootView,
                    alretraAirDialogLay, alretraCancelSelectPic, alretraDeletePicNumber,
                    alretraSelectPicNumber, alretraShareGridView, alretraVideoPhotoFrameLayout,
                    progressBar1);
        }
        // Reached only by a break; the message ends with the package:type/entry name from
        // getResourceName, such as one ending in id/progressBar1 when only the progress bar is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
