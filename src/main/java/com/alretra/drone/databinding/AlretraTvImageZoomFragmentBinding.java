/*
 * Inflates layout quaneno_image_zoom_fragment and binds its one PhotoView, with a FrameLayout root
 * unlike the LinearLayout roots used elsewhere in this package.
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

import uk.co.senab.photoview.PhotoView;

/**
 * Holds the single PhotoView of layout quaneno_image_zoom_fragment, whose root is a FrameLayout.
 */
public final class AlretraTvImageZoomFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView image;

  /**
   * Only bind builds instances, passing a PhotoView it has already found.
   */
  private AlretraTvImageZoomFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraTvImageZoomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraTvImageZoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The short overload passes a null parent, so the root's layout_ attributes are not applied.
    View root = inflater.inflate(R.layout.quaneno_image_zoom_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraTvImageZoomFragmentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // A view under this id that is not a PhotoView throws ClassCastException on the generic
      // findViewById assignment.
      id = R.id.image;
      PhotoView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Casting to FrameLayout means this binding fails on a root of any other type.
      return new AlretraTvImageZoomFragmentBinding((FrameLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
