/*
 * Inflates the dialog_air_certification_result layout and holds typed references to four of its
 * child views, so callers reach them without their own lookups. Both inflate overloads end in
 * bind, which checks each child in a fixed order and throws on the first one not found. A returned
 * binding therefore never holds a null view. The root is cast to RelativeLayout and exposed
 * through getRoot.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class DialogAirCertificationResultBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Public final references set once by the constructor. The layout element with each id must be
     * of the declared type or a subclass, or the cast in bind throws ClassCastException.
     */
    public final AppCompatTextView atvContent;

    public final AppCompatTextView atvTitle;

    public final AppCompatTextView atvYes;

    public final ImageView ivTip;

    private DialogAirCertificationResultBinding(RelativeLayout rootView, AppCompatTextView atvContent, AppCompatTextView atvTitle, AppCompatTextView atvYes, ImageView ivTip) {
        this.rootView = rootView;
        this.atvContent = atvContent;
        this.atvTitle = atvTitle;
        this.atvYes = atvYes;
        this.ivTip = ivTip;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static DialogAirCertificationResultBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static DialogAirCertificationResultBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Always inflated with attachToRoot false, so the returned view is the layout's own root.
        // When z is true it is added to viewGroup afterwards, so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.dialog_air_certification_result, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogAirCertificationResultBinding bind(View view) {
        // Tracks the id being looked up, for the error message if it is missing
        int id = R.id.atvContent;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.atvContent);
        if (appCompatTextView != null) {
            id = R.id.atvTitle;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.atvTitle);
            if (appCompatTextView2 != null) {
                id = R.id.atvYes;
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.atvYes);
                if (appCompatTextView3 != null) {
                    id = R.id.ivTip;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivTip);
                    if (imageView != null) {
                        // Reached only when all four lookups found a view. The root itself must be
                        // a RelativeLayout for this cast to succeed.
                        return new DialogAirCertificationResultBinding((RelativeLayout) view, appCompatTextView, appCompatTextView2, appCompatTextView3, imageView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
