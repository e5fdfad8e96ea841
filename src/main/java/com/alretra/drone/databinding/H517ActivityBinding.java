/*
 * Holds typed references to the views of the R.layout.h517_activity layout, so callers can reach
 * them without their own findViewById calls. The static inflate methods create the view tree and
 * hand its root to bind. Bind looks up each required child by id, stops at the first one that is
 * absent and throws a NullPointerException naming it. Otherwise it passes every view to the
 * private constructor, which only stores them in final fields, so a binding never changes after
 * creation. The root is kept twice, as the value of getRoot and as the public rootView field, and
 * both hold the same object. The included bz_layout is exposed as its own BizhangLayoutBinding
 * rather than as a raw view.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordalix.hbsdrone.alretra117S.autoPark.ParkingControlView;
import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.mapscaleview.MapScaleView;
import com.alretra.drone.alretraDrone.view.widgets.AlphaTextView;
import com.alretra.drone.alretraDrone.view.widgets.DelayStatusView;
import com.alretra.drone.alretraDrone.view.widgets.FilletFrameLayout;
import com.alretra.drone.alretraDrone.view.widgets.FingerDrawView;
import com.alretra.drone.alretraDrone.view.widgets.H501mCloundControlView;
import com.alretra.drone.alretraDrone.view.widgets.NotifyView;
import com.alretra.drone.alretraDrone.view.widgets.RadarSuperView;
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView;
import com.alretra.drone.widgets.CircularProgressView;

/**
 * Implements ViewBinding so code written against that interface can call getRoot. The constructor
 * is private and every field is final, so instances come only from bind, directly or through
 * inflate. Each instance holds exactly the views that were found when it was built.
 */
public final class H517ActivityBinding implements ViewBinding {
    /**
     * Backing store for getRoot. It is the same object as the public rootView field, because bind
     * passes the one root, cast to PercentFrameLayout, for both constructor arguments. The
     * trailing underscore keeps the two names apart.
     */
    @NonNull
    private final PercentFrameLayout rootView_;

    /**
     * Looked up under R.id.SlidingDrawerRight, keeping the id's leading capital. It is the first
     * lookup in bind, so a layout that lacks it is reported before any other missing view.
     */
    @NonNull
    public final PercentLinearLayout SlidingDrawerRight;

    /**
     * The declared type is a rule on the layout: the widget at R.id.airNameText must be an
     * AppCompatTextView or a subclass, or bind fails with a ClassCastException instead of the
     * missing-view exception. The same holds for every typed field below.
     */
    @NonNull
    public final AppCompatTextView airNameText;

    /**
     * Not a view but the binding of the view with id bz_layout, built by BizhangLayoutBinding.bind
     * inside this class's bind. Reach that included layout's children through this object. The
     * underscore id becomes the camelCase field name.
     */
    @NonNull
    public final BizhangLayoutBinding bzLayout;

    @NonNull
    public final FilletFrameLayout cameraCircleLay;

    @NonNull
    public final FrameLayout cameraSettingFrag;

    /**
     * Declared as plain View, so bind accepts any widget class under R.id.cameraSettingUnClick
     * without a cast failure. Callers that need a specific subclass must cast it themselves.
     */
    @NonNull
    public final View cameraSettingUnClick;

    @NonNull
    public final TextView cameraShutter;

    @NonNull
    public final TextView cameraZoom;

    @NonNull
    public final TextView cancelFocus;

    @NonNull
    public final RelativeLayout centerFocusLay;

    @NonNull
    public final TextView centerLock;

    @NonNull
    public final TextView cloudData;

    @NonNull
    public final PercentRelativeLayout container;

    @NonNull
    public final FrameLayout containerItemDetail;

    @NonNull
    public final FrameLayout containerRC;

    @NonNull
    public final PercentFrameLayout contextLay;

    @NonNull
    public final CircularProgressView cpvDelayCamProgress;

    @NonNull
    public final PercentFrameLayout delayCamLay;

    @NonNull
    public final DelayStatusView delayShow;

    @NonNull
    public final RelativeLayout detetionButton;

    @NonNull
    public final RelativeLayout detetionTest;

    /**
     * Custom widget classes such as this one are named by the layout's tags. Renaming or moving
     * such a class needs the same change in the layout, or LayoutInflater fails while inflating,
     * before bind ever runs.
     */
    @NonNull
    public final FingerDrawView fingerDrawView;

    @NonNull
    public final ImageView focusCenter;

    @NonNull
    public final RelativeLayout focusLay;

    @NonNull
    public final ImageView focusTouch;

    @NonNull
    public final TextView fpvRateInfo;

    /**
     * Found under R.id.fragment_option_head_view. The id's underscores are dropped and the words
     * camel-cased, so a text search for the field name in the layout will not find it; search for
     * the underscore form instead.
     */
    @NonNull
    public final FrameLayout fragmentOptionHeadView;

    @NonNull
    public final Button frequencyTest;

    @NonNull
    public final Button gzparamter;

    @NonNull
    public final Button h24g;

    @NonNull
    public final LinearLayout h24or58gSet;

    /**
     * This field and the next three come from underscore ids such as
     * h501m_option_head_data_fragment, following the same camelCase naming as the other fields.
     */
    @NonNull
    public final FrameLayout h501mOptionHeadDataFragment;

    @NonNull
    public final FrameLayout h501mOptionLeftFragment;

    @NonNull
    public final FrameLayout h501mOptionRightFragment;

    @NonNull
    public final FrameLayout h501mOptionRightLocationshowFragment;

    @NonNull
    public final Button h58g;

    @NonNull
    public final FrameLayout hbsSwitchs;

    /**
     * Found under R.id.alretra_501_five_mode_dialog. The digits stay in place when the underscores
     * are removed.
     */
    @NonNull
    public final FrameLayout alretra501FiveModeDialog;

    @NonNull
    public final PercentFrameLayout alretraCommDialogLay;

    @NonNull
    public final TextView alretraCommTitle;

    @NonNull
    public final PercentRelativeLayout alretraDelayCamProgress;

    @NonNull
    public final PercentFrameLayout alretraFirstShowBg;

    @NonNull
    public final FrameLayout alretraPlayCamera;

    @NonNull
    public final FrameLayout alretraRockerFrame;

    @NonNull
    public final PercentFrameLayout alretraWaypointDialogLay;

    @NonNull
    public final FrameLayout alretraZinoGridLine;

    @NonNull
    public final TextView lock;

    @NonNull
    public final FilletFrameLayout mapview;

    @NonNull
    public final PercentFrameLayout modeDialogView;

    @NonNull
    public final LinearLayout noitceLayout;

    @NonNull
    public final NotifyView notifyLayout;

    @NonNull
    public final AlphaTextView originalityGO;

    @NonNull
    public final PercentFrameLayout originalityLay;

    @NonNull
    public final PercentFrameLayout otherLay;

    @NonNull
    public final Button parkStart;

    @NonNull
    public final ParkingControlView parkingLay;

    @NonNull
    public final TextView picdealtTime;

    @NonNull
    public final ProgressBar progressBar1;

    @NonNull
    public final ProgressBar progressBar2;

    @NonNull
    public final FilletFrameLayout radarAir;

    @NonNull
    public final RaderShowView radarBg;

    @NonNull
    public final FilletFrameLayout radarButton;

    @NonNull
    public final ImageView radarChange;

    @NonNull
    public final ImageView radarChangeMap;

    @NonNull
    public final RadarSuperView radarPlane;

    @NonNull
    public final RelativeLayout rlCPV;

    @NonNull
    public final FrameLayout rockView;

    /**
     * Same object as getRoot(). It is not found by an id lookup but taken from the view passed to
     * bind, so it can never be the cause of the missing-view exception. A root of another class
     * fails the cast in bind instead.
     */
    @NonNull
    public final PercentFrameLayout rootView;

    @NonNull
    public final MapScaleView scaleView;

    @NonNull
    public final MapScaleView scaleViewZino;

    @NonNull
    public final H501mCloundControlView setCameraLay;

    @NonNull
    public final ImageView slideButtonLeft;

    /**
     * Found under R.id.sliding_drawer_content, using the same underscore-to-camelCase naming as
     * the other fields.
     */
    @NonNull
    public final FrameLayout slidingDrawerContent;

    @NonNull
    public final TextView surfaceTime;

    @NonNull
    public final FilletFrameLayout switchCircleLay;

    @NonNull
    public final ImageView thumbnailChange;

    @NonNull
    public final ImageView thumbnailMapChange;

    @NonNull
    public final TextView timerCamera;

    @NonNull
    public final TextView tofTestInfo;

    @NonNull
    public final RelativeLayout touchFocusLay;

    @NonNull
    public final TextView tvDelayCamProgress;

    @NonNull
    public final ImageView videoBg;

    @NonNull
    public final TextView wSize;

    @NonNull
    public final Button yuntaiTest;

    private H517ActivityBinding(@NonNull PercentFrameLayout rootView,
                                  @NonNull PercentLinearLayout SlidingDrawerRight,
                                  @NonNull AppCompatTextView airNameText, @NonNull BizhangLayoutBinding bzLayout,
                                  @NonNull FilletFrameLayout cameraCircleLay,
                                  @NonNull FrameLayout cameraSettingFrag, @NonNull View cameraSettingUnClick,
                                  @NonNull TextView cameraShutter, @NonNull TextView cameraZoom,
                                  @NonNull TextView cancelFocus, @NonNull RelativeLayout centerFocusLay,
                                  @NonNull TextView centerLock, @NonNull TextView cloudData,
                                  @NonNull PercentRelativeLayout container,
                                  @NonNull FrameLayout containerItemDetail, @NonNull FrameLayout containerRC,
                                  @NonNull PercentFrameLayout contextLay,
                                  @NonNull CircularProgressView cpvDelayCamProgress,
                                  @NonNull PercentFrameLayout delayCamLay, @NonNull DelayStatusView delayShow,
                                  @NonNull RelativeLayout detetionButton, @NonNull RelativeLayout detetionTest,
                                  @NonNull FingerDrawView fingerDrawView, @NonNull ImageView focusCenter,
                                  @NonNull RelativeLayout focusLay, @NonNull ImageView focusTouch,
                                  @NonNull TextView fpvRateInfo,
                                  @NonNull FrameLayout fragmentOptionHeadView, @NonNull Button frequencyTest,
                                  @NonNull Button gzparamter, @NonNull Button h24g,
                                  @NonNull LinearLayout h24or58gSet,
                                  @NonNull FrameLayout h501mOptionHeadDataFragment,
                                  @NonNull FrameLayout h501mOptionLeftFragment,
                                  @NonNull FrameLayout h501mOptionRightFragment,
                                  @NonNull FrameLayout h501mOptionRightLocationshowFragment,
                                  @NonNull Button h58g, @NonNull FrameLayout hbsSwitchs,
                                  @NonNull FrameLayout alretra501FiveModeDialog,
                                  @NonNull PercentFrameLayout alretraCommDialogLay,
                                  @NonNull TextView alretraCommTitle,
                                  @NonNull PercentRelativeLayout alretraDelayCamProgress,
                                  @NonNull PercentFrameLayout alretraFirstShowBg,
                                  @NonNull FrameLayout alretraPlayCamera, @NonNull FrameLayout alretraRockerFrame,
                                  @NonNull PercentFrameLayout alretraWaypointDialogLay,
                                  @NonNull FrameLayout alretraZinoGridLine, @NonNull TextView lock,
                                  @NonNull FilletFrameLayout mapview,
                                  @NonNull PercentFrameLayout modeDialogView,
                                  @NonNull LinearLayout noitceLayout, @NonNull NotifyView notifyLayout,
                                  @NonNull AlphaTextView originalityGO,
                                  @NonNull PercentFrameLayout originalityLay,
                                  @NonNull PercentFrameLayout otherLay, @NonNull Button parkStart,
                                  @NonNull ParkingControlView parkingLay,
                                  @NonNull TextView picdealtTime, @NonNull ProgressBar progressBar1,
                                  @NonNull ProgressBar progressBar2,
                                  @NonNull FilletFrameLayout radarAir, @NonNull RaderShowView radarBg,
                                  @NonNull FilletFrameLayout radarButton, @NonNull ImageView radarChange,
                                  @NonNull ImageView radarChangeMap, @NonNull RadarSuperView radarPlane,
                                  @NonNull RelativeLayout rlCPV, @NonNull FrameLayout rockView,
                                  @NonNull PercentFrameLayout rootView2, @NonNull MapScaleView scaleView,
                                  @NonNull MapScaleView scaleViewZino,
                                  @NonNull H501mCloundControlView setCameraLay,
                                  @NonNull ImageView slideButtonLeft,
                                  @NonNull FrameLayout slidingDrawerContent, @NonNull TextView surfaceTime,
                                  @NonNull FilletFrameLayout switchCircleLay,
                                  @NonNull ImageView thumbnailChange, @NonNull ImageView thumbnailMapChange,
                                  @NonNull TextView timerCamera, @NonNull TextView tofTestInfo,
                                  @NonNull RelativeLayout touchFocusLay,
                                  @NonNull TextView tvDelayCamProgress, @NonNull ImageView videoBg,
                                  @NonNull TextView wSize, @NonNull Button yuntaiTest) {
        // Assignments follow the parameter list one to one. A field added to the class needs a
        // matching parameter here, an assignment and an argument in bind. A final field left
        // unassigned does not compile.
        this.rootView_ = rootView;
        this.SlidingDrawerRight = SlidingDrawerRight;
        this.airNameText = airNameText;
        // Stores the nested binding, not the included view itself. Its root view is reached
        // through that binding's own accessor.
        this.bzLayout = bzLayout;
        this.cameraCircleLay = cameraCircleLay;
        this.cameraSettingFrag = cameraSettingFrag;
        this.cameraSettingUnClick = cameraSettingUnClick;
        this.cameraShutter = cameraShutter;
        this.cameraZoom = cameraZoom;
        this.cancelFocus = cancelFocus;
        this.centerFocusLay = centerFocusLay;
        this.centerLock = centerLock;
        this.cloudData = cloudData;
        this.container = container;
        this.containerItemDetail = containerItemDetail;
        this.containerRC = containerRC;
        this.contextLay = contextLay;
        this.cpvDelayCamProgress = cpvDelayCamProgress;
        this.delayCamLay = delayCamLay;
        this.delayShow = delayShow;
        this.detetionButton = detetionButton;
        this.detetionTest = detetionTest;
        this.fingerDrawView = fingerDrawView;
        this.focusCenter = focusCenter;
        this.focusLay = focusLay;
        this.focusTouch = focusTouch;
        this.fpvRateInfo = fpvRateInfo;
        this.fragmentOptionHeadView = fragmentOptionHeadView;
        this.frequencyTest = frequencyTest;
        this.gzparamter = gzparamter;
        this.h24g = h24g;
        this.h24or58gSet = h24or58gSet;
        this.h501mOptionHeadDataFragment = h501mOptionHeadDataFragment;
        this.h501mOptionLeftFragment = h501mOptionLeftFragment;
        this.h501mOptionRightFragment = h501mOptionRightFragment;
        this.h501mOptionRightLocationshowFragment = h501mOptionRightLocationshowFragment;
        this.h58g = h58g;
        this.hbsSwitchs = hbsSwitchs;
        this.alretra501FiveModeDialog = alretra501FiveModeDialog;
        this.alretraCommDialogLay = alretraCommDialogLay;
        this.alretraCommTitle = alretraCommTitle;
        this.alretraDelayCamProgress = alretraDelayCamProgress;
        this.alretraFirstShowBg = alretraFirstShowBg;
        this.alretraPlayCamera = alretraPlayCamera;
        this.alretraRockerFrame = alretraRockerFrame;
        this.alretraWaypointDialogLay = alretraWaypointDialogLay;
        this.alretraZinoGridLine = alretraZinoGridLine;
        this.lock = lock;
        this.mapview = mapview;
        this.modeDialogView = modeDialogView;
        this.noitceLayout = noitceLayout;
        this.notifyLayout = notifyLayout;
        this.originalityGO = originalityGO;
        this.originalityLay = originalityLay;
        this.otherLay = otherLay;
        this.parkStart = parkStart;
        this.parkingLay = parkingLay;
        this.picdealtTime = picdealtTime;
        this.progressBar1 = progressBar1;
        this.progressBar2 = progressBar2;
        this.radarAir = radarAir;
        this.radarBg = radarBg;
        this.radarButton = radarButton;
        this.radarChange = radarChange;
        this.radarChangeMap = radarChangeMap;
        this.radarPlane = radarPlane;
        this.rlCPV = rlCPV;
        this.rockView = rockView;
        // The parameter is named rootView2 because rootView already names the first parameter,
        // which feeds rootView_. Both carry the same root object.
        this.rootView = rootView2;
        this.scaleView = scaleView;
        this.scaleViewZino = scaleViewZino;
        this.setCameraLay = setCameraLay;
        this.slideButtonLeft = slideButtonLeft;
        this.slidingDrawerContent = slidingDrawerContent;
        this.surfaceTime = surfaceTime;
        this.switchCircleLay = switchCircleLay;
        this.thumbnailChange = thumbnailChange;
        this.thumbnailMapChange = thumbnailMapChange;
        this.timerCamera = timerCamera;
        this.tofTestInfo = tofTestInfo;
        this.touchFocusLay = touchFocusLay;
        this.tvDelayCamProgress = tvDelayCamProgress;
        this.videoBg = videoBg;
        this.wSize = wSize;
        this.yuntaiTest = yuntaiTest;
    }

    /**
     * Narrows the ViewBinding return type to PercentFrameLayout, so callers can use percent-layout
     * features without a cast. When the binding was inflated detached, this is the view to pass to
     * setContentView or add to a parent.
     */
    @Override
    @NonNull
    public PercentFrameLayout getRoot() {
        return rootView_;
    }

    /**
     * Inflates with no parent and no attachment. With a null parent, LayoutInflater cannot turn
     * the root element's layout_ attributes into LayoutParams. The caller must attach getRoot()
     * itself, for example via setContentView, which supplies its own parameters.
     */
    @NonNull
    public static H517ActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing attachToParent false is what keeps the null parent from being dereferenced in
        // the three-argument overload.
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and, when asked, adds the root to parent afterwards,
     * so bind always works on the new root rather than on parent. A non-null parent still lets
     * LayoutInflater build LayoutParams for the root when attachToParent is false. If
     * attachToParent is true, parent must be non-null, since addView is called on it directly.
     */
    @NonNull
    public static H517ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The false here matters. With true, LayoutInflater returns parent instead of the inflated
        // root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.h517_activity, parent, false);
        if (attachToParent) {
            // The root is added before bind runs. If bind then throws, the root stays attached to
            // parent even though no binding is returned.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects the root of an h517_activity tree, either freshly inflated or taken from an activity
     * after setContentView. Each lookup stores its id before searching, so when a search returns
     * null, the break leaves id holding the view that failed. The code after the labeled block
     * turns that id into a name for the exception. Lookups run in the order shown, so only the
     * first absent view is reported even when several are missing.
     */
    @NonNull
    public static H517ActivityBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is read only after the labeled block, where
        // it names the view that was not found.
        int id;
        // Every failed lookup leaves this block with break, and the block's only normal exit is
        // the return at its end. So the statements after the block run only when a view is
        // missing.
        missingId: {
            id = R.id.SlidingDrawerRight;
            // findChildViewById searches the descendants of rootView, not rootView itself, and its
            // generic result is cast to the variable's type at this assignment. A view with this
            // id but another class throws a ClassCastException here rather than reaching the
            // missing-view path.
            PercentLinearLayout slidingDrawerRight = ViewBindings.findChildViewById(rootView, id);
            if (slidingDrawerRight == null) {
                break missingId;
            }

            id = R.id.airNameText;
            AppCompatTextView airNameText = ViewBindings.findChildViewById(rootView, id);
            if (airNameText == null) {
                break missingId;
            }

            // The included layout is first found as a plain View, because only its presence is
            // checked here. Its children are resolved by its own binding class on the next step.
            id = R.id.bz_layout;
            View bzLayout = ViewBindings.findChildViewById(rootView, id);
            if (bzLayout == null) {
                break missingId;
            }
            // Any exception thrown while binding the included layout leaves this method unchanged.
            // It is not turned into the missing-view message below, and the lookups after this
            // point do not run.
            BizhangLayoutBinding bindingBzLayout = BizhangLayoutBinding.bind(bzLayout);

            id = R.id.cameraCircleLay;
            FilletFrameLayout cameraCircleLay = ViewBindings.findChildViewById(rootView, id);
            if (cameraCircleLay == null) {
                break missingId;
            }

            id = R.id.cameraSettingFrag;
            FrameLayout cameraSettingFrag = ViewBindings.findChildViewById(rootView, id);
            if (cameraSettingFrag == null) {
                break missingId;
            }

            // No cast narrows this result beyond View, so the type rule that applies to the other
            // lookups does not apply to this one.
            id = R.id.cameraSettingUnClick;
            View cameraSettingUnClick = ViewBindings.findChildViewById(rootView, id);
            if (cameraSettingUnClick == null) {
                break missingId;
            }

            id = R.id.cameraShutter;
            TextView cameraShutter = ViewBindings.findChildViewById(rootView, id);
            if (cameraShutter == null) {
                break missingId;
            }

            id = R.id.cameraZoom;
            TextView cameraZoom = ViewBindings.findChildViewById(rootView, id);
            if (cameraZoom == null) {
                break missingId;
            }

            id = R.id.cancelFocus;
            TextView cancelFocus = ViewBindings.findChildViewById(rootView, id);
            if (cancelFocus == null) {
                break missingId;
            }

            id = R.id.centerFocusLay;
            RelativeLayout centerFocusLay = ViewBindings.findChildViewById(rootView, id);
            if (centerFocusLay == null) {
                break missingId;
            }

            id = R.id.centerLock;
            TextView centerLock = ViewBindings.findChildViewById(rootView, id);
            if (centerLock == null) {
                break missingId;
            }

            id = R.id.cloudData;
            TextView cloudData = ViewBindings.findChildViewById(rootView, id);
            if (cloudData == null) {
                break missingId;
            }

            id = R.id.container;
            PercentRelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.containerItemDetail;
            FrameLayout containerItemDetail = ViewBindings.findChildViewById(rootView, id);
            if (containerItemDetail == null) {
                break missingId;
            }

            id = R.id.containerRC;
            FrameLayout containerRC = ViewBindings.findChildViewById(rootView, id);
            if (containerRC == null) {
                break missingId;
            }

            id = R.id.contextLay;
            PercentFrameLayout contextLay = ViewBindings.findChildViewById(rootView, id);
            if (contextLay == null) {
                break missingId;
            }

            id = R.id.cpvDelayCamProgress;
            CircularProgressView cpvDelayCamProgress = ViewBindings.findChildViewById(rootView, id);
            if (cpvDelayCamProgress == null) {
                break missingId;
            }

            id = R.id.delayCamLay;
            PercentFrameLayout delayCamLay = ViewBindings.findChildViewById(rootView, id);
            if (delayCamLay == null) {
                break missingId;
            }

            id = R.id.delayShow;
            DelayStatusView delayShow = ViewBindings.findChildViewById(rootView, id);
            if (delayShow == null) {
                break missingId;
            }

            id = R.id.detetionButton;
            RelativeLayout detetionButton = ViewBindings.findChildViewById(rootView, id);
            if (detetionButton == null) {
                break missingId;
            }

            id = R.id.detetionTest;
            RelativeLayout detetionTest = ViewBindings.findChildViewById(rootView, id);
            if (detetionTest == null) {
                break missingId;
            }

            id = R.id.fingerDrawView;
            FingerDrawView fingerDrawView = ViewBindings.findChildViewById(rootView, id);
            if (fingerDrawView == null) {
                break missingId;
            }

            id = R.id.focusCenter;
            ImageView focusCenter = ViewBindings.findChildViewById(rootView, id);
            if (focusCenter == null) {
                break missingId;
            }

            id = R.id.focusLay;
            RelativeLayout focusLay = ViewBindings.findChildViewById(rootView, id);
            if (focusLay == null) {
                break missingId;
            }

            id = R.id.focusTouch;
            ImageView focusTouch = ViewBindings.findChildViewById(rootView, id);
            if (focusTouch == null) {
                break missingId;
            }

            id = R.id.fpvRateInfo;
            TextView fpvRateInfo = ViewBindings.findChildViewById(rootView, id);
            if (fpvRateInfo == null) {
                break missingId;
            }

            // The lookup uses the underscore id while the local and the field use the camelCase
            // name. Keep both in step when renaming the id in the layout.
            id = R.id.fragment_option_head_view;
            FrameLayout fragmentOptionHeadView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentOptionHeadView == null) {
                break missingId;
            }

            id = R.id.frequencyTest;
            Button frequencyTest = ViewBindings.findChildViewById(rootView, id);
            if (frequencyTest == null) {
                break missingId;
            }

            id = R.id.gzparamter;
            Button gzparamter = ViewBindings.findChildViewById(rootView, id);
            if (gzparamter == null) {
                break missingId;
            }

            id = R.id.h24g;
            Button h24g = ViewBindings.findChildViewById(rootView, id);
            if (h24g == null) {
                break missingId;
            }

            id = R.id.h24or58gSet;
            LinearLayout h24or58gSet = ViewBindings.findChildViewById(rootView, id);
            if (h24or58gSet == null) {
                break missingId;
            }

            // These four lookups, down to the locationshow fragment, each need their own id to be
            // present. One missing container stops the whole bind, even if the other three exist.
            id = R.id.h501m_option_head_data_fragment;
            FrameLayout h501mOptionHeadDataFragment = ViewBindings.findChildViewById(rootView, id);
            if (h501mOptionHeadDataFragment == null) {
                break missingId;
            }

            id = R.id.h501m_option_left_fragment;
            FrameLayout h501mOptionLeftFragment = ViewBindings.findChildViewById(rootView, id);
            if (h501mOptionLeftFragment == null) {
                break missingId;
            }

            id = R.id.h501m_option_right_fragment;
            FrameLayout h501mOptionRightFragment = ViewBindings.findChildViewById(rootView, id);
            if (h501mOptionRightFragment == null) {
                break missingId;
            }

            id = R.id.h501m_option_right_locationshow_fragment;
            FrameLayout h501mOptionRightLocationshowFragment = ViewBindings.findChildViewById(rootView, id);
            if (h501mOptionRightLocationshowFragment == null) {
                break missingId;
            }

            id = R.id.h58g;
            Button h58g = ViewBindings.findChildViewById(rootView, id);
            if (h58g == null) {
                break missingId;
            }

            id = R.id.hbsSwitchs;
            FrameLayout hbsSwitchs = ViewBindings.findChildViewById(rootView, id);
            if (hbsSwitchs == null) {
                break missingId;
            }

            // Digits in the id are kept as they are in the local name. Only the underscores
            // disappear.
            id = R.id.alretra_501_five_mode_dialog;
            FrameLayout alretra501FiveModeDialog = ViewBindings.findChildViewById(rootView, id);
            if (alretra501FiveModeDialog == null) {
                break missingId;
            }

            id = R.id.alretraCommDialogLay;
            PercentFrameLayout alretraCommDialogLay = ViewBindings.findChildViewById(rootView, id);
            if (alretraCommDialogLay == null) {
                break missingId;
            }

            id = R.id.alretraCommTitle;
            TextView alretraCommTitle = ViewBindings.findChildViewById(rootView, id);
            if (alretraCommTitle == null) {
                break missingId;
            }

            id = R.id.alretraDelayCamProgress;
            PercentRelativeLayout alretraDelayCamProgress = ViewBindings.findChildViewById(rootView, id);
            if (alretraDelayCamProgress == null) {
                break missingId;
            }

            id = R.id.alretraFirstShowBg;
            PercentFrameLayout alretraFirstShowBg = ViewBindings.findChildViewById(rootView, id);
            if (alretraFirstShowBg == null) {
                break missingId;
            }

            id = R.id.alretraPlayCamera;
            FrameLayout alretraPlayCamera = ViewBindings.findChildViewById(rootView, id);
            if (alretraPlayCamera == null) {
                break missingId;
            }

            id = R.id.alretraRockerFrame;
            FrameLayout alretraRockerFrame = ViewBindings.findChildViewById(rootView, id);
            if (alretraRockerFrame == null) {
                break missingId;
            }

            id = R.id.alretraWaypointDialogLay;
            PercentFrameLayout alretraWaypointDialogLay = ViewBindings.findChildViewById(rootView, id);
            if (alretraWaypointDialogLay == null) {
                break missingId;
            }

            id = R.id.alretraZinoGridLine;
            FrameLayout alretraZinoGridLine = ViewBindings.findChildViewById(rootView, id);
            if (alretraZinoGridLine == null) {
                break missingId;
            }

            id = R.id.lock;
            TextView lock = ViewBindings.findChildViewById(rootView, id);
            if (lock == null) {
                break missingId;
            }

            // Lookups continue in alphabetical order of the id names, apart from the mixed-case
            // ids above. New lookups are best inserted in that order, so the reported missing id
            // stays predictable.
            id = R.id.mapview;
            FilletFrameLayout mapview = ViewBindings.findChildViewById(rootView, id);
            if (mapview == null) {
                break missingId;
            }

            id = R.id.modeDialogView;
            PercentFrameLayout modeDialogView = ViewBindings.findChildViewById(rootView, id);
            if (modeDialogView == null) {
                break missingId;
            }

            id = R.id.noitceLayout;
            LinearLayout noitceLayout = ViewBindings.findChildViewById(rootView, id);
            if (noitceLayout == null) {
                break missingId;
            }

            id = R.id.notifyLayout;
            NotifyView notifyLayout = ViewBindings.findChildViewById(rootView, id);
            if (notifyLayout == null) {
                break missingId;
            }

            id = R.id.originalityGO;
            AlphaTextView originalityGO = ViewBindings.findChildViewById(rootView, id);
            if (originalityGO == null) {
                break missingId;
            }

            id = R.id.originalityLay;
            PercentFrameLayout originalityLay = ViewBindings.findChildViewById(rootView, id);
            if (originalityLay == null) {
                break missingId;
            }

            id = R.id.otherLay;
            PercentFrameLayout otherLay = ViewBindings.findChildViewById(rootView, id);
            if (otherLay == null) {
                break missingId;
            }

            id = R.id.parkStart;
            Button parkStart = ViewBindings.findChildViewById(rootView, id);
            if (parkStart == null) {
                break missingId;
            }

            id = R.id.parkingLay;
            ParkingControlView parkingLay = ViewBindings.findChildViewById(rootView, id);
            if (parkingLay == null) {
                break missingId;
            }

            id = R.id.picdealtTime;
            TextView picdealtTime = ViewBindings.findChildViewById(rootView, id);
            if (picdealtTime == null) {
                break missingId;
            }

            id = R.id.progressBar1;
            ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar1 == null) {
                break missingId;
            }

            id = R.id.progressBar2;
            ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar2 == null) {
                break missingId;
            }

            id = R.id.radarAir;
            FilletFrameLayout radarAir = ViewBindings.findChildViewById(rootView, id);
            if (radarAir == null) {
                break missingId;
            }

            id = R.id.radarBg;
            RaderShowView radarBg = ViewBindings.findChildViewById(rootView, id);
            if (radarBg == null) {
                break missingId;
            }

            id = R.id.radarButton;
            FilletFrameLayout radarButton = ViewBindings.findChildViewById(rootView, id);
            if (radarButton == null) {
                break missingId;
            }

            id = R.id.radarChange;
            ImageView radarChange = ViewBindings.findChildViewById(rootView, id);
            if (radarChange == null) {
                break missingId;
            }

            id = R.id.radarChangeMap;
            ImageView radarChangeMap = ViewBindings.findChildViewById(rootView, id);
            if (radarChangeMap == null) {
                break missingId;
            }

            id = R.id.radarPlane;
            RadarSuperView radarPlane = ViewBindings.findChildViewById(rootView, id);
            if (radarPlane == null) {
                break missingId;
            }

            id = R.id.rlCPV;
            RelativeLayout rlCPV = ViewBindings.findChildViewById(rootView, id);
            if (rlCPV == null) {
                break missingId;
            }

            id = R.id.rockView;
            FrameLayout rockView = ViewBindings.findChildViewById(rootView, id);
            if (rockView == null) {
                break missingId;
            }

            // The root is not looked up by id. It is the view passed in, narrowed to
            // PercentFrameLayout for the public rootView field. A root of any other class throws a
            // ClassCastException here, but only after every earlier lookup has already succeeded.
            PercentFrameLayout rootView2 = (PercentFrameLayout) rootView;

            id = R.id.scaleView;
            MapScaleView scaleView = ViewBindings.findChildViewById(rootView, id);
            if (scaleView == null) {
                break missingId;
            }

            id = R.id.scaleViewZino;
            MapScaleView scaleViewZino = ViewBindings.findChildViewById(rootView, id);
            if (scaleViewZino == null) {
                break missingId;
            }

            id = R.id.setCameraLay;
            H501mCloundControlView setCameraLay = ViewBindings.findChildViewById(rootView, id);
            if (setCameraLay == null) {
                break missingId;
            }

            id = R.id.slideButtonLeft;
            ImageView slideButtonLeft = ViewBindings.findChildViewById(rootView, id);
            if (slideButtonLeft == null) {
                break missingId;
            }

            // Another underscore id, sliding_drawer_content, whose local name is camel-cased.
            id = R.id.sliding_drawer_content;
            FrameLayout slidingDrawerContent = ViewBindings.findChildViewById(rootView, id);
            if (slidingDrawerContent == null) {
                break missingId;
            }

            id = R.id.surfaceTime;
            TextView surfaceTime = ViewBindings.findChildViewById(rootView, id);
            if (surfaceTime == null) {
                break missingId;
            }

            id = R.id.switchCircleLay;
            FilletFrameLayout switchCircleLay = ViewBindings.findChildViewById(rootView, id);
            if (switchCircleLay == null) {
                break missingId;
            }

            id = R.id.thumbnailChange;
            ImageView thumbnailChange = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailChange == null) {
                break missingId;
            }

            id = R.id.thumbnailMapChange;
            ImageView thumbnailMapChange = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailMapChange == null) {
                break missingId;
            }

            id = R.id.timerCamera;
            TextView timerCamera = ViewBindings.findChildViewById(rootView, id);
            if (timerCamera == null) {
                break missingId;
            }

            id = R.id.tofTestInfo;
            TextView tofTestInfo = ViewBindings.findChildViewById(rootView, id);
            if (tofTestInfo == null) {
                break missingId;
            }

            id = R.id.touchFocusLay;
            RelativeLayout touchFocusLay = ViewBindings.findChildViewById(rootView, id);
            if (touchFocusLay == null) {
                break missingId;
            }

            id = R.id.tvDelayCamProgress;
            TextView tvDelayCamProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvDelayCamProgress == null) {
                break missingId;
            }

            id = R.id.videoBg;
            ImageView videoBg = ViewBindings.findChildViewById(rootView, id);
            if (videoBg == null) {
                break missingId;
            }

            id = R.id.wSize;
            TextView wSize = ViewBindings.findChildViewById(rootView, id);
            if (wSize == null) {
                break missingId;
            }

            // Last lookup. Only when it succeeds is every required view known to be present, and
            // control falls through to the return.
            id = R.id.yuntaiTest;
            Button yuntaiTest = ViewBindings.findChildViewById(rootView, id);
            if (yuntaiTest == null) {
                break missingId;
            }

            // The root is cast again for the first argument. It already passed the same cast
            // above, so this cannot fail, and both root arguments end up as the same object.
            // Arguments must follow the constructor's parameter order exactly.
            return new H517ActivityBinding((PercentFrameLayout) rootView, slidingDrawerRight, airNameText,
                    bindingBzLayout, cameraCircleLay, cameraSettingFrag, cameraSettingUnClick,
                    cameraShutter, cameraZoom, cancelFocus, centerFocusLay, centerLock, cloudData,
                    container, containerItemDetail, containerRC, contextLay, cpvDelayCamProgress,
                    delayCamLay, delayShow, detetionButton, detetionTest, fingerDrawView, focusCenter,
                    focusLay, focusTouch, fpvRateInfo, fragmentOptionHeadView, frequencyTest, gzparamter,
                    h24g, h24or58gSet, h501mOptionHeadDataFragment, h501mOptionLeftFragment,
                    h501mOptionRightFragment, h501mOptionRightLocationshowFragment, h58g, hbsSwitchs,
                    alretra501FiveModeDialog, alretraCommDialogLay, alretraCommTitle, alretraDelayCamProgress,
                    alretraFirstShowBg, alretraPlayCamera, alretraRockerFrame, alretraWaypointDialogLay,
                    alretraZinoGridLine, lock, mapview, modeDialogView, noitceLayout, notifyLayout,
                    originalityGO, originalityLay, otherLay, parkStart, parkingLay, picdealtTime,
                    progressBar1, progressBar2, radarAir, radarBg, radarButton, radarChange,
                    radarChangeMap, radarPlane, rlCPV, rockView, rootView2, scaleView, scaleViewZino,
                    setCameraLay, slideButtonLeft, slidingDrawerContent, surfaceTime, switchCircleLay,
                    thumbnailChange, thumbnailMapChange, timerCamera, tofTestInfo, touchFocusLay,
                    tvDelayCamProgress, videoBg, wSize, yuntaiTest);
        }
        // Reached only through a break, with id holding the failed lookup's id. getResourceName
        // returns the package:type/entry form, so a missing cameraZoom gives a name ending in
        // id/cameraZoom. The exception message then makes clear which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is unchecked, so callers are not forced to catch it. It signals a
        // layout that lacks a view this binding requires, for example a resource-qualified copy of
        // h517_activity that leaves out one of these ids.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
