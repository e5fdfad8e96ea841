/*
 * Binds the h501m_option_maptype layout, whose views are inflated straight into a parent the
 * caller supplies, not under a root of their own. inflate adds them to parent, and bind then
 * searches parent for three image views. The binding's root is therefore the parent itself, typed
 * only as View.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H501mOptionMaptypeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView alretraMapNight;

  @NonNull
  public final ImageView alretraMapNormal;

  @NonNull
  public final ImageView alretraMapSatellite;

  private H501mOptionMaptypeBinding(@NonNull View rootView, @NonNull ImageView alretraMapNight,
      @NonNull ImageView alretraMapNormal, @NonNull ImageView alretraMapSatellite) {
    this.rootView = rootView;
    this.alretraMapNight = alretraMapNight;
    this.alretraMapNormal = alretraMapNormal;
    this.alretraMapSatellite = alretraMapSatellite;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mOptionMaptypeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is added directly to it and then searched as the root;
    // a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.h501m_option_maptype, parent);
    // bind searches parent, since the inflated views have no separate root of their own here. The
    // lookups and null checks work as in the other bindings.
    return bind(parent);
  }

  @NonNull
  public static H501mOptionMaptypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.alretraMapNight;
      ImageView alretraMapNight = ViewBindings.findChildViewById(rootView, id);
      if (alretraMapNight == null) {
        break missingId;
      }

      id = R.id.alretraMapNormal;
      ImageView alretraMapNormal = ViewBindings.findChildViewById(rootView, id);
      if (alretraMapNormal == null) {
        break missingId;
      }

      id = R.id.alretraMapSatellite;
      ImageView alretraMapSatellite = ViewBindings.findChildViewById(rootView, id);
      if (alretraMapSatellite == null) {
        break missingId;
      }

      // rootView is not cast, so any View type can serve as the root here.
      return new H501mOptionMaptypeBinding(rootView, alretraMapNight, alretraMapNormal,
          alretraMapSatellite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
