/*
 * Binds the adapter_select_area layout to typed fields. inflate turns the layout into a view tree,
 * and bind looks up eight child views by id under the root and passes them, with the root, to a
 * private constructor. Every way of creating an instance goes through bind, so each public field
 * is non-null once an object exists. A layout lacking any of the ids makes bind throw instead. The
 * root is cast to LinearLayout, so the layout's top element must be one.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class AdapterSelectAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView areaName;

  @NonNull
  public final AppCompatTextView areaName2;

  @NonNull
  public final RelativeLayout forbidRel;

  @NonNull
  public final RelativeLayout heightForbidRel;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final AppCompatTextView limitHeight;

  @NonNull
  public final View line;

  /**
   * Private so that only bind can build an instance, and only after every lookup has succeeded.
   */
  private AdapterSelectAreaBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView areaName, @NonNull AppCompatTextView areaName2,
      @NonNull RelativeLayout forbidRel, @NonNull RelativeLayout heightForbidRel,
      @NonNull ImageView image, @NonNull ImageView image2,
      @NonNull AppCompatTextView limitHeight, @NonNull View line) {
    this.rootView = rootView;
    this.areaName = areaName;
    this.areaName2 = areaName2;
    this.forbidRel = forbidRel;
    this.heightForbidRel = heightForbidRel;
    this.image = image;
    this.image2 = image2;
    this.limitHeight = limitHeight;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the layout's own root, which bind needs. Attaching is done by
    // hand afterwards, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_select_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectAreaBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out of the block with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that it still names the failed view at the break. For
      // example, if areaName is found but areaName2 is not, the message names areaName2.
      id = R.id.areaName;
      AppCompatTextView areaName = ViewBindings.findChildViewById(rootView, id);
      if (areaName == null) {
        break missingId;
      }

      id = R.id.areaName2;
      AppCompatTextView areaName2 = ViewBindings.findChildViewById(rootView, id);
      if (areaName2 == null) {
        break missingId;
      }

      id = R.id.forbidRel;
      RelativeLayout forbidRel = ViewBindings.findChildViewById(rootView, id);
      if (forbidRel == null) {
        break missingId;
      }

      id = R.id.heightForbidRel;
      RelativeLayout heightForbidRel = ViewBindings.findChildViewById(rootView, id);
      if (heightForbidRel == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.limitHeight;
      AppCompatTextView limitHeight = ViewBindings.findChildViewById(rootView, id);
      if (limitHeight == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new AdapterSelectAreaBinding((LinearLayout) rootView, areaName, areaName2, forbidRel,
          heightForbidRel, image, image2, limitHeight, line);
    }
    // Resolves the int id into its resource name so the exception message is readable. Only the
    // first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
