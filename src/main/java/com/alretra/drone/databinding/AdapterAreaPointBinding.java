/*
 * Wraps one row of the area point list: a deleteBtn container and two AppCompatEditText fields,
 * latEdit and lonEdit, inside a LinearLayout root. inflate creates the row, and bind checks the
 * three children in order before the private constructor stores them.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class AdapterAreaPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout deleteBtn;

  @NonNull
  public final AppCompatEditText latEdit;

  @NonNull
  public final AppCompatEditText lonEdit;

  private AdapterAreaPointBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout deleteBtn, @NonNull AppCompatEditText latEdit,
      @NonNull AppCompatEditText lonEdit) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.latEdit = latEdit;
    this.lonEdit = lonEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAreaPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAreaPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent lets the inflater build layout params for the row from it. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.adapter_area_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAreaPointBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    // Order is deleteBtn, latEdit, lonEdit. A missing latEdit stops the block with id at
    // R.id.latEdit, and lonEdit is never searched.
    missingId: {
      id = R.id.deleteBtn;
      RelativeLayout deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.latEdit;
      AppCompatEditText latEdit = ViewBindings.findChildViewById(rootView, id);
      if (latEdit == null) {
        break missingId;
      }

      id = R.id.lonEdit;
      AppCompatEditText lonEdit = ViewBindings.findChildViewById(rootView, id);
      if (lonEdit == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a LinearLayout.
      return new AdapterAreaPointBinding((LinearLayout) rootView, deleteBtn, latEdit, lonEdit);
    }
    // Reached only when a lookup returned null, with id naming that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
