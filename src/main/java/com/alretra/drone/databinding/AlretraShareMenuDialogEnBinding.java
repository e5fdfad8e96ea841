/*
 * Inflates the alretra_share_menu_dialog_en layout and binds its root LinearLayout and ten
 * LinearLayout children into public final fields. inflate hands the new view to bind, which looks
 * up each child by ID in a fixed order. It calls the private constructor only once all ten are
 * found. A missing child stops binding with a NullPointerException naming that ID, so a partly
 * bound instance is never returned.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

public final class AlretraShareMenuDialogEnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout shareFackbook;
    @NonNull
    public final LinearLayout shareInstagram;
    @NonNull
    public final LinearLayout shareLinkedIn;
    @NonNull
    public final LinearLayout shareQQ;
    @NonNull
    public final LinearLayout shareQzone;
    @NonNull
    public final LinearLayout shareSinaWeibo;
    @NonNull
    public final LinearLayout shareTwitter;
    @NonNull
    public final LinearLayout shareWechat;
    @NonNull
    public final LinearLayout shareWechatmoments;
    @NonNull
    public final LinearLayout shareWhatsapp;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * All ten child parameters have the type LinearLayout, so the compiler cannot catch two
     * swapped arguments. The order here must match both the field assignments below and the
     * argument list in bind.
     */
    private AlretraShareMenuDialogEnBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout shareFackbook, @NonNull LinearLayout shareInstagram, @NonNull LinearLayout shareLinkedIn, @NonNull LinearLayout shareQQ, @NonNull LinearLayout shareQzone, @NonNull LinearLayout shareSinaWeibo, @NonNull LinearLayout shareTwitter, @NonNull LinearLayout shareWechat, @NonNull LinearLayout shareWechatmoments, @NonNull LinearLayout shareWhatsapp) {
        this.rootView = rootView;
        this.shareFackbook = shareFackbook;
        this.shareInstagram = shareInstagram;
        this.shareLinkedIn = shareLinkedIn;
        this.shareQQ = shareQQ;
        this.shareQzone = shareQzone;
        this.shareSinaWeibo = shareSinaWeibo;
        this.shareTwitter = shareTwitter;
        this.shareWechat = shareWechat;
        this.shareWechatmoments = shareWechatmoments;
        this.shareWhatsapp = shareWhatsapp;
    }

    @NonNull
    public static AlretraShareMenuDialogEnBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent, the root's layout attributes are not turned into layout params and
        // the view is attached nowhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AlretraShareMenuDialogEnBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is told not to attach so that it returns the new root; if it attached, it
        // would return the parent and bind would cast the wrong view. The view is then added by
        // hand, which needs a non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.alretra_share_menu_dialog_en, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static AlretraShareMenuDialogEnBinding bind(@NonNull View view) {
        // i is set to the ID of each lookup just before it runs, so when a lookup returns null the
        // single throw at the end reports exactly that ID. For example, if shareQQ is absent, i
        // was set to R.id.shareQQ before the failed search and the message names shareQQ. In that
        // case shareQzone and the IDs after it are never searched.
        int i = R.id.shareFackbook;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.shareFackbook);
        if (linearLayout != null) {
            i = R.id.shareInstagram;
            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.shareInstagram);
            if (linearLayout2 != null) {
                i = R.id.shareLinkedIn;
                LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.shareLinkedIn);
                if (linearLayout3 != null) {
                    i = R.id.shareQQ;
                    LinearLayout linearLayout4 = (LinearLayout) view.findViewById(R.id.shareQQ);
                    if (linearLayout4 != null) {
                        i = R.id.shareQzone;
                        LinearLayout linearLayout5 = (LinearLayout) view.findViewById(R.id.shareQzone);
                        if (linearLayout5 != null) {
                            i = R.id.shareSinaWeibo;
                            LinearLayout linearLayout6 = (LinearLayout) view.findViewById(R.id.shareSinaWeibo);
                            if (linearLayout6 != null) {
                                i = R.id.shareTwitter;
                                LinearLayout linearLayout7 = (LinearLayout) view.findViewById(R.id.shareTwitter);
                                if (linearLayout7 != null) {
                                    i = R.id.shareWechat;
                                    LinearLayout linearLayout8 = (LinearLayout) view.findViewById(R.id.shareWechat);
                                    if (linearLayout8 != null) {
                                        i = R.id.shareWechatmoments;
                                        LinearLayout linearLayout9 = (LinearLayout) view.findViewById(R.id.shareWechatmoments);
                                        if (linearLayout9 != null) {
                                            i = R.id.shareWhatsapp;
                                            LinearLayout linearLayout10 = (LinearLayout) view.findViewById(R.id.shareWhatsapp);
                                            if (linearLayout10 != null) {
                                                // Reached only when all ten lookups succeed; the
                                                // root cast requires the layout's top element to be
                                                // a LinearLayout.
                                                return new AlretraShareMenuDialogEnBinding((LinearLayout) view, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10);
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
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
