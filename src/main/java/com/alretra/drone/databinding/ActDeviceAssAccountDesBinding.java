/*
 * Binds the act_device_ass_account_des layout to a RelativeLayout root plus four final fields: a
 * title bar and three text views. Inflating always goes through bind. bind returns a fully filled
 * object or throws a NullPointerException naming the first child id it did not find.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.drone.R;

public final class ActDeviceAssAccountDesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NormalTitleBar ntbAssDes;

  @NonNull
  public final TextView tvAssDesContent;

  @NonNull
  public final TextView tvAssDesNext;

  @NonNull
  public final TextView tvAssDesNextTip;

  /**
   * Only bind constructs this, after it has checked every argument for null.
   */
  private ActDeviceAssAccountDesBinding(@NonNull RelativeLayout rootView,
      @NonNull NormalTitleBar ntbAssDes, @NonNull TextView tvAssDesContent,
      @NonNull TextView tvAssDesNext, @NonNull TextView tvAssDesNextTip) {
    this.rootView = rootView;
    this.ntbAssDes = ntbAssDes;
    this.tvAssDesContent = tvAssDesContent;
    this.tvAssDesNext = tvAssDesNext;
    this.tvAssDesNextTip = tvAssDesNextTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDeviceAssAccountDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent when attachToParent is true; in that
   * case parent must not be null.
   */
  @NonNull
  public static ActDeviceAssAccountDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_device_ass_account_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDeviceAssAccountDesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so a layout lacking both ntbAssDes and tvAssDesNextTip reports ntbAssDes.
      id = R.id.ntbAssDes;
      NormalTitleBar ntbAssDes = ViewBindings.findChildViewById(rootView, id);
      if (ntbAssDes == null) {
        break missingId;
      }

      id = R.id.tvAssDesContent;
      TextView tvAssDesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAssDesContent == null) {
        break missingId;
      }

      id = R.id.tvAssDesNext;
      TextView tvAssDesNext = ViewBindings.findChildViewById(rootView, id);
      if (tvAssDesNext == null) {
        break missingId;
      }

      id = R.id.tvAssDesNextTip;
      TextView tvAssDesNextTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAssDesNextTip == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root must be a RelativeLayout for
      // the cast to succeed.
      return new ActDeviceAssAccountDesBinding((RelativeLayout) rootView, ntbAssDes,
          tvAssDesContent, tvAssDesNext, tvAssDesNextTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The method either returns a full binding or throws here; it never hands back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
