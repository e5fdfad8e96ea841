/*
 * Gives typed access to the five views of the item_image_grid layout: a Button, two ImageViews, a
 * RelativeLayout toggle container and an ImageView toggleButton, all under a RelativeLayout root.
 * Inflation always goes through bind, which looks up each view once in a fixed order and either
 * returns a binding with every field set or throws, naming the first id it could not find; no
 * binding with a null field is ever built.
 */
package com.briverel.hubsanlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.R;

public final class ItemImageGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button choosedbt;

  @NonNull
  public final ImageView imgFileExite;

  @NonNull
  public final ImageView ivGride;

  /**
   * A child RelativeLayout found by its own id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout toggle;

  @NonNull
  public final ImageView toggleButton;

  private ItemImageGridBinding(@NonNull RelativeLayout rootView, @NonNull Button choosedbt,
      @NonNull ImageView imgFileExite, @NonNull ImageView ivGride,
      @NonNull RelativeLayout toggle, @NonNull ImageView toggleButton) {
    this.rootView = rootView;
    this.choosedbt = choosedbt;
    this.imgFileExite = imgFileExite;
    this.ivGride = ivGride;
    this.toggle = toggle;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root instead of parent, so bind receives the
    // view it expects.
    View root = inflater.inflate(R.layout.item_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageGridBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order is choosedbt, img_file_exite, iv_gride, toggle, toggle_button; if the first three
    // exist but toggle does not, id is R.id.toggle on exit and toggle_button is never searched.
    missingId: {
      id = R.id.choosedbt;
      Button choosedbt = ViewBindings.findChildViewById(rootView, id);
      if (choosedbt == null) {
        break missingId;
      }

      id = R.id.img_file_exite;
      ImageView imgFileExite = ViewBindings.findChildViewById(rootView, id);
      if (imgFileExite == null) {
        break missingId;
      }

      id = R.id.iv_gride;
      ImageView ivGride = ViewBindings.findChildViewById(rootView, id);
      if (ivGride == null) {
        break missingId;
      }

      id = R.id.toggle;
      RelativeLayout toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.toggle_button;
      ImageView toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other view passed to bind throws
      // ClassCastException.
      return new ItemImageGridBinding((RelativeLayout) rootView, choosedbt, imgFileExite, ivGride,
          toggle, toggleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
