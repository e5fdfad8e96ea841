/*
 * Binds the layout R.layout.h717_cam_acuty_fragment to ten typed view fields plus its LinearLayout
 * root. inflate turns the layout into a view tree and hands the root to bind. bind looks up each
 * child id in turn and either builds the holder with all ten views or throws, naming the first id
 * it could not find. The fields are final and set once in the private constructor, so a holder
 * exists only when every view was found, and it keeps those same view objects for its lifetime.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class H717CamAcutyFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout CSSharpnessLay;

  @NonNull
  public final LinearLayout CSSharpnessLay2;

  /**
   * CSharpnessAdd and CSharpnessDes are both ImageViews; the binding only exposes them and
   * attaches no listeners.
   */
  @NonNull
  public final ImageView CSharpnessAdd;

  /**
   * The bar is typed as the hubsanlib IndicatorSeekBar; if the view under CSharpnessBar is another
   * class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final IndicatorSeekBar CSharpnessBar;

  @NonNull
  public final TextView CSharpnessDefault;

  @NonNull
  public final ImageView CSharpnessDes;

  @NonNull
  public final TextView CSharpnessValue;

  /**
   * camScaleView is a ScrollView looked up by the same id that the construc and saturation
   * fragment bindings also use.
   */
  @NonNull
  public final ScrollView camScaleView;

  @NonNull
  public final TextView tvSharpnessMaxValue;

  @NonNull
  public final TextView tvSharpnessMinValue;

  private H717CamAcutyFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout CSSharpnessLay, @NonNull LinearLayout CSSharpnessLay2,
      @NonNull ImageView CSharpnessAdd, @NonNull IndicatorSeekBar CSharpnessBar,
      @NonNull TextView CSharpnessDefault, @NonNull ImageView CSharpnessDes,
      @NonNull TextView CSharpnessValue, @NonNull ScrollView camScaleView,
      @NonNull TextView tvSharpnessMaxValue, @NonNull TextView tvSharpnessMinValue) {
    this.rootView = rootView;
    this.CSSharpnessLay = CSSharpnessLay;
    this.CSSharpnessLay2 = CSSharpnessLay2;
    this.CSharpnessAdd = CSharpnessAdd;
    this.CSharpnessBar = CSharpnessBar;
    this.CSharpnessDefault = CSharpnessDefault;
    this.CSharpnessDes = CSharpnessDes;
    this.CSharpnessValue = CSharpnessValue;
    this.camScaleView = camScaleView;
    this.tvSharpnessMaxValue = tvSharpnessMaxValue;
    this.tvSharpnessMinValue = tvSharpnessMinValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H717CamAcutyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H717CamAcutyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false keeps the parent's layout params on the root
    // without adding it. The optional addView below then attaches it, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.h717_cam_acuty_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H717CamAcutyFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Views are checked in field order, so only the first missing one is reported. If both
      // CSharpnessBar and CSharpnessValue are absent, the exception names CSharpnessBar, and
      // fixing it then surfaces CSharpnessValue on the next run.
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
      IndicatorSeekBar CSharpnessBar = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      id = R.id.tvSharpnessMaxValue;
      TextView tvSharpnessMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSharpnessMaxValue == null) {
        break missingId;
      }

      id = R.id.tvSharpnessMinValue;
      TextView tvSharpnessMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSharpnessMinValue == null) {
        break missingId;
      }

      // Reaching here means all ten lookups succeeded; the cast still requires the root itself to
      // be a LinearLayout.
      return new H717CamAcutyFragmentBinding((LinearLayout) rootView, CSSharpnessLay,
          CSSharpnessLay2, CSharpnessAdd, CSharpnessBar, CSharpnessDefault, CSharpnessDes,
          CSharpnessValue, camScaleView, tvSharpnessMaxValue, tvSharpnessMinValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
