/*
 * Binds the h517a_501_setting_relay_dialog_list layout, a FrameLayout root, to six child views: a
 * TextView, a nested FrameLayout, a ListView, two Buttons and a ProgressBar. Both inflate methods
 * delegate to bind, which looks up each id in order and throws a NullPointerException naming the
 * first one that is absent. A returned binding therefore has every field set.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H517a501SettingRelayDialogListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView connectTips;

  /**
   * A FrameLayout inside the root, not the root itself; getRoot returns the outer one.
   */
  @NonNull
  public final FrameLayout alretraRelayDialogLay;

  @NonNull
  public final ListView alretraRelayListView;

  @NonNull
  public final Button alretraRelayRefresh;

  @NonNull
  public final Button alretraRelayReset;

  @NonNull
  public final ProgressBar progressBar1;

  /**
   * The two Button parameters are adjacent and share a type, so only bind's argument order keeps
   * refresh and reset from being swapped.
   */
  private H517a501SettingRelayDialogListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView connectTips, @NonNull FrameLayout alretraRelayDialogLay,
      @NonNull ListView alretraRelayListView, @NonNull Button alretraRelayRefresh,
      @NonNull Button alretraRelayReset, @NonNull ProgressBar progressBar1) {
    this.rootView = rootView;
    this.connectTips = connectTips;
    this.alretraRelayDialogLay = alretraRelayDialogLay;
    this.alretraRelayListView = alretraRelayListView;
    this.alretraRelayRefresh = alretraRelayRefresh;
    this.alretraRelayReset = alretraRelayReset;
    this.progressBar1 = progressBar1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H517a501SettingRelayDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's XML layout_ attributes are not turned
    // into layout parameters; the caller must add the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H517a501SettingRelayDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.h517a_501_setting_relay_dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H517a501SettingRelayDialogListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // connectTips is checked first, so when several ids are missing the message always names
      // connectTips if it is among them.
      id = R.id.connectTips;
      TextView connectTips = ViewBindings.findChildViewById(rootView, id);
      if (connectTips == null) {
        break missingId;
      }

      id = R.id.alretraRelayDialogLay;
      // alretraRelayDialogLay is found by id, so it is a child distinct from the root even though
      // both are FrameLayouts.
      FrameLayout alretraRelayDialogLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraRelayDialogLay == null) {
        break missingId;
      }

      id = R.id.alretraRelayListView;
      ListView alretraRelayListView = ViewBindings.findChildViewById(rootView, id);
      if (alretraRelayListView == null) {
        break missingId;
      }

      id = R.id.alretraRelayRefresh;
      Button alretraRelayRefresh = ViewBindings.findChildViewById(rootView, id);
      if (alretraRelayRefresh == null) {
        break missingId;
      }

      id = R.id.alretraRelayReset;
      Button alretraRelayReset = ViewBindings.findChildViewById(rootView, id);
      if (alretraRelayReset == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, matching the @NonNull promises on the
      // fields.
      return new H517a501SettingRelayDialogListBinding((FrameLayout) rootView, connectTips,
          alretraRelayDialogLay, alretraRelayListView, alretraRelayRefresh, alretraRelayReset,
          progressBar1);
    }
    // getResourceName maps the int id back to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
