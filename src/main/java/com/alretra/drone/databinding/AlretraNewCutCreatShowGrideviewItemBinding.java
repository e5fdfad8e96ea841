/*
 * Wraps an inflated alretra_new_cut_creat_show_grideview_item tree, rooted in a FrameLayout, and
 * exposes its two text views and one image view as fields. inflate hands the parsed root to bind,
 * which finds the three ids in order and throws on the first that is missing.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Holds the views of the alretra_new_cut_creat_show_grideview_item layout, rooted in a FrameLayout;
 * all three children must be present.
 */
public final class AlretraNewCutCreatShowGrideviewItemBinding implements ViewBinding {
  /**
   * The FrameLayout root, returned as that type by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cutVideoCreatDate;

  @NonNull
  public final ImageView cutVideoImage;

  @NonNull
  public final TextView cutVideoPlayerTime;

  /**
   * Called only from bind once all three children are non-null. Both TextView parameters share a
   * type, so swapping them would compile but bind the wrong views.
   */
  private AlretraNewCutCreatShowGrideviewItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cutVideoCreatDate, @NonNull ImageView cutVideoImage,
      @NonNull TextView cutVideoPlayerTime) {
    this.rootView = rootView;
    this.cutVideoCreatDate = cutVideoCreatDate;
    this.cutVideoImage = cutVideoImage;
    this.cutVideoPlayerTime = cutVideoPlayerTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraNewCutCreatShowGrideviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraNewCutCreatShowGrideviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the layout root. A true attachToParent then
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.alretra_new_cut_creat_show_grideview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a view inflated elsewhere, as long as all three ids exist under it.
   */
  @NonNull
  public static AlretraNewCutCreatShowGrideviewItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // If several ids are missing, only the first one checked in this order is reported.
      id = R.id.cutVideoCreatDate;
      TextView cutVideoCreatDate = ViewBindings.findChildViewById(rootView, id);
      if (cutVideoCreatDate == null) {
        break missingId;
      }

      id = R.id.cutVideoImage;
      ImageView cutVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (cutVideoImage == null) {
        break missingId;
      }

      id = R.id.cutVideoPlayerTime;
      TextView cutVideoPlayerTime = ViewBindings.findChildViewById(rootView, id);
      if (cutVideoPlayerTime == null) {
        break missingId;
      }

      // Casts the root without checking. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new AlretraNewCutCreatShowGrideviewItemBinding((FrameLayout) rootView, cutVideoCreatDate,
          cutVideoImage, cutVideoPlayerTime);
    }
    // Only a break reaches this line. The failing id is converted to its package:id/name form for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
