/*
 * Wraps an inflated grid cell so its root LinearLayout and three image views can be reached as
 * typed fields. Both inflate overloads end in bind, which finds every child by id under the root.
 * The private constructor runs only after all three views are found, so no instance exists with a
 * missing view.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

/**
 * Binding for the quaneno_center_gridview_layout layout. It holds the root and the three image
 * views that are looked up once in bind, so callers never call findViewById themselves.
 */
public final class AlretraTvCenterGridviewLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tvCenterPhotoOrVideoBg;

  @NonNull
  public final ImageView tvCenterPhotoTag;

  @NonNull
  public final ImageView tvCenterVideoTag;

  private AlretraTvCenterGridviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tvCenterPhotoOrVideoBg, @NonNull ImageView tvCenterPhotoTag,
      @NonNull ImageView tvCenterVideoTag) {
    this.rootView = rootView;
    this.tvCenterPhotoOrVideoBg = tvCenterPhotoOrVideoBg;
    this.tvCenterPhotoTag = tvCenterPhotoTag;
    this.tvCenterVideoTag = tvCenterVideoTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraTvCenterGridviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and the caller
    // must add it to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraTvCenterGridviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout params and the explicit
    // addView does the attaching. An attachToParent of true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.quaneno_center_gridview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraTvCenterGridviewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break skips the return and lands on the throw below with id still on the failed lookup.
    // For example, a missing tvCenterPhotoTag leaves id at R.id.tvCenterPhotoTag, and
    // tvCenterVideoTag is never looked up.
    missingId: {
      id = R.id.tvCenterPhotoOrVideoBg;
      ImageView tvCenterPhotoOrVideoBg = rootView.findViewById(id);
      if (tvCenterPhotoOrVideoBg == null) {
        break missingId;
      }

      id = R.id.tvCenterPhotoTag;
      ImageView tvCenterPhotoTag = rootView.findViewById(id);
      if (tvCenterPhotoTag == null) {
        break missingId;
      }

      id = R.id.tvCenterVideoTag;
      ImageView tvCenterVideoTag = rootView.findViewById(id);
      if (tvCenterVideoTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new AlretraTvCenterGridviewLayoutBinding((LinearLayout) rootView,
          tvCenterPhotoOrVideoBg, tvCenterPhotoTag, tvCenterVideoTag);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
