/*
 * Binds the adapter_select_area_list layout, whose root must be a RelativeLayout, to typed fields
 * for its two children. inflate builds the view tree and passes its root to bind. bind looks up
 * areaName and then close by id, and constructs the object only after both are found, so both
 * public fields are non-null on any instance.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class AdapterSelectAreaListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView areaName;

  @NonNull
  public final RelativeLayout close;

  private AdapterSelectAreaListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView areaName, @NonNull RelativeLayout close) {
    this.rootView = rootView;
    this.areaName = areaName;
    this.close = close;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectAreaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectAreaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent. The root
    // is then added to the parent by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_select_area_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectAreaListBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.areaName;
      AppCompatTextView areaName = ViewBindings.findChildViewById(rootView, id);
      if (areaName == null) {
        break missingId;
      }

      // Reached only after areaName was found. If close is missing, id now holds R.id.close and
      // the exception names it.
      id = R.id.close;
      RelativeLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      return new AdapterSelectAreaListBinding((RelativeLayout) rootView, areaName, close);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
