/*
 * Wraps an inflated alretra_new_cut_select_photo_adapter view tree in an object with typed fields
 * for its views. Both inflate overloads end in bind. bind looks up four children by id, takes the
 * root itself as cutRLPhoto, and throws naming the first missing id.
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
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Holds typed references to the views of the alretra_new_cut_select_photo_adapter layout, whose
 * root is a RelativeLayout.
 */
public final class AlretraNewCutSelectPhotoAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cutCollectImage;

  @NonNull
  public final ImageView cutPhoto;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout cutRLPhoto;

  @NonNull
  public final TextView cutSelect;

  @NonNull
  public final TextView cutVideoTime;

  private AlretraNewCutSelectPhotoAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cutCollectImage, @NonNull ImageView cutPhoto,
      @NonNull RelativeLayout cutRLPhoto, @NonNull TextView cutSelect,
      @NonNull TextView cutVideoTime) {
    this.rootView = rootView;
    this.cutCollectImage = cutCollectImage;
    this.cutPhoto = cutPhoto;
    this.cutRLPhoto = cutRLPhoto;
    this.cutSelect = cutSelect;
    this.cutVideoTime = cutVideoTime;
  }

  /**
   * Returns the root narrowed to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraNewCutSelectPhotoAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraNewCutSelectPhotoAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is handled explicitly below.
    View root = inflater.inflate(R.layout.alretra_new_cut_select_photo_adapter, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraNewCutSelectPhotoAdapterBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cutCollectImage;
      ImageView cutCollectImage = ViewBindings.findChildViewById(rootView, id);
      if (cutCollectImage == null) {
        break missingId;
      }

      id = R.id.cutPhoto;
      ImageView cutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cutPhoto == null) {
        break missingId;
      }

      // This cast sits after the cutCollectImage and cutPhoto lookups. A root that is not a
      // RelativeLayout and lacks cutPhoto therefore throws the missing-view exception, while one
      // with both views present throws ClassCastException here.
      RelativeLayout cutRLPhoto = (RelativeLayout) rootView;

      id = R.id.cutSelect;
      TextView cutSelect = ViewBindings.findChildViewById(rootView, id);
      if (cutSelect == null) {
        break missingId;
      }

      id = R.id.cutVideoTime;
      TextView cutVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (cutVideoTime == null) {
        break missingId;
      }

      // rootView is cast again for the private field; it refers to the same object as cutRLPhoto.
      return new AlretraNewCutSelectPhotoAdapterBinding((RelativeLayout) rootView, cutCollectImage,
          cutPhoto, cutRLPhoto, cutSelect, cutVideoTime);
    }
    // Reached only through a break, so id is the first missing one among cutCollectImage,
    // cutPhoto, cutSelect and cutVideoTime, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
