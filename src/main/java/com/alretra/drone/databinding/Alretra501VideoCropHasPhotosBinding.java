/*
 * Wraps an inflated crop-photo layout so callers reach its root FrameLayout and its sticky-header
 * grid through typed fields instead of repeated lookups. Either inflate overload builds the view
 * tree from the layout resource and hands it to bind, which looks up the grid, and an instance is
 * only created after that lookup succeeds.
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
import com.alretra.drone.widgets.StickyGrid.StickyGridHeadersGridView;

/**
 * View binding for the alretra_501_video_crop_has_photos layout; the root must be a FrameLayout
 * holding a StickyGridHeadersGridView with id alretraHasPhoto.
 */
public final class Alretra501VideoCropHasPhotosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StickyGridHeadersGridView alretraHasPhoto;

  private Alretra501VideoCropHasPhotosBinding(@NonNull FrameLayout rootView,
      @NonNull StickyGridHeadersGridView alretraHasPhoto) {
    this.rootView = rootView;
    this.alretraHasPhoto = alretraHasPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Alretra501VideoCropHasPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Alretra501VideoCropHasPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout params, and attaching is
    // done separately below; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.alretra_501_video_crop_has_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Alretra501VideoCropHasPhotosBinding bind(@NonNull View rootView) {
    // A missing required view jumps to the exception below.
    String missingId;
    missingId: {
      StickyGridHeadersGridView alretraHasPhoto = rootView.findViewById(R.id.alretraHasPhoto);
      if (alretraHasPhoto == null) {
        // The resource entry name of the id makes the exception message point at the layout view
        // that is absent.
        missingId = rootView.getResources().getResourceName(R.id.alretraHasPhoto);
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new Alretra501VideoCropHasPhotosBinding((FrameLayout) rootView, alretraHasPhoto);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
