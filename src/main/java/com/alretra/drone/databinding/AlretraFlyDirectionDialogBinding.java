/*
 * Gives typed access to the views of an inflated fly-direction dialog layout: a RelativeLayout
 * root, two RoundTextView controls, an AppCompatTextView and a TextView. Both inflate overloads
 * end in bind, which looks up each required child by ID and either builds the binding or throws,
 * naming the first child it could not find. The fields are final and set only by the private
 * constructor, so instances come only from inflate or bind.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.roundView.RoundTextView;
import com.alretra.drone.R;

public final class AlretraFlyDirectionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView confirmBtn;

  @NonNull
  public final RoundTextView content;

  @NonNull
  public final AppCompatTextView alretraCommonContent;

  @NonNull
  public final TextView alretraCommonTitle;

  private AlretraFlyDirectionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView confirmBtn, @NonNull RoundTextView content,
      @NonNull AppCompatTextView alretraCommonContent, @NonNull TextView alretraCommonTitle) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.content = content;
    this.alretraCommonContent = alretraCommonContent;
    this.alretraCommonTitle = alretraCommonTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraFlyDirectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraFlyDirectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // the parent. Here parent only supplies layout params, and attaching, when requested, happens
    // separately below.
    View root = inflater.inflate(R.layout.alretra_fly_direction_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraFlyDirectionDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    // Lookups run in field order, so when several views are missing the message names the first of
    // confirmBtn, content, alretraCommonContent, alretraCommonTitle.
    missingId: {
      id = R.id.confirmBtn;
      RoundTextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.content;
      RoundTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.alretraCommonContent;
      AppCompatTextView alretraCommonContent = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonContent == null) {
        break missingId;
      }

      id = R.id.alretraCommonTitle;
      TextView alretraCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new AlretraFlyDirectionDialogBinding((RelativeLayout) rootView, confirmBtn, content,
          alretraCommonContent, alretraCommonTitle);
    }
    // Reached only through a break, with id still set to the lookup that failed. For example, if
    // confirmBtn is found but content is not, the message names the content ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
