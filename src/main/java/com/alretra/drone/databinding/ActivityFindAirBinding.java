/*
 * Binds the activity_find_air layout, a RelativeLayout holding a Mapbox MapView and the controls
 * around it, to twenty-five typed child views. inflate builds the tree, bind looks up every id in
 * a fixed order, and the private constructor stores the results in final fields. Several ids are
 * written in snake_case in the layout, such as open_menu_bar_close, and are exposed as camelCase
 * fields like openMenuBarClose. Any absent id makes bind throw, so a returned binding has every
 * map, menu, zoom and switch view present.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.mapbox.maps.MapView;

public final class ActivityFindAirBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the map view and nothing more. Any map setup or lifecycle handling happens in the code
   * that uses the binding, not here.
   */
  @NonNull
  public final MapView findAirMap;

  @NonNull
  public final RelativeLayout findAirTitleLay;

  @NonNull
  public final ImageView alretraSheraVideoBack;

  @NonNull
  public final LinearLayout llMapOption1;

  @NonNull
  public final LinearLayout llMapOption2;

  @NonNull
  public final LinearLayout llSwitchLocation;

  @NonNull
  public final LinearLayout llSwitchMapStyle;

  @NonNull
  public final ImageView mapOption1;

  @NonNull
  public final ImageView mapOption2;

  @NonNull
  public final ImageView mapOption3;

  /**
   * Its layout id is open_menu_bar_close and the field name is the camelCase form. When changing
   * it, search the layout for the snake_case id.
   */
  @NonNull
  public final ImageView openMenuBarClose;

  @NonNull
  public final ImageView openMenuBarOpen;

  @NonNull
  public final TextView openMenuBattery;

  @NonNull
  public final TextView openMenuGpsValue;

  @NonNull
  public final ImageView openMenuSignalControle;

  @NonNull
  public final ImageView openMenuSignalValue;

  @NonNull
  public final LinearLayout rootMapZoom;

  @NonNull
  public final ImageView switchMapType1;

  @NonNull
  public final ImageView switchMapType2;

  @NonNull
  public final ImageView switchMapType3;

  @NonNull
  public final ImageView switchMyLocation;

  @NonNull
  public final ImageView switchPlaneLocation;

  @NonNull
  public final AppCompatTextView tvOtherMap;

  @NonNull
  public final TextView tvZoomLarge;

  @NonNull
  public final TextView tvZoomSmall;

  /**
   * Takes the root plus twenty-five views in the same order bind looks them up. Many parameters
   * share the ImageView type, so swapping two arguments would still compile; keep the call in bind
   * aligned with this list.
   */
  private ActivityFindAirBinding(@NonNull RelativeLayout rootView, @NonNull MapView findAirMap,
      @NonNull RelativeLayout findAirTitleLay, @NonNull ImageView alretraSheraVideoBack,
      @NonNull LinearLayout llMapOption1, @NonNull LinearLayout llMapOption2,
      @NonNull LinearLayout llSwitchLocation, @NonNull LinearLayout llSwitchMapStyle,
      @NonNull ImageView mapOption1, @NonNull ImageView mapOption2, @NonNull ImageView mapOption3,
      @NonNull ImageView openMenuBarClose, @NonNull ImageView openMenuBarOpen,
      @NonNull TextView openMenuBattery, @NonNull TextView openMenuGpsValue,
      @NonNull ImageView openMenuSignalControle, @NonNull ImageView openMenuSignalValue,
      @NonNull LinearLayout rootMapZoom, @NonNull ImageView switchMapType1,
      @NonNull ImageView switchMapType2, @NonNull ImageView switchMapType3,
      @NonNull ImageView switchMyLocation, @NonNull ImageView switchPlaneLocation,
      @NonNull AppCompatTextView tvOtherMap, @NonNull TextView tvZoomLarge,
      @NonNull TextView tvZoomSmall) {
    this.rootView = rootView;
    this.findAirMap = findAirMap;
    this.findAirTitleLay = findAirTitleLay;
    this.alretraSheraVideoBack = alretraSheraVideoBack;
    this.llMapOption1 = llMapOption1;
    this.llMapOption2 = llMapOption2;
    this.llSwitchLocation = llSwitchLocation;
    this.llSwitchMapStyle = llSwitchMapStyle;
    this.mapOption1 = mapOption1;
    this.mapOption2 = mapOption2;
    this.mapOption3 = mapOption3;
    this.openMenuBarClose = openMenuBarClose;
    this.openMenuBarOpen = openMenuBarOpen;
    this.openMenuBattery = openMenuBattery;
    this.openMenuGpsValue = openMenuGpsValue;
    this.openMenuSignalControle = openMenuSignalControle;
    this.openMenuSignalValue = openMenuSignalValue;
    this.rootMapZoom = rootMapZoom;
    this.switchMapType1 = switchMapType1;
    this.switchMapType2 = switchMapType2;
    this.switchMapType3 = switchMapType3;
    this.switchMyLocation = switchMyLocation;
    this.switchPlaneLocation = switchPlaneLocation;
    this.tvOtherMap = tvOtherMap;
    this.tvZoomLarge = tvZoomLarge;
    this.tvZoomSmall = tvZoomSmall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindAirBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the RelativeLayout root comes back unattached and without
    // LayoutParams made by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the RelativeLayout root. The addView
    // below does the attaching when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_find_air, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindAirBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and the first absent id breaks out with id still set to it. For
    // example, if the map is present but findAirTitleLay is not, no later view is searched and the
    // message names findAirTitleLay.
    missingId: {
      id = R.id.findAirMap;
      // The assignment casts to Mapbox's MapView, so a view of another class under this id fails
      // with ClassCastException before reaching the null check.
      MapView findAirMap = ViewBindings.findChildViewById(rootView, id);
      if (findAirMap == null) {
        break missingId;
      }

      id = R.id.findAirTitleLay;
      RelativeLayout findAirTitleLay = ViewBindings.findChildViewById(rootView, id);
      if (findAirTitleLay == null) {
        break missingId;
      }

      id = R.id.alretraSheraVideoBack;
      ImageView alretraSheraVideoBack = ViewBindings.findChildViewById(rootView, id);
      if (alretraSheraVideoBack == null) {
        break missingId;
      }

      id = R.id.llMapOption1;
      LinearLayout llMapOption1 = ViewBindings.findChildViewById(rootView, id);
      if (llMapOption1 == null) {
        break missingId;
      }

      id = R.id.llMapOption2;
      LinearLayout llMapOption2 = ViewBindings.findChildViewById(rootView, id);
      if (llMapOption2 == null) {
        break missingId;
      }

      id = R.id.llSwitchLocation;
      LinearLayout llSwitchLocation = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchLocation == null) {
        break missingId;
      }

      id = R.id.llSwitchMapStyle;
      LinearLayout llSwitchMapStyle = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchMapStyle == null) {
        break missingId;
      }

      id = R.id.mapOption1;
      ImageView mapOption1 = ViewBindings.findChildViewById(rootView, id);
      if (mapOption1 == null) {
        break missingId;
      }

      id = R.id.mapOption2;
      ImageView mapOption2 = ViewBindings.findChildViewById(rootView, id);
      if (mapOption2 == null) {
        break missingId;
      }

      id = R.id.mapOption3;
      ImageView mapOption3 = ViewBindings.findChildViewById(rootView, id);
      if (mapOption3 == null) {
        break missingId;
      }

      // The lookup uses the snake_case resource id while the local variable and the field use
      // camelCase. The same mapping applies to the five open_menu ids below.
      id = R.id.open_menu_bar_close;
      ImageView openMenuBarClose = ViewBindings.findChildViewById(rootView, id);
      if (openMenuBarClose == null) {
        break missingId;
      }

      id = R.id.open_menu_bar_open;
      ImageView openMenuBarOpen = ViewBindings.findChildViewById(rootView, id);
      if (openMenuBarOpen == null) {
        break missingId;
      }

      id = R.id.open_menu_battery;
      TextView openMenuBattery = ViewBindings.findChildViewById(rootView, id);
      if (openMenuBattery == null) {
        break missingId;
      }

      id = R.id.open_menu_gps_value;
      TextView openMenuGpsValue = ViewBindings.findChildViewById(rootView, id);
      if (openMenuGpsValue == null) {
        break missingId;
      }

      id = R.id.open_menu_signal_controle;
      ImageView openMenuSignalControle = ViewBindings.findChildViewById(rootView, id);
      if (openMenuSignalControle == null) {
        break missingId;
      }

      id = R.id.open_menu_signal_value;
      ImageView openMenuSignalValue = ViewBindings.findChildViewById(rootView, id);
      if (openMenuSignalValue == null) {
        break missingId;
      }

      id = R.id.rootMapZoom;
      LinearLayout rootMapZoom = ViewBindings.findChildViewById(rootView, id);
      if (rootMapZoom == null) {
        break missingId;
      }

      id = R.id.switchMapType1;
      ImageView switchMapType1 = ViewBindings.findChildViewById(rootView, id);
      if (switchMapType1 == null) {
        break missingId;
      }

      id = R.id.switchMapType2;
      ImageView switchMapType2 = ViewBindings.findChildViewById(rootView, id);
      if (switchMapType2 == null) {
        break missingId;
      }

      id = R.id.switchMapType3;
      ImageView switchMapType3 = ViewBindings.findChildViewById(rootView, id);
      if (switchMapType3 == null) {
        break missingId;
      }

      id = R.id.switchMyLocation;
      ImageView switchMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (switchMyLocation == null) {
        break missingId;
      }

      id = R.id.switchPlaneLocation;
      ImageView switchPlaneLocation = ViewBindings.findChildViewById(rootView, id);
      if (switchPlaneLocation == null) {
        break missingId;
      }

      id = R.id.tvOtherMap;
      // Typed as AppCompatTextView, not plain TextView, so the view under this id must be that
      // class or a subclass of it.
      AppCompatTextView tvOtherMap = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherMap == null) {
        break missingId;
      }

      id = R.id.tvZoomLarge;
      TextView tvZoomLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvZoomLarge == null) {
        break missingId;
      }

      id = R.id.tvZoomSmall;
      TextView tvZoomSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvZoomSmall == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups passed. The cast to RelativeLayout matches
      // getRoot and fails for a root of another type.
      return new ActivityFindAirBinding((RelativeLayout) rootView, findAirMap, findAirTitleLay,
          alretraSheraVideoBack, llMapOption1, llMapOption2, llSwitchLocation, llSwitchMapStyle,
          mapOption1, mapOption2, mapOption3, openMenuBarClose, openMenuBarOpen, openMenuBattery,
          openMenuGpsValue, openMenuSignalControle, openMenuSignalValue, rootMapZoom, switchMapType1,
          switchMapType2, switchMapType3, switchMyLocation, switchPlaneLocation, tvOtherMap,
          tvZoomLarge, tvZoomSmall);
    }
    // Reports the resource name, not the field name. An absent open_menu_battery therefore shows
    // up as id/open_menu_battery in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
