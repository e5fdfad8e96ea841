/*
 * Binds one device row layout: a RelativeLayout root holding three TextViews looked up by the IDs
 * text_device_address, text_device_name and text_rssi. inflate hands its result to bind, which
 * resolves the three in that order. It either returns a binding holding all of them or throws,
 * naming the first one missing.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class AlretraFragmentBluetoothListitemDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textDeviceAddress;

  @NonNull
  public final TextView textDeviceName;

  @NonNull
  public final TextView textRssi;

  private AlretraFragmentBluetoothListitemDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textDeviceAddress, @NonNull TextView textDeviceName,
      @NonNull TextView textRssi) {
    this.rootView = rootView;
    this.textDeviceAddress = textDeviceAddress;
    this.textDeviceName = textDeviceName;
    this.textRssi = textRssi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraFragmentBluetoothListitemDeviceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row has no container layout params until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraFragmentBluetoothListitemDeviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the row root that bind casts; attaching, if
    // asked for, is done by the addView below.
    View root = inflater.inflate(R.layout.alretra_fragment_bluetooth_listitem_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraFragmentBluetoothListitemDeviceBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    missingId: {
      id = R.id.text_device_address;
      TextView textDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceAddress == null) {
        break missingId;
      }

      id = R.id.text_device_name;
      TextView textDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceName == null) {
        break missingId;
      }

      id = R.id.text_rssi;
      TextView textRssi = ViewBindings.findChildViewById(rootView, id);
      if (textRssi == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a RelativeLayout.
      return new AlretraFragmentBluetoothListitemDeviceBinding((RelativeLayout) rootView,
          textDeviceAddress, textDeviceName, textRssi);
    }
    // If the address view is found but the name view is not, id holds R.id.text_device_name and
    // text_rssi is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
