/*
 * Inflates the dialog_bat_activation_publicity layout and binds its image and three text views
 * under a RelativeLayout root. The inflate overloads create the view tree and hand it to bind.
 * bind fetches imgBatActivtionBg, then the confirm, content and title texts, updating the tracked
 * id before each lookup. Any null lookup exits the nesting and throws, naming that id, and later
 * views are not searched.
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

public final class DialogBatActivationPublicityBinding implements ViewBinding {

    /**
     * The four child fields are set only by the private constructor. Only bind calls it, and only
     * after every lookup succeeded, so none of them is ever null.
     */
    public final ImageView imgBatActivtionBg;
    private final RelativeLayout rootView;
    public final AppCompatTextView tvBatActivationConfirm;
    public final AppCompatTextView tvBatActivationContent;
    public final AppCompatTextView tvBatActivationTitle;

    private DialogBatActivationPublicityBinding(RelativeLayout rootView, ImageView imgBatActivtionBg, AppCompatTextView tvBatActivationConfirm, AppCompatTextView tvBatActivationContent, AppCompatTextView tvBatActivationTitle) {
        this.rootView = rootView;
        this.imgBatActivtionBg = imgBatActivtionBg;
        this.tvBatActivationConfirm = tvBatActivationConfirm;
        this.tvBatActivationContent = tvBatActivationContent;
        this.tvBatActivationTitle = tvBatActivationTitle;
    }

    public RelativeLayout getRoot() {
        // Returns the exact RelativeLayout passed to bind, typed narrower than View so callers
        // need no cast.
        return this.rootView;
    }

    public static DialogBatActivationPublicityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static DialogBatActivationPublicityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent, if given, is passed to the inflater even though attach is false. Attaching
        // is left to the addView call below, which runs only when z is true.
        View inflate = layoutInflater.inflate(R.layout.dialog_bat_activation_publicity, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogBatActivationPublicityBinding bind(View view) {
        // Tracks the id being looked up, for the error message if it is missing
        int id = R.id.imgBatActivtionBg;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgBatActivtionBg);
        if (imageView != null) {
            id = R.id.tvBatActivationConfirm;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvBatActivationConfirm);
            if (appCompatTextView != null) {
                id = R.id.tvBatActivationContent;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvBatActivationContent);
                if (appCompatTextView2 != null) {
                    // Example: if the confirm and content views exist but the title does not, id
                    // holds tvBatActivationTitle when this lookup returns null. Control then falls
                    // out of all four if blocks to the throw.
                    id = R.id.tvBatActivationTitle;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvBatActivationTitle);
                    if (appCompatTextView3 != null) {
                        return new DialogBatActivationPublicityBinding((RelativeLayout) view, imageView, appCompatTextView, appCompatTextView2, appCompatTextView3);
                    }
                }
            }
        }
        // getResourceName gives package:type/entry. A missing title yields "Missing required view
        // with ID: com.alretra.drone:id/tvBatActivationTitle".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
