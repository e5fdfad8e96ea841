/*
 * Wraps item_add_device_test, a LinearLayout root with two ImageViews, a RelativeLayout and three
 * TextViews. The inflate overloads create the tree and pass it to bind, which resolves all six
 * children by id in declaration order. A binding is constructed only when all six lookups succeed.
 * Otherwise bind throws a NullPointerException naming the first id that was not found, so callers
 * never deal with null fields.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ItemAddDeviceTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDevicePic;

  @NonNull
  public final ImageView imgDeviceSelectState;

  /**
   * Bound from R.id.item_lay, so the lookup depends on that layout id and not on this field's
   * name.
   */
  @NonNull
  public final RelativeLayout itemLay;

  @NonNull
  public final TextView tvAirName;

  @NonNull
  public final TextView tvAirSnName;

  @NonNull
  public final TextView tvDeviceSelectState;

  private ItemAddDeviceTestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDevicePic, @NonNull ImageView imgDeviceSelectState,
      @NonNull RelativeLayout itemLay, @NonNull TextView tvAirName, @NonNull TextView tvAirSnName,
      @NonNull TextView tvDeviceSelectState) {
    this.rootView = rootView;
    this.imgDevicePic = imgDevicePic;
    this.imgDeviceSelectState = imgDeviceSelectState;
    this.itemLay = itemLay;
    this.tvAirName = tvAirName;
    this.tvAirSnName = tvAirSnName;
    this.tvDeviceSelectState = tvDeviceSelectState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDeviceTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false; the row comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDeviceTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view manually keeps the returned root as
    // the row itself, so bind can look up its children directly.
    View root = inflater.inflate(R.layout.item_add_device_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDeviceTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // Six lookups run in this order; if, for example, tvAirName and tvDeviceSelectState are both
      // absent, the break happens at tvAirName and only that id is named.
      id = R.id.imgDevicePic;
      ImageView imgDevicePic = ViewBindings.findChildViewById(rootView, id);
      if (imgDevicePic == null) {
        break missingId;
      }

      id = R.id.imgDeviceSelectState;
      ImageView imgDeviceSelectState = ViewBindings.findChildViewById(rootView, id);
      if (imgDeviceSelectState == null) {
        break missingId;
      }

      id = R.id.item_lay;
      RelativeLayout itemLay = ViewBindings.findChildViewById(rootView, id);
      if (itemLay == null) {
        break missingId;
      }

      id = R.id.tvAirName;
      TextView tvAirName = ViewBindings.findChildViewById(rootView, id);
      if (tvAirName == null) {
        break missingId;
      }

      id = R.id.tvAirSnName;
      TextView tvAirSnName = ViewBindings.findChildViewById(rootView, id);
      if (tvAirSnName == null) {
        break missingId;
      }

      id = R.id.tvDeviceSelectState;
      TextView tvDeviceSelectState = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSelectState == null) {
        break missingId;
      }

      // The LinearLayout cast of the root is deferred to this call, after every child lookup has
      // passed.
      return new ItemAddDeviceTestBinding((LinearLayout) rootView, imgDevicePic, imgDeviceSelectState,
          itemLay, tvAirName, tvAirSnName, tvDeviceSelectState);
    }
    // id holds the id of whichever lookup broke out of the block; its resource name makes the
    // failure message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
