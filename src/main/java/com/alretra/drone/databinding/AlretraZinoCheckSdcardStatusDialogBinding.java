/*
 * Inflates or wraps the alretra_zino_check_sdcard_status_dialog layout and exposes its
 * RelativeLayout root with two image views and an AppCompatTextView. Both inflate overloads end in
 * bind, which looks up the three ids in order, casts the root and throws, naming the first id that
 * is absent.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Holds the three views of the alretra_zino_check_sdcard_status_dialog layout, whose root is a
 * RelativeLayout.
 */
public final class AlretraZinoCheckSdcardStatusDialogBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot can return the narrower type; bind casts to it, so binding
   * a root of another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelCheckDialog;

  @NonNull
  public final ImageView checkDialogSeekbar;

  @NonNull
  public final AppCompatTextView checkDialogTitle;

  private AlretraZinoCheckSdcardStatusDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancelCheckDialog, @NonNull ImageView checkDialogSeekbar,
      @NonNull AppCompatTextView checkDialogTitle) {
    this.rootView = rootView;
    this.cancelCheckDialog = cancelCheckDialog;
    this.checkDialogSeekbar = checkDialogSeekbar;
    this.checkDialogTitle = checkDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraZinoCheckSdcardStatusDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraZinoCheckSdcardStatusDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up layout params from that
    // container; when parent is null those params are dropped.
    View root = inflater.inflate(R.layout.alretra_zino_check_sdcard_status_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraZinoCheckSdcardStatusDialogBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // Order matters only for error reporting: with both image views absent, the message names
      // cancelCheckDialog.
      id = R.id.cancelCheckDialog;
      ImageView cancelCheckDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelCheckDialog == null) {
        break missingId;
      }

      id = R.id.checkDialogSeekbar;
      ImageView checkDialogSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (checkDialogSeekbar == null) {
        break missingId;
      }

      id = R.id.checkDialogTitle;
      AppCompatTextView checkDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkDialogTitle == null) {
        break missingId;
      }

      return new AlretraZinoCheckSdcardStatusDialogBinding((RelativeLayout) rootView,
          cancelCheckDialog, checkDialogSeekbar, checkDialogTitle);
    }
    // id still holds the value assigned just before the failed lookup, which is why each step
    // writes id before calling findChildViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
