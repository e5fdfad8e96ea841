/*
 * Holds typed references to the telephone login layout's views so callers need no findViewById
 * calls of their own. Either inflate overload builds the layout and hands its root to bind, or
 * bind is called on a root inflated elsewhere. bind looks up each required child in turn, and the
 * private constructor stores them in public final fields. The root itself also fills
 * llTelephoneLoginRoot, and getRoot returns it typed as PercentLinearLayout.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class ActivityTelephoneLoginBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText code;

  @NonNull
  public final PercentRelativeLayout findpasswordLay;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final PercentLinearLayout llTelephoneLoginRoot;

  @NonNull
  public final Button next;

  @NonNull
  public final EditText number;

  @NonNull
  public final TextView sendCode;

  /**
   * Only bind calls this, so every field holds a view that passed its null check.
   */
  private ActivityTelephoneLoginBinding(@NonNull PercentLinearLayout rootView,
      @NonNull ImageView back, @NonNull EditText code,
      @NonNull PercentRelativeLayout findpasswordLay, @NonNull PercentLinearLayout llTelephoneLoginRoot,
      @NonNull Button next, @NonNull EditText number, @NonNull TextView sendCode) {
    this.rootView = rootView;
    this.back = back;
    this.code = code;
    this.findpasswordLay = findpasswordLay;
    this.llTelephoneLoginRoot = llTelephoneLoginRoot;
    this.next = next;
    this.number = number;
    this.sendCode = sendCode;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTelephoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTelephoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and parent only supplies layout params. Attaching is done by
    // addView below, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.activity_telephone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTelephoneLoginBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    // Lookups run in a fixed order, and the first missing view breaks out with id still naming it.
    // If number is absent, then back, code, findpasswordLay and next were already found, id equals
    // R.id.number, and the error names that view.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.findpasswordLay;
      PercentRelativeLayout findpasswordLay = ViewBindings.findChildViewById(rootView, id);
      if (findpasswordLay == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById searches only below the root. A root
      // that is not a PercentLinearLayout throws ClassCastException here.
      PercentLinearLayout llTelephoneLoginRoot = (PercentLinearLayout) rootView;

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.number;
      EditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.sendCode;
      TextView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      return new ActivityTelephoneLoginBinding((PercentLinearLayout) rootView, back, code,
          findpasswordLay, llTelephoneLoginRoot, next, number, sendCode);
    }
    // getResourceName returns the full name in package:type/entry form, such as one ending in
    // id/number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
