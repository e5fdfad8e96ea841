/*
 * Holds typed references to the child views of the h517a_setting_remote_mode layout, with a
 * LinearLayout as the root. The inflate overloads create the layout and call bind. bind looks up
 * the 14 required children one by one, keeping the current id for its error message, and builds
 * the binding only when every lookup succeeds; otherwise it throws.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.alretra.drone.R;

/**
 * Exposes 14 public view fields and the private root through getRoot; instances are created only
 * by bind.
 */
public final class H517aSettingRemoteModeBinding implements ViewBinding {
    @NonNull
    public final TextView cloudDefault;
    /**
     * Three fields share the IndicatorSeekBar type and are cast to it in bind, which fails with
     * ClassCastException if the layout places another class under these ids.
     */
    @NonNull
    public final IndicatorSeekBar courseBar;
    @NonNull
    public final IndicatorSeekBar horizintalBar;
    @NonNull
    public final ScrollView hremodeScrollview;
    @NonNull
    public final ImageView isUnlockTakeOff;
    @NonNull
    public final AppCompatTextView isUnlockTakeOffTip;
    @NonNull
    public final LinearLayout llUnlockTakeOff;
    @NonNull
    public final TextView operatingModeSpinner;
    @NonNull
    public final LinearLayout remoteFeel;
    /**
     * Plain View fields, so bind assigns them without a cast.
     */
    @NonNull
    public final View remoteFeelLine;
    /**
     * A TextView here, although the remote-control layout binds the same R.id.remoteMode as a
     * FrameLayout; each binding casts per its own layout.
     */
    @NonNull
    public final TextView remoteMode;
    @NonNull
    public final FrameLayout settingRemodeFarme;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View vUnlockTakeOffLine;
    @NonNull
    public final IndicatorSeekBar verticalBar;

    /**
     * Returns the root as LinearLayout rather than View; bind's cast of the root guarantees that
     * type.
     */
    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Arguments are positional. The three IndicatorSeekBar parameters are not adjacent, with
     * verticalBar last, so the call in bind must keep this exact order or the seek bars end up
     * swapped without any compile error.
     */
    private H517aSettingRemoteModeBinding(@NonNull LinearLayout rootView, @NonNull TextView cloudDefault, @NonNull IndicatorSeekBar courseBar, @NonNull IndicatorSeekBar horizintalBar, @NonNull ScrollView hremodeScrollview, @NonNull ImageView isUnlockTakeOff, @NonNull AppCompatTextView isUnlockTakeOffTip, @NonNull LinearLayout llUnlockTakeOff, @NonNull TextView operatingModeSpinner, @NonNull LinearLayout remoteFeel, @NonNull View remoteFeelLine, @NonNull TextView remoteMode, @NonNull FrameLayout settingRemodeFarme, @NonNull View vUnlockTakeOffLine, @NonNull IndicatorSeekBar verticalBar) {
        this.rootView = rootView;
        this.cloudDefault = cloudDefault;
        this.courseBar = courseBar;
        this.horizintalBar = horizintalBar;
        this.hremodeScrollview = hremodeScrollview;
        this.isUnlockTakeOff = isUnlockTakeOff;
        this.isUnlockTakeOffTip = isUnlockTakeOffTip;
        this.llUnlockTakeOff = llUnlockTakeOff;
        this.operatingModeSpinner = operatingModeSpinner;
        this.remoteFeel = remoteFeel;
        this.remoteFeelLine = remoteFeelLine;
        this.remoteMode = remoteMode;
        this.settingRemodeFarme = settingRemodeFarme;
        this.vUnlockTakeOffLine = vUnlockTakeOffLine;
        this.verticalBar = verticalBar;
    }

    @NonNull
    public static H517aSettingRemoteModeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attach, so the caller must add getRoot to a hierarchy itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static H517aSettingRemoteModeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the new root, not parent; parent serves only to build the
        // root's layout params.
        View root = layoutInflater.inflate(R.layout.h517a_setting_remote_mode, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise addView is called
            // on null and throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches only the descendants of view, one id at a time. id tracks the latest lookup, so the
     * throw names the first missing child.
     */
    @NonNull
    public static H517aSettingRemoteModeBinding bind(@NonNull View view) {
        View remoteFeelLine;
        View vUnlockTakeOffLine;
        int id = R.id.cloudDefault;
        TextView cloudDefault = (TextView) ViewBindings.findChildViewById(view, id);
        if (cloudDefault != null) {
            id = R.id.courseBar;
            IndicatorSeekBar courseBar = (IndicatorSeekBar) ViewBindings.findChildViewById(view, id);
            if (courseBar != null) {
                id = R.id.horizintalBar;
                IndicatorSeekBar horizintalBar = (IndicatorSeekBar) ViewBindings.findChildViewById(view, id);
                if (horizintalBar != null) {
                    id = R.id.hremodeScrollview;
                    ScrollView hremodeScrollview = (ScrollView) ViewBindings.findChildViewById(view, id);
                    if (hremodeScrollview != null) {
                        id = R.id.isUnlockTakeOff;
                        ImageView isUnlockTakeOff = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (isUnlockTakeOff != null) {
                            id = R.id.isUnlockTakeOffTip;
                            AppCompatTextView isUnlockTakeOffTip = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (isUnlockTakeOffTip != null) {
                                id = R.id.llUnlockTakeOff;
                                LinearLayout llUnlockTakeOff = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (llUnlockTakeOff != null) {
                                    id = R.id.operatingModeSpinner;
                                    TextView operatingModeSpinner = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (operatingModeSpinner != null) {
                                        id = R.id.remoteFeel;
                                        LinearLayout remoteFeel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        // If remoteFeel is null, && skips the assignment, so id
                                        // stays R.id.remoteFeel. If only remoteFeelLine is
                                        // missing, id already equals R.id.remoteFeelLine.
                                        if (remoteFeel != null && (remoteFeelLine = ViewBindings.findChildViewById(view, (id = R.id.remoteFeelLine))) != null) {
                                            id = R.id.remoteMode;
                                            TextView remoteMode = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (remoteMode != null) {
                                                id = R.id.settingRemodeFarme;
                                                FrameLayout settingRemodeFarme = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                // Same short-circuit rule: the message names
                                                // settingRemodeFarme or vUnlockTakeOffLine,
                                                // whichever lookup failed first.
                                                if (settingRemodeFarme != null && (vUnlockTakeOffLine = ViewBindings.findChildViewById(view, (id = R.id.vUnlockTakeOffLine))) != null) {
                                                    id = R.id.verticalBar;
                                                    IndicatorSeekBar verticalBar = (IndicatorSeekBar) ViewBindings.findChildViewById(view, id);
                                                    if (verticalBar != null) {
                                                        // Reached only when all 14 lookups succeeded;
                                                        // casting the root to LinearLayout throws
                                                        // ClassCastException for any other root class.
                                                        return new H517aSettingRemoteModeBinding((LinearLayout) view, cloudDefault, courseBar, horizintalBar, hremodeScrollview, isUnlockTakeOff, isUnlockTakeOffTip, llUnlockTakeOff, operatingModeSpinner, remoteFeel, remoteFeelLine, remoteMode, settingRemodeFarme, vUnlockTakeOffLine, verticalBar);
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
        // Reached only after some lookup returned null, with id holding that child's id.
        // getResourceName resolves it through the view's Resources and throws instead if those
        // Resources do not know the id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
