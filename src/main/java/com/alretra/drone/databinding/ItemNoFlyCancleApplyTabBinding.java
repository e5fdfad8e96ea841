/*
 * Binds item_no_fly_cancle_apply_tab, a RelativeLayout root with three required children: bg,
 * content and line. bg and line are typed as plain View, and content is a TextView. inflate
 * creates the tree and passes the root to bind. bind looks up the three ids in order and builds
 * the holder only when all are found.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ItemNoFlyCancleApplyTabBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as View, so any view class carrying this id satisfies bind. The same holds for line.
     */
    @NonNull
    public final View bg;

    @NonNull
    public final TextView content;

    @NonNull
    public final View line;

    private ItemNoFlyCancleApplyTabBinding(@NonNull RelativeLayout rootView, @NonNull View bg,
            @NonNull TextView content, @NonNull View line) {
        this.rootView = rootView;
        this.bg = bg;
        this.content = content;
        this.line = line;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNoFlyCancleApplyTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a null parent and no attach, so the root is created detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoFlyCancleApplyTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params. The addView below runs only when
        // attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_no_fly_cancle_apply_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoFlyCancleApplyTabBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            id = R.id.bg;
            View bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.content;
            // The only typed child lookup here. A view with this id that is not a TextView throws
            // ClassCastException on assignment.
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // For example, if only line is missing, bg and content are found, then the block
            // breaks with id equal to R.id.line.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, after all three
            // children were found.
            return new ItemNoFlyCancleApplyTabBinding((RelativeLayout) rootView, bg, content, line);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
