/*
 * Binds the gesture map fragment layout, whose root is a RelativeLayout, to two typed views: a
 * FrameLayout and a GestureOverlayView. Both inflate overloads end in bind. bind looks up the two
 * ids in turn and throws a NullPointerException naming the first missing one instead of returning
 * a partial binding.
 */
package com.alretra.drone.databinding;

import android.gesture.GestureOverlayView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H501mGestureMapFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout editmapview;

  @NonNull
  public final GestureOverlayView gestureOverlay;

  private H501mGestureMapFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout editmapview, @NonNull GestureOverlayView gestureOverlay) {
    this.rootView = rootView;
    this.editmapview = editmapview;
    this.gestureOverlay = gestureOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mGestureMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mGestureMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects. Attachment,
    // when asked for, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.h501m_gesture_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mGestureMapFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.editmapview;
      // If both views are missing, the error names editmapview, since this lookup runs first.
      FrameLayout editmapview = ViewBindings.findChildViewById(rootView, id);
      if (editmapview == null) {
        break missingId;
      }

      id = R.id.gestureOverlay;
      GestureOverlayView gestureOverlay = ViewBindings.findChildViewById(rootView, id);
      if (gestureOverlay == null) {
        break missingId;
      }

      return new H501mGestureMapFragmentBinding((RelativeLayout) rootView, editmapview,
          gestureOverlay);
    }
    // id still holds the failed lookup's id here, because every path into this line is a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
