/*
 * Turns the activity_forget_password layout into typed fields. inflate builds the tree and hands
 * its root to bind, which looks up back, code, findpasswordLay, next, number and sendCode by id.
 * bind also casts the root to PercentLinearLayout for llForgetPassword. The constructor receives
 * the root twice, as rootView and as llForgetPassword, so both fields point at the same view. Only
 * bind creates instances, and only after every lookup has succeeded.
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

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText code;

  @NonNull
  public final PercentRelativeLayout findpasswordLay;

  /**
   * Same object as the private rootView, cast from the root in bind rather than found by id.
   */
  @NonNull
  public final PercentLinearLayout llForgetPassword;

  @NonNull
  public final Button next;

  @NonNull
  public final EditText number;

  @NonNull
  public final TextView sendCode;

  private ActivityForgetPasswordBinding(@NonNull PercentLinearLayout rootView,
      @NonNull ImageView back, @NonNull EditText code,
      @NonNull PercentRelativeLayout findpasswordLay,
      @NonNull PercentLinearLayout llForgetPassword, @NonNull Button next,
      @NonNull EditText number, @NonNull TextView sendCode) {
    this.rootView = rootView;
    this.back = back;
    this.code = code;
    this.findpasswordLay = findpasswordLay;
    this.llForgetPassword = llForgetPassword;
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
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is not attached by the inflater. The addView
    // below does the attaching and dereferences parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label keeps the last assigned id, which is the view that was just not
    // found; the code after the block reports it.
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

      // Taken from the root with no lookup, so it cannot trigger the missing-view path; a root of
      // another class throws ClassCastException here instead.
      PercentLinearLayout llForgetPassword = (PercentLinearLayout) rootView;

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

      return new ActivityForgetPasswordBinding((PercentLinearLayout) rootView, back, code,
          findpasswordLay, llForgetPassword, next, number, sendCode);
    }
    // Example: if sendCode is absent, id is R.id.sendCode here, and the exception message ends
    // with that resource's name, entry sendCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
