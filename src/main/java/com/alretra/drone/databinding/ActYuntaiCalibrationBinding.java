/*
 * Holds typed, final references to the sixteen child views of the act_yuntai_calibration layout
 * plus its RelativeLayout root. inflate builds the tree detached, optionally adds it to a parent,
 * and hands the root to bind; bind may also be called directly on an already inflated tree. bind
 * looks up each child by id in a fixed order, and the first one absent aborts the whole binding
 * with an exception that names that id, so a holder never exists with a null field.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ActYuntaiCalibrationBinding implements ViewBinding {
  /**
   * Returned by getRoot; set only through the constructor from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView airPic;

  @NonNull
  public final LinearLayout calibartionLay;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView ctitle;

  @NonNull
  public final LinearLayout llCalibrationParameter;

  @NonNull
  public final ProgressBar pbYTCalibratProcessBar;

  @NonNull
  public final RelativeLayout rlYuntaiCalibraTitle;

  @NonNull
  public final Button startBtn;

  @NonNull
  public final TextView text2;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view under this id must be that
   * class or a subclass, or bind's generic lookup fails at the assignment with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvCPUTemperatrueParameter;

  @NonNull
  public final TextView tvHorizontalAdvancedCalibrationTip;

  @NonNull
  public final AppCompatTextView tvXParameter;

  @NonNull
  public final AppCompatTextView tvYParameter;

  @NonNull
  public final AppCompatTextView tvYTTemperatrueParameter;

  @NonNull
  public final TextView tvYuntaiCalibrationTip;

  @NonNull
  public final AppCompatTextView tvZParameter;

  /**
   * Private: instances come only from bind, which passes every view after checking it is non-null.
   */
  private ActYuntaiCalibrationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView airPic,
      @NonNull LinearLayout calibartionLay, @NonNull ImageView close, @NonNull TextView ctitle,
      @NonNull LinearLayout llCalibrationParameter, @NonNull ProgressBar pbYTCalibratProcessBar,
      @NonNull RelativeLayout rlYuntaiCalibraTitle, @NonNull Button startBtn,
      @NonNull TextView text2, @NonNull AppCompatTextView tvCPUTemperatrueParameter,
      @NonNull TextView tvHorizontalAdvancedCalibrationTip,
      @NonNull AppCompatTextView tvXParameter, @NonNull AppCompatTextView tvYParameter,
      @NonNull AppCompatTextView tvYTTemperatrueParameter, @NonNull TextView tvYuntaiCalibrationTip,
      @NonNull AppCompatTextView tvZParameter) {
    this.rootView = rootView;
    this.airPic = airPic;
    this.calibartionLay = calibartionLay;
    this.close = close;
    this.ctitle = ctitle;
    this.llCalibrationParameter = llCalibrationParameter;
    this.pbYTCalibratProcessBar = pbYTCalibratProcessBar;
    this.rlYuntaiCalibraTitle = rlYuntaiCalibraTitle;
    this.startBtn = startBtn;
    this.text2 = text2;
    this.tvCPUTemperatrueParameter = tvCPUTemperatrueParameter;
    this.tvHorizontalAdvancedCalibrationTip = tvHorizontalAdvancedCalibrationTip;
    this.tvXParameter = tvXParameter;
    this.tvYParameter = tvYParameter;
    this.tvYTTemperatrueParameter = tvYTTemperatrueParameter;
    this.tvYuntaiCalibrationTip = tvYuntaiCalibrationTip;
    this.tvZParameter = tvZParameter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActYuntaiCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so there is no ViewGroup to derive the root's layout params from,
    // and the result is not added to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActYuntaiCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the layout root that bind expects;
    // attaching happens on the next line instead.
    View root = inflater.inflate(R.layout.act_yuntai_calibration, parent, false);
    if (attachToParent) {
      // Throws if parent is null, so attachToParent true requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActYuntaiCalibrationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view; if both close and
      // startBtn were missing, only close would be reported.
      id = R.id.airPic;
      ImageView airPic = ViewBindings.findChildViewById(rootView, id);
      if (airPic == null) {
        break missingId;
      }

      id = R.id.calibartionLay;
      LinearLayout calibartionLay = ViewBindings.findChildViewById(rootView, id);
      if (calibartionLay == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ctitle;
      TextView ctitle = ViewBindings.findChildViewById(rootView, id);
      if (ctitle == null) {
        break missingId;
      }

      id = R.id.llCalibrationParameter;
      LinearLayout llCalibrationParameter = ViewBindings.findChildViewById(rootView, id);
      if (llCalibrationParameter == null) {
        break missingId;
      }

      id = R.id.pbYTCalibratProcessBar;
      ProgressBar pbYTCalibratProcessBar = ViewBindings.findChildViewById(rootView, id);
      if (pbYTCalibratProcessBar == null) {
        break missingId;
      }

      // A child RelativeLayout found by id, distinct from the root, which is never looked up and
      // is only cast when the holder is built.
      id = R.id.rlYuntaiCalibraTitle;
      RelativeLayout rlYuntaiCalibraTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlYuntaiCalibraTitle == null) {
        break missingId;
      }

      id = R.id.startBtn;
      Button startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tvCPUTemperatrueParameter;
      // The lookup's return type is inferred from this declaration, so a view of another class
      // under this id throws ClassCastException here, not the missing-view exception.
      AppCompatTextView tvCPUTemperatrueParameter = ViewBindings.findChildViewById(rootView, id);
      if (tvCPUTemperatrueParameter == null) {
        break missingId;
      }

      id = R.id.tvHorizontalAdvancedCalibrationTip;
      TextView tvHorizontalAdvancedCalibrationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontalAdvancedCalibrationTip == null) {
        break missingId;
      }

      id = R.id.tvXParameter;
      AppCompatTextView tvXParameter = ViewBindings.findChildViewById(rootView, id);
      if (tvXParameter == null) {
        break missingId;
      }

      id = R.id.tvYParameter;
      AppCompatTextView tvYParameter = ViewBindings.findChildViewById(rootView, id);
      if (tvYParameter == null) {
        break missingId;
      }

      id = R.id.tvYTTemperatrueParameter;
      AppCompatTextView tvYTTemperatrueParameter = ViewBindings.findChildViewById(rootView, id);
      if (tvYTTemperatrueParameter == null) {
        break missingId;
      }

      id = R.id.tvYuntaiCalibrationTip;
      TextView tvYuntaiCalibrationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvYuntaiCalibrationTip == null) {
        break missingId;
      }

      id = R.id.tvZParameter;
      AppCompatTextView tvZParameter = ViewBindings.findChildViewById(rootView, id);
      if (tvZParameter == null) {
        break missingId;
      }

      // The root cast runs only after all sixteen lookups pass, so a root that is not a
      // RelativeLayout is reported as a ClassCastException, never as a missing id.
      return new ActYuntaiCalibrationBinding((RelativeLayout) rootView, airPic, calibartionLay,
          close, ctitle, llCalibrationParameter, pbYTCalibratProcessBar, rlYuntaiCalibraTitle,
          startBtn, text2, tvCPUTemperatrueParameter, tvHorizontalAdvancedCalibrationTip,
          tvXParameter, tvYParameter, tvYTTemperatrueParameter, tvYuntaiCalibrationTip,
          tvZParameter);
    }
    // id holds the last id assigned, which is the lookup that failed; getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
