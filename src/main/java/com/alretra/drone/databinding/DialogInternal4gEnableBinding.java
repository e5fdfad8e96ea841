/*
 * Wraps a dialog_internal_4g_enable layout whose root is a PercentRelativeLayout from the
 * hubsanlib percent widgets, exposing four TextViews, a LinearLayout and a PercentLinearLayout as
 * final fields. The inflate methods inflate the layout and send it through bind. bind resolves the
 * six children in a fixed order and either constructs the wrapper or throws a NullPointerException
 * naming the first id it could not find. Each field is therefore non-null in any instance a caller
 * receives.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class DialogInternal4gEnableBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView btnActivationYes;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final LinearLayout ll4GActivationCost;

  @NonNull
  public final PercentLinearLayout rlDialog;

  @NonNull
  public final TextView tv4gActivationCost;

  @NonNull
  public final TextView tvTips;

  private DialogInternal4gEnableBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull TextView btnActivationYes, @NonNull TextView btnNo,
      @NonNull LinearLayout ll4GActivationCost, @NonNull PercentLinearLayout rlDialog,
      @NonNull TextView tv4gActivationCost, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnActivationYes = btnActivationYes;
    this.btnNo = btnNo;
    this.ll4GActivationCost = ll4GActivationCost;
    this.rlDialog = rlDialog;
    this.tv4gActivationCost = tv4gActivationCost;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInternal4gEnableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInternal4gEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate step, and that step requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_internal_4g_enable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInternal4gEnableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnActivationYes;
      TextView btnActivationYes = ViewBindings.findChildViewById(rootView, id);
      if (btnActivationYes == null) {
        break missingId;
      }

      id = R.id.btnNo;
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.ll4GActivationCost;
      LinearLayout ll4GActivationCost = ViewBindings.findChildViewById(rootView, id);
      if (ll4GActivationCost == null) {
        break missingId;
      }

      // The lookup's result type follows the variable it is assigned to, so a view with this id
      // that is not a PercentLinearLayout throws ClassCastException here rather than being
      // reported as missing.
      id = R.id.rlDialog;
      PercentLinearLayout rlDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlDialog == null) {
        break missingId;
      }

      id = R.id.tv4gActivationCost;
      TextView tv4gActivationCost = ViewBindings.findChildViewById(rootView, id);
      if (tv4gActivationCost == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root itself must be a PercentRelativeLayout; a plain RelativeLayout root would fail
      // this cast.
      return new DialogInternal4gEnableBinding((PercentRelativeLayout) rootView, btnActivationYes,
          btnNo, ll4GActivationCost, rlDialog, tv4gActivationCost, tvTips);
    }
    // Example: with btnNo absent, id is R.id.btnNo when control reaches this line, and the
    // remaining four lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
