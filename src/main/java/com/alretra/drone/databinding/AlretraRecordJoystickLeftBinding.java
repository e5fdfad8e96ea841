/*
 * Binds a LinearLayout root that holds four ProgressBar views, one named for each direction of the
 * left stick, and keeps them as final fields. Either inflate overload loads the layout and hands
 * the root to bind. bind looks the four bars up by id in order and throws on the first one absent.
 * It also accepts a view that was inflated elsewhere.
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

public final class AlretraRecordJoystickLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar alretraProgressBarLeftBottom;

  @NonNull
  public final ProgressBar alretraProgressBarLeftUp;

  @NonNull
  public final ProgressBar alretraProgressBarLeftleft;

  @NonNull
  public final ProgressBar alretraProgressBarLeftright;

  private AlretraRecordJoystickLeftBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar alretraProgressBarLeftBottom,
      @NonNull ProgressBar alretraProgressBarLeftUp,
      @NonNull ProgressBar alretraProgressBarLeftleft,
      @NonNull ProgressBar alretraProgressBarLeftright) {
    this.rootView = rootView;
    this.alretraProgressBarLeftBottom = alretraProgressBarLeftBottom;
    this.alretraProgressBarLeftUp = alretraProgressBarLeftUp;
    this.alretraProgressBarLeftleft = alretraProgressBarLeftleft;
    this.alretraProgressBarLeftright = alretraProgressBarLeftright;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraRecordJoystickLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraRecordJoystickLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and uses parent only for layout params. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.alretra_record_joystick_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraRecordJoystickLeftBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if it is missing.
    int id;
    // A null lookup leaves id set to that bar's id and jumps past the return to the error path.
    // Falling through to the return means all four bars were found below rootView.
    missingId: {
      id = R.id.alretraProgressBarLeftBottom;
      ProgressBar alretraProgressBarLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (alretraProgressBarLeftBottom == null) {
        break missingId;
      }

      id = R.id.alretraProgressBarLeftUp;
      ProgressBar alretraProgressBarLeftUp = ViewBindings.findChildViewById(rootView, id);
      if (alretraProgressBarLeftUp == null) {
        break missingId;
      }

      id = R.id.alretraProgressBarLeftleft;
      ProgressBar alretraProgressBarLeftleft = ViewBindings.findChildViewById(rootView, id);
      if (alretraProgressBarLeftleft == null) {
        break missingId;
      }

      id = R.id.alretraProgressBarLeftright;
      ProgressBar alretraProgressBarLeftright = ViewBindings.findChildViewById(rootView, id);
      if (alretraProgressBarLeftright == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AlretraRecordJoystickLeftBinding((LinearLayout) rootView,
          alretraProgressBarLeftBottom, alretraProgressBarLeftUp, alretraProgressBarLeftleft,
          alretraProgressBarLeftright);
    }
    // Converts the failing id into its resource name. For example, a missing up bar gives a
    // message naming the alretraProgressBarLeftUp resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
