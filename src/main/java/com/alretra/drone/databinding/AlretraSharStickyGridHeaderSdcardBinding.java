/*
 * Wraps the sticky grid header layout so callers get its root and two text views as typed fields.
 * Callers either use an inflate overload, which inflates the layout and then calls bind, or pass
 * an already inflated view to bind directly. bind either builds a holder with every field set or
 * throws, so a returned instance never holds a null view.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class AlretraSharStickyGridHeaderSdcardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child. The layout's root must therefore be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlHeaderRoot;

  @NonNull
  public final TextView tvPhotoAlbumDate;

  @NonNull
  public final TextView tvSelectListItem;

  private AlretraSharStickyGridHeaderSdcardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlHeaderRoot, @NonNull TextView tvPhotoAlbumDate,
      @NonNull TextView tvSelectListItem) {
    this.rootView = rootView;
    this.rlHeaderRoot = rlHeaderRoot;
    this.tvPhotoAlbumDate = tvPhotoAlbumDate;
    this.tvSelectListItem = tvSelectListItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraSharStickyGridHeaderSdcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraSharStickyGridHeaderSdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view to it. The view is then added by hand below, once.
    View root = inflater.inflate(R.layout.alretra_shar_sticky_grid_header_sdcard, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The one-argument overload passes
      // false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraSharStickyGridHeaderSdcardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any child lookup. A root of another type therefore fails with
      // ClassCastException before any missing view is checked.
      RelativeLayout rlHeaderRoot = (RelativeLayout) rootView;

      id = R.id.tvPhotoAlbumDate;
      TextView tvPhotoAlbumDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoAlbumDate == null) {
        break missingId;
      }

      id = R.id.tvSelectListItem;
      TextView tvSelectListItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectListItem == null) {
        break missingId;
      }

      return new AlretraSharStickyGridHeaderSdcardBinding((RelativeLayout) rootView, rlHeaderRoot,
          tvPhotoAlbumDate, tvSelectListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
