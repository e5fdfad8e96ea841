/*
 * Binds the alretra_video_player layout, which holds a JzvdStd player, a NormalTitleBar, a back
 * image and a title text. The inflate overloads feed bind, and bind checks the four ids in a fixed
 * order before it builds the holder. Any failure aborts the whole binding, so a caller never
 * receives a holder with some views absent.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.drone.R;
import com.alretra.drone.flysch.utils.videoview.JzvdStd;

/**
 * Holds the views of R.layout.alretra_video_player, including the JzvdStd player and the
 * NormalTitleBar; bind returns all of them or throws.
 */
public final class AlretraVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JzvdStd jcVideo;

  @NonNull
  public final NormalTitleBar ntbVideoPlayer;

  @NonNull
  public final ImageView videoviewBack;

  @NonNull
  public final TextView videoviewTitle;

  private AlretraVideoPlayerBinding(@NonNull LinearLayout rootView, @NonNull JzvdStd jcVideo,
      @NonNull NormalTitleBar ntbVideoPlayer, @NonNull ImageView videoviewBack,
      @NonNull TextView videoviewTitle) {
    this.rootView = rootView;
    this.jcVideo = jcVideo;
    this.ntbVideoPlayer = ntbVideoPlayer;
    this.videoviewBack = videoviewBack;
    this.videoviewTitle = videoviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so that parent only supplies layout params. The
    // optional addView follows, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.alretra_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraVideoPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first missing id, which the exception then names. If jcVideo and
    // ntbVideoPlayer exist but videoviewBack does not, id equals R.id.videoviewBack when control
    // leaves the block.
    missingId: {
      id = R.id.jcVideo;
      // findViewById is generic, so assigning the result to JzvdStd inserts a cast. A view that
      // has this id but a different class throws ClassCastException rather than reaching the null
      // check.
      JzvdStd jcVideo = rootView.findViewById(id);
      if (jcVideo == null) {
        break missingId;
      }

      id = R.id.ntbVideoPlayer;
      NormalTitleBar ntbVideoPlayer = rootView.findViewById(id);
      if (ntbVideoPlayer == null) {
        break missingId;
      }

      id = R.id.videoviewBack;
      ImageView videoviewBack = rootView.findViewById(id);
      if (videoviewBack == null) {
        break missingId;
      }

      id = R.id.videoviewTitle;
      TextView videoviewTitle = rootView.findViewById(id);
      if (videoviewTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or the cast fails.
      return new AlretraVideoPlayerBinding((LinearLayout) rootView, jcVideo, ntbVideoPlayer,
          videoviewBack, videoviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
