/*
 * Gives typed access to the layout_item_change_list layout, which has a RelativeLayout root. bind
 * looks up img_change_list_item and then tv_pic_num below the root. It builds an instance only
 * when both exist, and otherwise throws with the missing id's name. inflate creates the tree and
 * always ends in bind, so every instance has both child views set.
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

public final class LayoutItemChangeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgChangeListItem;

  @NonNull
  public final TextView tvPicNum;

  /**
   * Private, so instances come only from bind, after both lookups succeed.
   */
  private LayoutItemChangeListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgChangeListItem, @NonNull TextView tvPicNum) {
    this.rootView = rootView;
    this.imgChangeListItem = imgChangeListItem;
    this.tvPicNum = tvPicNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemChangeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so parent-dependent attributes on the XML root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemChangeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params while attaching is deferred to the explicit addView.
    View root = inflater.inflate(R.layout.layout_item_change_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemChangeListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view not found. If the image
    // is found but tv_pic_num is not, id is tv_pic_num when the block is left.
    missingId: {
      id = R.id.img_change_list_item;
      ImageView imgChangeListItem = ViewBindings.findChildViewById(rootView, id);
      if (imgChangeListItem == null) {
        break missingId;
      }

      id = R.id.tv_pic_num;
      // Assigning to TextView adds a cast; a view with this id of another type throws
      // ClassCastException here.
      TextView tvPicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPicNum == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, not a LinearLayout like most layouts here, or the cast
      // throws ClassCastException.
      return new LayoutItemChangeListBinding((RelativeLayout) rootView, imgChangeListItem,
          tvPicNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
