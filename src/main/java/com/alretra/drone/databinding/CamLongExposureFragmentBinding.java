/*
 * Holds typed references to the nine required child views of the cam_long_exposure_fragment
 * layout. These include an IndicatorSeekBar from an external widget library and two
 * AppCompatTextView views, alongside plain image, text, scroll and linear layout views. Inflate
 * builds the tree, bind checks each id in turn, and the private constructor stores the results. A
 * failed lookup ends in a NullPointerException that names the missing id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.alretra.drone.R;

public final class CamLongExposureFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView CLongExposureAdd;

  @NonNull
  public final ImageView CLongExposureDes;

  @NonNull
  public final TextView CLongExposureValue;

  @NonNull
  public final ScrollView camScaleView;

  /**
   * Declared with the library's own class, so its methods are reachable without a cast.
   */
  @NonNull
  public final IndicatorSeekBar longExposureBar;

  @NonNull
  public final AppCompatTextView longExposureClose;

  @NonNull
  public final LinearLayout longExposureLay;

  @NonNull
  public final AppCompatTextView longExposureOpen;

  /**
   * Distinct from CLongExposureValue: the two fields come from different ids, and both must be
   * present for bind to succeed.
   */
  @NonNull
  public final TextView longExposureValue;

  private CamLongExposureFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView CLongExposureAdd, @NonNull ImageView CLongExposureDes,
      @NonNull TextView CLongExposureValue, @NonNull ScrollView camScaleView,
      @NonNull IndicatorSeekBar longExposureBar, @NonNull AppCompatTextView longExposureClose,
      @NonNull LinearLayout longExposureLay, @NonNull AppCompatTextView longExposureOpen,
      @NonNull TextView longExposureValue) {
    this.rootView = rootView;
    this.CLongExposureAdd = CLongExposureAdd;
    this.CLongExposureDes = CLongExposureDes;
    this.CLongExposureValue = CLongExposureValue;
    this.camScaleView = camScaleView;
    this.longExposureBar = longExposureBar;
    this.longExposureClose = longExposureClose;
    this.longExposureLay = longExposureLay;
    this.longExposureOpen = longExposureOpen;
    this.longExposureValue = longExposureValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamLongExposureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamLongExposureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned even when attaching, because bind must receive the layout's
    // own root; the parent only shapes its layout params during inflation.
    View root = inflater.inflate(R.layout.cam_long_exposure_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamLongExposureFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.CLongExposureAdd;
      // The lookup is generic, so the result is cast to the declared type on assignment. A view
      // with this id but another class would raise ClassCastException rather than break out.
      ImageView CLongExposureAdd = ViewBindings.findChildViewById(rootView, id);
      if (CLongExposureAdd == null) {
        break missingId;
      }

      id = R.id.CLongExposureDes;
      ImageView CLongExposureDes = ViewBindings.findChildViewById(rootView, id);
      if (CLongExposureDes == null) {
        break missingId;
      }

      id = R.id.CLongExposureValue;
      TextView CLongExposureValue = ViewBindings.findChildViewById(rootView, id);
      if (CLongExposureValue == null) {
        break missingId;
      }

      id = R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      id = R.id.longExposureBar;
      IndicatorSeekBar longExposureBar = ViewBindings.findChildViewById(rootView, id);
      if (longExposureBar == null) {
        break missingId;
      }

      id = R.id.longExposureClose;
      AppCompatTextView longExposureClose = ViewBindings.findChildViewById(rootView, id);
      if (longExposureClose == null) {
        break missingId;
      }

      id = R.id.longExposureLay;
      LinearLayout longExposureLay = ViewBindings.findChildViewById(rootView, id);
      if (longExposureLay == null) {
        break missingId;
      }

      id = R.id.longExposureOpen;
      AppCompatTextView longExposureOpen = ViewBindings.findChildViewById(rootView, id);
      if (longExposureOpen == null) {
        break missingId;
      }

      id = R.id.longExposureValue;
      TextView longExposureValue = ViewBindings.findChildViewById(rootView, id);
      if (longExposureValue == null) {
        break missingId;
      }

      // Every local here is known to be non-null, matching the @NonNull fields; the cast of
      // rootView still assumes a LinearLayout root.
      return new CamLongExposureFragmentBinding((LinearLayout) rootView, CLongExposureAdd,
          CLongExposureDes, CLongExposureValue, camScaleView, longExposureBar, longExposureClose,
          longExposureLay, longExposureOpen, longExposureValue);
    }
    // Resources come from the root view, so the name is resolved through that view's context. If
    // longExposureBar were absent, the message would read Missing required view with ID: followed
    // by package:id/longExposureBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
