/*
 * Holds typed references to the 28 child views of the main settings layout, whose root is a
 * PercentRelativeLayout from the imported percent widget package. Besides bg, hbsSettingFLy,
 * leftView and settingView, the children form six name groups: flight, map, other, relay, remote
 * and setClound. Each group has an ImageView, a LinearLayout ending in ImageLay, a TextView and
 * one more LinearLayout. Both inflate overloads create the view tree and hand its root to bind.
 * bind resolves the 28 ids one after another in declaration order and builds the holder only when
 * every one is present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class H501mSettingMainBinding implements ViewBinding {
  /**
   * Typed as PercentRelativeLayout because bind casts the root to that class. A layout whose
   * top-level view is of another type fails with ClassCastException, but only after all children
   * are found.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * Fields, constructor parameters and the lookups in bind all follow the same order, so adding or
   * removing a view means keeping all three lists in step.
   */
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

  /**
   * hbsSettingFLy is the only FrameLayout held here. Like every other child, it must exist under
   * this id, or bind throws.
   */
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

  /**
   * This id is spelled relaysettingsRBtn with a lowercase s, unlike the other RBtn ids. Field and
   * R.id names must match the layout's spelling exactly.
   */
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

  /**
   * setCloundLay fills the slot that an RBtn-named LinearLayout fills in the other five groups.
   */
  @NonNull
  public final LinearLayout setCloundLay;

  @NonNull
  public final TextView setCloundText;

  /**
   * settingView is the only child typed from the percent widget package. The view under this id
   * must be that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PercentLinearLayout settingView;

  /**
   * Private and reached only from bind, which supplies a non-null view for every parameter. Many
   * parameters share the LinearLayout, ImageView or TextView type, so the arguments must stay in
   * this exact order. Swapping two of them compiles but binds fields to the wrong views.
   */
  private H501mSettingMainBinding(@NonNull PercentRelativeLayout rootView, @NonNull TextView bg,
      @NonNull ImageView flightImage, @NonNull LinearLayout flightImageLay,
      @NonNull LinearLayout flightParameterSettingsRBtn, @NonNull TextView flightText,
      @NonNull FrameLayout hbsSettingFLy, @NonNull LinearLayout leftView,
      @NonNull ImageView mapImage, @NonNull LinearLayout mapImageLay,
      @NonNull LinearLayout mapSettingsRBtn, @NonNull TextView mapText,
      @NonNull ImageView otherImage, @NonNull LinearLayout otherImageLay,
      @NonNull LinearLayout otherSettingsRBtn, @NonNull TextView otherText,
      @NonNull ImageView relayImage, @NonNull LinearLayout relayImageLay,
      @NonNull TextView relayText, @NonNull LinearLayout relaysettingsRBtn,
      @NonNull LinearLayout remoteControlSettingsRBtn, @NonNull ImageView remoteImage,
      @NonNull LinearLayout remoteImageLay, @NonNull TextView remoteText,
      @NonNull ImageView setCloundImage, @NonNull LinearLayout setCloundImageLay,
      @NonNull LinearLayout setCloundLay, @NonNull TextView setCloundText,
      @NonNull PercentLinearLayout settingView) {
    this.rootView = rootView;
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
    this.settingView = settingView;
  }

  /**
   * Returns the same view bind received, typed as PercentRelativeLayout, so callers get that class
   * without casting.
   */
  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mSettingMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without container layout parameters and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mSettingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can still supply layout parameters, then attaches
    // by hand. Passing true for attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.h501m_setting_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens right after inflation, so a layout lacking any of the 28 ids fails here
    // rather than when a field is first used.
    return bind(root);
  }

  @NonNull
  public static H501mSettingMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that when a null result breaks out of the labeled
      // block, id still holds the missing view's resource id. None of the later lookups run.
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

      // For example, if hbsSettingFLy were absent, the first five lookups would succeed, the block
      // would break here with id equal to R.id.hbsSettingFLy, and the exception would name that
      // id.
      id = R.id.hbsSettingFLy;
      FrameLayout hbsSettingFLy = ViewBindings.findChildViewById(rootView, id);
      if (hbsSettingFLy == null) {
        break missingId;
      }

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

      // The lowercase-s id is used here exactly as declared in R.id; a lookup under a differently
      // spelled id would find nothing and break out.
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

      // This is the last lookup; control reaches the constructor only after it returns a view.
      id = R.id.settingView;
      PercentLinearLayout settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      // The root is cast here, after all 28 lookups, so a root of the wrong class shows up as
      // ClassCastException only when every child exists.
      return new H501mSettingMainBinding((PercentRelativeLayout) rootView, bg, flightImage,
          flightImageLay, flightParameterSettingsRBtn, flightText, hbsSettingFLy, leftView,
          mapImage, mapImageLay, mapSettingsRBtn, mapText, otherImage, otherImageLay,
          otherSettingsRBtn, otherText, relayImage, relayImageLay, relayText, relaysettingsRBtn,
          remoteControlSettingsRBtn, remoteImage, remoteImageLay, remoteText, setCloundImage,
          setCloundImageLay, setCloundLay, setCloundText, settingView);
    }
    // getResourceName returns the package:id/entry form. For example, if settingView is missing,
    // the message ends with the package name followed by :id/settingView.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves both inflate overloads unchanged, so callers see the missing view at
    // inflation time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
