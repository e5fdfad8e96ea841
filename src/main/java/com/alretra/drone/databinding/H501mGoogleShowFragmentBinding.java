/*
 * Wraps the h501m_google_show_fragment layout, whose top view is a CustomLayout that is exposed
 * both as the root and as mapRelativeLayout; bind does no child lookup, only a cast.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.viewGoogle.mInfowindow.CustomLayout;

public final class H501mGoogleShowFragmentBinding implements ViewBinding {
  @NonNull
  private final CustomLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final CustomLayout mapRelativeLayout;

  private H501mGoogleShowFragmentBinding(@NonNull CustomLayout rootView,
      @NonNull CustomLayout mapRelativeLayout) {
    this.rootView = rootView;
    this.mapRelativeLayout = mapRelativeLayout;
  }

  @Override
  @NonNull
  public CustomLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mGoogleShowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mGoogleShowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.h501m_google_show_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mGoogleShowFragmentBinding bind(@NonNull View rootView) {
    // Explicit check, since @NonNull is not enforced at run time; without it a null root would
    // cast cleanly and yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CustomLayout.
    CustomLayout mapRelativeLayout = (CustomLayout) rootView;

    return new H501mGoogleShowFragmentBinding((CustomLayout) rootView, mapRelativeLayout);
  }
}
