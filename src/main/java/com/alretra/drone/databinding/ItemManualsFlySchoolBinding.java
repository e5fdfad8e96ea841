/*
 * Binds item_manuals_fly_school, a RelativeLayout root with five required children: a download
 * image, the LinearLayout around it, a progress bar, a download text and a name text. inflate
 * creates the tree and passes the root to bind. bind looks the children up in a fixed order and
 * builds the holder only when all five exist. bind can also be called on a view inflated
 * elsewhere, as long as its root is a RelativeLayout holding these ids.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ItemManualsFlySchoolBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgDownloadManuals;

    @NonNull
    public final LinearLayout llDownloadManuals;

    /**
     * Typed as ProgressBar, so a view with this id of another class fails the cast in bind with
     * ClassCastException.
     */
    @NonNull
    public final ProgressBar pbDownloadProgress;

    @NonNull
    public final TextView tvDownloadManuals;

    @NonNull
    public final TextView tvManualsName;

    private ItemManualsFlySchoolBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgDownloadManuals, @NonNull LinearLayout llDownloadManuals,
            @NonNull ProgressBar pbDownloadProgress, @NonNull TextView tvDownloadManuals,
            @NonNull TextView tvManualsName) {
        this.rootView = rootView;
        this.imgDownloadManuals = imgDownloadManuals;
        this.llDownloadManuals = llDownloadManuals;
        this.pbDownloadProgress = pbDownloadProgress;
        this.tvDownloadManuals = tvDownloadManuals;
        this.tvManualsName = tvManualsName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemManualsFlySchoolBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is created detached and without parent layout params. The
        // caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemManualsFlySchoolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflater only uses parent for layout params. A null
        // parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_manuals_fly_school, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemManualsFlySchoolBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // The lookup order decides which id is reported. If pbDownloadProgress and tvManualsName
        // are both missing, id holds R.id.pbDownloadProgress at the break, so only that one is
        // named.
        missingId: {
            id = R.id.imgDownloadManuals;
            ImageView imgDownloadManuals = ViewBindings.findChildViewById(rootView, id);
            if (imgDownloadManuals == null) {
                break missingId;
            }

            id = R.id.llDownloadManuals;
            LinearLayout llDownloadManuals = ViewBindings.findChildViewById(rootView, id);
            if (llDownloadManuals == null) {
                break missingId;
            }

            id = R.id.pbDownloadProgress;
            ProgressBar pbDownloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbDownloadProgress == null) {
                break missingId;
            }

            id = R.id.tvDownloadManuals;
            TextView tvDownloadManuals = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadManuals == null) {
                break missingId;
            }

            id = R.id.tvManualsName;
            TextView tvManualsName = ViewBindings.findChildViewById(rootView, id);
            if (tvManualsName == null) {
                break missingId;
            }

            // All five references are non-null here. A root that is not a RelativeLayout still
            // throws ClassCastException at this cast.
            return new ItemManualsFlySchoolBinding((RelativeLayout) rootView, imgDownloadManuals,
                    llDownloadManuals, pbDownloadProgress, tvDownloadManuals, tvManualsName);
        }
        // id is the last value assigned before the break, which is the first child not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
