/*
 * Binds the activity_grid_picture layout, a RelativeLayout root with a back image, a title bar,
 * two RecyclerViews, a title and a complete label, and a plain View layer, to final typed fields.
 * Both inflate overloads inflate the layout and pass it to bind. bind resolves each id in field
 * order and stops at the first one it cannot find. Only a root in which all eight views are found
 * produces an instance.
 */
package com.briverel.hubsanlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.R;

public final class ActivityGridPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recyclerDir;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBackGrid;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so callers can use base View methods such as visibility without a cast.
   */
  @NonNull
  public final View viewLayer;

  private ActivityGridPictureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull RecyclerView recyclerDir, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlBackGrid, @NonNull RelativeLayout titleRl,
      @NonNull TextView tvComplete, @NonNull TextView tvTitle, @NonNull View viewLayer) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.recyclerDir = recyclerDir;
    this.recyclerView = recyclerView;
    this.rlBackGrid = rlBackGrid;
    this.titleRl = titleRl;
    this.tvComplete = tvComplete;
    this.tvTitle = tvTitle;
    this.viewLayer = viewLayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGridPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no parent until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGridPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps inflation the same for both
    // cases; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_grid_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGridPictureBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and break on the first null. For example, if img_back and
    // recycler_dir are found but recycler_view is not, id is left at R.id.recycler_view and the
    // remaining five ids are never looked up.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.recycler_dir;
      RecyclerView recyclerDir = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDir == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_back_grid;
      RelativeLayout rlBackGrid = ViewBindings.findChildViewById(rootView, id);
      if (rlBackGrid == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_layer;
      View viewLayer = ViewBindings.findChildViewById(rootView, id);
      if (viewLayer == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new ActivityGridPictureBinding((RelativeLayout) rootView, imgBack, recyclerDir,
          recyclerView, rlBackGrid, titleRl, tvComplete, tvTitle, viewLayer);
    }
    // The numeric id is mapped back to its resource name so the exception message identifies the
    // view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
