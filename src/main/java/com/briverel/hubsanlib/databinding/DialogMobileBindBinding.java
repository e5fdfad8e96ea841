/*
 * Binds the dialog_mobile_bind layout: two EditText inputs, editMobile and editCode, a sendCode
 * text view, a tvConfirm text view, a title, and closeBtn, which is typed as a RelativeLayout.
 * inflate turns the layout into a view tree; bind finds the six children in a fixed order and
 * builds the binding from them. Callers read input from the EditText fields and attach listeners
 * to the other views.
 */
package com.briverel.hubsanlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.R;

public final class DialogMobileBindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout closeBtn;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final AppCompatTextView sendCode;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  /**
   * Private; bind reaches it only after every view has been found, so all fields are non-null.
   */
  private DialogMobileBindBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout closeBtn, @NonNull EditText editCode, @NonNull EditText editMobile,
      @NonNull AppCompatTextView sendCode, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvDialogTitle) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.editCode = editCode;
    this.editMobile = editMobile;
    this.sendCode = sendCode;
    this.tvConfirm = tvConfirm;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMobileBindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and it stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMobileBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than parent, which is what bind
    // needs. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_mobile_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMobileBindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each failed lookup breaks out with id naming that view, so only the first missing view in
    // this order is reported; with closeBtn missing, nothing after it is looked up.
    missingId: {
      id = R.id.closeBtn;
      // The inflated view with this id must be a RelativeLayout, since it is typed as one.
      RelativeLayout closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.editCode;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.editMobile;
      EditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.sendCode;
      AppCompatTextView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or the cast throws ClassCastException.
      return new DialogMobileBindBinding((RelativeLayout) rootView, closeBtn, editCode, editMobile,
          sendCode, tvConfirm, tvDialogTitle);
    }
    // The id is resolved to its full resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
