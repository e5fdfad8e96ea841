/*
 * Binds the activity_select_picture layout, with two RecyclerViews, a back area, a title bar with
 * text, and a plain View layer under a RelativeLayout root, to final typed fields. Both inflate
 * overloads inflate the layout and pass the result to bind. bind finds the six children by id in
 * field order and throws on the first one that is absent. Because those checks pass before
 * construction, each public field is non-null.
 */
package com.briverel.hubsanlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.R;

public final class ActivitySelectPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerDirSelect;

  @NonNull
  public final RecyclerView recyclerViewSelect;

  @NonNull
  public final RelativeLayout rlBackSelect;

  @NonNull
  public final RelativeLayout titleRlSelect;

  @NonNull
  public final TextView tvTitleSelect;

  /**
   * Held as a plain View, so only base View operations are available on it without a cast.
   */
  @NonNull
  public final View viewLayerSelect;

  private ActivitySelectPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerDirSelect, @NonNull RecyclerView recyclerViewSelect,
      @NonNull RelativeLayout rlBackSelect, @NonNull RelativeLayout titleRlSelect,
      @NonNull TextView tvTitleSelect, @NonNull View viewLayerSelect) {
    this.rootView = rootView;
    this.recyclerDirSelect = recyclerDirSelect;
    this.recyclerViewSelect = recyclerViewSelect;
    this.rlBackSelect = rlBackSelect;
    this.titleRlSelect = titleRlSelect;
    this.tvTitleSelect = tvTitleSelect;
    this.viewLayerSelect = viewLayerSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no parent layout params are applied; the caller must add the root to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately, and attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_select_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPictureBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves the missing view's id behind. For
    // example, if rl_back_select is absent, id is R.id.rl_back_select and the last three ids are
    // never searched.
    missingId: {
      id = R.id.recycler_dir_select;
      RecyclerView recyclerDirSelect = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDirSelect == null) {
        break missingId;
      }

      id = R.id.recycler_view_select;
      RecyclerView recyclerViewSelect = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSelect == null) {
        break missingId;
      }

      id = R.id.rl_back_select;
      RelativeLayout rlBackSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlBackSelect == null) {
        break missingId;
      }

      id = R.id.title_rl_select;
      RelativeLayout titleRlSelect = ViewBindings.findChildViewById(rootView, id);
      if (titleRlSelect == null) {
        break missingId;
      }

      id = R.id.tv_title_select;
      TextView tvTitleSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSelect == null) {
        break missingId;
      }

      id = R.id.view_layer_select;
      View viewLayerSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewLayerSelect == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivitySelectPictureBinding((RelativeLayout) rootView, recyclerDirSelect,
          recyclerViewSelect, rlBackSelect, titleRlSelect, tvTitleSelect, viewLayerSelect);
    }
    // getResourceName maps the numeric id back to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
