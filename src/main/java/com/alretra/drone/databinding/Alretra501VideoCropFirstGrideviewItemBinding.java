/*
 * Holds typed references to the image and two labels of a grid item layout. inflate loads the item
 * and bind checks its three ids in order, returning a binding that only stores the views, or
 * throwing with the first missing id.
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

import com.alretra.drone.R;

/**
 * Binds one grid item of the alretra_501_video_crop_first_grideview_item layout: a RelativeLayout
 * root holding an image, a name label and a time label.
 */
public final class Alretra501VideoCropFirstGrideviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alretraVideoGrideViewImage;

  @NonNull
  public final TextView alretraViewItemName;

  @NonNull
  public final TextView alretraViewItemTime;

  private Alretra501VideoCropFirstGrideviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alretraVideoGrideViewImage, @NonNull TextView alretraViewItemName,
      @NonNull TextView alretraViewItemTime) {
    this.rootView = rootView;
    this.alretraVideoGrideViewImage = alretraVideoGrideViewImage;
    this.alretraViewItemName = alretraViewItemName;
    this.alretraViewItemTime = alretraViewItemTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Alretra501VideoCropFirstGrideviewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Alretra501VideoCropFirstGrideviewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params of the parent's type for the item root,
    // while false keeps the item detached and makes inflate return the item root itself.
    View root = inflater.inflate(R.layout.alretra_501_video_crop_first_grideview_item, parent, false);
    // When true, the item is added to parent at once, so parent must be non-null and accept child
    // views.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a RelativeLayout passes the three lookups but fails the cast when the
   * binding is built.
   */
  @NonNull
  public static Alretra501VideoCropFirstGrideviewItemBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.alretraVideoGrideViewImage;
      ImageView alretraVideoGrideViewImage = rootView.findViewById(id);
      if (alretraVideoGrideViewImage == null) {
        break missingId;
      }

      id = R.id.alretraViewItemName;
      TextView alretraViewItemName = rootView.findViewById(id);
      if (alretraViewItemName == null) {
        break missingId;
      }

      id = R.id.alretraViewItemTime;
      TextView alretraViewItemTime = rootView.findViewById(id);
      if (alretraViewItemTime == null) {
        break missingId;
      }

      return new Alretra501VideoCropFirstGrideviewItemBinding((RelativeLayout) rootView,
          alretraVideoGrideViewImage, alretraViewItemName, alretraViewItemTime);
    }
    // For example, an item layout lacking alretraViewItemTime passes the image and name checks,
    // then throws with a message ending in id/alretraViewItemTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
