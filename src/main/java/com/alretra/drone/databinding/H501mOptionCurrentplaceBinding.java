/*
 * Binds the two image views of the h501m_option_currentplace layout. inflate places the layout
 * straight into a caller-supplied parent, and bind then finds both views under that parent.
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

public final class H501mOptionCurrentplaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView alretraMapAir;

  @NonNull
  public final ImageView alretraMapMy;

  private H501mOptionCurrentplaceBinding(@NonNull View rootView, @NonNull ImageView alretraMapAir,
      @NonNull ImageView alretraMapMy) {
    this.rootView = rootView;
    this.alretraMapAir = alretraMapAir;
    this.alretraMapMy = alretraMapMy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mOptionCurrentplaceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with a message naming it, since the views must be attached to a
    // container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.h501m_option_currentplace, parent);
    return bind(parent);
  }

  @NonNull
  public static H501mOptionCurrentplaceBinding bind(@NonNull View rootView) {
    int id;
    // If alretraMapAir is missing, id stays at its ID and alretraMapMy is never searched, so the
    // exception reports only the first absent view.
    missingId: {
      id = R.id.alretraMapAir;
      ImageView alretraMapAir = ViewBindings.findChildViewById(rootView, id);
      if (alretraMapAir == null) {
        break missingId;
      }

      id = R.id.alretraMapMy;
      ImageView alretraMapMy = ViewBindings.findChildViewById(rootView, id);
      if (alretraMapMy == null) {
        break missingId;
      }

      // rootView is the parent passed to inflate, not a view defined by this layout.
      return new H501mOptionCurrentplaceBinding(rootView, alretraMapAir, alretraMapMy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
