/*
 * Binds the cam_acuty_fragment layout's views, among them a SeekBar with neighbouring image and
 * text views, to public final fields. Callers inflate through either overload or hand an existing
 * tree to bind. bind checks each required id in turn and constructs the binding only when none is
 * missing; otherwise it throws with the first missing id's name.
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

public final class CamAcutyFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it receives, so the layout's outer
   * element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout CSSharpnessLay;

  @NonNull
  public final LinearLayout CSSharpnessLay2;

  @NonNull
  public final ImageView CSharpnessAdd;

  /**
   * Typed as SeekBar, so if the layout held this id on another widget class, the assignment in
   * bind would throw ClassCastException.
   */
  @NonNull
  public final SeekBar CSharpnessBar;

  @NonNull
  public final TextView CSharpnessDefault;

  @NonNull
  public final ImageView CSharpnessDes;

  @NonNull
  public final TextView CSharpnessValue;

  @NonNull
  public final ScrollView camScaleView;

  /**
   * Private and reached only from bind, once all eight lookups have succeeded.
   */
  private CamAcutyFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout CSSharpnessLay, @NonNull LinearLayout CSSharpnessLay2,
      @NonNull ImageView CSharpnessAdd, @NonNull SeekBar CSharpnessBar,
      @NonNull TextView CSharpnessDefault, @NonNull ImageView CSharpnessDes,
      @NonNull TextView CSharpnessValue, @NonNull ScrollView camScaleView) {
    this.rootView = rootView;
    this.CSSharpnessLay = CSSharpnessLay;
    this.CSSharpnessLay2 = CSSharpnessLay2;
    this.CSharpnessAdd = CSharpnessAdd;
    this.CSharpnessBar = CSharpnessBar;
    this.CSharpnessDefault = CSharpnessDefault;
    this.CSharpnessDes = CSharpnessDes;
    this.CSharpnessValue = CSharpnessValue;
    this.camScaleView = camScaleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamAcutyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamAcutyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so it returns this layout's root rather than parent; a non-null
    // parent only supplies layout parameters here, and parent must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.cam_acuty_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamAcutyFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Checks run in this order and stop at the first null, so with both CSharpnessBar and
      // camScaleView absent the message names CSharpnessBar.
      id = R.id.CSSharpnessLay;
      RelativeLayout CSSharpnessLay = ViewBindings.findChildViewById(rootView, id);
      if (CSSharpnessLay == null) {
        break missingId;
      }

      id = R.id.CSSharpnessLay2;
      LinearLayout CSSharpnessLay2 = ViewBindings.findChildViewById(rootView, id);
      if (CSSharpnessLay2 == null) {
        break missingId;
      }

      id = R.id.CSharpnessAdd;
      ImageView CSharpnessAdd = ViewBindings.findChildViewById(rootView, id);
      if (CSharpnessAdd == null) {
        break missingId;
      }

      id = R.id.CSharpnessBar;
      SeekBar CSharpnessBar = ViewBindings.findChildViewById(rootView, id);
      if (CSharpnessBar == null) {
        break missingId;
      }

      id = R.id.CSharpnessDefault;
      TextView CSharpnessDefault = ViewBindings.findChildViewById(rootView, id);
      if (CSharpnessDefault == null) {
        break missingId;
      }

      id = R.id.CSharpnessDes;
      ImageView CSharpnessDes = ViewBindings.findChildViewById(rootView, id);
      if (CSharpnessDes == null) {
        break missingId;
      }

      id = R.id.CSharpnessValue;
      TextView CSharpnessValue = ViewBindings.findChildViewById(rootView, id);
      if (CSharpnessValue == null) {
        break missingId;
      }

      // camScaleView is tried last here, so its absence is reported only when every view above was
      // found.
      id = R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      return new CamAcutyFragmentBinding((LinearLayout) rootView, CSSharpnessLay, CSSharpnessLay2,
          CSharpnessAdd, CSharpnessBar, CSharpnessDefault, CSharpnessDes, CSharpnessValue,
          camScaleView);
    }
    // Resolves the id left by the failed check to its resource name, one ending in
    // id/CSharpnessBar for the example above, which follows the fixed prefix in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
