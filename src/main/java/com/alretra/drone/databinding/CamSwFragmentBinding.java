/*
 * Binds eleven views of the cam_sw_fragment layout under a LinearLayout root, including an
 * IndicatorSeekBar, three ImageViews and two views typed only as View. Both inflate overloads end
 * in bind, which can also be used on a tree inflated elsewhere. bind scans the ids one after
 * another and builds the binding only after the last one, videoBitLay, is found. The first gap
 * aborts with a NullPointerException.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.alretra.drone.R;

public final class CamSwFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView CSwAdd;

  @NonNull
  public final ImageView CSwDes;

  @NonNull
  public final TextView CSwValue;

  /**
   * Declared as plain View, so any view class with this id satisfies the binding. Callers needing
   * a subtype must cast themselves.
   */
  @NonNull
  public final View auto;

  @NonNull
  public final ScrollView camScaleView;

  @NonNull
  public final View manual;

  @NonNull
  public final TextView seekBarValue;

  @NonNull
  public final LinearLayout swLayt;

  @NonNull
  public final ImageView switchImg;

  @NonNull
  public final IndicatorSeekBar videoBitBar;

  @NonNull
  public final LinearLayout videoBitLay;

  /**
   * Argument order mirrors the lookup order in bind. Swapping two same-typed arguments such as
   * CSwAdd and CSwDes would compile yet store the views in the wrong fields.
   */
  private CamSwFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView CSwAdd,
      @NonNull ImageView CSwDes, @NonNull TextView CSwValue, @NonNull View auto,
      @NonNull ScrollView camScaleView, @NonNull View manual, @NonNull TextView seekBarValue,
      @NonNull LinearLayout swLayt, @NonNull ImageView switchImg,
      @NonNull IndicatorSeekBar videoBitBar, @NonNull LinearLayout videoBitLay) {
    this.rootView = rootView;
    this.CSwAdd = CSwAdd;
    this.CSwDes = CSwDes;
    this.CSwValue = CSwValue;
    this.auto = auto;
    this.camScaleView = camScaleView;
    this.manual = manual;
    this.seekBarValue = seekBarValue;
    this.swLayt = swLayt;
    this.switchImg = switchImg;
    this.videoBitBar = videoBitBar;
    this.videoBitLay = videoBitLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamSwFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the tree is built stand-alone and attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamSwFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root itself. attachToParent is
    // honored separately below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.cam_sw_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamSwFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.CSwAdd;
      ImageView CSwAdd = ViewBindings.findChildViewById(rootView, id);
      if (CSwAdd == null) {
        break missingId;
      }

      id = R.id.CSwDes;
      ImageView CSwDes = ViewBindings.findChildViewById(rootView, id);
      if (CSwDes == null) {
        break missingId;
      }

      id = R.id.CSwValue;
      TextView CSwValue = ViewBindings.findChildViewById(rootView, id);
      if (CSwValue == null) {
        break missingId;
      }

      // No cast is applied for View-typed lookups, so only absence, not the view's class, can fail
      // this step.
      id = R.id.auto;
      View auto = ViewBindings.findChildViewById(rootView, id);
      if (auto == null) {
        break missingId;
      }

      id = R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      id = R.id.manual;
      View manual = ViewBindings.findChildViewById(rootView, id);
      if (manual == null) {
        break missingId;
      }

      id = R.id.seekBarValue;
      TextView seekBarValue = ViewBindings.findChildViewById(rootView, id);
      if (seekBarValue == null) {
        break missingId;
      }

      id = R.id.swLayt;
      LinearLayout swLayt = ViewBindings.findChildViewById(rootView, id);
      if (swLayt == null) {
        break missingId;
      }

      id = R.id.switchImg;
      ImageView switchImg = ViewBindings.findChildViewById(rootView, id);
      if (switchImg == null) {
        break missingId;
      }

      id = R.id.videoBitBar;
      // A view with this id whose class is not IndicatorSeekBar fails with ClassCastException on
      // assignment, not with the missing-view error.
      IndicatorSeekBar videoBitBar = ViewBindings.findChildViewById(rootView, id);
      if (videoBitBar == null) {
        break missingId;
      }

      id = R.id.videoBitLay;
      LinearLayout videoBitLay = ViewBindings.findChildViewById(rootView, id);
      if (videoBitLay == null) {
        break missingId;
      }

      return new CamSwFragmentBinding((LinearLayout) rootView, CSwAdd, CSwDes, CSwValue, auto,
          camScaleView, manual, seekBarValue, swLayt, switchImg, videoBitBar, videoBitLay);
    }
    // Example: if auto and manual are both absent, the scan breaks at auto, the fourth lookup, and
    // the message gives auto's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
