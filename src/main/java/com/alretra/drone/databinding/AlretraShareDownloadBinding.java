/*
 * Binds the download screen layout, a FrameLayout root holding eleven required children that
 * include a list, bottom-bar controls and progress views. The inflate() overloads create the
 * layout and pass its root to bind(). bind() looks up each child in a fixed sequence, with id
 * tracking the current lookup, and builds the binding only after all eleven are found. The
 * constructor is private, so bind() is the only way to obtain an instance. All references are
 * final and never change once the binding exists.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

/**
 * Binds R.layout.alretra_share_download. All eleven child views are required. alretraAirDialogLay is
 * a FrameLayout child and is distinct from rootView, even though both have the same type.
 */
public final class AlretraShareDownloadBinding implements ViewBinding {
    /**
     * This is an inner FrameLayout found by id under the root. Its cast in bind() fails if the
     * layout uses another class for this id.
     */
    @NonNull
    public final FrameLayout alretraAirDialogLay;
    @NonNull
    public final TextView alretraDownCancelSelect;
    @NonNull
    public final ImageView alretraDownHomeBack;
    /**
     * This is a ListView found by id; it is exposed as is, and nothing here attaches an adapter.
     */
    @NonNull
    public final ListView alretraDownList;
    @NonNull
    public final LinearLayout alretraDownSeleteAll;
    @NonNull
    public final TextView alretraDownSeleteText;
    @NonNull
    public final TextView alretraListProgressText;
    @NonNull
    public final LinearLayout alretraManagerBottomLay;
    @NonNull
    public final ImageView alretraManagerDelete;
    @NonNull
    public final ImageView alretraManagerIsStop;
    /**
     * This is the root passed to bind(), returned by getRoot(); declaring it between the public
     * fields has no effect on the order in which bind() resolves the children.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * This field is resolved last in bind(), so it is reported missing only when all ten preceding
     * lookups succeed.
     */
    @NonNull
    public final ProgressBar progressBar1;

    /**
     * The arguments follow the root and then the order of the lookups in bind(), ending with
     * progressBar1.
     */
    private AlretraShareDownloadBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout alretraAirDialogLay, @NonNull TextView alretraDownCancelSelect, @NonNull ImageView alretraDownHomeBack, @NonNull ListView alretraDownList, @NonNull LinearLayout alretraDownSeleteAll, @NonNull TextView alretraDownSeleteText, @NonNull TextView alretraListProgressText, @NonNull LinearLayout alretraManagerBottomLay, @NonNull ImageView alretraManagerDelete, @NonNull ImageView alretraManagerIsStop, @NonNull ProgressBar progressBar1) {
        this.rootView = rootView;
        this.alretraAirDialogLay = alretraAirDialogLay;
        this.alretraDownCancelSelect = alretraDownCancelSelect;
        this.alretraDownHomeBack = alretraDownHomeBack;
        this.alretraDownList = alretraDownList;
        this.alretraDownSeleteAll = alretraDownSeleteAll;
        this.alretraDownSeleteText = alretraDownSeleteText;
        this.alretraListProgressText = alretraListProgressText;
        this.alretraManagerBottomLay = alretraManagerBottomLay;
        this.alretraManagerDelete = alretraManagerDelete;
        this.alretraManagerIsStop = alretraManagerIsStop;
        this.progressBar1 = progressBar1;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlretraShareDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload gives the inflater no parent, so the root gets no container layout params
        // and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlretraShareDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false, so the inflater returns the screen root itself, which
        // bind() must search. A true attachToParent requires a non-null parent for the addView
        // call.
        View root = inflater.inflate(R.layout.alretra_share_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlretraShareDownloadBinding bind(@NonNull View rootView) {
        // Each step writes the next id before searching, so the value at the throw is the first id
        // whose lookup failed. For example, if the first six views are found but
        // alretraListProgressText is not, id is R.id.alretraListProgressText, and the four
        // remaining lookups, through progressBar1, are skipped.
        int id = R.id.alretraAirDialogLay;
        FrameLayout alretraAirDialogLay = (FrameLayout) rootView.findViewById(R.id.alretraAirDialogLay);
        if (alretraAirDialogLay != null) {
            id = R.id.alretraDownCancelSelect;
            TextView alretraDownCancelSelect = (TextView) rootView.findViewById(R.id.alretraDownCancelSelect);
            if (alretraDownCancelSelect != null) {
                id = R.id.alretraDownHomeBack;
                ImageView alretraDownHomeBack = (ImageView) rootView.findViewById(R.id.alretraDownHomeBack);
                if (alretraDownHomeBack != null) {
                    id = R.id.alretraDownList;
                    ListView alretraDownList = (ListView) rootView.findViewById(R.id.alretraDownList);
                    if (alretraDownList != null) {
                        id = R.id.alretraDownSeleteAll;
                        LinearLayout alretraDownSeleteAll = (LinearLayout) rootView.findViewById(R.id.alretraDownSeleteAll);
                        if (alretraDownSeleteAll != null) {
                            id = R.id.alretraDownSeleteText;
                            TextView alretraDownSeleteText = (TextView) rootView.findViewById(R.id.alretraDownSeleteText);
                            if (alretraDownSeleteText != null) {
                                id = R.id.alretraListProgressText;
                                TextView alretraListProgressText = (TextView) rootView.findViewById(R.id.alretraListProgressText);
                                if (alretraListProgressText != null) {
                                    id = R.id.alretraManagerBottomLay;
                                    LinearLayout alretraManagerBottomLay = (LinearLayout) rootView.findViewById(R.id.alretraManagerBottomLay);
                                    if (alretraManagerBottomLay != null) {
                                        id = R.id.alretraManagerDelete;
                                        ImageView alretraManagerDelete = (ImageView) rootView.findViewById(R.id.alretraManagerDelete);
                                        if (alretraManagerDelete != null) {
                                            id = R.id.alretraManagerIsStop;
                                            ImageView alretraManagerIsStop = (ImageView) rootView.findViewById(R.id.alretraManagerIsStop);
                                            if (alretraManagerIsStop != null) {
                                                id = R.id.progressBar1;
                                                ProgressBar progressBar1 = (ProgressBar) rootView.findViewById(R.id.progressBar1);
                                                if (progressBar1 != null) {
                                                    // The root cast comes only after all eleven children
                                                    // are found. A non-FrameLayout root therefore throws
                                                    // ClassCastException here instead of a missing-view
                                                    // error.
                                                    return new AlretraShareDownloadBinding((FrameLayout) rootView, alretraAirDialogLay, alretraDownCancelSelect, alretraDownHomeBack, alretraDownList, alretraDownSeleteAll, alretraDownSeleteText, alretraListProgressText, alretraManagerBottomLay, alretraManagerDelete, alretraManagerIsStop, progressBar1);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached from whichever nested check failed first. getResourceName converts
        // that numeric id into its package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
