/*
 * Inflates the dialog_show_view_info layout and binds its close ImageView, inner LinearLayout,
 * RecyclerView and a TextView to fields. Control runs from inflate into bind, which must find all
 * four children before the private constructor runs. The root itself is taken by casting the
 * passed view to RelativeLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class DialogShowViewInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the RelativeLayout type directly.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgVideoInfoClose;

  /**
   * Found by a child lookup, so this is a descendant of the root and a different object from it.
   */
  @NonNull
  public final LinearLayout rlVideoInfoRoot;

  @NonNull
  public final RecyclerView rvVideoInfo;

  @NonNull
  public final TextView tvVideoInfoSeve;

  private DialogShowViewInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgVideoInfoClose, @NonNull LinearLayout rlVideoInfoRoot,
      @NonNull RecyclerView rvVideoInfo, @NonNull TextView tvVideoInfoSeve) {
    this.rootView = rootView;
    this.imgVideoInfoClose = imgVideoInfoClose;
    this.rlVideoInfoRoot = rlVideoInfoRoot;
    this.rvVideoInfo = rvVideoInfo;
    this.tvVideoInfoSeve = tvVideoInfoSeve;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowViewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowViewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's own root. parent, when given,
    // supplies only layout params.
    View root = inflater.inflate(R.layout.dialog_show_view_info, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowViewInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still set
    // to the missing view's id.
    missingId: {
      id = R.id.imgVideoInfoClose;
      ImageView imgVideoInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoInfoClose == null) {
        break missingId;
      }

      id = R.id.rlVideoInfoRoot;
      LinearLayout rlVideoInfoRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoInfoRoot == null) {
        break missingId;
      }

      id = R.id.rvVideoInfo;
      RecyclerView rvVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoInfo == null) {
        break missingId;
      }

      id = R.id.tvVideoInfoSeve;
      TextView tvVideoInfoSeve = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInfoSeve == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new DialogShowViewInfoBinding((RelativeLayout) rootView, imgVideoInfoClose,
          rlVideoInfoRoot, rvVideoInfo, tvVideoInfoSeve);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
