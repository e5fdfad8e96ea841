/*
 * Binds the h501m_option_left_fragment layout: inflate builds the tree, and bind collects eight
 * required children by id into the final fields of a new instance. The lookups run in field order
 * inside a labelled block. The first one that returns null leaves the block with id still set to
 * that view's id, and bind then throws a NullPointerException carrying the resource name. A
 * returned binding therefore has no null fields.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class H501mOptionLeftFragmentBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView bzFasterOp;

  @NonNull
  public final ProgressBar bzFasterProgress;

  @NonNull
  public final RelativeLayout bzFasterRoot;

  @NonNull
  public final ImageView alretraLeftRocker;

  @NonNull
  public final ImageView alretraVirtualRocker;

  @NonNull
  public final PercentLinearLayout leftBtn;

  @NonNull
  public final ImageView leftIsUnLock;

  @NonNull
  public final ImageView liveOpt;

  private H501mOptionLeftFragmentBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView bzFasterOp, @NonNull ProgressBar bzFasterProgress,
      @NonNull RelativeLayout bzFasterRoot, @NonNull ImageView alretraLeftRocker,
      @NonNull ImageView alretraVirtualRocker, @NonNull PercentLinearLayout leftBtn,
      @NonNull ImageView leftIsUnLock, @NonNull ImageView liveOpt) {
    this.rootView = rootView;
    this.bzFasterOp = bzFasterOp;
    this.bzFasterProgress = bzFasterProgress;
    this.bzFasterRoot = bzFasterRoot;
    this.alretraLeftRocker = alretraLeftRocker;
    this.alretraVirtualRocker = alretraVirtualRocker;
    this.leftBtn = leftBtn;
    this.leftIsUnLock = leftIsUnLock;
    this.liveOpt = liveOpt;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mOptionLeftFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mOptionLeftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here. Attaching is left to the check
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.h501m_option_left_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mOptionLeftFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If, say, bzFasterOp is present but bzFasterProgress is not, the block exits at the second
      // check and the message names bzFasterProgress; the later views are never searched.
      id = R.id.bzFasterOp;
      ImageView bzFasterOp = ViewBindings.findChildViewById(rootView, id);
      if (bzFasterOp == null) {
        break missingId;
      }

      id = R.id.bzFasterProgress;
      ProgressBar bzFasterProgress = ViewBindings.findChildViewById(rootView, id);
      if (bzFasterProgress == null) {
        break missingId;
      }

      id = R.id.bzFasterRoot;
      RelativeLayout bzFasterRoot = ViewBindings.findChildViewById(rootView, id);
      if (bzFasterRoot == null) {
        break missingId;
      }

      id = R.id.alretraLeftRocker;
      ImageView alretraLeftRocker = ViewBindings.findChildViewById(rootView, id);
      if (alretraLeftRocker == null) {
        break missingId;
      }

      id = R.id.alretraVirtualRocker;
      ImageView alretraVirtualRocker = ViewBindings.findChildViewById(rootView, id);
      if (alretraVirtualRocker == null) {
        break missingId;
      }

      id = R.id.leftBtn;
      PercentLinearLayout leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.leftIsUnLock;
      ImageView leftIsUnLock = ViewBindings.findChildViewById(rootView, id);
      if (leftIsUnLock == null) {
        break missingId;
      }

      id = R.id.liveOpt;
      ImageView liveOpt = ViewBindings.findChildViewById(rootView, id);
      if (liveOpt == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups pass, so a missing child is reported
      // before a wrong root type.
      return new H501mOptionLeftFragmentBinding((PercentRelativeLayout) rootView, bzFasterOp,
          bzFasterProgress, bzFasterRoot, alretraLeftRocker, alretraVirtualRocker, leftBtn,
          leftIsUnLock, liveOpt);
    }
    // Turns the id into its full resource name for the message; it throws
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
