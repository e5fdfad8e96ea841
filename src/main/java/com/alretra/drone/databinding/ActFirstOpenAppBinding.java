/*
 * Wraps the act_first_open_app layout, whose single named view is its own top FrameLayout. inflate
 * builds the tree and bind stores the root in both fields, so no child lookup happens.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

public final class ActFirstOpenAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameFirstOpenRoot;

  private ActFirstOpenAppBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameFirstOpenRoot) {
    this.rootView = rootView;
    this.frameFirstOpenRoot = frameFirstOpenRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFirstOpenAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFirstOpenAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_first_open_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFirstOpenAppBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass both casts and yield a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // frameFirstOpenRoot is the root itself, so getRoot() and frameFirstOpenRoot return the same
    // FrameLayout.
    FrameLayout frameFirstOpenRoot = (FrameLayout) rootView;

    return new ActFirstOpenAppBinding((FrameLayout) rootView, frameFirstOpenRoot);
  }
}
