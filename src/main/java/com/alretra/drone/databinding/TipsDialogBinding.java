/*
 * Binds the tips_dialog layout to a FrameLayout root with ten typed children: a ScrollView content
 * area, text views for the title and message, image views, a bottom LinearLayout and four Buttons.
 * inflate creates the views and forwards them to bind, which resolves the ten IDs one at a time in
 * declaration order. It constructs the object only once all of them are found. Any miss throws a
 * NullPointerException naming the missing resource, so code holding an instance can use every
 * field without null checks.
 */
package com.alretra.drone.databinding;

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

import com.alretra.drone.R;

public final class TipsDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The declared type must match the layout. The result of findChildViewById is assigned to a
   * ScrollView variable, so a different view class under this ID fails with ClassCastException.
   */
  @NonNull
  public final ScrollView content;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final TextView dialogTittleTxt;

  @NonNull
  public final LinearLayout alretraCommDialogBottomLay;

  @NonNull
  public final ImageView alretraCommDialogBottomLine;

  @NonNull
  public final Button alretraCommDialogDeleteSubmit;

  /**
   * line and alretraCommDialogBottomLine are both ImageViews found under separate IDs. Swapping
   * them in the constructor call would still compile but bind each field to the other's view.
   */
  @NonNull
  public final ImageView line;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  private TipsDialogBinding(@NonNull FrameLayout rootView, @NonNull ScrollView content,
      @NonNull ImageView dialogCancel, @NonNull TextView dialogTittleTxt,
      @NonNull LinearLayout alretraCommDialogBottomLay, @NonNull ImageView alretraCommDialogBottomLine,
      @NonNull Button alretraCommDialogDeleteSubmit, @NonNull ImageView line,
      @NonNull TextView message, @NonNull Button negativeButton, @NonNull Button positiveButton) {
    this.rootView = rootView;
    this.content = content;
    this.dialogCancel = dialogCancel;
    this.dialogTittleTxt = dialogTittleTxt;
    this.alretraCommDialogBottomLay = alretraCommDialogBottomLay;
    this.alretraCommDialogBottomLine = alretraCommDialogBottomLine;
    this.alretraCommDialogDeleteSubmit = alretraCommDialogDeleteSubmit;
    this.line = line;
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
  public static TipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, and attaching is done by addView. This
    // keeps the root handed to bind the inflated FrameLayout itself rather than the parent, which
    // the cast in bind depends on.
    View root = inflater.inflate(R.layout.tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below assigns id first, so when a check breaks out of this block id identifies
    // the failed lookup. For example, if message is absent, the seven earlier lookups succeed and
    // the exception names R.id.message.
    missingId: {
      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dialogCancel;
      ImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialogTittleTxt;
      TextView dialogTittleTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogTittleTxt == null) {
        break missingId;
      }

      id = R.id.alretraCommDialogBottomLay;
      LinearLayout alretraCommDialogBottomLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommDialogBottomLay == null) {
        break missingId;
      }

      id = R.id.alretraCommDialogBottomLine;
      ImageView alretraCommDialogBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommDialogBottomLine == null) {
        break missingId;
      }

      id = R.id.alretraCommDialogDeleteSubmit;
      Button alretraCommDialogDeleteSubmit = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommDialogDeleteSubmit == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      // The argument order mirrors the constructor's parameter list, and the cast to FrameLayout
      // requires the passed root to be one.
      return new TipsDialogBinding((FrameLayout) rootView, content, dialogCancel, dialogTittleTxt,
          alretraCommDialogBottomLay, alretraCommDialogBottomLine, alretraCommDialogDeleteSubmit, line,
          message, negativeButton, positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
