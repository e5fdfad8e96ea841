/*
 * Binds the main_right_pop layout, whose root is a LinearLayout, to five child views: a
 * RelativeLayout, two AppCompatTextViews and two TextViews. Both inflate overloads create the tree
 * and funnel into bind, which resolves the children one by one and either builds a fully populated
 * binding or throws a NullPointerException naming the first absent ID. The object keeps no other
 * state, so callers read the public fields and getRoot directly.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class MainRightPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout closePop;

  @NonNull
  public final AppCompatTextView elbetro;

  @NonNull
  public final AppCompatTextView salesChannelRegistration;

  @NonNull
  public final TextView toFlyRecord;

  @NonNull
  public final TextView toShopping;

  private MainRightPopBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout closePop,
      @NonNull AppCompatTextView elbetro,
      @NonNull AppCompatTextView salesChannelRegistration, @NonNull TextView toFlyRecord,
      @NonNull TextView toShopping) {
    this.rootView = rootView;
    this.closePop = closePop;
    this.elbetro = elbetro;
    this.salesChannelRegistration = salesChannelRegistration;
    this.toFlyRecord = toFlyRecord;
    this.toShopping = toShopping;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRightPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRightPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the view is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.main_right_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRightPopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null leaves its ID in id and jumps past the return
    // to the exception below. If toFlyRecord were missing, closePop, elbetro and
    // salesChannelRegistration would already be resolved but discarded, and toShopping would not
    // be searched.
    missingId: {
      id = R.id.closePop;
      RelativeLayout closePop = ViewBindings.findChildViewById(rootView, id);
      if (closePop == null) {
        break missingId;
      }

      id = R.id.elbetro;
      // elbetro and salesChannelRegistration must be AppCompatTextView in the layout, or the
      // assignment throws ClassCastException.
      AppCompatTextView elbetro = ViewBindings.findChildViewById(rootView, id);
      if (elbetro == null) {
        break missingId;
      }

      id = R.id.salesChannelRegistration;
      AppCompatTextView salesChannelRegistration = ViewBindings.findChildViewById(rootView, id);
      if (salesChannelRegistration == null) {
        break missingId;
      }

      id = R.id.toFlyRecord;
      TextView toFlyRecord = ViewBindings.findChildViewById(rootView, id);
      if (toFlyRecord == null) {
        break missingId;
      }

      id = R.id.toShopping;
      TextView toShopping = ViewBindings.findChildViewById(rootView, id);
      if (toShopping == null) {
        break missingId;
      }

      // The root cast requires main_right_pop's root element to be a LinearLayout, or
      // ClassCastException is thrown.
      return new MainRightPopBinding((LinearLayout) rootView, closePop, elbetro,
          salesChannelRegistration, toFlyRecord, toShopping);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
