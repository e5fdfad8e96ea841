/*
 * Binds the right-stick layout: a LinearLayout root with four ProgressBar children, named Bottom,
 * Up, left and right, kept as final fields. The inflate overloads load the layout and then defer
 * to bind. bind looks each bar up by id in that order and throws on the first one missing. It also
 * binds views that were inflated elsewhere.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class AlretraRecordJoystickRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar alretraProgressBarRightBottom;

  @NonNull
  public final ProgressBar alretraProgressBarRightUp;

  @NonNull
  public final ProgressBar alretraProgressBarRightleft;

  @NonNull
  public final ProgressBar alretraProgressBarRightright;

  private AlretraRecordJoystickRightBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar alretraProgressBarRightBottom,
      @NonNull ProgressBar alretraProgressBarRightUp,
      @NonNull ProgressBar alretraProgressBarRightleft,
      @NonNull ProgressBar alretraProgressBarRightright) {
    this.rootView = rootView;
    this.alretraProgressBarRightBottom = alretraProgressBarRightBottom;
    this.alretraProgressBarRightUp = alretraProgressBarRightUp;
    this.alretraProgressBarRightleft = alretraProgressBarRightleft;
    this.alretraProgressBarRightright = alretraProgressBarRightright;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraRecordJoystickRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraRecordJoystickRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; parent only shapes layout params. The explicit
    // addView handles attaching and fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.alretra_record_joystick_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraRecordJoystickRightBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if it is missing.
    int id;
    // Every failed lookup breaks out of this block, so only a fully found set of four bars reaches
    // the constructor.
    missingId: {
      id = R.id.alretraProgressBarRightBottom;
      ProgressBar alretraProgressBarRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (alretraProgressBarRightBottom == null) {
        break missingId;
      }

      id = R.id.alretraProgressBarRightUp;
      ProgressBar alretraProgressBarRightUp = ViewBindings.findChildViewById(rootView, id);
      if (alretraProgressBarRightUp == null) {
        break missingId;
      }

      id = R.id.alretraProgressBarRightleft;
      ProgressBar alretraProgressBarRightleft = ViewBindings.findChildViewById(rootView, id);
      if (alretraProgressBarRightleft == null) {
        break missingId;
      }

      id = R.id.alretraProgressBarRightright;
      ProgressBar alretraProgressBarRightright = ViewBindings.findChildViewById(rootView, id);
      if (alretraProgressBarRightright == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout, or the cast throws ClassCastException.
      return new AlretraRecordJoystickRightBinding((LinearLayout) rootView,
          alretraProgressBarRightBottom, alretraProgressBarRightUp, alretraProgressBarRightleft,
          alretraProgressBarRightright);
    }
    // id still holds the first missing bar's id. For example, if only the right bar is absent, the
    // message names the alretraProgressBarRightright resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
