/*
 * Binds the mode dialog's PercentRelativeLayout root to typed fields: five menu images, an
 * exhaustion-mode image, a running image and three PercentLinearLayout groups. inflate builds the
 * tree from the layout resource and always ends in bind. bind looks up ten children in field
 * order, but takes alretraModeLayout straight from the root instead of searching for it. A
 * returned binding has all eleven public fields set, and any missing searched child ends in a
 * NullPointerException naming its id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

/**
 * Binding for the mode dialog. Here alretraModeLayout is not a separate child: it is the root view
 * itself, so it and getRoot() return the same object.
 */
public final class H501mFiveModeDialogBinding implements ViewBinding {
  /**
   * getRoot returns this field with its PercentRelativeLayout type, so callers need no cast.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView alretraMenuFollowBtn;

  @NonNull
  public final ImageView alretraMenuRockerBtn;

  @NonNull
  public final ImageView alretraMenuRockerBtnOpen;

  @NonNull
  public final ImageView alretraMenuSurroundBtn;

  @NonNull
  public final ImageView alretraMenuWaypointBtn;

  /**
   * Any property set through this field applies to the whole dialog, since no separate container
   * stands between it and the root.
   */
  @NonNull
  public final PercentRelativeLayout alretraModeLayout;

  @NonNull
  public final ImageView imgExhaustionMode;

  @NonNull
  public final PercentLinearLayout modeCloseLay;

  @NonNull
  public final PercentLinearLayout modeOpenLay;

  @NonNull
  public final ImageView modeRunning;

  @NonNull
  public final PercentLinearLayout modeRunningLay;

  private H501mFiveModeDialogBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView alretraMenuFollowBtn, @NonNull ImageView alretraMenuRockerBtn,
      @NonNull ImageView alretraMenuRockerBtnOpen, @NonNull ImageView alretraMenuSurroundBtn,
      @NonNull ImageView alretraMenuWaypointBtn,
      @NonNull PercentRelativeLayout alretraModeLayout, @NonNull ImageView imgExhaustionMode,
      @NonNull PercentLinearLayout modeCloseLay, @NonNull PercentLinearLayout modeOpenLay,
      @NonNull ImageView modeRunning, @NonNull PercentLinearLayout modeRunningLay) {
    this.rootView = rootView;
    this.alretraMenuFollowBtn = alretraMenuFollowBtn;
    this.alretraMenuRockerBtn = alretraMenuRockerBtn;
    this.alretraMenuRockerBtnOpen = alretraMenuRockerBtnOpen;
    this.alretraMenuSurroundBtn = alretraMenuSurroundBtn;
    this.alretraMenuWaypointBtn = alretraMenuWaypointBtn;
    this.alretraModeLayout = alretraModeLayout;
    this.imgExhaustionMode = imgExhaustionMode;
    this.modeCloseLay = modeCloseLay;
    this.modeOpenLay = modeOpenLay;
    this.modeRunning = modeRunning;
    this.modeRunningLay = modeRunningLay;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mFiveModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mFiveModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root itself, which bind then casts. Setting
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.h501m_five_mode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mFiveModeDialogBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // The first five lookups are the menu images. A tree missing alretraMenuRockerBtnOpen, for
    // example, exits with id set to R.id.alretraMenuRockerBtnOpen, and the remaining lookups never
    // run.
    missingId: {
      id = R.id.alretraMenuFollowBtn;
      ImageView alretraMenuFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (alretraMenuFollowBtn == null) {
        break missingId;
      }

      id = R.id.alretraMenuRockerBtn;
      ImageView alretraMenuRockerBtn = ViewBindings.findChildViewById(rootView, id);
      if (alretraMenuRockerBtn == null) {
        break missingId;
      }

      id = R.id.alretraMenuRockerBtnOpen;
      ImageView alretraMenuRockerBtnOpen = ViewBindings.findChildViewById(rootView, id);
      if (alretraMenuRockerBtnOpen == null) {
        break missingId;
      }

      id = R.id.alretraMenuSurroundBtn;
      ImageView alretraMenuSurroundBtn = ViewBindings.findChildViewById(rootView, id);
      if (alretraMenuSurroundBtn == null) {
        break missingId;
      }

      id = R.id.alretraMenuWaypointBtn;
      ImageView alretraMenuWaypointBtn = ViewBindings.findChildViewById(rootView, id);
      if (alretraMenuWaypointBtn == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so an id on the root element itself could not
      // be found that way. Because of this, the step cannot break out, and id keeps the previous
      // value until the next assignment. If the root is not a PercentRelativeLayout, this cast
      // throws a ClassCastException.
      PercentRelativeLayout alretraModeLayout = (PercentRelativeLayout) rootView;

      // Lookups resume after the root cast; a ClassCastException above would have ended bind
      // before any of these ran.
      id = R.id.imgExhaustionMode;
      ImageView imgExhaustionMode = ViewBindings.findChildViewById(rootView, id);
      if (imgExhaustionMode == null) {
        break missingId;
      }

      id = R.id.modeCloseLay;
      PercentLinearLayout modeCloseLay = ViewBindings.findChildViewById(rootView, id);
      if (modeCloseLay == null) {
        break missingId;
      }

      id = R.id.modeOpenLay;
      PercentLinearLayout modeOpenLay = ViewBindings.findChildViewById(rootView, id);
      if (modeOpenLay == null) {
        break missingId;
      }

      id = R.id.modeRunning;
      ImageView modeRunning = ViewBindings.findChildViewById(rootView, id);
      if (modeRunning == null) {
        break missingId;
      }

      id = R.id.modeRunningLay;
      PercentLinearLayout modeRunningLay = ViewBindings.findChildViewById(rootView, id);
      if (modeRunningLay == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same instance passed as
      // alretraModeLayout.
      return new H501mFiveModeDialogBinding((PercentRelativeLayout) rootView, alretraMenuFollowBtn,
          alretraMenuRockerBtn, alretraMenuRockerBtnOpen, alretraMenuSurroundBtn,
          alretraMenuWaypointBtn, alretraModeLayout, imgExhaustionMode, modeCloseLay, modeOpenLay,
          modeRunning, modeRunningLay);
    }
    // Only the ten searched children can lead here; the field taken from the root never does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
