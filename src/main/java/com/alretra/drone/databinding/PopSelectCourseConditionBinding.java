/*
 * Wraps the views of the pop_select_course_condition layout in one object, so callers reach each
 * view through a typed final field instead of looking it up again. The tree comes either from
 * inflate, which builds it and then calls bind, or from bind called on a root inflated elsewhere.
 * bind checks each required child in a fixed order and either builds the object or throws, naming
 * the first child it could not find. The private constructor sets every field once, so an instance
 * stays tied to one view tree.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.FlowLayout;
import com.alretra.drone.R;

public final class PopSelectCourseConditionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FlowLayout flFilterCourseFsSource;

    @NonNull
    public final ImageView imgFilterCourseFsSource;

    @NonNull
    public final View lineFilterCourseFsSource;

    @NonNull
    public final RelativeLayout llCourseFsSourceRoot;

    @NonNull
    public final LinearLayout llFilterCourseFsSource;

    @NonNull
    public final RelativeLayout llRootView;

    @NonNull
    public final TextView tvCourseFsSourceDefine;

    @NonNull
    public final TextView tvCourseFsSourceReset;

    private PopSelectCourseConditionBinding(@NonNull RelativeLayout rootView, @NonNull FlowLayout flFilterCourseFsSource,
            @NonNull ImageView imgFilterCourseFsSource, @NonNull View lineFilterCourseFsSource,
            @NonNull RelativeLayout llCourseFsSourceRoot, @NonNull LinearLayout llFilterCourseFsSource,
            @NonNull RelativeLayout llRootView, @NonNull TextView tvCourseFsSourceDefine,
            @NonNull TextView tvCourseFsSourceReset) {
        this.rootView = rootView;
        this.flFilterCourseFsSource = flFilterCourseFsSource;
        this.imgFilterCourseFsSource = imgFilterCourseFsSource;
        this.lineFilterCourseFsSource = lineFilterCourseFsSource;
        this.llCourseFsSourceRoot = llCourseFsSourceRoot;
        this.llFilterCourseFsSource = llFilterCourseFsSource;
        this.llRootView = llRootView;
        this.tvCourseFsSourceDefine = tvCourseFsSourceDefine;
        this.tvCourseFsSourceReset = tvCourseFsSourceReset;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopSelectCourseConditionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the tree is built detached and its root gets no layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopSelectCourseConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false lets the parent only supply layout params, so the inflater returns the
        // layout's own root, which bind needs. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.pop_select_course_condition, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopSelectCourseConditionBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID that
        // failed, so the code after the block can report it. Only a full set of views reaches the
        // return inside.
        missingId : {
            // Lookups run in this order, so if several views are missing, the exception names the
            // first one in this sequence.
            id = R.id.flFilterCourseFsSource;
            FlowLayout flFilterCourseFsSource = ViewBindings.findChildViewById(rootView, id);
            if (flFilterCourseFsSource == null) {
                break missingId;
            }

            id = R.id.imgFilterCourseFsSource;
            ImageView imgFilterCourseFsSource = ViewBindings.findChildViewById(rootView, id);
            if (imgFilterCourseFsSource == null) {
                break missingId;
            }

            id = R.id.lineFilterCourseFsSource;
            View lineFilterCourseFsSource = ViewBindings.findChildViewById(rootView, id);
            if (lineFilterCourseFsSource == null) {
                break missingId;
            }

            id = R.id.llCourseFsSourceRoot;
            RelativeLayout llCourseFsSourceRoot = ViewBindings.findChildViewById(rootView, id);
            if (llCourseFsSourceRoot == null) {
                break missingId;
            }

            id = R.id.llFilterCourseFsSource;
            LinearLayout llFilterCourseFsSource = ViewBindings.findChildViewById(rootView, id);
            if (llFilterCourseFsSource == null) {
                break missingId;
            }

            // llRootView is the root itself, cast with no lookup, so it and getRoot return the
            // same object. A root that is not a RelativeLayout fails here with a
            // ClassCastException rather than the missing-view error.
            RelativeLayout llRootView = (RelativeLayout) rootView;

            id = R.id.tvCourseFsSourceDefine;
            TextView tvCourseFsSourceDefine = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseFsSourceDefine == null) {
                break missingId;
            }

            id = R.id.tvCourseFsSourceReset;
            TextView tvCourseFsSourceReset = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseFsSourceReset == null) {
                break missingId;
            }

            return new PopSelectCourseConditionBinding((RelativeLayout) rootView, flFilterCourseFsSource,
                    imgFilterCourseFsSource, lineFilterCourseFsSource, llCourseFsSourceRoot, llFilterCourseFsSource,
                    llRootView, tvCourseFsSourceDefine, tvCourseFsSourceReset);
        }
        // Reached only by a break out of the block above. getResourceName turns the numeric ID
        // into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
