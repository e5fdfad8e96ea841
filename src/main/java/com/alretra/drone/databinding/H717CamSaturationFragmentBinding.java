/*
 * Binds R.layout.h717_cam_saturation_fragment to typed fields: a LinearLayout root, an
 * IndicatorSeekBar with add and des ImageViews, value, default, min and max TextViews, two
 * container layouts and a ScrollView. Views flow one way: inflate creates the tree, bind locates
 * each child by id, and the private constructor stores the ten results in final fields. A holder
 * is produced only when every lookup succeeds. Otherwise bind throws NullPointerException naming
 * the missing id, so callers never see a partly bound layout.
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

public final class H717CamSaturationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CSSaturationLay and CSSaturationLay2 are different layout types, RelativeLayout and
   * LinearLayout, so swapping their declared types in the layout breaks the assignment in bind.
   */
  @NonNull
  public final RelativeLayout CSSaturationLay;

  @NonNull
  public final LinearLayout CSSaturationLay2;

  @NonNull
  public final ImageView CSaturationAdd;

  @NonNull
  public final IndicatorSeekBar CSaturationBar;

  @NonNull
  public final TextView CSaturationDefault;

  @NonNull
  public final ImageView CSaturationDes;

  @NonNull
  public final TextView CSaturationValue;

  @NonNull
  public final ScrollView camScaleView;

  /**
   * The min and max labels are plain TextViews; the binding sets no text, so whatever fills them
   * is up to the caller.
   */
  @NonNull
  public final TextView tvSaturationMaxValue;

  @NonNull
  public final TextView tvSaturationMinValue;

  private H717CamSaturationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout CSSaturationLay, @NonNull LinearLayout CSSaturationLay2,
      @NonNull ImageView CSaturationAdd, @NonNull IndicatorSeekBar CSaturationBar,
      @NonNull TextView CSaturationDefault, @NonNull ImageView CSaturationDes,
      @NonNull TextView CSaturationValue, @NonNull ScrollView camScaleView,
      @NonNull TextView tvSaturationMaxValue, @NonNull TextView tvSaturationMinValue) {
    this.rootView = rootView;
    this.CSSaturationLay = CSSaturationLay;
    this.CSSaturationLay2 = CSSaturationLay2;
    this.CSaturationAdd = CSaturationAdd;
    this.CSaturationBar = CSaturationBar;
    this.CSaturationDefault = CSaturationDefault;
    this.CSaturationDes = CSaturationDes;
    this.CSaturationValue = CSaturationValue;
    this.camScaleView = camScaleView;
    this.tvSaturationMaxValue = tvSaturationMaxValue;
    this.tvSaturationMinValue = tvSaturationMinValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H717CamSaturationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root lacks parent
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H717CamSaturationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView below does so when asked, and that
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.h717_cam_saturation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H717CamSaturationFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // Lookups stop at the first miss. If CSaturationDefault is gone, later ids such as
    // camScaleView are never searched, and the error names CSaturationDefault.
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

      // A view with this id whose class is not IndicatorSeekBar makes the typed assignment throw
      // ClassCastException rather than reaching the null check.
      id = R.id.CSaturationBar;
      IndicatorSeekBar CSaturationBar = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      id = R.id.tvSaturationMaxValue;
      TextView tvSaturationMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturationMaxValue == null) {
        break missingId;
      }

      id = R.id.tvSaturationMinValue;
      TextView tvSaturationMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturationMinValue == null) {
        break missingId;
      }

      return new H717CamSaturationFragmentBinding((LinearLayout) rootView, CSSaturationLay,
          CSSaturationLay2, CSaturationAdd, CSaturationBar, CSaturationDefault, CSaturationDes,
          CSaturationValue, camScaleView, tvSaturationMaxValue, tvSaturationMinValue);
    }
    // id still holds the last id tried, which is the one that was missing, because each step
    // assigns id before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
