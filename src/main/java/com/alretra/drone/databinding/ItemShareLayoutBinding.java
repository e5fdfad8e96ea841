/*
 * Binds item_share_layout, one share entry made of an image, a name text and a RelativeLayout with
 * its own id inside the LinearLayout root. The inflate overloads create the view tree and pass it
 * to bind, which either returns a holder with all three views found or throws. An item holder like
 * this can also bind a recycled row through bind alone.
 */
package com.alretra.drone.databinding;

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

import com.alretra.drone.R;

public final class ItemShareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSharePic;

  @NonNull
  public final RelativeLayout itemShareLay;

  @NonNull
  public final TextView tvShareName;

  private ItemShareLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSharePic,
      @NonNull RelativeLayout itemShareLay, @NonNull TextView tvShareName) {
    this.rootView = rootView;
    this.imgSharePic = imgSharePic;
    this.itemShareLay = itemShareLay;
    this.tvShareName = tvShareName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; parent only shapes its layout params. The explicit
    // addView then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks out with id naming that view. So if imgSharePic exists but
    // itemShareLay does not, the message names itemShareLay and tvShareName is never looked up.
    missingId: {
      id = R.id.imgSharePic;
      ImageView imgSharePic = rootView.findViewById(id);
      if (imgSharePic == null) {
        break missingId;
      }

      id = R.id.itemShareLay;
      // findViewById searches the root and its descendants, so this nested container is found
      // wherever it sits in the tree.
      RelativeLayout itemShareLay = rootView.findViewById(id);
      if (itemShareLay == null) {
        break missingId;
      }

      id = R.id.tvShareName;
      TextView tvShareName = rootView.findViewById(id);
      if (tvShareName == null) {
        break missingId;
      }

      // This runs only after all three lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new ItemShareLayoutBinding((LinearLayout) rootView, imgSharePic, itemShareLay,
          tvShareName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
