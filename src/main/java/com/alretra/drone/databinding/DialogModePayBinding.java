/*
 * Wraps a dialog_mode_pay layout with a PercentRelativeLayout root, exposing ten children as final
 * fields: six TextViews, a PercentLinearLayout, a nested PercentRelativeLayout and a plain View.
 * The inflate methods inflate the layout and delegate to bind, which can also be used alone on an
 * already inflated view. bind resolves the ten ids in the same order the fields are declared,
 * stops at the first one it cannot find and throws a NullPointerException naming it. Otherwise it
 * builds the wrapper, so each field of a returned instance is non-null.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class DialogModePayBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView btnBuyNow;

  @NonNull
  public final TextView btnContinueExperience;

  @NonNull
  public final TextView btnNotBuyYet;

  @NonNull
  public final TextView btnShowMorePaidModes;

  @NonNull
  public final PercentLinearLayout pllContent;

  /**
   * A child of the same type as the root but separate from it; getRoot returns the outer view, not
   * this one.
   */
  @NonNull
  public final PercentRelativeLayout rlDialog;

  @NonNull
  public final TextView tvModeActivationFee;

  @NonNull
  public final TextView tvPaidModeFreeNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so a widget of any type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  private DialogModePayBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull TextView btnBuyNow, @NonNull TextView btnContinueExperience,
      @NonNull TextView btnNotBuyYet, @NonNull TextView btnShowMorePaidModes,
      @NonNull PercentLinearLayout pllContent, @NonNull PercentRelativeLayout rlDialog,
      @NonNull TextView tvModeActivationFee, @NonNull TextView tvPaidModeFreeNum,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.btnContinueExperience = btnContinueExperience;
    this.btnNotBuyYet = btnNotBuyYet;
    this.btnShowMorePaidModes = btnShowMorePaidModes;
    this.pllContent = pllContent;
    this.rlDialog = rlDialog;
    this.tvModeActivationFee = tvModeActivationFee;
    this.tvPaidModeFreeNum = tvPaidModeFreeNum;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_mode_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflation, so a layout missing any of the ten ids fails immediately
    // rather than at a later field access.
    return bind(root);
  }

  @NonNull
  public static DialogModePayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Ten lookups follow in field order. Example: if pllContent and tvTitle are both absent, the
      // first four succeed, the fifth breaks out, and only pllContent is reported.
      id = R.id.btnBuyNow;
      TextView btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.btnContinueExperience;
      TextView btnContinueExperience = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueExperience == null) {
        break missingId;
      }

      id = R.id.btnNotBuyYet;
      TextView btnNotBuyYet = ViewBindings.findChildViewById(rootView, id);
      if (btnNotBuyYet == null) {
        break missingId;
      }

      id = R.id.btnShowMorePaidModes;
      TextView btnShowMorePaidModes = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMorePaidModes == null) {
        break missingId;
      }

      id = R.id.pllContent;
      PercentLinearLayout pllContent = ViewBindings.findChildViewById(rootView, id);
      if (pllContent == null) {
        break missingId;
      }

      id = R.id.rlDialog;
      // The lookup's result is cast to PercentRelativeLayout on assignment, so a view with this id
      // of another type throws ClassCastException instead of the missing-view error.
      PercentRelativeLayout rlDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlDialog == null) {
        break missingId;
      }

      id = R.id.tvModeActivationFee;
      TextView tvModeActivationFee = ViewBindings.findChildViewById(rootView, id);
      if (tvModeActivationFee == null) {
        break missingId;
      }

      id = R.id.tvPaidModeFreeNum;
      TextView tvPaidModeFreeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidModeFreeNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // Because the target type is View, only absence can fail here; no cast error is possible for
      // this id.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a PercentRelativeLayout, or this cast throws ClassCastException after all
      // ten lookups have passed.
      return new DialogModePayBinding((PercentRelativeLayout) rootView, btnBuyNow,
          btnContinueExperience, btnNotBuyYet, btnShowMorePaidModes, pllContent, rlDialog,
          tvModeActivationFee, tvPaidModeFreeNum, tvTitle, view);
    }
    // id holds the last id tried, which is the failing one, so the resource name points straight
    // at the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
