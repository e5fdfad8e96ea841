/*
 * Binds the h517a_setting_map_ransfer layout, whose root is a RelativeLayout, to nine typed child
 * views. It follows the same path as the main settings binding: inflate always ends in bind, bind
 * looks up each child by id and stops at the first one missing, and only then does it construct an
 * instance. That makes every public field non-null.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.alretra.drone.R;

public final class H517aSettingMapRansferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IndicatorSeekBar alretraMapSeekbar;

  @NonNull
  public final ImageView isLngLatShow;

  @NonNull
  public final ImageView mapCalibrationRadioIsOpen;

  @NonNull
  public final ImageView mapCenterRadioIsOpen;

  @NonNull
  public final TextView mapModeSpiner;

  @NonNull
  public final ScrollView mapSetView;

  @NonNull
  public final FrameLayout mapTypeFragment;

  @NonNull
  public final LinearLayout showLngLatLay;

  @NonNull
  public final TextView textView1;

  /**
   * Reachable only through bind, after all nine views have been found.
   */
  private H517aSettingMapRansferBinding(@NonNull RelativeLayout rootView,
      @NonNull IndicatorSeekBar alretraMapSeekbar, @NonNull ImageView isLngLatShow,
      @NonNull ImageView mapCalibrationRadioIsOpen, @NonNull ImageView mapCenterRadioIsOpen,
      @NonNull TextView mapModeSpiner, @NonNull ScrollView mapSetView,
      @NonNull FrameLayout mapTypeFragment, @NonNull LinearLayout showLngLatLay,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.alretraMapSeekbar = alretraMapSeekbar;
    this.isLngLatShow = isLngLatShow;
    this.mapCalibrationRadioIsOpen = mapCalibrationRadioIsOpen;
    this.mapCenterRadioIsOpen = mapCenterRadioIsOpen;
    this.mapModeSpiner = mapModeSpiner;
    this.mapSetView = mapSetView;
    this.mapTypeFragment = mapTypeFragment;
    this.showLngLatLay = showLngLatLay;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H517aSettingMapRansferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout attributes on the layout's root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H517aSettingMapRansferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be
    // non-null, because the root is then added to it by hand.
    View root = inflater.inflate(R.layout.h517a_setting_map_ransfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H517aSettingMapRansferBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves it naming the view that failed.
    int id;
    missingId: {
      id = R.id.alretraMapSeekbar;
      // The declared type drives an unchecked cast: a view under this id that is not an
      // IndicatorSeekBar throws ClassCastException rather than reaching the missing-view path.
      IndicatorSeekBar alretraMapSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (alretraMapSeekbar == null) {
        break missingId;
      }

      id = R.id.isLngLatShow;
      ImageView isLngLatShow = ViewBindings.findChildViewById(rootView, id);
      if (isLngLatShow == null) {
        break missingId;
      }

      id = R.id.mapCalibrationRadioIsOpen;
      ImageView mapCalibrationRadioIsOpen = ViewBindings.findChildViewById(rootView, id);
      if (mapCalibrationRadioIsOpen == null) {
        break missingId;
      }

      id = R.id.mapCenterRadioIsOpen;
      ImageView mapCenterRadioIsOpen = ViewBindings.findChildViewById(rootView, id);
      if (mapCenterRadioIsOpen == null) {
        break missingId;
      }

      id = R.id.mapModeSpiner;
      TextView mapModeSpiner = ViewBindings.findChildViewById(rootView, id);
      if (mapModeSpiner == null) {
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

      id = R.id.showLngLatLay;
      LinearLayout showLngLatLay = ViewBindings.findChildViewById(rootView, id);
      if (showLngLatLay == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The root must really be a
      // RelativeLayout, or the cast throws.
      return new H517aSettingMapRansferBinding((RelativeLayout) rootView, alretraMapSeekbar,
          isLngLatShow, mapCalibrationRadioIsOpen, mapCenterRadioIsOpen, mapModeSpiner, mapSetView,
          mapTypeFragment, showLngLatLay, textView1);
    }
    // Turns the failed id into its package:type/entry resource name, so the exception message
    // identifies the view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
