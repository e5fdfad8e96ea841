/*
 * Gives typed, final access to the fourteen id-bearing views of the act_confirm_acc_dev_info
 * layout under a RelativeLayout root. Callers use one of the two inflate methods or pass an
 * existing tree to bind. Either way, bind performs every lookup, in field order, before the
 * private constructor runs, so a built object never holds a null field. Three fields are typed as
 * plain View, so only View methods are available on them without a cast.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.drone.R;

public final class ActConfirmAccDevInfoBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot; the other fields are views found under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NormalTitleBar ntbConfirmAccDevInfo;

  @NonNull
  public final RelativeLayout rlAccountLay;

  @NonNull
  public final RelativeLayout rlSnControl;

  /**
   * Declared as plain View, matching the type it is looked up as in bind; rlSnLine and
   * vAccountLine are the same.
   */
  @NonNull
  public final View rlSnControlLine;

  @NonNull
  public final RelativeLayout rlSnLay;

  @NonNull
  public final View rlSnLine;

  @NonNull
  public final AppCompatTextView tvAccountLay;

  @NonNull
  public final AppCompatTextView tvAccountLayTitle;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final AppCompatTextView tvSnControl;

  @NonNull
  public final AppCompatTextView tvSnControlTitle;

  @NonNull
  public final AppCompatTextView tvSnLay;

  @NonNull
  public final AppCompatTextView tvSnLayTitle;

  @NonNull
  public final View vAccountLine;

  /**
   * Reached only from bind; assigns each parameter to the field of the same name, with no checks
   * of its own.
   */
  private ActConfirmAccDevInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull NormalTitleBar ntbConfirmAccDevInfo, @NonNull RelativeLayout rlAccountLay,
      @NonNull RelativeLayout rlSnControl, @NonNull View rlSnControlLine,
      @NonNull RelativeLayout rlSnLay, @NonNull View rlSnLine,
      @NonNull AppCompatTextView tvAccountLay, @NonNull AppCompatTextView tvAccountLayTitle,
      @NonNull TextView tvNext, @NonNull AppCompatTextView tvSnControl,
      @NonNull AppCompatTextView tvSnControlTitle, @NonNull AppCompatTextView tvSnLay,
      @NonNull AppCompatTextView tvSnLayTitle, @NonNull View vAccountLine) {
    this.rootView = rootView;
    this.ntbConfirmAccDevInfo = ntbConfirmAccDevInfo;
    this.rlAccountLay = rlAccountLay;
    this.rlSnControl = rlSnControl;
    this.rlSnControlLine = rlSnControlLine;
    this.rlSnLay = rlSnLay;
    this.rlSnLine = rlSnLine;
    this.tvAccountLay = tvAccountLay;
    this.tvAccountLayTitle = tvAccountLayTitle;
    this.tvNext = tvNext;
    this.tvSnControl = tvSnControl;
    this.tvSnControlTitle = tvSnControlTitle;
    this.tvSnLay = tvSnLay;
    this.tvSnLayTitle = tvSnLayTitle;
    this.vAccountLine = vAccountLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root comes back with no parent.
   */
  @NonNull
  public static ActConfirmAccDevInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActConfirmAccDevInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the call returns the inflated root itself; had it
    // been true, the parent would be returned and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.act_confirm_acc_dev_info, parent, false);
    // Attaching after inflating leaves the root inside parent just as letting the inflater attach
    // would; parent must not be null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActConfirmAccDevInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Fourteen lookups follow in a fixed order; when several ids are missing, the first in this
      // order is the one reported, for example rlSnControl ahead of tvNext.
      id = R.id.ntbConfirmAccDevInfo;
      NormalTitleBar ntbConfirmAccDevInfo = ViewBindings.findChildViewById(rootView, id);
      if (ntbConfirmAccDevInfo == null) {
        break missingId;
      }

      id = R.id.rlAccountLay;
      RelativeLayout rlAccountLay = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountLay == null) {
        break missingId;
      }

      id = R.id.rlSnControl;
      RelativeLayout rlSnControl = ViewBindings.findChildViewById(rootView, id);
      if (rlSnControl == null) {
        break missingId;
      }

      id = R.id.rlSnControlLine;
      View rlSnControlLine = ViewBindings.findChildViewById(rootView, id);
      if (rlSnControlLine == null) {
        break missingId;
      }

      id = R.id.rlSnLay;
      RelativeLayout rlSnLay = ViewBindings.findChildViewById(rootView, id);
      if (rlSnLay == null) {
        break missingId;
      }

      id = R.id.rlSnLine;
      View rlSnLine = ViewBindings.findChildViewById(rootView, id);
      if (rlSnLine == null) {
        break missingId;
      }

      id = R.id.tvAccountLay;
      AppCompatTextView tvAccountLay = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLay == null) {
        break missingId;
      }

      id = R.id.tvAccountLayTitle;
      AppCompatTextView tvAccountLayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLayTitle == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvSnControl;
      AppCompatTextView tvSnControl = ViewBindings.findChildViewById(rootView, id);
      if (tvSnControl == null) {
        break missingId;
      }

      id = R.id.tvSnControlTitle;
      AppCompatTextView tvSnControlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSnControlTitle == null) {
        break missingId;
      }

      id = R.id.tvSnLay;
      AppCompatTextView tvSnLay = ViewBindings.findChildViewById(rootView, id);
      if (tvSnLay == null) {
        break missingId;
      }

      id = R.id.tvSnLayTitle;
      AppCompatTextView tvSnLayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSnLayTitle == null) {
        break missingId;
      }

      id = R.id.vAccountLine;
      View vAccountLine = ViewBindings.findChildViewById(rootView, id);
      if (vAccountLine == null) {
        break missingId;
      }

      // All fourteen lookups passed. The root is cast to RelativeLayout, which fails with a
      // ClassCastException if the tree handed to bind has another root type.
      return new ActConfirmAccDevInfoBinding((RelativeLayout) rootView, ntbConfirmAccDevInfo,
          rlAccountLay, rlSnControl, rlSnControlLine, rlSnLay, rlSnLine, tvAccountLay,
          tvAccountLayTitle, tvNext, tvSnControl, tvSnControlTitle, tvSnLay, tvSnLayTitle,
          vAccountLine);
    }
    // Converts the id kept at the last break into a name such as package:id/vAccountLine for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
