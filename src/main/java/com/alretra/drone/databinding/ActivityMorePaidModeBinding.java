/*
 * Binds the six child views of the activity_more_paid_mode layout to typed final fields under a
 * LinearLayout root. inflate builds the tree and passes it to bind, which looks the ids up in a
 * fixed order and builds the object only if every one is found, so each field is non-null. A
 * missing id stops the search and is thrown as a NullPointerException carrying that id's resource
 * name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.drone.R;

public final class ActivityMorePaidModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so only TextView members can be reached through this field without a
   * cast, whatever subclass the layout uses.
   */
  @NonNull
  public final TextView btnConfirmPay;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final NormalTitleBar ntbMorePaidMode;

  /**
   * bind only finds this list; nothing in this class attaches an adapter or sets its contents.
   */
  @NonNull
  public final RecyclerView rvPaidModes;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPreferentialPrice;

  private ActivityMorePaidModeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirmPay, @NonNull ImageView ivSelectAll,
      @NonNull NormalTitleBar ntbMorePaidMode, @NonNull RecyclerView rvPaidModes,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPreferentialPrice) {
    this.rootView = rootView;
    this.btnConfirmPay = btnConfirmPay;
    this.ivSelectAll = ivSelectAll;
    this.ntbMorePaidMode = ntbMorePaidMode;
    this.rvPaidModes = rvPaidModes;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPreferentialPrice = tvPreferentialPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMorePaidModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMorePaidModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned View is the layout's own root, which bind casts to
    // LinearLayout; attaching happens separately below, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_more_paid_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMorePaidModeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, reported if that view is missing.
    int id;
    // The lookup order decides which id is reported: if ivSelectAll and tvOriginalPrice are both
    // missing, the block is left with id still holding R.id.ivSelectAll.
    missingId: {
      id = R.id.btnConfirmPay;
      TextView btnConfirmPay = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmPay == null) {
        break missingId;
      }

      id = R.id.ivSelectAll;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.ntbMorePaidMode;
      NormalTitleBar ntbMorePaidMode = ViewBindings.findChildViewById(rootView, id);
      if (ntbMorePaidMode == null) {
        break missingId;
      }

      id = R.id.rvPaidModes;
      RecyclerView rvPaidModes = ViewBindings.findChildViewById(rootView, id);
      if (rvPaidModes == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPreferentialPrice;
      TextView tvPreferentialPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferentialPrice == null) {
        break missingId;
      }

      return new ActivityMorePaidModeBinding((LinearLayout) rootView, btnConfirmPay, ivSelectAll,
          ntbMorePaidMode, rvPaidModes, tvOriginalPrice, tvPreferentialPrice);
    }
    // Reached only through a break, and every break comes after an assignment to id, which is what
    // lets Java accept the read of id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
