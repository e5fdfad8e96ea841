/*
 * Binds the activity_no_fly_apply_details layout to typed references, so callers reach its text
 * views, button containers and title bar through final fields instead of repeated id lookups.
 * Either inflate overload builds the view tree from the layout resource and passes its root to
 * bind. bind looks up each required view by id, stops at the first one that is absent, and
 * otherwise hands all of them to the private constructor. The resulting object holds only
 * references and exposes the top of the tree through getRoot.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ActivityNoFlyApplyDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, and the same object as llCaseDetailsGen, because bind takes both
   * from the view it receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView airNo;

  @NonNull
  public final TextView airType;

  @NonNull
  public final TextView applyDate;

  @NonNull
  public final TextView applyType;

  @NonNull
  public final TextView areaName;

  @NonNull
  public final LinearLayout cancelBtn;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout exportBtn;

  @NonNull
  public final ImageView imgBack;

  /**
   * Not a child found by id but the root itself cast to RelativeLayout, so it always equals what
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout llCaseDetailsGen;

  @NonNull
  public final LinearLayout reviewBtn;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so in this class instances come only from bind, after every reference has been
   * checked for null.
   */
  private ActivityNoFlyApplyDetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView airNo,
      @NonNull TextView airType, @NonNull TextView applyDate, @NonNull TextView applyType,
      @NonNull TextView areaName, @NonNull LinearLayout cancelBtn, @NonNull TextView endTime,
      @NonNull LinearLayout exportBtn, @NonNull ImageView imgBack,
      @NonNull RelativeLayout llCaseDetailsGen, @NonNull LinearLayout reviewBtn,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlTitle, @NonNull TextView startTime,
      @NonNull TextView status, @NonNull TextView statusText, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.airNo = airNo;
    this.airType = airType;
    this.applyDate = applyDate;
    this.applyType = applyType;
    this.areaName = areaName;
    this.cancelBtn = cancelBtn;
    this.endTime = endTime;
    this.exportBtn = exportBtn;
    this.imgBack = imgBack;
    this.llCaseDetailsGen = llCaseDetailsGen;
    this.reviewBtn = reviewBtn;
    this.rlBack = rlBack;
    this.rlTitle = rlTitle;
    this.startTime = startTime;
    this.status = status;
    this.statusText = statusText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoFlyApplyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no container to resolve against, and
    // the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoFlyApplyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the inflated root rather than the parent,
    // which bind needs; the parent still supplies layout params, and attaching is done by hand
    // below only when requested.
    View root = inflater.inflate(R.layout.activity_no_fly_apply_details, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoFlyApplyDetailsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, used for the error message.
    int id;
    missingId: {
      id = R.id.airNo;
      TextView airNo = ViewBindings.findChildViewById(rootView, id);
      if (airNo == null) {
        break missingId;
      }

      id = R.id.airType;
      TextView airType = ViewBindings.findChildViewById(rootView, id);
      if (airType == null) {
        break missingId;
      }

      id = R.id.applyDate;
      TextView applyDate = ViewBindings.findChildViewById(rootView, id);
      if (applyDate == null) {
        break missingId;
      }

      id = R.id.applyType;
      TextView applyType = ViewBindings.findChildViewById(rootView, id);
      if (applyType == null) {
        break missingId;
      }

      id = R.id.areaName;
      TextView areaName = ViewBindings.findChildViewById(rootView, id);
      if (areaName == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      LinearLayout cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.exportBtn;
      LinearLayout exportBtn = ViewBindings.findChildViewById(rootView, id);
      if (exportBtn == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The root carries this id itself, and the child lookup searches only beneath the root, so
      // the view is taken by a cast. A root that is not a RelativeLayout throws ClassCastException
      // here, before the remaining lookups run.
      RelativeLayout llCaseDetailsGen = (RelativeLayout) rootView;

      id = R.id.reviewBtn;
      LinearLayout reviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (reviewBtn == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ActivityNoFlyApplyDetailsBinding((RelativeLayout) rootView, airNo, airType,
          applyDate, applyType, areaName, cancelBtn, endTime, exportBtn, imgBack, llCaseDetailsGen,
          reviewBtn, rlBack, rlTitle, startTime, status, statusText, tvTitle);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
