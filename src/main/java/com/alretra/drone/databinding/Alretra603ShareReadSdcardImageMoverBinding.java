/*
 * Gives callers typed access to thirteen views of one inflated layout through one immutable
 * object: among them a StickyGridHeadersGridView, a progress bar with its text, and several image
 * views and containers. Each inflate overload inflates the layout detached and hands its root to
 * bind, and bind can also take a tree the caller already holds. bind finds the views one by one in
 * a fixed order and either returns the binding or throws for the first ID it could not find, so a
 * partly built binding never exists.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;
import com.alretra.drone.widgets.StickyGrid.StickyGridHeadersGridView;

/**
 * Holds typed references to the thirteen views of layout alretra_603_share_read_sdcard_image_mover,
 * under a FrameLayout root. All fields are final and are filled only by bind.
 */
public final class Alretra603ShareReadSdcardImageMoverBinding implements ViewBinding {
    /**
     * Exposed only by getRoot, which returns it as a FrameLayout rather than a plain View.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout alretraAirDialogLay;

    @NonNull
    public final LinearLayout alretraAirDownManagerLay;

    @NonNull
    public final TextView alretraCancelSelectPic;

    @NonNull
    public final ImageView alretraDeletePicNumber;

    @NonNull
    public final ImageView alretraDownloadManager;

    @NonNull
    public final ImageView alretraDownloadPicVideo;

    @NonNull
    public final LinearLayout alretraDownloadPicVidoLay;

    @NonNull
    public final TextView alretraProgressBarText;

    @NonNull
    public final TextView alretraSelectPicNumber;

    /**
     * Typed as the app's StickyGridHeadersGridView, so the layout must declare that class or a
     * subclass under this ID.
     */
    @NonNull
    public final StickyGridHeadersGridView alretraShareGridView;

    @NonNull
    public final TextView alretraShareGridViewBottom;

    @NonNull
    public final LinearLayout alretraVideoPhotoFrameLayout;

    @NonNull
    public final ProgressBar progressBar1;

    /**
     * Arguments are assigned in the same order bind passes them; several neighbours share a type
     * (TextView, ImageView, LinearLayout), so swapping two would still compile but bind the wrong
     * views.
     */
    private Alretra603ShareReadSdcardImageMoverBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout alretraAirDialogLay, @NonNull LinearLayout alretraAirDownManagerLay,
            @NonNull TextView alretraCancelSelectPic, @NonNull ImageView alretraDeletePicNumber,
            @NonNull ImageView alretraDownloadManager, @NonNull ImageView alretraDownloadPicVideo,
            @NonNull LinearLayout alretraDownloadPicVidoLay, @NonNull TextView alretraProgressBarText,
            @NonNull TextView alretraSelectPicNumber,
            @NonNull StickyGridHeadersGridView alretraShareGridView,
            @NonNull TextView alretraShareGridViewBottom,
            @NonNull LinearLayout alretraVideoPhotoFrameLayout, @NonNull ProgressBar progressBar1) {
        this.rootView = rootView;
        this.alretraAirDialogLay = alretraAirDialogLay;
        this.alretraAirDownManagerLay = alretraAirDownManagerLay;
        this.alretraCancelSelectPic = alretraCancelSelectPic;
        this.alretraDeletePicNumber = alretraDeletePicNumber;
        this.alretraDownloadManager = alretraDownloadManager;
        this.alretraDownloadPicVideo = alretraDownloadPicVideo;
        this.alretraDownloadPicVidoLay = alretraDownloadPicVidoLay;
        this.alretraProgressBarText = alretraProgressBarText;
        this.alretraSelectPicNumber = alretraSelectPicNumber;
        this.alretraShareGridView = alretraShareGridView;
        this.alretraShareGridViewBottom = alretraShareGridViewBottom;
        this.alretraVideoPhotoFrameLayout = alretraVideoPhotoFrameLayout;
        this.progressBar1 = progressBar1;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Alretra603ShareReadSdcardImageMoverBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate: no parent, nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Alretra603ShareReadSdcardImageMoverBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root itself rather than parent,
        // which is what bind must receive; parent is still passed so the layout params match it.
        View root = inflater.inflate(R.layout.alretra_603_share_read_sdcard_image_mover, parent,
                false);
        // Attaching is done by hand after inflating; with attachToParent true, a null parent makes
        // addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Alretra603ShareReadSdcardImageMoverBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so on failure it holds exactly the ID that came back
        // null.
        int id;
        // Each break leaves this block early, skipping the return and falling to the throw below.
        missingId: {
            id = R.id.alretraAirDialogLay;
            // findViewById searches rootView itself and all its descendants; a match of another
            // class fails the cast with ClassCastException instead of breaking out.
            FrameLayout alretraAirDialogLay = (FrameLayout) rootView.findViewById(id);
            if (alretraAirDialogLay == null) {
                break missingId;
            }

            id = R.id.alretraAirDownManagerLay;
            LinearLayout alretraAirDownManagerLay = (LinearLayout) rootView.findViewById(id);
            if (alretraAirDownManagerLay == null) {
                break missingId;
            }

            id = R.id.alretraCancelSelectPic;
            TextView alretraCancelSelectPic = (TextView) rootView.findViewById(id);
            if (alretraCancelSelectPic == null) {
                break missingId;
            }

            id = R.id.alretraDeletePicNumber;
            ImageView alretraDeletePicNumber = (ImageView) rootView.findViewById(id);
            if (alretraDeletePicNumber == null) {
                break missingId;
            }

            id = R.id.alretraDownloadManager;
            ImageView alretraDownloadManager = (ImageView) rootView.findViewById(id);
            if (alretraDownloadManager == null) {
                break missingId;
            }

            id = R.id.alretraDownloadPicVideo;
            ImageView alretraDownloadPicVideo = (ImageView) rootView.findViewById(id);
            if (alretraDownloadPicVideo == null) {
                break missingId;
            }

            id = R.id.alretraDownloadPicVidoLay;
            LinearLayout alretraDownloadPicVidoLay = (LinearLayout) rootView.findViewById(id);
            if (alretraDownloadPicVidoLay == null) {
                break missingId;
            }

            id = R.id.alretraProgressBarText;
            TextView alretraProgressBarText = (TextView) rootView.findViewById(id);
            if (alretraProgressBarText == null) {
                break missingId;
            }

            id = R.id.alretraSelectPicNumber;
            TextView alretraSelectPicNumber = (TextView) rootView.findViewById(id);
            if (alretraSelectPicNumber == null) {
                break missingId;
            }

            id = R.id.alretraShareGridView;
            // The custom grid class must match the inflated view, or this cast fails the same way.
            StickyGridHeadersGridView alretraShareGridView = (StickyGridHeadersGridView) rootView.findViewById(id);
            if (alretraShareGridView == null) {
                break missingId;
            }

            id = R.id.alretraShareGridViewBottom;
            TextView alretraShareGridViewBottom = (TextView) rootView.findViewById(id);
            if (alretraShareGridViewBottom == null) {
                break missingId;
            }

            id = R.id.alretraVideoPhotoFrameLayout;
            LinearLayout alretraVideoPhotoFrameLayout = (LinearLayout) rootView.findViewById(id);
            if (alretraVideoPhotoFrameLayout == null) {
                break missingId;
            }

            id = R.id.progressBar1;
            // This is the last lookup: if only progressBar1 is missing, all twelve earlier checks
            // pass and id ends as R.id.progressBar1 in the message.
            ProgressBar progressBar1 = (ProgressBar) rootView.findViewById(id);
            if (progressBar1 == null) {
                break missingId;
            }

            // rootView must itself be a FrameLayout, or this cast throws ClassCastException even
            // with all thirteen views found.
            return new Alretra603ShareReadSdcardImageMoverBinding((FrameLayout) rootView,
                    alretraAirDialogLay, alretraAirDownManagerLay, alretraCancelSelectPic,
                    alretraDeletePicNumber, alretraDownloadManager, alretraDownloadPicVideo,
                    alretraDownloadPicVidoLay, alretraProgressBarText, alretraSelectPicNumber,
                    alretraShareGridView, alretraShareGridViewBottom, alretraVideoPhotoFrameLayout,
                    progressBar1);
        }
        // getResourceName turns the numeric ID into a package:type/entry name, so a missing grid
        // reports a name ending in id/alretraShareGridView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
