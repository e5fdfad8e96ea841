/*
 * Binds the item_photo_list_camera layout, whose only bound view is its LinearLayout root; there
 * are no child fields, so bind does no id lookups.
 */
package com.briverel.hubsanlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briverel.hubsanlib.R;

public final class ItemPhotoListCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemPhotoListCameraBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoListCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoListCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the LinearLayout root, not the parent.
    View root = inflater.inflate(R.layout.item_photo_list_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoListCameraBinding bind(@NonNull View rootView) {
    // With no lookups to fail, a null argument is rejected here explicitly, since casting null
    // would succeed and yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPhotoListCameraBinding((LinearLayout) rootView);
  }
}
