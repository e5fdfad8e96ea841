/*
 * Binds the item_videoinfo_layout layout, a RelativeLayout root around a single AppCompatTextView
 * with id videoInfoText. Both inflate methods end in bind, which returns a binding only if that
 * text view is found and otherwise throws a NullPointerException naming the id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ItemVideoinfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView videoInfoText;

  private ItemVideoinfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView videoInfoText) {
    this.rootView = rootView;
    this.videoInfoText = videoInfoText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoinfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoinfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root, which bind needs; a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_videoinfo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoinfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.videoInfoText;
      AppCompatTextView videoInfoText = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root type throws ClassCastException instead of
      // the missing-view error.
      return new ItemVideoinfoLayoutBinding((RelativeLayout) rootView, videoInfoText);
    }
    // With a single lookup, id here is always R.id.videoInfoText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
