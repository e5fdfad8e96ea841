/*
 * Binds the device-list layout: a PercentLinearLayout root containing a TextView, two ImageViews,
 * a Button and a ListView bound as pairedDevices. Both inflate overloads end in bind, which looks
 * up the five children by ID in field order. It builds the binding only when every one is found;
 * otherwise it throws a NullPointerException naming the first absent ID. The fields are final and
 * assigned only in the private constructor.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.drone.R;

public final class AlretraFragmentBluetoothDeviceListBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final TextView alretraBTDTitle;

  @NonNull
  public final ImageView alretraBottom;

  @NonNull
  public final Button alretraButtonScan;

  @NonNull
  public final ImageView alretraTop;

  @NonNull
  public final ListView pairedDevices;

  private AlretraFragmentBluetoothDeviceListBinding(@NonNull PercentLinearLayout rootView,
      @NonNull TextView alretraBTDTitle, @NonNull ImageView alretraBottom,
      @NonNull Button alretraButtonScan, @NonNull ImageView alretraTop,
      @NonNull ListView pairedDevices) {
    this.rootView = rootView;
    this.alretraBTDTitle = alretraBTDTitle;
    this.alretraBottom = alretraBottom;
    this.alretraButtonScan = alretraButtonScan;
    this.alretraTop = alretraTop;
    this.pairedDevices = pairedDevices;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraFragmentBluetoothDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraFragmentBluetoothDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is this layout's root, which bind then
    // casts. attachToParent is handled by the explicit addView instead.
    View root = inflater.inflate(R.layout.alretra_fragment_bluetooth_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraFragmentBluetoothDeviceListBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    missingId: {
      id = R.id.alretraBTDTitle;
      TextView alretraBTDTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraBTDTitle == null) {
        break missingId;
      }

      id = R.id.alretraBottom;
      ImageView alretraBottom = ViewBindings.findChildViewById(rootView, id);
      if (alretraBottom == null) {
        break missingId;
      }

      id = R.id.alretraButtonScan;
      Button alretraButtonScan = ViewBindings.findChildViewById(rootView, id);
      if (alretraButtonScan == null) {
        break missingId;
      }

      id = R.id.alretraTop;
      ImageView alretraTop = ViewBindings.findChildViewById(rootView, id);
      if (alretraTop == null) {
        break missingId;
      }

      // The resource ID is paired_devices while the field is pairedDevices; a failure message
      // shows the resource name.
      id = R.id.paired_devices;
      ListView pairedDevices = ViewBindings.findChildViewById(rootView, id);
      if (pairedDevices == null) {
        break missingId;
      }

      // The root must be a PercentLinearLayout, otherwise this cast throws ClassCastException.
      return new AlretraFragmentBluetoothDeviceListBinding((PercentLinearLayout) rootView,
          alretraBTDTitle, alretraBottom, alretraButtonScan, alretraTop, pairedDevices);
    }
    // For example, if the title, both images and the scan button resolve but the ListView does
    // not, id is still R.id.paired_devices and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
