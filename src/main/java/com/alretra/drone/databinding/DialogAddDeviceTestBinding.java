/*
 * Gives typed access to the dialog_add_device_test layout: a RelativeLayout root holding an
 * ImageView, a LinearLayout, a RecyclerView and two TextViews. Both inflate overloads create the
 * layout and pass the root to bind. bind finds the five children by id in field order and stops at
 * the first one missing, naming it in a NullPointerException. Otherwise it passes all five to the
 * private constructor, and the resulting object holds them as final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * The only constructor is private and reached through bind, so an instance always carries all five
 * child views.
 */
public final class DialogAddDeviceTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTestDeviceClose;

  @NonNull
  public final LinearLayout llTestDeviceRoot;

  /**
   * bind sets no adapter or layout manager on this RecyclerView; it only fetches it.
   */
  @NonNull
  public final RecyclerView rvTestDevice;

  @NonNull
  public final TextView tvAddTestDevice;

  @NonNull
  public final TextView tvTestDeviceTitle;

  private DialogAddDeviceTestBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgTestDeviceClose, @NonNull LinearLayout llTestDeviceRoot,
      @NonNull RecyclerView rvTestDevice, @NonNull TextView tvAddTestDevice,
      @NonNull TextView tvTestDeviceTitle) {
    this.rootView = rootView;
    this.imgTestDeviceClose = imgTestDeviceClose;
    this.llTestDeviceRoot = llTestDeviceRoot;
    this.rvTestDevice = rvTestDevice;
    this.tvAddTestDevice = tvAddTestDevice;
    this.tvTestDeviceTitle = tvTestDeviceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddDeviceTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the RelativeLayout root are not applied, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddDeviceTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root goes to bind rather than the parent, because attach is false and inflate therefore
    // returns the inflated view itself.
    View root = inflater.inflate(R.layout.dialog_add_device_test, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddDeviceTestBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.imgTestDeviceClose;
      // The assignment casts the generic result, so an id placed on a non-ImageView view throws
      // ClassCastException here instead of reaching the missing-view message.
      ImageView imgTestDeviceClose = ViewBindings.findChildViewById(rootView, id);
      if (imgTestDeviceClose == null) {
        break missingId;
      }

      id = R.id.llTestDeviceRoot;
      LinearLayout llTestDeviceRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTestDeviceRoot == null) {
        break missingId;
      }

      id = R.id.rvTestDevice;
      // If the lookup for imgTestDeviceClose or llTestDeviceRoot had failed, control would already
      // have jumped out, so this runs only after those two succeed.
      RecyclerView rvTestDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvTestDevice == null) {
        break missingId;
      }

      id = R.id.tvAddTestDevice;
      TextView tvAddTestDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTestDevice == null) {
        break missingId;
      }

      id = R.id.tvTestDeviceTitle;
      TextView tvTestDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestDeviceTitle == null) {
        // This is the last of the five checks; falling through it means the layout holds every
        // required id.
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type throws
      // ClassCastException.
      return new DialogAddDeviceTestBinding((RelativeLayout) rootView, imgTestDeviceClose,
          llTestDeviceRoot, rvTestDevice, tvAddTestDevice, tvTestDeviceTitle);
    }
    // getResourceName turns the failing id into package:type/entry form; a missing rvTestDevice
    // gives a message ending in id/rvTestDevice.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is unchecked, so callers of bind and inflate are not required to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
