/*
 * Binds the back_confirm_layout layout, rooted at a RelativeLayout, to fields for a ScrollView,
 * three text views, three buttons and an image. inflate creates the tree, and bind checks the
 * eight children by id one at a time. The first absent id ends the search and is reported in a
 * NullPointerException, so a partly built binding never exists.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class BackConfirmLayoutBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot with the RelativeLayout type it was cast to in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextView dialogTittleTxt;

  @NonNull
  public final TextView message;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final AppCompatButton noShowButton;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView tipImg;

  /**
   * Only bind calls this, once every lookup has returned a view, which is why all nine arguments
   * are non-null.
   */
  private BackConfirmLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView content,
      @NonNull TextView dialogTittleTxt, @NonNull TextView message,
      @NonNull AppCompatButton negativeButton, @NonNull AppCompatButton noShowButton,
      @NonNull AppCompatButton positiveButton, @NonNull TextView secondText,
      @NonNull ImageView tipImg) {
    this.rootView = rootView;
    this.content = content;
    this.dialogTittleTxt = dialogTittleTxt;
    this.message = message;
    this.negativeButton = negativeButton;
    this.noShowButton = noShowButton;
    this.positiveButton = positiveButton;
    this.secondText = secondText;
    this.tipImg = tipImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root that bind expects. Passing true
    // would return parent, and bind would then search and cast the wrong view. With attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.back_confirm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackConfirmLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order, starting with content. id is reassigned before each one,
      // so a missing tipImg, for example, leaves id equal to R.id.tipImg at the break.
      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dialogTittleTxt;
      TextView dialogTittleTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogTittleTxt == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      AppCompatButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.noShowButton;
      AppCompatButton noShowButton = ViewBindings.findChildViewById(rootView, id);
      if (noShowButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tipImg;
      ImageView tipImg = ViewBindings.findChildViewById(rootView, id);
      if (tipImg == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout.
      return new BackConfirmLayoutBinding((RelativeLayout) rootView, content, dialogTittleTxt,
          message, negativeButton, noShowButton, positiveButton, secondText, tipImg);
    }
    // getResourceName yields the package, type and entry of the id, so the message names the view
    // instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
