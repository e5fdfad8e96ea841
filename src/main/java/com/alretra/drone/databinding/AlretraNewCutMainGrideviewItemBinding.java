/*
 * Wraps an inflated alretra_new_cut_main_grideview_item view tree in an object with typed fields
 * for its children. Both inflate overloads end in bind. bind looks children up by id in the order
 * the fields are declared and throws on the first one that is absent. The root FrameLayout is not
 * a public field and can only be reached through getRoot. It is never looked up by id, so it can
 * never be the view reported missing.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Holds typed references to the views of the alretra_new_cut_main_grideview_item layout. bind
 * guarantees all six children exist before an instance is built.
 */
public final class AlretraNewCutMainGrideviewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cutReourcesCheckImage;

  @NonNull
  public final LinearLayout cutReourcesCheckLay;

  @NonNull
  public final ImageView cutReourcesCollect;

  @NonNull
  public final ImageView cutReourcesImage;

  @NonNull
  public final TextView cutReourcesVideoTime;

  @NonNull
  public final TextView cutResourceText;

  private AlretraNewCutMainGrideviewItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cutReourcesCheckImage, @NonNull LinearLayout cutReourcesCheckLay,
      @NonNull ImageView cutReourcesCollect, @NonNull ImageView cutReourcesImage,
      @NonNull TextView cutReourcesVideoTime, @NonNull TextView cutResourceText) {
    this.rootView = rootView;
    this.cutReourcesCheckImage = cutReourcesCheckImage;
    this.cutReourcesCheckLay = cutReourcesCheckLay;
    this.cutReourcesCollect = cutReourcesCollect;
    this.cutReourcesImage = cutReourcesImage;
    this.cutReourcesVideoTime = cutReourcesVideoTime;
    this.cutResourceText = cutResourceText;
  }

  /**
   * Returns the FrameLayout that bind received, narrowed from View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraNewCutMainGrideviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraNewCutMainGrideviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params here; attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.alretra_new_cut_main_grideview_item, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraNewCutMainGrideviewItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, and that order decides which id is reported when several are
      // missing.
      id = R.id.cutReourcesCheckImage;
      // The assignment casts the found view to ImageView, so a view with this id but of another
      // class throws ClassCastException here.
      ImageView cutReourcesCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (cutReourcesCheckImage == null) {
        break missingId;
      }

      id = R.id.cutReourcesCheckLay;
      LinearLayout cutReourcesCheckLay = ViewBindings.findChildViewById(rootView, id);
      if (cutReourcesCheckLay == null) {
        break missingId;
      }

      id = R.id.cutReourcesCollect;
      ImageView cutReourcesCollect = ViewBindings.findChildViewById(rootView, id);
      if (cutReourcesCollect == null) {
        break missingId;
      }

      id = R.id.cutReourcesImage;
      ImageView cutReourcesImage = ViewBindings.findChildViewById(rootView, id);
      if (cutReourcesImage == null) {
        break missingId;
      }

      id = R.id.cutReourcesVideoTime;
      TextView cutReourcesVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (cutReourcesVideoTime == null) {
        break missingId;
      }

      id = R.id.cutResourceText;
      TextView cutResourceText = ViewBindings.findChildViewById(rootView, id);
      if (cutResourceText == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A root that is not a FrameLayout and is
      // missing a child therefore fails with the missing-view exception, and with all children
      // present it fails with ClassCastException at this cast.
      return new AlretraNewCutMainGrideviewItemBinding((FrameLayout) rootView,
          cutReourcesCheckImage, cutReourcesCheckLay, cutReourcesCollect, cutReourcesImage,
          cutReourcesVideoTime, cutResourceText);
    }
    // Reached only through a break, with id set to the first absent view. For example, if
    // cutReourcesCollect is missing, id is R.id.cutReourcesCollect and is turned into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends here, so a binding is returned complete or not at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
