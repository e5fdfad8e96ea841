/*
 * Binds a music grid item layout whose RelativeLayout root holds two image views, a text view and
 * a SquareLayout. inflate builds the item from its layout resource and hands the result to bind,
 * which finds the four children by id in order and returns a binding only if all are present;
 * otherwise it throws with the resource name of the first absent one.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;
import com.alretra.drone.cut.widgets.SquareLayout;

public final class Alretra501VideoMakeMovieMusicGrideviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alretraMakeMusicGrideViewBg;

  @NonNull
  public final ImageView alretraMakeMusicGrideViewImage;

  @NonNull
  public final TextView alretraMakeMusicNmae;

  @NonNull
  public final SquareLayout squareLayout1;

  private Alretra501VideoMakeMovieMusicGrideviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alretraMakeMusicGrideViewBg,
      @NonNull ImageView alretraMakeMusicGrideViewImage, @NonNull TextView alretraMakeMusicNmae,
      @NonNull SquareLayout squareLayout1) {
    this.rootView = rootView;
    this.alretraMakeMusicGrideViewBg = alretraMakeMusicGrideViewBg;
    this.alretraMakeMusicGrideViewImage = alretraMakeMusicGrideViewImage;
    this.alretraMakeMusicNmae = alretraMakeMusicNmae;
    this.squareLayout1 = squareLayout1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Alretra501VideoMakeMovieMusicGrideviewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Alretra501VideoMakeMovieMusicGrideviewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so parent only supplies layout params;
    // addView below attaches the item and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.alretra_501_video_make_movie_music_grideview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Alretra501VideoMakeMovieMusicGrideviewItemBinding bind(@NonNull View rootView) {
    // A missing required view jumps to the exception below with its id.
    int id;
    missingId: {
      // Setting id before each findViewById keeps the failing id available after break; with only
      // the text view absent, both image lookups pass and the text view's id is reported.
      id = R.id.alretraMakeMusicGrideViewBg;
      ImageView alretraMakeMusicGrideViewBg = rootView.findViewById(id);
      if (alretraMakeMusicGrideViewBg == null) {
        break missingId;
      }

      id = R.id.alretraMakeMusicGrideViewImage;
      ImageView alretraMakeMusicGrideViewImage = rootView.findViewById(id);
      if (alretraMakeMusicGrideViewImage == null) {
        break missingId;
      }

      id = R.id.alretraMakeMusicNmae;
      TextView alretraMakeMusicNmae = rootView.findViewById(id);
      if (alretraMakeMusicNmae == null) {
        break missingId;
      }

      id = R.id.squareLayout1;
      SquareLayout squareLayout1 = rootView.findViewById(id);
      if (squareLayout1 == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, otherwise ClassCastException is thrown
      // instead of the missing-view exception.
      return new Alretra501VideoMakeMovieMusicGrideviewItemBinding((RelativeLayout) rootView,
          alretraMakeMusicGrideViewBg, alretraMakeMusicGrideViewImage, alretraMakeMusicNmae,
          squareLayout1);
    }
    // The int id is turned into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
