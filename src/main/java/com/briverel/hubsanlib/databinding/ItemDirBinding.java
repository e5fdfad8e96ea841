/*
 * Gives typed access to the item_dir layout: a directory icon, a name label and the FrameLayout
 * root itself. Inflation funnels into bind, which looks up each child once and throws, naming the
 * first id it cannot find.
 */
package com.briverel.hubsanlib.databinding;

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

import com.briverel.hubsanlib.R;

public final class ItemDirBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDir;

  /**
   * Same object as rootView, because bind takes it from the root itself rather than searching for
   * it by id.
   */
  @NonNull
  public final FrameLayout llRoot;

  @NonNull
  public final TextView tvDirname;

  private ItemDirBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDir,
      @NonNull FrameLayout llRoot, @NonNull TextView tvDirname) {
    this.rootView = rootView;
    this.ivDir = ivDir;
    this.llRoot = llRoot;
    this.tvDirname = tvDirname;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the returned view is the layout root, not the parent; attaching,
    // when asked, happens below.
    View root = inflater.inflate(R.layout.item_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_dir;
      ImageView ivDir = ViewBindings.findChildViewById(rootView, id);
      if (ivDir == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so this view is obtained by casting
      // rootView; a root of another type throws ClassCastException here.
      FrameLayout llRoot = (FrameLayout) rootView;

      id = R.id.tv_dirname;
      TextView tvDirname = ViewBindings.findChildViewById(rootView, id);
      if (tvDirname == null) {
        break missingId;
      }

      return new ItemDirBinding((FrameLayout) rootView, ivDir, llRoot, tvDirname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
