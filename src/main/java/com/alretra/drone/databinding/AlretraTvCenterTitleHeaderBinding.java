/*
 * Binds the title header layout: a LinearLayout root with a toolbar, back and edit image views, a
 * name text view and a separator view. bind resolves the five child ids in order, reuses the root
 * itself for tvCenterTitleLay, and then builds the binding. A missing child gives a
 * NullPointerException naming its id. The main screen binding calls bind on the view found under
 * its tvTitleLay id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

/**
 * Binding for the quaneno_center_title_header layout. tvCenterTitleLay is the root view itself,
 * not a child.
 */
public final class AlretraTvCenterTitleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under R.id.spite_line passes the lookup.
   */
  @NonNull
  public final View spiteLine;

  @NonNull
  public final ImageView tvCenterTitleBack;

  @NonNull
  public final ImageView tvCenterTitleEdit;

  @NonNull
  public final LinearLayout tvCenterTitleLay;

  @NonNull
  public final TextView tvCenterTitleName;

  /**
   * Must be the androidx appcompat Toolbar class. A platform android.widget.Toolbar under this id
   * would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar tvCenterTitleToolbar;

  private AlretraTvCenterTitleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull View spiteLine, @NonNull ImageView tvCenterTitleBack,
      @NonNull ImageView tvCenterTitleEdit, @NonNull LinearLayout tvCenterTitleLay,
      @NonNull TextView tvCenterTitleName, @NonNull Toolbar tvCenterTitleToolbar) {
    this.rootView = rootView;
    this.spiteLine = spiteLine;
    this.tvCenterTitleBack = tvCenterTitleBack;
    this.tvCenterTitleEdit = tvCenterTitleEdit;
    this.tvCenterTitleLay = tvCenterTitleLay;
    this.tvCenterTitleName = tvCenterTitleName;
    this.tvCenterTitleToolbar = tvCenterTitleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraTvCenterTitleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraTvCenterTitleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation. addView attaches it
    // afterwards when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.quaneno_center_title_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraTvCenterTitleHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups go spite_line, back, edit, name, toolbar. A missing tvCenterTitleName, for example,
    // leaves id on that view and skips the toolbar lookup.
    missingId: {
      id = R.id.spite_line;
      View spiteLine = rootView.findViewById(id);
      if (spiteLine == null) {
        break missingId;
      }

      id = R.id.tvCenterTitleBack;
      ImageView tvCenterTitleBack = rootView.findViewById(id);
      if (tvCenterTitleBack == null) {
        break missingId;
      }

      id = R.id.tvCenterTitleEdit;
      ImageView tvCenterTitleEdit = rootView.findViewById(id);
      if (tvCenterTitleEdit == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it never triggers the missing-view path and id
      // still holds R.id.tvCenterTitleEdit. The cast needs a LinearLayout root.
      LinearLayout tvCenterTitleLay = (LinearLayout) rootView;

      id = R.id.tvCenterTitleName;
      TextView tvCenterTitleName = rootView.findViewById(id);
      if (tvCenterTitleName == null) {
        break missingId;
      }

      id = R.id.tvCenterTitleToolbar;
      Toolbar tvCenterTitleToolbar = rootView.findViewById(id);
      if (tvCenterTitleToolbar == null) {
        break missingId;
      }

      // rootView and tvCenterTitleLay receive the same object.
      return new AlretraTvCenterTitleHeaderBinding((LinearLayout) rootView, spiteLine,
          tvCenterTitleBack, tvCenterTitleEdit, tvCenterTitleLay, tvCenterTitleName,
          tvCenterTitleToolbar);
    }
    // Expands the failed id into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
