/*
 * Gives typed access to the infowindow_unbind_no_fly layout: its LinearLayout root, a close
 * ImageView and a RecyclerView. Both inflate overloads end in bind, which either returns a binding
 * with every field filled or throws, so callers never see a partial binding.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class InfowindowUnbindNoFlyBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as bootView.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Taken by casting the root instead of by id lookup, so it is the root view itself.
   */
  @NonNull
  public final LinearLayout bootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView recycler;

  private InfowindowUnbindNoFlyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bootView, @NonNull ImageView close, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.bootView = bootView;
    this.close = close;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfowindowUnbindNoFlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfowindowUnbindNoFlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the next
    // lines do any attaching; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.infowindow_unbind_no_fly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfowindowUnbindNoFlyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      LinearLayout bootView = (LinearLayout) rootView;

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new InfowindowUnbindNoFlyBinding((LinearLayout) rootView, bootView, close, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
