/*
 * Wraps the photo-editor filter item layout, a LinearLayout root holding two ImageViews and a
 * TextView, and exposes the three children as final fields. Callers either inflate through the
 * overloads or call bind on an existing view. The overloads always reach bind. bind either returns
 * a complete binding or throws, so no field is ever left null.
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
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class Alretra501VideoPhotoFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView v2PhotoEditorFilterImg;

  @NonNull
  public final TextView v2PhotoEditorFilterName;

  @NonNull
  public final ImageView v2PhotoEditorFilterSelected;

  private Alretra501VideoPhotoFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView v2PhotoEditorFilterImg, @NonNull TextView v2PhotoEditorFilterName,
      @NonNull ImageView v2PhotoEditorFilterSelected) {
    this.rootView = rootView;
    this.v2PhotoEditorFilterImg = v2PhotoEditorFilterImg;
    this.v2PhotoEditorFilterName = v2PhotoEditorFilterName;
    this.v2PhotoEditorFilterSelected = v2PhotoEditorFilterSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Alretra501VideoPhotoFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Alretra501VideoPhotoFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching happens separately below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.alretra_501_video_photo_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Alretra501VideoPhotoFilterItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order image, name, selected, and id is overwritten before each one. If
    // the name TextView and the selected ImageView are both absent, the search stops at the name,
    // and only that id reaches the message.
    missingId: {
      id = R.id.v2_photo_editor_filter_img;
      ImageView v2PhotoEditorFilterImg = ViewBindings.findChildViewById(rootView, id);
      if (v2PhotoEditorFilterImg == null) {
        break missingId;
      }

      id = R.id.v2_photo_editor_filter_name;
      TextView v2PhotoEditorFilterName = ViewBindings.findChildViewById(rootView, id);
      if (v2PhotoEditorFilterName == null) {
        break missingId;
      }

      id = R.id.v2_photo_editor_filter_selected;
      ImageView v2PhotoEditorFilterSelected = ViewBindings.findChildViewById(rootView, id);
      if (v2PhotoEditorFilterSelected == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all three lookups, so a wrong root type shows as
      // ClassCastException rather than as a missing-view error.
      return new Alretra501VideoPhotoFilterItemBinding((LinearLayout) rootView,
          v2PhotoEditorFilterImg, v2PhotoEditorFilterName, v2PhotoEditorFilterSelected);
    }
    // getResourceName yields the package:type/entry form. A missing name view therefore produces
    // "Missing required view with ID: com.alretra.drone:id/v2_photo_editor_filter_name", unless
    // that id is declared in another package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
