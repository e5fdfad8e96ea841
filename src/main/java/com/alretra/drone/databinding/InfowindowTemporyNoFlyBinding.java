/*
 * Inflates or wraps the infowindow_tempory_no_fly layout, a LinearLayout root holding an
 * AppCompatTextView with id addr. bind looks up that single view and throws a NullPointerException
 * naming addr if it is absent. Otherwise it returns a binding whose bootView field is the root
 * itself.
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

public final class InfowindowTemporyNoFlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView addr;

  /**
   * Same object as rootView; bind takes it from the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout bootView;

  private InfowindowTemporyNoFlyBinding(@NonNull LinearLayout rootView,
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
  public static InfowindowTemporyNoFlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfowindowTemporyNoFlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.infowindow_tempory_no_fly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfowindowTemporyNoFlyBinding bind(@NonNull View rootView) {
    // With only one required view the labeled-break pattern is not needed, so the check throws
    // inline.
    int id = R.id.addr;
    AppCompatTextView addr = ViewBindings.findChildViewById(rootView, id);
    if (addr == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a LinearLayout fails this cast with ClassCastException before any binding
    // exists.
    LinearLayout bootView = (LinearLayout) rootView;

    return new InfowindowTemporyNoFlyBinding((LinearLayout) rootView, addr, bootView);
  }
}
