/*
 * Binds the two H501mJoystickView children of a layout whose root is a FrameLayout, exposing them
 * as typed fields. inflate creates the tree and hands it to bind, which requires both children and
 * throws if either is missing.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.widgets.joystick.H501mJoystickView;

public final class H501mFragmentRcBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both fields share the H501mJoystickView type; which is which rests only on the IDs
   * joystickViewL and joystickViewR in the layout.
   */
  @NonNull
  public final H501mJoystickView joystickViewL;

  @NonNull
  public final H501mJoystickView joystickViewR;

  private H501mFragmentRcBinding(@NonNull FrameLayout rootView,
      @NonNull H501mJoystickView joystickViewL, @NonNull H501mJoystickView joystickViewR) {
    this.rootView = rootView;
    this.joystickViewL = joystickViewL;
    this.joystickViewR = joystickViewR;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mFragmentRcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mFragmentRcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.h501m_fragment_rc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mFragmentRcBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // joystickViewL is looked up first, so if both are absent the error names joystickViewL.
      id = R.id.joystickViewL;
      H501mJoystickView joystickViewL = ViewBindings.findChildViewById(rootView, id);
      if (joystickViewL == null) {
        break missingId;
      }

      id = R.id.joystickViewR;
      H501mJoystickView joystickViewR = ViewBindings.findChildViewById(rootView, id);
      if (joystickViewR == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new H501mFragmentRcBinding((FrameLayout) rootView, joystickViewL, joystickViewR);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
