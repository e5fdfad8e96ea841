/*
 * Binds the dialog_device_choice layout: a RelativeLayout root holding two AppCompatTextViews, an
 * EditText, an ImageView and a WheelView. Both inflate overloads funnel into bind, which looks up
 * the five children in order. It throws naming the first absent id, or builds the binding once all
 * five are found.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.finder.addresswheelfinder.widget.WheelView;
import com.alretra.drone.R;

public final class DialogDeviceChoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView searchLogo;

  @NonNull
  public final AppCompatTextView sureBtn;

  @NonNull
  public final WheelView wheelView;

  /**
   * Private, and reached only from bind once all five lookups succeeded, so no field is null.
   */
  private DialogDeviceChoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView cancelBtn, @NonNull EditText edit,
      @NonNull ImageView searchLogo, @NonNull AppCompatTextView sureBtn,
      @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.edit = edit;
    this.searchLogo = searchLogo;
    this.sureBtn = sureBtn;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, the one combination that needs no parent at
    // all.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so a null parent together with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_device_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceChoiceBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out of the block with its id.
    int id;
    missingId: {
      // Order matters for the error: with both edit and wheelView absent, the exception names
      // edit.
      id = R.id.cancelBtn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.searchLogo;
      ImageView searchLogo = ViewBindings.findChildViewById(rootView, id);
      if (searchLogo == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      AppCompatTextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.wheelView;
      // The assignment casts to WheelView, so a view of another class under this id throws
      // ClassCastException.
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // Casting the root means a layout whose top view is not a RelativeLayout fails here, even
      // after all children were found.
      return new DialogDeviceChoiceBinding((RelativeLayout) rootView, cancelBtn, edit, searchLogo,
          sureBtn, wheelView);
    }
    // id holds the failed lookup's id, and getResourceName turns it into the full
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
