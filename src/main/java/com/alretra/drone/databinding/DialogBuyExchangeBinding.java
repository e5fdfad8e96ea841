/*
 * Inflates the dialog_buy_exchange layout and binds twelve named descendants of its RelativeLayout
 * root: an ImageView, an AppCompatTextView, two LinearLayouts, a RelativeLayout, a plain View, a
 * ScrollView and five TextViews. Callers use one of the inflate overloads, or call bind on an
 * already inflated view. Both paths end in bind, which looks the children up in field order,
 * nested so that each lookup runs only if all earlier ones found a view. Any miss throws
 * NullPointerException naming that id, so a returned binding has no null fields.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class DialogBuyExchangeBinding implements ViewBinding {

    public final ImageView imgBuyExchangeState;

    /**
     * Held as AppCompatTextView. bind casts the found view to this type, so the layout must
     * declare a matching class at this id.
     */
    public final AppCompatTextView imgBuyExchangeTip;
    public final LinearLayout llBuyExchangeRoot;
    public final LinearLayout llTestDeviceRoot;
    public final RelativeLayout rlBuyExchangeAmount;
    /**
     * Kept as a plain View, so bind does no cast and any view class at this id is accepted.
     */
    public final View rlBuyExchangeLine;
    /**
     * Private, so outside code reaches the root only through getRoot.
     */
    private final RelativeLayout rootView;
    public final ScrollView svTermsContent;
    public final TextView tvBuyExchangeAmount;
    public final TextView tvBuyExchangeContent;
    public final TextView tvBuyNow;
    public final TextView tvBuyYet;
    public final TextView tvTestDeviceTitle;

    private DialogBuyExchangeBinding(RelativeLayout rootView, ImageView imgBuyExchangeState, AppCompatTextView imgBuyExchangeTip, LinearLayout llBuyExchangeRoot, LinearLayout llTestDeviceRoot, RelativeLayout rlBuyExchangeAmount, View rlBuyExchangeLine, ScrollView svTermsContent, TextView tvBuyExchangeAmount, TextView tvBuyExchangeContent, TextView tvBuyNow, TextView tvBuyYet, TextView tvTestDeviceTitle) {
        this.rootView = rootView;
        this.imgBuyExchangeState = imgBuyExchangeState;
        this.imgBuyExchangeTip = imgBuyExchangeTip;
        this.llBuyExchangeRoot = llBuyExchangeRoot;
        this.llTestDeviceRoot = llTestDeviceRoot;
        this.rlBuyExchangeAmount = rlBuyExchangeAmount;
        this.rlBuyExchangeLine = rlBuyExchangeLine;
        this.svTermsContent = svTermsContent;
        this.tvBuyExchangeAmount = tvBuyExchangeAmount;
        this.tvBuyExchangeContent = tvBuyExchangeContent;
        this.tvBuyNow = tvBuyNow;
        this.tvBuyYet = tvBuyYet;
        this.tvTestDeviceTitle = tvTestDeviceTitle;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static DialogBuyExchangeBinding inflate(LayoutInflater layoutInflater) {
        // Delegates with a null parent and attach false, so the returned root is not added
        // anywhere.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static DialogBuyExchangeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is fixed at false, so bind always receives the layout's own root rather
        // than the parent. The z flag decides attachment separately and needs a non-null viewGroup
        // when true.
        View inflate = layoutInflater.inflate(R.layout.dialog_buy_exchange, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogBuyExchangeBinding bind(View view) {
        // Tracks the id being looked up, for the error message if it is missing
        int id = R.id.imgBuyExchangeState;
        // ViewBindings.findChildViewById searches the root's children and their subtrees. A null
        // result stops the chain here.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgBuyExchangeState);
        if (imageView != null) {
            id = R.id.imgBuyExchangeTip;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.imgBuyExchangeTip);
            if (appCompatTextView != null) {
                id = R.id.llBuyExchangeRoot;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llBuyExchangeRoot);
                if (linearLayout != null) {
                    id = R.id.llTestDeviceRoot;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llTestDeviceRoot);
                    if (linearLayout2 != null) {
                        id = R.id.rlBuyExchangeAmount;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlBuyExchangeAmount);
                        if (relativeLayout != null) {
                            id = R.id.rlBuyExchangeLine;
                            // Worked case: the first five views exist but rlBuyExchangeLine is
                            // absent. id has just been set to it, this returns null, and the
                            // remaining six lookups never run.
                            View findChildViewById = ViewBindings.findChildViewById(view, R.id.rlBuyExchangeLine);
                            if (findChildViewById != null) {
                                id = R.id.svTermsContent;
                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.svTermsContent);
                                if (scrollView != null) {
                                    id = R.id.tvBuyExchangeAmount;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvBuyExchangeAmount);
                                    if (textView != null) {
                                        id = R.id.tvBuyExchangeContent;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvBuyExchangeContent);
                                        if (textView2 != null) {
                                            id = R.id.tvBuyNow;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvBuyNow);
                                            if (textView3 != null) {
                                                id = R.id.tvBuyYet;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvBuyYet);
                                                if (textView4 != null) {
                                                    id = R.id.tvTestDeviceTitle;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTestDeviceTitle);
                                                    if (textView5 != null) {
                                                        // Arguments follow the constructor order, which
                                                        // matches the lookup order after the root. Swapping
                                                        // two of the TextView arguments would still compile
                                                        // but bind the wrong views.
                                                        return new DialogBuyExchangeBinding((RelativeLayout) view, imageView, appCompatTextView, linearLayout, linearLayout2, relativeLayout, findChildViewById, scrollView, textView, textView2, textView3, textView4, textView5);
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
            }
        }
        // Reached on the first failed lookup, and id names that view because every branch sets id
        // before searching. A view of the wrong type fails earlier, with ClassCastException at its
        // cast, not here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
