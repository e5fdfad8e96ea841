/*
 * Inflates or wraps the video preview layout and gathers its id'd views into final public fields,
 * so a screen reaches the time labels, seek bar, video view, buttons and title bar without further
 * lookups. Both inflate overloads funnel into bind, which resolves each id in a fixed order. It
 * then either builds the object through the private constructor or throws naming the first id it
 * could not find. The root must be a LinearLayout, because bind casts it to one.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

/**
 * Holds typed references to every id'd view of the alretra_501_video_preview_video layout, resolved
 * once so callers skip repeated lookups.
 */
public final class Alretra501VideoPreviewVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alretraPreviewEndTime;

  @NonNull
  public final ImageView alretraPreviewPause;

  @NonNull
  public final SeekBar alretraPreviewSeekBar;

  @NonNull
  public final TextView alretraPreviewStartTime;

  @NonNull
  public final VideoView alretraPreviewVideoView;

  @NonNull
  public final RelativeLayout alretraPreviewVideoViewLay;

  @NonNull
  public final Button alretraVideoMakeDetele;

  @NonNull
  public final Button alretraVideoMakeMov;

  @NonNull
  public final ImageView alretraVideoPreviewBack;

  @NonNull
  public final ImageView alretraVideoSelectFile;

  /**
   * Set from the root view by cast rather than by findViewById, so it always refers to the same
   * LinearLayout that rootView holds and getRoot returns.
   */
  @NonNull
  public final LinearLayout ll501VideoPreviewVideoRoot;

  /**
   * Filled from R.id.view_title, an id not spelled like this field.
   */
  @NonNull
  public final RelativeLayout viewTitle;

  /**
   * Private, so bind is the only way to get an instance; it stores references that have each
   * already passed a null check.
   */
  private Alretra501VideoPreviewVideoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alretraPreviewEndTime, @NonNull ImageView alretraPreviewPause,
      @NonNull SeekBar alretraPreviewSeekBar, @NonNull TextView alretraPreviewStartTime,
      @NonNull VideoView alretraPreviewVideoView, @NonNull RelativeLayout alretraPreviewVideoViewLay,
      @NonNull Button alretraVideoMakeDetele, @NonNull Button alretraVideoMakeMov,
      @NonNull ImageView alretraVideoPreviewBack, @NonNull ImageView alretraVideoSelectFile,
      @NonNull LinearLayout ll501VideoPreviewVideoRoot, @NonNull RelativeLayout viewTitle) {
    this.rootView = rootView;
    this.alretraPreviewEndTime = alretraPreviewEndTime;
    this.alretraPreviewPause = alretraPreviewPause;
    this.alretraPreviewSeekBar = alretraPreviewSeekBar;
    this.alretraPreviewStartTime = alretraPreviewStartTime;
    this.alretraPreviewVideoView = alretraPreviewVideoView;
    this.alretraPreviewVideoViewLay = alretraPreviewVideoViewLay;
    this.alretraVideoMakeDetele = alretraVideoMakeDetele;
    this.alretraVideoMakeMov = alretraVideoMakeMov;
    this.alretraVideoPreviewBack = alretraVideoPreviewBack;
    this.alretraVideoSelectFile = alretraVideoSelectFile;
    this.ll501VideoPreviewVideoRoot = ll501VideoPreviewVideoRoot;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root gets no parent-derived layout params and the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static Alretra501VideoPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Alretra501VideoPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while hard-coding false lets the inflater build layout params suited to
    // that parent without attaching; attachment happens below only when asked.
    View root = inflater.inflate(R.layout.alretra_501_video_preview_video, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Alretra501VideoPreviewVideoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in field order, so the reported id is the earliest missing one; if both
    // alretraPreviewPause and view_title are absent, the message names alretraPreviewPause and the
    // later views are never searched.
    missingId: {
      id = R.id.alretraPreviewEndTime;
      // findViewById checks the root and then its descendants; its generic result is cast to the
      // local's declared type, so a view of another class under this id throws ClassCastException
      // instead of the missing-view error.
      TextView alretraPreviewEndTime = rootView.findViewById(id);
      if (alretraPreviewEndTime == null) {
        break missingId;
      }

      id = R.id.alretraPreviewPause;
      ImageView alretraPreviewPause = rootView.findViewById(id);
      if (alretraPreviewPause == null) {
        break missingId;
      }

      id = R.id.alretraPreviewSeekBar;
      SeekBar alretraPreviewSeekBar = rootView.findViewById(id);
      if (alretraPreviewSeekBar == null) {
        break missingId;
      }

      id = R.id.alretraPreviewStartTime;
      TextView alretraPreviewStartTime = rootView.findViewById(id);
      if (alretraPreviewStartTime == null) {
        break missingId;
      }

      id = R.id.alretraPreviewVideoView;
      VideoView alretraPreviewVideoView = rootView.findViewById(id);
      if (alretraPreviewVideoView == null) {
        break missingId;
      }

      id = R.id.alretraPreviewVideoViewLay;
      RelativeLayout alretraPreviewVideoViewLay = rootView.findViewById(id);
      if (alretraPreviewVideoViewLay == null) {
        break missingId;
      }

      id = R.id.alretraVideoMakeDetele;
      Button alretraVideoMakeDetele = rootView.findViewById(id);
      if (alretraVideoMakeDetele == null) {
        break missingId;
      }

      id = R.id.alretraVideoMakeMov;
      Button alretraVideoMakeMov = rootView.findViewById(id);
      if (alretraVideoMakeMov == null) {
        break missingId;
      }

      id = R.id.alretraVideoPreviewBack;
      ImageView alretraVideoPreviewBack = rootView.findViewById(id);
      if (alretraVideoPreviewBack == null) {
        break missingId;
      }

      id = R.id.alretraVideoSelectFile;
      ImageView alretraVideoSelectFile = rootView.findViewById(id);
      if (alretraVideoSelectFile == null) {
        break missingId;
      }

      // No null check is needed because the root is the parameter itself; a root that is not a
      // LinearLayout fails this cast with ClassCastException.
      LinearLayout ll501VideoPreviewVideoRoot = (LinearLayout) rootView;

      id = R.id.view_title;
      RelativeLayout viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      return new Alretra501VideoPreviewVideoBinding((LinearLayout) rootView, alretraPreviewEndTime,
          alretraPreviewPause, alretraPreviewSeekBar, alretraPreviewStartTime, alretraPreviewVideoView,
          alretraPreviewVideoViewLay, alretraVideoMakeDetele, alretraVideoMakeMov,
          alretraVideoPreviewBack, alretraVideoSelectFile, ll501VideoPreviewVideoRoot, viewTitle);
    }
    // Turns the int id into its full resource name so the message identifies the view; id still
    // holds the value set just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
