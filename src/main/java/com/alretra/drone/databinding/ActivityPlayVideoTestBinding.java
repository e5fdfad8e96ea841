/*
 * Binds the activity_play_video_test layout, whose root is a PercentFrameLayout, to typed fields.
 * inflate builds the tree and hands it to bind, which requires three child views by id and throws,
 * naming the first one missing. The root appears twice: in the private rootView_ that getRoot
 * returns, and in the public rootView field.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.widgets.FilletFrameLayout;

public final class ActivityPlayVideoTestBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the same object as the public rootView field.
   */
  @NonNull
  private final PercentFrameLayout rootView_;

  @NonNull
  public final FilletFrameLayout cameraCircleLay;

  @NonNull
  public final SurfaceView decode;

  @NonNull
  public final FilletFrameLayout mapview;

  /**
   * Holds the root view itself rather than a child found by id.
   */
  @NonNull
  public final PercentFrameLayout rootView;

  private ActivityPlayVideoTestBinding(@NonNull PercentFrameLayout rootView_,
      @NonNull FilletFrameLayout cameraCircleLay, @NonNull SurfaceView decode,
      @NonNull FilletFrameLayout mapview, @NonNull PercentFrameLayout rootView) {
    this.rootView_ = rootView_;
    this.cameraCircleLay = cameraCircleLay;
    this.decode = decode;
    this.mapview = mapview;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityPlayVideoTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayVideoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is attached separately, and only when
    // attachToParent is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.activity_play_video_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayVideoTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cameraCircleLay;
      FilletFrameLayout cameraCircleLay = ViewBindings.findChildViewById(rootView, id);
      if (cameraCircleLay == null) {
        break missingId;
      }

      id = R.id.decode;
      SurfaceView decode = ViewBindings.findChildViewById(rootView, id);
      if (decode == null) {
        break missingId;
      }

      id = R.id.mapview;
      FilletFrameLayout mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      // Here the local rootView_ is the value for the public rootView field. It is passed as the
      // last constructor argument, while the cast in the first argument becomes the private field.
      PercentFrameLayout rootView_ = (PercentFrameLayout) rootView;

      return new ActivityPlayVideoTestBinding((PercentFrameLayout) rootView, cameraCircleLay,
          decode, mapview, rootView_);
    }
    // Reached only by a break, with id still set to the lookup that returned null, for example
    // R.id.decode if only cameraCircleLay was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
