/*
 * Inflates or wraps the imu_calibration layout and exposes its LinearLayout root and ten named
 * descendants: two nested LinearLayouts, three image views, two buttons, two text views and a
 * ProgressBar. The inflate overloads delegate to bind, which resolves the ten ids in declaration
 * order, stops at the first null and reports that id by resource name in a NullPointerException. A
 * successful bind yields an immutable holder whose fields are all non-null.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Has no public constructor; instances come only from bind or the inflate overloads, and each call
 * builds a new binding rather than reusing one.
 */
public final class ImuCalibrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView airPic;

  @NonNull
  public final LinearLayout calibartionLay;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView ctitle;

  @NonNull
  public final ProgressBar delayProgress;

  @NonNull
  public final Button finishBt;

  @NonNull
  public final LinearLayout finishLay;

  /**
   * The field type is ImageView, so the layout must hold an ImageView or a subclass under this id,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView processText;

  @NonNull
  public final Button startBtn;

  @NonNull
  public final TextView text2;

  private ImuCalibrationBinding(@NonNull LinearLayout rootView, @NonNull ImageView airPic,
      @NonNull LinearLayout calibartionLay, @NonNull ImageView close, @NonNull TextView ctitle,
      @NonNull ProgressBar delayProgress, @NonNull Button finishBt,
      @NonNull LinearLayout finishLay, @NonNull ImageView processText, @NonNull Button startBtn,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.airPic = airPic;
    this.calibartionLay = calibartionLay;
    this.close = close;
    this.ctitle = ctitle;
    this.delayProgress = delayProgress;
    this.finishBt = finishBt;
    this.finishLay = finishLay;
    this.processText = processText;
    this.startBtn = startBtn;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImuCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImuCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent forced false and attached afterwards, so the
    // returned binding wraps the layout's own root rather than the parent it was added to.
    View root = inflater.inflate(R.layout.imu_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImuCalibrationBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.airPic;
      ImageView airPic = ViewBindings.findChildViewById(rootView, id);
      if (airPic == null) {
        break missingId;
      }

      // Resolved by R.id.calibartionLay; ImuCalibrationNewBinding fills the same field from a
      // different id, calibartion_Lay, so the two layouts do not share one id for this view.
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

      id = R.id.delayProgress;
      ProgressBar delayProgress = ViewBindings.findChildViewById(rootView, id);
      if (delayProgress == null) {
        break missingId;
      }

      id = R.id.finishBt;
      Button finishBt = ViewBindings.findChildViewById(rootView, id);
      if (finishBt == null) {
        break missingId;
      }

      id = R.id.finishLay;
      LinearLayout finishLay = ViewBindings.findChildViewById(rootView, id);
      if (finishLay == null) {
        break missingId;
      }

      id = R.id.processText;
      ImageView processText = ViewBindings.findChildViewById(rootView, id);
      if (processText == null) {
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

      return new ImuCalibrationBinding((LinearLayout) rootView, airPic, calibartionLay, close,
          ctitle, delayProgress, finishBt, finishLay, processText, startBtn, text2);
    }
    // Runs only after a break; when every view is present, the return inside the block exits
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
