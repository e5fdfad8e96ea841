/*
 * Binds the dialog_device_type_choice layout, a RelativeLayout root with two AppCompatTextView
 * children and a WheelView. Both inflate overloads finish in bind, which yields a binding only
 * when all three ids resolve. Otherwise it throws, naming the missing one.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.finder.addresswheelfinder.widget.WheelView;
import com.alretra.drone.R;

public final class DialogDeviceTypeChoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final AppCompatTextView sureBtn;

  @NonNull
  public final WheelView wheelView;

  /**
   * Private; only bind constructs it, after all three lookups returned non-null views.
   */
  private DialogDeviceTypeChoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView cancelBtn, @NonNull AppCompatTextView sureBtn,
      @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.sureBtn = sureBtn;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceTypeChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent, so the root is inflated standalone and attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceTypeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation; attaching happens on the next lines
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_device_type_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceTypeChoiceBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out of the block with its id.
    int id;
    missingId: {
      // Lookups stop at the first miss, so a layout lacking both sureBtn and wheelView reports
      // sureBtn.
      id = R.id.cancelBtn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      AppCompatTextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.wheelView;
      // The cast to WheelView happens on assignment, so another view class under this id throws
      // ClassCastException.
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, else ClassCastException.
      return new DialogDeviceTypeChoiceBinding((RelativeLayout) rootView, cancelBtn, sureBtn,
          wheelView);
    }
    // Reached only by a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
