/*
 * Wraps a dialog_maintenance_lottery layout, exposing two ImageViews beside its RelativeLayout
 * root. The inflate methods inflate the layout and call bind. bind checks both ids in order and
 * either returns the wrapper or throws a NullPointerException naming the first one that is
 * missing.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class DialogMaintenanceLotteryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMaintenanceLottery;

  @NonNull
  public final ImageView imgMaintenanceLotteryClose;

  /**
   * Private, so instances come only from bind, after both image lookups have succeeded.
   */
  private DialogMaintenanceLotteryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgMaintenanceLottery, @NonNull ImageView imgMaintenanceLotteryClose) {
    this.rootView = rootView;
    this.imgMaintenanceLottery = imgMaintenanceLottery;
    this.imgMaintenanceLotteryClose = imgMaintenanceLotteryClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaintenanceLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaintenanceLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent for layout params without attaching; the addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_maintenance_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaintenanceLotteryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.imgMaintenanceLottery;
      ImageView imgMaintenanceLottery = ViewBindings.findChildViewById(rootView, id);
      if (imgMaintenanceLottery == null) {
        break missingId;
      }

      // Example: if imgMaintenanceLottery is present but this one is not, id now holds
      // R.id.imgMaintenanceLotteryClose, and that name appears in the exception message.
      id = R.id.imgMaintenanceLotteryClose;
      ImageView imgMaintenanceLotteryClose = ViewBindings.findChildViewById(rootView, id);
      if (imgMaintenanceLotteryClose == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws ClassCastException at this cast.
      return new DialogMaintenanceLotteryBinding((RelativeLayout) rootView, imgMaintenanceLottery,
          imgMaintenanceLotteryClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
