/*
 * Binds the activity_show_pdf layout, a FrameLayout root holding a default ImageView and a
 * RecyclerView, to typed fields. bind looks up both children by id and throws, naming the id, if
 * either is missing.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ActivityShowPdfBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDefault;

  /**
   * The same FrameLayout as rootView; bind takes it from the root cast instead of a lookup.
   */
  @NonNull
  public final FrameLayout llWebInfo;

  @NonNull
  public final RecyclerView rvHandout;

  private ActivityShowPdfBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDefault,
      @NonNull FrameLayout llWebInfo, @NonNull RecyclerView rvHandout) {
    this.rootView = rootView;
    this.ivDefault = ivDefault;
    this.llWebInfo = llWebInfo;
    this.rvHandout = rvHandout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the layout root, which bind needs; attaching to
    // parent is a separate, optional step.
    View root = inflater.inflate(R.layout.activity_show_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowPdfBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress for the error message after the labeled block.
    int id;
    missingId: {
      id = R.id.iv_default;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      // The root is cast between the two lookups, so a root that is not a FrameLayout throws
      // ClassCastException once ivDefault has been found.
      FrameLayout llWebInfo = (FrameLayout) rootView;

      id = R.id.rv_handout;
      RecyclerView rvHandout = ViewBindings.findChildViewById(rootView, id);
      if (rvHandout == null) {
        break missingId;
      }

      return new ActivityShowPdfBinding((FrameLayout) rootView, ivDefault, llWebInfo, rvHandout);
    }
    // If rv_handout is missing, id still holds R.id.rv_handout and its resource name ends the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
