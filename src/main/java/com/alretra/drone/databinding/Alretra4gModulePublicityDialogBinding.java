/*
 * Inflates or binds a dialog layout whose root is a RelativeLayout and keeps typed references to
 * its two required child views, an ImageView and an AppCompatTextView. Both inflate overloads end
 * in bind, which throws a NullPointerException naming the first required id it cannot find.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class Alretra4gModulePublicityDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alretraClosePurchase;

  @NonNull
  public final AppCompatTextView alretraSeeDetails4GModule;

  private Alretra4gModulePublicityDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alretraClosePurchase,
      @NonNull AppCompatTextView alretraSeeDetails4GModule) {
    this.rootView = rootView;
    this.alretraClosePurchase = alretraClosePurchase;
    this.alretraSeeDetails4GModule = alretraSeeDetails4GModule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Alretra4gModulePublicityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from any container until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Alretra4gModulePublicityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and a passed parent only supplies layout params for the root.
    // If attachToParent is true while parent is null, the addView call below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.alretra_4g_module_publicity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Alretra4gModulePublicityDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before the lookup, so a break leaves id holding the first missing
    // view for the error below, and later ids are not checked.
    missingId: {
      id = R.id.alretraClosePurchase;
      ImageView alretraClosePurchase = ViewBindings.findChildViewById(rootView, id);
      if (alretraClosePurchase == null) {
        break missingId;
      }

      id = R.id.alretraSeeDetails4GModule;
      AppCompatTextView alretraSeeDetails4GModule = ViewBindings.findChildViewById(rootView, id);
      if (alretraSeeDetails4GModule == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout, so binding any other view type
      // throws ClassCastException even when both children exist.
      return new Alretra4gModulePublicityDialogBinding((RelativeLayout) rootView,
          alretraClosePurchase, alretraSeeDetails4GModule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
