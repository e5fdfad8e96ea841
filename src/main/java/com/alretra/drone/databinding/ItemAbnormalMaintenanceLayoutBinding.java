/*
 * Wraps the item_abnormal_maintenance_layout row, a LinearLayout root with four AppCompatTextView
 * children found by id. Callers inflate through either overload or pass an existing root to bind.
 * bind looks the children up in a fixed order and builds the binding only when all four exist, so
 * every public field is non-null once construction succeeds.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ItemAbnormalMaintenanceLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayout type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvExceptionType;

  @NonNull
  public final AppCompatTextView tvItemLandingTime;

  @NonNull
  public final AppCompatTextView tvItemOperatorName;

  @NonNull
  public final AppCompatTextView tvSubmitStatus;

  private ItemAbnormalMaintenanceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvExceptionType, @NonNull AppCompatTextView tvItemLandingTime,
      @NonNull AppCompatTextView tvItemOperatorName, @NonNull AppCompatTextView tvSubmitStatus) {
    this.rootView = rootView;
    this.tvExceptionType = tvExceptionType;
    this.tvItemLandingTime = tvItemLandingTime;
    this.tvItemOperatorName = tvItemOperatorName;
    this.tvSubmitStatus = tvSubmitStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbnormalMaintenanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build layout params from
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbnormalMaintenanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; adding it is left to the attachToParent check
    // so that bind always receives the detached row root.
    View root = inflater.inflate(R.layout.item_abnormal_maintenance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAbnormalMaintenanceLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // Only the first absent view in this order is reported: if tvItemLandingTime and
      // tvSubmitStatus are both missing, id still holds R.id.tvItemLandingTime when the break
      // runs.
      id = R.id.tvExceptionType;
      AppCompatTextView tvExceptionType = ViewBindings.findChildViewById(rootView, id);
      if (tvExceptionType == null) {
        break missingId;
      }

      id = R.id.tvItemLandingTime;
      AppCompatTextView tvItemLandingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLandingTime == null) {
        break missingId;
      }

      id = R.id.tvItemOperatorName;
      AppCompatTextView tvItemOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOperatorName == null) {
        break missingId;
      }

      id = R.id.tvSubmitStatus;
      AppCompatTextView tvSubmitStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitStatus == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed, so a wrong root type shows up
      // as ClassCastException only when every child was found.
      return new ItemAbnormalMaintenanceLayoutBinding((LinearLayout) rootView, tvExceptionType,
          tvItemLandingTime, tvItemOperatorName, tvSubmitStatus);
    }
    // Reached only through a break; id then holds the id of the lookup that returned null, and
    // getResourceName turns it into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
