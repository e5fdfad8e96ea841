/*
 * Gives typed access to the show_video_activity layout: a JzvdStd, a back ImageView and a title
 * TextView under a FrameLayout root. The inflate overloads create the tree and pass it to bind,
 * which looks up each of the three IDs in turn and throws on the first one absent, so a returned
 * instance never has a null field.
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
import com.alretra.drone.flysch.utils.videoview.JzvdStd;

public final class ShowVideoActivityBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to FrameLayout only after all three children are
   * found, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final JzvdStd jcVideo;

  @NonNull
  public final ImageView videoviewBack;

  @NonNull
  public final TextView videoviewTitle;

  private ShowVideoActivityBinding(@NonNull FrameLayout rootView, @NonNull JzvdStd jcVideo,
      @NonNull ImageView videoviewBack, @NonNull TextView videoviewTitle) {
    this.rootView = rootView;
    this.jcVideo = jcVideo;
    this.videoviewBack = videoviewBack;
    this.videoviewTitle = videoviewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_video_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowVideoActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.jcVideo;
      // findChildViewById searches beneath rootView for this ID and returns null when it is
      // absent; the check right after turns that into the missing-view exception rather than a
      // field left null.
      JzvdStd jcVideo = ViewBindings.findChildViewById(rootView, id);
      if (jcVideo == null) {
        break missingId;
      }

      id = R.id.videoviewBack;
      ImageView videoviewBack = ViewBindings.findChildViewById(rootView, id);
      if (videoviewBack == null) {
        break missingId;
      }

      id = R.id.videoviewTitle;
      TextView videoviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoviewTitle == null) {
        break missingId;
      }

      return new ShowVideoActivityBinding((FrameLayout) rootView, jcVideo, videoviewBack,
          videoviewTitle);
    }
    // id still holds the ID of the lookup that broke out, e.g. R.id.videoviewTitle if only the
    // title was missing, so the message points at that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
