/*
 * Binds the activity_product_select_head layout, a PercentRelativeLayout root, to two required
 * TextView children. inflate creates the tree and passes it to bind. bind fetches tipsOne and then
 * tipsTow, and throws naming the first one it cannot find.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class ActivityProductSelectHeadBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView tipsOne;

  @NonNull
  public final TextView tipsTow;

  /**
   * Reachable only from bind, which has already checked both views for null.
   */
  private ActivityProductSelectHeadBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull TextView tipsOne, @NonNull TextView tipsTow) {
    this.rootView = rootView;
    this.tipsOne = tipsOne;
    this.tipsTow = tipsTow;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductSelectHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductSelectHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; addView below attaches the root only when asked, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.activity_product_select_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductSelectHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tipsOne;
      TextView tipsOne = ViewBindings.findChildViewById(rootView, id);
      if (tipsOne == null) {
        break missingId;
      }

      id = R.id.tipsTow;
      TextView tipsTow = ViewBindings.findChildViewById(rootView, id);
      if (tipsTow == null) {
        break missingId;
      }

      // Both lookups have passed here, so the cast of the root is the only remaining way for bind
      // to fail.
      return new ActivityProductSelectHeadBinding((PercentRelativeLayout) rootView, tipsOne,
          tipsTow);
    }
    // The lookup order decides the message: if both views are absent, only tipsOne is reported,
    // since its check breaks out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
