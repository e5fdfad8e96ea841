/*
 * Binds the relay dialog's layout (a list with refresh and reset buttons and a progress bar) to
 * typed final fields. There are two ways in: inflate turns the layout resource into a view tree
 * and passes it to bind, or a caller passes an existing tree to bind directly. bind looks up every
 * required child under the root and only then calls the private constructor, so a returned binding
 * has every field set.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H501m501SettingRelayDialogListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  private H501m501SettingRelayDialogListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout alretraRelayDialogLay, @NonNull ListView alretraRelayListView,
      @NonNull Button alretraRelayRefresh, @NonNull Button alretraRelayReset,
      @NonNull ProgressBar progressBar1) {
    this.rootView = rootView;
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
  public static H501m501SettingRelayDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501m501SettingRelayDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the inflated view
    // itself. Attachment, if asked for, happens on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.h501m_501_setting_relay_dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501m501SettingRelayDialogListBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // The first child not found ends the search. The progress bar uses the same R.id.progressBar1
    // constant as the BLE dialog binding, so each layout needs its own descendant with that id for
    // its bind to succeed.
    missingId: {
      id = R.id.alretraRelayDialogLay;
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

      // The binding is built only after all five lookups succeed, so no partly filled instance can
      // be returned. The root cast assumes a FrameLayout root element.
      return new H501m501SettingRelayDialogListBinding((FrameLayout) rootView,
          alretraRelayDialogLay, alretraRelayListView, alretraRelayRefresh, alretraRelayReset,
          progressBar1);
    }
    // Only a break reaches this point, with id naming the child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
