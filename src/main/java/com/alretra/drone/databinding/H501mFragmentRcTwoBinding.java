/*
 * Binds the five required children of a layout rooted in a PercentFrameLayout: two
 * H501mStaticRockerView widgets and three LinearLayouts. Both inflate overloads inflate the layout
 * and route the root through bind. bind looks each child up by ID in field order and builds the
 * instance only when all five exist. Fields are final and set once.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.widgets.joystick.H501mStaticRockerView;

public final class H501mFragmentRcTwoBinding implements ViewBinding {
  /**
   * Typed as PercentFrameLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final PercentFrameLayout rootView;

  @NonNull
  public final LinearLayout bar;

  /**
   * Both rocker views share one type; they are told apart only by their layout IDs.
   */
  @NonNull
  public final H501mStaticRockerView joystickViewLStatic;

  @NonNull
  public final H501mStaticRockerView joystickViewRStatic;

  @NonNull
  public final LinearLayout leftLay;

  @NonNull
  public final LinearLayout rightLay;

  /**
   * Reachable only through bind, which has already ruled out null for every argument.
   */
  private H501mFragmentRcTwoBinding(@NonNull PercentFrameLayout rootView, @NonNull LinearLayout bar,
      @NonNull H501mStaticRockerView joystickViewLStatic,
      @NonNull H501mStaticRockerView joystickViewRStatic, @NonNull LinearLayout leftLay,
      @NonNull LinearLayout rightLay) {
    this.rootView = rootView;
    this.bar = bar;
    this.joystickViewLStatic = joystickViewLStatic;
    this.joystickViewRStatic = joystickViewRStatic;
    this.leftLay = leftLay;
    this.rightLay = rightLay;
  }

  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mFragmentRcTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mFragmentRcTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView below is called on it without a
    // check.
    View root = inflater.inflate(R.layout.h501m_fragment_rc_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mFragmentRcTwoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A break skips the return and reaches the error lines after the block; id then holds the
    // failed lookup.
    missingId: {
      // Order matters for the message: with bar and rightLay both missing, bar is checked first
      // and is the one named.
      id = R.id.bar;
      LinearLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.joystickViewLStatic;
      H501mStaticRockerView joystickViewLStatic = ViewBindings.findChildViewById(rootView, id);
      if (joystickViewLStatic == null) {
        break missingId;
      }

      id = R.id.joystickViewRStatic;
      H501mStaticRockerView joystickViewRStatic = ViewBindings.findChildViewById(rootView, id);
      if (joystickViewRStatic == null) {
        break missingId;
      }

      id = R.id.leftLay;
      LinearLayout leftLay = ViewBindings.findChildViewById(rootView, id);
      if (leftLay == null) {
        break missingId;
      }

      id = R.id.rightLay;
      LinearLayout rightLay = ViewBindings.findChildViewById(rootView, id);
      if (rightLay == null) {
        break missingId;
      }

      // A root of any type other than PercentFrameLayout throws ClassCastException here.
      return new H501mFragmentRcTwoBinding((PercentFrameLayout) rootView, bar, joystickViewLStatic,
          joystickViewRStatic, leftLay, rightLay);
    }
    // getResourceName gives the ID's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
