/*
 * Binds the cam_saturation_fragment layout: eight views are found under a LinearLayout root and
 * stored in final fields, among them a SeekBar, two ImageViews and two TextViews. The inflate
 * overloads only create the tree and delegate to bind, so bind holds every check. A root missing
 * any of the eight ids yields no binding at all, only a NullPointerException naming the first
 * absent view.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class CamSaturationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout CSSaturationLay;

  @NonNull
  public final LinearLayout CSSaturationLay2;

  @NonNull
  public final ImageView CSaturationAdd;

  @NonNull
  public final SeekBar CSaturationBar;

  @NonNull
  public final TextView CSaturationDefault;

  @NonNull
  public final ImageView CSaturationDes;

  @NonNull
  public final TextView CSaturationValue;

  @NonNull
  public final ScrollView camScaleView;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private CamSaturationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout CSSaturationLay, @NonNull LinearLayout CSSaturationLay2,
      @NonNull ImageView CSaturationAdd, @NonNull SeekBar CSaturationBar,
      @NonNull TextView CSaturationDefault, @NonNull ImageView CSaturationDes,
      @NonNull TextView CSaturationValue, @NonNull ScrollView camScaleView) {
    this.rootView = rootView;
    this.CSSaturationLay = CSSaturationLay;
    this.CSSaturationLay2 = CSSaturationLay2;
    this.CSaturationAdd = CSaturationAdd;
    this.CSaturationBar = CSaturationBar;
    this.CSaturationDefault = CSaturationDefault;
    this.CSaturationDes = CSaturationDes;
    this.CSaturationValue = CSaturationValue;
    this.camScaleView = camScaleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamSaturationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamSaturationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root while attachToRoot stays false, so the returned
    // view is the layout root rather than parent.
    View root = inflater.inflate(R.layout.cam_saturation_fragment, parent, false);
    // A caller passing true must also pass a non-null parent. The single-argument overload always
    // passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamSaturationFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.CSSaturationLay;
      RelativeLayout CSSaturationLay = ViewBindings.findChildViewById(rootView, id);
      if (CSSaturationLay == null) {
        break missingId;
      }

      id = R.id.CSSaturationLay2;
      LinearLayout CSSaturationLay2 = ViewBindings.findChildViewById(rootView, id);
      if (CSSaturationLay2 == null) {
        break missingId;
      }

      id = R.id.CSaturationAdd;
      ImageView CSaturationAdd = ViewBindings.findChildViewById(rootView, id);
      if (CSaturationAdd == null) {
        break missingId;
      }

      id = R.id.CSaturationBar;
      // findChildViewById returns a generic type, so a view with this id that is not a SeekBar
      // fails with ClassCastException at this assignment rather than returning null.
      SeekBar CSaturationBar = ViewBindings.findChildViewById(rootView, id);
      if (CSaturationBar == null) {
        break missingId;
      }

      id = R.id.CSaturationDefault;
      TextView CSaturationDefault = ViewBindings.findChildViewById(rootView, id);
      if (CSaturationDefault == null) {
        break missingId;
      }

      id = R.id.CSaturationDes;
      ImageView CSaturationDes = ViewBindings.findChildViewById(rootView, id);
      if (CSaturationDes == null) {
        break missingId;
      }

      id = R.id.CSaturationValue;
      TextView CSaturationValue = ViewBindings.findChildViewById(rootView, id);
      if (CSaturationValue == null) {
        break missingId;
      }

      // camScaleView is checked last in this class. The order only decides which id is reported
      // when several are missing.
      id = R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      return new CamSaturationFragmentBinding((LinearLayout) rootView, CSSaturationLay,
          CSSaturationLay2, CSaturationAdd, CSaturationBar, CSaturationDefault, CSaturationDes,
          CSaturationValue, camScaleView);
    }
    // Example: if the layout lacks CSaturationBar and camScaleView, id holds CSaturationBar's id
    // after the break, since the scan stops before reaching camScaleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
