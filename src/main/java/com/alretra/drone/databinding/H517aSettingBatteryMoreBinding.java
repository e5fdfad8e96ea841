/*
 * Wraps the views of the h517a_setting_battery_more layout in one object with a typed final field
 * per view. inflate builds the tree without attaching it, optionally adds it to the given parent
 * and then calls bind. bind looks up sixteen child views by id in a fixed order and throws on the
 * first one absent. Only a fully bound instance is ever constructed; its root must be a
 * LinearLayout, which getRoot returns.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Final, with a private constructor, so every instance comes from one successful bind pass.
 */
public final class H517aSettingBatteryMoreBinding implements ViewBinding {
  /**
   * The LinearLayout type here must match the layout's root element, because bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor and never null afterward, since bind
   * throws before construction if any lookup fails.
   */
  @NonNull
  public final LinearLayout batStrugglingModeLay;

  @NonNull
  public final TextView batStrugglingModeText;

  @NonNull
  public final LinearLayout batVersionLay;

  /**
   * Typed as plain View, like the other three fields ending in Line, so any widget class with this
   * id passes bind.
   */
  @NonNull
  public final View batVersionLine;

  @NonNull
  public final TextView batVersionText;

  @NonNull
  public final View batbatStrugglingModeLine;

  @NonNull
  public final TextView batteryCycleMode;

  @NonNull
  public final LinearLayout batteryCycleModeLay;

  @NonNull
  public final View batteryCycleModeLine;

  @NonNull
  public final TextView batteryCycleNumber;

  @NonNull
  public final LinearLayout batteryCycleNumberLay;

  @NonNull
  public final View batteryCycleNumberLine;

  @NonNull
  public final TextView batteryID;

  @NonNull
  public final TextView batteryUseNumber;

  @NonNull
  public final LinearLayout batteryUseNumberLay;

  @NonNull
  public final TextView tvBatCyclesDes;

  /**
   * Parameter order must match bind's constructor call exactly; several neighbours share a type,
   * so a swap would compile and silently misassign views.
   */
  private H517aSettingBatteryMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout batStrugglingModeLay, @NonNull TextView batStrugglingModeText,
      @NonNull LinearLayout batVersionLay, @NonNull View batVersionLine,
      @NonNull TextView batVersionText, @NonNull View batbatStrugglingModeLine,
      @NonNull TextView batteryCycleMode, @NonNull LinearLayout batteryCycleModeLay,
      @NonNull View batteryCycleModeLine, @NonNull TextView batteryCycleNumber,
      @NonNull LinearLayout batteryCycleNumberLay, @NonNull View batteryCycleNumberLine,
      @NonNull TextView batteryID, @NonNull TextView batteryUseNumber,
      @NonNull LinearLayout batteryUseNumberLay, @NonNull TextView tvBatCyclesDes) {
    this.rootView = rootView;
    this.batStrugglingModeLay = batStrugglingModeLay;
    this.batStrugglingModeText = batStrugglingModeText;
    this.batVersionLay = batVersionLay;
    this.batVersionLine = batVersionLine;
    this.batVersionText = batVersionText;
    this.batbatStrugglingModeLine = batbatStrugglingModeLine;
    this.batteryCycleMode = batteryCycleMode;
    this.batteryCycleModeLay = batteryCycleModeLay;
    this.batteryCycleModeLine = batteryCycleModeLine;
    this.batteryCycleNumber = batteryCycleNumber;
    this.batteryCycleNumberLay = batteryCycleNumberLay;
    this.batteryCycleNumberLine = batteryCycleNumberLine;
    this.batteryID = batteryID;
    this.batteryUseNumber = batteryUseNumber;
    this.batteryUseNumberLay = batteryUseNumberLay;
    this.tvBatCyclesDes = tvBatCyclesDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received.
    return rootView;
  }

  @NonNull
  public static H517aSettingBatteryMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H517aSettingBatteryMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, which would then return the parent rather than
    // the layout root that bind needs.
    View root = inflater.inflate(R.layout.h517a_setting_battery_more, parent, false);
    if (attachToParent) {
      // The root is added before binding, so a later bind failure leaves it already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H517aSettingBatteryMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block, leaving id set to the view that was not found.
    missingId: {
      id = R.id.batStrugglingModeLay;
      LinearLayout batStrugglingModeLay = ViewBindings.findChildViewById(rootView, id);
      if (batStrugglingModeLay == null) {
        break missingId;
      }

      id = R.id.batStrugglingModeText;
      TextView batStrugglingModeText = ViewBindings.findChildViewById(rootView, id);
      if (batStrugglingModeText == null) {
        break missingId;
      }

      id = R.id.batVersionLay;
      LinearLayout batVersionLay = ViewBindings.findChildViewById(rootView, id);
      if (batVersionLay == null) {
        break missingId;
      }

      id = R.id.batVersionLine;
      View batVersionLine = ViewBindings.findChildViewById(rootView, id);
      if (batVersionLine == null) {
        break missingId;
      }

      id = R.id.batVersionText;
      TextView batVersionText = ViewBindings.findChildViewById(rootView, id);
      if (batVersionText == null) {
        break missingId;
      }

      // The first missing id in check order wins: if batbatStrugglingModeLine and batteryID were
      // both absent, only batbatStrugglingModeLine would be named.
      id = R.id.batbatStrugglingModeLine;
      View batbatStrugglingModeLine = ViewBindings.findChildViewById(rootView, id);
      if (batbatStrugglingModeLine == null) {
        break missingId;
      }

      id = R.id.batteryCycleMode;
      TextView batteryCycleMode = ViewBindings.findChildViewById(rootView, id);
      if (batteryCycleMode == null) {
        break missingId;
      }

      id = R.id.batteryCycleModeLay;
      LinearLayout batteryCycleModeLay = ViewBindings.findChildViewById(rootView, id);
      if (batteryCycleModeLay == null) {
        break missingId;
      }

      id = R.id.batteryCycleModeLine;
      View batteryCycleModeLine = ViewBindings.findChildViewById(rootView, id);
      if (batteryCycleModeLine == null) {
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

      id = R.id.batteryID;
      TextView batteryID = ViewBindings.findChildViewById(rootView, id);
      if (batteryID == null) {
        break missingId;
      }

      id = R.id.batteryUseNumber;
      TextView batteryUseNumber = ViewBindings.findChildViewById(rootView, id);
      if (batteryUseNumber == null) {
        break missingId;
      }

      id = R.id.batteryUseNumberLay;
      LinearLayout batteryUseNumberLay = ViewBindings.findChildViewById(rootView, id);
      if (batteryUseNumberLay == null) {
        break missingId;
      }

      id = R.id.tvBatCyclesDes;
      TextView tvBatCyclesDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBatCyclesDes == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException for
      // any other root type.
      return new H517aSettingBatteryMoreBinding((LinearLayout) rootView, batStrugglingModeLay,
          batStrugglingModeText, batVersionLay, batVersionLine, batVersionText,
          batbatStrugglingModeLine, batteryCycleMode, batteryCycleModeLay, batteryCycleModeLine,
          batteryCycleNumber, batteryCycleNumberLay, batteryCycleNumberLine, batteryID,
          batteryUseNumber, batteryUseNumberLay, tvBatCyclesDes);
    }
    // Converts the failing numeric id into its readable package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message pairs fixed text with that resource name, so the log shows which view the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
