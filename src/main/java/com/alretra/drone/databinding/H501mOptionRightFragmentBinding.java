/*
 * Binds the h501m_option_right_fragment layout, which has one required child, rightRootView, under
 * a PercentLinearLayout root. With a single view to find, bind needs no labelled block. It looks
 * the child up once and throws a NullPointerException naming the id if it is absent.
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

public final class H501mOptionRightFragmentBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final PercentLinearLayout rightRootView;

  private H501mOptionRightFragmentBinding(@NonNull PercentLinearLayout rootView,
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
  public static H501mOptionRightFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mOptionRightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. A true attachToParent then adds the root to parent, which must
    // be non-null for that call.
    View root = inflater.inflate(R.layout.h501m_option_right_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mOptionRightFragmentBinding bind(@NonNull View rootView) {
    // The child is searched below rootView, so rootView itself is not matched even if it carries
    // this id.
    int id = R.id.rightRootView;
    PercentLinearLayout rightRootView = ViewBindings.findChildViewById(rootView, id);
    if (rightRootView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast runs after the child check, so a missing rightRootView is reported before a
    // root of the wrong type raises ClassCastException.
    return new H501mOptionRightFragmentBinding((PercentLinearLayout) rootView, rightRootView);
  }
}
