/*
 * Gives typed access to one cell of the quaneno_select_photo_adapter layout: two image views plus
 * the root RelativeLayout. inflate creates the cell and hands it to bind, which checks the two
 * child IDs and throws if either is absent.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

/**
 * Binds one grid cell of the quaneno_select_photo_adapter layout. rlPhoto and the root are the
 * same RelativeLayout object.
 */
public final class AlretraTvSelectPhotoAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RelativeLayout rlPhoto;

  private AlretraTvSelectPhotoAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivSelect, @NonNull RelativeLayout rlPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivSelect = ivSelect;
    this.rlPhoto = rlPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraTvSelectPhotoAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraTvSelectPhotoAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater itself; the addView below does it when asked, so a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.quaneno_select_photo_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraTvSelectPhotoAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = (ImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so this field can never be reported missing;
      // only iv_photo and iv_select can reach the throw.
      RelativeLayout rlPhoto = (RelativeLayout) rootView;

      // A root that is not a RelativeLayout throws ClassCastException on these casts, not the
      // missing-view exception.
      return new AlretraTvSelectPhotoAdapterBinding((RelativeLayout) rootView, ivPhoto, ivSelect,
          rlPhoto);
    }
    // id holds whichever of the two IDs was last assigned before the break, for example
    // R.id.iv_select when iv_photo exists but iv_select does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
