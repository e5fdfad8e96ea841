/*
 * Inflates or wraps a general dialog layout with a FrameLayout root. Its nine children are a
 * ScrollView, two ImageViews, two TextViews, a LinearLayout and three Buttons. bind looks them up
 * beneath the root in field order, stops at the first that is absent, and throws with its resource
 * name. A successful bind yields an instance whose nine view fields are all non-null and final.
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

public final class AlretraCommonDialogNormalLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * R.id.content here comes from the app's own imported R class, not android.R.id.content, even
   * though the field shares that short name.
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

  @NonNull
  public final TextView message;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  private AlretraCommonDialogNormalLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollView content, @NonNull ImageView dialogCancel,
      @NonNull TextView dialogTittleTxt, @NonNull LinearLayout alretraCommDialogBottomLay,
      @NonNull ImageView alretraCommDialogBottomLine,
      @NonNull Button alretraCommDialogDeleteSubmit, @NonNull TextView message,
      @NonNull Button negativeButton, @NonNull Button positiveButton) {
    this.rootView = rootView;
    this.content = content;
    this.dialogCancel = dialogCancel;
    this.dialogTittleTxt = dialogTittleTxt;
    this.alretraCommDialogBottomLay = alretraCommDialogBottomLay;
    this.alretraCommDialogBottomLine = alretraCommDialogBottomLine;
    this.alretraCommDialogDeleteSubmit = alretraCommDialogDeleteSubmit;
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
  public static AlretraCommonDialogNormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraCommonDialogNormalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching happens afterwards, so the returned view is the
    // FrameLayout root that bind casts.
    View root = inflater.inflate(R.layout.alretra_common_dialog_normal_layout, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraCommonDialogNormalLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id carries the current lookup's resource id into the error path below whenever a break
    // occurs.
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

      // Example: if message is the first absent view, the six lookups before it have succeeded and
      // id is R.id.message at the break. negativeButton and positiveButton are never searched, and
      // the thrown message ends with this id's resource name.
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

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException even though
      // all nine children were found.
      return new AlretraCommonDialogNormalLayoutBinding((FrameLayout) rootView, content,
          dialogCancel, dialogTittleTxt, alretraCommDialogBottomLay, alretraCommDialogBottomLine,
          alretraCommDialogDeleteSubmit, message, negativeButton, positiveButton);
    }
    // Only reached after a break, so id always refers to a view that was not found beneath the
    // root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
