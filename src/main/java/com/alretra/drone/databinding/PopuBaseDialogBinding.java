/*
 * Holds the views of the popu_base_dialog layout: a LinearLayout named ll and four TextViews under
 * a RelativeLayout root. Callers get it through inflate, which builds the tree from the layout and
 * passes it to bind, or by calling bind on an existing root. bind looks up the five children in
 * turn and throws, naming the first one absent.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class PopuBaseDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTitle;

    private PopuBaseDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ll,
            @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvSubmit,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ll = ll;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopuBaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the tree is built detached, and its root gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopuBaseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, is used only for layout params here. Attaching is done
        // separately, so inflate returns the layout root.
        View root = inflater.inflate(R.layout.popu_base_dialog, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails on this call, so callers passing true
            // must supply a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopuBaseDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId : {
            // Any null result breaks to the code after this block with id left at the failed
            // lookup. The order below therefore decides which name is reported when several views
            // are missing.
            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast, not looked up, so bind expects the layout's top element to be a
            // RelativeLayout.
            return new PopuBaseDialogBinding((RelativeLayout) rootView, ll, tvCancel, tvContent, tvSubmit, tvTitle);
        }
        // Reached only through a break; the numeric ID is turned into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
