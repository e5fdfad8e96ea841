/*
 * Wraps the GPS check dialog layout: a RelativeLayout root holding a cancel ImageView, accept and
 * ignore Buttons and a background ImageView. The root is also exposed under a second name. Callers
 * inflate through the overloads or bind an existing view. bind resolves four children by id,
 * reuses the root for the layout field, and throws with a named id when a child is absent.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Holds the GPS check dialog views; alretraCheckGpsLay is the root RelativeLayout itself.
 */
public final class AlretraActivityCheckGpsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView calibartionCancel;

  @NonNull
  public final Button alretraCheckGPSAccept;

  @NonNull
  public final Button alretraCheckGPSIgnore;

  @NonNull
  public final RelativeLayout alretraCheckGpsLay;

  @NonNull
  public final ImageView husbanCheckGpsBg;

  private AlretraActivityCheckGpsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView calibartionCancel, @NonNull Button alretraCheckGPSAccept,
      @NonNull Button alretraCheckGPSIgnore, @NonNull RelativeLayout alretraCheckGpsLay,
      @NonNull ImageView husbanCheckGpsBg) {
    this.rootView = rootView;
    this.calibartionCancel = calibartionCancel;
    this.alretraCheckGPSAccept = alretraCheckGPSAccept;
    this.alretraCheckGPSIgnore = alretraCheckGPSIgnore;
    this.alretraCheckGpsLay = alretraCheckGpsLay;
    this.husbanCheckGpsBg = husbanCheckGpsBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraActivityCheckGpsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraActivityCheckGpsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens separately, so attachToParent
    // must not be true with a null parent.
    View root = inflater.inflate(R.layout.alretra_activity_check_gps_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraActivityCheckGpsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel, accept, ignore, background. Each assigns id before searching, so on a
    // break the error names the first child missing in this order.
    missingId: {
      id = R.id.calibartionCancel;
      ImageView calibartionCancel = ViewBindings.findChildViewById(rootView, id);
      if (calibartionCancel == null) {
        break missingId;
      }

      id = R.id.alretraCheckGPSAccept;
      // The Button type comes from the assignment. A view with this id but of another class fails
      // with ClassCastException instead of reaching the missing-view message.
      Button alretraCheckGPSAccept = ViewBindings.findChildViewById(rootView, id);
      if (alretraCheckGPSAccept == null) {
        break missingId;
      }

      id = R.id.alretraCheckGPSIgnore;
      Button alretraCheckGPSIgnore = ViewBindings.findChildViewById(rootView, id);
      if (alretraCheckGPSIgnore == null) {
        break missingId;
      }

      // This cast needs no id lookup, so it can never reach the missing-view path. It throws
      // ClassCastException before the background check if the root is not a RelativeLayout.
      RelativeLayout alretraCheckGpsLay = (RelativeLayout) rootView;

      id = R.id.husbanCheckGpsBg;
      ImageView husbanCheckGpsBg = ViewBindings.findChildViewById(rootView, id);
      if (husbanCheckGpsBg == null) {
        break missingId;
      }

      // rootView and alretraCheckGpsLay are the same object.
      return new AlretraActivityCheckGpsDialogBinding((RelativeLayout) rootView, calibartionCancel,
          alretraCheckGPSAccept, alretraCheckGPSIgnore, alretraCheckGpsLay, husbanCheckGpsBg);
    }
    // For example, a layout lacking only the ignore button ends here with id set to
    // R.id.alretraCheckGPSIgnore, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
