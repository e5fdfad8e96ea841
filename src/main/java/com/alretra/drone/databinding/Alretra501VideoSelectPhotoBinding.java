/*
 * Inflates or wraps the photo selection layout and exposes its cancel and import buttons, back
 * image, frame layout and sticky-header grid as final fields. Both inflate overloads end in bind,
 * which checks five ids in order and either calls the private constructor or throws with the name
 * of the first missing id. The root must be a FrameLayout.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;
import com.alretra.drone.widgets.StickyGrid.StickyGridHeadersGridView;

/**
 * Binding for alretra_501_video_select_photo; the root is a FrameLayout and sghgview is the custom
 * sticky-header grid.
 */
public final class Alretra501VideoSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button alretraVideoCancelSelectPic;

  @NonNull
  public final Button alretraVideoImportSelectPic;

  @NonNull
  public final ImageView alretraVideoPhotoBack;

  @NonNull
  public final FrameLayout alretraVideoPhotoFrameLayout;

  /**
   * Typed as the project's StickyGridHeadersGridView, so the view under R.id.sghgview must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final StickyGridHeadersGridView sghgview;

  private Alretra501VideoSelectPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull Button alretraVideoCancelSelectPic, @NonNull Button alretraVideoImportSelectPic,
      @NonNull ImageView alretraVideoPhotoBack, @NonNull FrameLayout alretraVideoPhotoFrameLayout,
      @NonNull StickyGridHeadersGridView sghgview) {
    this.rootView = rootView;
    this.alretraVideoCancelSelectPic = alretraVideoCancelSelectPic;
    this.alretraVideoImportSelectPic = alretraVideoImportSelectPic;
    this.alretraVideoPhotoBack = alretraVideoPhotoBack;
    this.alretraVideoPhotoFrameLayout = alretraVideoPhotoFrameLayout;
    this.sghgview = sghgview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Alretra501VideoSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached; the caller adds getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Alretra501VideoSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alretra_501_video_select_photo, parent, false);
    // A true attachToParent needs a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Alretra501VideoSelectPhotoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error below.
    int id;
    // The order here fixes which id is reported: with alretraVideoPhotoBack and sghgview both
    // missing, the error names alretraVideoPhotoBack.
    missingId: {
      id = R.id.alretraVideoCancelSelectPic;
      Button alretraVideoCancelSelectPic = rootView.findViewById(id);
      if (alretraVideoCancelSelectPic == null) {
        break missingId;
      }

      id = R.id.alretraVideoImportSelectPic;
      Button alretraVideoImportSelectPic = rootView.findViewById(id);
      if (alretraVideoImportSelectPic == null) {
        break missingId;
      }

      id = R.id.alretraVideoPhotoBack;
      ImageView alretraVideoPhotoBack = rootView.findViewById(id);
      if (alretraVideoPhotoBack == null) {
        break missingId;
      }

      id = R.id.alretraVideoPhotoFrameLayout;
      // findViewById also matches the root itself, so this id only has to be present somewhere in
      // the inflated tree, root included.
      FrameLayout alretraVideoPhotoFrameLayout = rootView.findViewById(id);
      if (alretraVideoPhotoFrameLayout == null) {
        break missingId;
      }

      id = R.id.sghgview;
      StickyGridHeadersGridView sghgview = rootView.findViewById(id);
      if (sghgview == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a non-FrameLayout root surfaces as
      // ClassCastException once all five ids have been found.
      return new Alretra501VideoSelectPhotoBinding((FrameLayout) rootView,
          alretraVideoCancelSelectPic, alretraVideoImportSelectPic, alretraVideoPhotoBack,
          alretraVideoPhotoFrameLayout, sghgview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
