/*
 * Binds the activity_product_select_dialog layout, a RelativeLayout root holding two required
 * children. inflate builds the tree and calls bind, which fetches closeSelect and then
 * productList. bind throws if either is absent, so both fields of a returned binding are non-null.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ActivityProductSelectDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeSelect;

  @NonNull
  public final ListView productList;

  /**
   * Private, so instances come only through bind after both lookups have succeeded.
   */
  private ActivityProductSelectDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeSelect, @NonNull ListView productList) {
    this.rootView = rootView;
    this.closeSelect = closeSelect;
    this.productList = productList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.activity_product_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductSelectDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.closeSelect;
      ImageView closeSelect = ViewBindings.findChildViewById(rootView, id);
      if (closeSelect == null) {
        break missingId;
      }

      id = R.id.productList;
      ListView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new ActivityProductSelectDialogBinding((RelativeLayout) rootView, closeSelect,
          productList);
    }
    // If closeSelect is found but productList is not, id holds R.id.productList and the message
    // ends with its id/productList resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
