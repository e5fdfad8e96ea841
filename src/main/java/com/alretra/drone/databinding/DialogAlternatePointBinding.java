/*
 * Inflates the dialog_alternate_point layout and wraps its RelativeLayout root and its single
 * required child, llDialog, in a binding. The inflate overloads delegate to bind, which fails fast
 * if llDialog is absent.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class DialogAlternatePointBinding implements ViewBinding {
    public final LinearLayout llDialog;
    private final RelativeLayout rootView;

    private DialogAlternatePointBinding(RelativeLayout rootView, LinearLayout llDialog) {
        this.rootView = rootView;
        this.llDialog = llDialog;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static DialogAlternatePointBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attach false yields a detached view, so the caller decides where
        // getRoot() ends up.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static DialogAlternatePointBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_alternate_point, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogAlternatePointBinding bind(View view) {
        // With only one required child there is no id-tracking variable. The same constant names
        // the view in the exception below.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llDialog);
        if (linearLayout != null) {
            return new DialogAlternatePointBinding((RelativeLayout) view, linearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.llDialog)));
    }
}
