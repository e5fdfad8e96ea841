/*
 * Inflates or wraps a confirmation dialog layout with a RelativeLayout root, two Buttons, a title
 * TextView, an ImageView and a plain View. bind requires all five children and throws, naming the
 * first one it cannot find.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class AlretraConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button alretraConfirmCancel;

  @NonNull
  public final Button alretraConfirmConfirm;

  @NonNull
  public final TextView alretraConfirmTitle;

  @NonNull
  public final ImageView imageView2;

  /**
   * Typed as plain View, so a widget of any class under R.id.line satisfies the lookup.
   */
  @NonNull
  public final View line;

  private AlretraConfirmDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button alretraConfirmCancel, @NonNull Button alretraConfirmConfirm,
      @NonNull TextView alretraConfirmTitle, @NonNull ImageView imageView2, @NonNull View line) {
    this.rootView = rootView;
    this.alretraConfirmCancel = alretraConfirmCancel;
    this.alretraConfirmConfirm = alretraConfirmConfirm;
    this.alretraConfirmTitle = alretraConfirmTitle;
    this.imageView2 = imageView2;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; the addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.alretra_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraConfirmDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search means a break leaves it on the view that failed.
    missingId: {
      id = R.id.alretraConfirmCancel;
      Button alretraConfirmCancel = ViewBindings.findChildViewById(rootView, id);
      if (alretraConfirmCancel == null) {
        break missingId;
      }

      id = R.id.alretraConfirmConfirm;
      Button alretraConfirmConfirm = ViewBindings.findChildViewById(rootView, id);
      if (alretraConfirmConfirm == null) {
        break missingId;
      }

      id = R.id.alretraConfirmTitle;
      TextView alretraConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraConfirmTitle == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.line;
      // Because the target type is View, this lookup can fail only by absence, never by class
      // mismatch.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Example: with every child present, the block reaches here, and the only remaining failure
      // is the RelativeLayout cast of the root.
      return new AlretraConfirmDialogBinding((RelativeLayout) rootView, alretraConfirmCancel,
          alretraConfirmConfirm, alretraConfirmTitle, imageView2, line);
    }
    // Resolved only after a break; getResourceName turns the numeric id into the readable resource
    // name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
