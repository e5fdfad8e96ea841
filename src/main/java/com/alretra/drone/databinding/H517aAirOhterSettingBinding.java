/*
 * Binds the h517a_air_ohter_setting layout, a RelativeLayout root, to seven child views: two
 * ImageViews, a ScrollView, a FrameLayout, two TextViews and a LinearLayout. Callers inflate
 * through either inflate method, which both reach bind, or call bind on a tree they already have.
 * bind checks the ids one after another and throws a NullPointerException naming the first missing
 * id instead of returning a partial binding.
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

import com.alretra.drone.R;

public final class H517aAirOhterSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mapCalibrationRadioIsOpen;

  @NonNull
  public final ImageView mapCenterRadioIsOpen;

  @NonNull
  public final ScrollView mapSetView;

  /**
   * A FrameLayout child bound by id; this binding only exposes it and puts nothing into it.
   */
  @NonNull
  public final FrameLayout mapTypeFragment;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final LinearLayout tofLay;

  private H517aAirOhterSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mapCalibrationRadioIsOpen, @NonNull ImageView mapCenterRadioIsOpen,
      @NonNull ScrollView mapSetView, @NonNull FrameLayout mapTypeFragment,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull LinearLayout tofLay) {
    this.rootView = rootView;
    this.mapCalibrationRadioIsOpen = mapCalibrationRadioIsOpen;
    this.mapCenterRadioIsOpen = mapCenterRadioIsOpen;
    this.mapSetView = mapSetView;
    this.mapTypeFragment = mapTypeFragment;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.tofLay = tofLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H517aAirOhterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H517aAirOhterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the inflated layout itself because attachToRoot is false; with true, the inflater
    // would return parent instead and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.h517a_air_ohter_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H517aAirOhterSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the field order. For example, with mapSetView missing but both ImageViews
      // present, id ends as R.id.mapSetView when the break fires.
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

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tofLay;
      LinearLayout tofLay = ViewBindings.findChildViewById(rootView, id);
      if (tofLay == null) {
        break missingId;
      }

      // Only here is rootView cast to RelativeLayout, so a tree with a different root type passes
      // every lookup and then fails with ClassCastException.
      return new H517aAirOhterSettingBinding((RelativeLayout) rootView, mapCalibrationRadioIsOpen,
          mapCenterRadioIsOpen, mapSetView, mapTypeFragment, textView1, textView2, tofLay);
    }
    // Resolving the name needs the view's Resources; an id they do not contain throws
    // Resources.NotFoundException before the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
