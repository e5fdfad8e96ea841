/*
 * Binds the debug_spinner_dropdown_item layout, whose root is itself the only view, an
 * AppCompatTextView. No child lookup takes place, so tvSpinnerDropdown and getRoot() return the
 * same object.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

public final class DebugSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvSpinnerDropdown;

  private DebugSpinnerDropdownItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvSpinnerDropdown) {
    this.rootView = rootView;
    this.tvSpinnerDropdown = tvSpinnerDropdown;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.debug_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so this test reports a null argument
    // under the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so a layout whose root is not an AppCompatTextView throws
    // ClassCastException here.
    AppCompatTextView tvSpinnerDropdown = (AppCompatTextView) rootView;

    // The same view is passed twice, once as the root and once as the named field.
    return new DebugSpinnerDropdownItemBinding((AppCompatTextView) rootView, tvSpinnerDropdown);
  }
}
