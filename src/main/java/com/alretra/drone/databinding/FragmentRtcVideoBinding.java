/*
 * Wraps the fragment_rtc_video layout, a FrameLayout root holding one required child FrameLayout
 * with id fl_remote. Inflating passes the root to bind, which either returns a binding with both
 * frames or throws a NullPointerException naming fl_remote.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class FragmentRtcVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field name is the camel-case form of the layout id fl_remote that bind searches for.
   */
  @NonNull
  public final FrameLayout flRemote;

  private FragmentRtcVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRemote) {
    this.rootView = rootView;
    this.flRemote = flRemote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRtcVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRtcVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; with attachToParent true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_rtc_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRtcVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_remote;
      FrameLayout flRemote = ViewBindings.findChildViewById(rootView, id);
      if (flRemote == null) {
        break missingId;
      }

      return new FragmentRtcVideoBinding((FrameLayout) rootView, flRemote);
    }
    // With a single lookup, a failure here always reports fl_remote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
