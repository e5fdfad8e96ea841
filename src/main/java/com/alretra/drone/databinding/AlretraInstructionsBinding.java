/*
 * Wraps the instructions screen layout, whose root is a PercentFrameLayout, in typed references to
 * its tip texts, percent frames, fly row and exit image. inflate creates the view tree and passes
 * its root to bind. bind checks the required children one at a time, in alphabetical order of
 * field name, and either builds the binding or throws with the first absent id. Every field is
 * final and set once in the private constructor, so a binding never changes after bind returns.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout;
import com.alretra.drone.R;

public final class AlretraInstructionsBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView connectTips1;

    @NonNull
    public final PercentFrameLayout flyTipsLay;

    /**
     * Same object that getRoot returns, so anything done through this field, such as hiding it,
     * applies to the whole inflated screen.
     */
    @NonNull
    public final PercentFrameLayout instrucationMainFly;

    @NonNull
    public final PercentFrameLayout instructionConnectCourse;

    @NonNull
    public final PercentFrameLayout instructionEnterMain;

    @NonNull
    public final LinearLayout instructionFly;

    @NonNull
    public final ImageView instructionsExit;

    @NonNull
    public final AppCompatTextView surpPhoneText;

    @NonNull
    private final PercentFrameLayout rootView;

    /**
     * Five parameters share the PercentFrameLayout type and two share AppCompatTextView, so bind
     * must pass arguments in exactly this order. Swapping two of the same type would still compile
     * and silently bind the wrong views.
     */
    private AlretraInstructionsBinding(@NonNull PercentFrameLayout percentFrameLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull PercentFrameLayout percentFrameLayout2, @NonNull PercentFrameLayout percentFrameLayout3, @NonNull PercentFrameLayout percentFrameLayout4, @NonNull PercentFrameLayout percentFrameLayout5, @NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = percentFrameLayout;
        this.connectTips1 = appCompatTextView;
        this.flyTipsLay = percentFrameLayout2;
        this.instrucationMainFly = percentFrameLayout3;
        this.instructionConnectCourse = percentFrameLayout4;
        this.instructionEnterMain = percentFrameLayout5;
        this.instructionFly = linearLayout;
        this.instructionsExit = imageView;
        this.surpPhoneText = appCompatTextView2;
    }

    @Override
    @NonNull
    public PercentFrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AlretraInstructionsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AlretraInstructionsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup group, boolean z) {
        // group, when given, only supplies layout params at inflation. Attaching happens through
        // addView and only when z is true, and in that case group must not be null.
        View inflate = layoutInflater.inflate(R.layout.alretra_instructions, group, false);
        if (z) {
            group.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static AlretraInstructionsBinding bind(@NonNull View view) {
        // id is reassigned before every lookup so that, when the chain of checks stops, it still
        // holds the id that was not found. The exception below depends on this.
        int id = R.id.connect_tips1;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (appCompatTextView != null) {
            id = R.id.flyTipsLay;
            PercentFrameLayout percentFrameLayout = (PercentFrameLayout) ViewBindings.findChildViewById(view, id);
            if (percentFrameLayout != null) {
                // The root view itself is bound as instrucationMainFly
                PercentFrameLayout percentFrameLayout2 = (PercentFrameLayout) view;
                id = R.id.instructionConnectCourse;
                PercentFrameLayout percentFrameLayout3 = (PercentFrameLayout) ViewBindings.findChildViewById(view, id);
                if (percentFrameLayout3 != null) {
                    id = R.id.instructionEnterMain;
                    PercentFrameLayout percentFrameLayout4 = (PercentFrameLayout) ViewBindings.findChildViewById(view, id);
                    if (percentFrameLayout4 != null) {
                        id = R.id.instructionFly;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout != null) {
                            id = R.id.instructionsExit;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageView != null) {
                                id = R.id.surpPhoneText;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (appCompatTextView2 != null) {
                                    // Local numbering differs from the constructor's. Local
                                    // percentFrameLayout (flyTipsLay) fills the constructor's
                                    // percentFrameLayout2 slot. Local percentFrameLayout3 and
                                    // percentFrameLayout4 fill slots 4 and 5, because the root
                                    // takes both slot 1 and slot 3.
                                    return new AlretraInstructionsBinding(percentFrameLayout2, appCompatTextView, percentFrameLayout, percentFrameLayout2, percentFrameLayout3, percentFrameLayout4, linearLayout, imageView, appCompatTextView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first absent child in lookup order is reported, even if several are missing.
        // getResourceName turns the numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
