/*
 * Wraps a dialog_give_away_tips layout, exposing a LinearLayout and three TextViews as final
 * fields beside the RelativeLayout root. The inflate methods inflate the layout and delegate to
 * bind. bind resolves the children in declaration order and either returns a fully populated
 * wrapper or throws a NullPointerException that names the first missing id. Because the
 * constructor is private, bind is the only way to get an instance.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class DialogGiveAwayTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llGiveAwayTipsRoot;

  @NonNull
  public final TextView tvGiveAwayTipsContent;

  @NonNull
  public final TextView tvGiveAwayTipsTitle;

  @NonNull
  public final TextView tvTipsOK;

  private DialogGiveAwayTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llGiveAwayTipsRoot, @NonNull TextView tvGiveAwayTipsContent,
      @NonNull TextView tvGiveAwayTipsTitle, @NonNull TextView tvTipsOK) {
    this.rootView = rootView;
    this.llGiveAwayTipsRoot = llGiveAwayTipsRoot;
    this.tvGiveAwayTipsContent = tvGiveAwayTipsContent;
    this.tvGiveAwayTipsTitle = tvGiveAwayTipsTitle;
    this.tvTipsOK = tvTipsOK;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiveAwayTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveAwayTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately, and that step needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_give_away_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Running bind right after inflation means a layout missing any of the four ids fails here,
    // not later at a field access.
    return bind(root);
  }

  @NonNull
  public static DialogGiveAwayTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.llGiveAwayTipsRoot;
      LinearLayout llGiveAwayTipsRoot = ViewBindings.findChildViewById(rootView, id);
      if (llGiveAwayTipsRoot == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss. Example: if both
      // tvGiveAwayTipsTitle and tvTipsOK are absent, the exception names only tvGiveAwayTipsTitle.
      id = R.id.tvGiveAwayTipsContent;
      TextView tvGiveAwayTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveAwayTipsContent == null) {
        break missingId;
      }

      id = R.id.tvGiveAwayTipsTitle;
      TextView tvGiveAwayTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveAwayTipsTitle == null) {
        break missingId;
      }

      id = R.id.tvTipsOK;
      TextView tvTipsOK = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsOK == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after every
      // child lookup has succeeded.
      return new DialogGiveAwayTipsBinding((RelativeLayout) rootView, llGiveAwayTipsRoot,
          tvGiveAwayTipsContent, tvGiveAwayTipsTitle, tvTipsOK);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
