/*
 * Wraps item_abnormal_repairs_layout, a LinearLayout root holding a RelativeLayout named
 * rootActivationTime and three TextViews. Either inflate overload produces the view tree and hands
 * it to bind, and bind resolves the four children by id in declaration order. Construction happens
 * only after every lookup succeeds; a missing child raises an exception that names its resource
 * id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ItemAbnormalRepairsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its name, this is a child RelativeLayout found by id, distinct from the LinearLayout
   * returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rootActivationTime;

  @NonNull
  public final TextView tvRepairType;

  @NonNull
  public final TextView tvRepairsCount;

  @NonNull
  public final TextView tvRepairsTime;

  private ItemAbnormalRepairsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rootActivationTime, @NonNull TextView tvRepairType,
      @NonNull TextView tvRepairsCount, @NonNull TextView tvRepairsTime) {
    this.rootView = rootView;
    this.rootActivationTime = rootActivationTime;
    this.tvRepairType = tvRepairType;
    this.tvRepairsCount = tvRepairsCount;
    this.tvRepairsTime = tvRepairsTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbnormalRepairsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbnormalRepairsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row is never attached twice; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_abnormal_repairs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAbnormalRepairsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order decides which id is reported: with both tvRepairType and tvRepairsTime
      // absent, the error names tvRepairType.
      id = R.id.rootActivationTime;
      RelativeLayout rootActivationTime = ViewBindings.findChildViewById(rootView, id);
      if (rootActivationTime == null) {
        break missingId;
      }

      id = R.id.tvRepairType;
      TextView tvRepairType = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairType == null) {
        break missingId;
      }

      id = R.id.tvRepairsCount;
      TextView tvRepairsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairsCount == null) {
        break missingId;
      }

      id = R.id.tvRepairsTime;
      TextView tvRepairsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairsTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, so the cast is never reached when any
      // child is missing.
      return new ItemAbnormalRepairsLayoutBinding((LinearLayout) rootView, rootActivationTime,
          tvRepairType, tvRepairsCount, tvRepairsTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets callers of inflate and bind rely on every public
    // field being non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
