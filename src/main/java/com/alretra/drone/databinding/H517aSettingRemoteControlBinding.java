/*
 * Holds typed references to the child views of the h517a_setting_remote_control layout, so callers
 * can reach each one without repeated lookups. Both inflate overloads create the layout and pass
 * its root to bind. bind finds each required child by id in a fixed order and hands them, with the
 * root cast to RelativeLayout, to the private constructor. Every field is final and set once
 * there. If any child is absent, bind throws rather than return a partial binding, so any binding
 * that exists has all its views.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. It has 30 public view
 * fields plus the private root, and the only way to create one is through bind.
 */
public final class H517aSettingRemoteControlBinding implements ViewBinding {
    @NonNull
    public final LinearLayout airEmergencyStopModeLayout;
    @NonNull
    public final AppCompatTextView airEmergencyStopModeSpiner;
    @NonNull
    public final LinearLayout disconnectionBehaviorContent;
    @NonNull
    public final RelativeLayout disconnectionBehaviorSwitch;
    @NonNull
    public final AppCompatTextView disconnectionBehaviorTip;
    @NonNull
    public final LinearLayout fnLayout;
    /**
     * Typed as plain View, so bind does no cast for it and any view class with this id is
     * accepted.
     */
    @NonNull
    public final View fnLine;
    @NonNull
    public final TextView fnSpiner;
    @NonNull
    public final LinearLayout fpvModeTipContext;
    @NonNull
    public final ProgressBar hoverProgress;
    @NonNull
    public final ScrollView hubsanbleScrollview;
    @NonNull
    public final ImageView isAirEmergencyStopMode;
    @NonNull
    public final ImageView isImageStabilization;
    @NonNull
    public final AppCompatTextView isImageStabilizationTip;
    @NonNull
    public final ImageView isNeedGps;
    @NonNull
    public final TextView isNeedGpsTip;
    @NonNull
    public final RelativeLayout llAirEmergencyStopMode;
    @NonNull
    public final LinearLayout llImageStabilization;
    @NonNull
    public final TextView remoteControlModel;
    @NonNull
    public final TextView remoteControlNetwork;
    @NonNull
    public final LinearLayout remoteControlToAir;
    /**
     * Typed as FrameLayout here, while the same R.id.remoteMode is a TextView in the remote-mode
     * layout; each binding casts to the type its own layout uses.
     */
    @NonNull
    public final FrameLayout remoteMode;
    @NonNull
    public final ProgressBar returnProgress;
    @NonNull
    public final RelativeLayout rlDisconnectionBehavior;
    @NonNull
    public final LinearLayout rockSetting;
    @NonNull
    public final AppCompatTextView tvHover;
    @NonNull
    public final AppCompatTextView tvReturn;
    /**
     * Unlike the other fields, this is the view passed to bind itself, not a child found by id,
     * and it is reachable only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * These three separator fields are plain View as well, looked up without a cast.
     */
    @NonNull
    public final View vAirEmergencyStopModeLine;
    @NonNull
    public final View vImageStabilizationLine;
    @NonNull
    public final View wifiSetLine;

    /**
     * Narrows ViewBinding.getRoot's View return type to RelativeLayout, so callers get the
     * concrete type without casting; bind's cast is what guarantees it.
     */
    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind. Arguments are matched by position, and seven
     * parameters are LinearLayout, so swapping two of them in bind's call would still compile but
     * bind the wrong views.
     */
    private H517aSettingRemoteControlBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout airEmergencyStopModeLayout, @NonNull AppCompatTextView airEmergencyStopModeSpiner, @NonNull LinearLayout disconnectionBehaviorContent, @NonNull RelativeLayout disconnectionBehaviorSwitch, @NonNull AppCompatTextView disconnectionBehaviorTip, @NonNull LinearLayout fnLayout, @NonNull View fnLine, @NonNull TextView fnSpiner, @NonNull LinearLayout fpvModeTipContext, @NonNull ProgressBar hoverProgress, @NonNull ScrollView hubsanbleScrollview, @NonNull ImageView isAirEmergencyStopMode, @NonNull ImageView isImageStabilization, @NonNull AppCompatTextView isImageStabilizationTip, @NonNull ImageView isNeedGps, @NonNull TextView isNeedGpsTip, @NonNull RelativeLayout llAirEmergencyStopMode, @NonNull LinearLayout llImageStabilization, @NonNull TextView remoteControlModel, @NonNull TextView remoteControlNetwork, @NonNull LinearLayout remoteControlToAir, @NonNull FrameLayout remoteMode, @NonNull ProgressBar returnProgress, @NonNull RelativeLayout rlDisconnectionBehavior, @NonNull LinearLayout rockSetting, @NonNull AppCompatTextView tvHover, @NonNull AppCompatTextView tvReturn, @NonNull View vAirEmergencyStopModeLine, @NonNull View vImageStabilizationLine, @NonNull View wifiSetLine) {
        this.rootView = rootView;
        this.airEmergencyStopModeLayout = airEmergencyStopModeLayout;
        this.airEmergencyStopModeSpiner = airEmergencyStopModeSpiner;
        this.disconnectionBehaviorContent = disconnectionBehaviorContent;
        this.disconnectionBehaviorSwitch = disconnectionBehaviorSwitch;
        this.disconnectionBehaviorTip = disconnectionBehaviorTip;
        this.fnLayout = fnLayout;
        this.fnLine = fnLine;
        this.fnSpiner = fnSpiner;
        this.fpvModeTipContext = fpvModeTipContext;
        this.hoverProgress = hoverProgress;
        this.hubsanbleScrollview = hubsanbleScrollview;
        this.isAirEmergencyStopMode = isAirEmergencyStopMode;
        this.isImageStabilization = isImageStabilization;
        this.isImageStabilizationTip = isImageStabilizationTip;
        this.isNeedGps = isNeedGps;
        this.isNeedGpsTip = isNeedGpsTip;
        this.llAirEmergencyStopMode = llAirEmergencyStopMode;
        this.llImageStabilization = llImageStabilization;
        this.remoteControlModel = remoteControlModel;
        this.remoteControlNetwork = remoteControlNetwork;
        this.remoteControlToAir = remoteControlToAir;
        this.remoteMode = remoteMode;
        this.returnProgress = returnProgress;
        this.rlDisconnectionBehavior = rlDisconnectionBehavior;
        this.rockSetting = rockSetting;
        this.tvHover = tvHover;
        this.tvReturn = tvReturn;
        this.vAirEmergencyStopModeLine = vAirEmergencyStopModeLine;
        this.vImageStabilizationLine = vImageStabilizationLine;
        this.wifiSetLine = wifiSetLine;
    }

    @NonNull
    public static H517aSettingRemoteControlBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent and the caller must add it to a hierarchy itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static H517aSettingRemoteControlBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to LayoutInflater.inflate, which then uses parent only to build the
        // root's layout params and returns the inflated view itself. With true it would return
        // parent instead, and bind would search the wrong view.
        View root = layoutInflater.inflate(R.layout.h517a_setting_remote_control, parent, false);
        // With attachToParent true, parent must be non-null, or addView is called on null and
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so if a child is missing the exception comes after root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere from this layout. Each lookup uses
     * ViewBindings.findChildViewById, which searches the descendants of view but not view itself
     * and gives null when nothing matches. The nested ifs stop at the first null and fall through
     * to the throw at the end.
     */
    @NonNull
    public static H517aSettingRemoteControlBinding bind(@NonNull View view) {
        // Declared ahead because they are assigned inside if conditions below, where a declaration
        // cannot appear.
        View fnLine;
        View vAirEmergencyStopModeLine;
        View vImageStabilizationLine;
        // id always holds the id of the most recent lookup, so when a check fails the final throw
        // names the first view that was missing rather than a later one.
        int id = R.id.airEmergencyStopModeLayout;
        // The cast throws ClassCastException if a view with this id exists but is not a
        // LinearLayout. A missing view gives null, which passes the cast and is caught by the
        // check below.
        LinearLayout airEmergencyStopModeLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (airEmergencyStopModeLayout != null) {
            id = R.id.airEmergencyStopModeSpiner;
            AppCompatTextView airEmergencyStopModeSpiner = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (airEmergencyStopModeSpiner != null) {
                id = R.id.disconnectionBehaviorContent;
                LinearLayout disconnectionBehaviorContent = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (disconnectionBehaviorContent != null) {
                    id = R.id.disconnectionBehaviorSwitch;
                    RelativeLayout disconnectionBehaviorSwitch = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                    if (disconnectionBehaviorSwitch != null) {
                        id = R.id.disconnectionBehaviorTip;
                        AppCompatTextView disconnectionBehaviorTip = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (disconnectionBehaviorTip != null) {
                            id = R.id.fnLayout;
                            LinearLayout fnLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            // Two lookups share one condition. If fnLayout is null, && skips the
                            // assignment, id stays R.id.fnLayout, and the message names fnLayout.
                            // If fnLayout is found but fnLine is null, id was already set to
                            // R.id.fnLine inside the call, so the message names fnLine.
                            if (fnLayout != null && (fnLine = ViewBindings.findChildViewById(view, (id = R.id.fnLine))) != null) {
                                id = R.id.fnSpiner;
                                TextView fnSpiner = (TextView) ViewBindings.findChildViewById(view, id);
                                if (fnSpiner != null) {
                                    id = R.id.fpvModeTipContext;
                                    LinearLayout fpvModeTipContext = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (fpvModeTipContext != null) {
                                        id = R.id.hoverProgress;
                                        ProgressBar hoverProgress = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                        if (hoverProgress != null) {
                                            id = R.id.hubsanbleScrollview;
                                            // The scroll view is searched like any other child.
                                            // Views nested inside it are found by their own
                                            // lookups too, because the search covers all
                                            // descendants and not only direct children.
                                            ScrollView hubsanbleScrollview = (ScrollView) ViewBindings.findChildViewById(view, id);
                                            if (hubsanbleScrollview != null) {
                                                id = R.id.isAirEmergencyStopMode;
                                                ImageView isAirEmergencyStopMode = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (isAirEmergencyStopMode != null) {
                                                    id = R.id.isImageStabilization;
                                                    ImageView isImageStabilization = (ImageView) ViewBindings.findChildViewById(view, id);
                                                    if (isImageStabilization != null) {
                                                        id = R.id.isImageStabilizationTip;
                                                        AppCompatTextView isImageStabilizationTip = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                        if (isImageStabilizationTip != null) {
                                                            id = R.id.isNeedGps;
                                                            ImageView isNeedGps = (ImageView) ViewBindings.findChildViewById(view, id);
                                                            if (isNeedGps != null) {
                                                                id = R.id.isNeedGpsTip;
                                                                TextView isNeedGpsTip = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (isNeedGpsTip != null) {
                                                                    id = R.id.llAirEmergencyStopMode;
                                                                    // Cast to RelativeLayout, matching the field type; a
                                                                    // different class under this id fails with
                                                                    // ClassCastException here rather than at the null
                                                                    // check.
                                                                    RelativeLayout llAirEmergencyStopMode = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (llAirEmergencyStopMode != null) {
                                                                        id = R.id.llImageStabilization;
                                                                        LinearLayout llImageStabilization = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (llImageStabilization != null) {
                                                                            id = R.id.remoteControlModel;
                                                                            TextView remoteControlModel = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (remoteControlModel != null) {
                                                                                id = R.id.remoteControlNetwork;
                                                                                TextView remoteControlNetwork = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (remoteControlNetwork != null) {
                                                                                    id = R.id.remoteControlToAir;
                                                                                    LinearLayout remoteControlToAir = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                    if (remoteControlToAir != null) {
                                                                                        id = R.id.remoteMode;
                                                                                        // Cast to FrameLayout because this layout declares
                                                                                        // R.id.remoteMode that way; this binding is
                                                                                        // unaffected by the TextView the other layout uses
                                                                                        // for the same id.
                                                                                        FrameLayout remoteMode = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                                                        if (remoteMode != null) {
                                                                                            id = R.id.returnProgress;
                                                                                            ProgressBar returnProgress = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                                                            if (returnProgress != null) {
                                                                                                id = R.id.rlDisconnectionBehavior;
                                                                                                RelativeLayout rlDisconnectionBehavior = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                                                if (rlDisconnectionBehavior != null) {
                                                                                                    id = R.id.rockSetting;
                                                                                                    LinearLayout rockSetting = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                    if (rockSetting != null) {
                                                                                                        id = R.id.tvHover;
                                                                                                        AppCompatTextView tvHover = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (tvHover != null) {
                                                                                                            id = R.id.tvReturn;
                                                                                                            AppCompatTextView tvReturn = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                                            // Same pattern with three checks. id is updated
                                                                                                            // inside each call before its result is tested. For
                                                                                                            // example, if tvReturn and vAirEmergencyStopModeLine
                                                                                                            // are found but vImageStabilizationLine is null, id
                                                                                                            // is left at R.id.vImageStabilizationLine and the
                                                                                                            // throw names that view.
                                                                                                            if (tvReturn != null && (vAirEmergencyStopModeLine = ViewBindings.findChildViewById(view, (id = R.id.vAirEmergencyStopModeLine))) != null && (vImageStabilizationLine = ViewBindings.findChildViewById(view, (id = R.id.vImageStabilizationLine))) != null) {
                                                                                                                // Kept in a separate local, and copied into id only
                                                                                                                // after the lookup fails, below.
                                                                                                                int wifiSetLineId = R.id.wifiSetLine;
                                                                                                                View wifiSetLine = ViewBindings.findChildViewById(view, wifiSetLineId);
                                                                                                                if (wifiSetLine != null) {
                                                                                                                    // Reached only with all 30 children non-null. The
                                                                                                                    // root is cast to RelativeLayout, which throws
                                                                                                                    // ClassCastException if the layout's root is of
                                                                                                                    // another type.
                                                                                                                    return new H517aSettingRemoteControlBinding((RelativeLayout) view, airEmergencyStopModeLayout, airEmergencyStopModeSpiner, disconnectionBehaviorContent, disconnectionBehaviorSwitch, disconnectionBehaviorTip, fnLayout, fnLine, fnSpiner, fpvModeTipContext, hoverProgress, hubsanbleScrollview, isAirEmergencyStopMode, isImageStabilization, isImageStabilizationTip, isNeedGps, isNeedGpsTip, llAirEmergencyStopMode, llImageStabilization, remoteControlModel, remoteControlNetwork, remoteControlToAir, remoteMode, returnProgress, rlDisconnectionBehavior, rockSetting, tvHover, tvReturn, vAirEmergencyStopModeLine, vImageStabilizationLine, wifiSetLine);
                                                                                                                }
                                                                                                                // Needed so the throw names wifiSetLine. Without it,
                                                                                                                // id would still hold R.id.vImageStabilizationLine
                                                                                                                // from the previous lookup, and the message would
                                                                                                                // name a view that was actually found.
                                                                                                                id = wifiSetLineId;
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a required child is missing. getResourceName turns the numeric
        // id into its resource name, for example "com.alretra.drone:id/fnLine". It needs the view's
        // Resources to know that id, or getResourceName itself throws.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
