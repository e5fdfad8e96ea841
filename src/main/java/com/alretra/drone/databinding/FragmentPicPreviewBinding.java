/*
 * Gives typed access to the picture-preview fragment layout, whose FrameLayout root holds a
 * RecyclerView and a second FrameLayout. inflate builds the tree from
 * R.layout.fragment_pic_preview. bind then resolves the two children by id and throws with the
 * resource name of the first one it does not find.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class FragmentPicPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootPicPreview;

  @NonNull
  public final RecyclerView rvPicPreview;

  @NonNull
  public final FrameLayout stickyPicPreview;

  private FragmentPicPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootPicPreview, @NonNull RecyclerView rvPicPreview,
      @NonNull FrameLayout stickyPicPreview) {
    this.rootView = rootView;
    this.rootPicPreview = rootPicPreview;
    this.rvPicPreview = rvPicPreview;
    this.stickyPicPreview = stickyPicPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent. The caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pic_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicPreviewBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException even
      // when both children exist.
      FrameLayout rootPicPreview = (FrameLayout) rootView;

      // This is checked before stickyPicPreview. If both are missing, the error names
      // R.id.rvPicPreview.
      id = R.id.rvPicPreview;
      RecyclerView rvPicPreview = ViewBindings.findChildViewById(rootView, id);
      if (rvPicPreview == null) {
        break missingId;
      }

      id = R.id.stickyPicPreview;
      FrameLayout stickyPicPreview = ViewBindings.findChildViewById(rootView, id);
      if (stickyPicPreview == null) {
        break missingId;
      }

      return new FragmentPicPreviewBinding((FrameLayout) rootView, rootPicPreview, rvPicPreview,
          stickyPicPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
