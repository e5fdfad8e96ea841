/*
 * Binds the fragment_download_list layout to typed fields for a title bar, a selection and cancel
 * area, a state icon and a RecyclerView of downloads. inflate produces the view tree and delegates
 * to bind. bind resolves nine required children in declaration order and throws on the first one
 * that is missing. Unlike the other bindings here, the root is kept only as rootView, and getRoot
 * returns it. llDownloadListUse and rlDownloadListTitle are separate children found by ID.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class FragmentDownloadListBinding implements ViewBinding {
    public final ImageView imgDeleteDownload;
    public final ImageView imgDownloadListBack;
    public final ImageView imgDownloadProcessState;
    public final RelativeLayout llDownloadListUse;
    public final RelativeLayout rlDownloadListTitle;
    private final RelativeLayout rootView;
    public final RecyclerView rvDownloadList;
    public final TextView tvDownloadListCancel;
    public final TextView tvDownloadListSelect;
    public final TextView tvDownloadListTitle;

    private FragmentDownloadListBinding(RelativeLayout relativeLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = relativeLayout;
        this.imgDeleteDownload = imageView;
        this.imgDownloadListBack = imageView2;
        this.imgDownloadProcessState = imageView3;
        this.llDownloadListUse = relativeLayout2;
        this.rlDownloadListTitle = relativeLayout3;
        this.rvDownloadList = recyclerView;
        this.tvDownloadListCancel = textView;
        this.tvDownloadListSelect = textView2;
        this.tvDownloadListTitle = textView3;
    }

    /**
     * Returns the layout root passed to bind, cast to RelativeLayout there.
     */
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentDownloadListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is false on inflate so layout params come from viewGroup without attaching. The
     * explicit addView when z is true gives the same result as attaching during inflation, and
     * needs a non-null viewGroup.
     */
    public static FragmentDownloadListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.fragment_download_list, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated before each findChildViewById call. Any null result skips every remaining
     * lookup, and the throw reports that ID. For example, a missing tvDownloadListSelect leaves id
     * equal to R.id.tvDownloadListSelect, even though the three images, both layouts, the list and
     * the cancel text were already found.
     */
    public static FragmentDownloadListBinding bind(View view) {
        int id = R.id.imgDeleteDownload;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.imgDownloadListBack;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = R.id.imgDownloadProcessState;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView3 != null) {
                    id = R.id.llDownloadListUse;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                    if (relativeLayout != null) {
                        id = R.id.rlDownloadListTitle;
                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                        if (relativeLayout2 != null) {
                            id = R.id.rvDownloadList;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (recyclerView != null) {
                                id = R.id.tvDownloadListCancel;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    id = R.id.tvDownloadListSelect;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView2 != null) {
                                        id = R.id.tvDownloadListTitle;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView3 != null) {
                                            // Reached only after all nine lookups succeed. The
                                            // view itself is cast to RelativeLayout for the root,
                                            // so a root of another class throws ClassCastException
                                            // here. Same-typed arguments are positional: the three
                                            // ImageViews and the three TextViews must stay in
                                            // constructor order.
                                            return new FragmentDownloadListBinding((RelativeLayout) view, imageView, imageView2, imageView3, relativeLayout, relativeLayout2, recyclerView, textView, textView2, textView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message joins a fixed prefix with getResourceName, which resolves the numeric ID to
        // its package:type/entry name using the view's own Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
