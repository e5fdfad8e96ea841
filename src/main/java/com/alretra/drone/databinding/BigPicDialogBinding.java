/*
 * Binds the big_pic_dialog layout, which has a LinearLayout root, to its single child, a PhotoView
 * from the photoview library. inflate builds the tree, and bind looks up that child by id,
 * throwing a NullPointerException with the id's resource name if it is absent.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

import uk.co.senab.photoview.PhotoView;

public final class BigPicDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView showPic;

  private BigPicDialogBinding(@NonNull LinearLayout rootView, @NonNull PhotoView showPic) {
    this.rootView = rootView;
    this.showPic = showPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigPicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigPicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root. When attachToParent is true
    // the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.big_pic_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigPicDialogBinding bind(@NonNull View rootView) {
    // With only one child there is no labelled block: the lookup either fails or succeeds once,
    // and the root cast follows.
    int id = R.id.showPic;
    PhotoView showPic = ViewBindings.findChildViewById(rootView, id);
    if (showPic == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new BigPicDialogBinding((LinearLayout) rootView, showPic);
  }
}
