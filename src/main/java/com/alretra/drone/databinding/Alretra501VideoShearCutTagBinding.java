/*
 * Binds the cut-tag layout, whose root is a RelativeLayout, and keeps its ImageView and TextView
 * in final fields. The inflate overloads create the views and hand the root to bind, which looks
 * up each child by id. bind returns a binding only when both children exist and otherwise throws
 * with the missing id's resource name.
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

public final class Alretra501VideoShearCutTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cutSegView;

  @NonNull
  public final TextView ve2CutMomentTagLength;

  private Alretra501VideoShearCutTagBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cutSegView, @NonNull TextView ve2CutMomentTagLength) {
    this.rootView = rootView;
    this.cutSegView = cutSegView;
    this.ve2CutMomentTagLength = ve2CutMomentTagLength;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Alretra501VideoShearCutTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Alretra501VideoShearCutTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. If attachToParent is true with a null
    // parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.alretra_501_video_shear_cut_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Alretra501VideoShearCutTagBinding bind(@NonNull View rootView) {
    int id;
    // The image view is checked before the text view. When both are missing, only the image's id
    // is reported, because the first break ends the search.
    missingId: {
      id = R.id.cut_seg_view;
      ImageView cutSegView = ViewBindings.findChildViewById(rootView, id);
      if (cutSegView == null) {
        break missingId;
      }

      id = R.id.ve2_cut_moment_tag_length;
      TextView ve2CutMomentTagLength = ViewBindings.findChildViewById(rootView, id);
      if (ve2CutMomentTagLength == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout last, so a root of another type passes both lookups and
      // then fails with ClassCastException.
      return new Alretra501VideoShearCutTagBinding((RelativeLayout) rootView, cutSegView,
          ve2CutMomentTagLength);
    }
    // id still holds the last id assigned before the break, which is the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
