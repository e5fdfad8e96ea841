/*
 * Wraps a dialog layout that holds a list, two buttons and a progress bar in typed fields, so
 * callers reach those views without their own lookups. The constructor is private. An instance
 * comes only from inflate, which builds the view tree and hands it to bind, or from bind on a tree
 * the caller already has. bind either fills every field or throws, so a built binding never holds
 * a null view.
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

public final class H501m501SettingBleDialogListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout alretraBleDialogLay;

  @NonNull
  public final ListView alretraBleListView;

  @NonNull
  public final Button alretraBleRefresh;

  @NonNull
  public final Button alretraBleReset;

  @NonNull
  public final ProgressBar progressBar1;

  private H501m501SettingBleDialogListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout alretraBleDialogLay, @NonNull ListView alretraBleListView,
      @NonNull Button alretraBleRefresh, @NonNull Button alretraBleReset,
      @NonNull ProgressBar progressBar1) {
    this.rootView = rootView;
    this.alretraBleDialogLay = alretraBleDialogLay;
    this.alretraBleListView = alretraBleListView;
    this.alretraBleRefresh = alretraBleRefresh;
    this.alretraBleReset = alretraBleReset;
    this.progressBar1 = progressBar1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H501m501SettingBleDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501m501SettingBleDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the call return the new view rather than parent, and bind needs
    // that view as its root; parent still supplies layout parameters. With attachToParent true,
    // parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.h501m_501_setting_ble_dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501m501SettingBleDialogListBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first gap. With the refresh button absent, id
    // still holds R.id.alretraBleRefresh when the block exits, so the message names it and the
    // reset button and progress bar are never searched.
    missingId: {
      id = R.id.alretraBleDialogLay;
      FrameLayout alretraBleDialogLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraBleDialogLay == null) {
        break missingId;
      }

      id = R.id.alretraBleListView;
      ListView alretraBleListView = ViewBindings.findChildViewById(rootView, id);
      if (alretraBleListView == null) {
        break missingId;
      }

      id = R.id.alretraBleRefresh;
      Button alretraBleRefresh = ViewBindings.findChildViewById(rootView, id);
      if (alretraBleRefresh == null) {
        break missingId;
      }

      id = R.id.alretraBleReset;
      Button alretraBleReset = ViewBindings.findChildViewById(rootView, id);
      if (alretraBleReset == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; any other root type fails
      // here with a ClassCastException rather than the missing-view error.
      return new H501m501SettingBleDialogListBinding((FrameLayout) rootView, alretraBleDialogLay,
          alretraBleListView, alretraBleRefresh, alretraBleReset, progressBar1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
