/*
 * Inflates the dialog_switch_user_item layout and binds an ImageView, a TextView and a
 * RoundImageView. It also exposes the root RelativeLayout a second time as userRealItem. bind
 * looks up the three children, then reuses the root for the fourth field, so getRoot() and
 * userRealItem are the same object.
 */
package com.alretra.drone.databinding;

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

import com.alretra.drone.R;
import com.alretra.drone.widgets.RoundImageView;

public final class DialogSwitchUserItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView userCheckItem;

  @NonNull
  public final TextView userEmailItem;

  @NonNull
  public final RoundImageView userPhotoItem;

  /**
   * Not looked up by id: bind assigns the root itself, so changes made through this field show on
   * getRoot() as well.
   */
  @NonNull
  public final RelativeLayout userRealItem;

  private DialogSwitchUserItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView userCheckItem, @NonNull TextView userEmailItem,
      @NonNull RoundImageView userPhotoItem, @NonNull RelativeLayout userRealItem) {
    this.rootView = rootView;
    this.userCheckItem = userCheckItem;
    this.userEmailItem = userEmailItem;
    this.userPhotoItem = userPhotoItem;
    this.userRealItem = userRealItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps root pointing at the item's own
    // RelativeLayout for bind.
    View root = inflater.inflate(R.layout.dialog_switch_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchUserItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Only three lookups can fail; the fourth field cannot, since it is just the cast root.
    missingId: {
      id = R.id.user_check_item;
      ImageView userCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (userCheckItem == null) {
        break missingId;
      }

      id = R.id.user_email_item;
      TextView userEmailItem = ViewBindings.findChildViewById(rootView, id);
      if (userEmailItem == null) {
        break missingId;
      }

      id = R.id.user_photo_item;
      RoundImageView userPhotoItem = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoItem == null) {
        break missingId;
      }

      // findChildViewById skips the root view, so the root is taken directly. The cast throws
      // ClassCastException if the root is not a RelativeLayout, and only after all three lookups
      // have passed.
      RelativeLayout userRealItem = (RelativeLayout) rootView;

      return new DialogSwitchUserItemBinding((RelativeLayout) rootView, userCheckItem,
              userEmailItem, userPhotoItem, userRealItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
