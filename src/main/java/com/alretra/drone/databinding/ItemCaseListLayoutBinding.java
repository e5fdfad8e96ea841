/*
 * Wraps item_case_list_layout, a LinearLayout root with one ImageView and five TextViews. The
 * inflate overloads create the tree and pass its root to bind. bind resolves the six children by
 * id in declaration order and constructs the binding only when all are present. It throws a
 * NullPointerException with the first missing resource name otherwise, so every public field of a
 * returned binding is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ItemCaseListLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCaseState;

  @NonNull
  public final TextView tvAircraftSnCode;

  @NonNull
  public final TextView tvAircraftType;

  @NonNull
  public final TextView tvCaseCode;

  @NonNull
  public final TextView tvCaseDescription;

  @NonNull
  public final TextView tvCaseTime;

  private ItemCaseListLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCaseState,
      @NonNull TextView tvAircraftSnCode, @NonNull TextView tvAircraftType,
      @NonNull TextView tvCaseCode, @NonNull TextView tvCaseDescription,
      @NonNull TextView tvCaseTime) {
    this.rootView = rootView;
    this.ivCaseState = ivCaseState;
    this.tvAircraftSnCode = tvAircraftSnCode;
    this.tvAircraftType = tvAircraftType;
    this.tvCaseCode = tvCaseCode;
    this.tvCaseDescription = tvCaseDescription;
    this.tvCaseTime = tvCaseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaseListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller is responsible for placing the returned root
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaseListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: the inflater returns the row root instead of the parent,
    // which is what bind expects to receive.
    View root = inflater.inflate(R.layout.item_case_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaseListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order fixes which missing view is reported; for example, if tvCaseCode and
      // tvCaseTime are both absent, the loop stops at tvCaseCode and that id ends up in the
      // message.
      id = R.id.ivCaseState;
      ImageView ivCaseState = ViewBindings.findChildViewById(rootView, id);
      if (ivCaseState == null) {
        break missingId;
      }

      id = R.id.tvAircraftSnCode;
      TextView tvAircraftSnCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAircraftSnCode == null) {
        break missingId;
      }

      id = R.id.tvAircraftType;
      TextView tvAircraftType = ViewBindings.findChildViewById(rootView, id);
      if (tvAircraftType == null) {
        break missingId;
      }

      id = R.id.tvCaseCode;
      TextView tvCaseCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseCode == null) {
        break missingId;
      }

      id = R.id.tvCaseDescription;
      TextView tvCaseDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseDescription == null) {
        break missingId;
      }

      id = R.id.tvCaseTime;
      TextView tvCaseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only on this success path; a root of another type throws
      // ClassCastException here, after all lookups have passed.
      return new ItemCaseListLayoutBinding((LinearLayout) rootView, ivCaseState, tvAircraftSnCode,
          tvAircraftType, tvCaseCode, tvCaseDescription, tvCaseTime);
    }
    // Resolves id to its package:type/entry name only on the failure path, so the success path
    // does no resource-name work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
