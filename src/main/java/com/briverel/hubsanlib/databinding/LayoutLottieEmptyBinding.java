/*
 * Binds the layout_lottie_empty layout. bind looks up the Lottie animation view and uses the root
 * LinearLayout itself as llLoading, and both inflate overloads end in bind. If the layout has no
 * animation_view id, binding fails with a NullPointerException that names that resource.
 */
package com.briverel.hubsanlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.briverel.hubsanlib.R;

public final class LayoutLottieEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout llLoading;

  private LayoutLottieEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout llLoading) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.llLoading = llLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLottieEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLottieEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false and added afterwards, so the returned root
    // stays the inflated view; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_lottie_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLottieEmptyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left early when a view is missing, so the failure path below can report
    // the id that was being searched.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      // There is no separate lookup because the root layout is the loading container.
      LinearLayout llLoading = (LinearLayout) rootView;

      return new LayoutLottieEmptyBinding((LinearLayout) rootView, animationView, llLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
