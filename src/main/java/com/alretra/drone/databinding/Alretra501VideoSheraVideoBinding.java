/*
 * Wraps the video shear layout. bind collects the cutVideoDiaolog frame, pause image,
 * AlretraCutTagBar, delete, ok and save controls, play-time label, red-line layout, yellow-rect
 * image, FullScreenVideoView and back image into final fields. Both inflate paths end in bind,
 * which resolves thirteen ids in a fixed order and takes one more field straight from the root. It
 * then either builds the object through the private constructor or throws naming the first missing
 * id. The root must be a FrameLayout.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;
import com.alretra.drone.widgets.FullScreenVideoView;
import com.alretra.drone.cut.widgets.AlretraCutTagBar;

/**
 * Binding for alretra_501_video_shera_video, including the custom FullScreenVideoView and
 * AlretraCutTagBar views.
 */
public final class Alretra501VideoSheraVideoBinding implements ViewBinding {
  /**
   * The same FrameLayout that fl501VideoSheraVideoRoot holds; both come from the view passed to
   * bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cutVideoDiaolog;

  /**
   * Not found by id: bind assigns it from the root by cast, so it and getRoot() are one object.
   */
  @NonNull
  public final FrameLayout fl501VideoSheraVideoRoot;

  @NonNull
  public final ImageView alretraPreviewPauseImg;

  @NonNull
  public final AlretraCutTagBar alretraShearBitmapHorizontalScroll;

  @NonNull
  public final ImageView alretraShearDetelebtn;

  @NonNull
  public final ImageView alretraShearOkbtn;

  @NonNull
  public final TextView alretraShearPlayTime;

  @NonNull
  public final RelativeLayout alretraShearRedLineRelative;

  @NonNull
  public final Button alretraShearSaveBtn;

  @NonNull
  public final FullScreenVideoView alretraShearVideoView;

  @NonNull
  public final RelativeLayout alretraShearVideoViewLay;

  @NonNull
  public final ImageView alretraShearYellowRect;

  @NonNull
  public final ImageView alretraShearbtn;

  @NonNull
  public final ImageView alretraSheraVideoBack;

  /**
   * Only bind calls this private constructor, after every argument has passed its null check.
   */
  private Alretra501VideoSheraVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cutVideoDiaolog, @NonNull FrameLayout fl501VideoSheraVideoRoot,
      @NonNull ImageView alretraPreviewPauseImg,
      @NonNull AlretraCutTagBar alretraShearBitmapHorizontalScroll,
      @NonNull ImageView alretraShearDetelebtn, @NonNull ImageView alretraShearOkbtn,
      @NonNull TextView alretraShearPlayTime, @NonNull RelativeLayout alretraShearRedLineRelative,
      @NonNull Button alretraShearSaveBtn, @NonNull FullScreenVideoView alretraShearVideoView,
      @NonNull RelativeLayout alretraShearVideoViewLay, @NonNull ImageView alretraShearYellowRect,
      @NonNull ImageView alretraShearbtn, @NonNull ImageView alretraSheraVideoBack) {
    this.rootView = rootView;
    this.cutVideoDiaolog = cutVideoDiaolog;
    this.fl501VideoSheraVideoRoot = fl501VideoSheraVideoRoot;
    this.alretraPreviewPauseImg = alretraPreviewPauseImg;
    this.alretraShearBitmapHorizontalScroll = alretraShearBitmapHorizontalScroll;
    this.alretraShearDetelebtn = alretraShearDetelebtn;
    this.alretraShearOkbtn = alretraShearOkbtn;
    this.alretraShearPlayTime = alretraShearPlayTime;
    this.alretraShearRedLineRelative = alretraShearRedLineRelative;
    this.alretraShearSaveBtn = alretraShearSaveBtn;
    this.alretraShearVideoView = alretraShearVideoView;
    this.alretraShearVideoViewLay = alretraShearVideoViewLay;
    this.alretraShearYellowRect = alretraShearYellowRect;
    this.alretraShearbtn = alretraShearbtn;
    this.alretraSheraVideoBack = alretraSheraVideoBack;
  }

  /**
   * Returns the view passed to bind, narrowed to FrameLayout through the covariant return type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Alretra501VideoSheraVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller is responsible for placing getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Alretra501VideoSheraVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only shapes the layout params;
    // the addView below attaches, and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.alretra_501_video_shera_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Alretra501VideoSheraVideoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error below.
    int id;
    // Lookup order matters only for the error: if alretraShearOkbtn and alretraSheraVideoBack were
    // both missing, the message would name alretraShearOkbtn and the search would stop there.
    missingId: {
      id = R.id.cutVideoDiaolog;
      // findViewById checks the root first and then its descendants, so this id may sit at any
      // depth of the layout.
      FrameLayout cutVideoDiaolog = rootView.findViewById(id);
      if (cutVideoDiaolog == null) {
        break missingId;
      }

      // Taken between lookups; a root that is not a FrameLayout throws ClassCastException here,
      // after cutVideoDiaolog has been found but before the other ids are checked.
      FrameLayout fl501VideoSheraVideoRoot = (FrameLayout) rootView;

      id = R.id.alretraPreviewPauseImg;
      ImageView alretraPreviewPauseImg = rootView.findViewById(id);
      if (alretraPreviewPauseImg == null) {
        break missingId;
      }

      id = R.id.alretraShearBitmapHorizontalScroll;
      // The view under this id must be a AlretraCutTagBar; any other widget class gives
      // ClassCastException here, not the missing-view error.
      AlretraCutTagBar alretraShearBitmapHorizontalScroll = rootView.findViewById(id);
      if (alretraShearBitmapHorizontalScroll == null) {
        break missingId;
      }

      id = R.id.alretraShearDetelebtn;
      ImageView alretraShearDetelebtn = rootView.findViewById(id);
      if (alretraShearDetelebtn == null) {
        break missingId;
      }

      id = R.id.alretraShearOkbtn;
      ImageView alretraShearOkbtn = rootView.findViewById(id);
      if (alretraShearOkbtn == null) {
        break missingId;
      }

      id = R.id.alretraShearPlayTime;
      TextView alretraShearPlayTime = rootView.findViewById(id);
      if (alretraShearPlayTime == null) {
        break missingId;
      }

      id = R.id.alretraShearRedLineRelative;
      RelativeLayout alretraShearRedLineRelative = rootView.findViewById(id);
      if (alretraShearRedLineRelative == null) {
        break missingId;
      }

      id = R.id.alretraShearSaveBtn;
      Button alretraShearSaveBtn = rootView.findViewById(id);
      if (alretraShearSaveBtn == null) {
        break missingId;
      }

      id = R.id.alretraShearVideoView;
      FullScreenVideoView alretraShearVideoView = rootView.findViewById(id);
      if (alretraShearVideoView == null) {
        break missingId;
      }

      id = R.id.alretraShearVideoViewLay;
      RelativeLayout alretraShearVideoViewLay = rootView.findViewById(id);
      if (alretraShearVideoViewLay == null) {
        break missingId;
      }

      id = R.id.alretraShearYellowRect;
      ImageView alretraShearYellowRect = rootView.findViewById(id);
      if (alretraShearYellowRect == null) {
        break missingId;
      }

      id = R.id.alretraShearbtn;
      ImageView alretraShearbtn = rootView.findViewById(id);
      if (alretraShearbtn == null) {
        break missingId;
      }

      id = R.id.alretraSheraVideoBack;
      ImageView alretraSheraVideoBack = rootView.findViewById(id);
      if (alretraSheraVideoBack == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; the earlier cast already succeeded,
      // so this one cannot fail.
      return new Alretra501VideoSheraVideoBinding((FrameLayout) rootView, cutVideoDiaolog,
          fl501VideoSheraVideoRoot, alretraPreviewPauseImg, alretraShearBitmapHorizontalScroll,
          alretraShearDetelebtn, alretraShearOkbtn, alretraShearPlayTime, alretraShearRedLineRelative,
          alretraShearSaveBtn, alretraShearVideoView, alretraShearVideoViewLay, alretraShearYellowRect,
          alretraShearbtn, alretraSheraVideoBack);
    }
    // Reached only through a break, with id still set to the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
