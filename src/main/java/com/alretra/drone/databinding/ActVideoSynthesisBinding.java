/*
 * Gives typed, final references to the views of the act_video_synthesis layout, so callers use
 * fields instead of repeated lookups. An instance comes either from inflate, which builds the view
 * tree and passes its root to bind, or from bind called on a tree that already exists. bind
 * resolves each required child by id and then either builds the holder or throws, naming the first
 * id it could not find.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ActVideoSynthesisBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buildVideo;

  /**
   * Same object as the root view: bind assigns it from the root itself, not from a child lookup.
   */
  @NonNull
  public final FrameLayout cutVideoRoot;

  @NonNull
  public final TextView hiitProgress;

  @NonNull
  public final ImageView alretraSheraVideoBack;

  @NonNull
  public final ImageView videoImage;

  private ActVideoSynthesisBinding(@NonNull FrameLayout rootView, @NonNull TextView buildVideo,
      @NonNull FrameLayout cutVideoRoot, @NonNull TextView hiitProgress,
      @NonNull ImageView alretraSheraVideoBack, @NonNull ImageView videoImage) {
    this.rootView = rootView;
    this.buildVideo = buildVideo;
    this.cutVideoRoot = cutVideoRoot;
    this.hiitProgress = hiitProgress;
    this.alretraSheraVideoBack = alretraSheraVideoBack;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVideoSynthesisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoSynthesisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the parent only supplies layout params and the call returns the
    // layout root; with true the inflater would return parent, and bind would receive parent
    // instead of the layout root.
    View root = inflater.inflate(R.layout.act_video_synthesis, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVideoSynthesisBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.buildVideo;
      TextView buildVideo = ViewBindings.findChildViewById(rootView, id);
      if (buildVideo == null) {
        break missingId;
      }

      // Only a cast, no lookup: a root that is not a FrameLayout fails here with
      // ClassCastException instead of the missing-view exception.
      FrameLayout cutVideoRoot = (FrameLayout) rootView;

      id = R.id.hiit_progress;
      TextView hiitProgress = ViewBindings.findChildViewById(rootView, id);
      if (hiitProgress == null) {
        break missingId;
      }

      id = R.id.alretraSheraVideoBack;
      ImageView alretraSheraVideoBack = ViewBindings.findChildViewById(rootView, id);
      if (alretraSheraVideoBack == null) {
        break missingId;
      }

      id = R.id.videoImage;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      return new ActVideoSynthesisBinding((FrameLayout) rootView, buildVideo, cutVideoRoot,
          hiitProgress, alretraSheraVideoBack, videoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
