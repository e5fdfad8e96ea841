/*
 * Gives typed access to the seven views of the dialog_pay_cost layout under a RelativeLayout root.
 * Callers inflate the layout with either inflate overload or hand an existing view to bind. Every
 * path ends in bind, which resolves the views one by one. It either builds an instance holding
 * them all or throws for the first id it cannot find.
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

public final class DialogPayCostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDialogClose;

  @NonNull
  public final ImageView imgPayCost;

  @NonNull
  public final ImageView imgPayMode;

  @NonNull
  public final TextView tvConfirmPay;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayCostTip;

  @NonNull
  public final TextView tvPayMode;

  /**
   * Only bind constructs instances, after all seven lookups succeed, so no field is ever null and
   * none changes afterwards.
   */
  private DialogPayCostBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDialogClose,
      @NonNull ImageView imgPayCost, @NonNull ImageView imgPayMode,
      @NonNull TextView tvConfirmPay, @NonNull TextView tvPayAmount, @NonNull TextView tvPayCostTip,
      @NonNull TextView tvPayMode) {
    this.rootView = rootView;
    this.imgDialogClose = imgDialogClose;
    this.imgPayCost = imgPayCost;
    this.imgPayMode = imgPayMode;
    this.tvConfirmPay = tvConfirmPay;
    this.tvPayAmount = tvPayAmount;
    this.tvPayCostTip = tvPayCostTip;
    this.tvPayMode = tvPayMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayCostBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done below, so root is always the
    // layout's top view that bind expects.
    View root = inflater.inflate(R.layout.dialog_pay_cost, parent, false);
    if (attachToParent) {
      // parent is @Nullable, yet this line needs it non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayCostBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.imgDialogClose;
      ImageView imgDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogClose == null) {
        break missingId;
      }

      id = R.id.imgPayCost;
      ImageView imgPayCost = ViewBindings.findChildViewById(rootView, id);
      if (imgPayCost == null) {
        break missingId;
      }

      id = R.id.imgPayMode;
      ImageView imgPayMode = ViewBindings.findChildViewById(rootView, id);
      if (imgPayMode == null) {
        break missingId;
      }

      id = R.id.tvConfirmPay;
      // A view found under this id that is not a TextView makes the assignment throw
      // ClassCastException instead of reaching the null check.
      TextView tvConfirmPay = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPay == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tvPayCostTip;
      TextView tvPayCostTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCostTip == null) {
        break missingId;
      }

      id = R.id.tvPayMode;
      TextView tvPayMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMode == null) {
        break missingId;
      }

      // This cast throws ClassCastException when rootView is not a RelativeLayout, even though
      // every child was found.
      return new DialogPayCostBinding((RelativeLayout) rootView, imgDialogClose, imgPayCost,
          imgPayMode, tvConfirmPay, tvPayAmount, tvPayCostTip, tvPayMode);
    }
    // Example: with tvPayAmount and tvPayMode both absent, the walk stops at tvPayAmount, so the
    // message names only that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
