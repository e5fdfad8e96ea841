/*
 * Gives typed access to the nineteen child views of the connection instruction layout, plus its
 * PercentFrameLayout root. inflate builds the tree from R.layout.alretra_instructions_connect_air
 * and passes its root to bind, which requires every one of the nineteen children before
 * constructing the binding. Lookups run in alphabetical order of field name, so when several
 * children are absent the exception names the alphabetically first. All fields are final and
 * assigned once in the private constructor, so a binding reflects exactly the views found at bind
 * time.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.drone.R;

public final class AlretraInstructionsConnectAirBinding implements ViewBinding {

    /**
     * Bound from R.id.connect_tips1, the same id AlretraInstructionsBinding uses for its own
     * connectTips1. There the view is typed as AppCompatTextView; here it is a plain TextView.
     */
    @NonNull
    public final TextView connectTips1;

    @NonNull
    public final ImageView instrucationConnectBack;

    @NonNull
    public final ImageView instrucationConnectExit;

    @NonNull
    public final LinearLayout instrucationOverLay;

    @NonNull
    public final TextView instructionConnTitle;

    /**
     * A PercentLinearLayout with its own id, separate from the TextView instructionOverOrNext; the
     * two are looked up independently and either can be the one reported missing.
     */
    @NonNull
    public final PercentLinearLayout instructionOver;

    @NonNull
    public final TextView instructionOverOrNext;

    @NonNull
    public final TextView instructionWifiBottomName;

    @NonNull
    public final TextView instructionWifiName;

    @NonNull
    public final PercentLinearLayout instructionWifiNameLay;

    @NonNull
    public final ImageView instructionWifiNamePic;

    /**
     * One of the three numbered panels (One, Two, Three), all PercentLinearLayouts. In bind, Three
     * is looked up before Two because the order is alphabetical.
     */
    @NonNull
    public final PercentLinearLayout instructionWifiOne;

    @NonNull
    public final ImageView instructionWifiPsdPic;

    @NonNull
    public final TextView instructionWifiPwd;

    @NonNull
    public final ImageView instructionWifiSettingOneBg;

    @NonNull
    public final ImageView instructionWifiSettingTwoBg;

    @NonNull
    public final PercentLinearLayout instructionWifiThree;

    @NonNull
    public final PercentLinearLayout instructionWifiTwo;

    /**
     * Bound from R.id.instruction_zino_connect_two. The snake-case id maps to this camel-case
     * field, so the id text in the layout differs from the field name.
     */
    @NonNull
    public final ImageView instructionZinoConnectTwo;

    /**
     * Holds the view passed to bind, cast to PercentFrameLayout. Binding a tree whose root is
     * another type throws ClassCastException once all children are found.
     */
    @NonNull
    private final PercentFrameLayout rootView;

    /**
     * Twenty parameters, many sharing a type: seven ImageViews, six TextViews and five
     * PercentLinearLayouts. The compiler cannot catch two same-typed arguments being swapped, so
     * the argument list in bind must keep this order.
     */
    private AlretraInstructionsConnectAirBinding(@NonNull PercentFrameLayout percentFrameLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout, @NonNull TextView textView2, @NonNull PercentLinearLayout percentLinearLayout, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull PercentLinearLayout percentLinearLayout2, @NonNull ImageView imageView3, @NonNull PercentLinearLayout percentLinearLayout3, @NonNull ImageView imageView4, @NonNull TextView textView6, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull PercentLinearLayout percentLinearLayout4, @NonNull PercentLinearLayout percentLinearLayout5, @NonNull ImageView imageView7) {
        this.rootView = percentFrameLayout;
        this.connectTips1 = textView;
        this.instrucationConnectBack = imageView;
        this.instrucationConnectExit = imageView2;
        this.instrucationOverLay = linearLayout;
        this.instructionConnTitle = textView2;
        this.instructionOver = percentLinearLayout;
        this.instructionOverOrNext = textView3;
        this.instructionWifiBottomName = textView4;
        this.instructionWifiName = textView5;
        this.instructionWifiNameLay = percentLinearLayout2;
        this.instructionWifiNamePic = imageView3;
        this.instructionWifiOne = percentLinearLayout3;
        this.instructionWifiPsdPic = imageView4;
        this.instructionWifiPwd = textView6;
        this.instructionWifiSettingOneBg = imageView5;
        this.instructionWifiSettingTwoBg = imageView6;
        this.instructionWifiThree = percentLinearLayout4;
        this.instructionWifiTwo = percentLinearLayout5;
        this.instructionZinoConnectTwo = imageView7;
    }

    /**
     * Declared as PercentFrameLayout rather than View, narrowing ViewBinding's return type, so
     * callers reach percent-layout methods without casting.
     */
    @Override
    @NonNull
    public PercentFrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the inflater does not turn the root element's layout_ attributes into
     * LayoutParams. A caller that later adds the root to a container must supply suitable params.
     */
    @NonNull
    public static AlretraInstructionsConnectAirBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, group is dereferenced by addView and must not be null. When z is false,
     * group only influences the root's LayoutParams.
     */
    @NonNull
    public static AlretraInstructionsConnectAirBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup group, boolean z) {
        // attachToRoot stays false so the return value is the layout's own root. With true, the
        // inflater would return group, and bind would search and cast the wrong view.
        View inflate = layoutInflater.inflate(R.layout.alretra_instructions_connect_air, group, false);
        if (z) {
            group.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static AlretraInstructionsConnectAirBinding bind(@NonNull View view) {
        // Each assignment to id precedes its lookup so a failed check leaves id pointing at the
        // missing child. For example, if instructionWifiPwd is absent, the chain stops with id
        // equal to R.id.instructionWifiPwd, and the remaining five lookups never run.
        int id = R.id.connect_tips1;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.instrucationConnectBack;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.instrucationConnectExit;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.instrucationOverLay;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.instructionConnTitle;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = R.id.instructionOver;
                            PercentLinearLayout percentLinearLayout = (PercentLinearLayout) ViewBindings.findChildViewById(view, id);
                            if (percentLinearLayout != null) {
                                id = R.id.instructionOverOrNext;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView3 != null) {
                                    id = R.id.instructionWifiBottomName;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView4 != null) {
                                        id = R.id.instructionWifiName;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView5 != null) {
                                            id = R.id.instructionWifiNameLay;
                                            PercentLinearLayout percentLinearLayout2 = (PercentLinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (percentLinearLayout2 != null) {
                                                id = R.id.instructionWifiNamePic;
                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (imageView3 != null) {
                                                    id = R.id.instructionWifiOne;
                                                    PercentLinearLayout percentLinearLayout3 = (PercentLinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (percentLinearLayout3 != null) {
                                                        id = R.id.instructionWifiPsdPic;
                                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                        if (imageView4 != null) {
                                                            id = R.id.instructionWifiPwd;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView6 != null) {
                                                                id = R.id.instructionWifiSettingOneBg;
                                                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                if (imageView5 != null) {
                                                                    id = R.id.instructionWifiSettingTwoBg;
                                                                    ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                    if (imageView6 != null) {
                                                                        id = R.id.instructionWifiThree;
                                                                        PercentLinearLayout percentLinearLayout4 = (PercentLinearLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (percentLinearLayout4 != null) {
                                                                            id = R.id.instructionWifiTwo;
                                                                            PercentLinearLayout percentLinearLayout5 = (PercentLinearLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (percentLinearLayout5 != null) {
                                                                                id = R.id.instruction_zino_connect_two;
                                                                                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                if (imageView7 != null) {
                                                                                    // Locals are numbered in the same order as the
                                                                                    // constructor's parameters because the root here is
                                                                                    // the cast view rather than a numbered local. Each
                                                                                    // local therefore lands in the matching slot.
                                                                                    return new AlretraInstructionsConnectAirBinding((PercentFrameLayout) view, textView, imageView, imageView2, linearLayout, textView2, percentLinearLayout, textView3, textView4, textView5, percentLinearLayout2, imageView3, percentLinearLayout3, imageView4, textView6, imageView5, imageView6, percentLinearLayout4, percentLinearLayout5, imageView7);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check. A NullPointerException is thrown instead of returning a
        // partly filled binding, so callers can rely on every public field being non-null. The
        // message carries the full resource name of the id left in id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
