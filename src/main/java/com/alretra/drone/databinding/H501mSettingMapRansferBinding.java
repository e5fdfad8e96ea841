/*
 * Binds the views of the h501m_setting_map_ransfer layout to typed public fields, so callers can
 * use them without their own findViewById calls. Callers get an instance only through inflate or
 * bind. inflate builds the view tree and hands it to bind, and bind can also be called directly on
 * a tree inflated elsewhere. bind looks up each required id under the root in a fixed order and
 * wraps the included header in its own binding. It then either returns a fully populated object or
 * throws at the first id it cannot find. The object holds nothing but view references, each set
 * once in the constructor.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Every field is final and non-null, and the constructor is private, so bind is the only place a
 * complete instance can come from.
 */
public final class H501mSettingMapRansferBinding implements ViewBinding {
    /**
     * Holds the layout root passed to bind; it stays private and is exposed through getRoot, which
     * narrows the return type to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RadioButton LngLatClose;

    @NonNull
    public final RadioButton LngLatShow;

    @NonNull
    public final ImageView add;

    /**
     * Holds the binding object for the included header, not its root view, so the header's
     * children are reached through that binding rather than through this class.
     */
    @NonNull
    public final H501mSettingHeadBinding h501mSettingHead;

    @NonNull
    public final SeekBar alretraMapSeekbar;

    @NonNull
    public final RadioButton mapCalibrationRadioClose;

    @NonNull
    public final RadioButton mapCalibrationRadioOpen;

    @NonNull
    public final RadioButton mapCenterRadioClose;

    @NonNull
    public final RadioButton mapCenterRadioOpen;

    @NonNull
    public final RadioButton mapGuideRadioClose;

    @NonNull
    public final RadioButton mapGuideRadioOpen;

    @NonNull
    public final ScrollView mapSetView;

    @NonNull
    public final FrameLayout mapTypeFragment;

    @NonNull
    public final RadioGroup radioGroup1;

    @NonNull
    public final ImageView reduce;

    @NonNull
    public final LinearLayout setMapType;

    @NonNull
    public final LinearLayout showLngLatLay;

    /**
     * Typed only as View, so widget-specific methods need a cast.
     */
    @NonNull
    public final View showLngLatLine;

    @NonNull
    public final TextView textView1;

    /**
     * Called only from bind after every lookup has succeeded, so no argument is null here.
     * Arguments are matched by position, and eight of them are RadioButtons, so swapping two in
     * the call would still compile but bind the wrong button to a field.
     */
    private H501mSettingMapRansferBinding(@NonNull RelativeLayout rootView,
            @NonNull RadioButton LngLatClose, @NonNull RadioButton LngLatShow,
            @NonNull ImageView add, @NonNull H501mSettingHeadBinding h501mSettingHead,
            @NonNull SeekBar alretraMapSeekbar, @NonNull RadioButton mapCalibrationRadioClose,
            @NonNull RadioButton mapCalibrationRadioOpen, @NonNull RadioButton mapCenterRadioClose,
            @NonNull RadioButton mapCenterRadioOpen, @NonNull RadioButton mapGuideRadioClose,
            @NonNull RadioButton mapGuideRadioOpen, @NonNull ScrollView mapSetView,
            @NonNull FrameLayout mapTypeFragment, @NonNull RadioGroup radioGroup1,
            @NonNull ImageView reduce, @NonNull LinearLayout setMapType,
            @NonNull LinearLayout showLngLatLay, @NonNull View showLngLatLine,
            @NonNull TextView textView1) {
        this.rootView = rootView;
        this.LngLatClose = LngLatClose;
        this.LngLatShow = LngLatShow;
        this.add = add;
        this.h501mSettingHead = h501mSettingHead;
        this.alretraMapSeekbar = alretraMapSeekbar;
        this.mapCalibrationRadioClose = mapCalibrationRadioClose;
        this.mapCalibrationRadioOpen = mapCalibrationRadioOpen;
        this.mapCenterRadioClose = mapCenterRadioClose;
        this.mapCenterRadioOpen = mapCenterRadioOpen;
        this.mapGuideRadioClose = mapGuideRadioClose;
        this.mapGuideRadioOpen = mapGuideRadioOpen;
        this.mapSetView = mapSetView;
        this.mapTypeFragment = mapTypeFragment;
        this.radioGroup1 = radioGroup1;
        this.reduce = reduce;
        this.setMapType = setMapType;
        this.showLngLatLay = showLngLatLay;
        this.showLngLatLine = showLngLatLine;
        this.textView1 = textView1;
    }

    /**
     * Returns the same root that bind received; callers attach it or set it as content themselves.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes are not resolved against any
     * container; use the three-argument form when the target container is known.
     */
    @NonNull
    public static H501mSettingMapRansferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H501mSettingMapRansferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout root itself. With
        // true it would return the parent, and bind would then search from and cast the wrong
        // view.
        View root = inflater.inflate(R.layout.h501m_setting_map_ransfer, parent, false);
        // The parent, when given, only supplies LayoutParams during inflation. Attaching happens
        // here instead, which requires a non-null parent whenever attachToParent is true, because
        // addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in the order below and stop at the first failure, so the error names only the
     * earliest missing id. For example, if both add and reduce are absent, the break happens while
     * id still holds R.id.add, and only add is reported.
     */
    @NonNull
    public static H501mSettingMapRansferBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below, reporting the last looked-up id.
        int id;
        missingId: {
            id = R.id.LngLatClose;
            RadioButton LngLatClose = ViewBindings.findChildViewById(rootView, id);
            if (LngLatClose == null) {
                break missingId;
            }

            id = R.id.LngLatShow;
            RadioButton LngLatShow = ViewBindings.findChildViewById(rootView, id);
            if (LngLatShow == null) {
                break missingId;
            }

            id = R.id.add;
            ImageView add = ViewBindings.findChildViewById(rootView, id);
            if (add == null) {
                break missingId;
            }

            // The included header is found as a plain View and passed straight to
            // H501mSettingHeadBinding.bind; only the resulting binding is kept, in
            // binding_h501mSettingHead.
            id = R.id.h501m_setting_head;
            View h501mSettingHead = ViewBindings.findChildViewById(rootView, id);
            if (h501mSettingHead == null) {
                break missingId;
            }
            H501mSettingHeadBinding binding_h501mSettingHead = H501mSettingHeadBinding.bind(h501mSettingHead);

            id = R.id.alretraMapSeekbar;
            SeekBar alretraMapSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (alretraMapSeekbar == null) {
                break missingId;
            }

            id = R.id.mapCalibrationRadioClose;
            RadioButton mapCalibrationRadioClose = ViewBindings.findChildViewById(rootView, id);
            if (mapCalibrationRadioClose == null) {
                break missingId;
            }

            id = R.id.mapCalibrationRadioOpen;
            RadioButton mapCalibrationRadioOpen = ViewBindings.findChildViewById(rootView, id);
            if (mapCalibrationRadioOpen == null) {
                break missingId;
            }

            id = R.id.mapCenterRadioClose;
            RadioButton mapCenterRadioClose = ViewBindings.findChildViewById(rootView, id);
            if (mapCenterRadioClose == null) {
                break missingId;
            }

            id = R.id.mapCenterRadioOpen;
            RadioButton mapCenterRadioOpen = ViewBindings.findChildViewById(rootView, id);
            if (mapCenterRadioOpen == null) {
                break missingId;
            }

            id = R.id.mapGuideRadioClose;
            RadioButton mapGuideRadioClose = ViewBindings.findChildViewById(rootView, id);
            if (mapGuideRadioClose == null) {
                break missingId;
            }

            id = R.id.mapGuideRadioOpen;
            RadioButton mapGuideRadioOpen = ViewBindings.findChildViewById(rootView, id);
            if (mapGuideRadioOpen == null) {
                break missingId;
            }

            id = R.id.mapSetView;
            ScrollView mapSetView = ViewBindings.findChildViewById(rootView, id);
            if (mapSetView == null) {
                break missingId;
            }

            id = R.id.mapTypeFragment;
            FrameLayout mapTypeFragment = ViewBindings.findChildViewById(rootView, id);
            if (mapTypeFragment == null) {
                break missingId;
            }

            id = R.id.radioGroup1;
            RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup1 == null) {
                break missingId;
            }

            id = R.id.reduce;
            ImageView reduce = ViewBindings.findChildViewById(rootView, id);
            if (reduce == null) {
                break missingId;
            }

            id = R.id.setMapType;
            LinearLayout setMapType = ViewBindings.findChildViewById(rootView, id);
            if (setMapType == null) {
                break missingId;
            }

            id = R.id.showLngLatLay;
            LinearLayout showLngLatLay = ViewBindings.findChildViewById(rootView, id);
            if (showLngLatLay == null) {
                break missingId;
            }

            // showLngLatLine is looked up as a plain View, matching its field type.
            id = R.id.showLngLatLine;
            View showLngLatLine = ViewBindings.findChildViewById(rootView, id);
            if (showLngLatLine == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout. A root of any other type
            // throws ClassCastException here, even after every lookup has passed.
            return new H501mSettingMapRansferBinding((RelativeLayout) rootView, LngLatClose,
                    LngLatShow, add, binding_h501mSettingHead, alretraMapSeekbar,
                    mapCalibrationRadioClose, mapCalibrationRadioOpen, mapCenterRadioClose,
                    mapCenterRadioOpen, mapGuideRadioClose, mapGuideRadioOpen, mapSetView,
                    mapTypeFragment, radioGroup1, reduce, setMapType, showLngLatLay, showLngLatLine,
                    textView1);
        }
        // getResourceName turns the numeric id held at the moment of the break into its
        // package:type/entry name, so the message is readable rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
