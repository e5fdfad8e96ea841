/*
 * Wraps the layout_empty_device layout and exposes only its root LinearLayout. bind performs no
 * child lookups; it checks for null, casts, and stores the root both as rootView and as
 * llEmptyDevice. Both names therefore refer to the same view for the life of the binding.
 */
package com.briverel.hubsanlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briverel.hubsanlib.R;

public final class LayoutEmptyDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView.
   */
  @NonNull
  public final LinearLayout llEmptyDevice;

  private LayoutEmptyDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmptyDevice) {
    this.rootView = rootView;
    this.llEmptyDevice = llEmptyDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root matching layout params; addView
    // follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_empty_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyDeviceBinding bind(@NonNull View rootView) {
    // The only failure path here for a null root, which fails with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException when the root is not a LinearLayout.
    LinearLayout llEmptyDevice = (LinearLayout) rootView;

    return new LayoutEmptyDeviceBinding((LinearLayout) rootView, llEmptyDevice);
  }
}
