/*
 * Turns the activity_forbid_data_update layout into typed fields for its ten named children, among
 * them a CustomizedProgressBar and a PercentLinearLayout. inflate builds the view tree and hands
 * the root to bind. bind looks up the children one by one in a fixed order and calls the private
 * constructor only when all ten are found. The root is kept separately as a RelativeLayout, and no
 * public field refers to it. A missing child ends in a NullPointerException rather than a partly
 * filled binding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.drone.R;
import com.alretra.drone.h717A.view.CustomizedProgressBar;

public final class ActivityForbidDataUpdateBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, typed as the layout's RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView fDownLoad;

  @NonNull
  public final AppCompatTextView fTis;

  @NonNull
  public final ImageView imgFirmwareUpdateBack;

  @NonNull
  public final LinearLayout llUpdateTip;

  /**
   * A view class from the app's own package rather than a platform widget. bind checks only that a
   * view with the progress id exists, and the assignment there casts it to this type, throwing
   * ClassCastException if it is of another class.
   */
  @NonNull
  public final CustomizedProgressBar progress;

  @NonNull
  public final AppCompatTextView progressText;

  @NonNull
  public final RelativeLayout rlFirmwareUpdateTitle;

  @NonNull
  public final AppCompatTextView tvClearFirmware;

  @NonNull
  public final AppCompatTextView tvFirmwareUpdateTitle;

  @NonNull
  public final PercentLinearLayout updateLay;

  private ActivityForbidDataUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView fDownLoad, @NonNull AppCompatTextView fTis,
      @NonNull ImageView imgFirmwareUpdateBack, @NonNull LinearLayout llUpdateTip,
      @NonNull CustomizedProgressBar progress, @NonNull AppCompatTextView progressText,
      @NonNull RelativeLayout rlFirmwareUpdateTitle, @NonNull AppCompatTextView tvClearFirmware,
      @NonNull AppCompatTextView tvFirmwareUpdateTitle, @NonNull PercentLinearLayout updateLay) {
    this.rootView = rootView;
    this.fDownLoad = fDownLoad;
    this.fTis = fTis;
    this.imgFirmwareUpdateBack = imgFirmwareUpdateBack;
    this.llUpdateTip = llUpdateTip;
    this.progress = progress;
    this.progressText = progressText;
    this.rlFirmwareUpdateTitle = rlFirmwareUpdateTitle;
    this.tvClearFirmware = tvClearFirmware;
    this.tvFirmwareUpdateTitle = tvFirmwareUpdateTitle;
    this.updateLay = updateLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForbidDataUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForbidDataUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root without
    // attaching it. The addView below attaches it on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_forbid_data_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForbidDataUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out with id still holding the id just searched,
    // and the code after the block turns that id into the error message.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the earliest is
      // reported, starting with fDownLoad.
      id = R.id.fDownLoad;
      AppCompatTextView fDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (fDownLoad == null) {
        break missingId;
      }

      id = R.id.fTis;
      AppCompatTextView fTis = ViewBindings.findChildViewById(rootView, id);
      if (fTis == null) {
        break missingId;
      }

      id = R.id.imgFirmwareUpdateBack;
      ImageView imgFirmwareUpdateBack = ViewBindings.findChildViewById(rootView, id);
      if (imgFirmwareUpdateBack == null) {
        break missingId;
      }

      id = R.id.llUpdateTip;
      LinearLayout llUpdateTip = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateTip == null) {
        break missingId;
      }

      id = R.id.progress;
      CustomizedProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressText;
      AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.rlFirmwareUpdateTitle;
      RelativeLayout rlFirmwareUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlFirmwareUpdateTitle == null) {
        break missingId;
      }

      id = R.id.tvClearFirmware;
      AppCompatTextView tvClearFirmware = ViewBindings.findChildViewById(rootView, id);
      if (tvClearFirmware == null) {
        break missingId;
      }

      id = R.id.tvFirmwareUpdateTitle;
      AppCompatTextView tvFirmwareUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareUpdateTitle == null) {
        break missingId;
      }

      id = R.id.updateLay;
      PercentLinearLayout updateLay = ViewBindings.findChildViewById(rootView, id);
      if (updateLay == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast fails unless the layout's root
      // is a RelativeLayout.
      return new ActivityForbidDataUpdateBinding((RelativeLayout) rootView, fDownLoad, fTis,
          imgFirmwareUpdateBack, llUpdateTip, progress, progressText, rlFirmwareUpdateTitle,
          tvClearFirmware, tvFirmwareUpdateTitle, updateLay);
    }
    // getResourceName gives the id's full name in the form package:type/entry, so a missing
    // updateLay produces a message ending in id/updateLay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
