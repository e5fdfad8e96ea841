/*
 * Binds a layout whose root must be a PercentLinearLayout for the cast in bind to succeed, and
 * exposes one required nested PercentLinearLayout as rightRootView. Both inflate overloads end in
 * bind.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.drone.R;

public final class H817dOptionRightFragmentBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final PercentLinearLayout rightRootView;

  private H817dOptionRightFragmentBinding(@NonNull PercentLinearLayout rootView,
      @NonNull PercentLinearLayout rightRootView) {
    this.rootView = rootView;
    this.rightRootView = rightRootView;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H817dOptionRightFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H817dOptionRightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the root is added to parent by hand,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.h817d_option_right_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H817dOptionRightFragmentBinding bind(@NonNull View rootView) {
    // With a single id no labeled block is needed, and a miss throws at once with that id's
    // resource name. The search runs below rootView, so rightRootView must be a nested view, not
    // the root itself.
    int id = R.id.rightRootView;
    PercentLinearLayout rightRootView = ViewBindings.findChildViewById(rootView, id);
    if (rightRootView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new H817dOptionRightFragmentBinding((PercentLinearLayout) rootView,
        rightRootView);
  }
}
