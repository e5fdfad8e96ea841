/*
 * Binds the h517a_setting_aircraft layout to typed view references. Both inflate overloads turn
 * the layout resource into a view tree and end in bind, which can also be called on a tree
 * inflated elsewhere. bind looks up each required child by ID and hands the results to a private
 * constructor that stores them in public final fields. Binding is all or nothing: the first ID not
 * found stops the walk and an exception naming it is thrown, so a partly filled object is never
 * returned. The h501mSettingHead child is wrapped in its own binding, and the root must be a
 * RelativeLayout.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.alretra.drone.R;

/**
 * Each instance holds the root plus one final reference per required child. Instances come only
 * from bind, so every view reference in them was checked non-null against the root given to bind.
 * Views are not looked up again later, so replacing a view in the tree after binding leaves the
 * field pointing at the old one.
 */
public final class H517aSettingAircraftBinding implements ViewBinding {
    /**
     * Like the other public fields, TOFLay is written once in the constructor and never
     * reassigned. The reference is final but the view is not, so callers change visibility, text
     * or listeners through these fields without another lookup.
     */
    public final LinearLayout TOFLay;
    public final ImageView TOFOption;
    public final TextView TOFTip;
    /**
     * aFCloseProgress, airStopProgress and bypassProgress are ProgressBars held next to the
     * AppCompatTextView fields tvAFCloseBtn, tvAirStopBtn and tvBypassBtn. The binding keeps no
     * relation between any two fields, so any coupling between these views lives in the code that
     * uses the binding.
     */
    public final ProgressBar aFCloseProgress;
    public final TextView advancedSettings;
    public final ProgressBar airStopProgress;
    public final ScrollView aircraftScrollView;
    public final TextView appControl;
    /**
     * This field is a FrameLayout container only; whatever is placed inside it at run time is not
     * reflected in this binding.
     */
    public final FrameLayout aricraftFragment;
    public final LinearLayout assistedFlightLay;
    public final TextView assistedFlightTip;
    public final TextView batteryCycleNumber;
    public final LinearLayout batteryCycleNumberLay;
    /**
     * Fields typed as plain View, like this one, accept any element class under their ID, so the
     * layout can change that element's class without touching this file. Narrower types such as
     * LinearLayout or ImageView would need matching edits here and in bind.
     */
    public final View batteryCycleNumberLine;
    public final View batteryLine;
    public final TextView batteryVersion;
    public final LinearLayout batteryVersionLay;
    public final View batteryVersionLine;
    public final ProgressBar bypassProgress;
    public final LinearLayout bzOperateContent;
    /**
     * bzOperateRoot is a RelativeLayout distinct from the binding's own root, and getRoot never
     * returns it.
     */
    public final RelativeLayout bzOperateRoot;
    public final AppCompatTextView callCalibrationGeomagnetic;
    public final TextView cancelBindingStstus;
    public final TextView cloudVersion;
    public final TextView compassContent;
    public final AppCompatTextView compassHorizontalCalibration;
    public final LinearLayout compassLay;
    public final TextView compassText;
    public final TextView describBindingStstus;
    public final LinearLayout flyHeightRuleLay;
    public final ImageView flyHeightRuleOption;
    public final LinearLayout glLay;
    public final ImageView glOption;
    public final TextView glQuality;
    public final LinearLayout glQualityLay;
    public final TextView glTip;
    /**
     * gpsTestTimeout is an EditText, so callers can read typed input from it. bind neither reads
     * nor validates its text, so its initial content is whatever the layout sets.
     */
    public final EditText gpsTestTimeout;
    /**
     * Unlike the other fields, this one holds a binding and not a view. It is the result of
     * passing the view found under R.id.h501mSettingHead to H501mSettingHeadBinding.bind, and the
     * included views are reached through its fields.
     */
    public final H501mSettingHeadBinding h501mSettingHead;
    public final View horCalLine;
    public final LinearLayout hsmLay;
    public final ImageView hsmOption;
    public final TextView hsmTip;
    public final LinearLayout hubsnaAirVersion;
    public final ImageView imgAFLable;
    public final ImageView imgAFTipLable;
    public final LinearLayout imgAssistedFlightLay;
    public final AppCompatTextView imuCalibration;
    public final TextView imuContent;
    public final LinearLayout imuLay;
    public final View imuLine;
    public final LinearLayout imuTLay;
    public final TextView imuTemperature;
    public final TextView imuText;
    public final ImageView isCloseCourseLamp;
    public final ImageView isCloseESCTip;
    public final ImageView ivAirGroundClearance;
    public final LinearLayout lightLayout;
    public final View lightLine;
    public final TextView lightSpiner;
    public final LinearLayout llAirGroundClearance;
    public final LinearLayout llApron;
    public final LinearLayout llRemotelyRID;
    public final ImageView lowBatteryImage;
    public final LinearLayout lowBatteryLay;
    public final TextView lowBatteryTip;
    public final LinearLayout maxFlyHeightLay;
    /**
     * IndicatorSeekBar comes from the imported library, not the platform. The layout element under
     * this ID, and the one under turnBackHeightSeekBar, must be that class or a subclass, or the
     * typed assignment in bind throws ClassCastException instead of reporting a missing view.
     */
    public final IndicatorSeekBar maxFlyHeightSeekBar;
    public final LinearLayout miniReturnHeightLay;
    public final View miniReturnline;
    public final ImageView openAutoPark;
    public final LinearLayout otherAuthentication;
    public final TextView otherAuthenticationStatus;
    public final LinearLayout otherSetting;
    public final TextView parameterSpinners;
    public final LinearLayout powerLay;
    public final View powerLine;
    public final ImageView powerOption;
    public final LinearLayout powerSetLay;
    public final TextView powerTip;
    public final LinearLayout qsmLay;
    public final ImageView qsmOption;
    public final TextView qsmTip;
    public final TextView settingAirModel517a;
    public final TextView showGPSPrecision;
    /**
     * This field is a Spinner, whereas lightSpiner and parameterSpinners are TextViews. The types
     * follow the layout elements, so code using those two fields gets only TextView methods.
     */
    public final Spinner spinner2;
    public final TextView startBinding;
    public final TextView startGPSTest;
    public final TextView tly;
    public final AppCompatTextView tlyCalibration;
    public final LinearLayout tlyLay;
    public final View tlyLine;
    public final IndicatorSeekBar turnBackHeightSeekBar;
    public final AppCompatTextView tvAFCloseBtn;
    public final TextView tvAirGroundClearanceTip;
    public final AppCompatTextView tvAirStopBtn;
    public final AppCompatTextView tvBypassBtn;
    public final View vAFBtnLine1;
    public final View vAFBtnLine2;
    public final View vAirGroundClearance;
    public final View vTOF;
    public final LinearLayout waypointParameterSetting517;
    public final LinearLayout windLay;
    public final ImageView windOption;
    public final TextView windTip;
    public final TextView zhinanzhen;
    public final LinearLayout zhinanzhenLay;
    public final View zhinanzhenLine;
    /**
     * This field is private, unlike the child fields, and is exposed only through getRoot. It is
     * the same object bind received, already cast to RelativeLayout.
     */
    private final RelativeLayout rootView;

    /**
     * The constructor is private so that bind is the only way to build an instance. It checks
     * nothing itself, so the non-null guarantee rests entirely on bind. Its parameter order must
     * match the argument list in bind exactly: many neighbouring parameters share a type, and
     * swapping two of them would still compile while tying each field to the wrong view.
     */
    private H517aSettingAircraftBinding(RelativeLayout rootView, LinearLayout TOFLay, ImageView TOFOption, TextView TOFTip, ProgressBar aFCloseProgress, TextView advancedSettings, ProgressBar airStopProgress, ScrollView aircraftScrollView, TextView appControl, FrameLayout aricraftFragment, LinearLayout assistedFlightLay, TextView assistedFlightTip, TextView batteryCycleNumber, LinearLayout batteryCycleNumberLay, View batteryCycleNumberLine, View batteryLine, TextView batteryVersion, LinearLayout batteryVersionLay, View batteryVersionLine, ProgressBar bypassProgress, LinearLayout bzOperateContent, RelativeLayout bzOperateRoot, AppCompatTextView callCalibrationGeomagnetic, TextView cancelBindingStstus, TextView cloudVersion, TextView compassContent, AppCompatTextView compassHorizontalCalibration, LinearLayout compassLay, TextView compassText, TextView describBindingStstus, LinearLayout flyHeightRuleLay, ImageView flyHeightRuleOption, LinearLayout glLay, ImageView glOption, TextView glQuality, LinearLayout glQualityLay, TextView glTip, EditText gpsTestTimeout, H501mSettingHeadBinding h501mSettingHead, View horCalLine, LinearLayout hsmLay, ImageView hsmOption, TextView hsmTip, LinearLayout hubsnaAirVersion, ImageView imgAFLable, ImageView imgAFTipLable, LinearLayout imgAssistedFlightLay, AppCompatTextView imuCalibration, TextView imuContent, LinearLayout imuLay, View imuLine, LinearLayout imuTLay, TextView imuTemperature, TextView imuText, ImageView isCloseCourseLamp, ImageView isCloseESCTip, ImageView ivAirGroundClearance, LinearLayout lightLayout, View lightLine, TextView lightSpiner, LinearLayout llAirGroundClearance, LinearLayout llApron, LinearLayout llRemotelyRID, ImageView lowBatteryImage, LinearLayout lowBatteryLay, TextView lowBatteryTip, LinearLayout maxFlyHeightLay, IndicatorSeekBar maxFlyHeightSeekBar, LinearLayout miniReturnHeightLay, View miniReturnline, ImageView openAutoPark, LinearLayout otherAuthentication, TextView otherAuthenticationStatus, LinearLayout otherSetting, TextView parameterSpinners, LinearLayout powerLay, View powerLine, ImageView powerOption, LinearLayout powerSetLay, TextView powerTip, LinearLayout qsmLay, ImageView qsmOption, TextView qsmTip, TextView settingAirModel517a, TextView showGPSPrecision, Spinner spinner2, TextView startBinding, TextView startGPSTest, TextView tly, AppCompatTextView tlyCalibration, LinearLayout tlyLay, View tlyLine, IndicatorSeekBar turnBackHeightSeekBar, AppCompatTextView tvAFCloseBtn, TextView tvAirGroundClearanceTip, AppCompatTextView tvAirStopBtn, AppCompatTextView tvBypassBtn, View vAFBtnLine1, View vAFBtnLine2, View vAirGroundClearance, View vTOF, LinearLayout waypointParameterSetting517, LinearLayout windLay, ImageView windOption, TextView windTip, TextView zhinanzhen, LinearLayout zhinanzhenLay, View zhinanzhenLine) {
        this.rootView = rootView;
        // Adding a view to this binding takes four matching edits: a field, a parameter with its
        // assignment here, a lookup in bind, and an argument at the same position in bind's
        // constructor call.
        this.TOFLay = TOFLay;
        this.TOFOption = TOFOption;
        this.TOFTip = TOFTip;
        this.aFCloseProgress = aFCloseProgress;
        this.advancedSettings = advancedSettings;
        this.airStopProgress = airStopProgress;
        this.aircraftScrollView = aircraftScrollView;
        this.appControl = appControl;
        this.aricraftFragment = aricraftFragment;
        this.assistedFlightLay = assistedFlightLay;
        this.assistedFlightTip = assistedFlightTip;
        this.batteryCycleNumber = batteryCycleNumber;
        this.batteryCycleNumberLay = batteryCycleNumberLay;
        this.batteryCycleNumberLine = batteryCycleNumberLine;
        this.batteryLine = batteryLine;
        this.batteryVersion = batteryVersion;
        this.batteryVersionLay = batteryVersionLay;
        this.batteryVersionLine = batteryVersionLine;
        this.bypassProgress = bypassProgress;
        this.bzOperateContent = bzOperateContent;
        this.bzOperateRoot = bzOperateRoot;
        this.callCalibrationGeomagnetic = callCalibrationGeomagnetic;
        this.cancelBindingStstus = cancelBindingStstus;
        this.cloudVersion = cloudVersion;
        this.compassContent = compassContent;
        this.compassHorizontalCalibration = compassHorizontalCalibration;
        this.compassLay = compassLay;
        this.compassText = compassText;
        this.describBindingStstus = describBindingStstus;
        this.flyHeightRuleLay = flyHeightRuleLay;
        this.flyHeightRuleOption = flyHeightRuleOption;
        this.glLay = glLay;
        this.glOption = glOption;
        this.glQuality = glQuality;
        this.glQualityLay = glQualityLay;
        this.glTip = glTip;
        this.gpsTestTimeout = gpsTestTimeout;
        // Stores the nested binding object passed in by bind, so the included views stay grouped
        // under it.
        this.h501mSettingHead = h501mSettingHead;
        this.horCalLine = horCalLine;
        this.hsmLay = hsmLay;
        this.hsmOption = hsmOption;
        this.hsmTip = hsmTip;
        this.hubsnaAirVersion = hubsnaAirVersion;
        this.imgAFLable = imgAFLable;
        this.imgAFTipLable = imgAFTipLable;
        this.imgAssistedFlightLay = imgAssistedFlightLay;
        this.imuCalibration = imuCalibration;
        this.imuContent = imuContent;
        this.imuLay = imuLay;
        this.imuLine = imuLine;
        this.imuTLay = imuTLay;
        this.imuTemperature = imuTemperature;
        this.imuText = imuText;
        this.isCloseCourseLamp = isCloseCourseLamp;
        this.isCloseESCTip = isCloseESCTip;
        this.ivAirGroundClearance = ivAirGroundClearance;
        this.lightLayout = lightLayout;
        this.lightLine = lightLine;
        this.lightSpiner = lightSpiner;
        this.llAirGroundClearance = llAirGroundClearance;
        this.llApron = llApron;
        this.llRemotelyRID = llRemotelyRID;
        this.lowBatteryImage = lowBatteryImage;
        this.lowBatteryLay = lowBatteryLay;
        this.lowBatteryTip = lowBatteryTip;
        this.maxFlyHeightLay = maxFlyHeightLay;
        this.maxFlyHeightSeekBar = maxFlyHeightSeekBar;
        this.miniReturnHeightLay = miniReturnHeightLay;
        this.miniReturnline = miniReturnline;
        this.openAutoPark = openAutoPark;
        this.otherAuthentication = otherAuthentication;
        this.otherAuthenticationStatus = otherAuthenticationStatus;
        this.otherSetting = otherSetting;
        this.parameterSpinners = parameterSpinners;
        this.powerLay = powerLay;
        this.powerLine = powerLine;
        this.powerOption = powerOption;
        this.powerSetLay = powerSetLay;
        this.powerTip = powerTip;
        this.qsmLay = qsmLay;
        this.qsmOption = qsmOption;
        this.qsmTip = qsmTip;
        this.settingAirModel517a = settingAirModel517a;
        this.showGPSPrecision = showGPSPrecision;
        this.spinner2 = spinner2;
        this.startBinding = startBinding;
        this.startGPSTest = startGPSTest;
        this.tly = tly;
        this.tlyCalibration = tlyCalibration;
        this.tlyLay = tlyLay;
        this.tlyLine = tlyLine;
        this.turnBackHeightSeekBar = turnBackHeightSeekBar;
        this.tvAFCloseBtn = tvAFCloseBtn;
        this.tvAirGroundClearanceTip = tvAirGroundClearanceTip;
        this.tvAirStopBtn = tvAirStopBtn;
        this.tvBypassBtn = tvBypassBtn;
        this.vAFBtnLine1 = vAFBtnLine1;
        this.vAFBtnLine2 = vAFBtnLine2;
        this.vAirGroundClearance = vAirGroundClearance;
        this.vTOF = vTOF;
        this.waypointParameterSetting517 = waypointParameterSetting517;
        this.windLay = windLay;
        this.windOption = windOption;
        this.windTip = windTip;
        this.zhinanzhen = zhinanzhen;
        this.zhinanzhenLay = zhinanzhenLay;
        this.zhinanzhenLine = zhinanzhenLine;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, so callers get the concrete root
     * without a cast. It returns the stored reference, and no lookup happens here.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root gets no layout parameters from any parent and is
     * returned detached. The caller must add it to a hierarchy itself.
     */
    public static H517aSettingAircraftBinding inflate(LayoutInflater inflater) {
        // The null parent never reaches addView, because the attach branch in the three-argument
        // overload is skipped when attachToParent is false.
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is used even when attachToParent is false, because LayoutInflater then
     * builds the root's layout parameters from that parent's type. Passing attachToParent true
     * with a null parent fails with NullPointerException at addView.
     */
    public static H517aSettingAircraftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false because, with true, LayoutInflater returns parent instead
        // of the layout's own root. bind would then search the wrong view and cast it to
        // RelativeLayout.
        View root = inflater.inflate(R.layout.h517a_setting_aircraft, parent, false);
        // attachToParent decides only whether addView runs. It never changes what is returned,
        // which is always the binding for the inflated root.
        if (attachToParent) {
            // Attachment is done here by hand, after inflation, so the inflated root and not
            // parent is what flows on to bind.
            parent.addView(root);
        }
        // bind runs after addView, so when a required view is missing, the root is already a child
        // of parent at the moment the exception is thrown.
        return bind(root);
    }

    /**
     * Accepts any view tree inflated from this layout, not only the result of inflate, and sets no
     * listeners, text or visibility itself. After every child lookup succeeds, it casts rootView
     * to RelativeLayout, so a root of another class throws ClassCastException only at that last
     * step.
     */
    public static H517aSettingAircraftBinding bind(View rootView) {
        // Each required view is looked up in turn; the first one missing ends the
        // lookup and its ID is reported in the exception below.
        int id;
        // Every null check breaks out of this labeled block, skipping the remaining lookups and
        // the return and landing on the error code after it. id is declared just above, outside
        // the block, and is rewritten before each lookup, so after a break it still holds the ID
        // that failed. The label and the later String variable share the name missingId without
        // conflict, because Java keeps labels and variables in separate namespaces.
        missingId: {
            // The order is fixed, so when several views are absent only the first is reported. For
            // example, with both glTip and windTip missing, id is R.id.glTip at the break, the
            // message names glTip, and windTip is never checked.
            id = R.id.TOFLay;
            // findChildViewById has a generic return type inferred from the declared variable, so
            // this assignment carries an implicit cast. A view with this ID but a different class
            // throws ClassCastException here instead of taking the missing-view path.
            LinearLayout TOFLay = ViewBindings.findChildViewById(rootView, id);
            // If rootView is not a ViewGroup, findChildViewById returns null for every ID. bind
            // then stops at this first check and reports TOFLay as missing, without ever reaching
            // the RelativeLayout cast.
            if (TOFLay == null) {
                break missingId;
            }

            id = R.id.TOFOption;
            ImageView TOFOption = ViewBindings.findChildViewById(rootView, id);
            if (TOFOption == null) {
                break missingId;
            }

            id = R.id.TOFTip;
            TextView TOFTip = ViewBindings.findChildViewById(rootView, id);
            // A null result, here as for every lookup, means the ID occurs nowhere among
            // rootView's descendants. The root itself is never matched, so giving the root one of
            // these IDs would not satisfy the lookup.
            if (TOFTip == null) {
                break missingId;
            }

            id = R.id.aFCloseProgress;
            ProgressBar aFCloseProgress = ViewBindings.findChildViewById(rootView, id);
            if (aFCloseProgress == null) {
                break missingId;
            }

            id = R.id.advancedSettings;
            TextView advancedSettings = ViewBindings.findChildViewById(rootView, id);
            if (advancedSettings == null) {
                break missingId;
            }

            id = R.id.airStopProgress;
            ProgressBar airStopProgress = ViewBindings.findChildViewById(rootView, id);
            if (airStopProgress == null) {
                break missingId;
            }

            id = R.id.aircraftScrollView;
            // Views nested inside this scroll view are still found by the later lookups, because
            // each search covers the whole subtree below rootView and not only its direct
            // children.
            ScrollView aircraftScrollView = ViewBindings.findChildViewById(rootView, id);
            if (aircraftScrollView == null) {
                break missingId;
            }

            id = R.id.appControl;
            TextView appControl = ViewBindings.findChildViewById(rootView, id);
            if (appControl == null) {
                break missingId;
            }

            id = R.id.aricraftFragment;
            FrameLayout aricraftFragment = ViewBindings.findChildViewById(rootView, id);
            if (aricraftFragment == null) {
                break missingId;
            }

            id = R.id.assistedFlightLay;
            // Containers and the views inside them, such as assistedFlightLay and
            // assistedFlightTip, are each looked up from rootView rather than from their
            // container. A view can therefore move to another container in the layout without any
            // change here.
            LinearLayout assistedFlightLay = ViewBindings.findChildViewById(rootView, id);
            if (assistedFlightLay == null) {
                break missingId;
            }

            id = R.id.assistedFlightTip;
            // If an ID occurs more than once under the root, the first match wins. Children of
            // rootView are tried in order and each search goes depth first, so a view earlier in
            // the layout hides later ones with the same ID.
            TextView assistedFlightTip = ViewBindings.findChildViewById(rootView, id);
            if (assistedFlightTip == null) {
                break missingId;
            }

            id = R.id.batteryCycleNumber;
            TextView batteryCycleNumber = ViewBindings.findChildViewById(rootView, id);
            if (batteryCycleNumber == null) {
                break missingId;
            }

            id = R.id.batteryCycleNumberLay;
            LinearLayout batteryCycleNumberLay = ViewBindings.findChildViewById(rootView, id);
            if (batteryCycleNumberLay == null) {
                break missingId;
            }

            id = R.id.batteryCycleNumberLine;
            View batteryCycleNumberLine = ViewBindings.findChildViewById(rootView, id);
            if (batteryCycleNumberLine == null) {
                break missingId;
            }

            id = R.id.batteryLine;
            View batteryLine = ViewBindings.findChildViewById(rootView, id);
            if (batteryLine == null) {
                break missingId;
            }

            id = R.id.batteryVersion;
            TextView batteryVersion = ViewBindings.findChildViewById(rootView, id);
            if (batteryVersion == null) {
                break missingId;
            }

            id = R.id.batteryVersionLay;
            LinearLayout batteryVersionLay = ViewBindings.findChildViewById(rootView, id);
            if (batteryVersionLay == null) {
                break missingId;
            }

            id = R.id.batteryVersionLine;
            View batteryVersionLine = ViewBindings.findChildViewById(rootView, id);
            if (batteryVersionLine == null) {
                break missingId;
            }

            id = R.id.bypassProgress;
            ProgressBar bypassProgress = ViewBindings.findChildViewById(rootView, id);
            if (bypassProgress == null) {
                break missingId;
            }

            id = R.id.bzOperateContent;
            LinearLayout bzOperateContent = ViewBindings.findChildViewById(rootView, id);
            if (bzOperateContent == null) {
                break missingId;
            }

            id = R.id.bzOperateRoot;
            RelativeLayout bzOperateRoot = ViewBindings.findChildViewById(rootView, id);
            if (bzOperateRoot == null) {
                break missingId;
            }

            // The resource ID here is callCalibration_geomagnetic, while the variable and field
            // are callCalibrationGeomagnetic; likewise hor_cal_line below maps to horCalLine. The
            // missing-view message reports the resource name, so search the layout for that form.
            id = R.id.callCalibration_geomagnetic;
            AppCompatTextView callCalibrationGeomagnetic = ViewBindings.findChildViewById(rootView, id);
            if (callCalibrationGeomagnetic == null) {
                break missingId;
            }

            id = R.id.cancelBindingStstus;
            TextView cancelBindingStstus = ViewBindings.findChildViewById(rootView, id);
            if (cancelBindingStstus == null) {
                break missingId;
            }

            id = R.id.cloudVersion;
            TextView cloudVersion = ViewBindings.findChildViewById(rootView, id);
            if (cloudVersion == null) {
                break missingId;
            }

            id = R.id.compassContent;
            TextView compassContent = ViewBindings.findChildViewById(rootView, id);
            if (compassContent == null) {
                break missingId;
            }

            id = R.id.compassHorizontalCalibration;
            AppCompatTextView compassHorizontalCalibration = ViewBindings.findChildViewById(rootView, id);
            if (compassHorizontalCalibration == null) {
                break missingId;
            }

            id = R.id.compassLay;
            LinearLayout compassLay = ViewBindings.findChildViewById(rootView, id);
            if (compassLay == null) {
                break missingId;
            }

            id = R.id.compassText;
            TextView compassText = ViewBindings.findChildViewById(rootView, id);
            if (compassText == null) {
                break missingId;
            }

            id = R.id.describBindingStstus;
            TextView describBindingStstus = ViewBindings.findChildViewById(rootView, id);
            if (describBindingStstus == null) {
                break missingId;
            }

            id = R.id.flyHeightRuleLay;
            LinearLayout flyHeightRuleLay = ViewBindings.findChildViewById(rootView, id);
            if (flyHeightRuleLay == null) {
                break missingId;
            }

            id = R.id.flyHeightRuleOption;
            ImageView flyHeightRuleOption = ViewBindings.findChildViewById(rootView, id);
            if (flyHeightRuleOption == null) {
                break missingId;
            }

            id = R.id.glLay;
            LinearLayout glLay = ViewBindings.findChildViewById(rootView, id);
            if (glLay == null) {
                break missingId;
            }

            id = R.id.glOption;
            ImageView glOption = ViewBindings.findChildViewById(rootView, id);
            if (glOption == null) {
                break missingId;
            }

            id = R.id.glQuality;
            TextView glQuality = ViewBindings.findChildViewById(rootView, id);
            if (glQuality == null) {
                break missingId;
            }

            id = R.id.glQualityLay;
            LinearLayout glQualityLay = ViewBindings.findChildViewById(rootView, id);
            if (glQualityLay == null) {
                break missingId;
            }

            id = R.id.glTip;
            TextView glTip = ViewBindings.findChildViewById(rootView, id);
            if (glTip == null) {
                break missingId;
            }

            id = R.id.gpsTestTimeout;
            // An EditText is required here, and the lookup depends only on the ID and the class,
            // not on whether the element is enabled or focusable.
            EditText gpsTestTimeout = ViewBindings.findChildViewById(rootView, id);
            if (gpsTestTimeout == null) {
                break missingId;
            }

            id = R.id.h501mSettingHead;
            // The include's root is fetched as a plain View because only its presence matters
            // here. Its contents are handled by the nested binding's own bind on the next line.
            View h501mSettingHead = ViewBindings.findChildViewById(rootView, id);
            if (h501mSettingHead == null) {
                // If the include's root is absent, the break happens before the nested bind is
                // ever called.
                break missingId;
            }
            // This nested bind runs in the middle of the walk, before hor_cal_line and the later
            // IDs are checked. Anything it throws propagates out of this method unchanged, because
            // nothing here catches it.
            H501mSettingHeadBinding binding_h501mSettingHead = H501mSettingHeadBinding.bind(h501mSettingHead);

            id = R.id.hor_cal_line;
            View horCalLine = ViewBindings.findChildViewById(rootView, id);
            if (horCalLine == null) {
                break missingId;
            }

            id = R.id.hsmLay;
            LinearLayout hsmLay = ViewBindings.findChildViewById(rootView, id);
            if (hsmLay == null) {
                break missingId;
            }

            id = R.id.hsmOption;
            ImageView hsmOption = ViewBindings.findChildViewById(rootView, id);
            if (hsmOption == null) {
                break missingId;
            }

            id = R.id.hsmTip;
            TextView hsmTip = ViewBindings.findChildViewById(rootView, id);
            if (hsmTip == null) {
                break missingId;
            }

            id = R.id.hubsnaAirVersion;
            LinearLayout hubsnaAirVersion = ViewBindings.findChildViewById(rootView, id);
            if (hubsnaAirVersion == null) {
                break missingId;
            }

            id = R.id.imgAFLable;
            ImageView imgAFLable = ViewBindings.findChildViewById(rootView, id);
            if (imgAFLable == null) {
                break missingId;
            }

            id = R.id.imgAFTipLable;
            ImageView imgAFTipLable = ViewBindings.findChildViewById(rootView, id);
            if (imgAFTipLable == null) {
                break missingId;
            }

            id = R.id.imgAssistedFlightLay;
            LinearLayout imgAssistedFlightLay = ViewBindings.findChildViewById(rootView, id);
            if (imgAssistedFlightLay == null) {
                break missingId;
            }

            id = R.id.imuCalibration;
            // An AppCompatTextView is required at run time. Whether a TextView element in the
            // layout qualifies depends on the LayoutInflater used: an AppCompat-aware inflater
            // substitutes AppCompatTextView, while a plain inflater leaves a TextView, which fails
            // the cast here.
            AppCompatTextView imuCalibration = ViewBindings.findChildViewById(rootView, id);
            if (imuCalibration == null) {
                break missingId;
            }

            id = R.id.imuContent;
            TextView imuContent = ViewBindings.findChildViewById(rootView, id);
            if (imuContent == null) {
                break missingId;
            }

            id = R.id.imuLay;
            LinearLayout imuLay = ViewBindings.findChildViewById(rootView, id);
            if (imuLay == null) {
                break missingId;
            }

            id = R.id.imuLine;
            View imuLine = ViewBindings.findChildViewById(rootView, id);
            if (imuLine == null) {
                break missingId;
            }

            id = R.id.imuTLay;
            LinearLayout imuTLay = ViewBindings.findChildViewById(rootView, id);
            if (imuTLay == null) {
                break missingId;
            }

            id = R.id.imuTemperature;
            TextView imuTemperature = ViewBindings.findChildViewById(rootView, id);
            if (imuTemperature == null) {
                break missingId;
            }

            id = R.id.imuText;
            TextView imuText = ViewBindings.findChildViewById(rootView, id);
            if (imuText == null) {
                break missingId;
            }

            id = R.id.isCloseCourseLamp;
            ImageView isCloseCourseLamp = ViewBindings.findChildViewById(rootView, id);
            if (isCloseCourseLamp == null) {
                break missingId;
            }

            id = R.id.isCloseESCTip;
            ImageView isCloseESCTip = ViewBindings.findChildViewById(rootView, id);
            if (isCloseESCTip == null) {
                break missingId;
            }

            id = R.id.ivAirGroundClearance;
            ImageView ivAirGroundClearance = ViewBindings.findChildViewById(rootView, id);
            if (ivAirGroundClearance == null) {
                break missingId;
            }

            id = R.id.lightLayout;
            LinearLayout lightLayout = ViewBindings.findChildViewById(rootView, id);
            if (lightLayout == null) {
                break missingId;
            }

            id = R.id.lightLine;
            View lightLine = ViewBindings.findChildViewById(rootView, id);
            if (lightLine == null) {
                break missingId;
            }

            id = R.id.lightSpiner;
            TextView lightSpiner = ViewBindings.findChildViewById(rootView, id);
            if (lightSpiner == null) {
                break missingId;
            }

            id = R.id.llAirGroundClearance;
            LinearLayout llAirGroundClearance = ViewBindings.findChildViewById(rootView, id);
            if (llAirGroundClearance == null) {
                break missingId;
            }

            id = R.id.llApron;
            LinearLayout llApron = ViewBindings.findChildViewById(rootView, id);
            if (llApron == null) {
                break missingId;
            }

            id = R.id.llRemotelyRID;
            LinearLayout llRemotelyRID = ViewBindings.findChildViewById(rootView, id);
            if (llRemotelyRID == null) {
                break missingId;
            }

            id = R.id.lowBatteryImage;
            ImageView lowBatteryImage = ViewBindings.findChildViewById(rootView, id);
            if (lowBatteryImage == null) {
                break missingId;
            }

            id = R.id.lowBatteryLay;
            LinearLayout lowBatteryLay = ViewBindings.findChildViewById(rootView, id);
            if (lowBatteryLay == null) {
                break missingId;
            }

            id = R.id.lowBatteryTip;
            TextView lowBatteryTip = ViewBindings.findChildViewById(rootView, id);
            if (lowBatteryTip == null) {
                break missingId;
            }

            id = R.id.maxFlyHeightLay;
            LinearLayout maxFlyHeightLay = ViewBindings.findChildViewById(rootView, id);
            if (maxFlyHeightLay == null) {
                break missingId;
            }

            id = R.id.maxFlyHeightSeekBar;
            // If the library view class cannot be created, LayoutInflater throws InflateException
            // during inflate, so bind never runs. A tree passed to bind directly has already
            // passed that stage.
            IndicatorSeekBar maxFlyHeightSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (maxFlyHeightSeekBar == null) {
                break missingId;
            }

            id = R.id.miniReturnHeightLay;
            LinearLayout miniReturnHeightLay = ViewBindings.findChildViewById(rootView, id);
            if (miniReturnHeightLay == null) {
                break missingId;
            }

            id = R.id.miniReturnline;
            View miniReturnline = ViewBindings.findChildViewById(rootView, id);
            if (miniReturnline == null) {
                break missingId;
            }

            // openAutoPark is an ImageView, and bind sets no image or selected state on it or on
            // any other ImageView field.
            id = R.id.openAutoPark;
            ImageView openAutoPark = ViewBindings.findChildViewById(rootView, id);
            if (openAutoPark == null) {
                break missingId;
            }

            id = R.id.otherAuthentication;
            LinearLayout otherAuthentication = ViewBindings.findChildViewById(rootView, id);
            if (otherAuthentication == null) {
                break missingId;
            }

            id = R.id.otherAuthenticationStatus;
            TextView otherAuthenticationStatus = ViewBindings.findChildViewById(rootView, id);
            if (otherAuthenticationStatus == null) {
                break missingId;
            }

            id = R.id.otherSetting;
            LinearLayout otherSetting = ViewBindings.findChildViewById(rootView, id);
            if (otherSetting == null) {
                break missingId;
            }

            id = R.id.parameterSpinners;
            TextView parameterSpinners = ViewBindings.findChildViewById(rootView, id);
            if (parameterSpinners == null) {
                break missingId;
            }

            id = R.id.powerLay;
            LinearLayout powerLay = ViewBindings.findChildViewById(rootView, id);
            if (powerLay == null) {
                break missingId;
            }

            id = R.id.powerLine;
            View powerLine = ViewBindings.findChildViewById(rootView, id);
            if (powerLine == null) {
                break missingId;
            }

            id = R.id.powerOption;
            ImageView powerOption = ViewBindings.findChildViewById(rootView, id);
            if (powerOption == null) {
                break missingId;
            }

            id = R.id.powerSetLay;
            LinearLayout powerSetLay = ViewBindings.findChildViewById(rootView, id);
            if (powerSetLay == null) {
                break missingId;
            }

            id = R.id.powerTip;
            TextView powerTip = ViewBindings.findChildViewById(rootView, id);
            if (powerTip == null) {
                break missingId;
            }

            id = R.id.qsmLay;
            LinearLayout qsmLay = ViewBindings.findChildViewById(rootView, id);
            if (qsmLay == null) {
                break missingId;
            }

            id = R.id.qsmOption;
            ImageView qsmOption = ViewBindings.findChildViewById(rootView, id);
            if (qsmOption == null) {
                break missingId;
            }

            id = R.id.qsmTip;
            TextView qsmTip = ViewBindings.findChildViewById(rootView, id);
            if (qsmTip == null) {
                break missingId;
            }

            id = R.id.settingAirModel517a;
            TextView settingAirModel517a = ViewBindings.findChildViewById(rootView, id);
            if (settingAirModel517a == null) {
                break missingId;
            }

            id = R.id.showGPSPrecision;
            TextView showGPSPrecision = ViewBindings.findChildViewById(rootView, id);
            if (showGPSPrecision == null) {
                break missingId;
            }

            id = R.id.spinner2;
            Spinner spinner2 = ViewBindings.findChildViewById(rootView, id);
            if (spinner2 == null) {
                break missingId;
            }

            id = R.id.startBinding;
            TextView startBinding = ViewBindings.findChildViewById(rootView, id);
            if (startBinding == null) {
                break missingId;
            }

            id = R.id.startGPSTest;
            TextView startGPSTest = ViewBindings.findChildViewById(rootView, id);
            if (startGPSTest == null) {
                break missingId;
            }

            // tly is a TextView, while tlyCalibration is an AppCompatTextView and tlyLay is a
            // LinearLayout. Each lookup is typed separately, so a class change in the layout for
            // one of them touches only its own field, parameter and lookup.
            id = R.id.tly;
            TextView tly = ViewBindings.findChildViewById(rootView, id);
            if (tly == null) {
                break missingId;
            }

            id = R.id.tlyCalibration;
            AppCompatTextView tlyCalibration = ViewBindings.findChildViewById(rootView, id);
            if (tlyCalibration == null) {
                break missingId;
            }

            id = R.id.tlyLay;
            LinearLayout tlyLay = ViewBindings.findChildViewById(rootView, id);
            if (tlyLay == null) {
                break missingId;
            }

            id = R.id.tlyLine;
            View tlyLine = ViewBindings.findChildViewById(rootView, id);
            if (tlyLine == null) {
                break missingId;
            }

            id = R.id.turnBackHeightSeekBar;
            IndicatorSeekBar turnBackHeightSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (turnBackHeightSeekBar == null) {
                break missingId;
            }

            // tvAFCloseBtn, tvAirStopBtn and tvBypassBtn are bound as AppCompatTextView, not
            // Button. bind attaches no click listeners, so their behaviour comes entirely from the
            // code that uses the binding.
            id = R.id.tvAFCloseBtn;
            AppCompatTextView tvAFCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvAFCloseBtn == null) {
                break missingId;
            }

            id = R.id.tvAirGroundClearanceTip;
            TextView tvAirGroundClearanceTip = ViewBindings.findChildViewById(rootView, id);
            if (tvAirGroundClearanceTip == null) {
                break missingId;
            }

            id = R.id.tvAirStopBtn;
            AppCompatTextView tvAirStopBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvAirStopBtn == null) {
                break missingId;
            }

            id = R.id.tvBypassBtn;
            AppCompatTextView tvBypassBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvBypassBtn == null) {
                break missingId;
            }

            id = R.id.vAFBtnLine1;
            // vAFBtnLine1 and vAFBtnLine2 rely on distinct IDs. If the layout gave both the same
            // ID, both lookups would return the same first match, and the second view would never
            // be bound.
            View vAFBtnLine1 = ViewBindings.findChildViewById(rootView, id);
            if (vAFBtnLine1 == null) {
                break missingId;
            }

            id = R.id.vAFBtnLine2;
            View vAFBtnLine2 = ViewBindings.findChildViewById(rootView, id);
            if (vAFBtnLine2 == null) {
                break missingId;
            }

            id = R.id.vAirGroundClearance;
            View vAirGroundClearance = ViewBindings.findChildViewById(rootView, id);
            if (vAirGroundClearance == null) {
                break missingId;
            }

            id = R.id.vTOF;
            View vTOF = ViewBindings.findChildViewById(rootView, id);
            if (vTOF == null) {
                break missingId;
            }

            id = R.id.waypointParameterSetting517;
            LinearLayout waypointParameterSetting517 = ViewBindings.findChildViewById(rootView, id);
            if (waypointParameterSetting517 == null) {
                break missingId;
            }

            id = R.id.windLay;
            LinearLayout windLay = ViewBindings.findChildViewById(rootView, id);
            if (windLay == null) {
                break missingId;
            }

            id = R.id.windOption;
            ImageView windOption = ViewBindings.findChildViewById(rootView, id);
            if (windOption == null) {
                break missingId;
            }

            id = R.id.windTip;
            TextView windTip = ViewBindings.findChildViewById(rootView, id);
            if (windTip == null) {
                break missingId;
            }

            id = R.id.zhinanzhen;
            TextView zhinanzhen = ViewBindings.findChildViewById(rootView, id);
            if (zhinanzhen == null) {
                break missingId;
            }

            id = R.id.zhinanzhenLay;
            LinearLayout zhinanzhenLay = ViewBindings.findChildViewById(rootView, id);
            if (zhinanzhenLay == null) {
                break missingId;
            }

            id = R.id.zhinanzhenLine;
            // This is the last lookup. Once it passes, every required view has been found, and
            // only the RelativeLayout cast in the return can still fail.
            View zhinanzhenLine = ViewBindings.findChildViewById(rootView, id);
            if (zhinanzhenLine == null) {
                break missingId;
            }

            // The cast of rootView is the only check of the root's class. Arguments follow the
            // same order as the lookups and the constructor's parameters, and
            // binding_h501mSettingHead, not the raw h501mSettingHead view, fills that slot.
            return new H517aSettingAircraftBinding((RelativeLayout) rootView, TOFLay, TOFOption,
                    TOFTip, aFCloseProgress, advancedSettings, airStopProgress, aircraftScrollView,
                    appControl, aricraftFragment, assistedFlightLay, assistedFlightTip,
                    batteryCycleNumber, batteryCycleNumberLay, batteryCycleNumberLine, batteryLine,
                    batteryVersion, batteryVersionLay, batteryVersionLine, bypassProgress,
                    bzOperateContent, bzOperateRoot, callCalibrationGeomagnetic, cancelBindingStstus,
                    cloudVersion, compassContent, compassHorizontalCalibration, compassLay,
                    compassText, describBindingStstus, flyHeightRuleLay, flyHeightRuleOption,
                    glLay, glOption, glQuality, glQualityLay, glTip, gpsTestTimeout,
                    binding_h501mSettingHead, horCalLine, hsmLay, hsmOption, hsmTip, hubsnaAirVersion,
                    imgAFLable, imgAFTipLable, imgAssistedFlightLay, imuCalibration, imuContent,
                    imuLay, imuLine, imuTLay, imuTemperature, imuText, isCloseCourseLamp,
                    isCloseESCTip, ivAirGroundClearance, lightLayout, lightLine, lightSpiner,
                    llAirGroundClearance, llApron, llRemotelyRID, lowBatteryImage, lowBatteryLay,
                    lowBatteryTip, maxFlyHeightLay, maxFlyHeightSeekBar, miniReturnHeightLay,
                    miniReturnline, openAutoPark, otherAuthentication, otherAuthenticationStatus,
                    otherSetting, parameterSpinners, powerLay, powerLine, powerOption, powerSetLay,
                    powerTip, qsmLay, qsmOption, qsmTip, settingAirModel517a, showGPSPrecision,
                    spinner2, startBinding, startGPSTest, tly, tlyCalibration, tlyLay, tlyLine,
                    turnBackHeightSeekBar, tvAFCloseBtn, tvAirGroundClearanceTip, tvAirStopBtn,
                    tvBypassBtn, vAFBtnLine1, vAFBtnLine2, vAirGroundClearance, vTOF,
                    waypointParameterSetting517, windLay, windOption, windTip, zhinanzhen,
                    zhinanzhenLay, zhinanzhenLine);
        }
        // This line is reached only by a break. getResourceName turns the numeric ID into its full
        // package:type/entry form, so if tly were the first absent view, the name would end in
        // id/tly. An ID with no resource entry would instead raise Resources.NotFoundException
        // from this call.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so neither bind nor the inflate overloads declare it,
        // and callers see it only at run time. concat joins the fixed prefix to the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
