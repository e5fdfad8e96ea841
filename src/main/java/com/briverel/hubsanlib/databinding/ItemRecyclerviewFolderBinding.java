/*
 * Binds the item_recyclerview_folder layout: a check ImageView, a cover ImageView and two
 * TextViews for a folder name and an image size, under a RelativeLayout root. Inflation ends in
 * bind, which searches for each child once and keeps the results in final fields; it either
 * returns a binding with all four set or throws, naming the first id not found.
 */
package com.briverel.hubsanlib.databinding;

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

import com.briverel.hubsanlib.R;

public final class ItemRecyclerviewFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemCheck;

  @NonNull
  public final ImageView ivItemImageCover;

  @NonNull
  public final TextView tvItemFolderName;

  @NonNull
  public final TextView tvItemImageSize;

  private ItemRecyclerviewFolderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemCheck, @NonNull ImageView ivItemImageCover,
      @NonNull TextView tvItemFolderName, @NonNull TextView tvItemImageSize) {
    this.rootView = rootView;
    this.ivItemCheck = ivItemCheck;
    this.ivItemImageCover = ivItemImageCover;
    this.tvItemFolderName = tvItemFolderName;
    this.tvItemImageSize = tvItemImageSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerviewFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerviewFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root, not parent; the explicit addView below
    // performs the attaching when requested.
    View root = inflater.inflate(R.layout.item_recyclerview_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerviewFolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups go iv_item_check, iv_item_imageCover, tv_item_folderName, tv_item_imageSize; if only
    // the last is absent, id is R.id.tv_item_imageSize on exit.
    missingId: {
      id = R.id.iv_item_check;
      ImageView ivItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCheck == null) {
        break missingId;
      }

      id = R.id.iv_item_imageCover;
      ImageView ivItemImageCover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImageCover == null) {
        break missingId;
      }

      id = R.id.tv_item_folderName;
      TextView tvItemFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFolderName == null) {
        break missingId;
      }

      id = R.id.tv_item_imageSize;
      TextView tvItemImageSize = ViewBindings.findChildViewById(rootView, id);
      if (tvItemImageSize == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; passing a view of another type throws
      // ClassCastException rather than the missing-view error.
      return new ItemRecyclerviewFolderBinding((RelativeLayout) rootView, ivItemCheck,
          ivItemImageCover, tvItemFolderName, tvItemImageSize);
    }
    // Converts the failing id to its package:type/entry resource name, so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
