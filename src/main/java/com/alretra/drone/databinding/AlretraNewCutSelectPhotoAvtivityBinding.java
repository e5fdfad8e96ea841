/*
 * Wraps an inflated alretra_new_cut_select_photo_avtivity view tree in an object with typed fields
 * for its views. Both inflate overloads end in bind. bind casts the root, looks up four children
 * by id in a fixed order, and either builds the instance or throws naming the first missing id.
 * The root FrameLayout is reachable both through getRoot and as flCutSelectPhotoRoot.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Holds typed references to the views of the alretra_new_cut_select_photo_avtivity layout. Fields
 * are non-null once built.
 */
public final class AlretraNewCutSelectPhotoAvtivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of finding a child with
   * this id.
   */
  @NonNull
  public final FrameLayout flCutSelectPhotoRoot;

  @NonNull
  public final TextView photoManageDone;

  @NonNull
  public final ImageView photoManagerBack;

  @NonNull
  public final GridView photoManagerGridView;

  @NonNull
  public final TextView photoManagerTitle;

  private AlretraNewCutSelectPhotoAvtivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flCutSelectPhotoRoot, @NonNull TextView photoManageDone,
      @NonNull ImageView photoManagerBack, @NonNull GridView photoManagerGridView,
      @NonNull TextView photoManagerTitle) {
    this.rootView = rootView;
    this.flCutSelectPhotoRoot = flCutSelectPhotoRoot;
    this.photoManageDone = photoManageDone;
    this.photoManagerBack = photoManagerBack;
    this.photoManagerGridView = photoManagerGridView;
    this.photoManagerTitle = photoManagerTitle;
  }

  /**
   * Returns the root narrowed from View to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraNewCutSelectPhotoAvtivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraNewCutSelectPhotoAvtivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater fit layout params to parent without
    // attaching; the next lines decide on attaching.
    View root = inflater.inflate(R.layout.alretra_new_cut_select_photo_avtivity, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraNewCutSelectPhotoAvtivityBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast comes before every lookup, so a root of another type throws ClassCastException
      // before any missing child is reported.
      FrameLayout flCutSelectPhotoRoot = (FrameLayout) rootView;

      id = R.id.photoManageDone;
      TextView photoManageDone = ViewBindings.findChildViewById(rootView, id);
      if (photoManageDone == null) {
        break missingId;
      }

      id = R.id.photoManagerBack;
      ImageView photoManagerBack = ViewBindings.findChildViewById(rootView, id);
      if (photoManagerBack == null) {
        break missingId;
      }

      id = R.id.photoManagerGridView;
      // The assignment casts the found view, so the view with this id must be a GridView or a
      // subclass of it, or ClassCastException follows.
      GridView photoManagerGridView = ViewBindings.findChildViewById(rootView, id);
      if (photoManagerGridView == null) {
        break missingId;
      }

      id = R.id.photoManagerTitle;
      TextView photoManagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoManagerTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new AlretraNewCutSelectPhotoAvtivityBinding((FrameLayout) rootView,
          flCutSelectPhotoRoot, photoManageDone, photoManagerBack, photoManagerGridView,
          photoManagerTitle);
    }
    // Reached only through a break. If photoManagerBack and photoManagerTitle are both absent,
    // only photoManagerBack is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
