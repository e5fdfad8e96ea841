/*
 * Wraps the views of the h517a_setting_battery layout in one object, so callers reach each view
 * through a typed final field instead of repeated id lookups. Either inflate overload builds the
 * view tree and hands it to bind. bind looks up all twenty-seven child views by id in a fixed
 * order and stops at the first absent one; otherwise it passes them, with the root, to the private
 * constructor. Because instances come only from bind, a returned binding has every field filled
 * and a RelativeLayout root, which getRoot hands back.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Final, with a private constructor, so every instance comes from one successful bind pass over a
 * single view tree.
 */
public final class H517aSettingBatteryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose RelativeLayout return type spares callers a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once in the constructor, and bind rejects any null lookup, so
   * callers can use these views without null checks; the class itself never sets text, progress or
   * visibility on them.
   */
  @NonNull
  public final LinearLayout batAdaptiveProtectionLay;

  @NonNull
  public final ImageView batAdaptiveProtectionSwitch;

  @NonNull
  public final TextView batteryDifferentialPressure;

  @NonNull
  public final TextView batteryDifferentialPressureText;

  /**
   * The declared type is enforced when bind assigns the generic lookup result, so a different
   * widget class under this id fails there with ClassCastException rather than reaching callers.
   */
  @NonNull
  public final ProgressBar batteryFourProgressBar;

  @NonNull
  public final TextView batteryFourText;

  @NonNull
  public final FrameLayout batteryFragment;

  @NonNull
  public final LinearLayout batteryMore;

  @NonNull
  public final ProgressBar batteryOneProgressBar;

  @NonNull
  public final TextView batteryOneText;

  @NonNull
  public final TextView batteryStatus;

  @NonNull
  public final LinearLayout batterySuiLay;

  @NonNull
  public final TextView batteryTemText;

  @NonNull
  public final TextView batteryTemperature;

  @NonNull
  public final ProgressBar batteryThreeProgressBar;

  @NonNull
  public final TextView batteryThreeText;

  @NonNull
  public final ProgressBar batteryTwoProgressBar;

  @NonNull
  public final TextView batteryTwoText;

  @NonNull
  public final TextView cloudVersion;

  @NonNull
  public final TextView hasFlightTime;

  @NonNull
  public final ImageView lowBatteryImage;

  @NonNull
  public final LinearLayout lowBatteryLay;

  @NonNull
  public final TextView lowBatteryTip;

  /**
   * Typed as ScrollView, so the layout must declare that widget class (or a subclass) under this
   * id for bind to succeed.
   */
  @NonNull
  public final ScrollView mapSetView;

  @NonNull
  public final TextView surplusTotalPower;

  @NonNull
  public final TextView surplusTotalVoltage;

  /**
   * Typed as plain View, so any widget class with this id satisfies bind.
   */
  @NonNull
  public final View vBatAdaptiveProtection;

  /**
   * Parameters are positional and many share a type, so their order must match the argument order
   * in bind's constructor call; swapping two TextViews would still compile but wire the wrong
   * views.
   */
  private H517aSettingBatteryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout batAdaptiveProtectionLay,
      @NonNull ImageView batAdaptiveProtectionSwitch,
      @NonNull TextView batteryDifferentialPressure,
      @NonNull TextView batteryDifferentialPressureText,
      @NonNull ProgressBar batteryFourProgressBar, @NonNull TextView batteryFourText,
      @NonNull FrameLayout batteryFragment, @NonNull LinearLayout batteryMore,
      @NonNull ProgressBar batteryOneProgressBar, @NonNull TextView batteryOneText,
      @NonNull TextView batteryStatus, @NonNull LinearLayout batterySuiLay,
      @NonNull TextView batteryTemText, @NonNull TextView batteryTemperature,
      @NonNull ProgressBar batteryThreeProgressBar, @NonNull TextView batteryThreeText,
      @NonNull ProgressBar batteryTwoProgressBar, @NonNull TextView batteryTwoText,
      @NonNull TextView cloudVersion, @NonNull TextView hasFlightTime, @NonNull ImageView lowBatteryImage,
      @NonNull LinearLayout lowBatteryLay, @NonNull TextView lowBatteryTip,
      @NonNull ScrollView mapSetView, @NonNull TextView surplusTotalPower,
      @NonNull TextView surplusTotalVoltage, @NonNull View vBatAdaptiveProtection) {
    this.rootView = rootView;
    this.batAdaptiveProtectionLay = batAdaptiveProtectionLay;
    this.batAdaptiveProtectionSwitch = batAdaptiveProtectionSwitch;
    this.batteryDifferentialPressure = batteryDifferentialPressure;
    this.batteryDifferentialPressureText = batteryDifferentialPressureText;
    this.batteryFourProgressBar = batteryFourProgressBar;
    this.batteryFourText = batteryFourText;
    this.batteryFragment = batteryFragment;
    this.batteryMore = batteryMore;
    this.batteryOneProgressBar = batteryOneProgressBar;
    this.batteryOneText = batteryOneText;
    this.batteryStatus = batteryStatus;
    this.batterySuiLay = batterySuiLay;
    this.batteryTemText = batteryTemText;
    this.batteryTemperature = batteryTemperature;
    this.batteryThreeProgressBar = batteryThreeProgressBar;
    this.batteryThreeText = batteryThreeText;
    this.batteryTwoProgressBar = batteryTwoProgressBar;
    this.batteryTwoText = batteryTwoText;
    this.cloudVersion = cloudVersion;
    this.hasFlightTime = hasFlightTime;
    this.lowBatteryImage = lowBatteryImage;
    this.lowBatteryLay = lowBatteryLay;
    this.lowBatteryTip = lowBatteryTip;
    this.mapSetView = mapSetView;
    this.surplusTotalPower = surplusTotalPower;
    this.surplusTotalVoltage = surplusTotalVoltage;
    this.vBatAdaptiveProtection = vBatAdaptiveProtection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H517aSettingBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H517aSettingBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because attaching would make it return the parent
    // instead of the layout root; the parent is used here only to generate layout params for the
    // root.
    View root = inflater.inflate(R.layout.h517a_setting_battery, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws, the root is already inside
      // parent.
      parent.addView(root);
    }
    // A missing view makes this throw, so neither overload can return a partly filled binding.
    return bind(root);
  }

  @NonNull
  public static H517aSettingBatteryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A labeled block replaces twenty-seven nested ifs: each failed check breaks to the code after
    // the block, where id still holds the lookup that failed.
    missingId: {
      id = R.id.batAdaptiveProtectionLay;
      LinearLayout batAdaptiveProtectionLay = ViewBindings.findChildViewById(rootView, id);
      if (batAdaptiveProtectionLay == null) {
        break missingId;
      }

      id = R.id.batAdaptiveProtectionSwitch;
      ImageView batAdaptiveProtectionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (batAdaptiveProtectionSwitch == null) {
        break missingId;
      }

      id = R.id.batteryDifferentialPressure;
      TextView batteryDifferentialPressure = ViewBindings.findChildViewById(rootView, id);
      if (batteryDifferentialPressure == null) {
        break missingId;
      }

      id = R.id.batteryDifferentialPressureText;
      TextView batteryDifferentialPressureText = ViewBindings.findChildViewById(rootView, id);
      if (batteryDifferentialPressureText == null) {
        break missingId;
      }

      id = R.id.batteryFourProgressBar;
      ProgressBar batteryFourProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (batteryFourProgressBar == null) {
        break missingId;
      }

      id = R.id.batteryFourText;
      TextView batteryFourText = ViewBindings.findChildViewById(rootView, id);
      if (batteryFourText == null) {
        break missingId;
      }

      id = R.id.batteryFragment;
      FrameLayout batteryFragment = ViewBindings.findChildViewById(rootView, id);
      if (batteryFragment == null) {
        break missingId;
      }

      id = R.id.batteryMore;
      LinearLayout batteryMore = ViewBindings.findChildViewById(rootView, id);
      if (batteryMore == null) {
        break missingId;
      }

      id = R.id.batteryOneProgressBar;
      ProgressBar batteryOneProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (batteryOneProgressBar == null) {
        break missingId;
      }

      id = R.id.batteryOneText;
      TextView batteryOneText = ViewBindings.findChildViewById(rootView, id);
      if (batteryOneText == null) {
        break missingId;
      }

      // Checks run in field order and only the first failure is reported: if both batteryStatus
      // and cloudVersion were absent, the message would name batteryStatus, since its check comes
      // first.
      id = R.id.batteryStatus;
      TextView batteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (batteryStatus == null) {
        break missingId;
      }

      id = R.id.batterySuiLay;
      LinearLayout batterySuiLay = ViewBindings.findChildViewById(rootView, id);
      if (batterySuiLay == null) {
        break missingId;
      }

      id = R.id.batteryTemText;
      TextView batteryTemText = ViewBindings.findChildViewById(rootView, id);
      if (batteryTemText == null) {
        break missingId;
      }

      id = R.id.batteryTemperature;
      TextView batteryTemperature = ViewBindings.findChildViewById(rootView, id);
      if (batteryTemperature == null) {
        break missingId;
      }

      id = R.id.batteryThreeProgressBar;
      ProgressBar batteryThreeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (batteryThreeProgressBar == null) {
        break missingId;
      }

      id = R.id.batteryThreeText;
      TextView batteryThreeText = ViewBindings.findChildViewById(rootView, id);
      if (batteryThreeText == null) {
        break missingId;
      }

      id = R.id.batteryTwoProgressBar;
      ProgressBar batteryTwoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (batteryTwoProgressBar == null) {
        break missingId;
      }

      id = R.id.batteryTwoText;
      TextView batteryTwoText = ViewBindings.findChildViewById(rootView, id);
      if (batteryTwoText == null) {
        break missingId;
      }

      id = R.id.cloudVersion;
      TextView cloudVersion = ViewBindings.findChildViewById(rootView, id);
      if (cloudVersion == null) {
        break missingId;
      }

      id = R.id.hasFlightTime;
      TextView hasFlightTime = ViewBindings.findChildViewById(rootView, id);
      if (hasFlightTime == null) {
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

      id = R.id.mapSetView;
      ScrollView mapSetView = ViewBindings.findChildViewById(rootView, id);
      if (mapSetView == null) {
        break missingId;
      }

      id = R.id.surplusTotalPower;
      TextView surplusTotalPower = ViewBindings.findChildViewById(rootView, id);
      if (surplusTotalPower == null) {
        break missingId;
      }

      id = R.id.surplusTotalVoltage;
      TextView surplusTotalVoltage = ViewBindings.findChildViewById(rootView, id);
      if (surplusTotalVoltage == null) {
        break missingId;
      }

      // Last lookup; passing it means every required view exists.
      id = R.id.vBatAdaptiveProtection;
      View vBatAdaptiveProtection = ViewBindings.findChildViewById(rootView, id);
      if (vBatAdaptiveProtection == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException if the
      // layout's root element is not a RelativeLayout.
      return new H517aSettingBatteryBinding((RelativeLayout) rootView, batAdaptiveProtectionLay,
          batAdaptiveProtectionSwitch, batteryDifferentialPressure,
          batteryDifferentialPressureText, batteryFourProgressBar, batteryFourText, batteryFragment,
          batteryMore, batteryOneProgressBar, batteryOneText, batteryStatus, batterySuiLay,
          batteryTemText, batteryTemperature, batteryThreeProgressBar, batteryThreeText,
          batteryTwoProgressBar, batteryTwoText, cloudVersion, hasFlightTime, lowBatteryImage,
          lowBatteryLay, lowBatteryTip, mapSetView, surplusTotalPower, surplusTotalVoltage,
          vBatAdaptiveProtection);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the failure
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only on the path where a lookup returned null, with that view's resource name
    // appended to the fixed message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
