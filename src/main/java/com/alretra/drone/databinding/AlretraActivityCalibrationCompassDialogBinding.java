/*
 * Wraps the compass calibration dialog layout, whose root RelativeLayout holds a cancel ImageView,
 * a title TextView, an AppCompatTextView and a second ImageView. The inflate overloads create the
 * dialog view and pass it to bind. bind checks four children by id and takes the fifth field from
 * the root. A caller gets either a binding with every field set or an exception naming the first
 * missing child.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Holds the compass calibration dialog views; alretraCalibreteLays is the root itself, not a child.
 */
public final class AlretraActivityCalibrationCompassDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView calibartionCancel;

  @NonNull
  public final TextView calibartionHorizintalTitle;

  @NonNull
  public final AppCompatTextView alretraCalibrationText;

  @NonNull
  public final RelativeLayout alretraCalibreteLays;

  @NonNull
  public final ImageView alretraH216ACalibartion;

  private AlretraActivityCalibrationCompassDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView calibartionCancel, @NonNull TextView calibartionHorizintalTitle,
      @NonNull AppCompatTextView alretraCalibrationText,
      @NonNull RelativeLayout alretraCalibreteLays, @NonNull ImageView alretraH216ACalibartion) {
    this.rootView = rootView;
    this.calibartionCancel = calibartionCancel;
    this.calibartionHorizintalTitle = calibartionHorizintalTitle;
    this.alretraCalibrationText = alretraCalibrationText;
    this.alretraCalibreteLays = alretraCalibreteLays;
    this.alretraH216ACalibartion = alretraH216ACalibartion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraActivityCalibrationCompassDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraActivityCalibrationCompassDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root suitable layout params. False keeps attaching manual, so
    // attachToParent with a null parent fails inside addView with a NullPointerException.
    View root = inflater.inflate(R.layout.alretra_activity_calibration_compass_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraActivityCalibrationCompassDialogBinding bind(@NonNull View rootView) {
    int id;
    // The children are looked up in the order cancel, title, text, image. Each one updates id
    // first, so a break reports the first child in this order that is absent.
    missingId: {
      id = R.id.calibartionCancel;
      ImageView calibartionCancel = ViewBindings.findChildViewById(rootView, id);
      if (calibartionCancel == null) {
        break missingId;
      }

      id = R.id.calibartionHorizintalTitle;
      TextView calibartionHorizintalTitle = ViewBindings.findChildViewById(rootView, id);
      if (calibartionHorizintalTitle == null) {
        break missingId;
      }

      id = R.id.alretraCalibrationText;
      // The generic lookup infers AppCompatTextView from the assignment. A view with this id but
      // of another type therefore fails with ClassCastException, not with the missing-view error.
      AppCompatTextView alretraCalibrationText = ViewBindings.findChildViewById(rootView, id);
      if (alretraCalibrationText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException before the last
      // ImageView is checked. id still holds the text view's id at this point, but nothing reads
      // it unless a later lookup breaks.
      RelativeLayout alretraCalibreteLays = (RelativeLayout) rootView;

      id = R.id.alretraH216ACalibartion;
      ImageView alretraH216ACalibartion = ViewBindings.findChildViewById(rootView, id);
      if (alretraH216ACalibartion == null) {
        break missingId;
      }

      // rootView and alretraCalibreteLays refer to the same RelativeLayout.
      return new AlretraActivityCalibrationCompassDialogBinding((RelativeLayout) rootView,
          calibartionCancel, calibartionHorizintalTitle, alretraCalibrationText, alretraCalibreteLays,
          alretraH216ACalibartion);
    }
    // For example, if only alretraH216ACalibartion is absent, every earlier step succeeds, id
    // holds its id, and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
