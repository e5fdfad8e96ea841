/*
 * Wraps the map_select_type layout, whose LinearLayout root has no bound children, so bind only
 * checks and casts the root. The inflate overloads build the tree and hand it to bind.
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

public final class MapSelectTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MapSelectTypeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view joins parent through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.map_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSelectTypeBinding bind(@NonNull View rootView) {
    // No child views are looked up, so a null root is the only failure reported before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new MapSelectTypeBinding((LinearLayout) rootView);
  }
}
