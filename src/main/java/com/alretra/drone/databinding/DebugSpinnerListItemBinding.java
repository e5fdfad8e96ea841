/*
 * Binds the debug_spinner_list_item layout, which consists of a single AppCompatTextView.
 * textViewSpinner and getRoot() therefore return the same view, and bind only checks and casts its
 * argument.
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

public final class DebugSpinnerListItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView textViewSpinner;

  private DebugSpinnerListItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textViewSpinner) {
    this.rootView = rootView;
    this.textViewSpinner = textViewSpinner;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugSpinnerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugSpinnerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while the attach is done separately so that the inflated
    // view, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.debug_spinner_list_item, parent, false);
    if (attachToParent) {
      // This throws NullPointerException when attachToParent is true but no parent was given.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugSpinnerListItemBinding bind(@NonNull View rootView) {
    // This is an explicit runtime guard, because the annotation alone does not stop a null
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the inflated root has any other view type, this cast throws ClassCastException.
    AppCompatTextView textViewSpinner = (AppCompatTextView) rootView;

    return new DebugSpinnerListItemBinding((AppCompatTextView) rootView, textViewSpinner);
  }
}
