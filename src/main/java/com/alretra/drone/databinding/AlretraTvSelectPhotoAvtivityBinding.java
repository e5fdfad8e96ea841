/*
 * Gives typed access to the quaneno_select_photo_avtivity layout: cancel and done text views and a
 * photo grid. The inflate overloads inflate that layout and defer to bind, which finds each view
 * in order and throws on the first one missing.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

/**
 * Binds the quaneno_select_photo_avtivity layout, whose root is a LinearLayout holding cancel
 * and done text views and a photo grid.
 */
public final class AlretraTvSelectPhotoAvtivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final GridView tvPhoto;

  private AlretraTvSelectPhotoAvtivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvDone, @NonNull GridView tvPhoto) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvPhoto = tvPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraTvSelectPhotoAvtivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent; the caller attaches the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraTvSelectPhotoAvtivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params at inflate time; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.quaneno_select_photo_avtivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraTvSelectPhotoAvtivityBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw can report the view that was not found.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = (TextView) rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      GridView tvPhoto = (GridView) rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; any other type throws ClassCastException.
      return new AlretraTvSelectPhotoAvtivityBinding((LinearLayout) rootView, tvCancel, tvDone,
          tvPhoto);
    }
    // Example: if tv_cancel exists but tv_done does not, id is R.id.tv_done, tv_photo is never
    // checked, and the message names tv_done's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
