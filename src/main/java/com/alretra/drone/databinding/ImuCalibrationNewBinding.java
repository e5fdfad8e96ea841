/*
 * Inflates or wraps the imu_calibration_new layout and exposes its RelativeLayout root and
 * thirteen named descendants. They are the ten held by ImuCalibrationBinding plus rollTv,
 * stepNotice and text1, with text2 retyped as AppCompatTextView. bind resolves each id in
 * declaration order and throws a NullPointerException naming the first one not found; otherwise
 * the private constructor stores the results. Two fields are read from ids spelled differently
 * from the field names.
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

/**
 * The root is a RelativeLayout here, unlike the LinearLayout root of ImuCalibrationBinding, so
 * code handling getRoot results from both must not assume one layout type.
 */
public final class ImuCalibrationNewBinding implements ViewBinding {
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
  public final ProgressBar delayProgress;

  @NonNull
  public final Button finishBt;

  @NonNull
  public final LinearLayout finishLay;

  @NonNull
  public final ImageView processText;

  /**
   * Typed AppCompatTextView, so the layout element behind rollTv must be an AppCompatTextView or a
   * subclass; a plain TextView there would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView rollTv;

  @NonNull
  public final Button startBtn;

  @NonNull
  public final AppCompatTextView stepNotice;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  private ImuCalibrationNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView airPic,
      @NonNull LinearLayout calibartionLay, @NonNull ImageView close, @NonNull TextView ctitle,
      @NonNull ProgressBar delayProgress, @NonNull Button finishBt,
      @NonNull LinearLayout finishLay, @NonNull ImageView processText,
      @NonNull AppCompatTextView rollTv, @NonNull Button startBtn,
      @NonNull AppCompatTextView stepNotice, @NonNull AppCompatTextView text1,
      @NonNull AppCompatTextView text2) {
    this.rootView = rootView;
    this.airPic = airPic;
    this.calibartionLay = calibartionLay;
    this.close = close;
    this.ctitle = ctitle;
    this.delayProgress = delayProgress;
    this.finishBt = finishBt;
    this.finishLay = finishLay;
    this.processText = processText;
    this.rollTv = rollTv;
    this.startBtn = startBtn;
    this.stepNotice = stepNotice;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImuCalibrationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImuCalibrationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so the inflater returns the layout's root, not the parent;
    // that root is what bind must receive for the RelativeLayout cast to hold.
    View root = inflater.inflate(R.layout.imu_calibration_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImuCalibrationNewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.airPic;
      ImageView airPic = ViewBindings.findChildViewById(rootView, id);
      if (airPic == null) {
        break missingId;
      }

      // The id is calibartion_Lay while the field is calibartionLay; a missing view here is
      // reported as calibartion_Lay in the exception message.
      id = R.id.calibartion_Lay;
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

      id = R.id.rollTv;
      AppCompatTextView rollTv = ViewBindings.findChildViewById(rootView, id);
      if (rollTv == null) {
        break missingId;
      }

      id = R.id.startBtn;
      Button startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      // Same pattern as calibartion_Lay: the field stepNotice comes from the id step_notice.
      id = R.id.step_notice;
      AppCompatTextView stepNotice = ViewBindings.findChildViewById(rootView, id);
      if (stepNotice == null) {
        break missingId;
      }

      id = R.id.text1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several neighbours share a
      // type, such as text1 and text2 or finishBt and startBtn, so a swap would still compile and
      // bind the wrong view.
      return new ImuCalibrationNewBinding((RelativeLayout) rootView, airPic, calibartionLay, close,
          ctitle, delayProgress, finishBt, finishLay, processText, rollTv, startBtn, stepNotice,
          text1, text2);
    }
    // Only reached by a break, after id was set to the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
