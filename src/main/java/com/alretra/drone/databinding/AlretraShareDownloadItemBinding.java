/*
 * Wraps one inflated alretra_share_download_item row: inflate() builds the view tree from the
 * layout and hands its root to bind(), which looks up each of the nine required children by id and
 * passes them to the private constructor. Callers then read the public final fields or getRoot().
 * Instances share no state. If the layout lacks any required id, bind() throws rather than
 * returning a partially filled binding.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;
import com.alretra.drone.share.newManager.RoundProgressBar;

/**
 * Holds typed references to the views of alretra_share_download_item, all looked up once in bind()
 * and never null afterwards.
 */
public final class AlretraShareDownloadItemBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind() casts the view it was given to that class; callers
     * reach it only through getRoot().
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView alretraDownFileName;

    @NonNull
    public final TextView alretraDownFileSize;

    @NonNull
    public final ImageView alretraDownIcon;

    @NonNull
    public final ImageView alretraDownloadPicStatus;

    @NonNull
    public final RelativeLayout alretraDownloadRightRly;

    @NonNull
    public final LinearLayout alretraDownloadSelectCheckboxLay;

    /**
     * findViewById is generic, so the assignment in bind() succeeds only if the element under this
     * id is a RoundProgressBar or a subclass; any other view class fails there with a
     * ClassCastException.
     */
    @NonNull
    public final RoundProgressBar alretraDownloadShowProgressBar;

    @NonNull
    public final TextView alretraDownloadShowStatus;

    @NonNull
    public final CheckBox alretraVideoCheckboxAir;

    /**
     * Private, so instances come only from bind(), which has already rejected a null for every
     * argument before calling this.
     */
    private AlretraShareDownloadItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView alretraDownFileName, @NonNull TextView alretraDownFileSize,
            @NonNull ImageView alretraDownIcon, @NonNull ImageView alretraDownloadPicStatus,
            @NonNull RelativeLayout alretraDownloadRightRly,
            @NonNull LinearLayout alretraDownloadSelectCheckboxLay,
            @NonNull RoundProgressBar alretraDownloadShowProgressBar,
            @NonNull TextView alretraDownloadShowStatus, @NonNull CheckBox alretraVideoCheckboxAir) {
        this.rootView = rootView;
        this.alretraDownFileName = alretraDownFileName;
        this.alretraDownFileSize = alretraDownFileSize;
        this.alretraDownIcon = alretraDownIcon;
        this.alretraDownloadPicStatus = alretraDownloadPicStatus;
        this.alretraDownloadRightRly = alretraDownloadRightRly;
        this.alretraDownloadSelectCheckboxLay = alretraDownloadSelectCheckboxLay;
        this.alretraDownloadShowProgressBar = alretraDownloadShowProgressBar;
        this.alretraDownloadShowStatus = alretraDownloadShowStatus;
        this.alretraVideoCheckboxAir = alretraVideoCheckboxAir;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlretraShareDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params generated from a container and is
        // left unattached, for callers that add the row elsewhere themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlretraShareDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is still given to the inflater so the root's layout params are generated from
        // it, but attaching is always deferred and done by hand below; a caller passing
        // attachToParent true must supply a non-null parent, since addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.alretra_share_download_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // With attachToRoot false the inflater returns the layout's own top element, so bind()
        // checks and casts that element rather than the parent.
        return bind(root);
    }

    @NonNull
    public static AlretraShareDownloadItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Lookups run in a fixed order and the first null ends the search: if only alretraDownIcon
        // is absent, the two TextViews are found, id is left as R.id.alretraDownIcon and the six
        // later ids are never checked.
        missingId: {
            id = R.id.alretraDownFileName;
            TextView alretraDownFileName = rootView.findViewById(id);
            if (alretraDownFileName == null) {
                break missingId;
            }

            id = R.id.alretraDownFileSize;
            TextView alretraDownFileSize = rootView.findViewById(id);
            if (alretraDownFileSize == null) {
                break missingId;
            }

            id = R.id.alretraDownIcon;
            ImageView alretraDownIcon = rootView.findViewById(id);
            if (alretraDownIcon == null) {
                break missingId;
            }

            id = R.id.alretraDownloadPicStatus;
            ImageView alretraDownloadPicStatus = rootView.findViewById(id);
            if (alretraDownloadPicStatus == null) {
                break missingId;
            }

            id = R.id.alretraDownloadRightRly;
            RelativeLayout alretraDownloadRightRly = rootView.findViewById(id);
            if (alretraDownloadRightRly == null) {
                break missingId;
            }

            id = R.id.alretraDownloadSelectCheckboxLay;
            LinearLayout alretraDownloadSelectCheckboxLay = rootView.findViewById(id);
            if (alretraDownloadSelectCheckboxLay == null) {
                break missingId;
            }

            id = R.id.alretraDownloadShowProgressBar;
            RoundProgressBar alretraDownloadShowProgressBar = rootView.findViewById(id);
            if (alretraDownloadShowProgressBar == null) {
                break missingId;
            }

            id = R.id.alretraDownloadShowStatus;
            TextView alretraDownloadShowStatus = rootView.findViewById(id);
            if (alretraDownloadShowStatus == null) {
                break missingId;
            }

            id = R.id.alretraVideoCheckboxAir;
            CheckBox alretraVideoCheckboxAir = rootView.findViewById(id);
            if (alretraVideoCheckboxAir == null) {
                break missingId;
            }

            // Reached only when all nine children were found; the cast still requires the given
            // view itself to be a LinearLayout.
            return new AlretraShareDownloadItemBinding((LinearLayout) rootView, alretraDownFileName,
                    alretraDownFileSize, alretraDownIcon, alretraDownloadPicStatus,
                    alretraDownloadRightRly, alretraDownloadSelectCheckboxLay,
                    alretraDownloadShowProgressBar, alretraDownloadShowStatus, alretraVideoCheckboxAir);
        }
        // Reached only through a break, so id holds the lookup that failed; getResourceName turns
        // that number into its package:type/entry form so the message names the view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
