/*
 * Binds the LinearLayout root of common_dialog_type4 and its seven named child views. Both inflate
 * overloads lead to bind. bind looks up each child in the order below and constructs the binding
 * only when all are present, otherwise it throws naming the first one missing. Callers therefore
 * never see a binding with an unset field.
 */
package com.briverel.hubsanlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.R;

/**
 * Views of common_dialog_type4; the root is a LinearLayout.
 */
public final class CommonDialogType4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogTitleLine;

  @NonNull
  public final TextView dialogTittleTxt;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final LinearLayout llBtnRoot;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView picGif;

  @NonNull
  public final Button rightButton;

  /**
   * The constructor is private, so the only route is through bind, after all seven lookups
   * succeed.
   */
  private CommonDialogType4Binding(@NonNull LinearLayout rootView, @NonNull ImageView dialogTitleLine, @NonNull TextView dialogTittleTxt, @NonNull Button leftButton, @NonNull LinearLayout llBtnRoot, @NonNull TextView message, @NonNull ImageView picGif, @NonNull Button rightButton) {
    this.rootView = rootView;
    this.dialogTitleLine = dialogTitleLine;
    this.dialogTittleTxt = dialogTittleTxt;
    this.leftButton = leftButton;
    this.llBtnRoot = llBtnRoot;
    this.message = message;
    this.picGif = picGif;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returning LinearLayout instead of View saves callers a cast.
    return rootView;
  }

  @NonNull
  public static CommonDialogType4Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogType4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching, when asked for, is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_dialog_type4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogType4Binding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips construction; id then holds the ID of the lookup that
    // failed.
    missingId: {
      // findChildViewById searches below the root only, so the root view may not carry any of
      // these IDs.
      id = R.id.dialogTitleLine;
      ImageView dialogTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleLine == null) {
        break missingId;
      }
      id = R.id.dialogTittleTxt;
      TextView dialogTittleTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogTittleTxt == null) {
        break missingId;
      }
      id = R.id.leftButton;
      Button leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }
      id = R.id.llBtnRoot;
      LinearLayout llBtnRoot = ViewBindings.findChildViewById(rootView, id);
      if (llBtnRoot == null) {
        break missingId;
      }
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      // The ID is pic_gif, with an underscore, while the field is picGif.
      id = R.id.pic_gif;
      ImageView picGif = ViewBindings.findChildViewById(rootView, id);
      if (picGif == null) {
        break missingId;
      }
      id = R.id.rightButton;
      Button rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only after every child is found.
      return new CommonDialogType4Binding((LinearLayout) rootView, dialogTitleLine, dialogTittleTxt, leftButton, llBtnRoot, message, picGif, rightButton);
    }
    // Only a break reaches here; the message carries the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
