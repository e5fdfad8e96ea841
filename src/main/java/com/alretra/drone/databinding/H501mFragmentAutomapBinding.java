/*
 * Binds a fragment layout whose only required child is a Mapbox MapView under a FrameLayout root.
 * inflate turns the layout resource into a tree and calls bind. bind finds the map view and
 * returns the binding, or throws a NullPointerException naming R.id.airMap. The binding only holds
 * the reference; it does not configure the map.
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
import com.mapbox.maps.MapView;

public final class H501mFragmentAutomapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MapView airMap;

  private H501mFragmentAutomapBinding(@NonNull FrameLayout rootView, @NonNull MapView airMap) {
    this.rootView = rootView;
    this.airMap = airMap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mFragmentAutomapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mFragmentAutomapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated FrameLayout root for bind; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.h501m_fragment_automap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mFragmentAutomapBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.airMap;
      MapView airMap = ViewBindings.findChildViewById(rootView, id);
      if (airMap == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout.
      return new H501mFragmentAutomapBinding((FrameLayout) rootView, airMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
