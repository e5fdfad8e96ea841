/*
 * Wraps one inflated settings layout whose root is a LinearLayout and hands callers typed, final
 * references to its child views, so they need no lookups of their own. Both inflate overloads
 * build the view tree from R.layout.h517a_setting_wifi_signal and pass the root to bind. bind
 * looks up each child by its R.id in a fixed order and stops at the first one that is absent. If
 * all are present, bind passes them to the private constructor, which stores them. If one is
 * absent, bind throws with that id's resource name, and no binding object is made.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Instances come only from bind, directly or through inflate, so a caller that holds one knows
 * every public view field below was found in the same view tree. The class keeps views and nothing
 * else: no listeners, no flags.
 */
public final class H517aSettingWifiSignalBinding implements ViewBinding {
    /**
     * Private so that callers reach it only through getRoot, which returns it typed as
     * LinearLayout; bind casts the passed root to that type before storing it here.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is final and is set once in the constructor. bind reaches the constructor
     * only after a non-null lookup for that field's id, so callers may use these fields without
     * null checks for the life of the binding.
     */
    @NonNull
    public final ImageView FPVIsOpen;

    /**
     * The declared field type is the type bind asks for in its lookup. If the layout gives this id
     * to an incompatible widget, bind fails with a ClassCastException at that lookup, before the
     * constructor runs.
     */
    @NonNull
    public final RelativeLayout FPVLay;

    /**
     * The ScrollView is held as a direct reference; the binding does not set or read its scroll
     * position.
     */
    @NonNull
    public final ScrollView aircraftScrollView;

    /**
     * Typed AppCompatTextView, so the layout must declare an AppCompatTextView or a subclass under
     * this id, or bind fails with a ClassCastException.
     */
    @NonNull
    public final AppCompatTextView authenSpiner;

    /**
     * This field and the four that follow it, plus btnAvoidanceVideoClose, are text views, while
     * pbAvoidanceVideo1 to 5 and pbAvoidanceVideoClose are separate ProgressBar fields with their
     * own lookups. The binding stores no link between a text view and a progress bar with a
     * matching suffix; any pairing lives in the caller.
     */
    @NonNull
    public final AppCompatTextView btnAvoidanceVideo1;

    @NonNull
    public final AppCompatTextView btnAvoidanceVideo2;

    @NonNull
    public final AppCompatTextView btnAvoidanceVideo3;

    @NonNull
    public final AppCompatTextView btnAvoidanceVideo4;

    @NonNull
    public final AppCompatTextView btnAvoidanceVideo5;

    @NonNull
    public final AppCompatTextView btnAvoidanceVideoClose;

    @NonNull
    public final AppCompatTextView chText;

    @NonNull
    public final RelativeLayout channelSetLay;

    @NonNull
    public final ImageView directLineBut;

    @NonNull
    public final RelativeLayout directLineLay;

    @NonNull
    public final AppCompatTextView directLineTip;

    /**
     * fpvHD, fpvLowLatencyBut, directLineBut, setShow4GBut and FPVIsOpen are plain ImageView
     * references; bind makes no change to their images or state.
     */
    @NonNull
    public final ImageView fpvHD;

    /**
     * The ProgressBar fields are stored exactly as inflated; the binding does not set their
     * visibility, progress or indeterminate state.
     */
    @NonNull
    public final ProgressBar fpvHdModeProgress;

    @NonNull
    public final ImageView fpvLowLatencyBut;

    @NonNull
    public final RelativeLayout fpvLowLatencyLay;

    @NonNull
    public final AppCompatTextView fpvLowLatencyTip;

    /**
     * Typed LinearLayout rather than a generic ViewGroup, so the layout must keep a LinearLayout,
     * or a subclass, under this id.
     */
    @NonNull
    public final LinearLayout fpvModeContent;

    @NonNull
    public final RelativeLayout fpvModeLay;

    @NonNull
    public final RelativeLayout fpvModeSwitch;

    @NonNull
    public final AppCompatTextView fpvModeTip;

    @NonNull
    public final LinearLayout fpvModeTipContext;

    @NonNull
    public final ProgressBar fpvSmoothModeProgress;

    @NonNull
    public final AppCompatTextView fpvTip;

    @NonNull
    public final RelativeLayout fpvTypeLay;

    @NonNull
    public final ProgressBar fpvUHDModeProgress;

    /**
     * A LinearLayout, unlike fpvUHDModeProgress, which is a ProgressBar under its own id; the
     * binding keeps both as separate references.
     */
    @NonNull
    public final LinearLayout llFPVUHDModeProgress;

    /**
     * The three anti-flicker progress bars are looked up by separate ids, just like the
     * tvAntiFlicker text views further down; the binding ties none of them together.
     */
    @NonNull
    public final ProgressBar pbAntiFlicker50hz;

    @NonNull
    public final ProgressBar pbAntiFlicker60hz;

    @NonNull
    public final ProgressBar pbAntiFlickerClose;

    @NonNull
    public final ProgressBar pbAvoidanceVideo1;

    @NonNull
    public final ProgressBar pbAvoidanceVideo2;

    @NonNull
    public final ProgressBar pbAvoidanceVideo3;

    @NonNull
    public final ProgressBar pbAvoidanceVideo4;

    @NonNull
    public final ProgressBar pbAvoidanceVideo5;

    @NonNull
    public final ProgressBar pbAvoidanceVideoClose;

    @NonNull
    public final RelativeLayout rlAntiFlicker;

    @NonNull
    public final RelativeLayout rlAntiFlickerBtns;

    @NonNull
    public final RelativeLayout rlAvoidanceVideo;

    @NonNull
    public final RelativeLayout rlAvoidanceVideoBtns;

    /**
     * A FrameLayout that the binding only references; nothing here adds a fragment or child view
     * to it.
     */
    @NonNull
    public final FrameLayout secondFragment;

    @NonNull
    public final ImageView setShow4GBut;

    @NonNull
    public final RelativeLayout setShow4GLay;

    @NonNull
    public final AppCompatTextView setShow4GTip;

    @NonNull
    public final AppCompatTextView tvAntiFlicker50hz;

    @NonNull
    public final AppCompatTextView tvAntiFlicker60hz;

    @NonNull
    public final AppCompatTextView tvAntiFlickerClose;

    @NonNull
    public final AppCompatTextView tvFpvHdMode;

    @NonNull
    public final AppCompatTextView tvFpvSmoothMode;

    @NonNull
    public final AppCompatTextView tvFpvUHDMode;

    /**
     * Declared as plain View, so any widget type under this id satisfies bind's lookup and no
     * ClassCastException can occur for it.
     */
    @NonNull
    public final View vAFBtnLine1;

    @NonNull
    public final View vAFBtnLine2;

    @NonNull
    public final View vAvoidanceVideoLine;

    @NonNull
    public final View vAvoidanceVideoLine1;

    @NonNull
    public final View vAvoidanceVideoLine2;

    @NonNull
    public final View vAvoidanceVideoLine3;

    @NonNull
    public final View vAvoidanceVideoLine4;

    /**
     * The last field. Its position at the end of the constructor's parameter list has to match the
     * last argument that bind passes.
     */
    @NonNull
    public final View vFpvUHDMode;

    /**
     * Private, so every instance passes bind's lookups first. The parameters are positional and
     * many share a type: swapping two AppCompatTextView or ProgressBar arguments in bind would
     * compile but put views in the wrong fields.
     */
    private H517aSettingWifiSignalBinding(@NonNull LinearLayout rootView, @NonNull ImageView FPVIsOpen,
            @NonNull RelativeLayout FPVLay, @NonNull ScrollView aircraftScrollView,
            @NonNull AppCompatTextView authenSpiner, @NonNull AppCompatTextView btnAvoidanceVideo1,
            @NonNull AppCompatTextView btnAvoidanceVideo2, @NonNull AppCompatTextView btnAvoidanceVideo3,
            @NonNull AppCompatTextView btnAvoidanceVideo4, @NonNull AppCompatTextView btnAvoidanceVideo5,
            @NonNull AppCompatTextView btnAvoidanceVideoClose, @NonNull AppCompatTextView chText,
            @NonNull RelativeLayout channelSetLay, @NonNull ImageView directLineBut,
            @NonNull RelativeLayout directLineLay, @NonNull AppCompatTextView directLineTip,
            @NonNull ImageView fpvHD, @NonNull ProgressBar fpvHdModeProgress, @NonNull ImageView fpvLowLatencyBut,
            @NonNull RelativeLayout fpvLowLatencyLay, @NonNull AppCompatTextView fpvLowLatencyTip,
            @NonNull LinearLayout fpvModeContent, @NonNull RelativeLayout fpvModeLay,
            @NonNull RelativeLayout fpvModeSwitch, @NonNull AppCompatTextView fpvModeTip,
            @NonNull LinearLayout fpvModeTipContext, @NonNull ProgressBar fpvSmoothModeProgress,
            @NonNull AppCompatTextView fpvTip, @NonNull RelativeLayout fpvTypeLay,
            @NonNull ProgressBar fpvUHDModeProgress, @NonNull LinearLayout llFPVUHDModeProgress,
            @NonNull ProgressBar pbAntiFlicker50hz, @NonNull ProgressBar pbAntiFlicker60hz,
            @NonNull ProgressBar pbAntiFlickerClose, @NonNull ProgressBar pbAvoidanceVideo1,
            @NonNull ProgressBar pbAvoidanceVideo2, @NonNull ProgressBar pbAvoidanceVideo3,
            @NonNull ProgressBar pbAvoidanceVideo4, @NonNull ProgressBar pbAvoidanceVideo5,
            @NonNull ProgressBar pbAvoidanceVideoClose, @NonNull RelativeLayout rlAntiFlicker,
            @NonNull RelativeLayout rlAntiFlickerBtns, @NonNull RelativeLayout rlAvoidanceVideo,
            @NonNull RelativeLayout rlAvoidanceVideoBtns, @NonNull FrameLayout secondFragment,
            @NonNull ImageView setShow4GBut, @NonNull RelativeLayout setShow4GLay,
            @NonNull AppCompatTextView setShow4GTip, @NonNull AppCompatTextView tvAntiFlicker50hz,
            @NonNull AppCompatTextView tvAntiFlicker60hz, @NonNull AppCompatTextView tvAntiFlickerClose,
            @NonNull AppCompatTextView tvFpvHdMode, @NonNull AppCompatTextView tvFpvSmoothMode,
            @NonNull AppCompatTextView tvFpvUHDMode, @NonNull View vAFBtnLine1, @NonNull View vAFBtnLine2,
            @NonNull View vAvoidanceVideoLine, @NonNull View vAvoidanceVideoLine1,
            @NonNull View vAvoidanceVideoLine2, @NonNull View vAvoidanceVideoLine3,
            @NonNull View vAvoidanceVideoLine4, @NonNull View vFpvUHDMode) {
        // A plain store of each argument into the field with the same name; nothing is copied,
        // wrapped or checked here, because bind has already rejected null lookups.
        this.rootView = rootView;
        this.FPVIsOpen = FPVIsOpen;
        this.FPVLay = FPVLay;
        this.aircraftScrollView = aircraftScrollView;
        this.authenSpiner = authenSpiner;
        this.btnAvoidanceVideo1 = btnAvoidanceVideo1;
        this.btnAvoidanceVideo2 = btnAvoidanceVideo2;
        this.btnAvoidanceVideo3 = btnAvoidanceVideo3;
        this.btnAvoidanceVideo4 = btnAvoidanceVideo4;
        this.btnAvoidanceVideo5 = btnAvoidanceVideo5;
        this.btnAvoidanceVideoClose = btnAvoidanceVideoClose;
        this.chText = chText;
        this.channelSetLay = channelSetLay;
        this.directLineBut = directLineBut;
        this.directLineLay = directLineLay;
        this.directLineTip = directLineTip;
        this.fpvHD = fpvHD;
        this.fpvHdModeProgress = fpvHdModeProgress;
        this.fpvLowLatencyBut = fpvLowLatencyBut;
        this.fpvLowLatencyLay = fpvLowLatencyLay;
        this.fpvLowLatencyTip = fpvLowLatencyTip;
        this.fpvModeContent = fpvModeContent;
        this.fpvModeLay = fpvModeLay;
        this.fpvModeSwitch = fpvModeSwitch;
        this.fpvModeTip = fpvModeTip;
        this.fpvModeTipContext = fpvModeTipContext;
        this.fpvSmoothModeProgress = fpvSmoothModeProgress;
        this.fpvTip = fpvTip;
        this.fpvTypeLay = fpvTypeLay;
        this.fpvUHDModeProgress = fpvUHDModeProgress;
        this.llFPVUHDModeProgress = llFPVUHDModeProgress;
        this.pbAntiFlicker50hz = pbAntiFlicker50hz;
        this.pbAntiFlicker60hz = pbAntiFlicker60hz;
        this.pbAntiFlickerClose = pbAntiFlickerClose;
        this.pbAvoidanceVideo1 = pbAvoidanceVideo1;
        this.pbAvoidanceVideo2 = pbAvoidanceVideo2;
        this.pbAvoidanceVideo3 = pbAvoidanceVideo3;
        this.pbAvoidanceVideo4 = pbAvoidanceVideo4;
        this.pbAvoidanceVideo5 = pbAvoidanceVideo5;
        this.pbAvoidanceVideoClose = pbAvoidanceVideoClose;
        this.rlAntiFlicker = rlAntiFlicker;
        this.rlAntiFlickerBtns = rlAntiFlickerBtns;
        this.rlAvoidanceVideo = rlAvoidanceVideo;
        this.rlAvoidanceVideoBtns = rlAvoidanceVideoBtns;
        this.secondFragment = secondFragment;
        this.setShow4GBut = setShow4GBut;
        this.setShow4GLay = setShow4GLay;
        this.setShow4GTip = setShow4GTip;
        this.tvAntiFlicker50hz = tvAntiFlicker50hz;
        this.tvAntiFlicker60hz = tvAntiFlicker60hz;
        this.tvAntiFlickerClose = tvAntiFlickerClose;
        this.tvFpvHdMode = tvFpvHdMode;
        this.tvFpvSmoothMode = tvFpvSmoothMode;
        this.tvFpvUHDMode = tvFpvUHDMode;
        this.vAFBtnLine1 = vAFBtnLine1;
        this.vAFBtnLine2 = vAFBtnLine2;
        this.vAvoidanceVideoLine = vAvoidanceVideoLine;
        this.vAvoidanceVideoLine1 = vAvoidanceVideoLine1;
        this.vAvoidanceVideoLine2 = vAvoidanceVideoLine2;
        this.vAvoidanceVideoLine3 = vAvoidanceVideoLine3;
        this.vAvoidanceVideoLine4 = vAvoidanceVideoLine4;
        this.vFpvUHDMode = vFpvUHDMode;
    }

    /**
     * Satisfies ViewBinding's getRoot, and narrows the return type to LinearLayout because bind
     * stored the root under that cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static H517aSettingWifiSignalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach. LayoutInflater then builds the root's
        // LayoutParams from no parent, so the root's layout_ attributes take effect only once the
        // caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H517aSettingWifiSignalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when attaching is requested. The parent, if
        // given, still supplies the LayoutParams, and the addView below does the attaching, so the
        // view is added once.
        View root = inflater.inflate(R.layout.h517a_setting_wifi_signal, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException. If bind throws after addView, the root stays attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Hands the fresh root to bind, so inflate fails in the same ways bind does when the
        // layout lacks a required id or gives one the wrong widget type.
        return bind(root);
    }

    /**
     * Accepts any view, not only one from inflate, such as a root inflated elsewhere. That root
     * must be a LinearLayout and must contain a child for each id below, or the call throws
     * instead of returning a binding.
     */
    @NonNull
    public static H517aSettingWifiSignalBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; id then holds the one that was not found.
        int id;
        // A labeled block, not a loop: each break missingId jumps past the return at the end of
        // the block to the exception code after it. The only way out of the block without a break
        // is a successful return.
        missingId: {
            // Lookup order decides which id the error names. If fpvHD and secondFragment were both
            // missing, fpvHD is checked first, id holds R.id.fpvHD when the block is left, and
            // secondFragment is never looked up.
            id = R.id.FPVIsOpen;
            // findChildViewById returns null when no view with that id is found under the root;
            // that null is what leads to the break.
            ImageView FPVIsOpen = ViewBindings.findChildViewById(rootView, id);
            if (FPVIsOpen == null) {
                break missingId;
            }

            id = R.id.FPVLay;
            RelativeLayout FPVLay = ViewBindings.findChildViewById(rootView, id);
            if (FPVLay == null) {
                break missingId;
            }

            // The generic lookup returns whatever view has this id; its assignment to a ScrollView
            // is where a type mismatch would throw.
            id = R.id.aircraftScrollView;
            ScrollView aircraftScrollView = ViewBindings.findChildViewById(rootView, id);
            if (aircraftScrollView == null) {
                break missingId;
            }

            id = R.id.authenSpiner;
            AppCompatTextView authenSpiner = ViewBindings.findChildViewById(rootView, id);
            if (authenSpiner == null) {
                break missingId;
            }

            id = R.id.btnAvoidanceVideo1;
            AppCompatTextView btnAvoidanceVideo1 = ViewBindings.findChildViewById(rootView, id);
            if (btnAvoidanceVideo1 == null) {
                break missingId;
            }

            id = R.id.btnAvoidanceVideo2;
            AppCompatTextView btnAvoidanceVideo2 = ViewBindings.findChildViewById(rootView, id);
            if (btnAvoidanceVideo2 == null) {
                break missingId;
            }

            id = R.id.btnAvoidanceVideo3;
            AppCompatTextView btnAvoidanceVideo3 = ViewBindings.findChildViewById(rootView, id);
            if (btnAvoidanceVideo3 == null) {
                break missingId;
            }

            id = R.id.btnAvoidanceVideo4;
            AppCompatTextView btnAvoidanceVideo4 = ViewBindings.findChildViewById(rootView, id);
            if (btnAvoidanceVideo4 == null) {
                break missingId;
            }

            id = R.id.btnAvoidanceVideo5;
            AppCompatTextView btnAvoidanceVideo5 = ViewBindings.findChildViewById(rootView, id);
            if (btnAvoidanceVideo5 == null) {
                break missingId;
            }

            id = R.id.btnAvoidanceVideoClose;
            AppCompatTextView btnAvoidanceVideoClose = ViewBindings.findChildViewById(rootView, id);
            if (btnAvoidanceVideoClose == null) {
                break missingId;
            }

            id = R.id.chText;
            AppCompatTextView chText = ViewBindings.findChildViewById(rootView, id);
            if (chText == null) {
                break missingId;
            }

            id = R.id.channelSetLay;
            RelativeLayout channelSetLay = ViewBindings.findChildViewById(rootView, id);
            if (channelSetLay == null) {
                break missingId;
            }

            id = R.id.directLineBut;
            ImageView directLineBut = ViewBindings.findChildViewById(rootView, id);
            if (directLineBut == null) {
                break missingId;
            }

            id = R.id.directLineLay;
            RelativeLayout directLineLay = ViewBindings.findChildViewById(rootView, id);
            if (directLineLay == null) {
                break missingId;
            }

            id = R.id.directLineTip;
            AppCompatTextView directLineTip = ViewBindings.findChildViewById(rootView, id);
            if (directLineTip == null) {
                break missingId;
            }

            // The ImageView lookups follow the same pattern: set id first, then look up and test.
            // So if a lookup returns null, id already names that view.
            id = R.id.fpvHD;
            ImageView fpvHD = ViewBindings.findChildViewById(rootView, id);
            if (fpvHD == null) {
                break missingId;
            }

            id = R.id.fpvHdModeProgress;
            ProgressBar fpvHdModeProgress = ViewBindings.findChildViewById(rootView, id);
            if (fpvHdModeProgress == null) {
                break missingId;
            }

            id = R.id.fpvLowLatencyBut;
            ImageView fpvLowLatencyBut = ViewBindings.findChildViewById(rootView, id);
            if (fpvLowLatencyBut == null) {
                break missingId;
            }

            id = R.id.fpvLowLatencyLay;
            RelativeLayout fpvLowLatencyLay = ViewBindings.findChildViewById(rootView, id);
            if (fpvLowLatencyLay == null) {
                break missingId;
            }

            id = R.id.fpvLowLatencyTip;
            AppCompatTextView fpvLowLatencyTip = ViewBindings.findChildViewById(rootView, id);
            if (fpvLowLatencyTip == null) {
                break missingId;
            }

            id = R.id.fpvModeContent;
            LinearLayout fpvModeContent = ViewBindings.findChildViewById(rootView, id);
            if (fpvModeContent == null) {
                break missingId;
            }

            id = R.id.fpvModeLay;
            RelativeLayout fpvModeLay = ViewBindings.findChildViewById(rootView, id);
            if (fpvModeLay == null) {
                break missingId;
            }

            id = R.id.fpvModeSwitch;
            RelativeLayout fpvModeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (fpvModeSwitch == null) {
                break missingId;
            }

            id = R.id.fpvModeTip;
            AppCompatTextView fpvModeTip = ViewBindings.findChildViewById(rootView, id);
            if (fpvModeTip == null) {
                break missingId;
            }

            id = R.id.fpvModeTipContext;
            LinearLayout fpvModeTipContext = ViewBindings.findChildViewById(rootView, id);
            if (fpvModeTipContext == null) {
                break missingId;
            }

            id = R.id.fpvSmoothModeProgress;
            ProgressBar fpvSmoothModeProgress = ViewBindings.findChildViewById(rootView, id);
            if (fpvSmoothModeProgress == null) {
                break missingId;
            }

            id = R.id.fpvTip;
            AppCompatTextView fpvTip = ViewBindings.findChildViewById(rootView, id);
            if (fpvTip == null) {
                break missingId;
            }

            id = R.id.fpvTypeLay;
            RelativeLayout fpvTypeLay = ViewBindings.findChildViewById(rootView, id);
            if (fpvTypeLay == null) {
                break missingId;
            }

            // fpvUHDModeProgress and llFPVUHDModeProgress are distinct ids found separately; a
            // missing one stops the chain at its own step.
            id = R.id.fpvUHDModeProgress;
            ProgressBar fpvUHDModeProgress = ViewBindings.findChildViewById(rootView, id);
            if (fpvUHDModeProgress == null) {
                break missingId;
            }

            id = R.id.llFPVUHDModeProgress;
            LinearLayout llFPVUHDModeProgress = ViewBindings.findChildViewById(rootView, id);
            if (llFPVUHDModeProgress == null) {
                break missingId;
            }

            id = R.id.pbAntiFlicker50hz;
            ProgressBar pbAntiFlicker50hz = ViewBindings.findChildViewById(rootView, id);
            if (pbAntiFlicker50hz == null) {
                break missingId;
            }

            id = R.id.pbAntiFlicker60hz;
            ProgressBar pbAntiFlicker60hz = ViewBindings.findChildViewById(rootView, id);
            if (pbAntiFlicker60hz == null) {
                break missingId;
            }

            id = R.id.pbAntiFlickerClose;
            ProgressBar pbAntiFlickerClose = ViewBindings.findChildViewById(rootView, id);
            if (pbAntiFlickerClose == null) {
                break missingId;
            }

            id = R.id.pbAvoidanceVideo1;
            ProgressBar pbAvoidanceVideo1 = ViewBindings.findChildViewById(rootView, id);
            if (pbAvoidanceVideo1 == null) {
                break missingId;
            }

            id = R.id.pbAvoidanceVideo2;
            ProgressBar pbAvoidanceVideo2 = ViewBindings.findChildViewById(rootView, id);
            if (pbAvoidanceVideo2 == null) {
                break missingId;
            }

            id = R.id.pbAvoidanceVideo3;
            ProgressBar pbAvoidanceVideo3 = ViewBindings.findChildViewById(rootView, id);
            if (pbAvoidanceVideo3 == null) {
                break missingId;
            }

            id = R.id.pbAvoidanceVideo4;
            ProgressBar pbAvoidanceVideo4 = ViewBindings.findChildViewById(rootView, id);
            if (pbAvoidanceVideo4 == null) {
                break missingId;
            }

            id = R.id.pbAvoidanceVideo5;
            ProgressBar pbAvoidanceVideo5 = ViewBindings.findChildViewById(rootView, id);
            if (pbAvoidanceVideo5 == null) {
                break missingId;
            }

            id = R.id.pbAvoidanceVideoClose;
            ProgressBar pbAvoidanceVideoClose = ViewBindings.findChildViewById(rootView, id);
            if (pbAvoidanceVideoClose == null) {
                break missingId;
            }

            id = R.id.rlAntiFlicker;
            RelativeLayout rlAntiFlicker = ViewBindings.findChildViewById(rootView, id);
            if (rlAntiFlicker == null) {
                break missingId;
            }

            id = R.id.rlAntiFlickerBtns;
            RelativeLayout rlAntiFlickerBtns = ViewBindings.findChildViewById(rootView, id);
            if (rlAntiFlickerBtns == null) {
                break missingId;
            }

            id = R.id.rlAvoidanceVideo;
            RelativeLayout rlAvoidanceVideo = ViewBindings.findChildViewById(rootView, id);
            if (rlAvoidanceVideo == null) {
                break missingId;
            }

            id = R.id.rlAvoidanceVideoBtns;
            RelativeLayout rlAvoidanceVideoBtns = ViewBindings.findChildViewById(rootView, id);
            if (rlAvoidanceVideoBtns == null) {
                break missingId;
            }

            // Only the container is fetched here; its contents, if any, are not inspected.
            id = R.id.secondFragment;
            FrameLayout secondFragment = ViewBindings.findChildViewById(rootView, id);
            if (secondFragment == null) {
                break missingId;
            }

            id = R.id.setShow4GBut;
            ImageView setShow4GBut = ViewBindings.findChildViewById(rootView, id);
            if (setShow4GBut == null) {
                break missingId;
            }

            id = R.id.setShow4GLay;
            RelativeLayout setShow4GLay = ViewBindings.findChildViewById(rootView, id);
            if (setShow4GLay == null) {
                break missingId;
            }

            id = R.id.setShow4GTip;
            AppCompatTextView setShow4GTip = ViewBindings.findChildViewById(rootView, id);
            if (setShow4GTip == null) {
                break missingId;
            }

            id = R.id.tvAntiFlicker50hz;
            AppCompatTextView tvAntiFlicker50hz = ViewBindings.findChildViewById(rootView, id);
            if (tvAntiFlicker50hz == null) {
                break missingId;
            }

            id = R.id.tvAntiFlicker60hz;
            AppCompatTextView tvAntiFlicker60hz = ViewBindings.findChildViewById(rootView, id);
            if (tvAntiFlicker60hz == null) {
                break missingId;
            }

            id = R.id.tvAntiFlickerClose;
            AppCompatTextView tvAntiFlickerClose = ViewBindings.findChildViewById(rootView, id);
            if (tvAntiFlickerClose == null) {
                break missingId;
            }

            id = R.id.tvFpvHdMode;
            AppCompatTextView tvFpvHdMode = ViewBindings.findChildViewById(rootView, id);
            if (tvFpvHdMode == null) {
                break missingId;
            }

            id = R.id.tvFpvSmoothMode;
            AppCompatTextView tvFpvSmoothMode = ViewBindings.findChildViewById(rootView, id);
            if (tvFpvSmoothMode == null) {
                break missingId;
            }

            id = R.id.tvFpvUHDMode;
            AppCompatTextView tvFpvUHDMode = ViewBindings.findChildViewById(rootView, id);
            if (tvFpvUHDMode == null) {
                break missingId;
            }

            // A plain View lookup only tests for presence, since the View type accepts any widget.
            id = R.id.vAFBtnLine1;
            View vAFBtnLine1 = ViewBindings.findChildViewById(rootView, id);
            if (vAFBtnLine1 == null) {
                break missingId;
            }

            id = R.id.vAFBtnLine2;
            View vAFBtnLine2 = ViewBindings.findChildViewById(rootView, id);
            if (vAFBtnLine2 == null) {
                break missingId;
            }

            id = R.id.vAvoidanceVideoLine;
            View vAvoidanceVideoLine = ViewBindings.findChildViewById(rootView, id);
            if (vAvoidanceVideoLine == null) {
                break missingId;
            }

            id = R.id.vAvoidanceVideoLine1;
            View vAvoidanceVideoLine1 = ViewBindings.findChildViewById(rootView, id);
            if (vAvoidanceVideoLine1 == null) {
                break missingId;
            }

            id = R.id.vAvoidanceVideoLine2;
            View vAvoidanceVideoLine2 = ViewBindings.findChildViewById(rootView, id);
            if (vAvoidanceVideoLine2 == null) {
                break missingId;
            }

            id = R.id.vAvoidanceVideoLine3;
            View vAvoidanceVideoLine3 = ViewBindings.findChildViewById(rootView, id);
            if (vAvoidanceVideoLine3 == null) {
                break missingId;
            }

            id = R.id.vAvoidanceVideoLine4;
            View vAvoidanceVideoLine4 = ViewBindings.findChildViewById(rootView, id);
            if (vAvoidanceVideoLine4 == null) {
                break missingId;
            }

            // The final check. Passing it means every view the constructor takes has been found,
            // so the return below runs.
            id = R.id.vFpvUHDMode;
            View vFpvUHDMode = ViewBindings.findChildViewById(rootView, id);
            if (vFpvUHDMode == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a LinearLayout; any other type
            // throws a ClassCastException here, after all the lookups succeeded. The argument
            // order must follow the constructor's parameter order exactly.
            return new H517aSettingWifiSignalBinding((LinearLayout) rootView, FPVIsOpen, FPVLay,
                    aircraftScrollView, authenSpiner, btnAvoidanceVideo1, btnAvoidanceVideo2,
                    btnAvoidanceVideo3, btnAvoidanceVideo4, btnAvoidanceVideo5,
                    btnAvoidanceVideoClose, chText, channelSetLay, directLineBut, directLineLay,
                    directLineTip, fpvHD, fpvHdModeProgress, fpvLowLatencyBut, fpvLowLatencyLay,
                    fpvLowLatencyTip, fpvModeContent, fpvModeLay, fpvModeSwitch, fpvModeTip,
                    fpvModeTipContext, fpvSmoothModeProgress, fpvTip, fpvTypeLay, fpvUHDModeProgress,
                    llFPVUHDModeProgress, pbAntiFlicker50hz, pbAntiFlicker60hz, pbAntiFlickerClose,
                    pbAvoidanceVideo1, pbAvoidanceVideo2, pbAvoidanceVideo3, pbAvoidanceVideo4,
                    pbAvoidanceVideo5, pbAvoidanceVideoClose, rlAntiFlicker, rlAntiFlickerBtns,
                    rlAvoidanceVideo, rlAvoidanceVideoBtns, secondFragment, setShow4GBut,
                    setShow4GLay, setShow4GTip, tvAntiFlicker50hz, tvAntiFlicker60hz,
                    tvAntiFlickerClose, tvFpvHdMode, tvFpvSmoothMode, tvFpvUHDMode, vAFBtnLine1,
                    vAFBtnLine2, vAvoidanceVideoLine, vAvoidanceVideoLine1, vAvoidanceVideoLine2,
                    vAvoidanceVideoLine3, vAvoidanceVideoLine4, vFpvUHDMode);
        }
        // Reached only through a break, so id holds the first missing view's id. getResourceName
        // turns that integer into its readable package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException carrying the readable name; there is no partial binding and no
        // null return, so callers that want to handle a missing view must catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
