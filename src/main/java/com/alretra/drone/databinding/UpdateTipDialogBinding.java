/*
 * Provides typed access to the update_tip_dialog layout: two Buttons and a TextView under a
 * LinearLayout root. The inflate overloads build the views and call bind. bind finds the three IDs
 * in order and either returns an instance with all of them set or throws, naming the first missing
 * ID.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class UpdateTipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alretraUpdateCancel;

  @NonNull
  public final Button alretraUpdateConfirm;

  @NonNull
  public final TextView alretraUpdateContent;

  private UpdateTipDialogBinding(@NonNull LinearLayout rootView, @NonNull Button alretraUpdateCancel,
      @NonNull Button alretraUpdateConfirm, @NonNull TextView alretraUpdateContent) {
    this.rootView = rootView;
    this.alretraUpdateCancel = alretraUpdateCancel;
    this.alretraUpdateConfirm = alretraUpdateConfirm;
    this.alretraUpdateContent = alretraUpdateContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent, the inflated root gets no layout params from a
    // container and stays detached until the caller adds getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.update_tip_dialog, parent, false);
    // Attaching only after inflating with false keeps the value passed to bind equal to the
    // layout's own root, which bind casts to LinearLayout. Inflating with attach true would
    // instead return the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateTipDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alretraUpdateCancel;
      Button alretraUpdateCancel = ViewBindings.findChildViewById(rootView, id);
      if (alretraUpdateCancel == null) {
        break missingId;
      }

      id = R.id.alretraUpdateConfirm;
      Button alretraUpdateConfirm = ViewBindings.findChildViewById(rootView, id);
      if (alretraUpdateConfirm == null) {
        break missingId;
      }

      id = R.id.alretraUpdateContent;
      TextView alretraUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (alretraUpdateContent == null) {
        break missingId;
      }

      return new UpdateTipDialogBinding((LinearLayout) rootView, alretraUpdateCancel,
          alretraUpdateConfirm, alretraUpdateContent);
    }
    // id holds the ID from the lookup that broke out of the block. getResourceName turns it into a
    // package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
