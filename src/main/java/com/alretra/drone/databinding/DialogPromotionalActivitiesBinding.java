/*
 * Gives typed access to the dialog_promotional_activities layout, a RelativeLayout root with three
 * ImageViews, a nested RelativeLayout and one TextView. The inflate overloads create the view tree
 * and pass its root to bind. bind finds the five views by id in field order and constructs the
 * binding only when all are present, otherwise throwing with the first missing id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class DialogPromotionalActivitiesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivActivityImg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNoPrompts;

  /**
   * A RelativeLayout inside the root, distinct from rootView; getRoot never returns it.
   */
  @NonNull
  public final RelativeLayout rlBtn;

  @NonNull
  public final TextView tvJoinActivity;

  /**
   * bind is its only caller, so every field it sets is non-null.
   */
  private DialogPromotionalActivitiesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivActivityImg, @NonNull ImageView ivClose, @NonNull ImageView ivNoPrompts,
      @NonNull RelativeLayout rlBtn, @NonNull TextView tvJoinActivity) {
    this.rootView = rootView;
    this.ivActivityImg = ivActivityImg;
    this.ivClose = ivClose;
    this.ivNoPrompts = ivNoPrompts;
    this.rlBtn = rlBtn;
    this.tvJoinActivity = tvJoinActivity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromotionalActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromotionalActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given but attach false, parent shapes the layout params while root stays
    // unattached until the check below.
    View root = inflater.inflate(R.layout.dialog_promotional_activities, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromotionalActivitiesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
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

      id = R.id.ivNoPrompts;
      ImageView ivNoPrompts = ViewBindings.findChildViewById(rootView, id);
      if (ivNoPrompts == null) {
        break missingId;
      }

      id = R.id.rlBtn;
      // Found below rootView, not equal to it; a view with this id of another type throws
      // ClassCastException here.
      RelativeLayout rlBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlBtn == null) {
        break missingId;
      }

      id = R.id.tvJoinActivity;
      TextView tvJoinActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinActivity == null) {
        break missingId;
      }

      return new DialogPromotionalActivitiesBinding((RelativeLayout) rootView, ivActivityImg,
          ivClose, ivNoPrompts, rlBtn, tvJoinActivity);
    }
    // Example: a layout without ivNoPrompts gets past ivActivityImg and ivClose, breaks on the
    // third lookup and reports ivNoPrompts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
