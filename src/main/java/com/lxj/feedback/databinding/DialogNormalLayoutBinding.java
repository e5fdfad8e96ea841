/*
 * Binds the normal dialog layout, whose FrameLayout root holds eight required children: content
 * areas, message text, a cancel image and positive and negative buttons. inflate creates the tree
 * and hands it to bind, which looks up each child in a fixed order and stops at the first one
 * missing, so a binding is only built when all eight exist. Callers then reach the views through
 * the public final fields and the root through getRoot.
 */
package com.lxj.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lxj.feedback.R;

public final class DialogNormalLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView cskCommontText;

  @NonNull
  public final ScrollView cskSecond;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final LinearLayout first;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  private DialogNormalLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView cskCommontText, @NonNull ScrollView cskSecond,
      @NonNull ImageView dialogCancel, @NonNull LinearLayout first, @NonNull TextView message,
      @NonNull Button negativeButton, @NonNull Button positiveButton) {
    this.rootView = rootView;
    this.content = content;
    this.cskCommontText = cskCommontText;
    this.cskSecond = cskSecond;
    this.dialogCancel = dialogCancel;
    this.first = first;
    this.message = message;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not applied against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done separately below, so bind always receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.dialog_normal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and only the first absent view is reported: if csk_second is
      // missing, content and csk_commontText are found, id becomes R.id.csk_second, the block is
      // left, and the exception names csk_second's resource.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.csk_commontText;
      TextView cskCommontText = ViewBindings.findChildViewById(rootView, id);
      if (cskCommontText == null) {
        break missingId;
      }

      id = R.id.csk_second;
      ScrollView cskSecond = ViewBindings.findChildViewById(rootView, id);
      if (cskSecond == null) {
        break missingId;
      }

      id = R.id.dialogCancel;
      ImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.first;
      LinearLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top-level element must be one.
      return new DialogNormalLayoutBinding((FrameLayout) rootView, content, cskCommontText,
          cskSecond, dialogCancel, first, message, negativeButton, positiveButton);
    }
    // getResourceName gives the full package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
