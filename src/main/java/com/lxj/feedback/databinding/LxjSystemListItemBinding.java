/*
 * Binds the views of the lxj_system_list_item layout to typed fields, so callers reach them
 * without their own lookups. Both inflate overloads inflate the layout and pass the root to bind,
 * which resolves seven child ids and either returns a fully populated binding or throws. The root
 * must be a LinearLayout, and each field is set once, in the private constructor.
 */
package com.lxj.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lxj.feedback.R;

public final class LxjSystemListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemLeft;

  @NonNull
  public final RelativeLayout itemRightDelete;

  @NonNull
  public final TextView itemRightTxtDelete;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private LxjSystemListItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout itemLeft,
      @NonNull RelativeLayout itemRightDelete, @NonNull TextView itemRightTxtDelete,
      @NonNull ImageView ivIcon, @NonNull TextView tvMsg, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemLeft = itemLeft;
    this.itemRightDelete = itemRightDelete;
    this.itemRightTxtDelete = itemRightTxtDelete;
    this.ivIcon = ivIcon;
    this.tvMsg = tvMsg;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into layout params and
   * the view is attached nowhere.
   */
  @NonNull
  public static LxjSystemListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LxjSystemListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // stays off here and is done by hand below, so when attachToParent is true the parent must not
    // be null.
    View root = inflater.inflate(R.layout.lxj_system_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view already inflated from this layout; ViewBindings.findChildViewById searches the
   * root's children, so each required id must sit below the root, not on it.
   */
  @NonNull
  public static LxjSystemListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.item_left;
      RelativeLayout itemLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemLeft == null) {
        break missingId;
      }

      id = R.id.item_right_delete;
      RelativeLayout itemRightDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemRightDelete == null) {
        break missingId;
      }

      id = R.id.item_right_txt_delete;
      TextView itemRightTxtDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemRightTxtDelete == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LxjSystemListItemBinding((LinearLayout) rootView, itemLeft, itemRightDelete,
          itemRightTxtDelete, ivIcon, tvMsg, tvTime, tvTitle);
    }
    // At this point id still holds the lookup that failed, and getResourceName turns it into the
    // package:type/entry form, so a missing tv_time is reported by its full resource name rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
