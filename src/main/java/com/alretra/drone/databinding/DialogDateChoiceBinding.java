/*
 * Binds the dialog_date_choice layout, exposing two AppCompatTextView children and a DatePicker
 * under a RelativeLayout root. Either inflate overload ends in bind, which builds the binding only
 * when all three ids are found.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class DialogDateChoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final AppCompatTextView sureBtn;

  /**
   * Private; bind is the only caller, and it calls only after every lookup returned a view.
   */
  private DialogDateChoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView cancelBtn, @NonNull DatePicker datePicker,
      @NonNull AppCompatTextView sureBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.datePicker = datePicker;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent-derived layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_date_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateChoiceBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out of the block with its id.
    int id;
    missingId: {
      // Checked in the order cancelBtn, datePicker, sureBtn; the first absent one is the id
      // reported.
      id = R.id.cancelBtn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.datePicker;
      // A view under this id that is not a DatePicker throws ClassCastException on assignment.
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      AppCompatTextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogDateChoiceBinding((RelativeLayout) rootView, cancelBtn, datePicker, sureBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
