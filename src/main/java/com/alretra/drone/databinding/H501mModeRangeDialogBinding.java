/*
 * Binds the h501m_mode_range_dialog layout, whose RelativeLayout root holds five required
 * children, to typed public fields. The inflate overloads create the view tree and pass its root
 * to bind. bind finds goRange, menuLay, sbRangeHeight and the two value text views in that order,
 * building the binding only if all exist; the first missing one ends the lookup with an exception
 * naming that id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.alretra.drone.R;

public final class H501mModeRangeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView goRange;

  @NonNull
  public final LinearLayout menuLay;

  @NonNull
  public final IndicatorSeekBar sbRangeHeight;

  @NonNull
  public final AppCompatTextView tvRangeHeightMaxValue;

  @NonNull
  public final AppCompatTextView tvRangeHeightMinValue;

  /**
   * Reached only from bind, so every field of an instance is non-null and, being final, fixed
   * after construction.
   */
  private H501mModeRangeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView goRange, @NonNull LinearLayout menuLay,
      @NonNull IndicatorSeekBar sbRangeHeight, @NonNull AppCompatTextView tvRangeHeightMaxValue,
      @NonNull AppCompatTextView tvRangeHeightMinValue) {
    this.rootView = rootView;
    this.goRange = goRange;
    this.menuLay = menuLay;
    this.sbRangeHeight = sbRangeHeight;
    this.tvRangeHeightMaxValue = tvRangeHeightMaxValue;
    this.tvRangeHeightMinValue = tvRangeHeightMinValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mModeRangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mModeRangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives the root layout params suited to
    // that parent, yet leaves bind the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.h501m_mode_range_dialog, parent, false);
    // Asking to attach with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mModeRangeDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.goRange;
      AppCompatTextView goRange = ViewBindings.findChildViewById(rootView, id);
      if (goRange == null) {
        break missingId;
      }

      id = R.id.menuLay;
      // The same id name is a LinearLayout in this layout. A view of another class under it throws
      // a ClassCastException at this assignment rather than yielding null.
      LinearLayout menuLay = ViewBindings.findChildViewById(rootView, id);
      if (menuLay == null) {
        break missingId;
      }

      id = R.id.sbRangeHeight;
      IndicatorSeekBar sbRangeHeight = ViewBindings.findChildViewById(rootView, id);
      if (sbRangeHeight == null) {
        break missingId;
      }

      id = R.id.tvRangeHeightMaxValue;
      AppCompatTextView tvRangeHeightMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeHeightMaxValue == null) {
        break missingId;
      }

      id = R.id.tvRangeHeightMinValue;
      AppCompatTextView tvRangeHeightMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeHeightMinValue == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other class throws a ClassCastException here, after
      // all five lookups succeed.
      return new H501mModeRangeDialogBinding((RelativeLayout) rootView, goRange, menuLay,
          sbRangeHeight, tvRangeHeightMaxValue, tvRangeHeightMinValue);
    }
    // Example: with goRange and menuLay present but sbRangeHeight absent, id is R.id.sbRangeHeight
    // when the block is left, so the message ends with its full resource name, of the form
    // package:id/sbRangeHeight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
