/*
 * Binds the customize_return_maker_infowindow_gmap layout to typed fields: a FrameLayout root with
 * the addr text view and the btnClose image, the same field set as the non-gmap variant but
 * inflated from its own layout resource. Both inflate paths end in bind. bind finds addr and then
 * btnClose below the root and either returns a binding or throws.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * A view binding for the layout file {@code customize_return_maker_infowindow_gmap.xml}. For better
 * understanding, view the <a
 * href="https://developer.android.com/topic/libraries/view-binding#create_binding">official
 * docs</a>.
 *
 * <p>To use this binding:
 *
 * <pre>{@code
 * // Optimized way: inflate the layout file directly using the binding:
 * CustomizeReturnMakerInfowindowGmapBinding binding = CustomizeReturnMakerInfowindowGmapBinding.inflate(getLayoutInflater());
 * setContentView(binding.getRoot());
 * // Old way (which does the same thing):
 * setContentView(R.layout.customize_return_maker_infowindow_gmap);
 * }</pre>
 */
public final class CustomizeReturnMakerInfowindowGmapBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Shares the R.id.addr ID with the other info window bindings; each binding searches only its
   * own root, so the shared ID does not mix them up.
   */
  @NonNull
  public final AppCompatTextView addr;

  @NonNull
  public final ImageView btnClose;

  private CustomizeReturnMakerInfowindowGmapBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView addr, @NonNull ImageView btnClose) {
    this.rootView = rootView;
    this.addr = addr;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomizeReturnMakerInfowindowGmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so root is the layout and not parent; when attachToParent is true
   * the view is added to parent, which must then be non-null.
   */
  @NonNull
  public static CustomizeReturnMakerInfowindowGmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customize_return_maker_infowindow_gmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomizeReturnMakerInfowindowGmapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is addr then btnClose; the first absent one is reported.
      id = R.id.addr;
      AppCompatTextView addr = ViewBindings.findChildViewById(rootView, id);
      if (addr == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here even after both lookups succeed.
      return new CustomizeReturnMakerInfowindowGmapBinding((FrameLayout) rootView, addr, btnClose);
    }
    // Reached only through a break, with id holding the absent view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
