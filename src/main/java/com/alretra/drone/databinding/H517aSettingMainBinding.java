/*
 * Connects the h517a_setting_main layout to typed view references. Both inflate overloads end in
 * bind, so every instance passes the same lookup checks. bind finds each required child by id and
 * stops at the first one absent. Only when every lookup succeeds does it build the binding, whose
 * public final fields then hold non-null views. The root is kept privately and returned by getRoot
 * as a PercentRelativeLayout. A missing child is reported at once as a NullPointerException naming
 * the resource, instead of appearing later as a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class H517aSettingMainBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView batteryImage;

  @NonNull
  public final LinearLayout batteryImgLay;

  @NonNull
  public final LinearLayout batteryLay;

  @NonNull
  public final TextView batteryText;

  @NonNull
  public final TextView bg;

  @NonNull
  public final ImageView flightImage;

  @NonNull
  public final LinearLayout flightImageLay;

  @NonNull
  public final LinearLayout flightParameterSettingsRBtn;

  @NonNull
  public final TextView flightText;

  @NonNull
  public final FrameLayout hbsSettingFLy;

  @NonNull
  public final LinearLayout leftView;

  @NonNull
  public final ImageView mapImage;

  @NonNull
  public final LinearLayout mapImageLay;

  @NonNull
  public final LinearLayout mapSettingsRBtn;

  @NonNull
  public final TextView mapText;

  @NonNull
  public final ImageView otherImage;

  @NonNull
  public final LinearLayout otherImageLay;

  @NonNull
  public final LinearLayout otherSettingsRBtn;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final ImageView relayImage;

  @NonNull
  public final LinearLayout relayImageLay;

  @NonNull
  public final TextView relayText;

  @NonNull
  public final LinearLayout relaysettingsRBtn;

  @NonNull
  public final LinearLayout remoteControlSettingsRBtn;

  @NonNull
  public final ImageView remoteImage;

  @NonNull
  public final LinearLayout remoteImageLay;

  @NonNull
  public final TextView remoteText;

  @NonNull
  public final ImageView setCloundImage;

  @NonNull
  public final LinearLayout setCloundImageLay;

  @NonNull
  public final LinearLayout setCloundLay;

  @NonNull
  public final TextView setCloundText;

  @NonNull
  public final ScrollView setScroll;

  @NonNull
  public final PercentLinearLayout settingView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. Each field is assigned once here and never reassigned, so the references stay fixed for
   * the life of the binding.
   */
  private H517aSettingMainBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView batteryImage, @NonNull LinearLayout batteryImgLay,
      @NonNull LinearLayout batteryLay, @NonNull TextView batteryText, @NonNull TextView bg,
      @NonNull ImageView flightImage, @NonNull LinearLayout flightImageLay,
      @NonNull LinearLayout flightParameterSettingsRBtn, @NonNull TextView flightText,
      @NonNull FrameLayout hbsSettingFLy, @NonNull LinearLayout leftView, @NonNull ImageView mapImage,
      @NonNull LinearLayout mapImageLay, @NonNull LinearLayout mapSettingsRBtn,
      @NonNull TextView mapText, @NonNull ImageView otherImage, @NonNull LinearLayout otherImageLay,
      @NonNull LinearLayout otherSettingsRBtn, @NonNull TextView otherText,
      @NonNull ImageView relayImage, @NonNull LinearLayout relayImageLay,
      @NonNull TextView relayText, @NonNull LinearLayout relaysettingsRBtn,
      @NonNull LinearLayout remoteControlSettingsRBtn, @NonNull ImageView remoteImage,
      @NonNull LinearLayout remoteImageLay, @NonNull TextView remoteText,
      @NonNull ImageView setCloundImage, @NonNull LinearLayout setCloundImageLay,
      @NonNull LinearLayout setCloundLay, @NonNull TextView setCloundText,
      @NonNull ScrollView setScroll, @NonNull PercentLinearLayout settingView) {
    this.rootView = rootView;
    this.batteryImage = batteryImage;
    this.batteryImgLay = batteryImgLay;
    this.batteryLay = batteryLay;
    this.batteryText = batteryText;
    this.bg = bg;
    this.flightImage = flightImage;
    this.flightImageLay = flightImageLay;
    this.flightParameterSettingsRBtn = flightParameterSettingsRBtn;
    this.flightText = flightText;
    this.hbsSettingFLy = hbsSettingFLy;
    this.leftView = leftView;
    this.mapImage = mapImage;
    this.mapImageLay = mapImageLay;
    this.mapSettingsRBtn = mapSettingsRBtn;
    this.mapText = mapText;
    this.otherImage = otherImage;
    this.otherImageLay = otherImageLay;
    this.otherSettingsRBtn = otherSettingsRBtn;
    this.otherText = otherText;
    this.relayImage = relayImage;
    this.relayImageLay = relayImageLay;
    this.relayText = relayText;
    this.relaysettingsRBtn = relaysettingsRBtn;
    this.remoteControlSettingsRBtn = remoteControlSettingsRBtn;
    this.remoteImage = remoteImage;
    this.remoteImageLay = remoteImageLay;
    this.remoteText = remoteText;
    this.setCloundImage = setCloundImage;
    this.setCloundImageLay = setCloundImageLay;
    this.setCloundLay = setCloundLay;
    this.setCloundText = setCloundText;
    this.setScroll = setScroll;
    this.settingView = settingView;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H517aSettingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H517aSettingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, even when attaching, so the inflater still uses
    // parent to build the root's layout params but returns the inflated root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.h517a_setting_main, parent, false);
    if (attachToParent) {
      // Adding the view by hand keeps root pointing at the layout's own top view, which is what
      // bind expects as its argument.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H517aSettingMainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // The labelled block acts as a single failure exit: any break skips the constructor call and
    // falls through to the exception below.
    missingId: {
      id = R.id.batteryImage;
      // findChildViewById is generic, so the declared local type decides the cast: a view of
      // another class under this id fails with ClassCastException, not with a break. The search
      // covers views beneath rootView, not rootView itself.
      ImageView batteryImage = ViewBindings.findChildViewById(rootView, id);
      if (batteryImage == null) {
        break missingId;
      }

      id = R.id.batteryImgLay;
      LinearLayout batteryImgLay = ViewBindings.findChildViewById(rootView, id);
      if (batteryImgLay == null) {
        break missingId;
      }

      id = R.id.batteryLay;
      LinearLayout batteryLay = ViewBindings.findChildViewById(rootView, id);
      if (batteryLay == null) {
        break missingId;
      }

      id = R.id.batteryText;
      TextView batteryText = ViewBindings.findChildViewById(rootView, id);
      if (batteryText == null) {
        break missingId;
      }

      id = R.id.bg;
      TextView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.flightImage;
      ImageView flightImage = ViewBindings.findChildViewById(rootView, id);
      if (flightImage == null) {
        break missingId;
      }

      id = R.id.flightImageLay;
      LinearLayout flightImageLay = ViewBindings.findChildViewById(rootView, id);
      if (flightImageLay == null) {
        break missingId;
      }

      id = R.id.flightParameterSettingsRBtn;
      LinearLayout flightParameterSettingsRBtn = ViewBindings.findChildViewById(rootView, id);
      if (flightParameterSettingsRBtn == null) {
        break missingId;
      }

      id = R.id.flightText;
      TextView flightText = ViewBindings.findChildViewById(rootView, id);
      if (flightText == null) {
        break missingId;
      }

      id = R.id.hbsSettingFLy;
      FrameLayout hbsSettingFLy = ViewBindings.findChildViewById(rootView, id);
      if (hbsSettingFLy == null) {
        break missingId;
      }

      // Each lookup is independent of the others. Their order only decides which missing id is
      // reported when several are absent.
      id = R.id.leftView;
      LinearLayout leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.mapImage;
      ImageView mapImage = ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      id = R.id.mapImageLay;
      LinearLayout mapImageLay = ViewBindings.findChildViewById(rootView, id);
      if (mapImageLay == null) {
        break missingId;
      }

      id = R.id.mapSettingsRBtn;
      LinearLayout mapSettingsRBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapSettingsRBtn == null) {
        break missingId;
      }

      id = R.id.mapText;
      TextView mapText = ViewBindings.findChildViewById(rootView, id);
      if (mapText == null) {
        break missingId;
      }

      id = R.id.otherImage;
      ImageView otherImage = ViewBindings.findChildViewById(rootView, id);
      if (otherImage == null) {
        break missingId;
      }

      id = R.id.otherImageLay;
      LinearLayout otherImageLay = ViewBindings.findChildViewById(rootView, id);
      if (otherImageLay == null) {
        break missingId;
      }

      id = R.id.otherSettingsRBtn;
      LinearLayout otherSettingsRBtn = ViewBindings.findChildViewById(rootView, id);
      if (otherSettingsRBtn == null) {
        break missingId;
      }

      id = R.id.otherText;
      TextView otherText = ViewBindings.findChildViewById(rootView, id);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.relayImage;
      ImageView relayImage = ViewBindings.findChildViewById(rootView, id);
      if (relayImage == null) {
        break missingId;
      }

      id = R.id.relayImageLay;
      LinearLayout relayImageLay = ViewBindings.findChildViewById(rootView, id);
      if (relayImageLay == null) {
        break missingId;
      }

      id = R.id.relayText;
      TextView relayText = ViewBindings.findChildViewById(rootView, id);
      if (relayText == null) {
        break missingId;
      }

      id = R.id.relaysettingsRBtn;
      LinearLayout relaysettingsRBtn = ViewBindings.findChildViewById(rootView, id);
      if (relaysettingsRBtn == null) {
        break missingId;
      }

      id = R.id.remoteControlSettingsRBtn;
      LinearLayout remoteControlSettingsRBtn = ViewBindings.findChildViewById(rootView, id);
      if (remoteControlSettingsRBtn == null) {
        break missingId;
      }

      id = R.id.remoteImage;
      ImageView remoteImage = ViewBindings.findChildViewById(rootView, id);
      if (remoteImage == null) {
        break missingId;
      }

      id = R.id.remoteImageLay;
      LinearLayout remoteImageLay = ViewBindings.findChildViewById(rootView, id);
      if (remoteImageLay == null) {
        break missingId;
      }

      id = R.id.remoteText;
      TextView remoteText = ViewBindings.findChildViewById(rootView, id);
      if (remoteText == null) {
        break missingId;
      }

      id = R.id.setCloundImage;
      ImageView setCloundImage = ViewBindings.findChildViewById(rootView, id);
      if (setCloundImage == null) {
        break missingId;
      }

      id = R.id.setCloundImageLay;
      LinearLayout setCloundImageLay = ViewBindings.findChildViewById(rootView, id);
      if (setCloundImageLay == null) {
        break missingId;
      }

      id = R.id.setCloundLay;
      LinearLayout setCloundLay = ViewBindings.findChildViewById(rootView, id);
      if (setCloundLay == null) {
        break missingId;
      }

      id = R.id.setCloundText;
      TextView setCloundText = ViewBindings.findChildViewById(rootView, id);
      if (setCloundText == null) {
        break missingId;
      }

      id = R.id.setScroll;
      ScrollView setScroll = ViewBindings.findChildViewById(rootView, id);
      if (setScroll == null) {
        break missingId;
      }

      // If the lookups up to batteryImgLay succeed but that one fails, id is left as
      // R.id.batteryImgLay and no later line runs.
      id = R.id.settingView;
      PercentLinearLayout settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a PercentRelativeLayout; any other root class
      // throws ClassCastException here.
      return new H517aSettingMainBinding((PercentRelativeLayout) rootView, batteryImage,
          batteryImgLay, batteryLay, batteryText, bg, flightImage, flightImageLay,
          flightParameterSettingsRBtn, flightText, hbsSettingFLy, leftView, mapImage, mapImageLay,
          mapSettingsRBtn, mapText, otherImage, otherImageLay, otherSettingsRBtn, otherText,
          relayImage, relayImageLay, relayText, relaysettingsRBtn, remoteControlSettingsRBtn,
          remoteImage, remoteImageLay, remoteText, setCloundImage, setCloundImageLay, setCloundLay,
          setCloundText, setScroll, settingView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example
    // "<package>:id/batteryImgLay", so the message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so a caller that gets a result
    // from bind can rely on every field being set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
