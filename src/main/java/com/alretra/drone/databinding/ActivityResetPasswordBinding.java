/*
 * Binds the activity_reset_password layout, rooted in a PercentLinearLayout, to typed fields for
 * its back image, two password fields, a next button and an inner percent layout. bind resolves
 * the children by id in order and passes them to the private constructor; the first one that
 * cannot be found aborts with an exception naming it.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final PercentRelativeLayout findpasswordLay;

  /**
   * Holds the same object as rootView; bind assigns it from the root cast rather than from a
   * lookup.
   */
  @NonNull
  public final PercentLinearLayout llResetPasswordRoot;

  @NonNull
  public final Button next;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText rePassword;

  private ActivityResetPasswordBinding(@NonNull PercentLinearLayout rootView,
      @NonNull ImageView back, @NonNull PercentRelativeLayout findpasswordLay,
      @NonNull PercentLinearLayout llResetPasswordRoot, @NonNull Button next,
      @NonNull EditText password, @NonNull EditText rePassword) {
    this.rootView = rootView;
    this.back = back;
    this.findpasswordLay = findpasswordLay;
    this.llResetPasswordRoot = llResetPasswordRoot;
    this.next = next;
    this.password = password;
    this.rePassword = rePassword;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always gets the layout root; with attachToParent the root
    // is then added to parent as a separate step.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still identifies the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.findpasswordLay;
      PercentRelativeLayout findpasswordLay = ViewBindings.findChildViewById(rootView, id);
      if (findpasswordLay == null) {
        break missingId;
      }

      // No lookup happens here, so id is not reassigned; a root of the wrong type throws
      // ClassCastException, not the missing-view error.
      PercentLinearLayout llResetPasswordRoot = (PercentLinearLayout) rootView;

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.rePassword;
      EditText rePassword = ViewBindings.findChildViewById(rootView, id);
      if (rePassword == null) {
        break missingId;
      }

      // Reached only when back, findpasswordLay, next, password and rePassword were all found; the
      // root is passed twice, as rootView and as llResetPasswordRoot.
      return new ActivityResetPasswordBinding((PercentLinearLayout) rootView, back, findpasswordLay,
          llResetPasswordRoot, next, password, rePassword);
    }
    // getResourceName turns the failing id into a name such as package:id/rePassword for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
