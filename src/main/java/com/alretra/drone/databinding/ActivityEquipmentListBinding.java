/*
 * Binds the activity_equipment_list layout, whose root is a RelativeLayout, to its title bar and
 * RecyclerView. inflate builds the tree, bind checks both ids in turn, and the private constructor
 * stores them. Nothing here sets the RecyclerView's adapter or layout manager; callers get only
 * the reference.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.drone.R;

public final class ActivityEquipmentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NormalTitleBar ntbEquipment;

  @NonNull
  public final RecyclerView productList;

  private ActivityEquipmentListBinding(@NonNull RelativeLayout rootView,
      @NonNull NormalTitleBar ntbEquipment, @NonNull RecyclerView productList) {
    this.rootView = rootView;
    this.ntbEquipment = ntbEquipment;
    this.productList = productList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquipmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquipmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent build the root's LayoutParams while
    // inflate still returns the root itself.
    View root = inflater.inflate(R.layout.activity_equipment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipmentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ntbEquipment;
      NormalTitleBar ntbEquipment = ViewBindings.findChildViewById(rootView, id);
      if (ntbEquipment == null) {
        break missingId;
      }

      id = R.id.productList;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. If ntbEquipment is absent, productList is never
      // searched for.
      return new ActivityEquipmentListBinding((RelativeLayout) rootView, ntbEquipment, productList);
    }
    // id still holds whichever lookup broke out, and getResourceName turns it into its entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
