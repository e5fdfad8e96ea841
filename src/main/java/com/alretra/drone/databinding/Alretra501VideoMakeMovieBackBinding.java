/*
 * Binds the make-movie screen layout, whose FrameLayout root holds a segment view, a full-screen
 * video view, a grid view, four image views, two text views, two relative layouts and a nested
 * FrameLayout. Callers inflate the layout or pass an already inflated root to bind, which resolves
 * twelve children by id in a fixed order, and the root itself is exposed a second time under its
 * own field. A binding exists only when every lookup succeeds, so all fields are non-null, and a
 * failed lookup throws with the resource name of the first missing id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;
import com.alretra.drone.widgets.FullScreenVideoView;
import com.alretra.drone.cut.widgets.HorizonalSegmentView;

public final class Alretra501VideoMakeMovieBackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, since bind casts the root itself into this field rather
   * than finding a child.
   */
  @NonNull
  public final FrameLayout fl501VideoMakeMovieBack;

  @NonNull
  public final HorizonalSegmentView alretraHorizonalSegmentView;

  @NonNull
  public final ImageView alretraMakeMovieBack;

  @NonNull
  public final ImageView alretraMakeMovieDeteleImg;

  @NonNull
  public final TextView alretraMakeMovieNext;

  @NonNull
  public final ImageView alretraMakeMoviePauseImg;

  @NonNull
  public final TextView alretraMakeMoviePlayTime;

  @NonNull
  public final FullScreenVideoView alretraMakeMovieVideoView;

  @NonNull
  public final RelativeLayout alretraMakeMovieViewLay;

  @NonNull
  public final GridView alretraMakeMusicGridView;

  @NonNull
  public final RelativeLayout alretraShearRedLineRelative;

  @NonNull
  public final ImageView alretraShearYellowRect;

  @NonNull
  public final FrameLayout makeVideoDialogFly;

  /**
   * Only bind calls this, after every argument has been resolved, so the fields are set once and
   * are never null.
   */
  private Alretra501VideoMakeMovieBackBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fl501VideoMakeMovieBack,
      @NonNull HorizonalSegmentView alretraHorizonalSegmentView,
      @NonNull ImageView alretraMakeMovieBack, @NonNull ImageView alretraMakeMovieDeteleImg,
      @NonNull TextView alretraMakeMovieNext, @NonNull ImageView alretraMakeMoviePauseImg,
      @NonNull TextView alretraMakeMoviePlayTime,
      @NonNull FullScreenVideoView alretraMakeMovieVideoView,
      @NonNull RelativeLayout alretraMakeMovieViewLay, @NonNull GridView alretraMakeMusicGridView,
      @NonNull RelativeLayout alretraShearRedLineRelative,
      @NonNull ImageView alretraShearYellowRect, @NonNull FrameLayout makeVideoDialogFly) {
    this.rootView = rootView;
    this.fl501VideoMakeMovieBack = fl501VideoMakeMovieBack;
    this.alretraHorizonalSegmentView = alretraHorizonalSegmentView;
    this.alretraMakeMovieBack = alretraMakeMovieBack;
    this.alretraMakeMovieDeteleImg = alretraMakeMovieDeteleImg;
    this.alretraMakeMovieNext = alretraMakeMovieNext;
    this.alretraMakeMoviePauseImg = alretraMakeMoviePauseImg;
    this.alretraMakeMoviePlayTime = alretraMakeMoviePlayTime;
    this.alretraMakeMovieVideoView = alretraMakeMovieVideoView;
    this.alretraMakeMovieViewLay = alretraMakeMovieViewLay;
    this.alretraMakeMusicGridView = alretraMakeMusicGridView;
    this.alretraShearRedLineRelative = alretraShearRedLineRelative;
    this.alretraShearYellowRect = alretraShearYellowRect;
    this.makeVideoDialogFly = makeVideoDialogFly;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Alretra501VideoMakeMovieBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Alretra501VideoMakeMovieBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params; attachment happens next,
    // and a true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.alretra_501_video_make_movie_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Alretra501VideoMakeMovieBackBinding bind(@NonNull View rootView) {
    // A missing required view jumps to the exception below with its id.
    int id;
    missingId: {
      // No lookup is done for this field: the root view itself is used, and the cast throws
      // ClassCastException before any child is checked if the root is not a FrameLayout.
      FrameLayout fl501VideoMakeMovieBack = (FrameLayout) rootView;

      // From here id is set before each lookup, so after a break it names the view that was not
      // found; lookups run in declaration order, so only the first missing view is reported even
      // if several are absent.
      id = R.id.alretraHorizonalSegmentView;
      HorizonalSegmentView alretraHorizonalSegmentView = rootView.findViewById(id);
      if (alretraHorizonalSegmentView == null) {
        break missingId;
      }

      id = R.id.alretraMakeMovieBack;
      ImageView alretraMakeMovieBack = rootView.findViewById(id);
      if (alretraMakeMovieBack == null) {
        break missingId;
      }

      id = R.id.alretraMakeMovieDeteleImg;
      ImageView alretraMakeMovieDeteleImg = rootView.findViewById(id);
      if (alretraMakeMovieDeteleImg == null) {
        break missingId;
      }

      id = R.id.alretraMakeMovieNext;
      TextView alretraMakeMovieNext = rootView.findViewById(id);
      if (alretraMakeMovieNext == null) {
        break missingId;
      }

      id = R.id.alretraMakeMoviePauseImg;
      ImageView alretraMakeMoviePauseImg = rootView.findViewById(id);
      if (alretraMakeMoviePauseImg == null) {
        break missingId;
      }

      id = R.id.alretraMakeMoviePlayTime;
      TextView alretraMakeMoviePlayTime = rootView.findViewById(id);
      if (alretraMakeMoviePlayTime == null) {
        break missingId;
      }

      id = R.id.alretraMakeMovieVideoView;
      // findViewById is generic, so a view with this id that is not a FullScreenVideoView fails
      // with ClassCastException at the assignment rather than taking the missing-view path.
      FullScreenVideoView alretraMakeMovieVideoView = rootView.findViewById(id);
      if (alretraMakeMovieVideoView == null) {
        break missingId;
      }

      id = R.id.alretraMakeMovieViewLay;
      RelativeLayout alretraMakeMovieViewLay = rootView.findViewById(id);
      if (alretraMakeMovieViewLay == null) {
        break missingId;
      }

      id = R.id.alretraMakeMusicGridView;
      GridView alretraMakeMusicGridView = rootView.findViewById(id);
      if (alretraMakeMusicGridView == null) {
        break missingId;
      }

      id = R.id.alretraShearRedLineRelative;
      RelativeLayout alretraShearRedLineRelative = rootView.findViewById(id);
      if (alretraShearRedLineRelative == null) {
        break missingId;
      }

      id = R.id.alretraShearYellowRect;
      ImageView alretraShearYellowRect = rootView.findViewById(id);
      if (alretraShearYellowRect == null) {
        break missingId;
      }

      id = R.id.makeVideoDialogFly;
      FrameLayout makeVideoDialogFly = rootView.findViewById(id);
      if (makeVideoDialogFly == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found their views; rootView is cast again and passed
      // alongside fl501VideoMakeMovieBack, so both fields reference one object.
      return new Alretra501VideoMakeMovieBackBinding((FrameLayout) rootView, fl501VideoMakeMovieBack,
          alretraHorizonalSegmentView, alretraMakeMovieBack, alretraMakeMovieDeteleImg,
          alretraMakeMovieNext, alretraMakeMoviePauseImg, alretraMakeMoviePlayTime,
          alretraMakeMovieVideoView, alretraMakeMovieViewLay, alretraMakeMusicGridView,
          alretraShearRedLineRelative, alretraShearYellowRect, makeVideoDialogFly);
    }
    // Only reached through a break, when id holds the last id tried; getResourceName converts it
    // to the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
