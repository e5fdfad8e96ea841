/*
 * Holds typed references to the views of the file detail layout: a back image and four text views
 * for the file's name and save details. Callers inflate the layout through inflate, which hands
 * the new view to bind, or call bind on a view they inflated themselves. bind finds all five
 * children in a fixed order and fails on the first one that is absent. A successfully built holder
 * therefore has no null fields.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class AlretraShareShowDetaileFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alretraShareDetaileBack;

  @NonNull
  public final TextView showFileName;

  @NonNull
  public final TextView showFileSaveAdd;

  @NonNull
  public final TextView showFileSavePath;

  @NonNull
  public final TextView showFileSaveTime;

  private AlretraShareShowDetaileFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alretraShareDetaileBack, @NonNull TextView showFileName,
      @NonNull TextView showFileSaveAdd, @NonNull TextView showFileSavePath,
      @NonNull TextView showFileSaveTime) {
    this.rootView = rootView;
    this.alretraShareDetaileBack = alretraShareDetaileBack;
    this.showFileName = showFileName;
    this.showFileSaveAdd = showFileSaveAdd;
    this.showFileSavePath = showFileSavePath;
    this.showFileSaveTime = showFileSaveTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraShareShowDetaileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraShareShowDetaileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alretra_share_show_detaile_fragment, parent, false);
    if (attachToParent) {
      // The caller must supply a non-null parent whenever attachToParent is true. The one-argument
      // overload passes false and never adds the view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraShareShowDetaileFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id in id before searching. When a search returns null and breaks out of
    // this block, id still names the missing view. The five lookups run in field order and stop at
    // the first gap.
    missingId: {
      id = R.id.alretraShareDetaileBack;
      // findChildViewById is generic, so this assignment performs a cast. A view of another type
      // under this id throws ClassCastException instead of breaking out to the missing-view
      // message.
      ImageView alretraShareDetaileBack = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareDetaileBack == null) {
        break missingId;
      }

      id = R.id.showFileName;
      TextView showFileName = ViewBindings.findChildViewById(rootView, id);
      if (showFileName == null) {
        break missingId;
      }

      id = R.id.showFileSaveAdd;
      TextView showFileSaveAdd = ViewBindings.findChildViewById(rootView, id);
      if (showFileSaveAdd == null) {
        break missingId;
      }

      id = R.id.showFileSavePath;
      TextView showFileSavePath = ViewBindings.findChildViewById(rootView, id);
      if (showFileSavePath == null) {
        break missingId;
      }

      id = R.id.showFileSaveTime;
      TextView showFileSaveTime = ViewBindings.findChildViewById(rootView, id);
      if (showFileSaveTime == null) {
        break missingId;
      }

      // The constructor takes four TextViews by position. Swapping two of these arguments still
      // compiles, but it wires the fields to the wrong views.
      return new AlretraShareShowDetaileFragmentBinding((RelativeLayout) rootView,
          alretraShareDetaileBack, showFileName, showFileSaveAdd, showFileSavePath,
          showFileSaveTime);
    }
    // Example: if only showFileSavePath is absent, the first three lookups succeed and the fourth
    // breaks. The message then ends with a name of the form package:id/showFileSavePath, and
    // showFileSaveTime is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
