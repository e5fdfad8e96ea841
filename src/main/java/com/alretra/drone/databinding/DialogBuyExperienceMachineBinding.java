/*
 * Inflates the dialog_buy_experience_machine layout and binds thirteen descendants of its
 * RelativeLayout root: two AppCompatTextViews, two ImageViews, two LinearLayouts, one untyped
 * View, a ScrollView and five TextViews. Both inflate overloads pass the new tree to bind, which
 * can also be called directly on a view inflated elsewhere. bind looks the children up in field
 * order through nested null checks, recording each id before its lookup. It either returns a
 * binding with every field set or throws on the first absent view.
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

public final class DialogBuyExperienceMachineBinding implements ViewBinding {
    /**
     * Each public field is final and assigned once by the private constructor. Holders of a
     * binding can change the views' state but cannot swap the references.
     */
    public final AppCompatTextView buyCareRefreshTip;
    public final AppCompatTextView buyFinalPaymentTip;

    public final ImageView imgBuyCareRefreshState;

    public final ImageView imgBuyFinalPaymentState;
    public final LinearLayout llBuyExchangeRoot;
    public final LinearLayout llBuyFinalPaymentRoot;
    /**
     * Typed View, so whatever class the layout uses at this id is accepted without a cast.
     */
    public final View rlBuyExchangeLine;
    /**
     * The root is kept private and returned by getRoot with its RelativeLayout type.
     */
    private final RelativeLayout rootView;
    public final ScrollView svTermsContent;
    public final TextView tvBuyExchangeAmount;
    public final TextView tvBuyExperienceMachineTip;
    public final TextView tvBuyFinalPaymentAmount;
    public final TextView tvBuyNow;
    public final TextView tvBuyYet;

    /**
     * Private, so instances come only from bind, which passes no null argument.
     */
    private DialogBuyExperienceMachineBinding(RelativeLayout rootView, AppCompatTextView buyCareRefreshTip, AppCompatTextView buyFinalPaymentTip, ImageView imgBuyCareRefreshState, ImageView imgBuyFinalPaymentState, LinearLayout llBuyExchangeRoot, LinearLayout llBuyFinalPaymentRoot, View rlBuyExchangeLine, ScrollView svTermsContent, TextView tvBuyExchangeAmount, TextView tvBuyExperienceMachineTip, TextView tvBuyFinalPaymentAmount, TextView tvBuyNow, TextView tvBuyYet) {
        this.rootView = rootView;
        this.buyCareRefreshTip = buyCareRefreshTip;
        this.buyFinalPaymentTip = buyFinalPaymentTip;
        this.imgBuyCareRefreshState = imgBuyCareRefreshState;
        this.imgBuyFinalPaymentState = imgBuyFinalPaymentState;
        this.llBuyExchangeRoot = llBuyExchangeRoot;
        this.llBuyFinalPaymentRoot = llBuyFinalPaymentRoot;
        this.rlBuyExchangeLine = rlBuyExchangeLine;
        this.svTermsContent = svTermsContent;
        this.tvBuyExchangeAmount = tvBuyExchangeAmount;
        this.tvBuyExperienceMachineTip = tvBuyExperienceMachineTip;
        this.tvBuyFinalPaymentAmount = tvBuyFinalPaymentAmount;
        this.tvBuyNow = tvBuyNow;
        this.tvBuyYet = tvBuyYet;
    }

    public RelativeLayout getRoot() {
        // Returns the same object bind received; no copy or lookup happens here.
        return this.rootView;
    }

    public static DialogBuyExperienceMachineBinding inflate(LayoutInflater layoutInflater) {
        // Shorthand for inflating detached: null parent, attach false.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static DialogBuyExperienceMachineBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The inflater never attaches here, so the view handed to bind is always this layout's
        // root, not viewGroup.
        View inflate = layoutInflater.inflate(R.layout.dialog_buy_experience_machine, viewGroup, false);
        // When z is true the new root is appended as the last child of viewGroup. A null viewGroup
        // with z true throws NullPointerException on addView.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogBuyExperienceMachineBinding bind(View view) {
        // Tracks the id being looked up, for the error message if it is missing
        int id = R.id.buyCareRefreshTip;
        // The nesting fixes the lookup order, from buyCareRefreshTip first to tvBuyYet last.
        // Reordering it changes which id a failure reports when several views are missing.
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.buyCareRefreshTip);
        if (appCompatTextView != null) {
            id = R.id.buyFinalPaymentTip;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.buyFinalPaymentTip);
            if (appCompatTextView2 != null) {
                id = R.id.imgBuyCareRefreshState;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgBuyCareRefreshState);
                if (imageView != null) {
                    id = R.id.imgBuyFinalPaymentState;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgBuyFinalPaymentState);
                    if (imageView2 != null) {
                        id = R.id.llBuyExchangeRoot;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llBuyExchangeRoot);
                        if (linearLayout != null) {
                            id = R.id.llBuyFinalPaymentRoot;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llBuyFinalPaymentRoot);
                            if (linearLayout2 != null) {
                                id = R.id.rlBuyExchangeLine;
                                // No cast here, but a null result still ends the chain like the
                                // typed lookups.
                                View findChildViewById = ViewBindings.findChildViewById(view, R.id.rlBuyExchangeLine);
                                if (findChildViewById != null) {
                                    id = R.id.svTermsContent;
                                    // The cast throws ClassCastException if the view at
                                    // svTermsContent is not a ScrollView or subclass. That error
                                    // replaces the missing-view message.
                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.svTermsContent);
                                    if (scrollView != null) {
                                        id = R.id.tvBuyExchangeAmount;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvBuyExchangeAmount);
                                        if (textView != null) {
                                            id = R.id.tvBuyExperienceMachineTip;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvBuyExperienceMachineTip);
                                            if (textView2 != null) {
                                                // Example: with tvBuyFinalPaymentAmount absent, id
                                                // takes its value here and the lookup returns null.
                                                // tvBuyNow and tvBuyYet are then never searched.
                                                id = R.id.tvBuyFinalPaymentAmount;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvBuyFinalPaymentAmount);
                                                if (textView3 != null) {
                                                    id = R.id.tvBuyNow;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvBuyNow);
                                                    if (textView4 != null) {
                                                        id = R.id.tvBuyYet;
                                                        // Thirteenth and last lookup; reaching its non-null
                                                        // branch means all twelve earlier lookups succeeded.
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tvBuyYet);
                                                        if (textView5 != null) {
                                                            // Argument order must match the constructor's
                                                            // parameter list. The five trailing TextViews share
                                                            // a type, so a mix-up would compile and bind the
                                                            // wrong views.
                                                            return new DialogBuyExperienceMachineBinding((RelativeLayout) view, appCompatTextView, appCompatTextView2, imageView, imageView2, linearLayout, linearLayout2, findChildViewById, scrollView, textView, textView2, textView3, textView4, textView5);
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
        }
        // If only tvBuyYet is absent, the message is "Missing required view with ID:
        // com.alretra.drone:id/tvBuyYet". If several views are absent, only the earliest is named.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
