/*
 * Wraps the test_data_layout layout, which binds no child views, so the object carries only its
 * LinearLayout root. inflate builds the tree, and bind only checks the root for null and casts it.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

public final class TestDataLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TestDataLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.test_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestDataLayoutBinding bind(@NonNull View rootView) {
    // With no child IDs to look up, this check is the only guard. Casting null would succeed, so
    // without it a null argument would produce a binding whose root is null; instead it throws
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TestDataLayoutBinding((LinearLayout) rootView);
  }
}
