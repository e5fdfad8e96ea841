/*
 * Inflates the dialog_authority layout, whose root is a LinearLayout, and binds two children:
 * imgTermsExplainTip as an AppCompatTextView and tvSetting as a TextView. bind looks them up in
 * that order and throws, naming the first one missing. Both fields are therefore non-null on any
 * returned binding.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class DialogAuthorityBinding implements ViewBinding {

    /**
     * Declared as AppCompatTextView, so bind's cast requires the view with this id to be one.
     * tvSetting only needs to be some TextView.
     */
    public final AppCompatTextView imgTermsExplainTip;
    private final LinearLayout rootView;
    public final TextView tvSetting;

    private DialogAuthorityBinding(LinearLayout rootView, AppCompatTextView imgTermsExplainTip, TextView tvSetting) {
        this.rootView = rootView;
        this.imgTermsExplainTip = imgTermsExplainTip;
        this.tvSetting = tvSetting;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogAuthorityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static DialogAuthorityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_authority, viewGroup, false);
        // viewGroup must be non-null when z is true, since addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogAuthorityBinding bind(View view) {
        // Tracks the id being looked up, for the error message if it is missing
        int id = R.id.imgTermsExplainTip;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.imgTermsExplainTip);
        if (appCompatTextView != null) {
            id = R.id.tvSetting;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvSetting);
            if (textView != null) {
                // The root is cast to LinearLayout. A different root type in the layout raises
                // ClassCastException here.
                return new DialogAuthorityBinding((LinearLayout) view, appCompatTextView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
