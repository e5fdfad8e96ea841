/*
 * Binds the fragment_course_fs_source layout to typed fields for a filter header, a FlowLayout, a
 * RecyclerView and a SmartRefreshLayout. inflate creates the view tree and hands its root to bind.
 * bind checks eight required children in a fixed order and builds the binding only when every one
 * is present. Otherwise it throws, naming the first missing ID. The root RelativeLayout fills both
 * rootView and rlCourseFsSource, so getRoot and that public field return the same instance.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.FlowLayout;
import com.alretra.drone.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCourseFsSourceBinding implements ViewBinding {
    public final FlowLayout flFilterCourseFsSource;
    public final ImageView imgFilterTitle;
    public final View lineFilterTitle;
    public final LinearLayout llFilterTitle;
    public final RelativeLayout llFilterTitleRoot;
    private final RelativeLayout rootView;
    public final RelativeLayout rlCourseFsSource;
    public final RecyclerView rvCourseFsSource;
    public final SmartRefreshLayout srlCourseFsSource;
    public final View vFilterTitleLine;

    private FragmentCourseFsSourceBinding(RelativeLayout relativeLayout, FlowLayout flowLayout, ImageView imageView, View view, LinearLayout linearLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, View view2) {
        this.rootView = relativeLayout;
        this.flFilterCourseFsSource = flowLayout;
        this.imgFilterTitle = imageView;
        this.lineFilterTitle = view;
        this.llFilterTitle = linearLayout;
        this.llFilterTitleRoot = relativeLayout2;
        this.rlCourseFsSource = relativeLayout3;
        this.rvCourseFsSource = recyclerView;
        this.srlCourseFsSource = smartRefreshLayout;
        this.vFilterTitleLine = view2;
    }

    /**
     * Returns the root captured in bind, which is the same object as rlCourseFsSource.
     */
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentCourseFsSourceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is inflated detached, so viewGroup only supplies layout params. It is added to
     * viewGroup afterwards when z is true, which then requires a non-null viewGroup.
     */
    public static FragmentCourseFsSourceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.fragment_course_fs_source, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first stores its ID in id and continues only if the view exists. If any check
     * fails, control falls through the nested ifs to the throw with id still naming that view.
     * Views are cast to the field types, so a layout element of another class would raise
     * ClassCastException instead.
     */
    public static FragmentCourseFsSourceBinding bind(View view) {
        int id = R.id.flFilterCourseFsSource;
        FlowLayout flowLayout = (FlowLayout) ViewBindings.findChildViewById(view, id);
        if (flowLayout != null) {
            id = R.id.imgFilterTitle;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.lineFilterTitle;
                View lineView = ViewBindings.findChildViewById(view, id);
                if (lineView != null) {
                    id = R.id.llFilterTitle;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.llFilterTitleRoot;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                        if (relativeLayout != null) {
                            // The root is cast here rather than searched for, because it is the
                            // view passed in and becomes both rootView and rlCourseFsSource.
                            RelativeLayout relativeLayout2 = (RelativeLayout) view;
                            id = R.id.rvCourseFsSource;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (recyclerView != null) {
                                id = R.id.srlCourseFsSource;
                                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, id);
                                if (smartRefreshLayout != null) {
                                    id = R.id.vFilterTitleLine;
                                    View titleLineView = ViewBindings.findChildViewById(view, id);
                                    if (titleLineView != null) {
                                        // The argument order must match the constructor. The first
                                        // lineView becomes lineFilterTitle, the inner
                                        // relativeLayout becomes llFilterTitleRoot, and
                                        // titleLineView becomes vFilterTitleLine. Swapping
                                        // same-typed arguments would still compile but bind the
                                        // wrong views.
                                        return new FragmentCourseFsSourceBinding(relativeLayout2, flowLayout, imageView, lineView, linearLayout, relativeLayout, relativeLayout2, recyclerView, smartRefreshLayout, titleLineView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if flFilterCourseFsSource and imgFilterTitle are found but lineFilterTitle is
        // not, id holds R.id.lineFilterTitle. The message then ends with that ID's full resource
        // name, in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
