/*
 * Binds the act_bind_remote_control_des layout, a RelativeLayout root holding a title bar and
 * three text views, to final fields. The inflate methods inflate the layout and pass its root to
 * bind. bind requires all four child ids to be present and throws otherwise.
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

public final class ActBindRemoteControlDesBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it receives to RelativeLayout
   * to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NormalTitleBar ntbBindControlDes;

  @NonNull
  public final TextView tvAssDesContent;

  @NonNull
  public final TextView tvBindControlNext;

  @NonNull
  public final TextView tvBindControlNextTip;

  private ActBindRemoteControlDesBinding(@NonNull RelativeLayout rootView,
      @NonNull NormalTitleBar ntbBindControlDes, @NonNull TextView tvAssDesContent,
      @NonNull TextView tvBindControlNext, @NonNull TextView tvBindControlNextTip) {
    this.rootView = rootView;
    this.ntbBindControlDes = ntbBindControlDes;
    this.tvAssDesContent = tvAssDesContent;
    this.tvBindControlNext = tvBindControlNext;
    this.tvBindControlNextTip = tvBindControlNextTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBindRemoteControlDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; the root is added to it after inflating, and
   * the root itself is what gets bound.
   */
  @NonNull
  public static ActBindRemoteControlDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_bind_remote_control_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBindRemoteControlDesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. If only tvBindControlNext were missing, id would hold
      // R.id.tvBindControlNext when the block is left, and the message would name it.
      id = R.id.ntbBindControlDes;
      NormalTitleBar ntbBindControlDes = ViewBindings.findChildViewById(rootView, id);
      if (ntbBindControlDes == null) {
        break missingId;
      }

      id = R.id.tvAssDesContent;
      TextView tvAssDesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAssDesContent == null) {
        break missingId;
      }

      id = R.id.tvBindControlNext;
      TextView tvBindControlNext = ViewBindings.findChildViewById(rootView, id);
      if (tvBindControlNext == null) {
        break missingId;
      }

      id = R.id.tvBindControlNextTip;
      TextView tvBindControlNextTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBindControlNextTip == null) {
        break missingId;
      }

      return new ActBindRemoteControlDesBinding((RelativeLayout) rootView, ntbBindControlDes,
          tvAssDesContent, tvBindControlNext, tvBindControlNextTip);
    }
    // Reached only through a break; the resource name of the failing id goes into the
    // NullPointerException's message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
