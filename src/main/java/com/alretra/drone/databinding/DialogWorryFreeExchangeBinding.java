/*
 * Binds the dialog_worry_free_exchange layout's three child views, two ImageViews and a
 * LinearLayout, to typed fields under a RelativeLayout root. Both inflate overloads create the
 * tree and delegate to bind, which looks up each ID in turn and builds the binding only when all
 * three are present. Otherwise it throws with the name of the first missing ID.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class DialogWorryFreeExchangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivActivityImg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDialog;

  private DialogWorryFreeExchangeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivActivityImg, @NonNull ImageView ivClose,
      @NonNull LinearLayout llDialog) {
    this.rootView = rootView;
    this.ivActivityImg = ivActivityImg;
    this.ivClose = ivClose;
    this.llDialog = llDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorryFreeExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorryFreeExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout parameters from that
    // parent; the root is attached only if requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_worry_free_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorryFreeExchangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block early keeps id set to the failed lookup's ID; if ivClose is missing, the
    // error names ivClose, not llDialog.
    missingId: {
      id = R.id.ivActivityImg;
      ImageView ivActivityImg = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityImg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llDialog;
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, otherwise a ClassCastException
      // is thrown.
      return new DialogWorryFreeExchangeBinding((RelativeLayout) rootView, ivActivityImg, ivClose,
          llDialog);
    }
    // The resource name makes the message readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
