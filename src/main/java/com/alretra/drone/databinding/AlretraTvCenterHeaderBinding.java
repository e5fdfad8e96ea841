/*
 * Binds the user header layout: a RelativeLayout root holding five text views and a rounded image
 * view. inflate builds the tree from the layout resource and hands it to bind. bind checks the six
 * ids in a fixed order and builds the binding only after each is found. Otherwise it reports the
 * first missing one.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;
import com.quaneno.widgets.RoundImageView;

/**
 * Binding for the quaneno_center_header layout: a RelativeLayout root with five text views and a
 * RoundImageView for the user photo.
 */
public final class AlretraTvCenterHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, so callers can use RelativeLayout methods without a
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCenterUserArtwork;

  @NonNull
  public final TextView tvCenterUserFans;

  @NonNull
  public final TextView tvCenterUserFollow;

  @NonNull
  public final TextView tvCenterUserLevel;

  @NonNull
  public final TextView tvCenterUserName;

  /**
   * findViewById's generic result is assigned to RoundImageView. A view of another class under
   * this id therefore fails with ClassCastException during the lookup in bind.
   */
  @NonNull
  public final RoundImageView tvCenterUserPhoto;

  private AlretraTvCenterHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCenterUserArtwork, @NonNull TextView tvCenterUserFans,
      @NonNull TextView tvCenterUserFollow, @NonNull TextView tvCenterUserLevel,
      @NonNull TextView tvCenterUserName, @NonNull RoundImageView tvCenterUserPhoto) {
    this.rootView = rootView;
    this.tvCenterUserArtwork = tvCenterUserArtwork;
    this.tvCenterUserFans = tvCenterUserFans;
    this.tvCenterUserFollow = tvCenterUserFollow;
    this.tvCenterUserLevel = tvCenterUserLevel;
    this.tvCenterUserName = tvCenterUserName;
    this.tvCenterUserPhoto = tvCenterUserPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraTvCenterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so layout params from a
    // container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraTvCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here. Attaching happens afterwards through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.quaneno_center_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraTvCenterHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run from tvCenterUserArtwork to tvCenterUserPhoto. If tvCenterUserLevel is missing,
    // the break leaves id on it, so the message names that view and the last two ids are never
    // checked.
    missingId: {
      id = R.id.tvCenterUserArtwork;
      TextView tvCenterUserArtwork = rootView.findViewById(id);
      if (tvCenterUserArtwork == null) {
        break missingId;
      }

      id = R.id.tvCenterUserFans;
      TextView tvCenterUserFans = rootView.findViewById(id);
      if (tvCenterUserFans == null) {
        break missingId;
      }

      id = R.id.tvCenterUserFollow;
      TextView tvCenterUserFollow = rootView.findViewById(id);
      if (tvCenterUserFollow == null) {
        break missingId;
      }

      id = R.id.tvCenterUserLevel;
      TextView tvCenterUserLevel = rootView.findViewById(id);
      if (tvCenterUserLevel == null) {
        break missingId;
      }

      id = R.id.tvCenterUserName;
      TextView tvCenterUserName = rootView.findViewById(id);
      if (tvCenterUserName == null) {
        break missingId;
      }

      id = R.id.tvCenterUserPhoto;
      RoundImageView tvCenterUserPhoto = rootView.findViewById(id);
      if (tvCenterUserPhoto == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new AlretraTvCenterHeaderBinding((RelativeLayout) rootView, tvCenterUserArtwork,
          tvCenterUserFans, tvCenterUserFollow, tvCenterUserLevel, tvCenterUserName,
          tvCenterUserPhoto);
    }
    // getResourceName expands the id into package:type/name form so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
