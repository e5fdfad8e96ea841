/*
 * Same structure as InfowindowTemporyNoFlyBinding, for the infowindow_tempory_un_no_fly layout: a
 * LinearLayout root, one AppCompatTextView under id addr, and a bootView field that is the root
 * itself. bind checks addr before it casts, so a layout missing addr reports the missing id even
 * when the root type is also wrong.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class InfowindowTemporyUnNoFlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView addr;

  @NonNull
  public final LinearLayout bootView;

  private InfowindowTemporyUnNoFlyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView addr, @NonNull LinearLayout bootView) {
    this.rootView = rootView;
    this.addr = addr;
    this.bootView = bootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfowindowTemporyUnNoFlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfowindowTemporyUnNoFlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so the value handed to bind is this layout's root
    // even when a parent is given.
    View root = inflater.inflate(R.layout.infowindow_tempory_un_no_fly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfowindowTemporyUnNoFlyBinding bind(@NonNull View rootView) {
    int id = R.id.addr;
    AppCompatTextView addr = ViewBindings.findChildViewById(rootView, id);
    if (addr == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // findChildViewById never matches the root itself, so bootView is obtained by casting rather
    // than by id lookup.
    LinearLayout bootView = (LinearLayout) rootView;

    return new InfowindowTemporyUnNoFlyBinding((LinearLayout) rootView, addr, bootView);
  }
}
