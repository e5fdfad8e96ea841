/*
 * Binds the item_recyclerview_camera layout, a SquareRelativeLayout root holding a
 * SquareImageView, both widgets from the imagepicker view package. bind looks up the image once by
 * id and exposes the root twice, through getRoot and through srlItem.
 */
package com.briverel.hubsanlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.R;
import com.briverel.hubsanlib.commonwidget.imagepicker.view.SquareImageView;
import com.briverel.hubsanlib.commonwidget.imagepicker.view.SquareRelativeLayout;

public final class ItemRecyclerviewCameraBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final SquareImageView ivItemImage;

  /**
   * Refers to the same object as rootView; bind assigns both from the one argument.
   */
  @NonNull
  public final SquareRelativeLayout srlItem;

  private ItemRecyclerviewCameraBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull SquareImageView ivItemImage, @NonNull SquareRelativeLayout srlItem) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.srlItem = srlItem;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerviewCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerviewCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false means the returned view is the SquareRelativeLayout root, which bind casts; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_recyclerview_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerviewCameraBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_item_image;
      SquareImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      // Taken from rootView itself rather than by id, since findChildViewById only searches
      // beneath the given view; a root of another type throws ClassCastException.
      SquareRelativeLayout srlItem = (SquareRelativeLayout) rootView;

      return new ItemRecyclerviewCameraBinding((SquareRelativeLayout) rootView, ivItemImage,
          srlItem);
    }
    // Only iv_item_image can be missing here, so it is the one name this message can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
