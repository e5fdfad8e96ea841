/*
 * Gives typed access to the layout_loading layout. bind requires an imgWaitLoading image below the
 * root and exposes the root LinearLayout both through getRoot and as llLoading. inflate creates
 * the tree and passes the root to bind. bind throws with the missing id's name if the image is
 * absent.
 */
package com.briverel.hubsanlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.R;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgWaitLoading;

  /**
   * Same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final LinearLayout llLoading;

  private LayoutLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgWaitLoading, @NonNull LinearLayout llLoading) {
    this.rootView = rootView;
    this.imgWaitLoading = imgWaitLoading;
    this.llLoading = llLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; addView runs only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgWaitLoading;
      // A view found under this id but not an ImageView throws ClassCastException at this
      // assignment.
      ImageView imgWaitLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgWaitLoading == null) {
        break missingId;
      }

      // Uses the root itself rather than a lookup, so no id is checked for it.
      LinearLayout llLoading = (LinearLayout) rootView;

      return new LayoutLoadingBinding((LinearLayout) rootView, imgWaitLoading, llLoading);
    }
    // Only the imgWaitLoading lookup can lead here, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
