/*
 * Binds R.layout.h717_cam_construc_fragment, a LinearLayout root holding a cContact bar with add
 * and des ImageViews, value, default, min and max labels, two container layouts and a ScrollView.
 * inflate produces the tree and calls bind. bind resolves every id in sequence and either returns
 * a holder with all ten views or throws on the first id not found. Nothing in the holder changes
 * after construction, so each field keeps the view found at bind time.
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

public final class H717CamConstrucFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cContactAdd;

  @NonNull
  public final IndicatorSeekBar cContactBar;

  @NonNull
  public final TextView cContactDefault;

  @NonNull
  public final ImageView cContactDes;

  @NonNull
  public final TextView cContactValue;

  /**
   * The two containers differ in case and in type: cSContactLay is a RelativeLayout and
   * csContactLay2 a LinearLayout, each matched to its own id.
   */
  @NonNull
  public final RelativeLayout cSContactLay;

  @NonNull
  public final ScrollView camScaleView;

  @NonNull
  public final LinearLayout csContactLay2;

  @NonNull
  public final TextView tvContactMaxValue;

  @NonNull
  public final TextView tvContactMinValue;

  private H717CamConstrucFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cContactAdd, @NonNull IndicatorSeekBar cContactBar,
      @NonNull TextView cContactDefault, @NonNull ImageView cContactDes,
      @NonNull TextView cContactValue, @NonNull RelativeLayout cSContactLay,
      @NonNull ScrollView camScaleView, @NonNull LinearLayout csContactLay2,
      @NonNull TextView tvContactMaxValue, @NonNull TextView tvContactMinValue) {
    this.rootView = rootView;
    this.cContactAdd = cContactAdd;
    this.cContactBar = cContactBar;
    this.cContactDefault = cContactDefault;
    this.cContactDes = cContactDes;
    this.cContactValue = cContactValue;
    this.cSContactLay = cSContactLay;
    this.camScaleView = camScaleView;
    this.csContactLay2 = csContactLay2;
    this.tvContactMaxValue = tvContactMaxValue;
    this.tvContactMinValue = tvContactMinValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H717CamConstrucFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H717CamConstrucFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added with addView instead,
    // which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.h717_cam_construc_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H717CamConstrucFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Checks run in field order, so an earlier id wins the report: with cSContactLay and
      // csContactLay2 both absent, the message names cSContactLay.
      id = R.id.cContactAdd;
      ImageView cContactAdd = ViewBindings.findChildViewById(rootView, id);
      if (cContactAdd == null) {
        break missingId;
      }

      id = R.id.cContactBar;
      IndicatorSeekBar cContactBar = ViewBindings.findChildViewById(rootView, id);
      if (cContactBar == null) {
        break missingId;
      }

      id = R.id.cContactDefault;
      TextView cContactDefault = ViewBindings.findChildViewById(rootView, id);
      if (cContactDefault == null) {
        break missingId;
      }

      id = R.id.cContactDes;
      ImageView cContactDes = ViewBindings.findChildViewById(rootView, id);
      if (cContactDes == null) {
        break missingId;
      }

      id = R.id.cContactValue;
      TextView cContactValue = ViewBindings.findChildViewById(rootView, id);
      if (cContactValue == null) {
        break missingId;
      }

      id = R.id.cSContactLay;
      RelativeLayout cSContactLay = ViewBindings.findChildViewById(rootView, id);
      if (cSContactLay == null) {
        break missingId;
      }

      // This lookup uses the same camScaleView id that H717CamAcutyFragmentBinding and
      // H717CamSaturationFragmentBinding also bind.
      id = R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      id = R.id.csContactLay2;
      LinearLayout csContactLay2 = ViewBindings.findChildViewById(rootView, id);
      if (csContactLay2 == null) {
        break missingId;
      }

      id = R.id.tvContactMaxValue;
      TextView tvContactMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvContactMaxValue == null) {
        break missingId;
      }

      id = R.id.tvContactMinValue;
      TextView tvContactMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvContactMinValue == null) {
        break missingId;
      }

      // All ten references are non-null at this point; a root that is not a LinearLayout still
      // fails here with ClassCastException.
      return new H717CamConstrucFragmentBinding((LinearLayout) rootView, cContactAdd, cContactBar,
          cContactDefault, cContactDes, cContactValue, cSContactLay, camScaleView, csContactLay2,
          tvContactMaxValue, tvContactMinValue);
    }
    // The message carries the full resource name, in the package:id/csContactLay2 form for
    // example, which points to the layout id to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
